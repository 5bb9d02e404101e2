/*
 * Shows a list of About Us rows, each with a title and content from an AboutUsBean in the list
 * given to the constructor. onBindViewHolder passes only the position. ViewHolder.setData then
 * looks the bean up in the shared dataList, hides the divider under the last row and forwards row
 * clicks to the listener set through setOnItemClick.
 */
package com.alrelio.english.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.bean.AboutUsBean;

import java.util.List;

/**
 * 关于我们列表条目适配器
 */
public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.ViewHolder> {
    private Activity context;

    private List<AboutUsBean> dataList;
    private OnItemClick onItemClick;//点击事件

    public AboutUsAdapter(Activity context, List<AboutUsBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public interface OnItemClick {
        void click(AboutUsBean bean);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_about_us, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * This may be called before or after rows are bound, because each click handler reads this
     * field when the click happens, not when the row is bound.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;
        TextView tvTitle;
        TextView tvContent;
        View line;

        public ViewHolder(View view) {
            super(view);
            rlRoot = view.findViewById(R.id.rl_root);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            line = view.findViewById(R.id.line);
        }

        public void setData(int position) {
            AboutUsBean aboutUsBean = dataList.get(position);
            tvTitle.setText(aboutUsBean.getTitle());
            tvContent.setText(aboutUsBean.getContent());
            // Only the final row hides its divider. With three beans, position 2 hides it and
            // positions 0 and 1 show it. Both branches set visibility because a recycled holder
            // may still carry the other state.
            if (position == dataList.size() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            // A new listener is attached on every bind, so a recycled row reports the bean it now
            // shows.
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.click(aboutUsBean);
                    }
                }
            });
        }
    }
}
