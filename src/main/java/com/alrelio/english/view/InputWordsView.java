/*
 * A row of single-character slots, each with an underline, that shows accumulated input one
 * character per slot. setTotalLength builds the slots and sets the limit MAX; setText appends and
 * delete drops the last character, and both then rewrite every slot from inputContent. After each
 * accepted append the listener hears either inputComplete, once the content reaches MAX, or
 * invalidContent while it is shorter. Until setTotalLength runs, MAX is 0, so setText ignores all
 * input.
 */
package com.alrelio.english.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.utils.Utils;

import java.util.ArrayList;
import java.util.List;

//输入验证码控件
public class InputWordsView extends RelativeLayout {
    private Context context;
    private LinearLayout llVerification;
    private InputCompleteListener inputCompleteListener;
    /**
     * Per instance, so each InputWordsView keeps the MAX from its own last setTotalLength call.
     */
    private int MAX;
    /**
     * Holds only the character views, so index i always shows character i of inputContent.
     */
    private List<TextView> textViews = new ArrayList<>();
    /**
     * Accumulated input; a multi-character append can push it past MAX, and then only the first
     * MAX characters are shown.
     */
    private String inputContent = "";

    public InputWordsView(Context context) {
        this(context, null);
    }

    public InputWordsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputWordsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout to this view; ll_verification is the row
        // that receives the slots.
        View view = inflate(context, R.layout.view_input_words, this);
        llVerification = view.findViewById(R.id.ll_verification);
    }

    public void setTotalLength(int totalLength) {
        MAX = totalLength;
        // Each pass adds a vertical column to the row: a 16dp-wide character view above a 16dp by
        // 2dp underline, both with a 2dp left margin. A repeat call appends further slots after
        // the existing ones.
        for (int i = 0; i < totalLength; i++) {
            //动态代码添加控件
            LinearLayout layout1 = new LinearLayout(context);
            layout1.setOrientation(LinearLayout.VERTICAL);
            layout1.setGravity(14);
            layout1.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView edit = new TextView(context);
            edit.setTextAppearance(context, R.style.Widget_InputWordsStyle);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    Utils.dip2px(context, 16), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = Utils.dip2px(context, 2);
            edit.setLayoutParams(layoutParams);
            edit.setGravity(Gravity.CENTER_HORIZONTAL);
            textViews.add(edit);

            TextView line = new TextView(context);
            line.setBackgroundResource(R.color.textAB);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    Utils.dip2px(context, 16), Utils.dip2px(context, 2));
            layoutParams2.leftMargin = Utils.dip2px(context, 2);
            line.setLayoutParams(layoutParams2);

            layout1.addView(edit);
            layout1.addView(line);
            llVerification.addView(layout1);
        }
    }

    public void setText(String text) {
        // Once full, further input is dropped and the listener is not called.
        if (inputContent.length() >= MAX) {
            return;
        }
        inputContent += text;
        // Every slot is rewritten, e.g. MAX 4 with content "ab" shows "a", "b", "", "".
        for (int i = 0; i < MAX; i++) {
            if (i < inputContent.length()) {
                textViews.get(i).setText(String.valueOf(inputContent.charAt(i)));
            } else {
                textViews.get(i).setText("");
            }
        }
        if (inputCompleteListener != null) {
            if (inputContent.length() >= MAX) {
                inputCompleteListener.inputComplete(inputContent);
            } else {
                inputCompleteListener.invalidContent(inputContent);
            }
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public void delete() {
        // Deleting from empty content does nothing, and delete never notifies the listener.
        if (inputContent.length() > 0) {
            inputContent = inputContent.substring(0, inputContent.length() - 1);
            for (int i = 0; i < MAX; i++) {
                if (i < inputContent.length()) {
                    textViews.get(i).setText(String.valueOf(inputContent.charAt(i)));
                } else {
                    textViews.get(i).setText("");
                }
            }
        }
    }

    /**
     * May be shorter than MAX while input is incomplete.
     */
    public String getEditContent() {
        return inputContent;
    }

    //通过监听返回输入的验证码
    public interface InputCompleteListener {
        /**
         * Called with the content once its length has reached MAX.
         */
        void inputComplete(String content);

        /**
         * Called with the partial content after an append that leaves it shorter than MAX.
         */
        void invalidContent(String content);
    }

}
