/*
 * Shows each string of a list as a question row in a RecyclerView. Every row, whatever its text,
 * logs the same analytics event and opens VideoProblemActivity with no extras, so the activity
 * learns nothing about which row was tapped.
 */
package com.alrelio.english.videoNew.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.videoNew.view.VideoProblemActivity;

import java.util.List;

public class ProblemAdapter extends RecyclerView.Adapter<ProblemAdapter.ViewHolder> {
    List<String> strings;
    /**
     * Used both for analytics and to start the activity, so it has to be an Activity rather than
     * any Context.
     */
    Activity activity;

    public ProblemAdapter(List<String> strings, Activity activity) {
        this.strings = strings;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prolem_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String s = strings.get(position);
        holder.problemText.setText(s);
        // A new listener is set on each bind, and the position is not used inside it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventUtils.onEvent(activity, "video_qna_clicks", "常见问题点击次数");
                activity.startActivity(new Intent(activity, VideoProblemActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView problemText;

        public ViewHolder(View itemView) {
            super(itemView);
            problemText = itemView.findViewById(R.id.problemText);
        }
    }
}
