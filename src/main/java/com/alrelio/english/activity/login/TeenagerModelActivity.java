package com.alrelio.english.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivityTeenagerModelBinding;
import com.alrelio.english.utils.Toast;

/**
 * Activity - 青少年模式 (account screen row). Shows whether teenager mode is on. Turning it on is
 * local; turning it off goes through TeenagerModelCloseActivity, which asks for the password.
 */
public class TeenagerModelActivity extends BaseActivity<ActivityTeenagerModelBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_model;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppStateManager.getInstance().getTeenagerModel()) {
                    startActivity(new Intent(TeenagerModelActivity.this, TeenagerModelCloseActivity.class));
                } else {
                    AppStateManager.getInstance().setTeenagerModel(true);
                    Toast.showToastCustomize(TeenagerModelActivity.this, "青少年模式已开启");
                    updateStatus();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a mode closed in TeenagerModelCloseActivity shows here.
        updateStatus();
    }

    private void updateStatus() {
        if (AppStateManager.getInstance().getTeenagerModel()) {
            getBinding().tvStatus.setText("青少年模式已开启");
            getBinding().btnSwitch.setText("关闭青少年模式");
        } else {
            getBinding().tvStatus.setText("青少年模式未开启");
            getBinding().btnSwitch.setText("开启青少年模式");
        }
    }
}
