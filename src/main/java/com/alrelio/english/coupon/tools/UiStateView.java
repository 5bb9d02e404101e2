/*
 * Compound layout that switches one inflated view between three states: a loading animation, a
 * no-data message and a network-error message. Custom XML attributes give the no-data icon and
 * text and the loading caption at construction. Each public method shows one group and hides the
 * other. The no-data and error states share the same icon and text views, so the last call decides
 * what they show.
 */
package com.alrelio.english.coupon.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.utils.StringUtils;

public class UiStateView extends RelativeLayout {

    private Context context;
    private String text;
    private int iconId;

    ImageView ivIcon;
    TextView tvContent;
    private ImageView ivLoad;
    private TextView tvLoad;
    private String loadText;
    private LinearLayout llNoDataAndError;

    public UiStateView(Context context) {
        super(context);
        initView(context, null);
    }

    public UiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Attributes are read by index: 2 is the no-data text, 0 the icon resource, 1 the loading
        // caption. With null attrs, from the one-argument constructor, text and loadText stay null
        // and iconId is 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiStateView);
        text = typedArray.getString(2);
        iconId = typedArray.getResourceId(0, 0);
        loadText = typedArray.getString(1);
        typedArray.recycle();

        // Attaching to this layout makes the returned view this layout itself, so the lookups
        // below search its inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_no_data, this, true);
        tvContent = view.findViewById(R.id.tv_content);
        ivIcon = view.findViewById(R.id.iv_icon);
        ivLoad = view.findViewById(R.id.iv_load);
        tvLoad = view.findViewById(R.id.tv_load);
        llNoDataAndError = view.findViewById(R.id.ll_no_data);
        // A blank or missing caption keeps the text the layout defines.
        if (!StringUtils.isBlank(loadText)) {
            tvLoad.setText(loadText);
        }
    }

    /**
     * Uses a fixed image and a fixed message instead of the configured icon and text.
     */
    public void setNetError() {
        llNoDataAndError.setVisibility(VISIBLE);
        ivLoad.setVisibility(GONE);
        tvLoad.setVisibility(GONE);
        ivIcon.setImageResource(R.mipmap.page_img_unconnect);
        tvContent.setText("网络不给力，请稍后再试");
    }

    public void setNoData() {
        ivLoad.setVisibility(GONE);
        tvLoad.setVisibility(GONE);
        llNoDataAndError.setVisibility(VISIBLE);
        // With no attributes iconId is 0 and text is null, so the icon is cleared and the text
        // shows empty.
        ivIcon.setImageResource(iconId);
        tvContent.setText(text);
    }

    public void startLoadAnim() {
        tvLoad.setVisibility(VISIBLE);
        ivLoad.setVisibility(VISIBLE);
        // Glide loads the animation resource into ivLoad with the context kept from construction,
        // while the message block is hidden.
        Glide.with(context).load(R.mipmap.data_load_anim).into(ivLoad);
        llNoDataAndError.setVisibility(GONE);
    }
}
