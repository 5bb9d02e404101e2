/*
 * Binds a list of NativeCoupon rows into item_coupon views for a RecyclerView and passes a row tap
 * to an optional OnItemClick listener as a position. The list is kept by reference, not copied, so
 * the caller changes it in place and must notify the adapter itself.
 */
package com.alrelio.english.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.contract.OnItemClick;
import com.alrelio.english.coupon.utils.CouponUtils;

import java.util.List;

/**
 * 优惠券列表适配器: one row per coupon with its title, its price and the time it runs out.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<NativeCoupon> list;
    private Context context;

    /**
     * Optional; while it is unset, taps on a row do nothing.
     */
    private OnItemClick onItemClick;//点击事件

    public CouponAdapter(List<NativeCoupon> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NativeCoupon nativeCoupon = list.get(position);
        holder.tvCouponTitle.setText(nativeCoupon.getTitle());
        // The integer price is shown with a yuan sign in front, so a price of 10 shows as ¥10.
        holder.tvCouponPrice.setText("¥" + nativeCoupon.getPrice());
        // The end date comes from CouponUtils, which combines the receive time with the validity
        // duration.
        holder.tvCouponTime.setText("有效期至 " + CouponUtils.getExpireTime(nativeCoupon.getReceiveTime(), nativeCoupon.getDuration()));
        // A new listener is set on every bind and captures the position of that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCouponTitle;
        TextView tvCouponPrice;
        TextView tvCouponTime;

        public ViewHolder(View view) {
            super(view);
            tvCouponTitle = view.findViewById(R.id.tv_coupon_title);
            tvCouponPrice = view.findViewById(R.id.tv_coupon_price);
            tvCouponTime = view.findViewById(R.id.tv_coupon_time);
        }
    }
}
