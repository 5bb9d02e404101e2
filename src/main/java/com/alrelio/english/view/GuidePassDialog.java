/*
 * Shows the challenge guide layout on a transparent window, with ButterKnife binding that layout
 * to this dialog, and onClick dismisses it.
 */
package com.alrelio.english.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.alrelio.english.R;

/**
 * Description:Dialog 闯关引导: explains the word challenge the first time; "知道了" closes it.
 */
public class GuidePassDialog extends Dialog {

    public GuidePassDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window lets the layout's own background shape the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_guide_pass);
        ButterKnife.bind(this);
    }

    public void onClick() {
        dismiss();
    }
}
