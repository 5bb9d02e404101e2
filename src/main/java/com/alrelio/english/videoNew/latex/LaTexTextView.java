package com.alrelio.english.videoNew.latex;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for exercise text that mixes plain text and formulas. A formula is written between
 * two "$" signs, for example "已知 $x^2=4$，求 x". The formula renderer here is the AjLatexMath
 * stand-in, which draws nothing, so a formula is shown as its LaTeX text, set in italics.
 */
public class LaTexTextView extends AppCompatTextView {

    public LaTexTextView(Context context) {
        super(context);
    }

    public LaTexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows text: the parts outside "$…$" as they are, each formula rendered in its place. A
     * null text shows nothing.
     */
    public void setLinketext(String text) {
        if (text == null) {
            setText("");
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Splitting on "$" puts text at even indexes and formulas at odd ones; -1 keeps empty
        // parts, so "$x$" gives "", "x", "".
        String[] parts = text.split("\\$", -1);
        for (int i = 0; i < parts.length; i++) {
            if (i % 2 == 1 && i < parts.length - 1) {
                appendFormula(builder, parts[i]);
            } else {
                // An unmatched last "$" is shown as written.
                builder.append(i % 2 == 1 ? "$" + parts[i] : parts[i]);
            }
        }
        setText(builder);
    }

    private void appendFormula(SpannableStringBuilder builder, String latex) {
        int start = builder.length();
        builder.append(latex);
        builder.setSpan(new StyleSpan(Typeface.ITALIC), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
