/*
 * Shows one course's five stages, drawing each stage's lock state and up to three score balls, and
 * sends taps to the stage challenge, to login, or to a 50-coin unlock purchase. initView reads the
 * course number from the intent and registers with EventBus. Each onResume reloads the stages with
 * init and then recomputes courseUnLocked with update, so the balls drawn in init use the unlock
 * flag left by the previous update. VIP users, and courses listed in the semicolon-separated
 * activated modules, get every stage; otherwise only the first three are open. A login success
 * event reruns update, and onDestroy unregisters from EventBus.
 */
package com.alrelio.english.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alrelio.english.R;
import com.alrelio.english.activity.profile.RechargeActivity;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.Course;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.bean.Stage;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.msg.LoginSuccessEvent;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.databinding.ActivityChapterBinding;
import com.alrelio.english.handler.StageEvent;
import com.alrelio.english.model.CourseModel;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.StageModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.view.RemindDialog;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ChapterActivity extends BaseActivity<ActivityChapterBinding> implements EasyPermissions.PermissionCallbacks {

    /**
     * Captured activity reference, used for the success toast inside the purchase callback lambda.
     */
    private Context context = this;

    /**
     * Loaded once from CourseModel by courseNum; its id selects the stages in init and its title
     * feeds the header and analytics.
     */
    private Course course;

    private String courseTitle;
    /**
     * Matched exactly against each activated-module entry in update and appended to that list on
     * purchase.
     */
    private String courseNum;
    /**
     * False after initView; after that it is only ever set to true, by update (VIP or module
     * match) or by a successful purchase. Both setBall and the stage click handlers read it.
     */
    private boolean courseUnLocked;

    /**
     * Set to true by setBall the first time it draws a reached stage whose score is zero or less.
     */
    private boolean isContinue = false;

    /**
     * Replaced on every onResume; the whole list is also handed to ChallengeActivity.
     */
    private List<Stage> stages;

    /**
     * Runs on the main thread because update changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(LoginSuccessEvent event) {
        update();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter;
    }

    @Override
    public void initView(Bundle bundle) {
        // Needed for onEventTouched to receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        courseNum = getIntent().getStringExtra("courseNum");
        // Dereferenced on the next line, so a null course for this number throws a
        // NullPointerException.
        course = CourseModel.getCourse(this, courseNum);
        courseTitle = course.getTitle();
        getBinding().chapterTitleTv.setText(courseTitle);
        // Starts locked; update in onResume decides the real value.
        courseUnLocked = false;
        getBinding().chapterVipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CouponUtils.toVip("chapter",ChapterActivity.this);
            }
        });

        getBinding().chapterCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs before update, so on the first resume setBall still sees the false set above.
        init();
        update();
    }

    private void update(){
        // VIP hides the upsell banner and unlocks every stage without checking modules.
        if (AppStateManager.getInstance().isVip()){
            courseUnLocked = true;
            getBinding().chapterVipRl.setVisibility(View.GONE);

        }else{
            getBinding().chapterVipRl.setVisibility(View.VISIBLE);
            // A semicolon-separated list of unlocked course numbers, for example "2;5"; with
            // courseNum "5" the loop finds a match and unlocks.
            String activedModules = AppStateManager.getInstance().getActivedmodules();

            if (activedModules != ""){
                String[] modulesArray = activedModules.split(";");
                for (String module : modulesArray) {
                    // This is an exact string match, so an entry "15" does not unlock course "5".
                    if (modulesArray.length != 0 && module.equals(courseNum)) {
                        courseUnLocked = true;
                    }
                }

            }

        }

    }

    private void init(){
        // The list must hold at least five stages, because stages.get(i) throws
        // IndexOutOfBoundsException for a missing index.
        stages = StageModel.getInstance(this).getStages(course.getCourse_id());
        // The loop index i is zero-based, while the view helpers take the one-based number i+1.
        for (int i = 0; i < 5; i++) {
            final int stageIndex = i;
            Stage stage = stages.get(i);
            final boolean status = stage.getUnlocked();
            setRelatedStagePic(i+1, status);
            // Draws using courseUnLocked as it stands now, which update may change later in the
            // same onResume.
            setBall(i+1, stage.getUnlocked(), stage.getStar());
            // Each handler captures its own stage and index. It re-reads courseUnLocked when
            // tapped, so a purchase takes effect on taps right away.
            getStage(i+1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A logged-out user is sent to login whatever the stage's state.
                    if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        if(courseUnLocked){
                            if (stage.getUnlocked()) {
                                goToStage(stage, stageIndex, stages);
                            } else {
                                // Toast telling the user to clear the previous stage first.
                                Toast.showToastCustomize(ChapterActivity.this, "上一关通关后才能学习本关内容");
                            }
                        }else{
                            // On a locked course, zero-based indexes 0–2 (the first three stages)
                            // stay playable; tapping stage 4 or 5 always opens the purchase
                            // dialog, even if that stage is unlocked.
                            if (stageIndex < 3) {
                                if (stage.getUnlocked()) {
                                    goToStage(stage, stageIndex, stages);
                                } else {
                                    Toast.showToastCustomize(ChapterActivity.this, "上一关通关后才能学习本关内容");
                                }
                            } else {
                                purchase();
                            }

                        }
                    } else {
                        ProfileModel.getInstance().toLogin(ChapterActivity.this);
                    }
                }
            });
        }
        // Logs a chapter view each time init runs, so once per resume.
        EventUtils.onEvent(this, "choicequestion_chapter_click", courseTitle);
    }

    /**
     * Logs the course and stage title, then opens ChallengeActivity with the stage id, the
     * one-based stage number and the full stage list. The list cast to Serializable needs the
     * runtime list and Stage to be serializable.
     */
    private void goToStage(Stage stage, int i, List<Stage> stages) {
        EventUtils.onEvent(this, "choicequestion_section_click", courseTitle + "->" + stages.get(i).getStage_title());
        Intent intent = new Intent(this, ChallengeActivity.class);
        intent.putExtra("stageId", stage.getStage_id());
        intent.putExtra("stageIndex", i + 1);
        intent.putExtra("stages", (Serializable) stages);
        startActivity(intent);
    }

    /**
     * stageIndex is one-based. The score hides balls starting from ball1: 3 or more shows all
     * three, 2 shows ball2 and ball3, 1 shows only ball3, and 0 or less shows none. A stage not
     * yet reached shows none.
     */
    public void setBall(int stageIndex, boolean status, int score){
        ImageView ball1 = getRelatedBall1(stageIndex);
        ImageView ball2 = getRelatedBall2(stageIndex);
        ImageView ball3 = getRelatedBall3(stageIndex);

        // An unlocked course draws balls for all five stages by the rules above.
        if(courseUnLocked){
            if (status) {
                ball1.setVisibility(View.VISIBLE);
                ball2.setVisibility(View.VISIBLE);
                ball3.setVisibility(View.VISIBLE);

                if(score > 2){
                    ball1.setVisibility(View.VISIBLE);
                    ball2.setVisibility(View.VISIBLE);
                    ball3.setVisibility(View.VISIBLE);
                }else if(score > 1){
                    ball1.setVisibility(View.GONE);
                    ball2.setVisibility(View.VISIBLE);
                    ball3.setVisibility(View.VISIBLE);
                }else if(score > 0){
                    ball1.setVisibility(View.GONE);
                    ball2.setVisibility(View.GONE);
                    ball3.setVisibility(View.VISIBLE);
                }else{
                    ball1.setVisibility(View.GONE);
                    ball2.setVisibility(View.GONE);
                    ball3.setVisibility(View.GONE);
                    if(!isContinue){
                        isContinue = true;
                    }
                }
            } else {
                ball1.setVisibility(View.GONE);
                ball2.setVisibility(View.GONE);
                ball3.setVisibility(View.GONE);
            }
        }else{
            // One-based stageIndex < 4 means stages 1–3, matching the zero-based stageIndex < 3
            // rule in the click handler; stages 4 and 5 never show balls on a locked course.
            if(stageIndex < 4) {
                if (status) {
                    ball1.setVisibility(View.VISIBLE);
                    ball2.setVisibility(View.VISIBLE);
                    ball3.setVisibility(View.VISIBLE);

                    if(score > 2){
                        ball1.setVisibility(View.VISIBLE);
                        ball2.setVisibility(View.VISIBLE);
                        ball3.setVisibility(View.VISIBLE);
                    }else if(score > 1){
                        ball1.setVisibility(View.GONE);
                        ball2.setVisibility(View.VISIBLE);
                        ball3.setVisibility(View.VISIBLE);
                    }else if(score > 0){
                        ball1.setVisibility(View.GONE);
                        ball2.setVisibility(View.GONE);
                        ball3.setVisibility(View.VISIBLE);
                    }else{
                        ball1.setVisibility(View.GONE);
                        ball2.setVisibility(View.GONE);
                        ball3.setVisibility(View.GONE);
                        if(!isContinue){
                            isContinue = true;
                        }
                    }

                } else {
                    ball1.setVisibility(View.GONE);
                    ball2.setVisibility(View.GONE);
                    ball3.setVisibility(View.GONE);
                }
            }else{
                ball1.setVisibility(View.GONE);
                ball2.setVisibility(View.GONE);
                ball3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A reached stage hides its lock icon and uses the dark title colour; an unreached one shows
     * the lock and a grey title.
     */
    public void setRelatedStagePic(int stageIndex, boolean status){
        switch(stageIndex){
            case 1:
                if (status) {
                    getBinding().chapterItem1LockIv.setVisibility(View.GONE);
                    getBinding().chapterItem1Title.setTextColor(getResources().getColor(R.color.black31));
                } else {
                    getBinding().chapterItem1LockIv.setVisibility(View.VISIBLE);
                    getBinding().chapterItem1Title.setTextColor(getResources().getColor(R.color.greyD9));
                }
                break;
            case 2:
                if (status) {
                    getBinding().chapterItem2LockIv.setVisibility(View.GONE);
                    getBinding().chapterItem2Title.setTextColor(getResources().getColor(R.color.black31));
                } else {
                    getBinding().chapterItem2LockIv.setVisibility(View.VISIBLE);
                    getBinding().chapterItem2Title.setTextColor(getResources().getColor(R.color.greyD9));
                }
                break;
            case 3:
                if (status) {
                    getBinding().chapterItem3LockIv.setVisibility(View.GONE);
                    getBinding().chapterItem3Title.setTextColor(getResources().getColor(R.color.black31));
                } else {
                    getBinding().chapterItem3LockIv.setVisibility(View.VISIBLE);
                    getBinding().chapterItem3Title.setTextColor(getResources().getColor(R.color.greyD9));
                }
                break;
            case 4:
                if (status) {
                    getBinding().chapterItem4LockIv.setVisibility(View.GONE);
                    getBinding().chapterItem4Title.setTextColor(getResources().getColor(R.color.black31));
                } else {
                    getBinding().chapterItem4LockIv.setVisibility(View.VISIBLE);
                    getBinding().chapterItem4Title.setTextColor(getResources().getColor(R.color.greyD9));
                }
                break;
            case 5:
                if (status) {
                    getBinding().chapterItem5LockIv.setVisibility(View.GONE);
                    getBinding().chapterItem5Title.setTextColor(getResources().getColor(R.color.black31));
                } else {
                    getBinding().chapterItem5LockIv.setVisibility(View.VISIBLE);
                    getBinding().chapterItem5Title.setTextColor(getResources().getColor(R.color.greyD9));
                }
                break;
            // Numbers outside 1–5 fall back to stage 1's views.
            default:
                if (status) {
                    getBinding().chapterItem1LockIv.setVisibility(View.GONE);
                    getBinding().chapterItem1Title.setTextColor(getResources().getColor(R.color.black31));
                } else {
                    getBinding().chapterItem1LockIv.setVisibility(View.VISIBLE);
                    getBinding().chapterItem1Title.setTextColor(getResources().getColor(R.color.greyD9));
                }
                break;
        }
    }

    /**
     * Each of these lookups maps stage numbers 1–5 to that stage's views and falls back to stage 1
     * for any other number.
     */
    public ImageView getRelatedBall1(int stageIndex){
        switch(stageIndex){

            case 1:
                return getBinding().chapterItem1ScoreIv1;
            case 2:
                return getBinding().chapterItem2ScoreIv1;
            case 3:
                return getBinding().chapterItem3ScoreIv1;
            case 4:
                return getBinding().chapterItem4ScoreIv1;
            case 5:
                return getBinding().chapterItem5ScoreIv1;
            default:
                return getBinding().chapterItem1ScoreIv1;
        }
    }

    public ImageView getRelatedBall2(int stageIndex){
        switch(stageIndex){
            case 1:
                return getBinding().chapterItem1ScoreIv2;
            case 2:
                return getBinding().chapterItem2ScoreIv2;
            case 3:
                return getBinding().chapterItem3ScoreIv2;
            case 4:
                return getBinding().chapterItem4ScoreIv2;
            case 5:
                return getBinding().chapterItem5ScoreIv2;
            default:
                return getBinding().chapterItem1ScoreIv2;
        }
    }

    public ImageView getRelatedBall3(int stageIndex){
        switch(stageIndex){

            case 1:
                return getBinding().chapterItem1ScoreIv3;
            case 2:
                return getBinding().chapterItem2ScoreIv3;
            case 3:
                return getBinding().chapterItem3ScoreIv3;
            case 4:
                return getBinding().chapterItem4ScoreIv3;
            case 5:
                return getBinding().chapterItem5ScoreIv3;
            default:
                return getBinding().chapterItem1ScoreIv3;
        }
    }


    /**
     * Returns the tappable container that init attaches each stage's click handler to.
     */
    public RelativeLayout getStage(int stageIndex) {
        switch (stageIndex) {

            case 1:
                return getBinding().chapterItem1Rl;
            case 2:
                return getBinding().chapterItem2Rl;
            case 3:
                return getBinding().chapterItem3Rl;
            case 4:
                return getBinding().chapterItem4Rl;
            case 5:
                return getBinding().chapterItem5Rl;
            default:
                return getBinding().chapterItem1Rl;
        }
    }


    /**
     * Unlocks this course for 50 coins. It needs a logged-in user object, and it offers recharge
     * when the balance is below 50.
     */
    public void purchase() {
        LocalUser user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        if (user != null){
            // The threshold equals the amount deducted on success, so a balance of exactly 50 may
            // buy and leaves 0.
            if (user.getPoint() >= 50) {
                new RemindDialog(this).setMainTitle("花费50学币解锁关卡")
                        .setSubTitle("目前剩余："+user.getPoint()+"学币")
                        .setLeftButtonText("取消")
                        .setRightButtonText("确定")
                        .setOnBtnClickListener(new RemindDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick(RemindDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(RemindDialog dialog) {
                                // Fetches the user again when the button is clicked, rather than
                                // reusing the object read when the dialog opened.
                                LocalUser user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                                String activedModules = user.getActivedModules();

                                //本地购买
                                user.setActivedModules(StringUtils.isBlank(activedModules)? courseNum : activedModules+ ";" + courseNum);

                                // Only result code 0 copies the new module list into
                                // AppStateManager, deducts the points and saves the user; other
                                // codes do none of these steps.
                                UserModel.getInstance().purchase(courseNum,50,code -> {
                                    if (code == 0){
                                        AppStateManager.getInstance().setActivedmodules(user.getActivedModules());
                                        // For example, a balance of 120 becomes 70.
                                        user.setPoint(user.getPoint() - 50);
                                        AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().getLoginStatus().isStatus(), user);
                                        Toast.showToastCustomize(context,"解锁成功");
                                        // Notifies other EventBus subscribers that stages were
                                        // unlocked.
                                        EventBus.getDefault().post(new StageEvent(111));
                                        // Taps use the new flag at once, but the balls stay as
                                        // drawn until init runs again on the next onResume.
                                        courseUnLocked = true;
                                    }

                                });


                                // Closes the dialog right away, without waiting for the purchase
                                // callback.
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                new RemindDialog(this).setMainTitle("关卡解锁失败")
                        .setSubTitle("学币不足，去充值吧")
                        .setLeftButtonText("取消")
                        .setRightButtonText("确定")
                        .setOnBtnClickListener(new RemindDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick(RemindDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(RemindDialog dialog) {
                                // The confirm button of the insufficient-coins dialog opens the
                                // recharge screen.
                                Intent intent = new Intent(ChapterActivity.this, RechargeActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
        else{
            // A null login user shows an error toast instead of a dialog.
            Toast.showToastCustomize(this, "网络出错了～");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 3 leads to a login attempt if the user is still logged out.
        if (requestCode == 3 && !AppStateManager.getInstance().getLoginStatus().isStatus()) {
            ProfileModel.getInstance().login(this);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If any permission is permanently denied, the app settings dialog is shown instead of
        // attempting login.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else if (requestCode == 3 && !AppStateManager.getInstance().getLoginStatus().isStatus()) {
            // For request code 3, a logged-out user still gets a login attempt when the
            // permissions were denied without "don't ask again".
            ProfileModel.getInstance().login(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
