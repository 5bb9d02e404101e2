/*
 * A RecyclerView adapter that lists knowledge points with their wrong-answer counts and a check
 * icon for each point. The icon is checked when the point's id, as a string, is in the caller's
 * selectPointId list. The adapter only reads that list. Taps pass the point id to
 * OnItemClickListener, so the owner can update the list and redraw.
 */
package com.alrelio.english.syncstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.garneno.brushquestionhelper.model.catalogue.PointRank;

import java.util.List;

public class FallibilityChapterAdapter extends RecyclerView.Adapter<FallibilityChapterAdapter.FallibilityChapterHolder> {
    private Context context;
    private List<PointRank> pointRanks;
    /**
     * Point ids held as strings, matched with String.valueOf(getPointId()) while binding, so
     * entries must use that same text form.
     */
    private List<String> selectPointId;
    private OnItemClickListener mOnItemClickListener;

    public FallibilityChapterAdapter(Context context, List<PointRank> pointRanks, List<String> selectPointId) {
        this.context = context;
        this.pointRanks = pointRanks;
        this.selectPointId = selectPointId;
    }

    @NonNull
    @Override
    public FallibilityChapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fallibility_content, null);
        FallibilityChapterHolder holder = new FallibilityChapterHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FallibilityChapterHolder holder, int position) {
        holder.setData(position);
        // Membership is checked again on every bind, so changes to the shared list show only after
        // the owner calls a notify method.
        if (selectPointId.contains(String.valueOf(pointRanks.get(position).getPointId()))) {
            holder.iv_fallibility_ic.setSelected(true);
            holder.iv_fallibility_ic.setImageResource(R.mipmap.screen_ic_check_p);
        } else {
            holder.iv_fallibility_ic.setSelected(false);
            holder.iv_fallibility_ic.setImageResource(R.mipmap.screen_ic_check_n);
        }
        // The listener is re-set on each bind so it captures the current position. The point id it
        // sends uses the same string form as selectPointId.
        holder.rl_fallibity.setOnClickListener((View.OnClickListener) v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onButtonClicked(v, position, String.valueOf(pointRanks.get(position).getPointId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return pointRanks.size();
    }

    class FallibilityChapterHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_fallibity;
        TextView tv_fallibility_tittle, tv_wrong_num;
        ImageView iv_fallibility_ic;

        public FallibilityChapterHolder(@NonNull View itemView) {
            super(itemView);
            rl_fallibity = itemView.findViewById(R.id.rl_fallibity);
            tv_fallibility_tittle = itemView.findViewById(R.id.tv_fallibility_tittle);
            tv_wrong_num = itemView.findViewById(R.id.tv_wrong_num);
            iv_fallibility_ic = itemView.findViewById(R.id.iv_fallibility_ic);
        }

        public void setData(int position) {
            tv_fallibility_tittle.setText(pointRanks.get(position).getPointName());
            // A count of zero hides the label, so only points that were answered wrong show "错过 n
            // 题"; a count of 3, for example, gives "错过3题".
            if (pointRanks.get(position).getWrongCount() == 0) {
                tv_wrong_num.setVisibility(View.GONE);
            } else {
                tv_wrong_num.setVisibility(View.VISIBLE);
                tv_wrong_num.setText("错过" + pointRanks.get(position).getWrongCount() + "题");
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onButtonClicked(View v, int position, String pointId);
    }
}
