/*
 * Shows a row of tab labels from GuideStatus entries, with selected entries drawn in white on the
 * selected background. Tapping a label first reports its position to the optional listener. The
 * tap then moves the selected flag from the entry tapped before it (at first, the first entry) to
 * the tapped entry and redraws all labels.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.bean.GuideStatus;

import java.util.List;

public class ChooseBookTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GuideStatus> list;
    private OnItemClickListener onItemClickListener;

    /**
     * Entry whose flag the next tap clears; it starts as the first entry, so the constructor needs
     * a non-empty list.
     */
    private GuideStatus lastGuideStatus;


    public ChooseBookTabAdapter(List<GuideStatus> list, Context context) {
        this.list = list;
        this.context = context;
        lastGuideStatus= list.get(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_book_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position, list.get(position));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_book_label)
        TextView tvLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData( int position,GuideStatus guideStatus) {
            tvLabel.setText(guideStatus.getTitle());
            // Selected labels get white text on the selected background; all others get the accent
            // colour on the unselected background.
            if (guideStatus.isSelected()) {
                tvLabel.setTextColor(context.getResources().getColor(R.color.white));
                tvLabel.setBackgroundResource(R.drawable.bg_choose_book_label_selected);

            } else {
                tvLabel.setTextColor(context.getResources().getColor(R.color.colorBgBtnStartDown));
                tvLabel.setBackgroundResource(R.drawable.bg_choose_book_label_unselected);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemClickListener != null){
                        // The listener runs before the flags change, so at that moment the old
                        // entry is still marked selected.
                        onItemClickListener.onClick(position);
                    }
                    if(lastGuideStatus!=null){
                        // Only the tracked entry is cleared; any other entry flagged as selected
                        // in the data stays highlighted.
                        lastGuideStatus.setSelected(false);
                    }
                    guideStatus.setSelected(true);
                    lastGuideStatus=guideStatus;
                    // A full redraw repaints both the old and the new label.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnItemClickListener{
        void onClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

}
