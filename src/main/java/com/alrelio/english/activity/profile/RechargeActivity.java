/*
 * Shows a screen for buying coins in one of three tiers, paid through the WeChat or Alipay
 * channel. Choosing a tier stores its index in item. choosePayMethod turns that index into a
 * price, subject and order number and hands a PaymentRequest to PaymentTask. The payment outcome
 * returns in onActivityResult: success credits the order through UserModel.coin, and any other
 * outcome records the order as an error order and calls UserModel.checkVip, whose answer arrives
 * in onChecked. The fields orderNo and currentMsg carry the pending order and the failure message
 * between these callbacks.
 */
package com.alrelio.english.activity.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.databinding.ActivityRechargeBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.payment.PaymentRequest;
import com.alrelio.english.payment.PaymentTask;
import com.alrelio.english.payment.PaymentUtil;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.SwitchVideShowUtil;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.StringUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.pingplusplus.android.Pingpp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description: 充值页
 */
public class RechargeActivity extends BaseActivity<ActivityRechargeBinding> implements UserModel.OnCheckedListener, EasyPermissions.PermissionCallbacks {
    /**
     * Number of the most recently created order, overwritten on each payment attempt and read
     * later by coin and checkVip.
     */
    private String orderNo;
    /**
     * Selected tier index, normally 0 to 2; getPrice and getTitle fall back to the first tier's
     * values for any other index.
     */
    private int item = 0;
    /**
     * Last value read from SwitchVideShowUtil in updateUser, which decides whether the VIP
     * promotion area is shown.
     */
    private boolean videoShow;
    /**
     * Message saved by checkOrder and shown as a toast by onChecked when the order is not
     * credited.
     */
    private String currentMsg;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Listeners are set up first, then the first tier is highlighted as the default selection.
        init();
        clickItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }


    /**
     * 初始化监听器
     */
    private void init() {
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        getBinding().rechargeCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extra info attached to the feedback session: user id and phone when logged in, a
                // placeholder user id otherwise, plus the UMENG_CHANNEL metadata value.
                Map<String, String> appInfo = new HashMap<>();
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    appInfo.put("userid", AppStateManager.getInstance().getNewUserId());
                    appInfo.put("phone", AppStateManager.getInstance().getPhone());
                } else {
                    appInfo.put("userid", "未登录用户");
                }
                appInfo.put("channel", Utils.getMeteDate(RechargeActivity.this, "UMENG_CHANNEL"));
                FeedbackAPI.setAppExtInfo(new JSONObject(appInfo));
                FeedbackAPI.openFeedbackActivity();
            }
        });
        getBinding().rechargeWechatBtn.setOnClickListener(v -> {
            // Taps from a logged-out user do nothing, because choosePayMethod reads the logged-in
            // user's id.
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                choosePayMethod("wx");//微信支付
            }
        });
        getBinding().rechargeAlipayBtn.setOnClickListener(v -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                String channel = Utils.getMeteDate(this, "UMENG_CHANNEL");
                // The Alipay install check blocks payment only on the "bba" channel; on other
                // channels payment goes ahead even if the app is missing.
                if (!Utils.checkAPPIsInstall(this, "com.eg.android.AlipayGphone") && "bba".equals(channel)) {
                    Toast.show(this, "支付出错了，请确认支付软件已安装");
                } else {
                    choosePayMethod("alipay");//支付宝支付
                }
            }
        });
        getBinding().rechargeCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        getBinding().recharge100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(0);
            }
        });
        getBinding().recharge300.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(1);
            }
        });
        getBinding().recharge500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(2);
            }
        });
        getBinding().rechargeToVipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    CouponUtils.toVip("recharge", RechargeActivity.this);
                } else {
                    ProfileModel.getInstance().toLogin(RechargeActivity.this);
                }
            }
        });
        // Initial coin balance, shown as 0 when logged out; updateUser rewrites it for logged-in
        // users.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            getBinding().rechargePointTv.setText(String.valueOf(AppStateManager.getInstance().getLoginStatus().getLoginUser().getPoint()));
        } else {
            getBinding().rechargePointTv.setText("0");
        }
        // updateUser also sets this container's visibility, based on the video switch.
        boolean isVip = AppStateManager.getInstance().isVip();
        if (isVip) {
            getBinding().rechargeVipAdCl.setVisibility(View.GONE);
        } else {
            getBinding().rechargeVipAdCl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance and VIP area on every resume, for example after returning from
        // login or the VIP page.
        updateUser();
    }

    /**
     * 选择充值档
     *
     * @param item 第几档（0-2）
     */
    private void clickItem(int item) {
        // Exactly one of the three buttons gets the selected background. An index outside 0 to 2
        // leaves the backgrounds unchanged but is still stored below.
        switch (item) {
            case 0:
                getBinding().recharge100.setBackgroundResource(R.drawable.recharge_buy_btn_bg_click);
                getBinding().recharge300.setBackgroundResource(R.drawable.recharge_buy_btn_bg);
                getBinding().recharge500.setBackgroundResource(R.drawable.recharge_buy_btn_bg);
                break;
            case 1:
                getBinding().recharge100.setBackgroundResource(R.drawable.recharge_buy_btn_bg);
                getBinding().recharge300.setBackgroundResource(R.drawable.recharge_buy_btn_bg_click);
                getBinding().recharge500.setBackgroundResource(R.drawable.recharge_buy_btn_bg);
                break;
            case 2:
                getBinding().recharge100.setBackgroundResource(R.drawable.recharge_buy_btn_bg);
                getBinding().recharge300.setBackgroundResource(R.drawable.recharge_buy_btn_bg);
                getBinding().recharge500.setBackgroundResource(R.drawable.recharge_buy_btn_bg_click);
                break;
            default:
                break;
        }
        // choosePayMethod reads this stored index, so the highlighted tier is the one that gets
        // paid for.
        this.item = item;
    }

    /**
     * 支付创建订单
     *
     * @param channel 支付渠道
     */
    private void choosePayMethod(String channel) {
        // Example: with item 1, amount is 1200 and subject is "购买300金币"; both go into the
        // PaymentRequest together with the channel and the logged-in user's id.
        int amount = getPrice(item);
        String subject = getTitle(item);
        // Replaces any earlier order number, so result callbacks always refer to the latest
        // attempt.
        orderNo = PaymentUtil.getPayOrderId(item);
        new PaymentTask(RechargeActivity.this).execute(
                new PaymentRequest(channel, Math.round(amount), orderNo, true, subject, AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId()));
    }

    /**
     * Records the order as an error order before asking checkVip; onChecked, called back with this
     * activity as listener, reads that record to decide between crediting and showing currentMsg.
     */
    public void checkOrder(String msg) {
        currentMsg = msg;
        AppStateManager.getInstance().setErrorOrder(orderNo);
        UserModel.getInstance().checkVip(orderNo, this);
    }

    /**
     * 更新用户信息
     */
    public void updateUser() {
        // The balance is updated only when a user is logged in and the user object is not null.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            LocalUser user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
            if (user != null) {
                getBinding().rechargePointTv.setText(String.valueOf(user.getPoint()));
            }
        }
        // First pass based on super-VIP status only; the video-switch branch below may override
        // these views.
        if (AppStateManager.getInstance().isSuperVip()) {
            getBinding().rechargeToVipBtn.setVisibility(View.GONE);
            getBinding().rechargeVipAdIv.setImageDrawable(getResources().getDrawable(R.drawable.buy_img_vip_finish));
        } else {
            getBinding().rechargeToVipBtn.setVisibility(View.VISIBLE);
            getBinding().rechargeVipAdIv.setImageDrawable(getResources().getDrawable(R.drawable.buy_img_vip));
        }
        // When the video switch is on, there are three cases: a super VIP sees the finished image;
        // a non-VIP sees the buy button; a VIP who is not super sees a clickable VIP item instead
        // of the image. When the switch is off, both areas are hidden.
        videoShow = SwitchVideShowUtil.isVideoShow(this);
        if (videoShow) {
            getBinding().rechargeVipAdCl.setVisibility(View.VISIBLE);
            if (AppStateManager.getInstance().isSuperVip()) {
                getBinding().vipItemRelativeLayout.setVisibility(View.GONE);
                getBinding().rechargeToVipBtn.setVisibility(View.GONE);
                getBinding().rechargeVipAdIv.setImageDrawable(getResources().getDrawable(R.drawable.buy_img_vip_finish));
            } else if (!AppStateManager.getInstance().isVip()) {
                getBinding().vipItemRelativeLayout.setVisibility(View.GONE);
                getBinding().rechargeToVipBtn.setVisibility(View.VISIBLE);
                getBinding().rechargeVipAdIv.setImageDrawable(getResources().getDrawable(R.drawable.buy_img_vip));
            } else if (AppStateManager.getInstance().isVip()) {
                getBinding().rechargeToVipBtn.setVisibility(View.GONE);
                getBinding().rechargeVipAdIv.setVisibility(View.GONE);
                getBinding().vipItemRelativeLayout.setVisibility(View.VISIBLE);
                getBinding().vipItemRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CouponUtils.toVip("recharge", RechargeActivity.this);
                    }
                });
                getBinding().vipItemRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CouponUtils.toVip("recharge", RechargeActivity.this);
                    }
                });
            }
        } else {
            getBinding().vipItemRelativeLayout.setVisibility(View.GONE);
            getBinding().rechargeVipAdCl.setVisibility(View.GONE);
        }
        // Resets the selection to the first tier on every refresh, so a tier picked before leaving
        // the screen is not kept.
        clickItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** 支付页面返回处理 */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK is handled; any other result code from the payment screen is ignored.
            if (resultCode == Activity.RESULT_OK) {
                // Reads pay_result, error_msg and extra_msg from the extras; the last two are only
                // logged.
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                if (errorMsg != null) {
                    Log.e("errorMsg", errorMsg);
                }
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                if (extraMsg != null) {
                    Log.e("extraMsg", extraMsg);
                }
                // "success" credits the order directly. Every other outcome, including
                // unrecognised strings through default, goes through checkOrder with a message
                // matching the case.
                switch (result) {
                    case "success":
                        // A response code of 0 shows the success dialog, and pressing its button
                        // refreshes the balance; any other code shows nothing.
                        UserModel.getInstance().coin(orderNo, code -> {
                            if (code == 0) {
                                new CircleDialog.Builder(this)
                                        .setTitle("成功")
                                        .setText("恭喜您，购买成功")
                                        .setPositive("好", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                updateUser();
                                            }
                                        }).show();
                            }
                        });
                        break;
                    case "fail":
                        checkOrder("支付失败");
                        break;
                    case "cancel":
                        checkOrder("您取消了支付");
                        break;
                    case "invalid":
                        checkOrder("支付出错啦～请确认支付软件已安装");
                        break;
                    case "unknown":
                        checkOrder("支付出错啦～请重试");
                        break;
                    default:
                        checkOrder("支付未能正常进行");
                        break;
                }
            }
        } else if (requestCode == 16061) {
            // On return from request code 16061, a user who is still logged out is sent to login.
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                ProfileModel.getInstance().toLogin(this);
            }
        }
    }

    @Override
    public void onChecked(int vipType) {
        // A blank error order means no order is pending, so only the saved message is shown.
        if (StringUtil.isBlank(AppStateManager.getInstance().getErrorOrder())) {
            Toast.show(this, currentMsg);
        } else {
            // vipType 0 leads to crediting the order through coin, as in the success path; any
            // other value shows the failure message.
            if (vipType == 0) {
                UserModel.getInstance().coin(orderNo, code -> {
                    if (code == 0) {
                        new CircleDialog.Builder(this)
                                .setTitle("成功")
                                .setText("恭喜您，购买成功")
                                .setPositive("好", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateUser();
                                    }
                                }).show();
                    }
                });
            } else {
                Toast.show(this, currentMsg);
            }
        }
        // Cleared after every check, so a later check without a new order shows only the message.
        AppStateManager.getInstance().setErrorOrder("");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // For request code 3, a logged-out user is sent to login once permissions are granted.
        if (requestCode == 3) {
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                ProfileModel.getInstance().toLogin(this);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanently denied permission opens the app settings dialog. This check comes before
        // the request-code-3 login path, so that path runs only when nothing is permanently
        // denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else if (requestCode == 3) {
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                ProfileModel.getInstance().toLogin(this);
            }
        }
    }

    /**
     * Amount per tier: 400, 1200 and 1800 for indexes 0, 1 and 2; any other index returns 400.
     */
    public int getPrice(int item) {
        switch (item) {
            case 0:
                return 400;
            case 1:
                return 1200;
            case 2:
                return 1800;
            default:
                break;
        }
        return 400;
    }

    /**
     * Order subject per tier, in step with getPrice; any other index returns the first tier's
     * title.
     */
    public String getTitle(int item) {
        switch (item) {
            case 0:
                return "购买100金币";
            case 1:
                return "购买300金币";
            case 2:
                return "购买500金币";
            default:
                break;
        }
        return "购买100金币";
    }
}
