package com.alrelio.english.fragment;

import static com.alrelio.english.AppStartTest.settle;
import static com.alrelio.english.activity.login.Accounts.host;
import static com.alrelio.english.activity.login.Accounts.later;
import static com.alrelio.english.activity.login.Accounts.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.activity.login.AccountActivity;
import com.alrelio.english.activity.login.Accounts;
import com.alrelio.english.activity.login.UserInfoActivity;
import com.alrelio.english.activity.mistake.MistakesActivity;
import com.alrelio.english.activity.note.NotesActivity;
import com.alrelio.english.activity.profile.RechargeActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.LogLoginOut;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile tab (ProfileNewFragment) and the study home tab (NewStudyFragment). */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndStudyTabsTest {

    @Before
    public void freshApp() throws Exception {
        Accounts.freshApp();
    }

    private static String text(Activity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private static void toLogin(Activity host, int id) {
        host.findViewById(id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        started(AccountActivity.class);
    }

    @Test
    public void profileHeaderLeadsGuestsToLoginAndShowsTheSignedInUser() throws Exception {
        Activity host = host(new ProfileNewFragment());
        assertEquals(host.getString(R.string.main_login), text(host, R.id.hear_name));
        toLogin(host, R.id.hear_linear);

        Accounts.signUp("13850000001", "abcd1234");
        AppStateManager.getInstance().setGrade(2);
        host = host(new ProfileNewFragment());
        assertEquals("0", text(host, R.id.hear_number));
        assertEquals("初二", text(host, R.id.hear_sub_name));
        host.findViewById(R.id.hear_linear).performClick();
        started(UserInfoActivity.class);
        host.findViewById(R.id.hear_relative).performClick();
        started(RechargeActivity.class);

        AppStateManager.getInstance().setSignout();
        EventBus.getDefault().post(new LogLoginOut(false, true));
        settle(200);
        assertEquals(host.getString(R.string.main_login), text(host, R.id.hear_name));
    }

    @Test
    public void studyToolsNeedASignedInUser() throws Exception {
        toLogin(host(new NewStudyFragment()), R.id.rl_notebook);

        Accounts.signUp("13860000001", "abcd1234");
        Activity host = host(new NewStudyFragment());
        host.findViewById(R.id.rl_wrong_book).performClick();
        started(MistakesActivity.class);
        host.findViewById(R.id.rl_notebook).performClick();
        started(NotesActivity.class);
    }

    @Test
    public void gradePickerChangesTheGradeHereAndOnTheServer() throws Exception {
        Accounts.signUp("13860000002", "abcd1234");
        AppStateManager.getInstance().setGrade(1);
        host(new NewStudyFragment()).findViewById(R.id.study_change_junior_tv).performClick();
        TextView eighth = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.study_popup_junior2);
        assertEquals("八年级", eighth.getText().toString());
        eighth.performClick();
        settle(600);
        assertEquals("初二", AppStateManager.getInstance().getGrade());
        assertEquals("0", Accounts.login("13860000002", "abcd1234"));
        assertEquals(2, Accounts.user().getStatus());
    }

    @Test
    public void teenagerNoticeAsksTheAgeThenRemindsOnceADay() throws Exception {
        Accounts.signUp("13860000003", "abcd1234");
        host(new NewStudyFragment());
        later(600);
        Dialog age = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, age.findViewById(R.id.ll_first_show).getVisibility());
        age.findViewById(R.id.tv_unFourteenYears).performClick();
        assertTrue(AppStateManager.getInstance().getTeenagerModel());

        host(new NewStudyFragment());
        later(600);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotSame(age, notice);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.ll_normal).getVisibility());
        notice.findViewById(R.id.btn_confirm).performClick();
        host(new NewStudyFragment());
        later(600);
        assertSame("the notice shows once a day", notice, ShadowDialog.getLatestDialog());
    }
}
