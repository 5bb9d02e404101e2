/*
 * Shows one card per reading material. Each card holds a nested five-column grid of
 * AnswerCardAdapter cells for that material's questions, plus its title, answered count and
 * progress. Taps on a grid cell are forwarded as a material index and question position to
 * whichever of the two reading callbacks are set. Taps on the card itself go to the
 * OnItemClickListener. The card whose position equals selectIndex is drawn selected, and isShow is
 * passed down to each nested adapter to control its result icons. Answered counts and progress are
 * hidden for users who are neither VIP nor in free time.
 */
package com.alrelio.english.sheets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.sheets.callback.IReadingResultCallback;
import com.alrelio.english.sheets.callback.ReadingCallback;
import com.alrelio.english.sheets.model.EnglishPaperMaterial;
import com.alrelio.english.sheets.util.LocalPaperUtil;
import com.alrelio.english.sheets.util.SpUtil;

import java.util.List;

public class MaterialAnswerAdapter extends RecyclerView.Adapter<MaterialAnswerAdapter.ViewHolder> {
    private Context context;
    List<EnglishPaperMaterial> list;
    private IReadingResultCallback readingResultCallback;
    private ReadingCallback readingCallback;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Position of the highlighted card, where -1 highlights none. It is read only during binding,
     * so the caller must refresh the affected items after changing it.
     */
    public int selectIndex = -1;
    private boolean isShow = true;
    public MaterialAnswerAdapter(Context context, List<EnglishPaperMaterial> list) {
        this.context = context;
        this.list = list;
    }

    public MaterialAnswerAdapter(Context context, List<EnglishPaperMaterial> list,boolean isShow) {
        this.context = context;
        this.list = list;
        this.isShow = isShow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_material_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int materialIndex) {
        // A new inner adapter and layout manager are built on every bind, so the grid always shows
        // this material's current question list.
        AnswerCardAdapter answerCardAdapter = new AnswerCardAdapter(context,list.get(materialIndex).getQuestions(),isShow);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        holder.selectedAnswer.setAdapter(answerCardAdapter);
        holder.selectedAnswer.setLayoutManager(gridLayoutManager);
        holder.selectedAnswer.setFocusableInTouchMode(false);
        holder.tv_material_name.setText(list.get(materialIndex).getTitle()+"(共"+list.get(materialIndex).getQuestionCount()+"题)");
        // The answered count is the total minus the unselected count: 10 questions with 4
        // unselected gives 6.
        int complement = list.get(materialIndex).getQuestionCount().intValue()-LocalPaperUtil.getUnSelectNum(list.get(materialIndex));
        // When no question is left unselected the label shows completed.
        if (complement == list.get(materialIndex).getQuestionCount().intValue()){
            holder.tv_compete_num.setText("已完成");
        }else {
            holder.tv_compete_num.setText("已答"+complement+"题");
        }
        // Progress uses getSelectNum rather than the count above, with integer division: 6 of 10
        // gives 60. The question count must be nonzero and non-null.
        holder.pb_one_progress.setProgress(LocalPaperUtil.getSelectNum(list.get(materialIndex))*100/list.get(materialIndex).getQuestionCount().intValue());
         // Uses the same VIP or free-time test as AnswerCardAdapter's result icons.
         if (!AppStateManager.getInstance().isVip() && !SpUtil.getInstance(context).isFreeTime()) {
             holder.tv_compete_num.setVisibility(View.GONE);
             holder.pb_one_progress.setVisibility(View.GONE);
         }

         // The highlight is set in both branches so recycled cards don't keep a stale one.
         if (materialIndex == selectIndex) {
             holder.rl_content.setSelected(true);
         } else {
             holder.rl_content.setSelected(false);
         }


        // The closure captures materialIndex as the position at bind time, while position is the
        // question's index within this material. If both callbacks are set, both receive the tap.
        answerCardAdapter.setOnItemClickListener(new AnswerCardAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int position) {
                if (readingResultCallback != null) {
                    readingResultCallback.selectQuestion(materialIndex,position);
                }

                if (readingCallback != null) {
                    readingCallback.selectQuestion(materialIndex,position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setReadingResultCallback(IReadingResultCallback readingResultCallback) {
        this.readingResultCallback = readingResultCallback;
    }
    public void setReadingCallback(ReadingCallback readingCallback) {
        this.readingCallback = readingCallback;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView selectedAnswer;
        RelativeLayout rl_content;
        TextView tv_material_name;
        TextView tv_compete_num;
        private ProgressBar pb_one_progress;
        public ViewHolder(View view) {
            super(view);
            selectedAnswer = view.findViewById(R.id.gv_select);
            tv_material_name = view.findViewById(R.id.tv_material_name);
            rl_content = view.findViewById(R.id.rl_content);
            tv_compete_num = view.findViewById(R.id.tv_compete_num);
            pb_one_progress = view.findViewById(R.id.pb_one_progress);
            rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        //这里利用回调来给RecyclerView设置点击事件
                        int pos = getAdapterPosition();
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
