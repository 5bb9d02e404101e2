/*
 * Shows an email address for complaints, read from an online parameter, and lets the user copy it.
 * onCreate inflates the layout, adjusts the window and root margins, then calls initView and
 * initEvent in that order. initView looks up the views and parses the address into email.
 * initEvent wires Cancel and Copy, and the copy handler reads that field.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrelio.english.R;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

public class ReportComplaintsDialog extends AlertDialog {
    TextView tvEmail;
    TextView tvCancel;
    TextView tvCopy;
    String email;

    public ReportComplaintsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.layout_dialog_report_complaints);
        // The width fills the screen and the height wraps the content. The root view's margins
        // below then set the horizontal space.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        ConstraintLayout mCvCountDown = findViewById(R.id.cl_root);
        // The cast requires cl_root's parent to be a FrameLayout; any other parent throws
        // ClassCastException. The left and right margins are 46 passed through Utils.dip2px, and
        // the top and bottom are 0.
        FrameLayout.LayoutParams mCvCountDownLayoutParams = (FrameLayout.LayoutParams) mCvCountDown.getLayoutParams();
        mCvCountDownLayoutParams.setMargins(Utils.dip2px(getContext(),46), Utils.dip2px(getContext(),0), Utils.dip2px(getContext(),46), 0);
        mCvCountDown.setLayoutParams(mCvCountDownLayoutParams);
        initView();
        initEvent();
    }

    private void initView() {
        tvEmail=findViewById(R.id.tv_email);
        tvCancel=findViewById(R.id.tv_cancel);
        tvCopy=findViewById(R.id.tv_copy);
        // The parameter is split on '#' and the address is the third part: a value such as
        // 'on#x#addr' yields 'addr'. The default 'off' gives one part, so with no online value the
        // else branch runs and email stays null.
        String[] emailSplit = OnlineParamUtil.getString(
                "complaints_location_switch",
                "off"
        ).split("#");
        if (emailSplit.length > 2) {
            email = emailSplit[2];
            tvEmail.setText("邮箱地址："+email);
        } else {
            Toast.show(getContext(),"未获取到邮箱地址，请稍后再试");
            // The dialog closes once it is shown when no email is available; only the toast
            // remains. A dismiss during onCreate would do nothing, as show has not finished.
            tvEmail.post(this::dismiss);
        }
    }

    private void initEvent() {
        // Cancel only closes the dialog and copies nothing.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies only when an address was parsed. On every tap the dialog then closes,
                // whether or not anything was copied.
                if (!TextUtils.isEmpty(email)) {
                    //获取剪贴板管理器
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText(null, email);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast.show(getContext(),"已复制");
                }
                dismiss();
            }
        });

    }
}
