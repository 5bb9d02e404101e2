/*
 * Tests the reading and cloze paper screens end to end, and supplies static helpers that PaperTest
 * imports. A test logs in a new phone number through ProfileModel and hosts a list fragment in a
 * bare FragmentActivity. It taps a paper row to get the Intent that row starts, then builds the
 * test activity from it. It answers the question on the pager's current page, submits, and opens
 * the result screen from the next Intent. Scores and attempt counts are read back through SpUtil
 * by paper id, and hosting the list again shows them on the row.
 */
package com.alrelio.english.sheets;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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
        // One slot holds the register answer and the other the login answer. The register answer
        // is only waited for, not checked, so a number that is already registered goes straight on
        // to login.
        String[] answer = {null, null};
        ProfileModel.getInstance().register(phone, "pw123456", 0, null, code -> answer[0] = code);
        await(() -> answer[0] != null);
        ProfileModel.getInstance().login(phone, 0, "pw123456", null, code -> {
            // Only a "0" answer records the phone number.
            if ("0".equals(code)) {
                AppStateManager.getInstance().setUserPhone(phone);   // as the password login page does
            }
            answer[1] = code;
        });
        await(() -> answer[1] != null);
        // The logged-in user's phone must match, so a failed login surfaces here rather than later
        // in the test.
        assertEquals(phone, AppStateManager.getInstance().getLoginStatus().getLoginUser().getPhoneNumber());
    }

    /** Lets the backend answer and the main thread deliver until the condition holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Steps in 100 ms settles until the condition holds or 10000 ms have passed, so a
        // condition that never holds costs 100 steps. A timeout returns silently and leaves the
        // caller's next assertion to report it.
        for (int waited = 0; !done.getAsBoolean() && waited < 10000; waited += 100) {
            AppStartTest.settle(100);
        }
    }

    /** Waits for the next screen the app starts and takes it. */
    public static Intent awaitStarted() throws InterruptedException {
        // Peeking leaves the intent queued, and nextStarted then takes it.
        await(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /** Hosts a fragment the way its parent page does, in an activity of its own. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and idling runs whatever it posted to the
        // main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static Intent nextStarted() {
        // Takes the next started intent off the application's queue, or returns null when nothing
        // was started.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Checks that the intent starts the given screen, and starts it with that intent. */
    public static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // A wrong target fails here with both class names, before any activity is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays a list out and returns the row at a position. */
    public static View row(RecyclerView rv, int position) {
        // Measuring with unspecified sizes and then laying out at 1080 by 1920 makes the list bind
        // its rows. A position that did not fit would have no holder, and itemView would throw.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a paper row of a list fragment and returns the intent it starts. */
    private static Intent tapPaper(Fragment list, int position) {
        // The click goes to the row's inner layout, which is where the tap handler sits.
        row(list.getView().findViewById(R.id.sheets_list), position).findViewById(R.id.rl_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    /** Picks an option on the question the pager shows. */
    private static void answer(Activity test, String option) {
        ViewPager pager = test.findViewById(R.id.vp_select_answer);
        // getItem has to return the page fragment that is already attached, otherwise getView
        // would be null.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // Any option other than A, B or C falls through to D.
        int id = option.equals("A") ? R.id.tv_select_A : option.equals("B") ? R.id.tv_select_B
                : option.equals("C") ? R.id.tv_select_C : R.id.tv_select_D;
        page.getView().findViewById(id).performClick();
        // Idling lets the click's posted work run before the next answer is given.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readingPaperIsTakenScoredAndShownToVip() throws Exception {
        login("13910000001");
        // VIP is set after login, so the result screen shows the score and hides the buy-VIP
        // section.
        AppStateManager.getInstance().setVip(true);
        ReadingListFragment list = new ReadingListFragment();
        host(list);
        // Position 1 is the second paper in the list, R002.
        Intent test = tapPaper(list, 1);
        EnglishPaper paper = (EnglishPaper) test.getSerializableExtra("englishPaper");
        assertEquals("R002", paper.getPaperId());

        Activity reading = open(test, ReadingTestActivity.class);
        answer(reading, "A");
        answer(reading, "A");   // wrong: 2 of 3 right gives 66, truncated
        answer(reading, "B");
        // The submit button is visible once the third answer has been given.
        assertEquals(View.VISIBLE, reading.findViewById(R.id.tv_commit_sheets).getVisibility());
        reading.findViewById(R.id.tv_commit_sheets).performClick();

        Intent result = nextStarted();
        assertEquals(66, SpUtil.getInstance(reading).getPaperScore("R002"));
        // The attempt count is 1, so this submission is the first one recorded for R002.
        assertEquals(1, SpUtil.getInstance(reading).getPaperCount("R002"));
        Activity shown = open(result, ReadingResultActivity.class);
        assertEquals("66", text(shown, R.id.tv_score));
        assertEquals("答对2题", text(shown, R.id.tv_correct_num));
        assertEquals(View.GONE, shown.findViewById(R.id.ll_buy_vip).getVisibility());

        // Analysis opens at the first wrong answer; its answer card offers to do the paper again.
        shown.findViewById(R.id.tv_analysis).performClick();
        Intent analysis = nextStarted();
        // The second answer was the wrong one, so analysis opens at index 1, counting from zero.
        assertEquals(1, analysis.getIntExtra("questionIndex", -1));
        Activity review = open(analysis, ReadingAnswerAnalysisActivity.class);
        review.findViewById(R.id.tv_answer_card).performClick();
        View card = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("再做一次", text(card, R.id.tv_commit));
        card.findViewById(R.id.tv_commit).performClick();
        Intent redo = nextStarted();
        assertEquals(ReadingTestActivity.class.getName(), redo.getComponent().getClassName());
        // All 3 questions are unanswered in the paper handed to the redo, so earlier picks are not
        // carried over.
        assertEquals(3, LocalPaperUtil.getUnSelectNum((EnglishPaper) redo.getSerializableExtra("englishPaper")));

        ReadingListFragment again = new ReadingListFragment();
        host(again);
        // The list hosted again shows the saved score on the same row.
        assertEquals("66分", text(row(again.getView().findViewById(R.id.sheets_list), 1), R.id.tv_score));
    }

    @Test
    public void clozePaperIsScoredAndHiddenFromNonVip() throws Exception {
        login("13910000002");
        ClozeListFragment list = new ClozeListFragment();
        host(list);
        Intent test = tapPaper(list, 0);
        
        Activity cloze = open(test, ClozeTestActivity.class);
        for (String option : new String[]{"A", "B", "C", "A", "C"}) {   // the fourth is wrong
            answer(cloze, option);
        }
        cloze.findViewById(R.id.tv_commit_sheets).performClick();
        Intent result = nextStarted();
        // Four of five right gives 4 × 100 / 5 = 80.
        assertEquals(80, SpUtil.getInstance(cloze).getPaperScore("C001"));

        // not a member, no trial: the score stays hidden
        Activity shown = open(result, ClozeResultActivity.class);
        assertEquals("??", text(shown, R.id.tv_score));
    }

    @Test
    public void clozeClockCountsOneSecondPerSecondAfterAPause() throws Exception {
        login("13910000004");
        ClozeListFragment list = new ClozeListFragment();
        host(list);
        ActivityController<ClozeTestActivity> cloze = Robolectric.buildActivity(ClozeTestActivity.class, tapPaper(list, 0)).setup();
        cloze.pause().resume();   // covered without being stopped, e.g. by a system dialog
        shadowOf(Looper.getMainLooper()).idle();
        // The clock is read once after the pause and resume have settled, and that reading is the
        // baseline.
        int before = seconds(text(cloze.get(), R.id.tv_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        int counted = seconds(text(cloze.get(), R.id.tv_time)) - before;
        // After 10 s of virtual time the clock must have gained 9 or 10 seconds, so it runs at one
        // second per second after a pause.
        assertTrue("counted " + counted + " s in 10 s", counted >= 9 && counted <= 10);   // the clock may sit just past a tick
    }

    /** Reads the test clock, "HH:mm:ss", as seconds. */
    private static int seconds(String clock) {
        String[] parts = clock.split(":");
        // "00:01:05" gives 0 × 3600 + 1 × 60 + 5 = 65. A clock without three colon-separated parts
        // throws.
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    @Test
    public void loggedOutTapAsksToLogInInstead() {
        AppStateManager.getInstance().setSignout();   // singletons outlive a test: log out as the app does
        ReadingListFragment list = new ReadingListFragment();
        host(list);
        // No screen is started when a logged-out user taps; a dialog is shown instead.
        assertNull(tapPaper(list, 0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void questionImageOpensThePreview() throws Exception {
        login("13910000003");
        ReadingListFragment list = new ReadingListFragment();
        host(list);
        Activity reading = open(tapPaper(list, 1), ReadingTestActivity.class);
        ViewPager pager = reading.findViewById(R.id.vp_select_answer);
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
        // The first question page is read through the adapter, like the answer helper does.
        assertEquals("What should we eat more of?", text(page, R.id.tv_title));
        page.findViewById(R.id.iv_image).performClick();
        Intent preview = nextStarted();
        // The preview receives the question's image reference under the url extra and is opened
        // with that intent.
        assertEquals("sheet_img_food", preview.getStringExtra("url"));
        open(preview, ImagePreviewActivity.class);
    }
}
