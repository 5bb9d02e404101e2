/*
 * Drives the synchronized-study screens under Robolectric against a test backend. Each test starts
 * from an empty paper bank with the module and question-type catalogues re-imported. Most tests
 * log in with their own phone number, host a fragment or build an activity, click views, and then
 * poll or settle the main looper before reading the result. Results are read from started intents,
 * shadowed web views, popups, dialogs and the app-state singleton. The shared app state,
 * question-bank session and online parameters outlive a test, so tests that change them either use
 * a distinct account or restore the old value.
 */
package com.alrelio.english.syncstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.alrelio.english.sheets.SheetsTest.await;
import static com.alrelio.english.sheets.SheetsTest.awaitStarted;
import static com.alrelio.english.sheets.SheetsTest.nextStarted;
import static com.alrelio.english.sheets.SheetsTest.row;
import static com.alrelio.english.sheets.SheetsTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.sheets.SheetsTest;
import com.alrelio.english.syncstudy.activity.ChooseAreaActivity;
import com.alrelio.english.syncstudy.activity.ErrorPointAnalysisActivity;
import com.alrelio.english.syncstudy.activity.FallibilityStudyActivity;
import com.alrelio.english.syncstudy.activity.PaperListActivity;
import com.alrelio.english.syncstudy.activity.ThematicStudyActivity;
import com.alrelio.english.syncstudy.fragment.PaperFragment;
import com.alrelio.english.syncstudy.fragment.SynchronyStudyFragment;
import com.garneno.brushquestionhelper.category.open.JsonToDataBaseUtils;
import com.garneno.brushquestionhelper.greendao.gen.DaoSession;
import com.garneno.brushquestionhelper.helper.DaoManager;
import com.garneno.brushquestionhelper.model.catalogue.PointRank;
import com.garneno.brushquestionhelper.QuestionBankTest;
import com.garneno.brushquestionhelper.view.BrushQuestionWebActivity;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import server.Backend;

/** Synchronized study: home, province, paper tabs, question-type and grammar catalogues, error points. */
@RunWith(RobolectricTestRunner.class)
public class SyncStudyTest {

    /**
     * Starts the backend once for the class, before any test, because several tests wait on server
     * answers.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void importQuestionBank() {
        // The question-bank database outlives a test: start with an empty paper bank.
        Application app = RuntimeEnvironment.getApplication();
        // Deleting papers, contrast papers and bank-status rows clears what earlier tests left in
        // the shared session. Without this, the later counts of two papers could pick up rows from
        // earlier tests.
        DaoSession bank = DaoManager.getDaoSession(app);
        bank.getPaperAppDao().deleteAll();
        bank.getContrastPaperDao().deleteAll();
        bank.getQuestionBankStatusDao().deleteAll();
        // What the launcher does on a first start, behind its signature check.
        JsonToDataBaseUtils.customModuleJsonToDataBase(app, "englishModule.json");
        // Both imports run after the deletes, so every test begins with the same imported modules
        // and question types.
        JsonToDataBaseUtils.customQuestionTypeJsonToDataBase(app, "englishQuestionType.json");
    }

    private static PopupWindow latestPopup() {
        // Returns the newest popup window the shadowed application recorded. Callers use it right
        // after the click that opens one, so an older popup is not picked up by mistake.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void homeShowsTheCurrentModuleAndGetsTheUnionId() throws Exception {
        SheetsTest.login("13920000001");
        SynchronyStudyFragment home = new SynchronyStudyFragment();
        SheetsTest.host(home);
        // The union id arrives asynchronously after login, so the test polls until it is non-empty
        // before it reads the module title and builds the expected URL from that id.
        await(() -> !AppStateManager.getInstance().getUserUnionId().isEmpty());
        String module = text(home.getView(), R.id.tv_title);
        // The module title is passed as the failure message, so a failure shows the title actually
        // on screen; any of the four listed module names passes.
        assertTrue(module, Arrays.asList("名词", "形容词", "动词", "句子时态").contains(module));
        assertTrue(AppStateManager.getInstance().getUserUnionId().startsWith("union"));
        // Logged in, the gift row is hidden; the logged-out test checks that it is visible.
        assertEquals(View.GONE, home.getView().findViewById(R.id.ll_gift).getVisibility());

        home.getView().findViewById(R.id.ll_analysis).performClick();
        // The analysis intent is read with nextStarted straight after the click, while the
        // wrong-answer book below is awaited with awaitStarted.
        Intent analysis = nextStarted();
        Activity page = SheetsTest.open(analysis, ErrorPointAnalysisActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.wb_question)).getLastLoadedUrl();
        // The expected address ends with the union id and fixed query values. startsWith lets any
        // further parameters follow them.
        assertTrue(url, url.startsWith("https://h5.quiz.example/K12/QuestionAnalysis/index.html?u="
                + AppStateManager.getInstance().getUserUnionId() + "&v=0&sd=11&l=1"));

        home.getView().findViewById(R.id.ll_wrong).performClick();
        Intent wrongBook = awaitStarted();
        assertEquals(BrushQuestionWebActivity.class.getName(), wrongBook.getComponent().getClassName());
        assertTrue(wrongBook.getStringExtra("h5Url").contains("u=" + AppStateManager.getInstance().getUserUnionId()));
    }

    @Test
    public void loggedOutHomeOffersTheGiftAndAsksToLogIn() {
        // Clears the login before the fragment is hosted, so the home screen is built in the
        // logged-out state.
        AppStateManager.getInstance().setSignout();
        SynchronyStudyFragment home = new SynchronyStudyFragment();
        SheetsTest.host(home);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.ll_gift).getVisibility());
        home.getView().findViewById(R.id.tv_study_btn).performClick();
        // Idling the main looper lets posted work run first. Only then does the test check that no
        // activity was started and that a dialog is showing instead.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chosenProvinceIsStoredOnTheServer() throws Exception {
        SheetsTest.login("13920000002");
        Activity choose = Robolectric.buildActivity(ChooseAreaActivity.class).setup().get();
        // Clicks the inner area view of the row the inline note names, not the row itself.
        row(choose.findViewById(R.id.rv_area), 9).findViewById(R.id.cs_area).performClick();   // 江苏
        choose.findViewById(R.id.tv_finish).performClick();
        // The test polls isFinishing instead of asserting at once, because the finish comes after
        // asynchronous work started by the click.
        await(choose::isFinishing);
        assertTrue(choose.isFinishing());
        assertEquals("江苏", AppStateManager.getInstance().getChooseArea());

        // Signing out and in again with the same number reloads the login, and the province must
        // still read the same afterwards.
        AppStateManager.getInstance().setSignout();
        SheetsTest.login("13920000002");
        assertEquals("江苏", AppStateManager.getInstance().getChooseArea());
    }

    @Test
    public void paperTabListsTheServersPapersAndOpensOne() throws Exception {
        SheetsTest.login("13920000003");
        PaperFragment tab = new PaperFragment();
        Bundle args = new Bundle();
        // Per the inline note, the tab's type argument leads to question type 1, whose papers the
        // test then waits for.
        args.putInt("type", 3);   // single choice, question type 1
        tab.setArguments(args);
        SheetsTest.host(tab);
        RecyclerView rv = tab.getView().findViewById(R.id.rv_paper);
        // Rows arrive asynchronously, so the count is polled until it reaches two and only then
        // asserted.
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("七年级英语上学期期中测试卷", text(row(rv, 0), R.id.paper_tit));

        // Setting the VIP flag before the click lets the paper open whether or not it is marked
        // for members.
        AppStateManager.getInstance().setVip(true);   // half the papers, at random, are for members
        row(rv, 0).findViewById(R.id.rl_paper).performClick();
        Intent practice = awaitStarted();
        Activity web = SheetsTest.open(practice, BrushQuestionWebActivity.class);
        // After the web activity is created, 200 ms of main-looper time passes so delayed posted
        // work can run before the loaded URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shadowOf((WebView) web.findViewById(com.garneno.brushquestionhelper.R.id.wb_question)).getLastLoadedUrl().startsWith("https://h5.quizhelper.example/K12/QuestionBrush"));
    }

    @Test
    public void questionTypeGridOpensThePaperList() throws Exception {
        SheetsTest.login("13920000004");
        // Type 0 selects the question-type grid; the grammar test passes 1 for the module grid,
        // and both grids show four items.
        Activity grid = Robolectric.buildActivity(ThematicStudyActivity.class, new Intent().putExtra("type", 0)).setup().get();
        RecyclerView rv = grid.findViewById(R.id.rv_grammar_book);
        assertEquals(4, rv.getAdapter().getItemCount());
        // Single choice, the fourth type: on a first visit the list opens once the server answers.
        row(rv, 3).findViewById(R.id.cs_choose_book).performClick();
        Intent list = awaitStarted();
        // The extra defaults to 0 when absent, so a missing questionTypeId fails this check
        // instead of passing it.
        assertEquals(1, list.getIntExtra("questionTypeId", 0));
        Activity papers = SheetsTest.open(list, PaperListActivity.class);
        // The paper list opened from the grid must show the same two papers the server gives the
        // tab.
        assertEquals(2, ((RecyclerView) papers.findViewById(R.id.rv_paper)).getAdapter().getItemCount());
    }

    @Test
    public void errorPointTrainingNeedsAPointAndOpensThePractice() throws Exception {
        SheetsTest.login("13920000006");
        ArrayList<PointRank> ranks = new ArrayList<>();
        // The two ranks are built locally and handed to the screen in the intent's list extra,
        // each with two wrong answers.
        for (int id : new int[]{11, 12}) {   // as pointRankV2 answers them
            PointRank rank = new PointRank();
            rank.setPointId(id);
            rank.setPointName("point " + id);
            rank.setWrongCount(2);
            ranks.add(rank);
        }
        Activity training = Robolectric.buildActivity(FallibilityStudyActivity.class, new Intent().putExtra("list", ranks)).setup().get();
        RecyclerView rv = training.findViewById(R.id.rv_fallibility_content);
        row(rv, 0).findViewById(R.id.rl_fallibity).performClick();   // both start chosen: unchoose both
        row(rv, 1).findViewById(R.id.rl_fallibity).performClick();
        training.findViewById(R.id.tv_start_to_study).performClick();
        // With no point chosen, the start button must start nothing. Half a second of settling
        // gives any asynchronous start time to happen before nextStarted is checked for null.
        AppStartTest.settle(500);
        assertNull(nextStarted());

        // Choosing the second point again is enough: practice starts and the training screen
        // finishes.
        row(rv, 1).findViewById(R.id.rl_fallibity).performClick();
        training.findViewById(R.id.tv_start_to_study).performClick();
        Intent practice = awaitStarted();
        assertEquals(BrushQuestionWebActivity.class.getName(), practice.getComponent().getClassName());
        assertTrue(training.isFinishing());
    }

    @Test
    public void gradeIsSavedHereAndOnTheServerAndTheEditionSwitchIsStored() throws Exception {
        SheetsTest.login("13920000008");
        // Starting from a known stored grade keeps the popup and the saved result predictable.
        AppStateManager.getInstance().setGrade(1);
        SynchronyStudyFragment home = new SynchronyStudyFragment();
        SheetsTest.host(home);
        home.getView().findViewById(R.id.rl_change_grade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is read only after the looper has been idled following the click.
        PopupWindow popup = latestPopup();
        assertEquals("八年级", text(popup.getContentView(), R.id.study_popup_junior2));
        popup.getContentView().findViewById(R.id.study_popup_junior2).performClick();
        // Settling for 1.5 s covers the save before the popup, label and stored grade are checked.
        // The label and the stored grade use different wordings of the same grade.
        AppStartTest.settle(1500);
        assertFalse(popup.isShowing());
        assertEquals("八年级", text(home.getView(), R.id.tv_choose_grade));
        assertEquals("初二", AppStateManager.getInstance().getGrade());

        home.getView().findViewById(R.id.rl_change_edition).performClick();
        // The edition dialog's left button is the switch. Clicking it must close the dialog and
        // store home-page version 2.
        assertEquals("切换", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_edition_tv_left));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edition_tv_left).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, AppStateManager.getInstance().getUserChooseHomePageVersion());

        // After a fresh login, the user record's status must equal that stored version, which
        // shows the switch was kept beyond the local state.
        AppStateManager.getInstance().setSignout();
        SheetsTest.login("13920000008");
        assertEquals(2, AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus());
    }

    @Test
    public void grammarModulePracticeUnlocksBasicsAtSixtyPercent() throws Exception {
        SheetsTest.login("13920000009");
        Activity grid = Robolectric.buildActivity(ThematicStudyActivity.class, new Intent().putExtra("type", 1)).setup().get();
        RecyclerView rv = grid.findViewById(R.id.rv_grammar_book);
        assertEquals(4, rv.getAdapter().getItemCount());
        // Row 2 of the module grid opens a popup, not an activity, and its basics entry starts out
        // locked.
        row(rv, 2).findViewById(R.id.cs_choose_book).performClick();
        PopupWindow popup = latestPopup();
        assertEquals("动词", text(popup.getContentView(), R.id.sd_tv_headline));
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.basics_locked).getVisibility());
        popup.getContentView().findViewById(R.id.ll_accurate_study).performClick();   // precise practice
        Activity web = SheetsTest.open(awaitStarted(), BrushQuestionWebActivity.class);
        // Submits answers through the web activity. The popup is then dismissed and opened again,
        // so latestPopup returns the new one, whose lock must now be invisible.
        QuestionBankTest.submit(web, "[{\"questionId\":\"q-8001\",\"answerState\":1},{\"questionId\":\"q-8002\",\"answerState\":1}]");
        popup.dismiss();
        row(rv, 2).findViewById(R.id.cs_choose_book).performClick();
        assertEquals(View.INVISIBLE, latestPopup().getContentView().findViewById(R.id.basics_locked).getVisibility());
    }

    @Test
    public void homeOpensWithoutTheAreaLinkWhenTheLocationSwitchIsPlainOff() throws Exception {
        SheetsTest.login("13920000010");
        // put returns the previous value, kept here so that the finally block can put it back.
        String before = OnlineParamUtil.getOnlineParam().put("location_switch", "off");
        try {
            SynchronyStudyFragment home = new SynchronyStudyFragment();
            SheetsTest.host(home);
            assertEquals(View.GONE, home.getView().findViewById(R.id.tv_change_area).getVisibility());
        } finally {
            // Restoring the value even when an assertion fails keeps the off switch from leaking
            // into later tests, since the online parameters are shared.
            OnlineParamUtil.getOnlineParam().put("location_switch", before);
        }
    }

    /** A geocoder that finds Guangdong and notes whether the main thread asked it. */
    @Implements(Geocoder.class)
    public static class GuangdongGeocoder {
        /**
         * Volatile because it is written on whichever thread runs the lookup and read on the test
         * thread. It stays null until the geocoder is called, and assertFalse then unboxes it and
         * throws.
         */
        static volatile Boolean askedOnMainThread;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Records the calling thread before answering with an address that has only its admin
            // area set.
            askedOnMainThread = Looper.myLooper() == Looper.getMainLooper();
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = GuangdongGeocoder.class)
    public void locatingLooksTheAddressUpOffTheMainThreadAndSelectsTheProvince() throws Exception {
        SheetsTest.login("13920000011");
        Application app = RuntimeEnvironment.getApplication();
        // Grants location permissions, enables the network provider and sets a last known
        // location, so the locate button has a position to hand the geocoder.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        Activity choose = Robolectric.buildActivity(ChooseAreaActivity.class).setup().get();
        choose.findViewById(R.id.tv_open_gps).performClick();
        // The button text changes to the province once the lookup ends, so the test polls on it.
        // The expected name lacks the suffix the geocoder returned.
        await(() -> "广东".equals(text(choose, R.id.tv_open_gps)));
        assertEquals("广东", text(choose, R.id.tv_open_gps));
        assertFalse(GuangdongGeocoder.askedOnMainThread);
        // A selected finish button shows that the located province counts as chosen.
        assertTrue(choose.findViewById(R.id.tv_finish).isSelected());
    }
}
