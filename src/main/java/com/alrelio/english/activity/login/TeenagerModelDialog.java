/*
 * A teenager-mode dialog with two panels: a first-show panel with a welcome text, age buttons and
 * agreement links, and a normal notice panel with a checkbox. showDialog picks the panel from an
 * online switch and flags persisted in AppStateManager, and it records per-user show markers and
 * today's date. Clicks reach onClick through the generated ButterKnife binding, write the age
 * choice, teenager flag and notice preference back to AppStateManager, and dismiss the dialog.
 * Choosing under 14 may also open TeenagerProtectDialog. Views are bound in onCreate, so they
 * exist only after show() has run once.
 */
package com.alrelio.english.activity.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TeenagerModelDialog extends AlertDialog {
    @BindView(R.id.iv_teenager_check)
    ImageView ivTeenagerCheck;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_first_show)
    LinearLayout llFirstShow;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    /**
     * Mirrors the notice checkbox and starts as true; tapping the icon or its label flips it, and
     * confirm persists it.
     */
    private boolean isSelected = true;
    /**
     * Assigned only by the single-argument constructor; the themed constructor leaves it null, and
     * it is passed to the online switch check and to login and event calls.
     */
    Activity activity;

    public TeenagerModelDialog(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    public TeenagerModelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fully transparent window background, so only the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_teenager_model);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
    }

    public void showDialog(){
        // The guard prevents a second show and repeated writes of the show markers while the
        // dialog is already visible.
        if(!isShowing()){
            // On the first call, show() runs onCreate, which binds the panel views; the visibility
            // calls below rely on that order.
            show();
            // Under the new switch with the agreement accepted there are three cases; otherwise
            // the legacy branch acts only for logged-in users, and a logged-out user sees
            // whichever panel the layout shows by default.
            if(OnlineParamSwitchUtils.isNewTeenagerSwitch(activity) && AppStateManager.getInstance().isAgreeAgreement()){
                //新开关，已经同意用户协议
                if(!AppStateManager.getInstance().isShowTeenageSelect() && !AppStateManager.getInstance().getLoginStatus().isStatus()){
                    //未选择过年龄，也未登录，展示年龄选择和欢迎语
                    llNormal.setVisibility(View.GONE);
                    llFirstShow.setVisibility(View.VISIBLE);
                    initText();
                }else if(AppStateManager.getInstance().isShowTeenageSelect() && AppStateManager.getInstance().getTeenagerModel()){
                    llNormal.setVisibility(View.VISIBLE);
                    llFirstShow.setVisibility(View.GONE);
                    if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        String userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
                        AppStateManager.getInstance().setIsShowTeenagerModel(userId, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    }
                }else{
                    // The remaining cases are a logged-in user with no age picked, or a user who
                    // picked an age with teenager mode off. A logged-out user who picked 14 or
                    // older matches neither inner branch, so no panel is changed.
                    if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        // The per-user first-show flag is cleared right below, so the welcome
                        // panel appears once per user id, and later calls fall through to the
                        // notice panel and the date stamp.
                        if(AppStateManager.getInstance().getIsFirstShowTeenagerModel(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId())){
                            llNormal.setVisibility(View.GONE);
                            llFirstShow.setVisibility(View.VISIBLE);
                            //记录已展示，之后不再展示欢迎语
                            AppStateManager.getInstance().setIsFirstShowTeenagerModel(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId());
                            initText();
                        }else{
                            llNormal.setVisibility(View.VISIBLE);
                            llFirstShow.setVisibility(View.GONE);
                            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                                String userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
                                AppStateManager.getInstance().setIsShowTeenagerModel(userId, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                            }
                        }
                    }
                }
            }else{
                //没有参加新升级，走以前版本
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    // The legacy path repeats the same once-per-user welcome logic, with no
                    // age-selection check.
                    if(AppStateManager.getInstance().getIsFirstShowTeenagerModel(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId())){
                        llNormal.setVisibility(View.GONE);
                        llFirstShow.setVisibility(View.VISIBLE);
                        //记录已展示，之后不再展示欢迎语
                        AppStateManager.getInstance().setIsFirstShowTeenagerModel(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId());
                        initText();
                    }else{
                        llNormal.setVisibility(View.VISIBLE);
                        llFirstShow.setVisibility(View.GONE);
                        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                            String userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
                            AppStateManager.getInstance().setIsShowTeenagerModel(userId, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                        }
                    }
                }
            }
        }
    }



    /**
     * The agreement, privacy and child-privacy URLs come from online parameters, with built-in
     * fallbacks. They are captured when the text is built, not when a link is tapped.
     */
    private void initText(){
        String agreementUrl = OnlineParamUtil.getString("agreement_url",
                "http://studyapp.example/agreement.html");
        String privacyUrl = OnlineParamUtil.getString("privacy_url",
                "http://studyapp.example/privacy.html");
        String paper_child_url=OnlineParamUtil.getString("paper_child_url",
                "http://studyapp.example/privacy_child.html");
        SpannableString spannableString=new SpannableString("考霸重视未成年人的信息保护，请确认您的年龄，便于平台基于个人信息保护政策加密存储和保护您的信息。你可以查看《用户协议》、《隐私政策》、《儿童用户隐私政策》查看您享受的权益及相关条款");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                // 去掉下划线
                super.updateDrawState(paint);
                paint.setColor(TeenagerModelDialog.this.getContext().getResources().getColor(R.color.theme));
                paint.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                JumpToOtherAppUtils.toPrivatePage(TeenagerModelDialog.this.getContext(),agreementUrl);}
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(TeenagerModelDialog.this.getContext().getResources().getColor(R.color.theme));
                paint.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                JumpToOtherAppUtils.toPrivatePage(TeenagerModelDialog.this.getContext(),privacyUrl);
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setColor(TeenagerModelDialog.this.getContext().getResources().getColor(R.color.theme));
                paint.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                JumpToOtherAppUtils.toPrivatePage(TeenagerModelDialog.this.getContext(),paper_child_url);
            }
        };
        // The offsets are fixed character indices into the literal above, with an exclusive end:
        // 53–59, 60–66 and 67–77 cover the three bracketed titles, brackets included (6, 6 and 10
        // characters), and the "、" at 59 and 66 is left unlinked. Editing the sentence means
        // recounting all six numbers.
        spannableString.setSpan(clickableSpan1,53,59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2,60,66, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan3,67,77, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvUserAgreement.setText(spannableString);
        // Without LinkMovementMethod, taps on the text would never reach the spans' onClick.
        tvUserAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.iv_teenager_check, R.id.btn_confirm,R.id.tv_teenager,R.id.tv_unFourteenYears,R.id.tv_fourteenYears})
    public void onClick(View view) {
        switch (view.getId()) {
            // The checkbox icon and its text label share one toggle, so tapping either flips the
            // state.
            case R.id.iv_teenager_check:
            case R.id.tv_teenager:
                if (isSelected) {
                    isSelected = false;
                    ivTeenagerCheck.setImageResource(R.mipmap.teenager_ic_checkbox_n);
                } else {
                    ivTeenagerCheck.setImageResource(R.mipmap.teenager_ic_checkbox_p);
                    isSelected = true;
                }
                break;
            // For 14 or older, a logged-out user under the new switch with the agreement accepted
            // is sent to login first. In every case the age selection is recorded, teenager mode
            // is turned off and showAuth is set to true.
            case R.id.tv_fourteenYears:
                if(OnlineParamSwitchUtils.isNewTeenagerSwitch(activity) && AppStateManager.getInstance().isAgreeAgreement()){
                    if(!AppStateManager.getInstance().getLoginStatus().isStatus()){
                        ProfileModel.getInstance().newTeenagerToLogin(activity);
                    }
                }
                AppStateManager.getInstance().setShowTeenageSelect();
                AppStateManager.getInstance().setTeenagerModel(false);
                AppStateManager.getInstance().setShowAuth(true);
                TeenagerModelDialog.this.dismiss();
                break;
            case R.id.tv_unFourteenYears:
                // The parental dialog opens only while showAuth is false; picking 14 or older, or
                // agreeing in TeenagerProtectDialog, sets it to true, which stops it from
                // appearing again.
                if (OnlineParamSwitchUtils.isNewTeenagerSwitch(activity) &&AppStateManager.getInstance().isAgreeAgreement() && !AppStateManager.getInstance().showAuth()) {
                    //新开关且已同意用户协议时，14岁以下需要家长确认
                    EventUtils.onEvent(activity, "new_teenager_popup_counts", "点击未满14岁的次数");
                    // The dialog is built on the activity, not on this dialog, so it stays on
                    // screen after this one is dismissed just below.
                    TeenagerProtectDialog dialog = new TeenagerProtectDialog(activity);
                    dialog.show();
                }
                AppStateManager.getInstance().setShowTeenageSelect();
                AppStateManager.getInstance().setTeenagerModel(true);
                TeenagerModelDialog.this.dismiss();
                break;
            case R.id.btn_confirm:
                // Persists the checkbox state as the teenager-notice preference before closing.
                if (isSelected) {
                    AppStateManager.getInstance().setTeenagerNoticeDialog(true);
                }else{
                    AppStateManager.getInstance().setTeenagerNoticeDialog(false);
                }
                TeenagerModelDialog.this.dismiss();
                break;
            default:
                break;
        }
    }
}
