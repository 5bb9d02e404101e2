/*
 * Hosts the profile tab and the study home tab in an activity through Accounts.host and checks
 * what a guest and a signed-in user see and where taps lead. Each test starts from
 * Accounts.freshApp, creates accounts with Accounts.signUp, and asserts launches with started.
 * Guests reach AccountActivity only after confirming a remind dialog with its right button.
 */
package com.alrelio.english.fragment;

import static com.alrelio.english.AppStartTest.settle;
import static com.alrelio.english.activity.login.Accounts.host;
import static com.alrelio.english.activity.login.Accounts.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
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
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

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
        // Resets the app before each test, so a session made by one test never shows up in the
        // next.
        Accounts.freshApp();
    }

    private static String text(Activity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view that needs a signed-in user, confirms the latest dialog with its right button,
     * and expects AccountActivity to start; the latest dialog is taken to be that prompt.
     */
    private static void toLogin(Activity host, int id) {
        host.findViewById(id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_remind_tv_right).performClick();
        started(AccountActivity.class);
    }

    @Test
    public void profileHeaderLeadsGuestsToLoginAndShowsTheSignedInUser() throws Exception {
        Activity host = host(new ProfileNewFragment());
        // A guest's header shows the login label in place of a name.
        assertEquals(host.getString(R.string.main_login), text(host, R.id.hear_name));
        toLogin(host, R.id.hear_linear);

        Accounts.signUp("13850000001", "abcd1234");
        AppStateManager.getInstance().setGrade(2);
        // The tab is hosted again, so it is built against the new session.
        host = host(new ProfileNewFragment());
        // A new account shows 0 here, and the grade set above reads back as 初二.
        assertEquals("0", text(host, R.id.hear_number));
        assertEquals("初二", text(host, R.id.hear_sub_name));
        host.findViewById(R.id.hear_linear).performClick();
        started(UserInfoActivity.class);
        host.findViewById(R.id.hear_relative).performClick();
        started(RechargeActivity.class);

    }

    @Test
    public void studyToolsNeedASignedInUser() throws Exception {
        // A guest tapping the notebook is sent to login.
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
        // Starts from grade 1, so picking the eighth grade is a real change.
        AppStateManager.getInstance().setGrade(1);
        host(new NewStudyFragment()).findViewById(R.id.study_change_junior_tv).performClick();
        // The picker opens as a popup window; its second junior entry reads 八年级.
        TextView eighth = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.study_popup_junior2);
        assertEquals("八年级", eighth.getText().toString());
        eighth.performClick();
        // Settling lets the update reach the server. Logging in again and reading status 2 shows
        // that the server stored it, not only AppStateManager.
        settle(800);
        assertEquals("初二", AppStateManager.getInstance().getGrade());
        assertEquals("0", Accounts.login("13860000002", "abcd1234"));
        assertEquals(2, Accounts.user().getStatus());
    }

    @Test
    public void theComplaintDialogClosesWhenNoEmailIsSet() throws Exception {
        OnlineParamUtil.initParam(); // the seed's parameters: the complaint entry with its email
        // Waits until the parameters have loaded, so the complaint entry is visible when the tab
        // is built.
        Accounts.await(() -> OnlineParamUtil.getOnlineParam() != null);
        Activity host = host(new ProfileNewFragment());
        View complaints = host.findViewById(R.id.tv_complaints);
        assertEquals(View.VISIBLE, complaints.getVisibility());
        OnlineParamUtil.getOnlineParam().put("complaints_location_switch", "off"); // turned off by a later refresh
        complaints.performClick();
        // Idles the main looper, so anything the click posted there runs before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // With the switch off, the dialog is closed again rather than left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
