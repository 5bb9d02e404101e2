/*
 * A dialog in the LoadDialog style that shows a loading layout and takes all key presses,
 * dismissing itself on back while showing.
 */
package com.alrelio.english.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import com.alrelio.english.R;

/**
 * 加载对话框
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.LoadDialog);
        initView();
    }

    /**
     * 按返回键时关闭对话框，并消费所有按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            dismiss();
        }
        // Returning true for every key keeps all key events from reaching the default handling.
        return true;
    }


    private void initView() {
        setContentView(R.layout.dialog_login_loading);
        setCanceledOnTouchOutside(true);//设置外部点击是否能取消
        // Back is not a cancel here; dismissal on back comes only from onKeyDown.
        setCancelable(false);//设置返回键能否取消对话框
    }
}
