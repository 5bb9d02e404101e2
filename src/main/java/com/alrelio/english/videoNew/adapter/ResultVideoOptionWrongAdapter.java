/*
 * Lists the practice questions answered wrongly, one row per entry of options with its question
 * number and its title rendered by LaTexTextView. A tap logs an analytics event and then opens
 * ReviewVideoOptionActivity. The activity receives originalOptions, optionResults and the question
 * number parsed for that row, so the review screen works on the whole set rather than only the
 * wrong answers.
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
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.videoNew.bean.VideoContentOption;
import com.alrelio.english.videoNew.latex.LaTexTextView;
import com.alrelio.english.videoNew.view.ReviewVideoOptionActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 视频练习
 * 错误题目
 */
public class ResultVideoOptionWrongAdapter extends RecyclerView.Adapter<ResultVideoOptionWrongAdapter.ViewHolder> {

    private Context context;
    private List<VideoContentOption> options;
    /**
     * The whole question list and its results, forwarded untouched to the review screen; options
     * alone picks the rows shown.
     */
    private List<VideoContentOption> originalOptions;
    private List<OptionResult> optionResults;

    public ResultVideoOptionWrongAdapter(Context context, List<VideoContentOption> options,
                                         List<VideoContentOption> originalOptions, List<OptionResult> optionResults) {
        this.context = context;
        this.options = options;
        this.originalOptions = originalOptions;
        this.optionResults = optionResults;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_result_video_option_wrong, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // number is the content id followed by the two-digit question number, so the last two
        // characters are parsed: "7010112" gives 12, "7010107" gives 7 and "7" gives 7. An empty or
        // non-digit ending throws NumberFormatException.
        String number = options.get(position).getNumber();
        int num = Integer.valueOf(number.substring(Math.max(0, number.length() - 2)));
        holder.numberTv.setText("第" + num + "题");
        holder.relativeLayout.setOnClickListener(view -> {
            // Logged on every tap before the review screen starts; the right-answer adapter opens
            // the same screen without this event.
            EventUtils.onEvent(context, "Bchoicequestion_score_click", "6.点击错误题目次数");
            Intent intent = new Intent(context, ReviewVideoOptionActivity.class);
            // The lists travel as Serializable extras, so their runtime class must implement
            // Serializable or the cast throws ClassCastException.
            intent.putExtra("options", (Serializable) originalOptions);
            intent.putExtra("optionResults", (Serializable) optionResults);
            // position is the question number taken from number, not the adapter index: a row
            // whose number ends in 07 sends 7.
            intent.putExtra("position", num);
            context.startActivity(intent);
        });
        String title = options.get(position).getTitle();
        // Text after the first @ is dropped from display; titles without @ appear in full.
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
     * Holds the number label, the title view and the clickable row for one wrong answer.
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
