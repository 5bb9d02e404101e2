/*
 * Shows a list of app icons, each from an ActivateCodeIconBean, marks activated ones with a status
 * label and reports icon taps. onBindViewHolder fetches the bean by position and hands it to
 * ViewHolder.setData. setData sets the icon resource, toggles the label and attaches a click
 * handler that calls the listener registered through setOnItemClick.
 */
package com.alrelio.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.bean.ActivateCodeIconBean;

import java.util.List;

public class ActivateCodeAdapter extends RecyclerView.Adapter<ActivateCodeAdapter.ViewHolder> {
    private final List<ActivateCodeIconBean> mIconBeanList;//icon数据
    private final Context context;//上下文

    private OnItemClick mOnItemClick;//点击事件

    public ActivateCodeAdapter(List<ActivateCodeIconBean> mIconBeanList, Context context) {
        this.context = context;
        this.mIconBeanList = mIconBeanList;
    }

    public interface OnItemClick {
        void click(ActivateCodeIconBean bean);
    }

    @Override
    public ActivateCodeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activate_code_icon, parent, false);
        return new ActivateCodeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActivateCodeIconBean activateCodeBean = mIconBeanList.get(position);
        holder.setData(activateCodeBean);
    }

    @Override
    public int getItemCount() {
        return mIconBeanList.size();
    }

    /**
     * This can be set after binding, since each tap reads mOnItemClick at click time. While it is
     * null, taps do nothing.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_icon;
        private final TextView tv_status;

        public ViewHolder(View view) {
            super(view);

            iv_icon = view.findViewById(R.id.iv_icon);
            tv_status = view.findViewById(R.id.tv_status);
        }

        public void setData(final ActivateCodeIconBean activateCodeBean) {
            // getAppIcon is used directly as a drawable resource id, so it has to name an existing
            // resource.
            iv_icon.setImageResource(activateCodeBean.getAppIcon());

            // Both branches set visibility because a recycled holder may still show the label left
            // by an activated bean.
            if (activateCodeBean.isActivated()) {
                tv_status.setVisibility(View.VISIBLE);
            } else {
                tv_status.setVisibility(View.GONE);
            }
            // Only the icon is clickable, not the whole row. The bean is captured on each bind, so
            // the handler reports the item currently shown.
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClick != null) {
                        mOnItemClick.click(activateCodeBean);
                    }
                }
            });
        }

    }
}
