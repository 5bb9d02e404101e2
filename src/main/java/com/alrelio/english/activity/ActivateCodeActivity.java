/*
 * Shows the screen after a code is activated: a title and description taken from the launching
 * intent, and a four-column grid of subject icons marked as activated or not. initView reads the
 * extras, fills the text, wires the buttons and sets each icon's state. Only then does it build
 * the grid, so the adapter starts from the updated beans. Tapping a subject that has a package
 * name opens that app if it is installed; otherwise it goes to the app's download.
 */
package com.alrelio.english.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alrelio.english.R;
import com.alrelio.english.adapter.ActivateCodeAdapter;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.ActivateCodeIconBean;
import com.alrelio.english.databinding.ActivityActivateCodeBinding;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * 激活码页面
 */
public class ActivateCodeActivity extends BaseActivity<ActivityActivateCodeBinding> {
    private String activatedTitle;
    private String description;
    /**
     * Arrays.asList fixes the list's size, but its beans stay mutable, which updateActivatedStatus
     * relies on. The English entry is built without a package name argument, and the click handler
     * ignores beans whose package name is null or empty.
     */
    List<ActivateCodeIconBean> appIconList = Arrays.asList(
            new ActivateCodeIconBean("英语", R.mipmap.vipcode_pic_english),
            new ActivateCodeIconBean("数学", R.mipmap.vipcode_pic_math, "com.alrelio.mathsplus"),
            new ActivateCodeIconBean("语文", R.mipmap.vipcode_pic_chinese, "com.kaoba.yuwen"),
            new ActivateCodeIconBean("物理", R.mipmap.vipcode_pic_physics, "com.kaoba.midphysics"),
            new ActivateCodeIconBean("化学", R.mipmap.vipcode_pic_chemistry, "com.kaoba.midchemistry"),
            new ActivateCodeIconBean("地理", R.mipmap.vipcode_pic_geo, "com.kaoba.midgeography"),
            new ActivateCodeIconBean("生物", R.mipmap.vipcode_pic_biology, "com.kaoba.midbiology"),
            new ActivateCodeIconBean("历史", R.mipmap.vipcode_pic_history, "com.kaoba.midhistory"),
            new ActivateCodeIconBean("政治", R.mipmap.vipcode_pic_politic, "com.kaoba.midpolitics")
    );

    @Override
    public void initView(Bundle savedInstanceState) {
        // Either extra may be absent. In that case refreshView keeps the layout's text, and
        // updateActivatedStatus leaves the beans unchanged.
        activatedTitle = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        refreshView();
        initEvent();
        updateActivatedStatus();
        initRecyclerView();
    }

    private void refreshView() {
        if (activatedTitle != null) {
            getBinding().activateTitle.setText(String.format("成功激活%s", activatedTitle));
        }
        if (description != null) {
            getBinding().tvTipsContents.setText(description);
        }
    }

    /**
     * 根据传入的activatedTitle更新各科图标的激活状态：
     * 若title包含“全科体验会员”或“全科会员”，所有app都改为已激活状态；
     * 否则只有名称包含在title中的科目改为激活状态，其他的改为未激活状态
     */
    private void updateActivatedStatus() {
        if (activatedTitle == null) {
            return;
        }
        if (activatedTitle.contains("全科体验会员") || activatedTitle.contains("全科会员")) {
            for (ActivateCodeIconBean bean : appIconList) {
                bean.setActivated(true);
            }
        } else {
            for (ActivateCodeIconBean bean : appIconList) {
                // Matching is by substring. For a title of 数学物理会员, the math and physics beans
                // become activated and the other seven are set to not activated, which clears any
                // earlier state.
                if (activatedTitle.contains(bean.getAppName())) {
                    bean.setActivated(true);
                } else {
                    bean.setActivated(false);
                }
            }
        }
    }

    private void initRecyclerView() {
        ActivateCodeAdapter adapter = new ActivateCodeAdapter(appIconList, this);
        getBinding().iconRecyclerView.setAdapter(adapter);
        // Four columns, so the nine subjects fill two full rows and put one more in a third.
        getBinding().iconRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.setOnItemClick(new ActivateCodeAdapter.OnItemClick() {
            @Override
            public void click(ActivateCodeIconBean bean) {
                // Stops before any install check when there is no bean or its package name is null
                // or empty.
                if (bean == null || bean.getPackageName() == null || bean.getPackageName().isEmpty()) {
                    return;
                }
                // BannerUtils is checked first. When it reports no, onAdClick runs a second check
                // through Utils.checkAPPIsInstall before choosing between opening the app and
                // calling Utils.goDownload.
                if (BannerUtils.isInstallSameApp(ActivateCodeActivity.this, bean.getPackageName())) {
                    JumpToOtherAppUtils.toOtherApp(ActivateCodeActivity.this, bean.getPackageName());
                } else {
                    onAdClick(bean.getPackageName());
                }
            }
        });
    }

    public void onAdClick(String pkName) {
        if (Utils.checkAPPIsInstall(this, pkName)) {
            JumpToOtherAppUtils.toOtherApp(this, pkName);
        } else {
            Utils.goDownload(this, pkName);
        }
    }

    /**
     * Both the close icon and the complete button just finish the activity, with no result set.
     */
    private void initEvent() {
        getBinding().userinfoCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_activate_code;
    }
}
