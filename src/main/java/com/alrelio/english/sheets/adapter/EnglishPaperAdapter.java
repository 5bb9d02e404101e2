/*
 * Lists papers with one extra footer row after the last paper, so the item count is the list size
 * plus one and the final position always uses the footer layout. Paper rows show the title and tag
 * and pick the tag background by its text. For a logged-in VIP they also show a stored score and
 * count that SpUtil reads by paper id. Taps on a paper row go to the listener with the adapter
 * position. Because the footer sits at the end, every smaller position indexes the paper list
 * directly, and the footer has no click handling.
 */
package com.alrelio.english.sheets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.util.SpUtil;

import java.util.List;

public class EnglishPaperAdapter extends RecyclerView.Adapter<EnglishPaperAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<EnglishPaper> list;

    /**
     * View type for the footer; other rows keep the default type returned by the superclass.
     */
    private static final int FOOT_VIEW = 1;

    public EnglishPaperAdapter(Context context, List<EnglishPaper> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == FOOT_VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_paper_foot, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_sheets_item, parent, false);
        }

        return new ViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 papers the count is 4, so position 3 is the footer.
        if (position == getItemCount() - 1) {//最后一个,应该加载foot
            return FOOT_VIEW;
        }
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Footer holders never look up these views, so their fields stay null and must not be
        // bound.
        if (getItemViewType(position) != FOOT_VIEW) {
            holder.tv_paper_name.setText(list.get(position).getTitle());
            holder.tag.setText(list.get(position).getTag());

            // Only a tag exactly equal to this literal gets the alternate background; any other
            // tag, including null, gets the default one.
            if ("精选".equals(list.get(position).getTag())) {
                holder.tag.setBackgroundResource(R.drawable.shape_re_10_fffa963a);
            } else {
                holder.tag.setBackgroundResource(R.drawable.shape_sheets_true_exercise_tag_bg);
            }

            // Requires both login and VIP status, unlike AnswerCardAdapter and
            // MaterialAnswerAdapter, which also accept free time.
            if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isVip()) {

                // SpUtil returning -1 is treated as no stored score and shown as a placeholder;
                // any other value is shown with a unit suffix.
                if (SpUtil.getInstance(context).getPaperScore(list.get(position).getPaperId()) != -1) {
                    holder.score.setText(SpUtil.getInstance(context).getPaperScore(list.get(position).getPaperId()) + "分");
                } else {
                    holder.score.setText("--");
                }


                // -1 likewise means no stored count, and a single dash is shown instead.
                if (SpUtil.getInstance(context).getPaperCount(list.get(position).getPaperId()) != -1) {
                    holder.errorCount.setText(SpUtil.getInstance(context).getPaperCount(list.get(position).getPaperId()) + "道");
                } else {
                    holder.errorCount.setText("-");
                }
            } else {
                // Rows for users who are logged out or not VIP always get placeholders, which also
                // overwrites values left in a recycled holder.
                holder.errorCount.setText("-");
                holder.score.setText("--");
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_paper_name;
        private TextView tag;
        private TextView score;
        private TextView errorCount;

        private RelativeLayout sheetsLayout;


        public ViewHolder(View view, int viewType) {
            super(view);
            // Footer views don't contain these ids, so the lookups and the click listener are set
            // up only for paper rows.
            if (viewType != FOOT_VIEW) {
                sheetsLayout = view.findViewById(R.id.rl_layout);
                tv_paper_name = view.findViewById(R.id.tv_paper_name);
                tag = view.findViewById(R.id.tv_tag);
                score = view.findViewById(R.id.tv_score);
                errorCount = view.findViewById(R.id.tv_error_count);
                sheetsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            //这里利用回调来给RecyclerView设置点击事件
                            int pos = getAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {
                                mOnItemClickListener.onButtonClicked(v, pos);
                            }
                        }
                    }
                });
            }
        }
    }

    public interface OnItemClickListener {
        void onButtonClicked(View view, int position);
    }

}
