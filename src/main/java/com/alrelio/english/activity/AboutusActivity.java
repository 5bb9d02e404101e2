/*
 * Shows the About screen: a vertical list of rows built from online parameters with built-in
 * fallbacks, and a clickable licence line. initView runs initData to fill the row list and the
 * agreement name and URL lists. It then binds the adapter and wires clicks in initEvent, which
 * must come after the adapter exists because the item listener is set on it. Row clicks are routed
 * by title: they copy contact text to the clipboard, open a policy page, or look up an extra
 * agreement's URL by position.
 */
package com.alrelio.english.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrelio.english.R;
import com.alrelio.english.adapter.AboutUsAdapter;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.AboutUsBean;
import com.alrelio.english.databinding.ActivityAboutusBinding;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.PackManagerUtils;
import com.alrelio.english.utils.Toast;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AboutusActivity extends BaseActivity<ActivityAboutusBinding> {

    private List<AboutUsBean> aboutUsBeanList = new ArrayList<>();
    AboutUsAdapter adapter;
    /**
     * agreementNameList and urlList are matched by index: the n-th name taken from the
     * authorization text opens the n-th URL.
     */
    List<String> agreementNameList = new ArrayList<>();
    List<String> urlList = new ArrayList<>();

    private String content = "粤ICP备19095642号-5A";

    @Override
    public void initView(Bundle savedInstanceState) {
        // Runs before the adapter is built, so the row list is already filled when it reaches the
        // adapter.
        initData();
        adapter = new AboutUsAdapter(this, aboutUsBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().rvAbout.setLayoutManager(layoutManager);
        getBinding().rvAbout.setAdapter(adapter);
        //可点击的文本
        SpannableString content_url = new SpannableString(content);
        // The span covers index 0 to the text's length, so a tap anywhere on the line opens the
        // page.
        content_url.setSpan(new ClickableSpan() { //可点击的文本的监听
            @Override
            public void onClick(@NonNull View widget) {
                JumpToOtherAppUtils.toPrivatePage(AboutusActivity.this, "http://beian.miit.gov.cn/");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) { //改变文本内容的颜色和文本的修饰，如下划线
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#191A1D"));     //设置文本颜色
                ds.setUnderlineText(true);      //显示下划线
            }
        }, 0, content_url.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        getBinding().tvIcp.setText(content_url);   //设置要显示的文本内容
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        getBinding().tvIcp.setMovementMethod(LinkMovementMethod.getInstance());
        initEvent();
    }

    private void initEvent() {
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutusActivity.this.finish();
            }
        });
        adapter.setOnItemClick(new AboutUsAdapter.OnItemClick() {

            @Override
            public void click(AboutUsBean bean) {
                // A switch on a String compares with equals. Titles matching none of the fixed
                // cases fall to default, where the extra agreement rows are handled.
                switch (bean.getTitle()) {
                    // Both contact cases copy the row's content as plain text with no label, and
                    // differ only in the toast message.
                    case "客服邮箱":
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText(null, bean.getContent()));
                        Toast.showToastCustomize(AboutusActivity.this, "客服邮箱：" + bean.getContent() + "已复制到粘贴板");
                        break;
                    case "客户QQ群":
                        ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm1.setPrimaryClip(ClipData.newPlainText(null, bean.getContent()));
                        Toast.showToastCustomize(AboutusActivity.this, "已复制：" + bean.getContent() + "\n请打开QQ添加学习交流群");
                        break;
                    case "隐私政策":
                        String privacy_url = OnlineParamUtil.getString("privacy_url", "http://studyapp.example/privacy.html");
                        JumpToOtherAppUtils.toPrivatePage(AboutusActivity.this, privacy_url);
                        break;
                    // The version row does nothing when tapped.
                    case "软件版本":
                        break;
                    case "用户协议":
                        String agreement_url = OnlineParamUtil.getString("agreement_url", "http://studyapp.example/agreement.html");
                        JumpToOtherAppUtils.toPrivatePage(AboutusActivity.this, agreement_url);
                        break;

                    default:
                        // indexOf returns the first match, so duplicate names all open the first
                        // one's URL. If urlList has fewer entries than agreementNameList, get
                        // throws IndexOutOfBoundsException.
                        if (agreementNameList.contains(bean.getTitle())) {
                            String url = urlList.get(agreementNameList.indexOf(bean.getTitle()));
                            JumpToOtherAppUtils.toPrivatePage(AboutusActivity.this, url);
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        String authorizationText = OnlineParamUtil.getString("paper_authorization_text", "欢迎使用初中英语APP，为更好保护您的个人隐私和信息安全，我们修订了软件的《用户协议》和《隐私政策》。 \n\n" +
                "同时为节省您的时间，亦可点击查看以下概要：@《隐私政策摘要》@《设备权限清单》\n" +
                "@《用户信息清单》@《接入第三方SDK列表》@\n\n我们将竭力保护您的个人信息安全。");
        String otherUrlText = OnlineParamUtil.getString("paper_other_url", "http://studyapp.example/privacy_brief.html@http://studyapp.example/privacy_device.html@http://studyapp.example/privacy_user.html@http://studyapp.example/privacy_sdk.html");
        String[] agreemenrArray = authorizationText.split("@");
        // Skips the first and last pieces, which are the text before the first '@' and after the
        // last. With the default text the split gives six pieces, and the loop keeps pieces 1 to
        // 4: four names, stripped of brackets and newlines, that pair with the four default URLs.
        // A text with fewer than three pieces adds no names.
        for (int i = 1; i < agreemenrArray.length - 1; i++) {
            agreementNameList.add(agreemenrArray[i].replace("《", "").replace("》", "").replace("\n", ""));
        }
        // Arrays.asList gives a fixed-size list backed by the split array, and it replaces the
        // empty list created at the field.
        urlList = Arrays.asList(otherUrlText.split("@"));
        // Rows appear in this order: version, privacy policy, user agreement, the extra agreement
        // names, then the optional QQ row and the email row.
        aboutUsBeanList.add(new AboutUsBean("软件版本", "v" + getVersionName(this)));
        aboutUsBeanList.add(new AboutUsBean("隐私政策", ""));
        aboutUsBeanList.add(new AboutUsBean("用户协议", ""));
        for (String name : agreementNameList) {
            aboutUsBeanList.add(new AboutUsBean(name, ""));
        }
        //contact_action 格式：qq@按钮文字@群号
        String qqGroup = OnlineParamUtil.getString("contact_action", "qq@加入qq群@123456789");
        String[] split = qqGroup.split("@");
        // Only the first '@' piece is checked. The number shown comes from the separate qq_number
        // parameter, not from the group number inside contact_action.
        if ("qq".equals(split[0])) {
            String qq_number = OnlineParamUtil.getString("qq_number", "987654321");
            aboutUsBeanList.add(new AboutUsBean("客户QQ群", qq_number));
        }
        aboutUsBeanList.add(new AboutUsBean("客服邮箱", "support@studyapp.example"));
    }

    /**
     * Falls back to a fixed version string when the package manager is null or the package lookup
     * throws.
     */
    public String getVersionName(Context context) {
        PackageManager packageManager = PackManagerUtils.getPackManager(context);
        if (packageManager != null) {
            String packageName = context.getPackageName();
            try {
                return packageManager.getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return "1.7.2";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

}
