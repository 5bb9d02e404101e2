/*
 * Lets the user pick one of three junior grades. Check icons mark the chosen row, and they are
 * driven by the grade string AppStateManager reports. Tapping a row that is not checked calls
 * modifyStatus with 1, 2 or 3. For a logged-in user it sends the new value through ProfileModel
 * and updates both the stored grade and the cached login user. For a guest only the local grade
 * changes. Each change ends by redrawing the check icons from AppStateManager.
 */
package com.alrelio.english.activity.login;

import android.os.Bundle;
import android.view.View;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivityGradeBinding;
import com.alrelio.english.model.ProfileModel;

/**
 * Activity - 年级选择
 */
public class GradeActivity extends BaseActivity<ActivityGradeBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initGrade();

        getBinding().gradeJuniors1Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's visibility doubles as the selected state, so tapping the row that is
                // already checked sends nothing.
                if (getBinding().gradeJuniors1Iv.getVisibility() == View.GONE) {//当前处于未选中状态
                    //将当前年级修改为初一
                    modifyStatus(1);
                }
            }
        });

        getBinding().gradeJuniors2Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBinding().gradeJuniors2Iv.getVisibility() == View.GONE) {//当前处于未选中状态
                    //将当前年级修改为初二
                    modifyStatus(2);
                }
            }
        });

        getBinding().gradeJuniors3Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBinding().gradeJuniors3Iv.getVisibility() == View.GONE) {//当前处于未选中状态
                    //将当前年级修改为初三
                    modifyStatus(3);
                }
            }
        });

        getBinding().gradeCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化已默认选择的年级
     */
    private void initGrade() {
        // Only these three strings are handled; any other grade value leaves the icons as the
        // layout set them.
        switch (AppStateManager.getInstance().getGrade()) {
            case "初一":
                getBinding().gradeJuniors1Iv.setVisibility(View.VISIBLE);
                getBinding().gradeJuniors2Iv.setVisibility(View.GONE);
                getBinding().gradeJuniors3Iv.setVisibility(View.GONE);
                break;

            case "初二":
                getBinding().gradeJuniors1Iv.setVisibility(View.GONE);
                getBinding().gradeJuniors2Iv.setVisibility(View.VISIBLE);
                getBinding().gradeJuniors3Iv.setVisibility(View.GONE);

                break;
            case "初三":
                getBinding().gradeJuniors1Iv.setVisibility(View.GONE);
                getBinding().gradeJuniors2Iv.setVisibility(View.GONE);
                getBinding().gradeJuniors3Iv.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * 修改年级状态
     *
     * @param mStatus 年级状态(1=初一，2=初二，3=初三)
     */
    private void modifyStatus(int mStatus) {
        // A guest skips the server update and only changes the locally stored grade.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            // When the user's current status is above 10, the new value is offset by 40. For
            // example, picking the second grade sends and stores 42 instead of 2.
            if (AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() > 10) {
                ProfileModel.getInstance().modifyStatus(mStatus + 40);
                AppStateManager.getInstance().setGrade(mStatus + 40);
                LocalUser localUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                localUser.setStatus(mStatus + 40);
                // The same LocalUser object, with its status changed, is saved back so the cached
                // login state matches the server.
                AppStateManager.getInstance().setLoginStatus(true, localUser);
            } else {
                ProfileModel.getInstance().modifyStatus(mStatus);
                AppStateManager.getInstance().setGrade(mStatus);
                LocalUser localUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                localUser.setStatus(mStatus);
                AppStateManager.getInstance().setLoginStatus(true, localUser);
            }
        } else {
            AppStateManager.getInstance().setGrade(mStatus);
        }
        // Redraws from AppStateManager instead of from mStatus, so the check mark shows the grade
        // that was actually stored.
        initGrade();
    }
}
