package com.alrelio.english.sheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.sheets.activity.ClozeResultActivity;
import com.alrelio.english.sheets.activity.ClozeTestActivity;
import com.alrelio.english.sheets.activity.ImagePreviewActivity;
import com.alrelio.english.sheets.activity.ReadingAnswerAnalysisActivity;
import com.alrelio.english.sheets.activity.ReadingResultActivity;
import com.alrelio.english.sheets.activity.ReadingTestActivity;
import com.alrelio.english.sheets.fragment.ClozeListFragment;
import com.alrelio.english.sheets.fragment.ReadingListFragment;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.util.LocalPaperUtil;
import com.alrelio.english.sheets.util.SpUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;

/** Reading and cloze sheets: list, test, score, result, image preview. */
@RunWith(RobolectricTestRunner.class)
public class SheetsTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** Registers (if new) and logs in through the app's own account calls against the backend. */
    public static void login(String phone) throws Exception {
        ProfileModel.getInstance().register(phone, "pw123456", 0, null, code -> { });
        AppStartTest.settle(600);
        ProfileModel.getInstance().login(phone, 0, "pw123456", null, code -> {
            if ("0".equals(code)) {
                AppStateManager.getInstance().setUserPhone(phone);   // as the password login page does
            }
        });
        AppStartTest.settle(600);
        assertTrue(AppStateManager.getInstance().getLoginStatus().isStatus());
    }

    /** Hosts a fragment the way its parent page does, in an activity of its own. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a paper row of a list fragment and returns the intent it starts. */
    private static Intent tapPaper(Fragment list, int position) {
        RecyclerView rv = list.getView().findViewById(R.id.sheets_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    /** Picks an option on the question the pager shows. */
    private static void answer(Activity test, String option) {
        ViewPager pager = test.findViewById(R.id.vp_select_answer);
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        int id = option.equals("A") ? R.id.tv_select_A : option.equals("B") ? R.id.tv_select_B
                : option.equals("C") ? R.id.tv_select_C : R.id.tv_select_D;
        page.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readingPaperIsTakenScoredAndShownToVip() throws Exception {
        login("13910000001");
        AppStateManager.getInstance().setVip(true);
        ReadingListFragment list = new ReadingListFragment();
        host(list);
        Intent test = tapPaper(list, 1);
        assertEquals(ReadingTestActivity.class.getName(), test.getComponent().getClassName());
        EnglishPaper paper = (EnglishPaper) test.getSerializableExtra("englishPaper");
        assertEquals("R002", paper.getPaperId());

        Activity reading = Robolectric.buildActivity(ReadingTestActivity.class, test).setup().get();
        answer(reading, "A");   // right
        answer(reading, "A");   // wrong, C is right
        answer(reading, "B");   // right
        assertEquals(View.VISIBLE, reading.findViewById(R.id.tv_commit_sheets).getVisibility());
        reading.findViewById(R.id.tv_commit_sheets).performClick();
        assertTrue(reading.isFinishing());

        Intent result = nextStarted();
        assertEquals(ReadingResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(66, SpUtil.getInstance(reading).getPaperScore("R002"));
        assertEquals(1, SpUtil.getInstance(reading).getPaperCount("R002"));
        Activity shown = Robolectric.buildActivity(ReadingResultActivity.class, result).setup().get();
        assertEquals("66", text(shown, R.id.tv_score));
        assertEquals("答对2题", text(shown, R.id.tv_correct_num));
        assertEquals(View.GONE, shown.findViewById(R.id.ll_buy_vip).getVisibility());

        // Analysis opens at the first wrong answer; its answer card offers to do the paper again.
        shown.findViewById(R.id.tv_analysis).performClick();
        Intent analysis = nextStarted();
        assertEquals(ReadingAnswerAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertEquals(1, analysis.getIntExtra("questionIndex", -1));
        Activity review = Robolectric.buildActivity(ReadingAnswerAnalysisActivity.class, analysis).setup().get();
        review.findViewById(R.id.tv_answer_card).performClick();
        View card = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("再做一次", ((TextView) card.findViewById(R.id.tv_commit)).getText().toString());
        card.findViewById(R.id.tv_commit).performClick();
        Intent redo = nextStarted();
        assertEquals(ReadingTestActivity.class.getName(), redo.getComponent().getClassName());
        assertEquals(3, LocalPaperUtil.getUnSelectNum((EnglishPaper) redo.getSerializableExtra("englishPaper")));

        ReadingListFragment again = new ReadingListFragment();
        host(again);
        RecyclerView rv = again.getView().findViewById(R.id.sheets_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("66分", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void clozePaperIsScoredAndHiddenFromNonVip() throws Exception {
        login("13910000002");
        ClozeListFragment list = new ClozeListFragment();
        host(list);
        Intent test = tapPaper(list, 0);
        assertEquals(ClozeTestActivity.class.getName(), test.getComponent().getClassName());

        Activity cloze = Robolectric.buildActivity(ClozeTestActivity.class, test).setup().get();
        for (String option : new String[]{"A", "B", "C", "A", "C"}) {   // the fourth is wrong
            answer(cloze, option);
        }
        cloze.findViewById(R.id.tv_commit_sheets).performClick();
        Intent result = nextStarted();
        assertEquals(ClozeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(80, SpUtil.getInstance(cloze).getPaperScore("C001"));
        assertEquals(1, SpUtil.getInstance(cloze).getPaperCount("C001"));

        // Not VIP and no trial left: the score stays hidden behind the VIP offer.
        Activity shown = Robolectric.buildActivity(ClozeResultActivity.class, result).setup().get();
        assertEquals("??", text(shown, R.id.tv_score));
    }

    @Test
    public void loggedOutTapAsksToLogInInstead() {
        // App singletons outlive a test here: log out as the app does, in case one logged in.
        AppStateManager.getInstance().setSignout();
        ReadingListFragment list = new ReadingListFragment();
        host(list);
        assertNull(tapPaper(list, 0));
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void questionImageOpensThePreview() throws Exception {
        login("13910000003");
        ReadingListFragment list = new ReadingListFragment();
        host(list);
        Activity reading = Robolectric.buildActivity(ReadingTestActivity.class, tapPaper(list, 1)).setup().get();
        ViewPager pager = reading.findViewById(R.id.vp_select_answer);
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals("What should we eat more of?", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        page.findViewById(R.id.iv_image).performClick();
        Intent preview = nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("sheet_img_food", preview.getStringExtra("url"));
        Activity shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get();
        shown.findViewById(R.id.iv_finish).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void scoreIsAPercentOfAllQuestionsAndBlanksAreNotWrong() {
        EnglishPaper paper = com.alrelio.english.sheets.util.ReadPaperJsonUtil.readJson(RuntimeEnvironment.getApplication()).get(0);
        assertEquals(6, paper.getQuestionCount());
        paper.getMaterials().get(0).getQuestions().get(0).setSelectOption("B");   // right
        paper.getMaterials().get(1).getQuestions().get(0).setSelectOption("A");   // wrong
        assertEquals(16, LocalPaperUtil.getEnglishPaperScore(paper));              // 100 / 6
        assertEquals(1, LocalPaperUtil.getWrongNum(paper));
        assertEquals(4, LocalPaperUtil.getUnSelectNum(paper));
    }
}
