/*
 * Shows a two-button dialog. The left button stores home page version 2 in AppStateManager, posts
 * ChangeStudyEditionEvent(false) on the default EventBus and dismisses the dialog. The right
 * button only dismisses it.
 */
package com.alrelio.english.syncstudy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.syncstudy.message.ChangeStudyEditionEvent;

import org.greenrobot.eventbus.EventBus;

public class ChangeEditionDialog extends AlertDialog {

    private Context context;
    private TextView dialog_edition_tv_left, dialog_edition_tv_right;

    public ChangeEditionDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fully transparent window background lets the layout's own shape show without the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_change_edition);

        dialog_edition_tv_left = (TextView) findViewById(R.id.dialog_edition_tv_left);
        dialog_edition_tv_right = (TextView) findViewById(R.id.dialog_edition_tv_right);

        dialog_edition_tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored before the event is posted, then the dialog closes itself.
                AppStateManager.getInstance().setUserChooseHomePageVersion(2);
                EventBus.getDefault().post(new ChangeStudyEditionEvent(false));
                ChangeEditionDialog.this.dismiss();
            }
        });

        dialog_edition_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeEditionDialog.this.dismiss();
            }
        });
    }
}
