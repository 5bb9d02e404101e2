/*
 * Draws six framed boxes in a centered row and lays a full-size, transparent, numeric EditText
 * over them, so taps and typing go to the EditText while the boxes mirror its text. After every
 * change, a TextWatcher copies character i into box i and then reports the whole string to the
 * listener. setInputData writes through the same EditText, so a change made from code refreshes
 * the boxes and fires the listener just as typing does.
 */
package com.alrelio.english.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框: six boxes showing the digits typed into one hidden EditText. The listener hears
 * verificationCodeComplete once six digits are in, else verificationCodeIncomplete.
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * One value sets the number of boxes, the EditText length cap and the completeness test, so
     * changing it changes all three together.
     */
    private static final int CODE_LENGTH = 6;

    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private OnVerificationCodeCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Each box is 44dp square; with 4dp margins on both sides, the row is 6 × 52dp = 312dp
        // wide.
        int size = dp(44);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#313131"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable frame = new GradientDrawable();
            frame.setColor(Color.WHITE);
            frame.setStroke(dp(1), Color.parseColor("#A5AAB3"));
            frame.setCornerRadius(dp(6));
            box.setBackground(frame);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(dp(4), 0, dp(4), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        // The row is added before the EditText, and FrameLayout draws later children on top, so
        // the invisible EditText covers the boxes and receives the touches.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        editText = new EditText(context);
        // TYPE_CLASS_NUMBER asks the keyboard for digits; the watcher below does not check the
        // characters itself.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at six characters, including text set through
        // setInputData, so the copy loop never meets more characters than there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // A hidden cursor plus transparent text and background leave only the boxes visible, while
        // the EditText still takes focus and input.
        editText.setCursorVisible(false);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Boxes past the typed length are cleared, so deleting a digit empties its
                    // box; for example, "123" fills boxes 0–2 and blanks boxes 3–5.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (listener == null) {
                    return;
                }
                // This runs on every change, so the complete callback can fire again after an edit
                // brings the code back to six digits; clearing the text to "" reports incomplete.
                if (code.length() == CODE_LENGTH) {
                    listener.verificationCodeComplete(code);
                } else {
                    listener.verificationCodeIncomplete(code);
                }
            }
        });
    }

    /**
     * Replaces what has been typed, e.g. "" to clear the boxes after a wrong code.
     */
    public void setInputData(String data) {
        editText.setText(data);
    }

    public void setOnVerificationCodeCompleteListener(OnVerificationCodeCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Converts dp to pixels for this screen's density and truncates the result; for example, 44dp
     * at density 2.0 gives 88px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnVerificationCodeCompleteListener {
        void verificationCodeComplete(String code);

        void verificationCodeIncomplete(String code);
    }
}
