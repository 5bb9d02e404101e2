/*
 * Stand-in for the circledialog library (not served here): a builder for a title/text dialog with
 * up to two buttons, shown as the platform's AlertDialog. A button's listener (may be null) runs
 * when it is pressed, then the dialog closes.
 */
package com.mylhyl.circledialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

public class CircleDialog {

    public static class Builder {

        private final Activity activity;
        private final AlertDialog.Builder builder;

        public Builder(Activity activity) {
            this.activity = activity;
            this.builder = new AlertDialog.Builder(activity);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setText(String text) {
            builder.setMessage(text);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            builder.setPositiveButton(text, (dialog, which) -> click(dialog, which, listener));
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            builder.setNegativeButton(text, (dialog, which) -> click(dialog, which, listener));
            return this;
        }

        private static void click(android.content.DialogInterface dialog, int which, View.OnClickListener listener) {
            if (listener != null) {
                View button = ((AlertDialog) dialog).getButton(which);
                listener.onClick(button);
            }
        }

        public AlertDialog show() {
            AlertDialog dialog = builder.create();
            if (!activity.isFinishing()) {
                dialog.show();
            }
            return dialog;
        }
    }
}
