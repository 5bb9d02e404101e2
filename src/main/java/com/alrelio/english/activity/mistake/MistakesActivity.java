/*
 * Lists the user's saved mistakes, lets them start a review of all of them, and can show a button
 * that promotes a separate app. The promotion banner is parsed from an online parameter before the
 * views are set up. Each onResume rebuilds the list from MistakeModel and builds a MultiOption for
 * every mistake number. The start button hands that option list to ReviewActivity at index 0.
 */
package com.alrelio.english.activity.mistake;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.study.BaseActivity;
import com.alrelio.english.adapter.MistakeAdapter;
import com.alrelio.english.bean.Banner;
import com.alrelio.english.bean.Mistake;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.decoration.ItemDecoration;
import com.alrelio.english.model.ChallengeModel;
import com.alrelio.english.model.MistakeModel;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.DownApkDialog;
import com.alrelio.english.view.UpdateErrorBookDialog;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MistakesActivity extends BaseActivity {

    private RelativeLayout emptyView;
    private RecyclerView mistakeList;
    /**
     * Built in updateContent in the same order as the mistakes list, so index i of options belongs
     * to mistake i.
     */
    private List<MultiOption> options;
    private Button startBtn;
    private MistakeAdapter adapter;
    /**
     * Stays null unless the online parameter is well formed and switched on; null hides the extra
     * button.
     */
    private Banner banner;
    private Button erroBookBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mistakes);
        // Must run before initView, which reads banner to show or hide the extra button.
        setBannerData();
        initView();
    }

    public void initView() {
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        emptyView = findViewById(R.id.mistake_empty_sign);
        mistakeList = findViewById(R.id.mistake_list);
        mistakeList.addItemDecoration(new ItemDecoration(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mistakeList.setLayoutManager(layoutManager);
        startBtn = findViewById(R.id.mistake_start_btn);
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MistakesActivity.this, ReviewActivity.class);
                intent.putExtra("position", 0);
                // Sent as a Serializable extra, so the list and its elements must be serializable
                // for the review screen to receive them.
                intent.putExtra("options", (Serializable) options);
                startActivity(intent);
            }
        });
        erroBookBtn = findViewById(R.id.error_book_btn);
        if (banner == null) {
            erroBookBtn.setVisibility(View.GONE);
        } else {
            erroBookBtn.setVisibility(View.VISIBLE);
        }
        erroBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the promoted app is already installed it is opened directly and the dialog is
                // skipped.
                if (BannerUtils.isInstallSameApp(MistakesActivity.this, "com.kaoba.errorbook")) {
                    JumpToOtherAppUtils.toOtherApp(MistakesActivity.this, "com.kaoba.errorbook");
                } else {
                    if (banner != null) {
                        UpdateErrorBookDialog errorBookDialog = new UpdateErrorBookDialog(MistakesActivity.this);
                        errorBookDialog.setOnBtnClickListener(new UpdateErrorBookDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick(UpdateErrorBookDialog updateErrorBookDialog) {
                                String channelName = Utils.getAppMetaData(MistakesActivity.this, "UMENG_CHANNEL");
                                // The configured channel field is matched with contains, so one
                                // string can name several channels. A match downloads the package
                                // from the banner URL, and any other channel goes through
                                // onAdClick.
                                if (banner.getChannelName().contains(channelName)) {  //本渠道直接下载安装包
                                    new DownApkDialog(MistakesActivity.this).setDownUrl(banner.getOssUrl()).setApkName("errorBook").show();
                                    updateErrorBookDialog.dismiss();
                                } else {  //其他渠道跳转应用或下载
                                    onAdClick(banner.getPackageName());
                                    updateErrorBookDialog.dismiss();
                                }
                            }
                        }).setTitle(banner.getTitle()).setImage(banner.getIcon()).show();
                    }
                }
            }
        });

        ImageView back = findViewById(R.id.mistake_close_btn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateContent();
    }

    private void setBannerData() {
        // Expects six ';'-separated fields: a switch, icon, title, download URL, channel names and
        // package name, e.g. "on;i;t;u;c;p". With the empty default, split yields one element, so
        // the length check fails and banner stays null.
        String app = OnlineParamUtil.getString("notebook_download_btn", "");
        String[] appArray = app.split(";");
        if (appArray.length == 6 && "on".equals(appArray[0])) {
            banner = new Banner();
            banner.setIcon(appArray[1]);
            banner.setTitle(appArray[2]);
            banner.setOssUrl(appArray[3]);
            banner.setChannelName(appArray[4]);
            banner.setPackageName(appArray[5]);
        }
    }

    /**
     * Opens the app for this package if it is installed, otherwise sends the user to download it.
     */
    public void onAdClick(String packageName) {
        if (Utils.checkAPPIsInstall(this, packageName)) {
            JumpToOtherAppUtils.toOtherApp(this, packageName);
        } else {
            Utils.goDownload(this, packageName);
        }
    }

    /**
     * Called from onResume, so the list is re-read each time the screen returns to the foreground,
     * and options and the adapter are rebuilt from scratch rather than updated.
     */
    public void updateContent() {
        List<Mistake> mistakes = MistakeModel.getMistakes(this);
        if (mistakes.size() > 0) {
            emptyView.setVisibility(View.GONE);
            mistakeList.setVisibility(View.VISIBLE);
            startBtn.setVisibility(View.VISIBLE);
            options = new ArrayList<>();
            for (int i = 0; i < mistakes.size(); i++) {
                String number = mistakes.get(i).getNumber();
                MultiOption option = ChallengeModel.getOption(this, number);
                options.add(option);
            }
            adapter = new MistakeAdapter(this, mistakes, options);
            mistakeList.setAdapter(adapter);
        } else {
            // With no mistakes the start button is hidden, so a review cannot be started from an
            // empty list; options keeps whatever it held before.
            emptyView.setVisibility(View.VISIBLE);
            mistakeList.setVisibility(View.GONE);
            startBtn.setVisibility(View.GONE);
        }
    }

}
