package com.alrelio.english.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.AppStartTest;
import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Backend;

/** CORE-9 about us, CORE-10 business page, CORE-11 member code, CORE-12 in-app web page. */
@RunWith(RobolectricTestRunner.class)
public class CoreScreensTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aboutUsListsItsRowsAndOpensThem() throws Exception {
        AppStateManager.getInstance().setIsAgreeAgreement(true);
        AppStartTest.settle(800);
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        AppStartTest.settle(100);
        RecyclerView rows = about.getBinding().rvAbout;
        List<String> shown = new ArrayList<>();
        View privacy = null;
        View mail = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
            shown.add(title + "|" + ((TextView) row.findViewById(R.id.tv_content)).getText());
            if (title.equals("隐私政策")) privacy = row.findViewById(R.id.rl_root);
            if (title.equals("客服邮箱")) mail = row.findViewById(R.id.rl_root);
        }
        assertEquals("[软件版本|v1.9.1, 隐私政策|, 用户协议|, 客户QQ群|987654321, 客服邮箱|support@studyapp.example]", shown.toString());

        mail.performClick();
        assertEquals("support@studyapp.example", clipboard());
        privacy.performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebUpgradeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://studyapp.example/privacy.html", web.getStringExtra("h5Url"));
    }

    @Test
    public void businessPageLoadsAndItsBridgeCopiesTheMail() throws Exception {
        BusinessActivity business = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        WebView web = business.getBinding().wbBusiness;
        assertEquals("https://business.example/Business/K12/index.html?e=partner@business.example&qq=&wx=partner_wechat_id",
                shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("XProfessionAPI");
        java.lang.reflect.Method toEmail = bridge.getClass().getDeclaredMethod("toEmail");
        toEmail.setAccessible(true);
        toEmail.invoke(bridge);
        assertEquals("partner@business.example", clipboard());
        java.lang.reflect.Method exit = bridge.getClass().getDeclaredMethod("exitPage");
        exit.setAccessible(true);
        exit.invoke(bridge);
        assertTrue(business.isFinishing());
    }

    @Test
    public void memberCodeIsCheckedByTheServer() throws Exception {
        CodeActivity code = Robolectric.buildActivity(CodeActivity.class).setup().get();
        AppStartTest.settle(2100); // toasts closer than 2 s to the last one are dropped
        code.getBinding().btnActivate.performClick();
        assertEquals("请输入会员码进行兑换激活", ShadowToast.getTextOfLatestToast());
        AppStartTest.settle(2100);
        code.getBinding().etCode.setText("AB-12");
        assertEquals("", code.getBinding().etCode.getText().toString());
        code.getBinding().etCode.setText("VIPCODE123");
        assertTrue(code.getBinding().btnActivate.isSelected());
        code.getBinding().btnActivate.performClick();
        AppStartTest.settle(1500);
        assertEquals("会员码错误，请核对后再输入", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(code).getNextStartedActivity() == null && !code.isFinishing());
        assertTrue(!AppStateManager.getInstance().isVip());
    }

    @Test
    public void activatedCodeMarksItsSubjects() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivateCodeActivity.class)
                .putExtra("title", "数学会员").putExtra("description", "有效期一年");
        ActivateCodeActivity done = Robolectric.buildActivity(ActivateCodeActivity.class, intent).setup().get();
        assertEquals("成功激活数学会员", done.getBinding().activateTitle.getText().toString());
        assertEquals("有效期一年", done.getBinding().tvTipsContents.getText().toString());
        RecyclerView icons = done.getBinding().iconRecyclerView;
        int marked = 0;
        for (int i = 0; i < icons.getChildCount(); i++) {
            if (icons.getChildAt(i).findViewById(R.id.tv_status).getVisibility() == View.VISIBLE) {
                marked = marked * 10 + i + 1;
            }
        }
        assertEquals(9, icons.getChildCount());
        assertEquals(2, marked);
    }

    @Test
    public void webPageAddsTheAppParamsAndKeepsToItsHosts() throws Exception {
        AppStartTest.settle(800);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebUpgradeActivity.class)
                .putExtra("h5Url", "http://studyapp.example/agreement.html");
        WebUpgradeActivity page = Robolectric.buildActivity(WebUpgradeActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wv_announcement);
        assertEquals("http://studyapp.example/agreement.html?&d=0&ad=40&vn=1.9.1", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("KaoBaVip") != null);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://vipapp.example/a.html"));
        AppStartTest.settle(2100);
        assertTrue(!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/a.html"));
        assertEquals("该页面不属于本公司页面，请前往浏览器打开", ShadowToast.getTextOfLatestToast());
    }
}
