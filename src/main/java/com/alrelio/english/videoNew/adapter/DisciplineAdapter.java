/*
 * Binds a list of VideoLayoutData rows into a RecyclerView, each row showing a background and
 * teacher image named in the data, a title, a course count and two video thumbnails with captions.
 * Tapping the row posts a VideoPagerItemEvent on the default EventBus. Tapping a thumbnail logs an
 * analytics event, resets the VideoContentManager layout index to 0 and opens VideoNewActivity
 * with that thumbnail's video. context is captured in onCreateViewHolder and read by every bind,
 * so binding relies on a holder having been created first.
 */
package com.alrelio.english.videoNew.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ResourceUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.videoNew.bean.VideoLayoutData;
import com.alrelio.english.videoNew.message.VideoPagerItemEvent;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.view.VideoNewActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DisciplineAdapter extends RecyclerView.Adapter<DisciplineAdapter.ViewHolder> {
    List<VideoLayoutData> videoLayoutData;
    Context context;
    /**
     * When true, the last row shows its lastView footer; it is unboxed in onBindViewHolder, so it
     * must not be null.
     */
    Boolean videoShow;

    public DisciplineAdapter(List<VideoLayoutData> videoLayoutData, Boolean videoShow) {
        this.videoLayoutData = videoLayoutData;
        this.videoShow = videoShow;
    }

    @Override
    public DisciplineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discipline_item, null);
        // Kept for video(), Glide and the click handlers; it is the parent's context at the time
        // the latest holder was made.
        context = parent.getContext();
        return new DisciplineAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DisciplineAdapter.ViewHolder holder, int position) {
        // Only the final position gets the footer, and only with videoShow; every other row hides
        // it explicitly because holders are reused.
        if (videoLayoutData.size() - 1 == position && videoShow) {
            holder.lastView.setVisibility(View.VISIBLE);
        } else {
            holder.lastView.setVisibility(View.GONE);
        }
        video(holder, position);
    }

    private void video(ViewHolder holder, int position) {
        VideoLayoutData data = videoLayoutData.get(position);
        // Image names are strings in the data and are turned into drawable ids at bind time.
        holder.itemBackgroundImg.setImageResource(ResourceUtils.getDrawableIdByString(context, data.getBackgroundImg()));
        holder.itemTeacherImg.setImageResource(ResourceUtils.getDrawableIdByString(context, data.getTeacherImg()));
        holder.itemText.setText(data.getTextName());
        holder.itemCourse.setText(data.getCourseNumber());

        // Thumbnails load asynchronously and show a shared placeholder until the image arrives.
        Glide.with(context)
                .load(data.getLeftImg())
                .centerCrop()
                .placeholder(R.drawable.video_midmath_default)
                .into(holder.itemLeftImg);
        Glide.with(context)
                .load(data.getRightImg())
                .centerCrop()
                .placeholder(R.drawable.video_midmath_default)
                .into(holder.itemRightImg);
        holder.itemLeftText.setText(data.getLeftText());
        holder.itemRightText.setText(data.getRightText());
        // Posts the row's one-based number: the first row posts 1 and the third posts 3.
        holder.itemView.setOnClickListener(view -> EventBus.getDefault().post(new VideoPagerItemEvent(position + 1)));
        holder.itemLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing video shows an error toast instead of opening the player screen.
                if (data.getVideoFirst() != null) {
                    EventUtils.onEvent(context, "video_hot_courses_clicks", data.getLeftText());
                    // The layout index is reset to 0 before every launch, from either thumbnail.
                    VideoContentManager.getInstance().setVideoLayoutIndex(0);
                    Intent intent = new Intent(context, VideoNewActivity.class);
                    //获取第一个视频内容
                    intent.putExtra("video", data.getVideoFirst());
                    //启动
                    context.startActivity(intent);
                } else {
                    Toast.showToastCustomize(context, "界面初始化异常，请重试");
                }

            }
        });
        holder.itemRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getVideoSecond() != null) {
                    EventUtils.onEvent(context, "video_hot_courses_clicks", data.getRightText());
                    VideoContentManager.getInstance().setVideoLayoutIndex(0);
                    Intent intent = new Intent(context, VideoNewActivity.class);
                    //获取第二个视频内容
                    intent.putExtra("video", data.getVideoSecond());
                    //启动
                    context.startActivity(intent);
                } else {
                    Toast.showToastCustomize(context, "界面初始化异常，请重试");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoLayoutData.size();
    }

    /**
     * Caches the row's child views; lastView is the footer toggled per position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView itemBackgroundImg;
        private ImageView itemTeacherImg;
        private TextView itemText;
        private TextView itemCourse;
        private ImageView itemLeftImg;
        private ImageView itemRightImg;
        private TextView itemLeftText;
        private TextView itemRightText;
        private final View lastView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBackgroundImg = itemView.findViewById(R.id.item_bg_img);
            itemTeacherImg = itemView.findViewById(R.id.item_teacher_img);
            itemText = itemView.findViewById(R.id.itemText);
            itemCourse = itemView.findViewById(R.id.itemCourse);
            itemLeftImg = itemView.findViewById(R.id.itemLeftImg);
            itemRightImg = itemView.findViewById(R.id.itemRightImg);
            itemLeftText = itemView.findViewById(R.id.itemLeftText);
            itemRightText = itemView.findViewById(R.id.itemRightText);
            lastView = itemView.findViewById(R.id.view_lastItem);
        }
    }
}
