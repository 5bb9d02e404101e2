package com.alrelio.english.sheets.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A cloze passage with numbered blanks. In the text a blank is written as its number between
 * underscores, e.g. "___3___". Each blank shows its number and, once filled, the chosen text. A tap
 * on a blank reports its number to the IClickListening; the checked blank is highlighted, and
 * showAnswer colours a blank as unanswered ("1"), wrong ("2") or right ("3").
 */
public class FillTextView extends AppCompatTextView {
    private static final Pattern BLANK = Pattern.compile("_{2,}(\\d+)_{2,}");
    private static final int COLOR_CHECK = Color.parseColor("#FFE7A3");
    private static final int COLOR_BLANK = Color.parseColor("#2E7CF6");
    private static final int COLOR_UNANSWERED = Color.parseColor("#9AA1AD");
    private static final int COLOR_WRONG = Color.parseColor("#E5413A");
    private static final int COLOR_RIGHT = Color.parseColor("#1FA95B");

    /** The text pieces: plain text, or a blank with its number. */
    private List<AText> mTextList = new ArrayList<>();
    private IClickListening fillTextListening;

    public FillTextView(Context context) {
        super(context);
    }

    public FillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FillTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(String text) {
        mTextList = new ArrayList<>();
        Matcher matcher = BLANK.matcher(text);
        int last = 0;
        while (matcher.find()) {
            if (matcher.start() > last) {
                mTextList.add(new AText(text.substring(last, matcher.start())));
            }
            mTextList.add(new AText(Integer.parseInt(matcher.group(1))));
            last = matcher.end();
        }
        if (last < text.length()) {
            mTextList.add(new AText(text.substring(last)));
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        display();
    }

    public void setFillTextListening(IClickListening fillTextListening) {
        this.fillTextListening = fillTextListening;
    }

    /**
     * Only the blanks; the plain pieces are not listed.
     */
    public List<AText> getmTextList() {
        List<AText> blanks = new ArrayList<>();
        for (AText aText : mTextList) {
            if (aText.isFill) {
                blanks.add(aText);
            }
        }
        return blanks;
    }

    /**
     * Highlights blank number blank.
     */
    public void changeBg(int blank) {
        for (AText aText : mTextList) {
            if (aText.isFill && aText.index == blank) {
                aText.check = true;
            }
        }
        display();
    }

    /**
     * Writes text into blank number blank.
     */
    public void onTextInput(String text, int blank) {
        for (AText aText : mTextList) {
            if (aText.isFill && aText.index == blank) {
                aText.text = text;
            }
        }
        display();
    }

    /**
     * Writes text into blank number blank and colours it by code: "1" unanswered, "2" wrong, "3"
     * right.
     */
    public void showAnswer(String text, int blank, String code) {
        for (AText aText : mTextList) {
            if (aText.isFill && aText.index == blank) {
                aText.text = text;
                aText.result = code;
            }
        }
        display();
    }

    private void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (final AText aText : mTextList) {
            if (!aText.isFill) {
                builder.append(aText.text);
                continue;
            }
            int start = builder.length();
            String filled = aText.text == null || aText.text.length() == 0 ? "      " : " " + aText.text + " ";
            builder.append(" (").append(String.valueOf(aText.index)).append(")").append(filled);
            int end = builder.length();
            int color = COLOR_BLANK;
            if ("1".equals(aText.result)) {
                color = COLOR_UNANSWERED;
            } else if ("2".equals(aText.result)) {
                color = COLOR_WRONG;
            } else if ("3".equals(aText.result)) {
                color = COLOR_RIGHT;
            }
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (fillTextListening != null) {
                        fillTextListening.click(aText.index);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (aText.check) {
                builder.setSpan(new BackgroundColorSpan(COLOR_CHECK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        super.setText(builder, BufferType.SPANNABLE);
    }

    /**
     * A piece of the passage: plain text, or blank number index (1-based) with the text written
     * into it.
     */
    public class AText {
        private boolean isFill;
        private int index;
        private String text;
        private boolean check;
        private String result;

        AText(String text) {
            this.text = text;
        }

        AText(int index) {
            this.isFill = true;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Sets whether this blank is highlighted.
         */
        public void setCheck(boolean check) {
            if (this.check != check) {
                this.check = check;
                display();
            }
        }
    }

    public interface IClickListening {
        void click(int blank);
    }
}
