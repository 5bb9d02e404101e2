/*
 * Shows a coupon offer dialog to a signed-out user. Its coupon rows come from the first group
 * returned by CouponUtils, and its header and bottom images can be replaced by an online switch
 * string. onCreate sets up the layout and binds the views, then fills the list and applies the
 * remote images. Picking any coupon row closes the dialog. The use button first starts the login
 * flow when the user is signed out. The close button logs which of two analytics events applies
 * before dismissing.
 */
package com.alrelio.english.view;

import android.app.Activity;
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
import com.alrelio.english.coupon.bean.Coupon;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.contract.OnItemClick;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ResourceUtils;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.ArrayList;
import java.util.List;

public class UnLoginCouponDialog extends AlertDialog {

    @BindView(R.id.rv_vip)
    RecyclerView rvVip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private Context context;
    private CouponAdapter couponAdapter;

    /**
     * Filled once in onCreate and shared with the adapter; onClick also reads its size to choose
     * the analytics event.
     */
    private List<NativeCoupon> list = new ArrayList<>();

    public UnLoginCouponDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_coupon);
        // Binding needs the content view in place, because the binder searches the window's decor
        // view for the ids.
        ButterKnife.bind(this);

        // Requires at least one coupon group; get(0) on an empty list throws.
        Coupon value = CouponUtils.getCouponList().get(0);
        List<NativeCoupon> listFromCoupon = CouponUtils.getListFromCoupon(value);
        list.addAll(listFromCoupon);

        couponAdapter = new CouponAdapter(list, context);
        rvVip.setLayoutManager(new LinearLayoutManager(context));
        rvVip.setAdapter(couponAdapter);
        // A row click only dismisses the dialog; the position is not used here.
        couponAdapter.setOnItemClick(new OnItemClick() {
            @Override
            public void click(int position) {
                UnLoginCouponDialog.this.dismiss();
            }
        });

        // Runs after the views are bound, because it writes to ivHead and rlBottom.
        setBackgroundByParam();
    }

    @OnClick({R.id.iv_close, R.id.tv_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Exactly two coupons logs the "normal" close event; any other count, including
                // zero or one, logs the "super" close event.
                if (list.size() == 2) {
                    EventUtils.onEvent(context, "vip_coupon_normal_click", "关闭按钮次数");
                } else {

                    EventUtils.onEvent(context, "vip_coupon_super_click", "关闭按钮次数");
                }
                dismiss();
                break;
            case R.id.tv_use:
                // The context is cast to Activity for the login screen, so the dialog must be
                // created with an Activity context; either way the dialog is dismissed.
                if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    ProfileModel.getInstance().toLogin((Activity) context);
                    dismiss();
                } else {

                    dismiss();
                }
                break;
        }
    }


    private void setBackgroundByParam() {
        String str = OnlineParamUtil.getString("vip_coupon_popover_view_switch", "off");
        // The default "off" keeps the images set in the layout.
        if ("off".equals(str)) {

        } else {
            // 格式：on@头图@底部背景，图片为链接或 mipmap 资源名

            String[] split = str.split("@");
            // split always returns at least one element, so reading index 0 is safe even when the
            // string has no "@".
            String s = split[0];

            if ("on".equals(s)) {
                if (split.length > 1) {
                    // Any part containing "http" is treated as a link; every other part is taken
                    // as a mipmap resource name.
                    if (split[1].contains("http")) {
                        Glide.with(context)
                                .load(split[1]).placeholder(R.mipmap.dialog_coupon_img_top2).into(ivHead);
                    } else {
                        // The name is looked up with ResourceUtils.getDrawableIdByStringFromMip
                        // and the resulting id is set directly.
                        int drawableId = ResourceUtils.getDrawableIdByStringFromMip(context, split[1]);
                        ivHead.setImageResource(drawableId);
                    }
                    if (split.length > 2) {
                        if (split[2].contains("http")) {
                            Glide.with(context)
                                    .load(split[2])
                                    .placeholder(R.mipmap.dialog_coupon_img_bottom)
                                    .into(new CustomTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            // setBackground(Drawable) exists from API 16, so older
                                            // devices fall back to the bundled bottom image.
                                            if (Build.VERSION.SDK_INT >= 16) {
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
                            int drawableId = ResourceUtils.getDrawableIdByStringFromMip(context, split[2]);
                            rlBottom.setBackgroundResource(drawableId);
                        }
                    }
                }
            }
        }
    }


}
