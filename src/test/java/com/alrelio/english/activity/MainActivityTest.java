/*
 * Drives MainActivity under Robolectric against the test backend. It covers bottom-bar navigation,
 * the VIP tab's agreement dialog, payment results and the learning-time reminder, and it checks
 * how a login or an online switch changes the page set, plus the question-bank event and a
 * material update. startMain prepares the agreement and online parameters, can log a user in,
 * gives Robolectric the timing service's binder and waits. shown() reports which page fragment is
 * really on screen. Events go through the default EventBus, and time moves forward on the main
 * looper.
 */
package com.alrelio.english.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.ChooseBookFragmentEvent;
import com.alrelio.english.activity.recite_words.message.ToVideoEvent;
import com.alrelio.english.activity.recite_words.view.FirstChooseBooksFragment;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.config.FreshInstall;
import com.alrelio.english.coupon.view.VipJSFragment;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.databinding.ActivityMainBinding;
import com.alrelio.english.fragment.NewStudyFragment;
import com.alrelio.english.fragment.ProfileNewFragment;
import com.alrelio.english.fragment.ReciteWordFragment;
import com.alrelio.english.handler.PayEvent;
import com.alrelio.english.model.OnlineParamModel;
import com.alrelio.english.service.CountTimeService;
import com.alrelio.english.syncstudy.fragment.SynchronyStudyFragment;
import com.alrelio.english.videoNew.view.VideoNewFragment;
import com.garneno.brushquestionhelper.someInterface.QuestionBankOperationEvent;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;
import com.pingplusplus.android.Pingpp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Backend;

/** CORE-5 main screen, CORE-6 payment result, CORE-7 question-bank bridge, CORE-8 VIP-tab agreement, CORE-14 anti-addiction. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void freshInstall() {
        FreshInstall.reset();
    }

    /**
     * The flags are set and the online parameters fetched, with time for the reply, before the
     * activity exists, so it is created with them. A non-null user is logged in with a filled
     * profile.
     */
    private static MainActivity startMain(LocalUser user) throws Exception {
        AppStateManager.getInstance().setShowAuth(true);
        AppStateManager.getInstance().setIsAgreeAgreement(true);
        OnlineParamModel.getInstance().getOnlineParam();
        AppStartTest.settle(800);
        if (user != null) {
            AppStateManager.getInstance().setUserInfo(true);
            AppStateManager.getInstance().setLoginStatus(true, user);
        }
        // Robolectric binds services only to binders it is given: hand it the app's own one
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CountTimeService.class),
                Robolectric.setupService(CountTimeService.class).onBind(null));
        // settle(800) after setup lets the screen's startup requests answer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStartTest.settle(800);
        return main;
    }

    /**
     * Builds a logged-in user with a fixed phone number and status. vipType is stored as given,
     * and these tests pass null or 2.
     */
    private static LocalUser user(String id, Integer vipType) {
        LocalUser user = new LocalUser();
        user.setUserId(id);
        user.setPhoneNumber("13900000001");
        user.setStatus(1);
        user.setCreateDate("2026-12-01 10:00:00");
        user.setVipType(vipType);
        return user;
    }

    /**
     * The current page must be added, have a view and sit directly under the pager, so a fragment
     * that was only created does not pass.
     */
    private static Class<?> shown(MainActivity main) {
        ViewPager pager = main.getBinding().viewpagerMain;
        Fragment f = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(f.isAdded() && f.getView() != null && f.getView().getParent() == pager);
        return f.getClass();
    }

    @Test
    public void everyBottomBarButtonOpensItsPage() throws Exception {
        MainActivity main = startMain(null);
        ActivityMainBinding bar = main.getBinding();
        // Buttons, expected pages and expected bar ids line up by index. The null in the last
        // place accepts either study fragment.
        View[] buttons = {bar.videoImg, bar.vipImg, bar.sheetsImg, bar.mainImg, bar.studioImg};
        Class<?>[] pages = {VideoNewFragment.class, VipJSFragment.class, FirstChooseBooksFragment.class, ProfileNewFragment.class, null};
        int[] tabs = {R.id.tab_video, R.id.tab_vip, R.id.tab_found, R.id.tab_profile, R.id.tab_learn};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            AppStartTest.settle(300);
            Dialog agreement = ShadowDialog.getLatestDialog();
            // A tab that needs the agreement shows its dialog here, and accepting it lets the page
            // open.
            if (agreement != null && agreement.isShowing()) {
                agreement.findViewById(R.id.tv_sure).performClick();
            }
            Class<?> page = shown(main);
            assertTrue(page.getName(), pages[i] == null
                    ? page == SynchronyStudyFragment.class || page == NewStudyFragment.class : page == pages[i]);
            // The bar's selected item has to follow each tap.
            assertEquals("only the tapped tab is highlighted", tabs[i], bar.bnve.getSelectedItemId());
        }
        assertTrue("the bar is drawn under its icons", bar.bnve.getZ() <= ((View) bar.studioImg.getParent()).getZ());
        // Posting the event switches the pager with no further waiting.
        EventBus.getDefault().post(new ToVideoEvent()); // a video banner of the word screens
        assertEquals(VideoNewFragment.class, shown(main));
    }

    @Test
    public void vipTabAsksForTheAgreementUntilAccepted() throws Exception {
        MainActivity main = startMain(null);
        // Withdrawn after start, so the VIP tap has to ask again.
        AppStateManager.getInstance().setIsAgreeAgreement(false);
        main.getBinding().vipImg.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        AppStartTest.settle(200);
        // Declining closes the dialog and shows a toast. The pager stays on page 0 and the VIP
        // page is not loaded.
        assertFalse(dialog.isShowing());
        assertEquals("因页面需传输数据，不同意协议将无法打开，敬请原谅", ShadowToast.getTextOfLatestToast());
        assertEquals(0, main.getBinding().viewpagerMain.getCurrentItem());
        assertFalse(AppStateManager.getInstance().getLoadVipHtml());

        main.getBinding().vipImg.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.tv_sure).performClick();
        // Accepting sets both flags and opens the VIP page.
        assertTrue(AppStateManager.getInstance().isAgreeAgreement() && AppStateManager.getInstance().getLoadVipHtml());
        assertEquals(VipJSFragment.class, shown(main));
        // Leaving the page and coming back shows no new dialog: the latest one is still the
        // accepted one.
        main.getBinding().studioImg.performClick();
        main.getBinding().vipImg.performClick();
        assertEquals(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void unpaidPaymentResultIsCheckedWithTheServer() throws Exception {
        MainActivity main = startMain(null);
        // The payment event records the order. The result from the payment screen comes back
        // through onActivityResult with the payment library's request code.
        EventBus.getDefault().post(new PayEvent("ORDER-1", 2));
        FreshInstall.clearThrottles();
        main.onActivityResult(Pingpp.REQUEST_CODE_PAYMENT, Activity.RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        AppStartTest.settle(1500);
        // A cancel shows a toast and leaves no stored error order.
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppStateManager.getInstance().getErrorOrder());

        // A reported success is checked with the server, which does not confirm it here, so the
        // user stays without VIP.
        main.onActivityResult(Pingpp.REQUEST_CODE_PAYMENT, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        AppStartTest.settle(1500);
        assertFalse(AppStateManager.getInstance().isVip());
    }

    /**
     * Reads the text of tv_toast in a custom toast layout; it gives null when no toast was shown
     * or the latest one has no custom view.
     */
    private static String customToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null
                : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void loggedInLearnerIsRemindedAfterFortyMinutes() throws Exception {
        AppStateManager.getInstance().setTeenagerModel(true);
        startMain(user("u-learner", null));
        FreshInstall.clearThrottles();
        // After 39 simulated minutes there is no reminder yet. The next 62 seconds take the total
        // past 40 minutes, and the reminder appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(39));
        assertFalse("你已学习了40分钟，注意劳逸结合".equals(customToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(2));
        assertEquals("你已学习了40分钟，注意劳逸结合", customToast());
    }

    @Test
    public void superVipLoginDropsTheVipPageAndTheQuestionBankOffer() throws Exception {
        MainActivity main = startMain(null);
        // For a user who is not a member, question-bank event type 1 opens VipJsActivity.
        EventBus.getDefault().post(new QuestionBankOperationEvent(1, main));
        assertEquals(VipJsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AppStateManager.getInstance().setUserInfo(true);
        AppStateManager.getInstance().setLoginStatus(true, user("u-super", 2));
        AppStartTest.settle(500);
        // Logging in with vipType 2 drops one page, leaving four.
        assertEquals(4, main.getBinding().viewpagerMain.getAdapter().getCount());
        main.getBinding().sheetsImg.performClick();
        assertEquals(FirstChooseBooksFragment.class, shown(main));

        FreshInstall.clearThrottles();
        EventBus.getDefault().post(new QuestionBankOperationEvent(1, main));
        // The same event now answers with a toast and starts nothing.
        assertEquals("您已是全科会员", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void videoSwitchWithOnlyItsStateOpensTheMainScreenWithoutTheVideoTab() throws Exception {
        startMain(null);
        // The switch holds only the state "on", and the main screen built after it hides the video
        // row.
        OnlineParamUtil.getOnlineParam().put("video_switch_v3", "on");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.getBinding().rlVideo.getVisibility());
    }

    @Test
    public void materialUpdateStoresAWordThatHasNoRowYet() throws Exception {
        AppStateManager.getInstance().setMaterialVersion(0);
        MainActivity main = startMain(null);
        // Polls up to 40 times at 100 ms each, about four seconds, and stops as soon as the
        // version moves off 0.
        for (int i = 0; i < 40 && AppStateManager.getInstance().getMaterialVersion() == 0; i++) {
            AppStartTest.settle(100);
        }
        assertEquals(1, AppStateManager.getInstance().getMaterialVersion());
        // The update must create this word's row even though none existed under its id.
        assertEquals("apple", GreenDaoManager.getDaoSession(main).getEnglishWordStatusDao().load("100001").getWord());
    }

    @Test
    public void superVipWithoutTheVideoPageSeesTheChosenBook() throws Exception {
        startMain(user("u-super", 2));
        // With this switch value, a vipType 2 user gets a set of three pages.
        OnlineParamUtil.getOnlineParam().put("video_switch_v3", "off@all@all");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, main.getBinding().viewpagerMain.getAdapter().getCount());
        main.getBinding().sheetsImg.performClick();
        // Choosing a book on the books page swaps it for the word-reciting page.
        EventBus.getDefault().post(new ChooseBookFragmentEvent());
        AppStartTest.settle(300);
        assertEquals(ReciteWordFragment.class, shown(main));
    }

    @Test
    public void toSheetFragmentOpensTheBooksPageOfThreePages() throws Exception {
        startMain(user("u-super", 2));
        OnlineParamUtil.getOnlineParam().put("video_switch_v3", "off@all@all");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called directly, it selects the books page in the three-page set.
        main.toSheetFragment();
        assertEquals(FirstChooseBooksFragment.class, shown(main));
    }
}
