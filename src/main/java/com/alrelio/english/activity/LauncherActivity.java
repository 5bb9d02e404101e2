/*
 * Startup screen that first verifies the app signature, then imports bundled JSON question data
 * into the database once, styles the status bar, routes to WelcomeActivity or
 * PermissionSpecificationActivity, and finishes. If verification fails, it returns early and ends
 * the process after a delay.
 */
package com.alrelio.english.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;

import androidx.appcompat.app.AppCompatActivity;

import com.alrelio.english.R;
import com.alrelio.english.common.utils.SignatureVerifier;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.utils.StatusBarUtils;
import com.garneno.brushquestionhelper.category.open.JsonToDataBaseUtils;

/**
 * Description:启动页
 */
public class LauncherActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_layout);
        /**
         * 进来先校验签名信息
         */
        if(!SignatureVerifier.verify(getApplicationContext())) {
            // Returning here skips the import and the navigation.
            handleInvalidSignature();
            return;
        }

        // 首次启动时把assets中的json题库数据导入数据库
        if (!AppStateManager.getInstance().getIsJsonToDatabase()){
            JsonToDataBaseUtils.customModuleJsonToDataBase(LauncherActivity.this, "englishModule.json");
            JsonToDataBaseUtils.customQuestionTypeJsonToDataBase(LauncherActivity.this, "englishQuestionType.json");
            // The flag is set only after both imports return, so if either import throws, the
            // import runs again on the next launch.
            AppStateManager.getInstance().setIsJsonToDatabase();
        }

        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);


        // 跳转的代码
        if (AppStateManager.getInstance().showAuth()){
            // showAuth picks the next screen; both branches finish this activity so Back does not
            // return to it.
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);
            finish();
        }else {
            Intent intent = new Intent(this, PermissionSpecificationActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void handleInvalidSignature() {
        // After 800 ms, finishAffinity closes this task's activities, and then the process is
        // killed and System.exit(1) is called.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
                Process.killProcess(Process.myPid());
                System.exit(1);
            }
        }, 800);
    }
}
