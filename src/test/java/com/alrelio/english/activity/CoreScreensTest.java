/*
 * Checks single screens under Robolectric against the test backend: the about screen's rows and
 * links, the business page and its script bridge, member-code entry and the activation result, and
 * the in-app web page's address rules and bridge. It also covers the storage-permission dialogs
 * and how a challenge question handles answers. State is reset before each test, screens are built
 * directly and waited on with AppStartTest.settle, and copied text is read back from the system
 * clipboard. Bridge methods are called by reflection, either on the test thread or, through
 * fromBridgeThread, on a thread of their own as a WebView calls them.
 */
package com.alrelio.english.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.activity.items.ChallengeItemOption;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.config.FreshInstall;
import com.alrelio.english.handler.ChallengeEvent;
import com.alrelio.english.model.MistakeModel;
import com.alrelio.english.model.ProfileModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

/** CORE-9 about us, CORE-10 business page, CORE-11 member code, CORE-12 web page, CORE-13 permission dialogs, CORE-16 challenge question. */
@RunWith(RobolectricTestRunner.class)
public class CoreScreensTest {

    @Before
    public void freshInstall() {
        FreshInstall.reset();
    }

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Reads the text of the first item of the primary clip. If nothing was copied, getPrimaryClip
     * gives null and the test fails with an exception instead of an assertion message.
     */
    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aboutUsListsItsRowsAndOpensThem() throws Exception {
        // With the agreement accepted first, settle(800) lets pending backend replies land before
        // the screen is built.
        AppStateManager.getInstance().setIsAgreeAgreement(true);
        AppStartTest.settle(800);
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        AppStartTest.settle(100);
        RecyclerView rows = about.getBinding().rvAbout;
        StringBuilder shown = new StringBuilder();
        // Only laid-out children are read, which here are the first six rows. Each row adds
        // title|content and a space, so rows without content end in "| ".
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            shown.append(((TextView) row.findViewById(R.id.tv_title)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.tv_content)).getText()).append(' ');
        }
        assertEquals("软件版本|v1.9.1 隐私政策| 用户协议| 隐私政策摘要| 设备权限清单| 用户信息清单| ", shown.toString());
        // Child 1 is the second row; its link starts WebUpgradeActivity with the page address in
        // the "h5Url" extra.
        rows.getChildAt(1).findViewById(R.id.rl_root).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebUpgradeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://studyapp.example/privacy.html", web.getStringExtra("h5Url"));
        rows.getChildAt(3).findViewById(R.id.rl_root).performClick();
        assertEquals("http://studyapp.example/privacy_brief.html", shadowOf(about).getNextStartedActivity().getStringExtra("h5Url"));
        // Row 8 is off screen, so the list scrolls to it and settle lays it out before
        // findViewHolderForAdapterPosition can return it.
        rows.scrollToPosition(8);
        AppStartTest.settle(100);
        assertEquals("客服邮箱", ((TextView) rows.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.tv_title)).getText().toString());
        // This row copies the support address to the clipboard instead of opening a page.
        rows.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.rl_root).performClick();
        assertEquals("support@studyapp.example", clipboard());
    }

    @Test
    public void businessPageLoadsAndItsBridgeCopiesTheMail() throws Exception {
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        WebView web = business.getBinding().wbBusiness;
        // The contact values travel as query parameters of the loaded address, and an empty one is
        // kept as "qq=".
        assertEquals("https://business.example/Business/K12/index.html?e=partner@business.example&qq=&wx=partner_wechat_id",
                shadowOf(web).getLastLoadedUrl());
        // These bridge calls run directly on the test's main thread, and setAccessible allows them
        // whatever their visibility. toEmail must copy the address and exitPage must finish the
        // activity.
        Object bridge = shadowOf(web).getJavascriptInterface("XProfessionAPI");
        for (String call : new String[]{"toEmail", "exitPage"}) {
            java.lang.reflect.Method method = bridge.getClass().getDeclaredMethod(call);
            method.setAccessible(true);
            method.invoke(bridge);
        }
        assertEquals("partner@business.example", clipboard());
        assertTrue(business.isFinishing());
    }

    @Test
    public void memberCodeIsCheckedByTheServer() throws Exception {
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class).setup().get();
        // Throttles are cleared before each action whose result is asserted, so an earlier click
        // or toast in the same test cannot suppress it.
        FreshInstall.clearThrottles();
        code.getBinding().btnActivate.performClick();
        // An empty code is refused with a prompt toast.
        assertEquals("请输入会员码进行兑换激活", ShadowToast.getTextOfLatestToast());
        FreshInstall.clearThrottles();
        code.getBinding().etCode.setText("AB-12");
        // The field's input rule drops this text entirely, so it reads back empty.
        assertEquals("", code.getBinding().etCode.getText().toString());
        code.getBinding().etCode.setText("VIPCODE123");
        // A well-formed code goes to the server. Its rejection arrives after settle as a toast,
        // and the user is left without VIP.
        code.getBinding().btnActivate.performClick();
        AppStartTest.settle(1500);
        assertEquals("会员码错误，请核对后再输入", ShadowToast.getTextOfLatestToast());
        assertTrue(!AppStateManager.getInstance().isVip());
    }

    @Test
    public void activatedCodeMarksItsSubjects() {
        // The title extra is shown after a fixed prefix, and it decides which subject icon gets a
        // status mark; the description travels along.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivateCodeActivity.class)
                .putExtra("title", "数学会员").putExtra("description", "有效期一年");
        ActivateCodeActivity done = Robolectric.buildActivity(ActivateCodeActivity.class, intent).setup().get();
        assertEquals("成功激活数学会员", done.getBinding().activateTitle.getText().toString());
        RecyclerView icons = done.getBinding().iconRecyclerView;
        StringBuilder marked = new StringBuilder();
        for (int i = 0; i < icons.getChildCount(); i++) {
            marked.append(icons.getChildAt(i).findViewById(R.id.tv_status).getVisibility() == View.VISIBLE ? '+' : '-');
        }
        // Nine icons give one character each, and only the second shows its status.
        assertEquals("-+-------", marked.toString());
    }

    @Test
    public void webPageAddsTheAppParamsAndKeepsToItsHosts() throws Exception {
        AppStartTest.settle(800);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUpgradeActivity.class)
                .putExtra("h5Url", "http://studyapp.example/agreement.html");
        WebUpgradeActivity page = Robolectric.buildActivity(WebUpgradeActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wv_announcement);
        // The app adds its own parameters after "?&", even though the address had no query before.
        assertEquals("http://studyapp.example/agreement.html?&d=0&ad=40&vn=1.9.1", shadowOf(web).getLastLoadedUrl());
        // Returning true means the WebView does not load the address itself; here the screen takes
        // over another host of the app.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://vipapp.example/a.html"));
        FreshInstall.clearThrottles();
        // A foreign host is refused as well, with a toast that points the learner to a browser.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/a.html"));
        assertEquals("该页面不属于本公司页面，请前往浏览器打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageActionCopiesTheIdAndIsNotLoaded() throws Exception {
        AppStartTest.settle(800);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUpgradeActivity.class)
                .putExtra("h5Url", "http://studyapp.example/agreement.html");
        WebView web = Robolectric.buildActivity(WebUpgradeActivity.class, intent).setup().get().findViewById(R.id.wv_announcement);
        // An action address is handled in the app: the part after "@" goes to the clipboard.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "xiangqiaction://wechat@abc123"));
        assertEquals("abc123", clipboard());
        FreshInstall.clearThrottles();
        // With no "@" part, nothing is copied and no toast is shown.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "xiangqiaction://qq"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageBridgeCallsFromThePageThreadAnswerOnTheScreen() throws Throwable {
        AppStateManager.getInstance().setIsAgreeAgreement(true);
        AppStartTest.settle(800);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUpgradeActivity.class)
                .putExtra("h5Url", "http://studyapp.example/agreement.html");
        WebView web = Robolectric.buildActivity(WebUpgradeActivity.class, intent).setup().get().findViewById(R.id.wv_announcement);
        // The bridge is looked up by the name the page script uses, and the calls below come from
        // a thread of their own.
        Object bridge = shadowOf(web).getJavascriptInterface("KaoBaVip");
        fromBridgeThread(bridge, "share", "title", "desc", "http://studyapp.example/a.html", "1");
        // In this environment sharing shows the not-installed toast and also leaves a dialog
        // showing.
        assertEquals("请检查您是否已安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        for (String call : new String[]{"toQQ", "toWeChat"}) {
            Dialog before = ShadowDialog.getLatestDialog();
            fromBridgeThread(bridge, call);
            // Each call must open a new dialog, not just reuse the previous one, and the dialog
            // must be showing.
            assertTrue(call, ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void businessBridgeCallsFromThePageThreadShowTheirDialogs() throws Throwable {
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        // Same check for the business bridge: each contact call opens its own new dialog.
        Object bridge = shadowOf(business.getBinding().wbBusiness).getJavascriptInterface("XProfessionAPI");
        for (String call : new String[]{"toEmail", "toWechat", "toQQ"}) {
            Dialog before = ShadowDialog.getLatestDialog();
            fromBridgeThread(bridge, call);
            assertTrue(call, ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        }
    }

    /** Calls a page's bridge method as the WebView does, on a thread of its own, then runs what it left to the main thread. */
    public static void fromBridgeThread(Object bridge, String name, Object... args) throws Throwable {
        // The method runs on a new thread that is joined before settle(100), so whatever it posted
        // to the main looper is queued and then run. Any exception it raised is rethrown to the
        // test.
        Throwable[] thrown = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                // Every declared method with this name is called with the same arguments. An
                // overload whose parameters do not match throws IllegalArgumentException, which is
                // rethrown, and a name with no method does nothing without any error.
                for (java.lang.reflect.Method method : bridge.getClass().getDeclaredMethods()) {
                    if (method.getName().equals(name)) {
                        method.setAccessible(true);
                        method.invoke(bridge, args);
                    }
                }
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Unwrapped so that the test sees the bridge method's own exception rather than
                // the reflection wrapper.
                thrown[0] = e.getCause();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (thrown[0] != null) {
            throw thrown[0];
        }
        AppStartTest.settle(100);
    }

    @Test
    public void storageIsExplainedBeforeTheRequestThenSentToTheSettings() throws Exception {
        AboutusActivity host = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        // A first request while the permission is missing shows an explanation dialog with a fixed
        // title and the reason text passed in.
        ProfileModel.getInstance().toFile(host, "保存学习记录", "没有存储权限");
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("存储权限获取说明", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("保存学习记录", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        first.findViewById(R.id.tv_sure).performClick();
        // Confirming asks the system for the write-storage permission, which is not granted here.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(host).getNextStartedActivity(); // the system's permission request

        // After that request, asking again opens a new dialog whose confirm button leads to this
        // app's details page in the settings.
        ProfileModel.getInstance().toFile(host, "保存学习记录", "没有存储权限");
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        AppStartTest.settle(0); // the dialogs' click listeners take one click per main-loop pass
        second.findViewById(R.id.tv_sure).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());

        FreshInstall.clearThrottles();
        // A third request opens no new dialog, so the latest is still the second, and it shows
        // only the denial text as a toast.
        ProfileModel.getInstance().toFile(host, "保存学习记录", "没有存储权限");
        assertEquals(second, ShadowDialog.getLatestDialog());
        assertEquals("没有存储权限", ShadowToast.getTextOfLatestToast());
    }

    public static class Steps {
        final List<String> msgs = new ArrayList<>();

        @Subscribe
        public void onStep(ChallengeEvent event) {
            msgs.add(event.getMsg());
        }
    }

    /**
     * commitNow attaches the question fragment in place of the screen's content at once, and
     * settle then lets the option list lay out its rows.
     */
    private static RecyclerView show(FragmentActivity host, MultiOption question) throws Exception {
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, ChallengeItemOption.getItem(question)).commitNow();
        AppStartTest.settle(100);
        return host.findViewById(R.id.challenge_option_list);
    }

    @Test
    public void wrongAnswerIsKeptAsAMistakeAndShowsTheAnalysis() throws Exception {
        // Robolectric plays only media it is told about: the answer sounds last 200 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView rows = show(host, new MultiOption("Q-101", 101, 1, "I ___ a student.", "is", "am", "are", "be", "B", "主语 I 用 am", "语法"));

        Steps steps = new Steps();
        EventBus.getDefault().register(steps);
        try {
            host.findViewById(R.id.challenge_option_next_btn).performClick();
            // Next, pressed before any answer, posts no step.
            assertEquals(0, steps.msgs.size());
            // Row 3 is the same position in both questions: a wrong choice for this one, keyed B,
            // and the right one for the second, keyed C.
            rows.getChildAt(3).performClick();
            AppStartTest.settle(100);
            // A wrong answer is saved as a mistake under the question's id.
            assertNotNull(MistakeModel.getMistake(host, "Q-101"));
            // The list then grows to six rows, and the last one holds the analysis text passed in.
            assertEquals(6, rows.getChildCount());
            assertEquals("主语 I 用 am", ((TextView) rows.getChildAt(5).findViewById(R.id.tip_content_tv)).getText().toString());
            host.findViewById(R.id.challenge_option_next_btn).performClick();
            // After an answer, next posts exactly one step with the message "next".
            assertEquals("[next]", steps.msgs.toString());
        } finally {
            // Unregistered in finally, so a failed assertion does not leave the subscriber on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(steps);
        }

        rows = show(host, new MultiOption("Q-102", 101, 2, "They ___ friends.", "is", "am", "are", "be", "C", "复数用 are", "语法"));
        rows.getChildAt(3).performClick();
        AppStartTest.settle(100);
        // A right answer stores no mistake.
        assertNull(MistakeModel.getMistake(host, "Q-102"));
    }
}
