package com.alrelio.english.fragment;

import static com.alrelio.english.AppStartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrelio.english.R;
import com.alrelio.english.activity.login.AccountActivity;
import com.alrelio.english.activity.login.Accounts;
import com.alrelio.english.activity.mistake.MistakesActivity;
import com.alrelio.english.activity.note.NotesActivity;
import com.alrelio.english.config.AppStateManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.Backend;

/** The study home tab: its study tools and the grade picker. */
@RunWith(RobolectricTestRunner.class)
public class NewStudyFragmentTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    private static AppCompatActivity host() throws InterruptedException {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewStudyFragment()).commitNow();
        settle(500);
        return host;
    }

    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void toolsNeedASignedInUser() throws Exception {
        AppCompatActivity host = host();
        host.findViewById(R.id.rl_notebook).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        assertEquals(AccountActivity.class.getName(), nextStarted());

        Accounts.signUp("13860000001", "abcd1234");
        host = host();
        host.findViewById(R.id.rl_wrong_book).performClick();
        assertEquals(MistakesActivity.class.getName(), nextStarted());
        host.findViewById(R.id.rl_notebook).performClick();
        assertEquals(NotesActivity.class.getName(), nextStarted());
    }

    @Test
    public void gradePickerChangesTheGradeHereAndOnTheServer() throws Exception {
        Accounts.signUp("13860000002", "abcd1234");
        AppStateManager.getInstance().setGrade(1);
        AppCompatActivity host = host();
        host.findViewById(R.id.study_change_junior_tv).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView eighth = popup.getContentView().findViewById(R.id.study_popup_junior2);
        assertEquals("八年级", eighth.getText().toString());
        eighth.performClick();
        settle(600);
        assertEquals("初二", AppStateManager.getInstance().getGrade());
        assertEquals(2, AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus());
        assertEquals("0", Accounts.login("13860000002", "abcd1234"));
        assertEquals(2, AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus());
    }

    @Test
    public void teenagerNoticeAsksTheAgeThenRemindsOnceADay() throws Exception {
        Accounts.signUp("13860000003", "abcd1234");
        host();
        later(600);
        Dialog age = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, age.findViewById(R.id.ll_first_show).getVisibility());
        age.findViewById(R.id.tv_unFourteenYears).performClick();
        assertTrue(AppStateManager.getInstance().getTeenagerModel());

        host();
        later(600);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotSame(age, notice);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.ll_normal).getVisibility());
        notice.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppStateManager.getInstance().getTeenagerNoticeDialog());

        host();
        later(600);
        assertSame("the notice shows once a day", notice, ShadowDialog.getLatestDialog());
    }

    private static void later(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle(100);
    }
}
