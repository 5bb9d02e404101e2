/*
 * Offers challenge sizes of 10 and 20 words, and 40 when enabled. The dialog is its own click
 * handler: it maps the tapped view to its number, dismisses itself, then reports the number.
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
 * Description:AlertDialog 选择闯关单词数: 10 (轻量), 20 (适中) or, when at least 40 words are
 * ready, 40 (强者). A choice closes the dialog and reports the number.
 */
public class ChoosePassWordNumDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Read only in onCreate to show or hide the 40 option, so set it before show().
     */
    private boolean isMoreThan40;
    private OnItemClickListener onItemClickListener;

    public ChoosePassWordNumDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_choose_pass_word_num);
        findViewById(R.id.tv_num_10).setOnClickListener(this);
        findViewById(R.id.tv_num_20).setOnClickListener(this);
        View num40 = findViewById(R.id.tv_num_40);
        num40.setOnClickListener(this);
        // GONE rather than INVISIBLE, so a hidden option leaves no empty space.
        num40.setVisibility(isMoreThan40 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        int number;
        if (view.getId() == R.id.tv_num_10) {
            number = 10;
        } else if (view.getId() == R.id.tv_num_20) {
            number = 20;
        } else {
            number = 40;
        }
        // The dialog is already closed when the listener runs, and it closes even when no listener
        // is set.
        dismiss();
        if (onItemClickListener != null) onItemClickListener.click(number);
    }

    public ChoosePassWordNumDialog setIsMoreThan40(boolean isMoreThan40) {
        this.isMoreThan40 = isMoreThan40;
        return this;
    }

    public ChoosePassWordNumDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public interface OnItemClickListener {
        void click(int number);
    }
}
