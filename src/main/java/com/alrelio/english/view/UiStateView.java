/*
 * A placeholder panel that swaps between a loading animation and a block that shows an icon and a
 * message. The panel's no-data icon and text come from XML attributes read once at construction.
 * setNetError and setNoData show the message block and hide the loader. startLoadAnim does the
 * reverse.
 */
package com.alrelio.english.view;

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

/*
 *  显示无数据、网络错误或正在加载
 * */
public class UiStateView extends RelativeLayout {

    private Context context;
    TextView tvContent;
    ImageView ivIcon;
    private String text;
    /**
     * Holds 0 when the icon attribute is absent, because that is the default passed to
     * getResourceId.
     */
    private int iconId;
    private ImageView ivLoad;
    private TextView tvLoad;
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
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UiStateView);
        // 索引 2：提示文字，索引 0：图标
        text = typedArray.getString(2);
        iconId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // Passing true attaches the inflated layout directly under this view, so the lookups below
        // search inside it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_no_data, this, true);
        tvContent = inflate.findViewById(R.id.tv_content);
        ivIcon = inflate.findViewById(R.id.iv_icon);
        ivLoad = inflate.findViewById(R.id.iv_load);
        tvLoad = inflate.findViewById(R.id.tv_load);
        llNoDataAndError = inflate.findViewById(R.id.ll_no_data);
    }

    /**
     * Uses a fixed icon and message that ignore the XML attributes.
     */
    public void setNetError() {
        llNoDataAndError.setVisibility(VISIBLE);
        ivLoad.setVisibility(View.GONE);
        tvLoad.setVisibility(View.GONE);
        ivIcon.setImageResource(R.drawable.page_img_unconnect);
        tvContent.setText("网络不给力，请稍后再试");
    }

    /**
     * Applies the icon and text captured from attributes in initView; a missing text attribute
     * gives null.
     */
    public void setNoData() {
        llNoDataAndError.setVisibility(VISIBLE);
        ivIcon.setImageResource(iconId);
        tvContent.setText(text);
        ivLoad.setVisibility(View.GONE);
        tvLoad.setVisibility(View.GONE);
    }

    /**
     * Glide loads the animated drawable into ivLoad; the message block is hidden so that only one
     * state is visible.
     */
    public void startLoadAnim() {
        tvLoad.setVisibility(View.VISIBLE);
        ivLoad.setVisibility(View.VISIBLE);
        Glide.with(context)
                .load(R.drawable.data_load_anim).into(ivLoad);
        llNoDataAndError.setVisibility(View.GONE);
    }


}
