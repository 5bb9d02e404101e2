/*
 * Pops up a dialog listing the given coupons, with an optional title, a button that opens the
 * membership purchase flow and a close button. onCreate inflates the layout, binds the views,
 * fills the list through CouponAdapter, and records today's date in AppStateManager as a display
 * of the dialog. It then lets an online parameter replace the top image and bottom background. The
 * coupons are added into the dialog's own list at construction.
 */
package com.alrelio.english.coupon.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.adapter.CouponAdapter;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.utils.ResourceUtils;
import com.alrelio.english.utils.StringUtils;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券dialog
 */
public class CouponDialog extends AlertDialog {
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private CouponAdapter couponAdapter;

    private String title;
     private Context context;
    /**
     * Field initializers run before this body, so list already exists when addAll runs; a null
     * coupons list throws NullPointerException.
     */
    public CouponDialog(Context context, List<NativeCoupon> coupons,String title) {
        super(context);
        this.context = context;
        this.title = title;
        list.addAll(coupons);
    }

    private List<NativeCoupon> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Color 0 is fully transparent, so only the layout's own drawing shows around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_coupon);
        ButterKnife.bind(this);

        couponAdapter = new CouponAdapter(list, context);
        rvVip.setLayoutManager(new LinearLayoutManager(context));
        rvVip.setAdapter(couponAdapter);

        // A blank title keeps whatever text the layout defines.
        if(!StringUtils.isBlank(title)){
            tvTitle.setText(title);
        }

       //记录弹窗次数
        AppStateManager.getInstance().setIsEjectTimes(CouponUtils.getTodayDate());


        setBackgroundByParam();

    }

    @OnClick({R.id.iv_close, R.id.tv_use})
    public void onClick(View v) {
        switch (v.getId()) {
            // Hands off to CouponUtils.toVip with the source name couponDialog, then closes the
            // dialog.
            case R.id.tv_use:
                CouponUtils.toVip("couponDialog", context);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }
    }

    /**
     * 参数
     * vip_coupon_popover_view_switch	弹窗弹出样式配置	on@mipmap/dialog_coupon_img_top@mipmap/dialog_coupon_img_bottom
     */
    private void setBackgroundByParam() {

        // The parameter has the form on@top@bottom; the fallback off leaves the layout images
        // untouched.
        String arrey = OnlineParamUtil.getString("vip_coupon_popover_view_switch", "off");

        if ("off".equals(arrey)) {
            return;
        }
        String[] split = arrey.split("@");
        String s = split[0];
        // Only a first token of exactly on enables styling; for example on@dialog_coupon_img_top
        // splits into two parts and sets just the top image from the mipmap of that name.
        if ("on".equals(s)) {

            if (split.length > 1) {
                //上大图
                if (split[1].contains("http")) {
                    Glide.with(context).load(split[1]).placeholder(R.mipmap.dialog_coupon_img_top2).into(ivHead);
                } else {
                    ivHead.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(context,split[1]));
                }

                //下大图
                if (split.length > 2) {
                    if (split[2].contains("http")) {
                        // A CustomTarget is needed because the image becomes the background of a
                        // layout rather than the content of an ImageView.
                        Glide.with(context).load(split[2]).placeholder(R.mipmap.dialog_coupon_img_bottom).into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {


                                // setBackground exists only from API 16; older devices fall back
                                // to the bundled bottom image instead of the downloaded one.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    rlBottom.setBackground(resource);
                                } else {
                                    rlBottom.setBackgroundResource(R.mipmap.dialog_coupon_img_bottom);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
                    } else {
                        rlBottom.setBackgroundResource(ResourceUtils.getDrawableIdByStringFromMip(context,split[2]));
                    }
                }
            }

        }


    }
}
