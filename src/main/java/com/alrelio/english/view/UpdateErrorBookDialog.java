/*
 * Shows a dialog with a title and a remote image. Both values are stored through chained setters
 * and applied once in onCreate. The main button passes the dialog to an optional listener, and the
 * cancel text closes it.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.utils.StringUtils;

public class UpdateErrorBookDialog extends AlertDialog {

    private Context context;
    private String title;
    private String url;

    @BindView(R.id.error_book_title_tv)
    TextView errorBookTitleTv;
    @BindView(R.id.error_book_iv)
    ImageView errorBookIv;
    /**
     * May stay null; a press on the main button then does nothing, and the dialog stays open.
     */
    private OnBtnClickListener onBtnClickListener;

    public UpdateErrorBookDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_update_error_book);
        // Must follow setContentView, because the binder searches the window's decor view for the
        // ids.
        ButterKnife.bind(this);

        // Blank or unset values leave the layout's own title and image in place.
        if (!StringUtils.isBlank(title)) {
            errorBookTitleTv.setText(title);
        }

        if (!StringUtils.isBlank(url)) {
            Glide.with(context).load(url).into(errorBookIv);
        }

    }

    /**
     * This overload only stores the text for onCreate and does not set the window title, so calls
     * after the dialog was first created have no visible effect.
     */
    public UpdateErrorBookDialog setTitle(String title) {
        this.title = title;
        return this;

    }

    public UpdateErrorBookDialog setImage(String url) {
        this.url = url;
        return this;
    }

    @OnClick({R.id.error_book_btn, R.id.error_book_cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The dialog does not dismiss itself here; the listener receives it and decides
            // whether to close it.
            case R.id.error_book_btn:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onLeftClick(UpdateErrorBookDialog.this);
                }
                break;
            // The cancel view closes the dialog without notifying the listener.
            case R.id.error_book_cancel_tv:
                dismiss();
                break;
        }
    }

    public UpdateErrorBookDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }

    public interface OnBtnClickListener {

        void onLeftClick(UpdateErrorBookDialog dialog);
    }
}
