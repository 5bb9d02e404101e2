/*
 * A RecyclerView adapter that lists area names and keeps at most one of them selected through the
 * isSelect flag on each AreaBean. Row taps are only forwarded to the OnItemClick callback, whose
 * owner is expected to call setSelect to toggle the choice. getSelectContent then reads back the
 * chosen text.
 */
package com.alrelio.english.syncstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.syncstudy.bean.AreaBean;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaHolder> {
    private Context context;
    /**
     * Shared with the caller rather than copied, so selection flags set here are visible to
     * whoever built the list.
     */
    private List<AreaBean> areaBeans;
    private boolean isHaveSelect = false;
    private OnItemClick onItemClick;

    public AreaAdapter(Context context, List<AreaBean> submitSelects) {
        this.areaBeans = submitSelects;
        this.context = context;
    }

    /**
     * Returns the content of the last selected bean, or an empty string when nothing is selected.
     */
    public String getSelectContent() {
        String content = "";
        for (AreaBean section : areaBeans) {
            if (section.isSelect()) {
                content = section.getContent();
            }
        }
        return content;
    }

    public void clearSelected() {
        for (AreaBean question_bean : areaBeans) {
            question_bean.setSelect(false);
        }
        notifyDataSetChanged();
    }


    /**
     * Tapping the selected row clears it. Tapping any other row first clears all rows, then
     * selects that row. For example, with row 1 selected, setSelect(2) leaves only row 2 selected,
     * and setSelect(2) again leaves none.
     */
    public void setSelect(int pos) {
        if (areaBeans.get(pos).isSelect()) {
            isHaveSelect = false;
            areaBeans.get(pos).setSelect(false);
        } else {
            // Clearing every flag first keeps the selection to one row.
            clearSelected();
            isHaveSelect = true;
            areaBeans.get(pos).setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public AreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        AreaHolder holder = new AreaHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return areaBeans.size();
    }

    class AreaHolder extends RecyclerView.ViewHolder {
        ConstraintLayout csArea;
        TextView tvArea;

        public AreaHolder(@NonNull View itemView) {
            super(itemView);
            csArea = itemView.findViewById(R.id.cs_area);
            tvArea = itemView.findViewById(R.id.tv_area);
        }

        /**
         * The selected state is set on both the container and the text, so selector drawables and
         * colours on either view follow the bean.
         */
        public void setData(int pos) {
            tvArea.setText(areaBeans.get(pos).getContent());
            if (areaBeans.get(pos).isSelect()) {
                csArea.setSelected(true);
                tvArea.setSelected(true);
            } else {
                csArea.setSelected(false);
                tvArea.setSelected(false);
            }

            csArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null) {
                        // Passes the position captured at bind time, and the adapter does not
                        // change the selection on its own.
                        onItemClick.click(pos);
                    }
                }
            });
        }
    }

    public interface OnItemClick {
        void click(int pos);
    }
}
