package com.alrelio.english.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alrelio.english.R;

/**
 * Popup over the one-click login page when the agreement box is not ticked: asks the user to
 * agree to the user agreement and privacy policy; "agree" calls the OnClick and closes it.
 */
public class UserAgreementPopuDialog {
    private final Activity activity;
    private OnClick onClick;

    public UserAgreementPopuDialog(Activity activity) {
        this.activity = activity;
    }

    public UserAgreementPopuDialog setOnClick(OnClick onClick) {
        this.onClick = onClick;
        return this;
    }

    /** Shows the popup at the bottom of the window that holds parent. */
    public void show(View parent) {
        if (activity == null || activity.isFinishing() || parent == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_user_agreement, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.popup_agreement_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.popup_agreement_tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.click();
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface OnClick {
        void click();
    }
}
