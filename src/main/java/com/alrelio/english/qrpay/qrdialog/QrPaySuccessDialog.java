/*
 * Builds a bottom popup confirming a finished membership purchase. The constructor inflates it and
 * picks its message from the VIP type; show() dims the activity and displays it. Any dismissal,
 * including the complete button, restores the window to full alpha. Each instance builds its own
 * PopupWindow.
 */
package com.alrelio.english.qrpay.qrdialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrelio.english.R;

public class QrPaySuccessDialog {
    private PopupWindow popupWindow;
    private Context context;
    private int vipType;

    public QrPaySuccessDialog(Context context,int vipType) {
        this.context = context;
        this.vipType = vipType;
        initView();
    }

    private void initView() {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_qr_pay_success, null);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(mView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupAnimation3);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        mView.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow != null){
                    popupWindow.dismiss();
                }
            }
        });

        TextView tvMessage = mView.findViewById(R.id.tv_message);

        // Type 3 gets one message; every other type, including 4, gets the second.
        if (vipType == 3){
            tvMessage.setText("已开通初中英语会员");
        }else {
            tvMessage.setText("已开通初中全科会员");
        }
    }

    /**
     * 是否显示弹框
     *
     */
    public void show(View view) {
        // Toggles: a call while showing dismisses instead of reshowing; the popup sits at the
        // bottom with no offset.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popOutShadow(popupWindow);
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        }
    }



    /**
     * Dims the activity to alpha 0.35 as the QR popup does, but this dismiss listener always
     * restores alpha 1 because there is no close-icon flag. The context must be an Activity for
     * the cast.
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
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }
}
