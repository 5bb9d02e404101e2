/*
 * Shows a singleton bottom popup with a payment QR code, a price and a membership label, and
 * confirms payment for the order number it was given. show() dims the activity, fills the views
 * through initData and posts the queryOrder poll to the main-looper handler; the check button runs
 * the same active() query on demand. On a zero result code the popup is dismissed, both stored
 * order numbers are overwritten, a QrPaySuccessDialog appears 500 ms later and purchase events go
 * out on EventBus. Every dismissal removes pending polls.
 */
package com.alrelio.english.qrpay.qrdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.msg.MainBuyVipSuccessEvent;
import com.alrelio.english.coupon.bean.msg.UploadPriceEvent;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.GlobalUnifiedDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

import org.greenrobot.eventbus.EventBus;

public class QRShowDialog {
    private PopupWindow popupWindow;
    private Context context;
    private static QRShowDialog mInstance;
    ImageView ivClose;
    TextView tvVipType;
    TextView tvPrice;
    ImageView ivQr;
    TextView tvCheck;
    /**
     * Type of the current order: 4 selects the SVIP creation time and the first label text, and
     * any other value selects the VIP time and the second label.
     */
    private int vipTYpe;
    private String QRContent;
    private String price;
    String qrOrderNo;
    /**
     * Anchor passed to show(); the success dialog is later shown against it.
     */
    private View view;
    /**
     * Set when the close icon dismisses the popup, so the dismiss listener skips its alpha
     * restore; initData resets it to false on every show.
     */
    private boolean isClickBack = false;

    /**
     * The first caller's context builds the views. Later calls reuse them, but the stored context
     * is swapped to the latest caller's.
     */
    public static QRShowDialog getInstance(Context context){
        if (mInstance == null){
            mInstance = new QRShowDialog(context);
        }
        mInstance.context = context;
        return mInstance;
    }

    private QRShowDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Views are found once here and reused by every later initData; focusable and touchable let
     * the popup receive back presses and taps.
     */
    private void initView() {
        popupWindow = new PopupWindow();
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_bbg_qr_show, null);
        popupWindow.setContentView(mView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupAnimation3);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        ivClose = mView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClickBack = true;
                popupWindow.dismiss();
            }
        });
        tvVipType = mView.findViewById(R.id.tv_vip_type);
        tvPrice = mView.findViewById(R.id.tv_price);
        ivQr = mView.findViewById(R.id.iv_QR);
        tvCheck = mView.findViewById(R.id.tv_check);
    }

    /**
     * Stores the per-order values in fields that queryOrder reads each time it runs; the check
     * listener below captures the parameters instead.
     */
    private void initData(Context context, int vipTYpe, String price, String QRContent, String qrOrderNo) {
        this.context = context;
        this.vipTYpe = vipTYpe;
        this.price = price;
        this.QRContent = QRContent;
        this.qrOrderNo = qrOrderNo;
        isClickBack = false;

        // Type 4 shows one membership label, any other type the second.
        if (4 == vipTYpe){
            tvVipType.setText("开通初中全科会员");
        }else {
            tvVipType.setText("开通初中英语会员");
        }


        // A new listener replaces the previous one on each show, so a tap always queries the
        // current order.
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserModel.getInstance().active(qrOrderNo,(resultCode) -> {
                    Log.e("查询支付结果","订单号："+qrOrderNo+"返回code："+resultCode);
                    if (resultCode == 0){
                        Message msg = new Message();
                        msg.what = 1;
                        // handleMessage is called directly, not sent, so the popup is dismissed at
                        // once on the thread running this callback, and its dismiss listener
                        // cancels pending polls.
                        queryHandler.handleMessage(msg);

                        AppStateManager.getInstance().setQrCodeOrderVip("");
                        AppStateManager.getInstance().setQrCodeOrderSvip("");
                        QrPaySuccessDialog qrPaySuccessDialog = new QrPaySuccessDialog(context, vipTYpe);
                        // new Handler() binds to the looper of the thread running this callback;
                        // the success popup is anchored to the view saved by show().
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                qrPaySuccessDialog.show(QRShowDialog.this.view);
                            }
                        }, 500);

                        // The price event code comes from both flags: super VIP without VIP posts
                        // 2, super VIP with VIP posts 3, and anything else posts 1; the success
                        // event carries 2 or 1 to match.
                        boolean isVip = AppStateManager.getInstance().isVip();
                        if (AppStateManager.getInstance().isSuperVip()){
                            if (!isVip){//超级vip
                                EventBus.getDefault().post(new UploadPriceEvent(2,price));
                            }else {//升级vip
                                EventBus.getDefault().post(new UploadPriceEvent(3,price));
                            }
                            EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                        }else {//普通vip
                            EventBus.getDefault().post(new UploadPriceEvent(1,price));
                            EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                        }


                        // Only type 4 also posts BuyVipEvent.
                        if (4 == vipTYpe){
                            EventBus.getDefault().post(new BuyVipEvent());
                        }
                        Utils.showToast(context,"开通会员成功!");
                    }else {
                        Utils.showToast(context,"未查到支付成功信息");
                    }
                    // The analytics event is logged for success and failure alike.
                    EventUtils.onEvent(context,"vip_result_code");
                });
            }
        });


        // The price string is shown as given after the yuan sign, with no formatting.
        tvPrice.setText("¥" + price);

        createQRcodeImage(QRContent, ivQr);
        // post rather than a direct call, so the first query runs on the main looper after show()
        // has displayed the popup.
        queryHandler.post(queryOrder);
    }


    /**
     * Acts as a toggle: if the popup is showing, it is only dismissed and the new arguments are
     * dropped; otherwise the window is dimmed, data reset and polling started, then the popup is
     * shown at the bottom with a y offset of 50.
     */
    public void show(View view, int vipType, String price, String content, String orderNo) {
        this.view = view;
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popOutShadow(popupWindow);
                initData(context, vipType, price, content, orderNo);
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 50);
            }
        }
    }



    /**
     * Dims the whole activity window to alpha 0.35 with FLAG_DIM_BEHIND; the context must be an
     * Activity for the cast. The dismiss listener is set again on every show.
     */
    private void popOutShadow(PopupWindow window) {
        window.setFocusable(true);
        final Activity activity = (Activity) context;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        params.alpha = 0.35f;
        activity.getWindow().setAttributes(params);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissals that did not come from the close icon restore full alpha and notify
                // GlobalUnifiedDialog.
                if (!isClickBack) {
                    GlobalUnifiedDialog.getInstance().disappearPayDismiss();
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.alpha = 1f;
                    activity.getWindow().setAttributes(params);
                }
                // Runs on every dismissal, including after success. An active() callback already
                // in flight requeues only while the popup is still showing.
                if (queryHandler != null){
                    queryHandler.removeCallbacks(queryOrder);
                }
            }
        });
    }



    /**
     * Encodes the content as a UTF-8 QR code 188 dp square, converted to pixels, then paints set
     * modules opaque black and the rest opaque white into an ARGB_8888 bitmap. Null or empty
     * content leaves the image view unchanged; an encoding error is only printed.
     */
    public void createQRcodeImage(String QRContent, ImageView ivQR) {
        int QR_WIDTH = Utils.dip2px(context, 188);
        int QR_HEIGHT = Utils.dip2px(context, 188);
        try {

            if (null != QRContent && !"".equals(QRContent) && QRContent.length() >= 1) {
                // 需要引入core包
                QRCodeWriter writer = new QRCodeWriter();

                // 把输入的文本转为二维码
                Hashtable<EncodeHintType, String> hst = new Hashtable<>();
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
                BitMatrix martix = writer.encode(QRContent, BarcodeFormat.QR_CODE,
                        QR_WIDTH, QR_HEIGHT, hst);


                int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
                // 下面这里按照二维码的算法，逐个生成二维码的图片，
                // 两个for循环是图片横列扫描的结果
                for (int y = 0; y < QR_HEIGHT; y++) {
                    for (int x = 0; x < QR_WIDTH; x++) {
                        if (martix.get(x, y)) {
                            // Row-major index: with width W, module x=3, y=2 lands at 2*W+3.
                            pixels[y * QR_WIDTH + x] = 0xff000000;
                        } else {
                            pixels[y * QR_WIDTH + x] = 0xffffffff;
                        }
                    }
                }

                // 生成二维码图片的格式，使用ARGB_8888
                Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
                        Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
                ivQR.setImageBitmap(bitmap);

            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    /**
     * Bound to the main looper. Only message code 1 is handled, and it dismisses the popup;
     * callers also invoke handleMessage directly, and queryOrder is posted here.
     */
    private Handler queryHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                if (popupWindow != null){
                    popupWindow.dismiss();
                }

            }
        }
    };
    /**
     * Polls only when a creation time is stored for this type; a stored 0 ends polling silently.
     * Within an hour, a non-zero result retries after 3000 ms while the popup shows; past an hour
     * it toasts that the code expired and stops.
     */
    private Runnable queryOrder = new Runnable() {
        @Override
        public void run() {
            // The creation time is read fresh on each run, so a stored value changed between polls
            // takes effect on the next one.
            long qrCodeCreateTime = 0;
            if (vipTYpe == 4){
                qrCodeCreateTime = AppStateManager.getInstance().getQrCodeCreateTimeSvip();
            }else {
                qrCodeCreateTime = AppStateManager.getInstance().getQrCodeCreateTimeVip();
            }
            if (qrCodeCreateTime != 0){
                // Times are in seconds: created at 1000 and now 4000 gives 3000, under 3600, so
                // the query runs; at 4600 the difference is 3600 and the code counts as expired.
                long time = System.currentTimeMillis()/1000 - qrCodeCreateTime;
                if (time < 3600){
                    UserModel.getInstance().active(qrOrderNo,(resultCode) -> {
                        Log.e("查询支付结果","订单号："+qrOrderNo+"返回code："+resultCode);
                        if (resultCode == 0){
                            Message msg = new Message();
                            msg.what = 1;
                            queryHandler.handleMessage(msg);

                            AppStateManager.getInstance().setQrCodeOrderVip("");
                            AppStateManager.getInstance().setQrCodeOrderSvip("");
                            QrPaySuccessDialog qrPaySuccessDialog = new QrPaySuccessDialog(context, vipTYpe);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    qrPaySuccessDialog.show(view);
                                }
                            }, 500);

                            boolean isVip = AppStateManager.getInstance().isVip();
                            if (AppStateManager.getInstance().isSuperVip()){
                                if (!isVip){//超级vip
                                    EventBus.getDefault().post(new UploadPriceEvent(2,price));
                                }else {//升级vip
                                    EventBus.getDefault().post(new UploadPriceEvent(3,price));
                                }
                                EventBus.getDefault().post(new MainBuyVipSuccessEvent(2));
                            }else {//普通vip
                                EventBus.getDefault().post(new UploadPriceEvent(1,price));
                                EventBus.getDefault().post(new MainBuyVipSuccessEvent(1));
                            }
                            // Unlike the check button, a success found by polling shows no toast.
                            if (vipTYpe == 4){
                                EventBus.getDefault().post(new BuyVipEvent());
                            }

                        }else if (popupWindow != null && popupWindow.isShowing()) {
                            // Requeued only while the popup shows, so a closed popup ends the loop
                            // even if this callback arrives after removeCallbacks.
                            queryHandler.postDelayed(queryOrder,3000);
                        }
                        EventUtils.onEvent(context,"vip_result_code");
                    });
                }else {
                    Utils.showToast(context,"二维码已经失效!");
                }
            }

        }
    };
}
