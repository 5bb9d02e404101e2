/*
 * Works the same way as the first permission dialog, with its own layout: chained setters store a
 * title, a text and a callback, onCreate copies any non-blank text into the views once, and one
 * click handler closes the dialog and then reports the choice. Texts set after the first show()
 * are stored but not displayed.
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
 * Shown when a permission was refused before: explains it again and offers the app's system settings page (sure) or cancel. Closes itself after either button.
 */
public class PermissionSecondDialog extends AlertDialog {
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

    public PermissionSecondDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the window background lets the layout's own background replace the standard
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_permission_second);
        // The ButterKnife fields and the click binding only resolve once the layout above is
        // inflated.
        ButterKnife.bind(this);
        if (!StringUtils.isBlank(title)) {
            tvTitle.setText(title);
        }
        if (!StringUtils.isBlank(content)) {
            tvContent.setText(content);
        }
    }

    /**
     * Only stores the text; Dialog.setTitle(CharSequence) is a different overload and is not
     * called here.
     */
    public PermissionSecondDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PermissionSecondDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public PermissionSecondDialog setStartDialog(SetStartDialog setStartDialog) {
        this.setStartDialog = setStartDialog;
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        // The dialog closes before the callback runs, so a callback that opens the settings page
        // does not leave it showing; a null callback makes both buttons plain close buttons.
        dismiss();
        if (setStartDialog == null) {
            return;
        }
        // Any other view, which in practice is tv_cancel, counts as cancel.
        if (view.getId() == R.id.tv_sure) {
            setStartDialog.onSure(this);
        } else {
            setStartDialog.onCancel(this);
        }
    }

    public interface SetStartDialog {
        void onSure(PermissionSecondDialog dialog);

        void onCancel(PermissionSecondDialog dialog);
    }
}
