/*
 * Provides a reusable title bar made of a close icon, a title and an optional bottom divider. Each
 * constructor inflates the layout into this view and binds the child views through ButterKnife. It
 * reads the divider setting from the XML attributes. A click on the close icon is forwarded to an
 * optional listener.
 */
package com.alrelio.english.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;

public class TopBarView extends RelativeLayout {

    private Context context;

    public TopBarView(Context context) {
        super(context);
        init(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Stays null until setOnCloseClickListener is called; onClick checks for null, so a click
     * before then does nothing.
     */
    private onCloseClickListener onCloseClickListener;


    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.divided)
    View divided;

    private boolean isShowPointView;
    private boolean isShowLine;

    public void init(Context context, AttributeSet attrs) {
        // The layout must be inflated before ButterKnife.bind, because binding looks the child
        // views up inside this view.
        inflate(context, R.layout.layout_top_bar, this);
        this.context = context;
        // The one-argument constructor passes null attrs, so every attribute falls back to its
        // default and the divider stays hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
        // 索引 1：是否显示底部分割线
        isShowLine = typedArray.getBoolean(1, false);

        ButterKnife.bind(this);

        if (isShowLine) {
            divided.setVisibility(VISIBLE);
        } else {
            divided.setVisibility(GONE);
        }


        // Recycled only after its value has been read and applied.
        typedArray.recycle();

    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        if (onCloseClickListener != null) {
            onCloseClickListener.click();
        }
    }

    public void setOnCloseClickListener(TopBarView.onCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    public void setTitle(String title) {
        // tvTitle becomes null once the binding is cleared, and this check makes setTitle do
        // nothing in that case.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }

    }

    public interface onCloseClickListener {
        void click();
    }

}
