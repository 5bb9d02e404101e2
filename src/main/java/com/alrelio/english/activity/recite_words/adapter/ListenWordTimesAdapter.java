/*
 * Shows a row of selectable repeat counts, one cell per SelectItem, and keeps the highlighted cell
 * in step with a remembered index. Each bound holder paints its cell from the item's selected
 * flag. A click on another cell tells the optional listener, moves the selected flag from lastPos
 * to the clicked item, and rebinds the whole list. lastPos is 0 unless setLastPos is called, and
 * the click handler clears the item at lastPos, so it must match the item that starts selected or
 * that item's highlight will not be removed.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.model.recite_words.SelectItem;

import java.util.ArrayList;
import java.util.List;

public class ListenWordTimesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SelectItem> list = new ArrayList<>();
    private Context context;
    /**
     * Index of the selected item; every cell's click handler reads and overwrites it.
     */
    private int lastPos;
    private OnItemClickListener listener;
    public ListenWordTimesAdapter(List<SelectItem> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_listen_word_times,parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ListenWordTimesAdapter.ViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTimes;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvTimes = view.findViewById(R.id.tv_times);
        }

        /**
         * Concatenating with an empty string turns the count into a String for setText; background
         * and text color then follow the selected flag.
         */
        public void setData(int pos) {
            tvTimes.setText(list.get(pos).getTimes()+"");

            if(list.get(pos).isSelected()){
                tvTimes.setBackgroundResource(R.drawable.bg_word_times_selected);
                tvTimes.setTextColor(context.getResources().getColor(R.color.white));
            }else{
                tvTimes.setBackgroundResource(R.drawable.bg_word_times_unselected);
                tvTimes.setTextColor(context.getResources().getColor(R.color.textAB));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the cell that is already selected does nothing: no listener call
                    // and no rebind.
                    if(pos==lastPos){
                        return ;
                    }
                    // The listener hears the new position before the flags change, so it still
                    // sees the old selection in the list.
                    if(listener!=null){
                        listener.click(pos);
                    }
                    // Set the new flag, then clear the old one. Example: lastPos 0, click on 2
                    // selects item 2, clears item 0 and sets lastPos to 2.
                    list.get(pos).setSelected(true);
                    list.get(lastPos).setSelected(false);
                    lastPos = pos;
                    // A full refresh repaints both the newly selected cell and the previously
                    // selected cell.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnItemClickListener{
        void click(int pos);

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the owner point lastPos at the item that starts selected.
     */
    public void setLastPos(int lastPos) {
        this.lastPos = lastPos;
    }
}
