/*
 * Shows the signed-in user's profile screen and wires each row to its action: choosing an area,
 * renaming, changing or setting a password, signing out, deleting the account, and opening the
 * teenager-mode, agreement-recall, complaints and grade screens. While the activity is alive it is
 * registered on the default EventBus, so a chosen area updates its label and any LogLoginOut post
 * closes it. Sign-out and account deletion both update SpUtil and AppStateManager first, then post
 * LogLoginOut, then dismiss the dialog and finish after 300 ms. On every resume it re-runs the
 * server registration check and reloads the displayed user from AppStateManager.
 */
package com.alrelio.english.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.LogLoginOut;
import com.alrelio.english.databinding.ActivityUserinfoBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.syncstudy.activity.ChooseAreaActivity;
import com.alrelio.english.syncstudy.message.ChooseAreaEvent;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.view.ReportComplaintsDialog;
import com.alrelio.english.view.WarnFakerDialog;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity<ActivityUserinfoBinding> {
    /**
     * Request code passed with the nickname screen's startActivityForResult call.
     */
    private static final int USERINFONICKNAME = 10002;

    /**
     * Read once when the activity instance is constructed, so a later phone change in
     * AppStateManager is not seen by this screen until it is recreated.
     */
    private String phone = AppStateManager.getInstance().getPhone();
    /**
     * Refreshed in onResume; stays null when no user is logged in, and the name, avatar and phone
     * views are then left untouched.
     */
    private LocalUser user = null;

    private boolean isShowArea;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(ChooseAreaEvent event) {
        // A blank area is ignored, so the label keeps its previous text.
        if (!StringUtils.isBlank(event.getArea())) {
            getBinding().userinfoAreaTv.setText(event.getArea());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(LogLoginOut event) {
        // Also fires for the events this activity posts itself, because it is still registered at
        // that moment.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before any event this screen needs to receive, and it is matched
        // by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        isShowArea = OnlineParamSwitchUtils.openArea();
        if (isShowArea) {
            // The saved area is shown only when a login user exists and the stored choice is not
            // blank.
            if (AppStateManager.getInstance().getLoginStatus().getLoginUser() !=null
                    && !StringUtils.isBlank(AppStateManager.getInstance().getChooseArea())) {
                getBinding().userinfoAreaTv.setText(AppStateManager.getInstance().getChooseArea());
            } else {
                // A single space is used rather than an empty string in every other case.
                getBinding().userinfoAreaTv.setText(" ");
            }
            getBinding().userinfoItemArea.setVisibility(View.VISIBLE);
        } else {
            getBinding().userinfoItemArea.setVisibility(View.GONE);
        }
        getBinding().userinfoItemArea.setOnClickListener(v -> {
            // When the user is not logged in, the click does nothing, even though the row may be
            // visible.
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                startActivity(new Intent(this, ChooseAreaActivity.class));
            }
        });
        //修改昵称点击
        getBinding().userinfoItemNicknameRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    Intent mIntent = new Intent(getApplicationContext(),
                            SetNicknameActivity.class);
                    mIntent.putExtra("flag", 3);
                    mIntent.putExtra("phone", phone);
                    // The phone passed here is the value captured at construction.
                    startActivityForResult(mIntent, USERINFONICKNAME);
                }
            }
        });
        //退出登录操作
        getBinding().userinfoItemSignoutRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final WarnFakerDialog warnFakerDialog =
                        new WarnFakerDialog(UserInfoActivity.this);
                warnFakerDialog.setMainTitle("需要退出登录？").setSubTitle("退出后将无法进行闯关及观看视频")
                        .setLeftButtonText("取消").setRightButtonText("退出登录").setOnBtnClickListener(new WarnFakerDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick(WarnFakerDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(final WarnFakerDialog dialog) {
                        //改变用户数据源
                        SpUtil.getInstance(UserInfoActivity.this).changeUser();
                        //用户状态修改
                        AppStateManager.getInstance().setSignout();
                        // Local data and login state are switched before the event is posted, so
                        // subscribers already see the signed-out state. Posting from the main
                        // thread to a MAIN-mode subscriber runs it immediately, so this activity's
                        // own LogLoginOut handler calls finish() during the post, before the
                        // delayed runnable below.
                        LogLoginOut logLoginOut = new LogLoginOut(false,true);
                        /*发送EventBus*/
                        EventBus.getDefault().post(logLoginOut);
                        //定时关闭
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The no-argument Handler uses the main looper here, so the
                                // dismiss and finish run on the UI thread 300 ms after the click.
                                dialog.dismiss();
                                finish();
                            }
                        }, 300);
                    }
                }).show();
            }
        });
        getBinding().rlTeenagerModel.setOnClickListener(v -> {
            Intent intent = new Intent(this, TeenagerModelActivity.class);
            startActivity(intent);
        });

        /*撤回 服务协议*/
        getBinding().userinfoRecallAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(this, RecallAgreementActivity.class);
            startActivity(intent);
        });

        /*投诉举报首页入口*/
        boolean isShowComplains = false;
        // The switch value is either exactly "off" (row hidden) or a "#"-separated string with at
        // least three parts, where part 1 selects the case. For example, "on#2#x" splits into
        // ["on","2","x"] and shows the row, as does "on#all#x"; "off#1#x" also shows it; "on#2"
        // has only two parts and leaves it hidden.
        String feedbackActivity = OnlineParamUtil.getString("complaints_location_switch", "off");
        if(!"off".equals(feedbackActivity)){
            String[] split = feedbackActivity.split("#");
            if (split.length >2) {
                // These prefix tests run on the whole string, not on split[0].
                if(feedbackActivity.startsWith("on")){
                    if("2".equals(split[1]) || "all".equals(split[1])){
                        isShowComplains = true;
                    }
                }else if(feedbackActivity.startsWith("off")){
                    if("1".equals(split[1])){
                        isShowComplains = true;
                    }
                }
            }
        }
        if (isShowComplains) {
            getBinding().rlComplains.setVisibility(View.VISIBLE);
        } else {
            getBinding().rlComplains.setVisibility(View.GONE);
        }
        // The click listener is set even when the row is hidden, so it only takes effect if the
        // row becomes visible.
        getBinding().rlComplains.setOnClickListener(v -> {
            new ReportComplaintsDialog(UserInfoActivity.this).show();
        });

        getBinding().userinfoItemUsercancelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final WarnFakerDialog warnFakerDialog = new WarnFakerDialog(UserInfoActivity.this);
                warnFakerDialog.setMainTitle("注销账号将无法登录考霸系列\n其他产品，请谨慎考虑").setSubTitle("注销后账户信息数据无法恢复")
                        .setLeftButtonText("取消").setRightButtonText("确认注销")
                        .setOnBtnClickListener(new WarnFakerDialog.OnBtnClickListener() {
                            @Override
                            public void onLeftClick(WarnFakerDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(final WarnFakerDialog dialog) {
                                // The account is deleted through ProfileModel, and the outcome is
                                // handled in the callback; the dialog stays open until a
                                // successful result.
                                ProfileModel.getInstance().deleteAccount(new ProfileModel.onDeleteAccountListener() {
                                    @Override
                                    public void onCompleted(String successStatus) {
                                        // Only the status "0" counts as success. Unlike sign-out,
                                        // which calls changeUser, this path clears all SpUtil
                                        // data.
                                        if ("0".equals(successStatus)) {
                                            Toast.showToastCustomize(UserInfoActivity.this, "注销账户成功，感谢您的使用");
                                            //删除用户内本地数据
                                            SpUtil.getInstance(UserInfoActivity.this).clearData();
                                            //修改用户状态
                                            AppStateManager.getInstance().setSignout();
                                            // The flags are the reverse of the sign-out event
                                            // (true,false instead of false,true), which lets
                                            // subscribers tell deletion from sign-out.
                                            LogLoginOut logLoginOut = new LogLoginOut(true,false);
                                            EventBus.getDefault().post(logLoginOut);
                                            //定时关闭
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }, 300);
                                        } else {
                                            // On failure the confirm dialog stays open and the
                                            // login state is unchanged.
                                            Toast.showToastCustomize(UserInfoActivity.this, "注销账户失败，请联系客服");
                                        }
                                    }
                                });
                            }
                        }).show();
            }
        });
        getBinding().userinfoCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        //点击成长成长值跳转
        getBinding().userinfoItemGradeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserInfoActivity.this, GradeActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the password row's label and listener are rebuilt each time the
        // screen comes back.
        checkLogin();
        user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        //用户成长值
        getBinding().userinfoGradeTv.setText(AppStateManager.getInstance().getGrade());
        if(user != null) {
            getBinding().userinfoNameTv.setText(user.getNickName());

            // Sex 2 selects the female avatar and 1 the male avatar; any other value, including 0,
            // falls back to the teacher avatar.
            if (user.getSex() == 2) {
                getBinding().homepageAvatarIv.setImageResource(R.mipmap.mine_avatar_female);
            } else if (user.getSex() == 1) {
                getBinding().homepageAvatarIv.setImageResource(R.mipmap.mine_avatar_male);
            } else {
                getBinding().homepageAvatarIv.setImageResource(R.mipmap.mine_avatar_teacher);
            }
            getBinding().userinfoPhoneTv.setText(user.getPhoneNumber());
        }
    }

    private void checkLogin() {
        // Handles the status string returned by ProfileModel's registration check for the captured
        // phone.
        ProfileModel.getInstance().checkRegister(phone, (successStatus1, isFinish) -> {
            switch (successStatus1) {
                // With this status the screen closes.
                case "40000":
                    finish();
                    break;
                // The isFinish flag picks the row's mode: when false the label reads
                // change-password and opens ChangePasswordActivity; when true it reads
                // set-password and opens SetPasswordActivity. Any other status leaves the row as
                // it was.
                case "41001":
                    //手机号已经注册
                    if (!isFinish) {
                        getBinding().tvUserinfoEditpwn.setText("修改密码");
                        getBinding().userinfoItemEditpwnRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //修改密码
                                if (phone != null) {
                                    Intent mIntent = new Intent(getApplication(),
                                            ChangePasswordActivity.class);
                                    mIntent.putExtra("phone", phone);
                                    startActivity(mIntent);
                                } else {
                                    Toast.showToastCustomize(getApplicationContext(), "请联系客服修改密码");
                                }

                            }
                        });
                    } else {
                        getBinding().tvUserinfoEditpwn.setText("设置密码");
                        getBinding().userinfoItemEditpwnRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //设置密码
                                if (phone != null) {
                                    Intent mIntent = new Intent(getApplication(),
                                            SetPasswordActivity.class);
                                    mIntent.putExtra("phone", phone);
                                    startActivity(mIntent);
                                } else {
                                    Toast.showToastCustomize(getApplicationContext(), "请联系客服设置密码");
                                }
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        });
    }


    @Override
    public int getLayoutId() {
        // The generated ActivityUserinfoBinding type corresponds to this same layout, so the two
        // must stay paired.
        return R.layout.activity_userinfo;
    }
}
