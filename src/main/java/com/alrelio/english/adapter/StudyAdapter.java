/*
 * Shows the course list, with each row giving a picture, the title, a progress bar and a count out
 * of 5. A tap opens ChapterActivity with the course's num_prefix in the courseNum extra, and when
 * the user is logged in it also stores that value as the current progress in AppStateManager.
 * update only swaps the list reference, so the shown rows change only after the caller notifies
 * the adapter.
 */
package com.alrelio.english.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.study.ChapterActivity;
import com.alrelio.english.bean.Course;
import com.alrelio.english.config.AppStateManager;

import java.util.List;

public class StudyAdapter extends RecyclerView.Adapter<StudyAdapter.ViewHolder> {

    private Context context;
    private List<Course> courses;

    public StudyAdapter(Context context, List<Course> courses) {
        this.context = context;
        this.courses = courses;
    }
    /**
     * Replaces the backing list without notifying the RecyclerView; the caller must call a notify
     * method for the rows to refresh.
     */
    public void update(List<Course> courseList){
        courses = courseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.study_item,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the course from the current list at bind time, so after update the next bind uses
        // the new entries.
        Course course = courses.get(position);

        Resources resources = context.getResources();
        // The picture follows the row, not the course: row 0 uses study_img_course1 and row 1 uses
        // study_img_course2. getIdentifier returns 0 when no such drawable exists in
        // com.alrelio.english.
        String imgName = "study_img_course" + (position + 1);
        int imgId = resources.getIdentifier(imgName,"drawable","com.alrelio.english");

        holder.studyItemImg.setImageResource(imgId);
        holder.studyItemTitle.setText(course.getTitle());
        // Drops any fractional progress before setting it on the bar.
        holder.studyItemPro.setProgress(course.getProgress().intValue());
        holder.studyItemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the course from the list at click time, so a click after update uses
                // whatever course now sits at this index.
                if(AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    AppStateManager.getInstance().setCurrentProgress(courses.get(position).getNum_prefix());
                }
                context.startActivity(new Intent(context, ChapterActivity.class).putExtra("courseNum",courses.get(position).getNum_prefix()));
            }
        });
        // Integer division by 20 turns progress into steps out of five; for example, progress 70
        // gives 3 and shows "3/5", and progress 100 shows "5/5".
        holder.studyItemProTv.setText(course.getProgress().intValue()/20 + "/5");

    }

    @Override
    public int getItemCount() {
        // The list must not be null, because the count is read straight from its size.
        return courses.size();
    }
    static class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout studyItemRl ;
        private ImageView studyItemImg ;
        private TextView studyItemTitle ;
        private ProgressBar studyItemPro ;
        private TextView studyItemProTv ;

        public ViewHolder(View itemView) {
            super(itemView);
            studyItemRl = (RelativeLayout) itemView.findViewById(R.id.study_item_rl);
            studyItemImg = (ImageView) itemView.findViewById(R.id.study_item_img_iv);
            studyItemTitle = (TextView) itemView.findViewById(R.id.study_item_title_tv);
            studyItemPro = (ProgressBar) itemView.findViewById(R.id.study_item_option_item_title_pb);
            studyItemProTv = (TextView) itemView.findViewById(R.id.study_item_pro_tv);
        }
    }

}
