/*
 * Holds a title, a text and a callback given through chained setters, and puts the texts on screen
 * only when the dialog is first created, so the setters have to run before show(). A blank title
 * or text leaves whatever the layout itself shows. Both buttons share one ButterKnife click
 * handler, which closes the dialog first and then tells the callback which one was pressed.
 */
package com.alrelio.english.activity.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.utils.StringUtils;

/**
 * Explains why a permission is asked before the system request: sure goes on with the request, cancel drops it. Closes itself after either button.
 */
public class PermissionDialog extends AlertDialog {
    private String title;
    private String content;
    private SetStartDialog setStartDialog;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public PermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_permission);
        // Binding has to follow setContentView, because the views and the click handler it wires
        // come from the inflated layout.
        ButterKnife.bind(this);
        if (!StringUtils.isBlank(title)) {
            tvTitle.setText(title);
        }
        if (!StringUtils.isBlank(content)) {
            tvContent.setText(content);
        }
    }

    /**
     * This overloads Dialog.setTitle rather than overriding it: a String argument lands here, is
     * only stored, and reaches the view in onCreate.
     */
    public PermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PermissionDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public PermissionDialog setStartDialog(SetStartDialog setStartDialog) {
        this.setStartDialog = setStartDialog;
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        // Dismissing comes first, so the callback runs while the dialog is already closing; with
        // no callback set, either button only closes it.
        dismiss();
        if (setStartDialog == null) {
            return;
        }
        if (view.getId() == R.id.tv_sure) {
            setStartDialog.onSure(this);
        } else {
            setStartDialog.onCancel(this);
        }
    }

    public interface SetStartDialog {
        void onSure(PermissionDialog dialog);

        void onCancel(PermissionDialog dialog);
    }
}
