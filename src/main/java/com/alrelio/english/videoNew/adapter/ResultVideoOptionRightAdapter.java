/*
 * Lists the practice questions that were answered correctly, one row each with its question number
 * and its title rendered by LaTexTextView. Rows come from options. When a row is tapped,
 * originalOptions and optionResults are handed unchanged to ReviewVideoOptionActivity together
 * with the question number parsed from that row. The wrong-answer adapter in the same package
 * matches this one apart from its layout and one analytics event.
 */
package com.alrelio.english.videoNew.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.bean.OptionResult;
import com.alrelio.english.videoNew.bean.VideoContentOption;
import com.alrelio.english.videoNew.latex.LaTexTextView;
import com.alrelio.english.videoNew.view.ReviewVideoOptionActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 视频练习
 * 正确题目
 */
public class ResultVideoOptionRightAdapter extends RecyclerView.Adapter<ResultVideoOptionRightAdapter.ViewHolder> {

    private Context context;
    private List<VideoContentOption> options;
    /**
     * The full question list and its results go to the review screen; options only decides which
     * rows appear here.
     */
    private List<VideoContentOption> originalOptions;
    private List<OptionResult> optionResults;

    public ResultVideoOptionRightAdapter(Context context, List<VideoContentOption> options, List<VideoContentOption> originalOptions, List<OptionResult> optionResults) {
        this.context = context;
        this.options = options;
        this.originalOptions = originalOptions;
        this.optionResults = optionResults;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_result_video_option_right, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String number = options.get(position).getNumber();
        // number is the content id followed by the two-digit question number, so the last two
        // characters are used: "7010112" gives 12, "7010103" gives 3 and "3" gives 3. An empty or
        // non-digit ending throws NumberFormatException.
        int num = Integer.valueOf(number.substring(Math.max(0, number.length() - 2)));
        // Shows the parsed number, so a number ending in 03 reads 第3题.
        holder.numberTv.setText("第" + num + "题");
        holder.relativeLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, ReviewVideoOptionActivity.class);
            // The casts need the runtime lists to implement Serializable, as ArrayList does;
            // another list type throws ClassCastException here on tap.
            intent.putExtra("options", (Serializable) originalOptions);
            intent.putExtra("optionResults", (Serializable) optionResults);
            // The extra carries the parsed question number, not the adapter position: the first
            // row with a number ending in 12 sends 12.
            intent.putExtra("position", num);
            context.startActivity(intent);
        });
        String title = options.get(position).getTitle();
        // Only the text before the first @ is displayed; a title without @ is shown whole.
        if (title.contains("@")) {
            holder.latexTv.setLinketext((title.split("@")[0]));
        } else {
            holder.latexTv.setLinketext((title));
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Static holder caching the number label, the title view and the clickable row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView numberTv;
        private LaTexTextView latexTv;
        private RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            numberTv = itemView.findViewById(R.id.item_result_number_tv);
            latexTv = itemView.findViewById(R.id.item_result_title_tv);
            relativeLayout = itemView.findViewById(R.id.item_result_rl);
        }
    }
}
