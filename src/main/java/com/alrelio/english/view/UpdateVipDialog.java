/*
 * Offers an upgrade to VIP using the dialog_update_vip layout. Both buttons share one onClick that
 * closes the dialog first and then, if a listener is set, calls the callback that matches the
 * tapped view id; the callbacks take no arguments.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.alrelio.english.R;

/**
 * Description:AlertDialog 升级会员对话框: left cancels, right goes to the VIP page. Either button
 * closes the dialog, since the listener does not get it.
 */
public class UpdateVipDialog extends AlertDialog implements View.OnClickListener {

    private OnBtnClickListener onBtnClickListener;

    public UpdateVipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_update_vip);
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the null check means a tap always closes the dialog, even when no
        // listener was set.
        dismiss();
        if (onBtnClickListener == null) return;
        if (view.getId() == R.id.tv_left) {
            // The callbacks run after dismiss(), so the dialog is already closing while they run.
            onBtnClickListener.onLeftClick();
        } else if (view.getId() == R.id.tv_right) {
            onBtnClickListener.onRightClick();
        }
    }

    public UpdateVipDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    public interface OnBtnClickListener {
        void onRightClick();

        void onLeftClick();
    }
}
