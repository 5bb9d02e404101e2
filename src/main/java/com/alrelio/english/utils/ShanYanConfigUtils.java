/*
 * Builds the one-key login screen settings for the ShanYan SDK and attaches a custom layout with a
 * close button, a switch-number link, a welcome block and four icons. getCJSConfig inflates that
 * layout, wires its clicks and the SDK's global action listener, then returns the built config. It
 * also posts a 200 ms delayed start of an entrance animation chain. In that chain each step starts
 * the next from its onAnimationEnd: logoAnimator, then scaleHello, then transBookIcon, then
 * springingBookIcon. The class keeps no fields; the only state shared between calls is the
 * listener set on the OneKeyLoginManager singleton.
 */
package com.alrelio.english.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.alrelio.english.R;
import com.alrelio.english.activity.PermissionSpecificationActivity;
import com.alrelio.english.activity.login.AccountActivity;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.view.UserAgreementPopuDialog;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

/**
 * Stateless holder of static helpers; the animation methods are private and are reached only
 * through the delayed task posted by getCJSConfig.
 */
public class ShanYanConfigUtils {
    

    /**
     * The context must be an Activity, because both the switch-number click and the action
     * listener cast it to Activity. Each call inflates a fresh custom layout, so the returned
     * config owns its own view tree.
     */
    public static ShanYanUIConfig getCJSConfig(final Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        
        float density = dm.density;
        // 屏幕宽度（像素）
        int width = dm.widthPixels;
        
        // Both URLs come from online parameters, with built-in fallbacks, and are fed to the two
        // privacy links in the builder below.
        String agreementUrl = OnlineParamUtil.getString("agreement_url", "http://legal.example/agreement.html");
        String privacyUrl = OnlineParamUtil.getString("privacy_url", "http://legal.example/privacy.html");
        
        // 添加自定义布局
        final ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.shanyan_other_login_tv, null);
        // MATCH_PARENT with zero margins lets the custom layout span the whole auth screen, so its
        // own constraints place the close button, logo and icons.
        ConstraintLayout.LayoutParams btnLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        btnLayoutParams.setMargins(0, 0, 0, 0);
        constraintLayout.setLayoutParams(btnLayoutParams);
        
        // These views are captured by the click listeners and by the delayed animation task, so
        // they must be looked up before either is created.
        ImageView ivClose = (ImageView) constraintLayout.findViewById(R.id.iv_close);
        final ImageView ivDef1 = (ImageView) constraintLayout.findViewById(R.id.iv_def1);
        final ImageView ivDef2 = (ImageView) constraintLayout.findViewById(R.id.iv_def2);
        final ImageView ivDef3 = (ImageView) constraintLayout.findViewById(R.id.iv_def3);
        final ImageView ivDef4 = (ImageView) constraintLayout.findViewById(R.id.iv_def4);
        final ImageView ivLogo = (ImageView) constraintLayout.findViewById(R.id.iv_logo);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Closing the auth screen through the SDK manager, not by finishing the host
            	// Activity, leaves the caller's screen open.
            	OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
        final RelativeLayout rlHello = (RelativeLayout) constraintLayout.findViewById(R.id.rl_hello);
        
        // The welcome texts are replaced only when the online switch is on; otherwise the block
        // keeps the text from the layout. Either way it is hidden below and revealed later by
        // scaleHello.
        if (OnlineParamSwitchUtils.isShowWelcome(context)){
        	TextView tvHello = (TextView) constraintLayout.findViewById(R.id.tv_my_name);
        	TextView tvPrivateAssistant = (TextView) constraintLayout.findViewById(R.id.tv_private_assistant);
        	tvHello.setText(OnlineParamSwitchUtils.getWelcomeTitle(context));
        	tvPrivateAssistant.setText(OnlineParamSwitchUtils.getWelcomeTips(context));
        }
        
        // rl_hello设置不可见
        rlHello.setVisibility(View.INVISIBLE);
        
        // 其他四个图标设置不可见
        ivDef1.setVisibility(View.INVISIBLE);
        // The icons stay hidden until scaleHello's end handler makes them visible, just before
        // transBookIcon slides them in.
        ivDef2.setVisibility(View.INVISIBLE);
        ivDef3.setVisibility(View.INVISIBLE);
        ivDef4.setVisibility(View.INVISIBLE);
        
        // 扩大logo
        rlHello.postDelayed(new Runnable() {
            @Override
            public void run() {
            // Runs 200 ms later on the view's message queue, starting the logo, then welcome, then
            // icon animations in that order.
            logoAnimator(ivLogo,rlHello,ivDef1,ivDef2,ivDef3,ivDef4);
            }
        },200);
        
        TextView tv = (TextView) constraintLayout.findViewById(R.id.shanyan_other_login_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event for taps on the switch-number link before leaving for
                // the account screen.
                EventUtils.onEvent(context, "oneclick_tab_clicks", "点击更换手机号次数");
                Intent intent = new Intent(context, AccountActivity.class);
                context.startActivity(intent);
                // 关闭当前界面
                Activity activity = (Activity) context;
                
                    // Only a PermissionSpecificationActivity host is finished, and only when
                    // ProfileModel.activityFinish returns false; any other host Activity stays
                    // open under AccountActivity.
                    if(activity.getClass().equals(PermissionSpecificationActivity.class)) {
                        if (!ProfileModel.getInstance().activityFinish(activity)) {
                            activity.finish();
                        }
                    }
                
                // The auth screen is closed after AccountActivity is started, so that screen comes
                // up in its place.
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
        
        // This replaces the SDK's single action listener on each call, so the listener from the
        // latest config wins. It ignores exitCode, type and msg. Whenever an action is reported
        // while the privacy box is unticked, it shows the agreement dialog over the custom layout.
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
			
			@Override
			public void ActionListner(int exitCode, int type, String msg) {
		        if (!OneKeyLoginManager.getInstance().getPrivacyCheckBox().isChecked()) {
		            new UserAgreementPopuDialog((Activity) context).setOnClick(new UserAgreementPopuDialog.OnClick() {
		                public void click() {
		                    // Accepting in the dialog ticks the SDK's privacy checkbox, the same
		                    // box the listener tests.
		                    OneKeyLoginManager.getInstance().getPrivacyCheckBox().setChecked(true);
		                }
		            }).show(constraintLayout);
		        }
				
			}
		});
        
        // 返回按钮
        Drawable closeDrawable = context.getResources().getDrawable(R.drawable.actionbar_ic_close_n);
        
        // logo
        Drawable logoDrawable = context.getResources().getDrawable(R.mipmap.signin_def_ip);
        
        //LoginBtnBgDrawable
        Drawable loginBtnBgDrawable = context.getResources().getDrawable(R.drawable.shanyan_login_btn_bg);
        
        // 勾选框
        Drawable unselectDrawable = context.getResources().getDrawable(R.mipmap.log_btn_check_n);
        Drawable selectDrawable = context.getResources().getDrawable(R.mipmap.log_btn_check_p);
        
        // The SDK's navigation bar and logo are hidden; the visible logo is ivLogo from the custom
        // layout. setPrivacyState(false) starts the checkbox unticked, which is the state the
        // action listener reacts to.
        return new ShanYanUIConfig.Builder()
                .setNavReturnImgHidden(true)
                .setAuthNavHidden(true)
                // 状态栏
                .setStatusBarHidden(false)
                .setStatusBarColor(Color.parseColor("#ffd0e3ff"))
                
                // logo
                .setLogoImgPath(logoDrawable)
                .setLogoWidth(200)
                .setLogoHeight(160)
                .setLogoOffsetY(194)
                .setLogoHidden(true)
                
                // 号码
                .setNumberColor(Color.parseColor("#FF313131"))
                .setNumFieldOffsetY(390)
                .setNumberSize(32)
                .setNumberBold(true)
                
                // 登录按钮
                //设置登录按钮样式
                .setLogBtnText("一键注册 / 登录")
                .setLogBtnTextColor(Color.parseColor("#FFFFFFFF"))
                .setLogBtnImgPath(loginBtnBgDrawable)
                .setLogBtnTextBold(true)
                .setLogBtnOffsetBottomY(135)
                .setLogBtnTextSize(16)
                .setLogBtnHeight(48)
                .setLogBtnWidth(288)
                
                // 隐私协议
                .setAppPrivacyOne("用户协议", agreementUrl)
                .setAppPrivacyTwo("用户隐私政策", privacyUrl)
                .setPrivacyTextBold(true)
                .setPrivacyTextSize(12)
                .setAppPrivacyColor(Color.parseColor("#313131"), Color.parseColor("#4F94FF"))
                .setPrivacyOffsetBottomY(200)
                .setPrivacyOffsetGravityLeft(false)
                
                // CheckBox
                .setCheckBoxHidden(false)
                .setUncheckedImgPath(unselectDrawable)
                .setCheckedImgPath(selectDrawable)
                .setPrivacyState(false)
                .setcheckBoxOffsetXY(5, 6)
                .setCheckBoxMargin(0, 0, 0, 29)
                .setPrivacyText("同意", "、", "和", "", "")
                
                .setSloganOffsetY(435)
                .addCustomView(constraintLayout, false, false, null)
                .build();
    }
    
    
   // 缩放欢迎语
    private static void scaleHello(final View v, final View ivDef1, final View ivDef2, final View ivDef3, final View ivDef4) {
        // Scales only horizontally, from 0 to 1, about the view's horizontal centre and bottom
        // edge; the y factor stays 1. The welcome block widens out from its centre line.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        // AnimationSet(true) makes both children use the set's interpolator, so
        // OvershootInterpolator lets the width pass full size briefly before settling at 1.
        scaleAnimation.setFillAfter(true);
        // 创建一个AnimationSet对象
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        // 设置完成动画的时间
        animationSet.setDuration(400);
        animationSet.setInterpolator(new OvershootInterpolator());
        
        // When the welcome block finishes, the four icons become visible and their slide-in
        // begins.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // 缩放完成后，其他图标显示
                ivDef1.setVisibility(View.VISIBLE);
                ivDef2.setVisibility(View.VISIBLE);
                ivDef3.setVisibility(View.VISIBLE);
                ivDef4.setVisibility(View.VISIBLE);
                // 移动动画
                transBookIcon(ivDef1, ivDef2, ivDef3, ivDef4);
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The view was set INVISIBLE in getCJSConfig, so it must be made visible before its
        // animation can be seen.
        v.setVisibility(View.VISIBLE);
        v.startAnimation(animationSet);
    }
    
    // 图标移动动画
    private static void transBookIcon(final View iconDef1, final View iconDef2, final View iconDef3, final View iconDef4) {
        // Y moves from 2 of the view's own heights down to its laid-out place. For example, a 40
        // px icon starts 80 px lower and rises over 800 ms, overshooting slightly at the end.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2f, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(800);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        // When the slide-in ends, the endless bobbing animation takes over on the same four views.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // 移动完成后，执行弹簧动画
                springingBookIcon(iconDef1, iconDef2, iconDef3, iconDef4);
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // 启动动画
        iconDef1.startAnimation(translateAnimation);
        iconDef2.startAnimation(translateAnimation);
        iconDef3.startAnimation(translateAnimation);
        iconDef4.startAnimation(translateAnimation);
    }
    
    // 图标移动完毕后循环上下弹动
    private static void springingBookIcon(View iconDef1, View iconDef2, View iconDef3, View iconDef4) {
        // Moves from rest up to 30% of the view's own height; a 40 px icon rises 12 px. A repeat
        // count of -1 with REVERSE makes it go up and down every 600 ms without stopping.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.3F);
        translateAnimation.setDuration(600);
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        // 启动动画
        iconDef1.startAnimation(translateAnimation);
        iconDef2.startAnimation(translateAnimation);
        iconDef3.startAnimation(translateAnimation);
        iconDef4.startAnimation(translateAnimation);
    }
    
    private static void logoAnimator(final View ivLogo, final View viewHello,final View ivDef1, final View ivDef2, final View ivDef3, final View ivDef4) {
        // Scales both axes from 0 to 1 about the logo's centre, while alpha rises from 0.2 to 1.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);
        // 创建一个AnimationSet对象
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1);
        animationSet.addAnimation(scaleAnimation);
        // Setting the duration on the set applies 400 ms to both children, including the alpha
        // animation, which has none of its own.
        animationSet.setDuration(400);
        animationSet.addAnimation(alphaAnimation);
        // The logo is made visible before it animates, so the scale starts from nothing rather
        // than appearing at full size.
        ivLogo.setVisibility(View.VISIBLE);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // The welcome block starts only after the logo has finished growing.
                scaleHello(viewHello,ivDef1, ivDef2, ivDef3, ivDef4);
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ivLogo.startAnimation(animationSet);
    }
    
}
