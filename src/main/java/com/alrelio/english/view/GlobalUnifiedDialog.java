/*
 * Builds and manages three reusable PopupWindows over a host activity: a membership purchase
 * sheet, an overlay of membership buttons that open VipJsActivity, and a panel that scrolls a
 * RecyclerView back to its top. The sheet path starts in bottomPayShow, which refreshes the price
 * fields through getCardPrice, inflates the layout and hands its views to one of four layout
 * methods; those methods write prices and wire the buy button. Payment requests leave the class as
 * EventBus posts: PoPupWinPayEvent for a direct payment and QRPayMessage for a QR payment. When a
 * stored QR order is reported paid, UploadPriceEvent, MainBuyVipSuccessEvent and BuyVipEvent are
 * posted instead. The popup methods share one instance's fields (the last shown activity, the
 * price strings, asPayment and qrPayShow), so a later show overwrites what an earlier one set.
 */
package com.alrelio.english.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alrelio.english.R;
import com.alrelio.english.bean.VipSettingEntity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.CardPrice;
import com.alrelio.english.coupon.bean.msg.MainBuyVipSuccessEvent;
import com.alrelio.english.coupon.bean.msg.PoPupWinPayEvent;
import com.alrelio.english.coupon.bean.msg.UploadPriceEvent;
import com.alrelio.english.coupon.view.VipJsActivity;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.qrpay.QRPayMessage;
import com.alrelio.english.utils.AddList;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.ResourceUtils;
import com.alrelio.english.utils.Utils;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps one PopupWindow per popup kind and reuses it across shows. The pay sheet and the button
 * overlay are dismissed before their content is replaced, so showing the same kind again replaces
 * the earlier one. The activity field is overwritten by each show method, and setBuyButtonBg,
 * setQRBuyButtonBg and goToH5 read it from there.
 */
public class GlobalUnifiedDialog {

    /**
     * Set by bottomPayShow, tobPayShow and bottomButtonShow before they post their build step, so
     * helpers called from that step see the activity the popup is shown in.
     */
    private Activity activity;

    /**
     * Filled once by the constructor from the commerce_vippackage_setting parameter, one
     * VipSettingEntity per semicolon-separated entry. The default string yields three entries, the
     * first built from a, 9.99 and 19.99.
     */
    private List<VipSettingEntity> vipSettings = new ArrayList<>();

    /**
     * Shared instance created lazily by getInstance. The constructor is public, so other instances
     * with their own price and popup state can also be made.
     */
    public static GlobalUnifiedDialog globalUnifiedDialog;

    /**
     * Double-checked creation. The unsynchronized null test skips the lock once the instance
     * exists. The second test inside the lock stops two threads that both saw null from each
     * constructing an instance.
     */
    public static GlobalUnifiedDialog getInstance() {
        if (globalUnifiedDialog == null) {
            synchronized (GlobalUnifiedDialog.class) {
                if (globalUnifiedDialog == null) {
                    globalUnifiedDialog = new GlobalUnifiedDialog();
                }
            }
        }
        return globalUnifiedDialog;
    }

    /**
     * Written only by bottomButtonShow, from the first @-field of vip_overlay_btnsetting, and only
     * when that value has exactly four fields; otherwise it keeps its last value, starting at off.
     * Any value other than off makes the overlay use the _on button row.
     */
    private String stringSwitch = "off";

    /**
     * Payment-method flag sent with every PoPupWinPayEvent. The un_vip_WxPat radio sets it true
     * and the un_vip_ZFBPat radio sets it false. It goes back to true when the pay sheet is
     * dismissed and when disappearPayDismiss runs.
     */
    private Boolean asPayment = true;
    /**
     * Default price strings, used until getCardPrice copies values from AppStateManager. Each one
     * is shown after the R.string.pat prefix. noSVipPay feeds getNoSVipPay when the sVIP flag is
     * true; that layout is used when coupon_switch is off.
     */
    private String noSVipPay = "29.99";
    /**
     * Single price used by getNoVipPay, the vip layout shown when coupon_switch is off;
     * getCardPrice replaces it on every run that finds card prices.
     */
    private String noVipPay = "9.99";
    /**
     * Prices for getVipPay. vipPayAfter is shown while the coupon box is ticked and vipPayBefore
     * when it is not, and vipPayCoupons follows the R.string.reduction_pat prefix. The three are
     * independent strings and nothing subtracts the coupon, so the defaults 19.9 and 10 still show
     * 9.99 as the ticked price.
     */
    private String vipPayBefore = "19.9";

    private String vipPayAfter = "9.99";

    private String vipPayCoupons = "10";

    /**
     * Prices for getSVipPay when its SVip flag is true. getCardPrice refreshes them only for users
     * who are not vip. With the defaults the sheet shows 29.99 while ticked, 69.99 when unticked,
     * and 40 as the coupon.
     */
    private String SVipPayBefore = "69.99";

    private String SVipPayAfter = "29.99";

    /**
     * Coupon text shared by both getSVipPay branches. getCardPrice fills it from the all-subject
     * coupon for vip users and from the svip coupon for everyone else.
     */
    private String SVipPayCoupons = "40";

    /**
     * Prices for getSVipPay when its SVip flag is false. getCardPrice refreshes this pair only
     * while the user is vip, using the all-subject card prices.
     */
    private String sVipPayAfters = "29.99";

    private String sVipPayBefores = "69.99";

    /**
     * Single price shown by getNoSVipPay when its SVip flag is false, taken from
     * CardPrice.getNoVipPayAllAfter by getCardPrice.
     */
    private String noVipPaySs = "29.9";

    /**
     * True while the current pay sheet offers the QR row. Each bottomPayShow build resets it. The
     * buy-button handlers wired in the four layout methods read it at click time; when it is true
     * they check stored QR orders before paying.
     */
    private boolean qrPayShow = false;

    /**
     * Indexes 0 to 2 of each semicolon-separated entry are read without a length check, so every
     * entry needs at least three comma fields. The default gives three entries; the second is
     * built from b, 29.99 and 179.99.
     */
    public GlobalUnifiedDialog() {
        vipSettings.clear();
        String param = OnlineParamUtil.getString("commerce_vippackage_setting", "a,9.99,19.99;b,29.99,179.99;c,21.99,179.99");
        String[] vipSetting = param.split(";");
        // Entries are added in the order they appear in the parameter value, so list position
        // follows that order.
        for (String setting : vipSetting) {
            String[] eachSetting = setting.split(",");
            vipSettings.add(new VipSettingEntity(eachSetting[0], eachSetting[1], eachSetting[2]));
        }
    }

    /**
     * Single pay-sheet window reused by every bottomPayShow call. The buy handlers dismiss it
     * after posting a payment event, and disappearPayDismiss closes it from outside.
     */
    private PopupWindow popupWindowBottomPay = new PopupWindow();

    /**
     * Shows the purchase sheet at the bottom of mView's window. asSVip picks the svip or vip
     * layout to start with. sVIP sets how the svip layout looks and whether the two tab buttons
     * can switch layouts. getCardPrice runs first, even when a later guard returns, so the price
     * fields are current before any layout method writes them into views.
     */
    @SuppressLint("SetTextI18n")
    public void bottomPayShow(Boolean asSVip, Boolean sVIP, Activity activity, View mView) {
        // Read once per call, before the post, so the layout branch uses the value at call time:
        // on picks the coupon layouts and off the plain-price ones.
        boolean coupon_switch = OnlineParamUtil.getSwitchDefaultTrue("coupon_switch");
        getCardPrice();
        // 添加判断空值
        if (activity == null || mView == null) {
            // A null activity or anchor view ends the call with no sheet; the price fields have
            // still been refreshed.
            return;
        }

        // 添加判断销毁
        if (activity.isFinishing()) {
            return;
        }
        // Stored before posting so that setBuyButtonBg, setQRBuyButtonBg and goToH5, which read
        // the field, use this activity.
        this.activity = activity;
        // View.post runs the block on the UI thread once mView's queue is processed, with mView as
        // the showAtLocation anchor.
        mView.post(new Runnable() {
            @Override
            public void run() {
                // The activity can finish between the post and the run, so the finishing test is
                // repeated here.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // A fresh view tree is inflated on every show, so texts and view listeners from an
                // earlier sheet do not carry over to the new one.
                @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.unified_bottom_pay, null);
                // Dismissing here runs the listener left by the previous show. That listener
                // restores window alpha to 1 and asPayment to true before this run dims the window
                // again.
                if (popupWindowBottomPay.isShowing()) {
                    popupWindowBottomPay.dismiss();
                }
                // The content view is replaced only after any showing sheet has been dismissed
                // above.
                popupWindowBottomPay.setContentView(view);
                popupWindowBottomPay.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindowBottomPay.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindowBottomPay.setAnimationStyle(R.style.popupAnimation3);
                // Focusable lets the sheet take touches and key input, so a back press can close
                // it, which runs the dismiss listener below.
                popupWindowBottomPay.setFocusable(true);
                popupWindowBottomPay.setTouchable(true);
                // 添加判断销毁
                if (!activity.isFinishing() && popupWindowBottomPay != null) {
                    try {
                        // Both branches dim the activity the same way, by setting FLAG_DIM_BEHIND
                        // and window alpha 0.6; the second one also dismisses a sheet that is
                        // still showing. Below SDK 18 the dimming is skipped but the sheet is
                        // still shown.
                        if (!popupWindowBottomPay.isShowing()) {
                            if (Build.VERSION.SDK_INT >= 18) {
                                //背景变暗
                                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                layoutParams.alpha = 0.6f;
                                activity.getWindow().setAttributes(layoutParams);
                            }
                        } else {
                            popupWindowBottomPay.dismiss();
                            if (Build.VERSION.SDK_INT >= 18) {
                                //背景变暗
                                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                layoutParams.alpha = 0.6f;
                                activity.getWindow().setAttributes(layoutParams);
                            }
                        }
                        // Gravity.BOTTOM with y 50 places the sheet 50 pixels above the bottom of
                        // mView's window. Any exception from showing is dropped, and the sheet
                        // then does not appear.
                        popupWindowBottomPay.showAtLocation(mView, Gravity.BOTTOM, 0, 50);
                    } catch (Exception ignored) {
                    }
                }
                // The listener is set after showing; it runs only on a later dismissal. It undoes
                // the dim by writing alpha 1 and resets asPayment to true, so the next sheet
                // starts with the flag true.
                popupWindowBottomPay.setOnDismissListener(() -> {
                    // 销毁背景变亮事件在 PopupWindow.OnDismissListener
                    WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                    layoutParams.alpha = 1f;
                    activity.getWindow().setAttributes(layoutParams);
                    asPayment = true;
                });
                // All lookups run against the freshly inflated sheet. These same view objects are
                // passed into the layout methods and are changed by them and by the click
                // handlers.
                LinearLayout addLinear = view.findViewById(R.id.un_addLinear);
                ViewFlipper un_vipFlipper = view.findViewById(R.id.un_vipFlipper);
                ViewFlipper sVipFlipper = view.findViewById(R.id.un_SViPFlipper);
                TextView titleText = view.findViewById(R.id.unTextView);
                ImageView patImage = view.findViewById(R.id.vip_pat_img);
                TextView payNameLabel = view.findViewById(R.id.un_payTextViewName);
                TextView paySumLabel = view.findViewById(R.id.un_paySumTextView);
                TextView payKeyLabel = view.findViewById(R.id.un_payKeyTextView);
                TextView payNameValue = view.findViewById(R.id.un_payName);
                TextView payKeyValue = view.findViewById(R.id.un_payKey);

                Button sVipPayButton = view.findViewById(R.id.un_buttonSVipPay);
                ImageView sVipPayTob = view.findViewById(R.id.un_buttonSVipPay_Tob);
                TextView sVipTextView = view.findViewById(R.id.un_SVipTextView);
                Button vipPayButton = view.findViewById(R.id.un_buttonVipPay);
                ImageView vipPayTob = view.findViewById(R.id.un_buttonVipPay_Tob);
                TextView payAddName = view.findViewById(R.id.un_PayAddName);
                TextView payAddKey = view.findViewById(R.id.un_payAddKey);
                RelativeLayout studioRela = view.findViewById(R.id.studio_rela3);
                TextView preferentialName = view.findViewById(R.id.un_preferentialName);
                TextView preferentialPay = view.findViewById(R.id.un_preferentialPay);
                RelativeLayout payCheckBoxRelative = view.findViewById(R.id.un_PayCheckBox_Relative);
                CheckBox payCheckBox = view.findViewById(R.id.un_PayCheckBox);
                TextView payCheckBoxName = view.findViewById(R.id.un_PayCheckBoxName);
                TextView payCheckBoxKey = view.findViewById(R.id.un_PayCheckBoxKay);
                RadioGroup payRadioGroup = view.findViewById(R.id.un_PayRadioGroup);
                RadioButton wxPatButton = view.findViewById(R.id.un_vip_WxPat);
                RadioButton zfbPatButton = view.findViewById(R.id.un_vip_ZFBPat);
                LinearLayout un_pat_vipButton = view.findViewById(R.id.un_pat_vipButton);
                TextView un_vipPat_Button = view.findViewById(R.id.un_vipPat_Button);
                LinearLayout paymentLayout = view.findViewById(R.id.ll_payment);
                CheckBox cbPayment = view.findViewById(R.id.cb_paymentAgree);
                TextView paymentAgreeText = view.findViewById(R.id.tv_paymentAgree);
                TextView paymentUrlText = view.findViewById(R.id.tv_paymentUrl);
                // The value holds three @-fields. If the first is off, the agreement row is
                // hidden. If the second is off, the box starts unticked. The third is the address
                // the agreement link opens. The second field is read only when the first is not
                // off, and the third only when the link is tapped.
                String setting = OnlineParamUtil.getString("payagreement_setting", "on@on@http://agreement.example/payagreement.html");
                String[] settingSplit = setting.split("@");
                if ("off".equals(settingSplit[0])) {
                    paymentLayout.setVisibility(View.GONE);
                } else {
                    if ("off".equals(settingSplit[1])) {
                        cbPayment.setChecked(false);
                    } else {
                        cbPayment.setChecked(true);
                    }
                    // With the row shown, cbPayment's start state comes only from the second
                    // field; with the row hidden, the box keeps its layout state.
                    paymentLayout.setVisibility(View.VISIBLE);
                }

                //get QR pay set
                qrPayShow = false;
                //如果开启了扫码支付，底部的支付模块调整
                LinearLayout ll_bbg_pay = view.findViewById(R.id.ll_bbg_pay);
                String qrCodeSetting = OnlineParamUtil.getString("pay_qrcode", "off");
                String UMENG_CHANNEL = Utils.getAppMetaData(activity, "UMENG_CHANNEL");
                // QR payment is offered only when pay_qrcode is neither off nor empty, contains
                // this build's UMENG_CHANNEL meta-data value, and Utils.isNetok passes. contains
                // is a substring test, so a value listing several channel names enables every one
                // of them.
                if (!"off".equals(qrCodeSetting) && !TextUtils.isEmpty(qrCodeSetting) && qrCodeSetting.contains(UMENG_CHANNEL)
                        && Utils.isNetok(activity)) {
                    qrPayShow = true;
                    un_pat_vipButton.setVisibility(View.GONE);
                    // Turning QR on swaps the bottom bar: the single buy button un_pat_vipButton
                    // is hidden and the two-choice row ll_bbg_pay is shown. The radio listener
                    // below swaps them back and forth as the payment choice changes.
                    ll_bbg_pay.setVisibility(View.VISIBLE);
                    //扫码支付控件
                    TextView directPayText = view.findViewById(R.id.tv_direct_pay);
                    TextView qrPayText = view.findViewById(R.id.tv_qr_pay);
                    // Only the QR choice gets a remote background, from the third @-field of
                    // svip_checkbox_assembly; the direct choice keeps its layout styling.
                    setQRBuyButtonBg(qrPayText);

                    // Direct payment from the QR row. It validates the shown amount. If a QR order
                    // from an earlier attempt is stored, it first asks UserModel.active whether
                    // that order was paid, and starts a new payment only if it was not.
                    directPayText.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onClick(View v) {
                            String qrOrderId;
                            String amount;
                            // The amount comes from the buy button's text. The layout methods
                            // write it as the R.string.pat prefix followed by the price and update
                            // it when the coupon box changes, so the amount sent is what the sheet
                            // shows.
                            String money = un_vipPat_Button.getText().toString().trim();
                            if (TextUtils.isEmpty(money)) {
                                Utils.showToast(activity, activity.getString(R.string.toals));
                                return;
                            } else {
                                // substring(1) drops exactly one leading character, the prefix.
                                // The literal texts null and 0 are rejected; a price field that
                                // held null is shown as the prefix followed by null, which the
                                // first test catches.
                                String notMoney = money.substring(1, money.length());
                                if ("null".equals(notMoney)) {
                                    Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                if ("0".equals(notMoney)) {
                                    Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // The stored svip order id is used first; the vip one is used only
                            // when no svip id is stored. An empty result means no earlier QR order
                            // is waiting.
                            qrOrderId = AppStateManager.getInstance().getQrCodeOrderSvip();
                            if (TextUtils.isEmpty(qrOrderId)) {
                                qrOrderId = AppStateManager.getInstance().getQrCodeOrderVip();
                            }
                            amount = money.substring(1, money.length());
                            if (TextUtils.isEmpty(qrOrderId)) {
                                // isNumeric accepts digits with an optional fraction, so 9.99 goes
                                // on, while any other text, such as 9.99 followed by a letter,
                                // leads to the timeout toast. When cbPayment's own visibility is
                                // VISIBLE the box must be ticked, otherwise the agreement toast is
                                // shown and nothing is posted.
                                if (isNumeric(amount)) {
                                    if (cbPayment.getVisibility() == View.VISIBLE) {
                                        if (cbPayment.isChecked()) {
                                            // un_vipFlipper is visible only in the vip layouts, so
                                            // it decides the product: type 2 with
                                            // R.string.vip_test for vip, type 1 with
                                            // R.string.sVip_Test for svip. The sheet is dismissed
                                            // after the post; the dismiss listener resets
                                            // asPayment only after the event already carries its
                                            // value.
                                            if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                                //支付vip
                                                EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                    popupWindowBottomPay.dismiss();
                                                }
                                            } else {
                                                //支付svip
                                                EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                    popupWindowBottomPay.dismiss();
                                                }
                                            }
                                        } else {
                                            com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                                        }
                                    } else {
                                        // When cbPayment is not VISIBLE, payment goes ahead
                                        // without any agreement check, using the same vip and svip
                                        // split as above.
                                        if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                            //支付vip
                                            EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                            if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                popupWindowBottomPay.dismiss();
                                            }
                                        } else {
                                            //支付svip
                                            EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                            if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                popupWindowBottomPay.dismiss();
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // UserModel.active reports a code for the stored order. 0 is taken
                                // to mean paid. Any other code means not paid, and then the same
                                // numeric, agreement and flipper checks as the no-order path run
                                // and a fresh payment is posted.
                                UserModel.getInstance().active(qrOrderId, new UserModel.onActiveListener() {
                                    @Override
                                    public void onCompleted(int code) {
                                        if (code != 0) {
                                            if (isNumeric(amount)) {
                                                if (cbPayment.getVisibility() == View.VISIBLE) {
                                                    if (cbPayment.isChecked()) {
                                                        if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                                            //支付vip
                                                            EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                                            if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                                popupWindowBottomPay.dismiss();
                                                            }
                                                        } else {
                                                            //支付svip
                                                            EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                                            if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                                popupWindowBottomPay.dismiss();
                                                            }
                                                        }
                                                    } else {
                                                        com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                                                    }
                                                } else {
                                                    if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                                        //支付vip
                                                        EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                                        if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                            popupWindowBottomPay.dismiss();
                                                        }
                                                    } else {
                                                        //支付svip
                                                        EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                                        if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                            popupWindowBottomPay.dismiss();
                                                        }
                                                    }
                                                }
                                            } else {
                                                Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            // A paid order clears both stored QR order ids so the
                                            // next purchase starts with none. It then reports the
                                            // upgrade with the amount read at click time:
                                            // UploadPriceEvent type 2 when the user is now super
                                            // vip but isVip reads false, type 3 when both read
                                            // true, and type 1 otherwise.
                                            AppStateManager.getInstance().setQrCodeOrderVip("");
                                            AppStateManager.getInstance().setQrCodeOrderSvip("");
                                            boolean beforeVip = AppStateManager.getInstance().isVip();
                                            if (AppStateManager.getInstance().isSuperVip()) {
                                                if (!beforeVip) {
                                                    EventBus.getDefault().post(new UploadPriceEvent(2, amount));
                                                } else {
                                                    EventBus.getDefault().post(new UploadPriceEvent(3, amount));
                                                }
                                                // MainBuyVipSuccessEvent carries 2 for a super vip
                                                // result and 1 otherwise. The success toast and
                                                // BuyVipEvent follow in every paid case.
                                                EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                                            } else {
                                                EventBus.getDefault().post(new UploadPriceEvent(1, amount));
                                                EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                                            }
                                            Utils.showToast(activity, "开通会员成功!");
                                            EventBus.getDefault().post(new BuyVipEvent());
                                        }
                                    }
                                });
                            }
                        }
                    });

                    // QR payment. The visible flipper picks the kind: 3 for vip and 4 for svip in
                    // QRPayMessage. Only that kind's stored order is checked, and only that one is
                    // cleared once it is reported paid.
                    qrPayText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String qrOrderId;
                            String money = un_vipPat_Button.getText().toString().trim();
                            if (TextUtils.isEmpty(money)) {
                                Utils.showToast(activity, activity.getString(R.string.toals));
                                return;
                            }
                            // Everything after the one-character prefix is sent as the price; the
                            // prefix followed by 29.99 sends 29.99.
                            String price = money.substring(1, money.length());
                            // 先判断是购买 vip 还是 SVip
                            if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                // vip
                                qrOrderId = AppStateManager.getInstance().getQrCodeOrderVip();
                                // No stored order of this kind means a new QR request is posted at
                                // once.
                                if (TextUtils.isEmpty(qrOrderId)) {
                                    EventBus.getDefault().post(new QRPayMessage(price, 3));
                                } else {
                                    UserModel.getInstance().active(qrOrderId,
                                            code -> {
                                                Log.e("查询支付结果", "订单号：" + qrOrderId + "返回code：" + code);
                                                // On code 0 the same upgrade reporting as the direct
                                                // path runs. Here only the vip order id is cleared,
                                                // and any stored svip id is kept.
                                                if (code == 0) {
                                                    AppStateManager.getInstance().setQrCodeOrderVip("");
                                                    boolean beforeVip = AppStateManager.getInstance().isVip();
                                                    if (AppStateManager.getInstance().isSuperVip()) {
                                                        if (!beforeVip) {
                                                            EventBus.getDefault().post(new UploadPriceEvent(2, price));
                                                        } else {
                                                            EventBus.getDefault().post(new UploadPriceEvent(3, price));
                                                        }
                                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                                                    } else {
                                                        EventBus.getDefault().post(new UploadPriceEvent(1, price));
                                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                                                    }
                                                    Utils.showToast(activity, "开通会员成功!");
                                                    EventBus.getDefault().post(new BuyVipEvent());
                                                } else {
                                                    EventBus.getDefault().post(new QRPayMessage(price, 3));
                                                }
                                            }
                                    );
                                }
                            } else {
                                // svip
                                qrOrderId = AppStateManager.getInstance().getQrCodeOrderSvip();
                                // The svip branch mirrors the vip one with kind 4 and the svip
                                // order id.
                                if (TextUtils.isEmpty(qrOrderId)) {
                                    EventBus.getDefault().post(new QRPayMessage(price, 4));
                                } else {
                                    UserModel.getInstance().active(qrOrderId,
                                            code -> {
                                                Log.e("查询支付结果", "订单号：" + qrOrderId + "返回code：" + code);
                                                if (code == 0) {
                                                    AppStateManager.getInstance().setQrCodeOrderSvip("");
                                                    boolean beforeVip = AppStateManager.getInstance().isVip();
                                                    if (AppStateManager.getInstance().isSuperVip()) {
                                                        if (!beforeVip) {
                                                            EventBus.getDefault().post(new UploadPriceEvent(2, price));
                                                        } else {
                                                            EventBus.getDefault().post(new UploadPriceEvent(3, price));
                                                        }
                                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                                                    } else {
                                                        EventBus.getDefault().post(new UploadPriceEvent(1, price));
                                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                                                    }
                                                    Utils.showToast(activity, "开通会员成功!");
                                                    EventBus.getDefault().post(new BuyVipEvent());
                                                } else {
                                                    EventBus.getDefault().post(new QRPayMessage(price, 4));
                                                }
                                            }
                                    );
                                }
                            }
                        }
                    });
                }


                // Only the two payment radios act; any other id leaves everything as it is. Each
                // radio sets asPayment. When QR is on, un_vip_WxPat shows the two-choice row and
                // un_vip_ZFBPat shows the single buy button, whose handler then posts with
                // asPayment false.
                payRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.un_vip_WxPat:
                                if (qrPayShow) {
                                    ll_bbg_pay.setVisibility(View.VISIBLE);
                                    un_pat_vipButton.setVisibility(View.GONE);
                                }
                                asPayment = true;
                                break;
                            case R.id.un_vip_ZFBPat:
                                if (qrPayShow) {
                                    ll_bbg_pay.setVisibility(View.GONE);
                                    un_pat_vipButton.setVisibility(View.VISIBLE);
                                }
                                asPayment = false;
                                break;
                            default:
                                break;
                        }
                    }
                });
                // Tapping the agreement text toggles the box, so the whole sentence works as a
                // larger tap target for the same consent.
                paymentAgreeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cbPayment.isChecked())
                            cbPayment.setChecked(false);
                        else
                            cbPayment.setChecked(true);
                    }
                });

                // The link text is 10 characters long, and the span covers 0 to 10, which is all
                // of it. If the text changes, the end index must change with it; setSpan throws
                // when the end passes the text length.
                SpannableString payMSpannableString = new SpannableString("《示例付费服务协议》");

                payMSpannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // super.updateDrawState applies the default link style first; the color
                        // and underline set here then override it.
                        ds.setColor(activity.getResources().getColor(R.color.color_353535));
                        ds.setUnderlineText(true);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // settingSplit is the array read from payagreement_setting when this sheet
                        // was built, so the link opens that address even if the parameter changes
                        // while the sheet is open.
                        goToH5(settingSplit[2]);
                    }
                }, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                paymentUrlText.setText(payMSpannableString);
                // A TextView routes taps to a ClickableSpan only with LinkMovementMethod set;
                // without it the link would not respond.
                paymentUrlText.setMovementMethod(LinkMovementMethod.getInstance());

                // Coupon layouts. The first layout follows asSVip. Tab switching is wired only
                // when sVIP is true, so with sVIP false the sheet keeps the layout it opened with.
                // getVipPay receives payCheckBoxName and payCheckBoxKey in its preferentialName
                // and preferentialPay slots.
                if (coupon_switch) {
                    payCheckBoxRelative.setVisibility(View.VISIBLE);
                    if (asSVip) {
                        getSVipPay(sVIP, activity, sVipFlipper, un_vipFlipper, addLinear, titleText, patImage, payNameLabel, paySumLabel, payKeyLabel, payNameValue,
                                payKeyValue, sVipPayButton, sVipPayTob, sVipTextView, vipPayButton, vipPayTob, payAddName, payAddKey, studioRela, preferentialName,
                                preferentialPay, payCheckBox, payCheckBoxName, payCheckBoxKey, payRadioGroup, un_pat_vipButton, un_vipPat_Button, cbPayment);
                    } else {
                        getVipPay(activity, sVipFlipper, un_vipFlipper, addLinear, titleText, patImage, payNameLabel, paySumLabel, payKeyLabel, payNameValue,
                                payKeyValue, sVipPayButton, sVipPayTob, sVipTextView, vipPayButton, vipPayTob, payAddName, payAddKey, studioRela,
                                payCheckBox, payCheckBoxName, payCheckBoxKey, payRadioGroup, un_pat_vipButton, un_vipPat_Button, cbPayment);
                    }
                    // Each tab click reruns a whole layout method. It rewrites texts, colors and
                    // prices and replaces the checkbox and buy-button listeners on the same views.
                    if (sVIP) {
                        sVipPayButton.setOnClickListener(v -> getSVipPay(sVIP, activity, sVipFlipper, un_vipFlipper, addLinear, titleText, patImage,
                                payNameLabel, paySumLabel, payKeyLabel, payNameValue, payKeyValue, sVipPayButton, sVipPayTob, sVipTextView, vipPayButton,
                                vipPayTob, payAddName, payAddKey, studioRela, preferentialName, preferentialPay, payCheckBox, payCheckBoxName, payCheckBoxKey, payRadioGroup, un_pat_vipButton, un_vipPat_Button, cbPayment));
                        vipPayButton.setOnClickListener(v -> getVipPay(activity, sVipFlipper, un_vipFlipper, addLinear, titleText, patImage, payNameLabel,
                                paySumLabel, payKeyLabel, payNameValue, payKeyValue, sVipPayButton, sVipPayTob, sVipTextView, vipPayButton, vipPayTob, payAddName,
                                payAddKey, studioRela, payCheckBox, payCheckBoxName, payCheckBoxKey, payRadioGroup, un_pat_vipButton, un_vipPat_Button, cbPayment));
                    }
                } else {
                    // With coupons off, the coupon row and studioRela are hidden and the
                    // plain-price layout methods run. Neither of those methods shows studioRela
                    // again. getNoVipPay receives payCheckBoxName as its preferentialName.
                    payCheckBoxRelative.setVisibility(View.GONE);
                    studioRela.setVisibility(View.GONE);
                    if (asSVip) {
                        getNoSVipPay(sVIP, activity, sVipFlipper, un_vipFlipper, addLinear, titleText, patImage, payNameLabel, paySumLabel, payKeyLabel, payNameValue,
                                payKeyValue, sVipPayButton, sVipPayTob, sVipTextView, vipPayButton, vipPayTob, payAddName, payAddKey, preferentialName,
                                payRadioGroup, un_pat_vipButton, un_vipPat_Button, cbPayment);
                    } else {
                        getNoVipPay(activity, sVipFlipper, un_vipFlipper, addLinear, titleText, patImage, payNameLabel, paySumLabel, payKeyLabel, payNameValue,
                                payKeyValue, sVipPayButton, sVipPayTob, sVipTextView, vipPayButton, vipPayTob, payAddName, payAddKey, payCheckBoxName,
                                payRadioGroup, un_pat_vipButton, un_vipPat_Button, cbPayment);
                    }
                    // As with coupons, the tabs switch layouts only when sVIP is true; each click
                    // rebuilds the chosen plain-price layout.
                    if (sVIP) {
                        sVipPayButton.setOnClickListener(v -> getNoSVipPay(sVIP, activity, sVipFlipper, un_vipFlipper, addLinear, titleText, patImage,
                                payNameLabel, paySumLabel, payKeyLabel, payNameValue, payKeyValue, sVipPayButton, sVipPayTob, sVipTextView,
                                vipPayButton, vipPayTob, payAddName, payAddKey, preferentialName, payRadioGroup, un_pat_vipButton, un_vipPat_Button, cbPayment));
                        vipPayButton.setOnClickListener(v -> getNoVipPay(activity, sVipFlipper, un_vipFlipper, addLinear, titleText, patImage,
                                payNameLabel, paySumLabel, payKeyLabel, payNameValue, payKeyValue, sVipPayButton, sVipPayTob, sVipTextView, vipPayButton,
                                vipPayTob, payAddName, payAddKey, payCheckBoxName, payRadioGroup, un_pat_vipButton, un_vipPat_Button, cbPayment));
                    }
                }
            }
        });
    }

    /**
     * Loads a remote background for the single buy button from the second @-field of
     * svip_checkbox_assembly. This happens only when the value is not off, has at least two
     * fields, and that field contains http. The load is asynchronous and uses the activity field.
     * The view keeps its current background until the image arrives, and a failed load leaves it
     * unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void setBuyButtonBg(LinearLayout linearLayout) {
        String down = OnlineParamUtil.getString("svip_checkbox_assembly", "off");
        String[] split;
        if (!"off".equals(down)) {
            split = down.split("@");
            if (split.length > 1 && split[1].contains("http")) {
                Glide.with(activity).load(split[1]).
                        centerCrop().
                        placeholder(R.mipmap.promoplan_img_btnbg).
                        into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // setBackground exists from API 16; on older releases the loaded
                                // image is ignored.
                                if (Build.VERSION.SDK_INT >= 16) {
                                    linearLayout.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }

    }

    /**
     * Works like setBuyButtonBg for the QR choice, but reads the third @-field, so the value needs
     * at least three fields, and uses a different placeholder. With the fields on, a resource name
     * and an http address, only the QR choice gets the remote image, because the second field has
     * no http.
     */
    @SuppressLint("SetTextI18n")
    private void setQRBuyButtonBg(TextView textView) {
        String down = OnlineParamUtil.getString("svip_checkbox_assembly", "off");
        String[] split;
        if (!"off".equals(down)) {
            split = down.split("@");
            if (split.length > 2 && split[2].contains("http")) {
                Glide.with(activity).load(split[2]).
                        centerCrop().
                        placeholder(R.mipmap.promoplan_img_bbgbtnbg).
                        into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (Build.VERSION.SDK_INT >= 16) {
                                    textView.setBackground(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }

    }

    /**
     * Opens url through JumpToOtherAppUtils with the activity field, which holds the activity of
     * the latest show call.
     */
    private void goToH5(String url) {
        JumpToOtherAppUtils.toPrivatePage(activity, url);
    }

    /**
     * Switches the sheet to the svip layout with coupons. It shows sVipFlipper, applies svip
     * colors and images, fills the prices, and rewires payCheckBox and the buy button. SVip true
     * keeps both tabs, highlights the svip one and reads the SVipPay fields. SVip false hides the
     * svip tab, labels the vip tab with R.string.vipPopup, shows studioRela and reads the
     * sVipPayAfters pair.
     */
    @SuppressLint("SetTextI18n")
    private void getSVipPay(Boolean SVip, Activity activity, ViewFlipper sVipFlipper, ViewFlipper un_vipFlipper, LinearLayout addLinear, TextView titleText, ImageView patImage, TextView payNameLabel, TextView paySumLabel, TextView payKeyLabel, TextView payNameValue,
                            TextView payKeyValue, Button sVipPayButton, ImageView sVipPayTob, TextView sVipTextView, Button vipPayButton, ImageView vipPayTob, TextView payAddName, TextView payAddKey, RelativeLayout studioRela, TextView preferentialName,
                            TextView preferentialPay, CheckBox payCheckBox, TextView payCheckBoxName, TextView payCheckBoxKey, RadioGroup payRadioGroup, LinearLayout un_pat_vipButton, TextView un_vipPat_Button, CheckBox cbPayment) {
        // Flipper visibility is the state the buy handlers test later to tell vip from svip, so it
        // is switched first.
        sVipFlipper.setVisibility(View.VISIBLE);
        un_vipFlipper.setVisibility(View.GONE);
        // AddList fills the svip flipper for this activity; the vip flipper keeps its content but
        // is hidden.
        addList.setViewSVipFlipper(sVipFlipper, activity, "");
        addLinear.setBackgroundResource(R.mipmap.promoplan_img_svip_2);
        payNameLabel.setVisibility(View.GONE);
        // The svip layout hides payNameLabel; the vip layouts show it again with
        // R.string.vip_test.
        paySumLabel.setText(R.string.vipPopup);
        payKeyLabel.setText(R.string.vipShow);
        payNameValue.setText(R.string.vipSha);
        patImage.setImageResource(R.mipmap.promoplan_img_svip_2intro);
        titleText.setTextColor(activity.getResources().getColor(R.color.color_F5D5B6));
        paySumLabel.setTextColor(activity.getResources().getColor(R.color.color_F5D5B6));
        payKeyLabel.setTextColor(activity.getResources().getColor(R.color.color_F5D5B6));
        payNameValue.setTextColor(activity.getResources().getColor(R.color.color_F5D5B6));
        payKeyValue.setTextColor(activity.getResources().getColor(R.color.color_F5D5B6));
        // The buy button's remote background is requested only in svip layouts; the vip layouts
        // set promoplan_img_btnbg on it.
        setBuyButtonBg(un_pat_vipButton);

        // vipPayButton's text color is set twice in this branch; color_A5AAB3, set second, is the
        // one that stays.
        if (SVip) {
            sVipPayButton.setBackgroundResource(R.drawable.vip_pay_button1);
            sVipPayButton.setText(activity.getResources().getString(R.string.vipPopup));
            vipPayButton.setTextColor(activity.getResources().getColor(R.color.color_2F2F2F));
            vipPayButton.setBackgroundResource(R.drawable.vip_pay_button2);
            vipPayButton.setTextColor(activity.getResources().getColor(R.color.color_A5AAB3));
            vipPayButton.setText(R.string.mathematics);
            sVipPayButton.setVisibility(View.VISIBLE);
            sVipPayTob.setVisibility(View.VISIBLE);
            sVipTextView.setVisibility(View.GONE);
            vipPayTob.setVisibility(View.GONE);
        } else {
            // With SVip false only the vip tab remains, styled as the selected button, while
            // sVipTextView and vipPayTob are shown in place of the svip tab.
            vipPayButton.setBackgroundResource(R.drawable.vip_pay_button1);
            vipPayButton.setText(R.string.vipPopup);
            vipPayButton.setTextColor(activity.getResources().getColor(R.color.color_2F2F2F));
            sVipPayButton.setVisibility(View.GONE);
            sVipPayTob.setVisibility(View.GONE);
            sVipTextView.setVisibility(View.VISIBLE);
            vipPayTob.setVisibility(View.VISIBLE);
        }

        // The add row and both coupon labels use the svip texts in either branch.
        payAddName.setText(R.string.svip_test);
        preferentialName.setText(R.string.svip_preferential_pay);
        payCheckBoxName.setText(R.string.svip_preferential_pay);
        // The box is ticked before the new texts and listener are set. If a listener from an
        // earlier layout call fires on this change, the texts it writes are overwritten on the
        // following lines.
        payCheckBox.setChecked(true);
        // While ticked, payKeyValue and the buy button show the after price; unticked, they show
        // the before price. With the defaults and SVip true that is 29.99 against 69.99. payAddKey
        // always shows the before price.
        if (SVip) {
            studioRela.setVisibility(View.GONE);
            payKeyValue.setText(activity.getResources().getString(R.string.pat) + SVipPayAfter);
            payAddKey.setText(activity.getResources().getString(R.string.pat) + SVipPayBefore);
            preferentialPay.setText(activity.getResources().getString(R.string.reduction_pat) + SVipPayCoupons);
            payCheckBoxKey.setText(activity.getResources().getString(R.string.reduction_pat) + SVipPayCoupons);
            un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + SVipPayAfter);
            // Only the texts change on a toggle. The buy handler reads the button text at click
            // time, so the toggle is what changes the amount sent.
            payCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    payKeyValue.setText(activity.getResources().getString(R.string.pat) + SVipPayAfter);
                    un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + SVipPayAfter);
                } else {
                    payKeyValue.setText(activity.getResources().getString(R.string.pat) + SVipPayBefore);
                    un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + SVipPayBefore);
                }
            });
        } else {
            // studioRela is shown only in this branch; every other layout path leaves it hidden.
            studioRela.setVisibility(View.VISIBLE);
            payKeyValue.setText(activity.getResources().getString(R.string.pat) + sVipPayAfters);
            payAddKey.setText(activity.getResources().getString(R.string.pat) + sVipPayBefores);
            preferentialPay.setText(activity.getResources().getString(R.string.reduction_pat) + SVipPayCoupons);
            payCheckBoxKey.setText(activity.getResources().getString(R.string.reduction_pat) + SVipPayCoupons);
            un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + sVipPayAfters);
            payCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    payKeyValue.setText(activity.getResources().getString(R.string.pat) + sVipPayAfters);
                    un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + sVipPayAfters);
                } else {
                    payKeyValue.setText(activity.getResources().getString(R.string.pat) + sVipPayBefores);
                    un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + sVipPayBefores);
                }
            });
        }

        // Buy button for the svip coupon layout. With QR on, it uses the same stored-order check
        // as the direct QR choice and picks the product by flipper visibility. With QR off, it
        // always posts an svip payment, type 1 with R.string.sVip_Test.
        un_pat_vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qrOrderId;
                String amount;
                String money = un_vipPat_Button.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    Utils.showToast(activity, activity.getString(R.string.toals));
                    return;
                } else {
                    String notMoney = money.substring(1, money.length());
                    if ("null".equals(notMoney)) {
                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("0".equals(notMoney)) {
                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // qrPayShow is read when the button is clicked, so it reflects the latest
                // bottomPayShow build.
                if (qrPayShow) {
                    qrOrderId = AppStateManager.getInstance().getQrCodeOrderSvip();
                    if (TextUtils.isEmpty(qrOrderId)) {
                        qrOrderId = AppStateManager.getInstance().getQrCodeOrderVip();
                    }
                    // amount is fixed here at click time. It is the value reported in
                    // UploadPriceEvent if the stored order turns out to be paid.
                    amount = money.substring(1, money.length());
                    if (TextUtils.isEmpty(qrOrderId)) {
                        if ("null".equals(amount)) {
                            Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if ("0".equals(amount)) {
                            Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (isNumeric(amount)) {
                            if (cbPayment.getVisibility() == View.VISIBLE) {
                                if (cbPayment.isChecked()) {
                                    if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                        //支付vip
                                        EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                        if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                            popupWindowBottomPay.dismiss();
                                        }
                                    } else {
                                        //支付svip
                                        EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                        if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                            popupWindowBottomPay.dismiss();
                                        }
                                    }
                                } else {
                                    com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                                }
                            } else {
                                if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                    //支付vip
                                    EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                        popupWindowBottomPay.dismiss();
                                    }
                                } else {
                                    //支付svip
                                    EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                        popupWindowBottomPay.dismiss();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The query completes later. The handler keeps working with the views
                        // captured from this sheet even if the sheet was dismissed meanwhile.
                        UserModel.getInstance().active(qrOrderId, new UserModel.onActiveListener() {
                            @Override
                            public void onCompleted(int code) {
                                // For an unpaid order the amount is read and checked again,
                                // because the coupon box may have been toggled while the query
                                // ran. The new payment then carries notMoney rather than the
                                // click-time amount.
                                if (code != 0) {
                                    // 重新读取当前显示的金额
                                    String money = un_vipPat_Button.getText().toString().trim();
                                    if (TextUtils.isEmpty(money)) {
                                        Utils.showToast(activity, activity.getString(R.string.toals));
                                        return;
                                    }
                                    String notMoney = money.substring(1, money.length());
                                    if ("null".equals(notMoney)) {
                                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    if ("0".equals(notMoney)) {
                                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    if (isNumeric(notMoney)) {
                                        if (cbPayment.getVisibility() == View.VISIBLE) {
                                            if (cbPayment.isChecked()) {
                                                if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                                    //支付vip
                                                    EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.vip_test), 2));
                                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                        popupWindowBottomPay.dismiss();
                                                    }
                                                } else {
                                                    //支付svip
                                                    EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.sVip_Test), 1));
                                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                        popupWindowBottomPay.dismiss();
                                                    }
                                                }
                                            } else {
                                                com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                                            }
                                        } else {
                                            if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                                //支付vip
                                                EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.vip_test), 2));
                                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                    popupWindowBottomPay.dismiss();
                                                }
                                            } else {
                                                //支付svip
                                                EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.sVip_Test), 1));
                                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                    popupWindowBottomPay.dismiss();
                                                }
                                            }
                                        }
                                    } else {
                                        Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // On a paid order both stored ids are cleared and the upgrade
                                    // is reported with the click-time amount, as in the QR row
                                    // handlers.
                                    AppStateManager.getInstance().setQrCodeOrderVip("");
                                    AppStateManager.getInstance().setQrCodeOrderSvip("");
                                    boolean beforeVip = AppStateManager.getInstance().isVip();
                                    if (AppStateManager.getInstance().isSuperVip()) {
                                        if (!beforeVip) {
                                            EventBus.getDefault().post(new UploadPriceEvent(2, amount));
                                        } else {
                                            EventBus.getDefault().post(new UploadPriceEvent(3, amount));
                                        }
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                                    } else {
                                        EventBus.getDefault().post(new UploadPriceEvent(1, amount));
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                                    }
                                    Utils.showToast(activity, "开通会员成功!");
                                    EventBus.getDefault().post(new BuyVipEvent());
                                }
                            }
                        });
                    }
                } else {
                    // Without QR, no flipper test is needed: this handler is installed only by the
                    // svip coupon layout and is replaced when the layout changes, so the product
                    // here is always svip.
                    amount = money.substring(1, money.length());
                    if ("null".equals(amount)) {
                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("0".equals(amount)) {
                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (isNumeric(amount)) {
                        if (cbPayment.getVisibility() == View.VISIBLE) {
                            if (cbPayment.isChecked()) {
                                //支付svip
                                EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                    popupWindowBottomPay.dismiss();
                                }
                            } else {
                                com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                            }
                        } else {
                            //支付svip
                            EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                            if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                popupWindowBottomPay.dismiss();
                            }
                        }
                    } else {
                        Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Switches the sheet to the vip layout with coupons. It hides the svip flipper and studioRela,
     * applies white text and vip images, and fills prices from vipPayBefore, vipPayAfter and
     * vipPayCoupons. Both tab buttons stay visible, with the vip one styled by vip_pay_button4.
     * preferentialName and preferentialPay hold whatever views the caller passes; bottomPayShow
     * passes the checkbox's name and key labels.
     */
    @SuppressLint("SetTextI18n")
    private void getVipPay(Activity activity, ViewFlipper sVipFlipper, ViewFlipper un_vipFlipper, LinearLayout addLinear, TextView titleText, ImageView patImage, TextView payNameLabel, TextView paySumLabel, TextView payKeyLabel, TextView payNameValue, TextView payKeyValue,
                           Button sVipPayButton, ImageView sVipPayTob, TextView sVipTextView, Button vipPayButton, ImageView vipPayTob, TextView payAddName, TextView payAddKey, RelativeLayout studioRela, CheckBox payCheckBox,
                           TextView preferentialName, TextView preferentialPay, RadioGroup payRadioGroup, LinearLayout un_pat_vipButton, TextView un_vipPat_Button, CheckBox cbPayment) {
        sVipFlipper.setVisibility(View.GONE);
        un_vipFlipper.setVisibility(View.VISIBLE);
        // AddList fills the vip flipper; the svip flipper was hidden just above.
        addList.setViewVipFlipper(un_vipFlipper, activity, "");
        studioRela.setVisibility(View.GONE);
        addLinear.setBackgroundResource(R.mipmap.promoplan_img_vip_2);
        // payNameLabel gets the vip name and is made visible again, undoing the svip layouts that
        // hide it.
        payNameLabel.setText(R.string.vip_test);
        payNameLabel.setVisibility(View.VISIBLE);
        paySumLabel.setText(R.string.vip_members);
        payKeyLabel.setText(R.string.vip_time);
        payNameValue.setText(R.string.vipSha);
        patImage.setImageResource(R.mipmap.promoplan_img_vip_2intro);
        payNameLabel.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        titleText.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        paySumLabel.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        payKeyLabel.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        payNameValue.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        payKeyValue.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        // Both tabs are always shown in this layout, whatever sVIP was; tab clicks still work only
        // if bottomPayShow wired them.
        sVipPayButton.setVisibility(View.VISIBLE);
        sVipPayTob.setVisibility(View.VISIBLE);
        sVipTextView.setVisibility(View.GONE);
        sVipPayButton.setText(R.string.vipPopup);
        sVipPayButton.setTextColor(activity.getResources().getColor(R.color.color_2F2F2F));
        sVipPayButton.setBackgroundResource(R.drawable.vip_pay_button3);
        vipPayButton.setText(R.string.mathematics);
        vipPayButton.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        vipPayButton.setBackgroundResource(R.drawable.vip_pay_button4);
        vipPayButton.setVisibility(View.VISIBLE);
        vipPayTob.setVisibility(View.GONE);
        // Setting a resource here replaces the layout background of the buy button; any remote
        // image from setBuyButtonBg shown on the svip layout is replaced too.
        un_pat_vipButton.setBackgroundResource(R.mipmap.promoplan_img_btnbg);
        payAddName.setText(R.string.vip_mus);
        preferentialName.setText(R.string.vip_pay);
        // The box is ticked before the texts are written, for the same reason as in getSVipPay.
        payCheckBox.setChecked(true);
        // With the defaults, payKeyValue and the buy button show 9.99 while ticked and 19.9 when
        // unticked; payAddKey keeps 19.9.
        payKeyValue.setText(activity.getResources().getString(R.string.pat) + vipPayAfter);
        payAddKey.setText(activity.getResources().getString(R.string.pat) + vipPayBefore);
        preferentialPay.setText(activity.getResources().getString(R.string.reduction_pat) + vipPayCoupons);
        un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + vipPayAfter);
        payCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                payKeyValue.setText(activity.getResources().getString(R.string.pat) + vipPayAfter);
                un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + vipPayAfter);
            } else {
                payKeyValue.setText(activity.getResources().getString(R.string.pat) + vipPayBefore);
                un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + vipPayBefore);
            }
        });
        // Vip coupon buy button. Its QR logic matches the svip layout. Without QR it always posts
        // a vip payment, type 2, named with R.string.vip_Test.
        un_pat_vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qrOrderId;
                String amount;
                String money = un_vipPat_Button.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    Utils.showToast(activity, activity.getString(R.string.toals));
                    return;
                } else {
                    String notMoney = money.substring(1, money.length());
                    if ("null".equals(notMoney)) {
                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("0".equals(notMoney)) {
                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The QR branch still tests flipper visibility, so it reads the product from the
                // views rather than from which method installed it.
                if (qrPayShow) {
                    qrOrderId = AppStateManager.getInstance().getQrCodeOrderSvip();
                    if (TextUtils.isEmpty(qrOrderId)) {
                        qrOrderId = AppStateManager.getInstance().getQrCodeOrderVip();
                    }
                    amount = money.substring(1, money.length());
                    if (TextUtils.isEmpty(qrOrderId)) {
                        if ("null".equals(amount)) {
                            Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if ("0".equals(amount)) {
                            Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (isNumeric(amount)) {
                            if (cbPayment.getVisibility() == View.VISIBLE) {
                                if (cbPayment.isChecked()) {
                                    if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                        //支付vip
                                        EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                        if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                            popupWindowBottomPay.dismiss();
                                        }
                                    } else {
                                        //支付svip
                                        EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                        if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                            popupWindowBottomPay.dismiss();
                                        }
                                    }
                                } else {
                                    com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                                }
                            } else {
                                if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                    //支付vip
                                    EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                        popupWindowBottomPay.dismiss();
                                    }
                                } else {
                                    //支付svip
                                    EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                        popupWindowBottomPay.dismiss();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        UserModel.getInstance().active(qrOrderId, new UserModel.onActiveListener() {
                            @Override
                            public void onCompleted(int code) {
                                if (code != 0) {
                                    // 重新读取当前显示的金额
                                    String money = un_vipPat_Button.getText().toString().trim();
                                    if (TextUtils.isEmpty(money)) {
                                        Utils.showToast(activity, activity.getString(R.string.toals));
                                        return;
                                    }
                                    String notMoney = money.substring(1, money.length());
                                    if ("null".equals(notMoney)) {
                                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    if ("0".equals(notMoney)) {
                                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Same recheck as in getSVipPay: an unpaid stored order leads
                                    // to a fresh payment with the amount shown now.
                                    if (isNumeric(notMoney)) {
                                        if (cbPayment.getVisibility() == View.VISIBLE) {
                                            if (cbPayment.isChecked()) {
                                                if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                                    //支付vip
                                                    EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.vip_test), 2));
                                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                        popupWindowBottomPay.dismiss();
                                                    }
                                                } else {
                                                    //支付svip
                                                    EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.sVip_Test), 1));
                                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                        popupWindowBottomPay.dismiss();
                                                    }
                                                }
                                            } else {
                                                com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                                            }
                                        } else {
                                            if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                                //支付vip
                                                EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.vip_test), 2));
                                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                    popupWindowBottomPay.dismiss();
                                                }
                                            } else {
                                                //支付svip
                                                EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.sVip_Test), 1));
                                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                    popupWindowBottomPay.dismiss();
                                                }
                                            }
                                        }
                                    } else {
                                        Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A paid order clears both ids and reports with the amount
                                    // captured at click time.
                                    AppStateManager.getInstance().setQrCodeOrderVip("");
                                    AppStateManager.getInstance().setQrCodeOrderSvip("");
                                    boolean beforeVip = AppStateManager.getInstance().isVip();
                                    if (AppStateManager.getInstance().isSuperVip()) {
                                        if (!beforeVip) {
                                            EventBus.getDefault().post(new UploadPriceEvent(2, amount));
                                        } else {
                                            EventBus.getDefault().post(new UploadPriceEvent(3, amount));
                                        }
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                                    } else {
                                        EventBus.getDefault().post(new UploadPriceEvent(1, amount));
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                                    }
                                    Utils.showToast(activity, "开通会员成功!");
                                    EventBus.getDefault().post(new BuyVipEvent());
                                }
                            }
                        });
                    }
                } else {
                    amount = money.substring(1, money.length());
                    if ("null".equals(amount)) {
                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("0".equals(amount)) {
                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (isNumeric(amount)) {
                        if (cbPayment.getVisibility() == View.VISIBLE) {
                            if (cbPayment.isChecked()) {
                                //支付vip
                                EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_Test), 2));
                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                    popupWindowBottomPay.dismiss();
                                }
                            } else {
                                com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                            }
                        } else {
                            //支付vip
                            EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_Test), 2));
                            if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                popupWindowBottomPay.dismiss();
                            }
                        }
                    } else {
                        Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Svip layout without coupons. It uses the same views and tab styling as getSVipPay, but sets
     * no checkbox listener and writes one price to payKeyValue, payAddKey and the buy button
     * alike: noSVipPay when SVip is true, noVipPaySs otherwise. studioRela is not touched here;
     * bottomPayShow hides it before calling.
     */
    @SuppressLint("SetTextI18n")
    private void getNoSVipPay(Boolean SVip, Activity activity, ViewFlipper sVipFlipper, ViewFlipper un_vipFlipper, LinearLayout addLinear, TextView titleText, ImageView patImage, TextView payNameLabel, TextView paySumLabel, TextView payKeyLabel, TextView payNameValue,
                              TextView payKeyValue, Button sVipPayButton, ImageView sVipPayTob, TextView sVipTextView, Button vipPayButton, ImageView vipPayTob, TextView payAddName, TextView payAddKey,
                              TextView preferentialName, RadioGroup payRadioGroup, LinearLayout un_pat_vipButton, TextView un_vipPat_Button, CheckBox cbPayment) {
        sVipFlipper.setVisibility(View.VISIBLE);
        un_vipFlipper.setVisibility(View.GONE);
        // AddList fills the svip flipper exactly as in the coupon layout.
        addList.setViewSVipFlipper(sVipFlipper, activity, "");
        addLinear.setBackgroundResource(R.mipmap.promoplan_img_svip_2);
        payNameLabel.setVisibility(View.GONE);
        paySumLabel.setText(R.string.vipPopup);
        payKeyLabel.setText(R.string.vipShow);
        payNameValue.setText(R.string.vipSha);
        patImage.setImageResource(R.mipmap.promoplan_img_svip_2intro);
        titleText.setTextColor(activity.getResources().getColor(R.color.color_F5D5B6));
        paySumLabel.setTextColor(activity.getResources().getColor(R.color.color_F5D5B6));
        payKeyLabel.setTextColor(activity.getResources().getColor(R.color.color_F5D5B6));
        payNameValue.setTextColor(activity.getResources().getColor(R.color.color_F5D5B6));
        payKeyValue.setTextColor(activity.getResources().getColor(R.color.color_F5D5B6));
        // Requests the remote buy-button background, as the coupon svip layout does.
        setBuyButtonBg(un_pat_vipButton);

        // SVip true keeps both tabs with the svip one selected. SVip false leaves only the vip
        // tab, labelled R.string.vipPopup.
        if (SVip) {
            sVipPayButton.setText(activity.getResources().getString(R.string.vipPopup));
            vipPayButton.setTextColor(activity.getResources().getColor(R.color.color_2F2F2F));
            sVipPayButton.setBackgroundResource(R.drawable.vip_pay_button1);
            vipPayButton.setBackgroundResource(R.drawable.vip_pay_button2);
            vipPayButton.setTextColor(activity.getResources().getColor(R.color.color_A5AAB3));
            vipPayButton.setVisibility(View.VISIBLE);
            vipPayButton.setText(R.string.mathematics);
            sVipPayButton.setVisibility(View.VISIBLE);
            sVipPayTob.setVisibility(View.VISIBLE);
            sVipTextView.setVisibility(View.GONE);
            vipPayTob.setVisibility(View.GONE);
        } else {
            vipPayButton.setText(R.string.vipPopup);
            vipPayButton.setBackgroundResource(R.drawable.vip_pay_button1);
            vipPayButton.setTextColor(activity.getResources().getColor(R.color.color_2F2F2F));
            sVipPayButton.setVisibility(View.GONE);
            sVipPayTob.setVisibility(View.GONE);
            sVipTextView.setVisibility(View.VISIBLE);
            vipPayTob.setVisibility(View.VISIBLE);
        }

        payAddName.setText(R.string.svip_test);
        preferentialName.setText(R.string.svip_preferential_pay);
        // With the defaults the price is 29.99 when SVip is true and 29.9 when it is false, unless
        // getCardPrice has replaced them. Showing the same price on payKeyValue and payAddKey
        // means no discount is shown.
        if (SVip) {
            payKeyValue.setText(activity.getResources().getString(R.string.pat) + noSVipPay);
            payAddKey.setText(activity.getResources().getString(R.string.pat) + noSVipPay);
            un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + noSVipPay);
        } else {
            payKeyValue.setText(activity.getResources().getString(R.string.pat) + noVipPaySs);
            payAddKey.setText(activity.getResources().getString(R.string.pat) + noVipPaySs);
            un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + noVipPaySs);
        }

        // Buy button for this layout. The QR branch matches the other layouts. The non-QR branch
        // always posts svip type 1 and requires the agreement box only when cbPayment's own
        // visibility is VISIBLE.
        un_pat_vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qrOrderId;
                String amount;
                String money = un_vipPat_Button.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    Utils.showToast(activity, activity.getString(R.string.toals));
                    return;
                } else {
                    String notMoney = money.substring(1, money.length());
                    if ("null".equals(notMoney)) {
                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("0".equals(notMoney)) {
                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Stored QR orders are checked only when the current sheet offers QR payment.
                if (qrPayShow) {
                    qrOrderId = AppStateManager.getInstance().getQrCodeOrderSvip();
                    if (TextUtils.isEmpty(qrOrderId)) {
                        qrOrderId = AppStateManager.getInstance().getQrCodeOrderVip();
                    }
                    amount = money.substring(1, money.length());
                    if (TextUtils.isEmpty(qrOrderId)) {
                        if ("null".equals(amount)) {
                            Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if ("0".equals(amount)) {
                            Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (isNumeric(amount)) {
                            if (cbPayment.getVisibility() == View.VISIBLE) {
                                if (cbPayment.isChecked()) {
                                    if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                        //支付vip
                                        EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                        if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                            popupWindowBottomPay.dismiss();
                                        }
                                    } else {
                                        //支付svip
                                        EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                        if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                            popupWindowBottomPay.dismiss();
                                        }
                                    }
                                } else {
                                    com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                                }
                            } else {
                                if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                    //支付vip
                                    EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                        popupWindowBottomPay.dismiss();
                                    }
                                } else {
                                    //支付svip
                                    EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                        popupWindowBottomPay.dismiss();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Paid or unpaid, the outcome is handled as in the coupon layouts: clear
                        // and report on code 0, re-read and pay again otherwise.
                        UserModel.getInstance().active(qrOrderId, new UserModel.onActiveListener() {
                            @Override
                            public void onCompleted(int code) {
                                if (code != 0) {
                                    // 重新读取当前显示的金额
                                    String money = un_vipPat_Button.getText().toString().trim();
                                    if (TextUtils.isEmpty(money)) {
                                        Utils.showToast(activity, activity.getString(R.string.toals));
                                        return;
                                    }
                                    String notMoney = money.substring(1, money.length());
                                    if ("null".equals(notMoney)) {
                                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    if ("0".equals(notMoney)) {
                                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    if (isNumeric(notMoney)) {
                                        if (cbPayment.getVisibility() == View.VISIBLE) {
                                            if (cbPayment.isChecked()) {
                                                if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                                    //支付vip
                                                    EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.vip_test), 2));
                                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                        popupWindowBottomPay.dismiss();
                                                    }
                                                } else {
                                                    //支付svip
                                                    EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.sVip_Test), 1));
                                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                        popupWindowBottomPay.dismiss();
                                                    }
                                                }
                                            } else {
                                                com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                                            }
                                        } else {
                                            if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                                //支付vip
                                                EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.vip_test), 2));
                                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                    popupWindowBottomPay.dismiss();
                                                }
                                            } else {
                                                //支付svip
                                                EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.sVip_Test), 1));
                                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                    popupWindowBottomPay.dismiss();
                                                }
                                            }
                                        }
                                    } else {
                                        Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    AppStateManager.getInstance().setQrCodeOrderVip("");
                                    AppStateManager.getInstance().setQrCodeOrderSvip("");
                                    boolean beforeVip = AppStateManager.getInstance().isVip();
                                    if (AppStateManager.getInstance().isSuperVip()) {
                                        if (!beforeVip) {
                                            EventBus.getDefault().post(new UploadPriceEvent(2, amount));
                                        } else {
                                            EventBus.getDefault().post(new UploadPriceEvent(3, amount));
                                        }
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                                    } else {
                                        EventBus.getDefault().post(new UploadPriceEvent(1, amount));
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                                    }
                                    Utils.showToast(activity, "开通会员成功!");
                                    EventBus.getDefault().post(new BuyVipEvent());
                                }
                            }
                        });
                    }
                } else {
                    // Non-QR path: the same null and 0 checks, then an svip payment for any
                    // numeric amount.
                    amount = money.substring(1, money.length());
                    if ("null".equals(amount)) {
                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("0".equals(amount)) {
                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (isNumeric(amount)) {
                        if (cbPayment.getVisibility() == View.VISIBLE) {
                            if (cbPayment.isChecked()) {
                                //支付svip
                                EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                    popupWindowBottomPay.dismiss();
                                }
                            } else {
                                com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                            }
                        } else {
                            //支付svip
                            EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                            if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                popupWindowBottomPay.dismiss();
                            }
                        }
                    } else {
                        Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Vip layout without coupons. It looks like getVipPay, but shows a single noVipPay price (9.99
     * by default) on payKeyValue, payAddKey and the buy button, and sets no checkbox listener.
     */
    @SuppressLint("SetTextI18n")
    private void getNoVipPay(Activity activity, ViewFlipper sVipFlipper, ViewFlipper un_vipFlipper, LinearLayout addLinear, TextView titleText, ImageView patImage, TextView payNameLabel, TextView paySumLabel, TextView payKeyLabel, TextView payNameValue, TextView payKeyValue,
                             Button sVipPayButton, ImageView sVipPayTob, TextView sVipTextView, Button vipPayButton, ImageView vipPayTob, TextView payAddName, TextView payAddKey, TextView preferentialName, RadioGroup payRadioGroup,
                             LinearLayout un_pat_vipButton, TextView un_vipPat_Button, CheckBox cbPayment) {
        sVipFlipper.setVisibility(View.GONE);
        un_vipFlipper.setVisibility(View.VISIBLE);
        // AddList fills the vip flipper for this activity.
        addList.setViewVipFlipper(un_vipFlipper, activity, "");
        addLinear.setBackgroundResource(R.mipmap.promoplan_img_vip_2);
        payNameLabel.setText(R.string.vip_test);
        payNameLabel.setVisibility(View.VISIBLE);
        paySumLabel.setText(R.string.vip_members);
        payKeyLabel.setText(R.string.vip_time);
        payNameValue.setText(R.string.vipSha);
        patImage.setImageResource(R.mipmap.promoplan_img_vip_2intro);
        payNameLabel.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        titleText.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        paySumLabel.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        payKeyLabel.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        payNameValue.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        payKeyValue.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        sVipPayButton.setVisibility(View.VISIBLE);
        sVipPayTob.setVisibility(View.VISIBLE);
        sVipTextView.setVisibility(View.GONE);
        sVipPayButton.setText(R.string.vipPopup);
        sVipPayButton.setTextColor(activity.getResources().getColor(R.color.color_2F2F2F));
        sVipPayButton.setBackgroundResource(R.drawable.vip_pay_button3);
        vipPayButton.setText(R.string.mathematics);
        vipPayButton.setTextColor(activity.getResources().getColor(R.color.color_FFFFFF));
        vipPayButton.setBackgroundResource(R.drawable.vip_pay_button4);
        vipPayButton.setVisibility(View.VISIBLE);
        vipPayTob.setVisibility(View.GONE);
        un_pat_vipButton.setBackgroundResource(R.mipmap.promoplan_img_btnbg);
        payAddName.setText(R.string.vip_mus);
        preferentialName.setText(R.string.vip_pay);

        // The same price goes to all three views, so the add row shows no reduction.
        payKeyValue.setText(activity.getResources().getString(R.string.pat) + noVipPay);
        payAddKey.setText(activity.getResources().getString(R.string.pat) + noVipPay);
        un_vipPat_Button.setText(activity.getResources().getString(R.string.pat) + noVipPay);

        un_pat_vipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qrOrderId;
                String amount;
                String money = un_vipPat_Button.getText().toString().trim();
                // This first test also rejects text equal to null before the prefix is dropped;
                // the later tests cover the prefix followed by null.
                if (TextUtils.isEmpty(money) || "null".equals(money)) {
                    Utils.showToast(activity, activity.getString(R.string.toals));
                    return;
                } else {
                    String notMoney = money.substring(1, money.length());
                    if ("null".equals(notMoney)) {
                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("0".equals(notMoney)) {
                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The QR branch works as in the other layouts: svip order first, then vip, then a
                // fresh payment or upgrade reporting.
                if (qrPayShow) {
                    qrOrderId = AppStateManager.getInstance().getQrCodeOrderSvip();
                    if (TextUtils.isEmpty(qrOrderId)) {
                        qrOrderId = AppStateManager.getInstance().getQrCodeOrderVip();
                    }
                    amount = money.substring(1, money.length());
                    if (TextUtils.isEmpty(qrOrderId)) {
                        if ("null".equals(amount)) {
                            Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if ("0".equals(amount)) {
                            Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (isNumeric(amount)) {
                            if (cbPayment.getVisibility() == View.VISIBLE) {
                                if (cbPayment.isChecked()) {
                                    if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                        //支付vip
                                        EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                        if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                            popupWindowBottomPay.dismiss();
                                        }
                                    } else {
                                        //支付svip
                                        EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                        if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                            popupWindowBottomPay.dismiss();
                                        }
                                    }
                                } else {
                                    com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                                }
                            } else {
                                if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                    //支付vip
                                    EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_test), 2));
                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                        popupWindowBottomPay.dismiss();
                                    }
                                } else {
                                    //支付svip
                                    EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.sVip_Test), 1));
                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                        popupWindowBottomPay.dismiss();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // As elsewhere, code 0 clears both ids and reports the upgrade; any other
                        // code re-reads the shown amount and pays again.
                        UserModel.getInstance().active(qrOrderId, new UserModel.onActiveListener() {
                            @Override
                            public void onCompleted(int code) {
                                if (code != 0) {
                                    // 重新读取当前显示的金额
                                    String money = un_vipPat_Button.getText().toString().trim();
                                    if (TextUtils.isEmpty(money)) {
                                        Utils.showToast(activity, activity.getString(R.string.toals));
                                        return;
                                    }
                                    String notMoney = money.substring(1, money.length());
                                    if ("null".equals(notMoney)) {
                                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    if ("0".equals(notMoney)) {
                                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    if (isNumeric(notMoney)) {
                                        if (cbPayment.getVisibility() == View.VISIBLE) {
                                            if (cbPayment.isChecked()) {
                                                if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                                    //支付vip
                                                    EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.vip_test), 2));
                                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                        popupWindowBottomPay.dismiss();
                                                    }
                                                } else {
                                                    //支付svip
                                                    EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.sVip_Test), 1));
                                                    if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                        popupWindowBottomPay.dismiss();
                                                    }
                                                }
                                            } else {
                                                com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                                            }
                                        } else {
                                            if (un_vipFlipper.getVisibility() == View.VISIBLE) {
                                                //支付vip
                                                EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.vip_test), 2));
                                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                    popupWindowBottomPay.dismiss();
                                                }
                                            } else {
                                                //支付svip
                                                EventBus.getDefault().post(new PoPupWinPayEvent(notMoney, asPayment, activity.getString(R.string.sVip_Test), 1));
                                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                                    popupWindowBottomPay.dismiss();
                                                }
                                            }
                                        }
                                    } else {
                                        Toast.makeText(activity, "支付超时,为保证支付安全,请退出软件重新打开支付", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    AppStateManager.getInstance().setQrCodeOrderVip("");
                                    AppStateManager.getInstance().setQrCodeOrderSvip("");
                                    boolean beforeVip = AppStateManager.getInstance().isVip();
                                    if (AppStateManager.getInstance().isSuperVip()) {
                                        if (!beforeVip) {
                                            EventBus.getDefault().post(new UploadPriceEvent(2, amount));
                                        } else {
                                            EventBus.getDefault().post(new UploadPriceEvent(3, amount));
                                        }
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                                    } else {
                                        EventBus.getDefault().post(new UploadPriceEvent(1, amount));
                                        EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                                    }
                                    Utils.showToast(activity, "开通会员成功!");
                                    EventBus.getDefault().post(new BuyVipEvent());
                                }
                            }
                        });
                    }
                } else {
                    amount = money.substring(1, money.length());
                    if ("null".equals(amount)) {
                        Toast.makeText(activity, "支付金额为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("0".equals(amount)) {
                        Toast.makeText(activity, "支付金额错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Without QR only numeric amounts lead to a vip payment, type 2 with
                    // R.string.vip_Test; other text shows a timeout toast.
                    if (isNumeric(amount)) {
                        if (cbPayment.getVisibility() == View.VISIBLE) {
                            if (cbPayment.isChecked()) {
                                //支付vip
                                EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_Test), 2));
                                if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                    popupWindowBottomPay.dismiss();
                                }
                            } else {
                                com.alrelio.english.utils.Toast.show(activity, "勾选同意服务付费协议后方可进行付费");
                            }
                        } else {
                            //支付vip
                            EventBus.getDefault().post(new PoPupWinPayEvent(amount, asPayment, activity.getString(R.string.vip_Test), 2));
                            if (null != popupWindowBottomPay && popupWindowBottomPay.isShowing()) {
                                popupWindowBottomPay.dismiss();
                            }
                        }
                    } else {
                        Toast.makeText(activity, "支付超时,为保证支付安全,请退出后重新打开支付", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Reused across tobPayShow calls. It is not dismissed before new content is set, and it is
     * shown only when not already showing.
     */
    private PopupWindow popupWindowTobP = new PopupWindow();

    /**
     * Shows a panel at the window's top-left whose button smooth-scrolls recyclerView back to
     * position 0. The panel's height and its y offset are both half the list's height, using
     * integer division: a 1601-pixel list gives an 800-pixel panel placed 800 pixels down. It is
     * shown only on API 19 and later, but the button listener is set on every run.
     */
    public void tobPayShow(Activity activity, RecyclerView recyclerView) {
        // 添加判断空值
        if (activity == null || recyclerView == null) {
            return;
        }

        // 添加判断销毁
        if (activity.isFinishing()) {
            return;
        }
        // Stored so that later dismiss helper calls see the latest activity.
        this.activity = activity;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.vip_layout3, null);
                // Width follows the content, so the panel is only as wide as its layout.
                popupWindowTobP.setContentView(view);
                popupWindowTobP.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindowTobP.setHeight(recyclerView.getHeight() / 2);
                popupWindowTobP.setAnimationStyle(R.style.popupAnimation);
                if (Build.VERSION.SDK_INT >= 19) {
                    if (!activity.isFinishing()) {
                        if (!popupWindowTobP.isShowing()) {
                            try {
                                // Any exception from showing is dropped, and no panel appears.
                                popupWindowTobP.showAtLocation(recyclerView, Gravity.TOP | Gravity.LEFT, 0, recyclerView.getHeight() / 2);
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                // The panel stays open after scrolling; disappearTobDismiss closes it.
                RelativeLayout set = view.findViewById(R.id.setPatStartButton);
                set.setOnClickListener(v -> {
                    recyclerView.smoothScrollToPosition(0);
                });
            }
        });
    }

    private PopupWindow popupWindowBottomButton = new PopupWindow();

    /**
     * Shows the membership button overlay along the bottom of mView's window.
     * vip_overlay_btnsetting supplies the switch and three image sources. otherDiscipline and
     * asSVip choose between a single wide button and a two-button row. Each button opens
     * VipJsActivity with chooseState 1 for vip or 2 for svip, or sends logged-out users to the
     * login screen.
     */
    @SuppressLint("SetTextI18n")
    public void bottomButtonShow(Activity activity, View mView, Boolean asSVip, Boolean otherDiscipline) {
        // 添加判断空值
        if (activity == null || mView == null) {
            return;
        }

        // 添加判断销毁
        if (activity.isFinishing()) {
            return;
        }
        // Stored before the post, like the other show methods.
        this.activity = activity;
        mView.post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // The default value splits into four fields: off, then three names. Names without
                // an http prefix are looked up as mipmap resources by glideImg.
                String down = OnlineParamUtil.getString("vip_overlay_btnsetting", "off@vip_btn_vip_small@vip_btn_svip_small@vip_btn_svip_wide");
                String[] split = down.split("@");
                // i is the last index, so i == 3 means exactly four fields. Any other count skips
                // both the images and the stringSwitch update, leaving the layout's own images and
                // the previous switch value.
                int i = split.length - 1;
                @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.unifled_bottom, null);
                // A showing overlay is dismissed before its content view is replaced, as with the
                // pay sheet.
                if (popupWindowBottomButton.isShowing()) {
                    popupWindowBottomButton.dismiss();
                }
                popupWindowBottomButton.setContentView(view);
                popupWindowBottomButton.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindowBottomButton.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindowBottomButton.setAnimationStyle(R.style.popupAnimation2);
                // 添加判断销毁
                if (!activity.isFinishing() && popupWindowBottomButton != null) {
                    try {
                        if (popupWindowBottomButton.isShowing()) {
                            popupWindowBottomButton.dismiss();
                        }
                        popupWindowBottomButton.showAtLocation(mView, Gravity.BOTTOM, 0, 0);
                    } catch (Exception ignored) {
                    }
                }
                RelativeLayout bottomRelative = view.findViewById(R.id.un_bottom_relative);
                ImageView bottomVipSmall = view.findViewById(R.id.un_bottomVIP_small);
                ImageView bottomSVipSmall = view.findViewById(R.id.un_bottomSVIP_small);
                ImageView bottomAllSmall = view.findViewById(R.id.un_bottomAll_small);
                RelativeLayout bottomRelativeOn = view.findViewById(R.id.un_bottom_relative_on);
                ImageView bottomVipSmallOn = view.findViewById(R.id.un_bottomVIP_small_on);
                ImageView bottomSVipSmallOn = view.findViewById(R.id.un_bottomSVIP_small_on);

                if (i == 3) {
                    stringSwitch = split[0];
                    String vipUrl = split[1];
                    String svipUrl = split[2];
                    String sVipForAllUrl = split[3];
                    glideImg(activity, vipUrl, bottomVipSmall);
                    glideImg(activity, svipUrl, bottomSVipSmall);
                    // The _on row reuses the vip and svip images, so the two rows show the same
                    // pictures and differ only in which one stringSwitch makes visible.
                    glideImg(activity, vipUrl, bottomVipSmallOn);
                    glideImg(activity, svipUrl, bottomSVipSmallOn);
                    glideImg(activity, sVipForAllUrl, bottomAllSmall);
                }
                // otherDiscipline with asSVip shows only the wide button. otherDiscipline without
                // asSVip shows one of the two rows, chosen by stringSwitch. Without
                // otherDiscipline the wide button is shown and its analytics label depends on
                // isVip.
                if (otherDiscipline) {
                    if (asSVip) {
                        bottomRelative.setVisibility(View.GONE);
                        bottomRelativeOn.setVisibility(View.GONE);
                        bottomAllSmall.setVisibility(View.VISIBLE);
                        bottomAllSmall.setOnClickListener(v -> {
                            // Logged-in users go to VipJsActivity with chooseState 2; others are
                            // sent to login through ProfileModel.
                            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                                EventUtils.onEvent(activity, "video_vipoverlay_clicks", "视频目录仅全科会员");
                                Intent intent = new Intent(activity, VipJsActivity.class);
                                intent.putExtra("chooseState", 2);
                                activity.startActivity(intent);
                            } else {
                                ProfileModel.getInstance().toLogin(activity);
                            }
                        });
                    } else {
                        // stringSwitch may come from this call or an earlier one, since it is
                        // assigned only when four fields were read.
                        if ("off".equals(stringSwitch)) {
                            bottomRelativeOn.setVisibility(View.GONE);
                            bottomRelative.setVisibility(View.VISIBLE);
                        } else {
                            bottomRelativeOn.setVisibility(View.VISIBLE);
                            bottomRelative.setVisibility(View.GONE);
                        }
                        bottomAllSmall.setVisibility(View.GONE);
                    }
                } else {
                    bottomRelative.setVisibility(View.GONE);
                    bottomRelativeOn.setVisibility(View.GONE);
                    bottomAllSmall.setVisibility(View.VISIBLE);
                    // The analytics label differs by isVip, but both cases open chooseState 2.
                    bottomAllSmall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The try block drops any exception from the login test, the vip test
                            // or starting the activity, so a failure leaves the tap without
                            // effect.
                            try {
                                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                                    if (AppStateManager.getInstance().isVip()) {
                                        EventUtils.onEvent(activity, "video_vipoverlay_clicks", "视频目录仅全科会员");
                                    } else {
                                        EventUtils.onEvent(activity, "video_vipoverlay_clicks", "视频目录全科会员");
                                    }
                                    Intent intent = new Intent(activity, VipJsActivity.class);
                                    intent.putExtra("chooseState", 2);
                                    activity.startActivity(intent);
                                } else {
                                    ProfileModel.getInstance().toLogin(activity);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
                }
                // The plain row's vip button logs its event before the login test, so the event is
                // recorded for logged-out users too.
                bottomVipSmall.setOnClickListener(v -> {
                    try {
                        EventUtils.onEvent(activity, "video_vipoverlay_clicks", "视频目录单科会员");
                        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                            Intent intent = new Intent(activity, VipJsActivity.class);
                            intent.putExtra("chooseState", 1);
                            activity.startActivity(intent);
                        } else {
                            ProfileModel.getInstance().toLogin(activity);
                        }
                    } catch (Exception ignored) {
                    }
                });
                // Svip buttons in both rows open VipJsActivity with chooseState 2.
                bottomSVipSmall.setOnClickListener(v -> {
                    try {
                        EventUtils.onEvent(activity, "video_vipoverlay_clicks", "视频目录全科会员");
                        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                            Intent intent = new Intent(activity, VipJsActivity.class);
                            intent.putExtra("chooseState", 2);
                            activity.startActivity(intent);
                        } else {
                            ProfileModel.getInstance().toLogin(activity);
                        }
                    } catch (Exception ignored) {
                    }
                });
                // This _on vip button logs its event after the login test and outside the try
                // block, so the event is sent even when starting the activity fails.
                bottomVipSmallOn.setOnClickListener(v -> {
                    try {
                        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                            Intent intent = new Intent(activity, VipJsActivity.class);
                            intent.putExtra("chooseState", 1);
                            activity.startActivity(intent);
                        } else {
                            ProfileModel.getInstance().toLogin(activity);
                        }
                    } catch (Exception ignored) {
                    }
                    EventUtils.onEvent(activity, "video_vipoverlay_clicks", "视频目录单科会员");
                });
                bottomSVipSmallOn.setOnClickListener(v -> {
                    try {
                        EventUtils.onEvent(activity, "video_vipoverlay_clicks", "视频目录全科会员");
                        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                            Intent intent = new Intent(activity, VipJsActivity.class);
                            intent.putExtra("chooseState", 2);
                            activity.startActivity(intent);
                        } else {
                            ProfileModel.getInstance().toLogin(activity);
                        }
                    } catch (Exception ignored) {
                    }
                });
            }
        });
    }


    /**
     * Resets asPayment even when the sheet is already closed. It then dismisses the sheet if it is
     * showing, which also runs the dismiss listener that restores window alpha.
     */
    public void disappearPayDismiss() {
        asPayment = true;
        getActivity(activity, popupWindowBottomPay);
    }

    /**
     * Closes the button overlay if it is showing and does nothing otherwise; no window state needs
     * restoring for this overlay.
     */
    public void disappearButtonDismiss() {
        getActivity(activity, popupWindowBottomButton);
    }

    /**
     * Returns early when the panel is not showing; otherwise it dismisses the panel through
     * getActivity.
     */
    public void disappearTobDismiss() {
        if (popupWindowTobP != null && !popupWindowTobP.isShowing()) {
            return;
        }
        getActivity(activity, popupWindowTobP);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 gives
     * 27.5 + 0.5 = 28 pixels.
     */
    public int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * An http source is loaded into the image content, with only the final decoded resource cached
     * on disk. Any other string is treated as a mipmap name and set as the view's background
     * instead; vip_btn_vip_small from the default setting takes that route through ResourceUtils.
     */
    @SuppressLint("SetTextI18n")
    private void glideImg(Activity activity, String url, ImageView imageView) {
        if (url.startsWith("http")) {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(activity).load(url).apply(options).into(imageView);
        } else {
            int i = ResourceUtils.getDrawableIdByStringFromMip(activity, url);
            imageView.setBackgroundResource(i);
        }
    }

    /**
     * matches() must cover the whole string, so 9.99 and 10 pass while 9., .5, -1 and 1,000 fail.
     * A new Pattern is compiled on each call.
     */
    public static boolean isNumeric(String str) {
        return Pattern.compile("^\\d+(\\.\\d+)?").matcher(str).matches();
    }

    /**
     * Shared AddList that the four layout methods use to fill the vip and svip flippers for the
     * current activity.
     */
    AddList addList = new AddList();

    /**
     * Copies card prices from AppStateManager into the price fields; with an empty list the fields
     * keep their earlier values. The three no-coupon prices are always copied. Vip users get only
     * the all-subject svip prices; others get the vip and svip coupon prices. Each entry
     * overwrites the same fields, so with several entries the last one wins.
     */
    private void getCardPrice() {
        List<CardPrice> cardPrices = AppStateManager.getInstance().getCardPrice();
        if (cardPrices.size() == 0) {
            return;
        }

        for (int i = 0; i < cardPrices.size(); i++) {
            // Logs every price of each entry under one tag before copying.
            Log.i("iiiiiiiiiiiiii", cardPrices.get(i).getVipPayBefore() + "--" + cardPrices.get(i).getVipPayAfter() + "--" + cardPrices.get(i).getVipPayCoupon() + "--" + cardPrices.get(i).getsVipPayBefore() + "--" + cardPrices.get(i).getsVipPayAfter() + "--" + cardPrices.get(i).getsVipPayCoupon() + "--" + cardPrices.get(i).getsVipPayAllBefore() + "--" + cardPrices.get(i).getsVipPayAllAfter() + "--" + cardPrices.get(i).getsVipPayAllCoupon());
            String vipPayBefore = cardPrices.get(i).getVipPayBefore();
            String vipPayAfter = cardPrices.get(i).getVipPayAfter();
            String vipPayCoupon = cardPrices.get(i).getVipPayCoupon();
            String sVipPayBefore = cardPrices.get(i).getsVipPayBefore();
            String sVipPayAfter = cardPrices.get(i).getsVipPayAfter();
            String sVipPayCoupon = cardPrices.get(i).getsVipPayCoupon();
            String sVipPayAllBefore = cardPrices.get(i).getsVipPayAllBefore();
            String sVipPayAllAfter = cardPrices.get(i).getsVipPayAllAfter();
            String sVipPayAllCoupon = cardPrices.get(i).getsVipPayAllCoupon();
            String noVipPays = cardPrices.get(i).getNoVipPay();
            String noSVipPays = cardPrices.get(i).getNoSVipPay();
            String noVipPays1 = cardPrices.get(i).getNoVipPayAllAfter();
            // These three are replaced on every entry whatever the vip state, so the coupon-off
            // layouts always show the latest card prices.
            noSVipPay = noSVipPays;
            noVipPay = noVipPays;
            noVipPaySs = noVipPays1;
            // isVip at call time decides which group is refreshed; the other group keeps the
            // values it held before, defaults included.
            if (AppStateManager.getInstance().isVip()) {
                sVipPayBefores = sVipPayAllBefore;
                sVipPayAfters = sVipPayAllAfter;
                SVipPayCoupons = sVipPayAllCoupon;
            } else {
                // this. is needed here because local variables of the same names shadow the
                // vipPayBefore and vipPayAfter fields.
                this.vipPayBefore = vipPayBefore;
                this.vipPayAfter = vipPayAfter;
                vipPayCoupons = vipPayCoupon;
                SVipPayBefore = sVipPayBefore;
                SVipPayAfter = sVipPayAfter;
                SVipPayCoupons = sVipPayCoupon;
            }
        }
    }

    // 仅在窗口显示时关闭它，activity 参数未使用
    public void getActivity(Activity activity, PopupWindow popupWindow) {
        // Dismisses only a window that is showing, and drops any exception from dismiss, so
        // callers never see a failure from this step.
        try {
            if (null != popupWindow && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {

        }
    }


}
