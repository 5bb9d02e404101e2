/*
 * Fills RecyclerView rows from a list of Video items. Each row shows an icon that Glide loads from
 * a subject-specific URL prefix, plus the title, subtitle, a grade label, five difficulty icons
 * and a study-progress bar with text. Progress comes from two singletons: AppStateManager supplies
 * the login status, and VideoContentManager supplies each video's percentage and the current video
 * number. A tap writes this adapter's layoutIndex into VideoContentManager and then starts
 * VideoNewActivity with the tapped Video as the "video" extra.
 */
package com.alrelio.english.videoNew.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.videoNew.bean.Video;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.utils.SubjectUtils;
import com.alrelio.english.videoNew.view.VideoNewActivity;

import java.util.List;

public class SubjectsAdapter extends RecyclerView.Adapter<SubjectsAdapter.ViewHolder> {

    Context context;
    List<Video> videos;
    /**
     * Index handed to VideoContentManager.setVideoLayoutIndex each time a row is tapped, just
     * before the activity is started.
     */
    int layoutIndex;
    /**
     * Unboxed only when the last row is bound, because the && in onBindViewHolder checks the
     * position first.
     */
    Boolean videoShow;
    /**
     * Corner radius in dp, converted to pixels per corner by getDrawableShape.
     */
    public final int roundCorners = 15;

    public SubjectsAdapter(Context context, List<Video> videos, int layoutIndex,Boolean videoShow) {
        this.context = context;
        this.videos = videos;
        this.layoutIndex = layoutIndex;
        this.videoShow = videoShow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subjects_item, null);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Rows are recycled, so both branches must set visibility; otherwise a view that once
        // showed the last-row marker would keep it. With 4 videos and videoShow true, only
        // position 3 shows it.
        if (position == videos.size() - 1 && videoShow) {
            holder.viewLast.setVisibility(View.VISIBLE);
        } else {
            holder.viewLast.setVisibility(View.GONE);
        }

        final Video v = videos.get(position);

        // Icon URL is the prefix chosen by subject id, then the icon name, then ".png". The
        // placeholder drawable shows until the image is loaded.
        String img = SubjectUtils.getVideoUrlPrefix(v.getSubjectId()) + v.getIcon() + ".png";
        Glide.with(context)
                .load(img)
                .centerCrop()
                .placeholder(R.drawable.video_midmath_default)
                .into(holder.subjectImg);

        holder.subjectTextName.setText(v.getTitle());
        holder.subjectView.setText(v.getSubtitle());
        // Grade label built by getGradeStr from the item's grade and copy values.
        holder.subjectText.setText(getGradeStr(videos.get(position).getGrade(),videos.get(position).getCopy()));
        setDifficultyView(v.getDifficulty(),holder);
        setProgress(v, holder);

        // The final local v is captured, so a tap opens the video bound to this row at bind time,
        // not whatever the list holds later at that position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stored in the shared manager before startActivity, so the value is already in
                // place when the new activity is created.
                VideoContentManager.getInstance().setVideoLayoutIndex(layoutIndex);
                Intent intent = new Intent(context, VideoNewActivity.class);
                intent.putExtra("video", v);
                context.startActivity(intent);
            }
        });
    }

    /**
     * When logged out, the text is always "进度0%" and the bar is 0. When logged in, the bar takes
     * the manager's percentage. The text shows "正在学习" in the theme colour if this video's number
     * equals the manager's non-blank current number; otherwise it shows "已学N%" for N > 0 and
     * "进度0%" for 0. For example, progress 40 on a video that is not current gives "已学40%" and a
     * bar at 40.
     */
    private void setProgress(Video video, ViewHolder holder) {
        int progress = 0;
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            progress = VideoContentManager.getInstance()
                    .getVideoProgress(video);
            boolean study = false;
            // A blank current number means no video is current, so study stays false and the
            // percentage text is used.
            if (!StringUtils.isBlank(VideoContentManager.getInstance()
                    .getCurrentVideoNumber())) {
                study = video.getNumber().equals(VideoContentManager.getInstance()
                .getCurrentVideoNumber());
            }
            if (study) {
                holder.subjectProgressText.setTextColor(context.getResources().getColor(R.color.theme));
                holder.subjectProgressText.setText("正在学习");
            } else {
                holder.subjectProgressText.setTextColor(context.getResources().getColor(R.color.color_A5AAB3));
                if (progress > 0) {
                    holder.subjectProgressText.setText("已学" + progress + "%");
                } else {
                    holder.subjectProgressText.setText("进度0%");
                }
            }
        } else {
            progress = 0;
            holder.subjectProgressText.setTextColor(context.getResources().getColor(R.color.color_A5AAB3));
            holder.subjectProgressText.setText("进度0%");
        }
        // Set in every branch, so even the "正在学习" row shows its real percentage on the bar.
        holder.subjectProgress.setProgress(progress);
    }

    /**
     * A difficulty n from 1 to 5 lights the first n icons with video_ic_level_p and the rest with
     * video_ic_level_n; difficulty 3, for instance, lights icons 1–3. For any other value the five
     * icons are left as they were, which on a recycled row means the previous item's icons.
     */
    private void setDifficultyView(int difficulty, ViewHolder holder) {
        switch (difficulty) {
            case 1:
                holder.subjectDifficulty1.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty2.setImageResource(R.mipmap.video_ic_level_n);
                holder.subjectDifficulty3.setImageResource(R.mipmap.video_ic_level_n);
                holder.subjectDifficulty4.setImageResource(R.mipmap.video_ic_level_n);
                holder.subjectDifficulty5.setImageResource(R.mipmap.video_ic_level_n);
                break;
            case 2:
                holder.subjectDifficulty1.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty2.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty3.setImageResource(R.mipmap.video_ic_level_n);
                holder.subjectDifficulty4.setImageResource(R.mipmap.video_ic_level_n);
                holder.subjectDifficulty5.setImageResource(R.mipmap.video_ic_level_n);
                break;
            case 3:
                holder.subjectDifficulty1.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty2.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty3.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty4.setImageResource(R.mipmap.video_ic_level_n);
                holder.subjectDifficulty5.setImageResource(R.mipmap.video_ic_level_n);
                break;
            case 4:
                holder.subjectDifficulty1.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty2.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty3.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty4.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty5.setImageResource(R.mipmap.video_ic_level_n);
                break;
            case 5:
                holder.subjectDifficulty1.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty2.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty3.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty4.setImageResource(R.mipmap.video_ic_level_p);
                holder.subjectDifficulty5.setImageResource(R.mipmap.video_ic_level_p);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Looks up every child view once at creation, so binding a recycled row only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView subjectImg;
        private TextView subjectTextName;
        private ProgressBar subjectProgress;
        private TextView subjectProgressText;
        private TextView subjectView;
        private TextView subjectText;
        private ImageView subjectDifficulty1;
        private ImageView subjectDifficulty2;
        private ImageView subjectDifficulty3;
        private ImageView subjectDifficulty4;
        private ImageView subjectDifficulty5;
        private View viewLast;

        public ViewHolder(View itemView) {
            super(itemView);
            subjectImg = (ImageView) itemView.findViewById(R.id.subjectImg);
            subjectTextName = (TextView) itemView.findViewById(R.id.subjectTextName);
            subjectProgress = (ProgressBar) itemView.findViewById(R.id.subjectProgress);
            subjectProgressText = (TextView) itemView.findViewById(R.id.subjectProgressText);
            subjectView = (TextView) itemView.findViewById(R.id.subjectView);
            subjectText = (TextView) itemView.findViewById(R.id.subjectText);
            subjectDifficulty1 = (ImageView) itemView.findViewById(R.id.subject_difficulty_1);
            subjectDifficulty2 = (ImageView) itemView.findViewById(R.id.subject_difficulty_2);
            subjectDifficulty3 = (ImageView) itemView.findViewById(R.id.subject_difficulty_3);
            subjectDifficulty4 = (ImageView) itemView.findViewById(R.id.subject_difficulty_4);
            subjectDifficulty5 = (ImageView) itemView.findViewById(R.id.subject_difficulty_5);
            viewLast = itemView.findViewById(R.id.view_lastItem);
        }
    }

    /**
     * RoundRectShape takes eight outer radii, an x and y pair for each of the four corners. All
     * eight are set to roundCorners dp converted to pixels, and there is no inner cut-out.
     */
    private Shape getDrawableShape() {
        float[] radius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < 8; i++) {
            radius[i] = Utils.dip2px(context,roundCorners);
        }
        return new RoundRectShape(radius,
                null, null);
    }

    /**
     * Copy "1" selects the 上册 labels and any other copy selects 下册. Grades other than 7, 8 and 9
     * match no case, so the text is left unchanged.
     */
    private void setTextGra(Video v, ViewHolder holder) {
        if ("1".equals(v.getCopy())) {
            switch (v.getGrade()) {
                case 9:
                    holder.subjectText.setText("九年级上册");
                    break;
                case 8:
                    holder.subjectText.setText("八年级上册");
                    break;
                case 7:
                    holder.subjectText.setText("七年级上册");
                    break;
            }
        } else {
            switch (v.getGrade()) {
                case 9:
                    holder.subjectText.setText("九年级下册");
                    break;
                case 8:
                    holder.subjectText.setText("八年级下册");
                    break;
                case 7:
                    holder.subjectText.setText("七年级下册");
                    break;
            }
        }
    }

    /**
     * Every grade other than 8 or 9 falls back to 七年级. For example, grade 9 with copy 2 gives
     * "九年级下册", and grade 10 with copy 1 gives "七年级上册".
     */
    public String getGradeStr(int grade, int copy){
        String str = "七年级";
        //grade 8 八年级 ,grade 9 九年级, 其他 七年级   copy 2 下册，其他 上册
        if(grade == 8){
            str = "八年级";
        }else if(grade == 9){
            str = "九年级";
        }
        if (copy == 2){
            str = str + "下册";
        }else{
            str = str + "上册";
        }
        return str;
    }
}
