/*
 * An icon-and-title row. The icon and text can come from RecognizeWordLayout XML attributes, and
 * the title can also come from setTitle. init inflates layout_recognize_word into this view, reads
 * the attributes, binds the views, and then applies whatever values it found.
 */
package com.alrelio.english.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrelio.english.R;
import com.alrelio.english.video.utils.StringUtils;

public class RecognizeWordLayout extends RelativeLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private Context context;
    private int iconRes;
    private String title;

    public RecognizeWordLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RecognizeWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);

    }

    public RecognizeWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);

    }

    public void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_recognize_word, this);
        this.context = context;
        // Read by positions 0 and 1 of the R.styleable.RecognizeWordLayout array, so those
        // positions must stay the icon reference and the title string. With null attrs, as in the
        // one-argument constructor, the defaults apply: icon 0 and a null title, so neither is
        // set.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecognizeWordLayout);
        if (a != null) {
         iconRes = a.getResourceId(0, 0);
         title = a.getString(1);
         a.recycle();
        }
        ButterKnife.bind(this);
        if (iconRes != 0) {
            ivIcon.setImageResource(iconRes);
        }
        if (!StringUtils.isBlank(title)) {
            tvTitle.setText(title);
        }

    }

    /**
     * Sets the text directly with no blank check, unlike init, and works only after init has bound
     * tvTitle.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

}
