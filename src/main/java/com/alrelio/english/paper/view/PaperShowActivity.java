/*
 * Previews a paper document as a PDF and lets the user share the file. initData reads the document
 * id, the DocumentPaper and the type from the intent, builds a download URL and a local file name,
 * and asks the presenter to load the PDF. The presenter answers through loadPdfSuccess, which
 * renders the file and, for non-members, shows a page-count banner and a cover from the third page
 * onward, or through loadPdfFailure. The download button either shares at once or opens
 * SelectDataDownDialog. Sharing uses the system chooser on devices whose manufacturer or brand
 * contains huawei or honor, and an explicit share intent to com.tencent.mm elsewhere.
 */
package com.alrelio.english.paper.view;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.bean.DocumentPaper;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.coupon.tools.UiStateView;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.paper.contract.PaperShowContract;
import com.alrelio.english.paper.msg.ShowShareEvent;
import com.alrelio.english.paper.presenter.PaperShowPresenter;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.FileUpgradeUtils;
import com.alrelio.english.utils.PackManagerUtils;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperShowActivity extends NewBaseActivity<PaperShowContract.Presenter> implements PaperShowContract.View {

    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ui_state_view)
    UiStateView uiStateView;
    @BindView(R.id.fl_vip)
    FrameLayout flVip;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.fl_cover)
    FrameLayout flCover;
    private String documentId;
    private DocumentPaper documentPaper;
    /**
     * fileName names the downloaded file, and toWetchat later looks for it under the home path's
     * pdf folder.
     */
    String url;
    String fileName;
    private int type;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_paper_show;
    }


    /**
     * 接收分享消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ShowShareEvent showShareEvent) {
        // A ShowShareEvent runs the same share path as the confirm button of the share dialog.
        toWetchat();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Relies on documentPaper having been read from the intent before this runs; otherwise
        // getTitle throws on null.
        tvTitle.setText(documentPaper.getTitle());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.transparencyBar(this);
        //状态栏字体变深色
        StatusBarUtils.StatusBarLightMode(this);
        documentId = getIntent().getStringExtra("documentId");
        // The "paper" extra is required. Every later step dereferences documentPaper.
        documentPaper = getIntent().getParcelableExtra("paper");
        type = getIntent().getIntExtra("type", 0);
        // The type only selects the analytics event name: 1 reports a featured click, and any
        // other value, including the default 0, reports an other click.
        if (type == 1) {
            EventUtils.onEvent(mContext, "document_featured_click", documentPaper.getTitle());
        } else {
            EventUtils.onEvent(mContext, "document_other_click", documentPaper.getTitle());
        }
        new PaperShowPresenter().setView(mContext, this);
        // For example, number 123 with format pdf gives ".../junior/123.pdf", and title "Unit1"
        // gives the file name "Unit1.pdf".
        url = "http://doc.paper-host.example/junior/" + documentPaper.getNumber() + "." + documentPaper.getFormat();
        fileName = documentPaper.getTitle() + "." + documentPaper.getFormat();
        // The comparison is exact and case-sensitive, so "PDF" also takes this path. The finish is
        // delayed one second so that the toast stays visible, and the load request below still
        // runs in the meantime.
        if(!documentPaper.getFormat().equals("pdf")){
            Toast.showToastCustomize(mContext,"此版本不支持此格式的预览，请更新到最新版本使用");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
        }
        // The result comes back through loadPdfSuccess or loadPdfFailure.
        mPresenter.toLoadPdf(url, fileName);
        tvVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponUtils.toVip("data",mContext);
            }
        });

    }

    @Override
    protected void initEvent() {

    }


    @OnClick({R.id.iv_close, R.id.rl_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_down:
                EventUtils.onEvent(mContext, "document_down_click");
                // localUser is needed only for the phone number used in the code-used check below.
                LocalUser localUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                // 会员、体验会员或已使用过提取码时直接分享，否则弹出提取码选择框
                if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip() || AppStateManager.getInstance().getCodeIsUsed(localUser.getPhoneNumber(), documentId)) {
                    new ShareWechatDialog(mContext).setOnBtnClickListener(new ShareWechatDialog.OnBtnClickListener() {
                        @Override
                        public void onConfirmClick(ShareWechatDialog dialog) {
                            dialog.dismiss();
                            toWetchat();
                            EventUtils.onEvent(mContext, "document_export_click");
                        }
                    }).show();
                } else {
                    // The dialog receives the paper and its id so that it can pass them on to code
                    // entry.
                    new SelectDataDownDialog(mContext, documentPaper, documentId).show();
                }
                break;
        }
    }

    @Override
    public void loadPdfSuccess(File pdfFile) {
        //预览pdf文件
        pdfView.fromFile(pdfFile)
                .defaultPage(0)
                .enableSwipe(true)
                .enableAnnotationRendering(true)
                .onLoad(nbPages -> uiStateView.setVisibility(View.GONE))
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // Membership is read again on every page change, so a status change takes
                        // effect at the next page turn.
                        if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                            flVip.setVisibility(View.GONE);
                            flCover.setVisibility(View.GONE);
                        } else {
                            // Page indices start at 0, so the cover appears from the third page.
                            // For example, in a 10-page file, pages 0 and 1 stay uncovered, and
                            // the banner reads "共有10页，升级会员查看全部".
                            if (page > 1) {
                                flCover.setVisibility(View.VISIBLE);
                            } else {
                                flCover.setVisibility(View.GONE);
                            }
                            flVip.setVisibility(View.VISIBLE);
                            tvVip.setText("共有" + pdfView.getPageCount() + "页，升级会员查看全部");
                        }
                    }
                })
                .scrollHandle(new DefaultScrollHandle(mContext))
                .spacing(10) // in dp
                .onPageError((page, t) -> {
                })
                .load();
    }

    @Override
    public void loadPdfFailure() {
        Utils.showToast(mContext, "加载失败,请检查你的网络");
        // Switches the state view to its network-error display. It stays visible because onLoad
        // never ran.
        uiStateView.setNetError();
    }


    /**
     * 华为/鸿蒙设备走系统分享，其余设备直接分享到微信
     */
    private void toWetchat() {
        // HarmonyOS and Huawei/Honor devices take the system chooser path. All other devices go to
        // the explicit share intent below.
        if (isHarmonyOs() || isHuaweiFamilyDevice()) {
            // The path must match where the presenter saved the download; only this branch checks
            // that the file exists.
            File pdfFile = new File(FileUpgradeUtils.getHomePath() + "/pdf/" + fileName);
            if (!pdfFile.exists()) {
                Toast.show(this, "文件不存在");
                return;
            }

            int sdkInt = Build.VERSION.SDK_INT;
            Uri uri = null;
            if (sdkInt >= 24) {
                uri = FileProvider.getUriForFile(getApplicationContext(), "com.alrelio.english.fileprovider", pdfFile);
            } else {
                uri = Uri.fromFile(pdfFile);
            }
            openSystemSharePdf(uri, pdfFile, sdkInt);
            return;
        }

        // Without the app installed, the user only gets a toast.
        if (Utils.checkAPPIsInstall(this, "com.tencent.mm")) {
            File pdfFile = new File(FileUpgradeUtils.getHomePath() + "/pdf/" + fileName);
            int sdkInt = Build.VERSION.SDK_INT;
            Uri uri = null;
            if (sdkInt >= 24) {
                uri = FileProvider.getUriForFile(getApplicationContext(), "com.alrelio.english.fileprovider", pdfFile);
            } else {
                uri = Uri.fromFile(pdfFile);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(FileUpgradeUtils.getMimeType(pdfFile.getAbsolutePath()));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.tencent.mm");
            // The explicit component targets that app's share screen directly, with no chooser.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            PackageManager pm = PackManagerUtils.getPackManager(this);
            // Checking resolveActivity avoids an ActivityNotFoundException when that component is
            // absent or the package manager is unavailable.
            if (pm != null && intent.resolveActivity(pm) != null) {
                startActivity(intent);
            } else {
                Toast.show(mContext, "您没有安装微信应用");
            }
        } else {
            Toast.show(this, "您没有安装微信应用");
        }
    }

    /**
     * 使用系统分享面板分享 PDF 文件。
     */
    private void openSystemSharePdf(Uri uri, File pdfFile, int sdkInt) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(FileUpgradeUtils.getMimeType(pdfFile.getAbsolutePath()));
        // The title falls back to "document.pdf" only when the file name is empty.
        intent.putExtra(Intent.EXTRA_TITLE, pdfFile != null && !TextUtils.isEmpty(pdfFile.getName()) ? pdfFile.getName() : "document.pdf");
        if (sdkInt >= 24) {
            // The read grant lets the receiving app open the content URI; older versions use a
            // plain file URI that needs no grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * 优先通过反射识别 HarmonyOS，否则根据系统版本信息与华为/荣耀设备判断。
     */
    private static boolean isHarmonyOs() {
        try {
            // The class is looked up by reflection because it is absent on most devices. Any
            // Throwable, such as ClassNotFoundException, drops through to the fallback check.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(null);
            if (osBrand != null && osBrand.toString().toLowerCase().contains("harmony")) {
                return true;
            }
        } catch (Throwable ignore) {
            // 反射失败时忽略，改用系统版本信息判断
        }

        String display = lower(Build.DISPLAY);
        String incremental = lower(Build.VERSION.INCREMENTAL);
        // The fallback needs "harmony" in the display or incremental build string and also a
        // Huawei or Honor manufacturer or brand.
        return (display.contains("harmony") || incremental.contains("harmony")) && isHuaweiFamilyDevice();
    }

    private static boolean isHuaweiFamilyDevice() {
        // The substring match ignores case. For example, a brand of "HONOR" lowercases to "honor"
        // and matches.
        return lower(Build.MANUFACTURER).contains("huawei")
                || lower(Build.MANUFACTURER).contains("honor")
                || lower(Build.BRAND).contains("huawei")
                || lower(Build.BRAND).contains("honor");
    }

    private static String lower(String value) {
        // Mapping null to "" makes contains return false instead of throwing.
        return value == null ? "" : value.toLowerCase();
    }
}
