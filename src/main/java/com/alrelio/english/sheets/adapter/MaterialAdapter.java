/*
 * Lists reading materials with their title, question count, answered count and a progress bar. The
 * row whose position equals the index given at construction is highlighted. Answered counts come
 * from LocalPaperUtil.getDoneNum for each material. Taps on a row go to the listener with its
 * adapter position.
 */
package com.alrelio.english.sheets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.sheets.model.EnglishPaperMaterial;
import com.alrelio.english.sheets.util.LocalPaperUtil;

import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHolder> {
    private Context context;

    private OnItemClickListener mOnItemClickListener;
    private List<EnglishPaperMaterial> list;

    /**
     * Position of the highlighted row, fixed for the adapter's life; a value outside 0 to size
     * minus one highlights nothing.
     */
    private int index;
    public MaterialAdapter(Context context, List<EnglishPaperMaterial> list, int index) {
        this.context = context;
        this.list = list;
        this.index = index;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_material, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Selection is set in both branches so a recycled holder doesn't keep an old highlight.
        if (position == index){
            holder.rl_content.setSelected(true);
        }else {
            holder.rl_content.setSelected(false);
        }


        holder.tv_material_name.setText(list.get(position).getTitle()+"(共"+list.get(position).getQuestionCount()+"题)");

        // The percentage uses integer division and truncates: 3 done of 8 gives 300/8 = 37. The
        // question count must be nonzero, and because it is unboxed with intValue it must not be
        // null.
        holder.pb_one_progress.setProgress(LocalPaperUtil.getDoneNum(list.get(position))*100/list.get(position).getQuestionCount().intValue());
        // When the done count equals the total the label shows completed; otherwise it shows how
        // many questions were answered.
        if (LocalPaperUtil.getDoneNum(list.get(position))==list.get(position).getQuestionCount().intValue()){
            holder.tv_compete_num.setText("已完成");
        }else {

            holder.tv_compete_num.setText("已答"+LocalPaperUtil.getDoneNum(list.get(position))+"题");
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
        RelativeLayout rl_content;
        private TextView tv_material_name;
        TextView tv_compete_num;
        private ProgressBar pb_one_progress;
        public ViewHolder(View view) {
            super(view);
            rl_content = view.findViewById(R.id.rl_content);
            tv_material_name = view.findViewById(R.id.tv_material_name);
            pb_one_progress = view.findViewById(R.id.pb_one_progress);
            tv_compete_num = view.findViewById(R.id.tv_compete_num);
            rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        //这里利用回调来给RecyclerView设置点击事件
                        int pos = getAdapterPosition();
                        // A tap during removal or before layout yields NO_POSITION and is ignored.
                        if (pos != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onButtonClicked(view, pos);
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
