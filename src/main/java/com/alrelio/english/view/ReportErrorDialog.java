/*
 * Lets the user mark any of four error categories and confirm the choice. onCreate inflates
 * dialog_report_error, binds the four category views, and fills list with four unselected
 * ErrorWord entries. onClick toggles an entry and its view style together, so list and the views
 * stay in step. The right button joins the selected types into content and passes it to the
 * listener, while the left button only dismisses.
 */
package com.alrelio.english.view;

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
import com.alrelio.english.model.recite_words.ErrorWord;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：报错
 */
public class ReportErrorDialog extends AlertDialog {
    private Context context;
    private OnBtnClickListener onBtnClickListener;
    /**
     * Holds one entry per category view, with index 0 for tv_error1 through index 3 for tv_error4.
     * onClick indexes it directly, so onCreate must fill it before any tap.
     */
    private List<ErrorWord> list = new ArrayList<>();
    /**
     * Starts empty. On confirm, the type of each selected entry is appended to it.
     */
    private String content = "";

    @BindView(R.id.tv_error1)
    TextView tvError1;
    @BindView(R.id.tv_error2)
    TextView tvError2;
    @BindView(R.id.tv_error3)
    TextView tvError3;
    @BindView(R.id.tv_error4)
    TextView tvError4;

    public ReportErrorDialog(Context context) {
        super(context);
        this.context = context;
    }

    protected ReportErrorDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_report_error);
        ButterKnife.bind(this);
        // Creates four entries, built from 1 through 4, each starting unselected.
        for (int i = 1; i < 5; i++) {
            list.add(new ErrorWord(i, false));
        }
    }

    @OnClick({
            R.id.tv_error1,
            R.id.tv_error2,
            R.id.tv_error3,
            R.id.tv_error4,
            R.id.tv_left,
            R.id.tv_right
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Each category case flips the entry's flag and swaps the style to match. Selected
            // uses bg_word_error_selected with white text; unselected uses
            // bg_word_error_unselected with textAB.
            case R.id.tv_error1:
                if (list.get(0).isSelected()) {
                    tvError1.setBackgroundResource(R.drawable.bg_word_error_unselected);
                    tvError1.setTextColor(context.getResources().getColor(R.color.textAB));
                    list.get(0).setSelected(false);
                } else {
                    tvError1.setBackgroundResource(R.drawable.bg_word_error_selected);
                    tvError1.setTextColor(context.getResources().getColor(R.color.white));
                    list.get(0).setSelected(true);
                }
                break;
            case R.id.tv_error2:
                if (list.get(1).isSelected()) {
                    tvError2.setBackgroundResource(R.drawable.bg_word_error_unselected);
                    tvError2.setTextColor(context.getResources().getColor(R.color.textAB));
                    list.get(1).setSelected(false);
                } else {
                    tvError2.setBackgroundResource(R.drawable.bg_word_error_selected);
                    tvError2.setTextColor(context.getResources().getColor(R.color.white));
                    list.get(1).setSelected(true);
                }
                break;
            case R.id.tv_error3:
                if (list.get(2).isSelected()) {
                    tvError3.setBackgroundResource(R.drawable.bg_word_error_unselected);
                    tvError3.setTextColor(context.getResources().getColor(R.color.textAB));
                    list.get(2).setSelected(false);
                } else {
                    tvError3.setBackgroundResource(R.drawable.bg_word_error_selected);
                    tvError3.setTextColor(context.getResources().getColor(R.color.white));
                    list.get(2).setSelected(true);
                }
                break;
            case R.id.tv_error4:
                if (list.get(3).isSelected()) {
                    tvError4.setBackgroundResource(R.drawable.bg_word_error_unselected);
                    tvError4.setTextColor(context.getResources().getColor(R.color.textAB));
                    list.get(3).setSelected(false);
                } else {
                    tvError4.setBackgroundResource(R.drawable.bg_word_error_selected);
                    tvError4.setTextColor(context.getResources().getColor(R.color.white));
                    list.get(3).setSelected(true);
                }
                break;
            // Cancel closes the dialog without calling the listener.
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                // dismiss runs first; the content is still collected and the listener still called
                // afterwards.
                dismiss();
                // Walks the entries in index order. With the second and fourth chosen, content
                // gains the second entry's type followed by the fourth's. With none chosen,
                // content is unchanged and the listener still runs.
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).isSelected()) {
                        content = content + list.get(j).getType();
                    }
                }
                if (onBtnClickListener != null) {
                    onBtnClickListener.onRightClick(content);
                }
                break;
        }
    }

    /**
     * The single callback, for the confirm button, receives the concatenated types.
     */
    public interface OnBtnClickListener {
        void onRightClick(String content);
    }

    /**
     * Replaces any previous listener and returns the dialog so calls can be chained.
     */
    public ReportErrorDialog setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
        return this;
    }
}
