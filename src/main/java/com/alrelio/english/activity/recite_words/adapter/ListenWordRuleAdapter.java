/*
 * Single-choice list of rule options: each row shows an item's name, with white text on the
 * selected background when its flag is set. lastPos holds the selected index; a tap reports the
 * position to the listener, then moves the selected flag from lastPos to the tapped row and
 * redraws.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.model.recite_words.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class ListenWordRuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SelectItem> list = new ArrayList<>();
    private Context context;
    /**
     * Starts at 0, so setLastPos must get the index of the item that starts out selected, or a tap
     * clears the wrong item and leaves the old one selected.
     */
    private int lastPos;
    private OnItemClickListener listener;

    public ListenWordRuleAdapter(List<SelectItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_listen_word_rule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSort;

        public ViewHolder(View view) {
            super(view);
            tvSort = view.findViewById(R.id.tv_sort);
        }

        public void setData(final int pos) {
            tvSort.setText(list.get(pos).getName());
            if (list.get(pos).isSelected()) {
                tvSort.setTextColor(context.getResources().getColor(R.color.white));
                tvSort.setBackgroundResource(R.drawable.bg_btn_free_pass);
            } else {
                tvSort.setTextColor(context.getResources().getColor(R.color.textAB));
                tvSort.setBackgroundResource(R.drawable.bg_listen_word_unselected);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told even when the tapped row is already selected; only the
                    // flag update is skipped then.
                    if (listener != null) {
                        listener.click(pos);
                    }
                    if (pos == lastPos) {
                        return;
                    }
                    // Example: lastPos 0, tap row 2: row 2 is set, row 0 is cleared, lastPos
                    // becomes 2, and every row is rebound with its new position.
                    list.get(pos).setSelected(true);
                    list.get(lastPos).setSelected(false);
                    lastPos = pos;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setLastPos(int pos) {
        lastPos = pos;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void click(int pos);
    }
}
