/*
 * Shows each question in a list as a numbered cell on an answer card. A cell is marked selected
 * when its question has a chosen option, and an icon shows whether it was missed, right or wrong.
 * The result icons appear only for VIP users or during free time as reported by SpUtil; otherwise
 * every cell gets the unknown icon. A listener set through setOnItemClickListener receives taps on
 * the number with the cell's adapter position, which indexes the same list.
 */
package com.alrelio.english.sheets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.sheets.model.EnglishPaperQuestion;
import com.alrelio.english.sheets.util.SpUtil;

import java.util.List;

public class AnswerCardAdapter extends RecyclerView.Adapter<AnswerCardAdapter.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private List<EnglishPaperQuestion> list;
    private Context context;
    /**
     * When false, every bound cell hides its result icon; the two-argument constructor leaves it
     * true.
     */
    private boolean isShowRight = true;

    public AnswerCardAdapter(Context context, List<EnglishPaperQuestion> list) {
        this.context = context;
        this.list = list;
    }

    public AnswerCardAdapter(Context context, List<EnglishPaperQuestion> list, boolean isShowRight) {
        this.context = context;
        this.list = list;
        this.isShowRight = isShowRight;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_answer_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Numbers are one-based: position 0 shows 1.
        holder.tvSelect.setText((position + 1) + "");
        if (AppStateManager.getInstance().isVip() || SpUtil.getInstance(context).isFreeTime()) {
            // An empty or null selected option counts as missed before correctness is checked, so
            // isCorrect only decides between right and wrong for answered questions.
            if (TextUtils.isEmpty(list.get(position).getSelectOption())){
                holder.iv_compute_tag.setImageResource(R.mipmap.sheet_ic_miss);
            }else {
                if (list.get(position).isCorrect()){
                    holder.iv_compute_tag.setImageResource(R.mipmap.sheet_ic_right);
                }else {
                    holder.iv_compute_tag.setImageResource(R.mipmap.sheet_ic_wrong);
                }
            }
        }else {
            holder.iv_compute_tag.setImageResource(R.mipmap.sheet_ic_unknown);
        }

        // Selection state uses the same emptiness test as the missed icon, but it applies whether
        // or not the VIP or free-time check passed.
        if (TextUtils.isEmpty(list.get(position).getSelectOption())){
            holder.tvSelect.setSelected(false);
        }else {
            holder.tvSelect.setSelected(true);
        }

        if (!isShowRight){
            holder.iv_compute_tag.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_compute_tag;
        public TextView tvSelect;

        public ViewHolder(View view) {
            super(view);
            tvSelect = view.findViewById(R.id.tv_num);
            iv_compute_tag = view.findViewById(R.id.iv_compute_tag);
            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        //这里利用回调来给RecyclerView设置点击事件
                        int pos = getAdapterPosition();
                        // NO_POSITION is returned while the holder is being removed or before
                        // layout, so such taps are dropped.
                        if (pos != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onButtonClicked(v, pos);
                        }
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onButtonClicked(View view, int position);
    }

}
