package com.alrelio.english.videoNew.bean;

import com.alrelio.english.videoNew.model.VideoContentModel;
import com.alrelio.english.videoNew.utils.SubjectUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the hot tab: a subject with its two featured courses. backgroundImg and teacherImg
 * are drawable names; leftImg and rightImg are the cover URLs of videoFirst and videoSecond.
 */
public class VideoLayoutData {
    private String backgroundImg;
    private String teacherImg;
    private String textName;
    private String courseNumber;
    private String leftImg;
    private String rightImg;
    private String leftText;
    private String rightText;
    private Video videoFirst;
    private Video videoSecond;

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getTextName() {
        return textName;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public String getLeftImg() {
        return leftImg;
    }

    public String getRightImg() {
        return rightImg;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public Video getVideoFirst() {
        return videoFirst;
    }

    public Video getVideoSecond() {
        return videoSecond;
    }

    /**
     * Builds the hot-tab rows from the stored catalog.
     */
    public static class DisciplineAdapterEvent {

        /**
         * One row per subject id of subjects ("3@9@2…"), in the same order, so row i belongs to the
         * subject of tab i + 1 (tab 0 is the hot tab itself). The two featured courses are the
         * first two of the subject's courses in rank order; a subject with fewer courses leaves
         * the missing ones null.
         */
        public List<VideoLayoutData> getDisArray(String subjects) {
            List<VideoLayoutData> list = new ArrayList<>();
            for (Integer subjectId : SubjectUtils.getSubjectIds(subjects)) {
                List<Video> videos = VideoContentModel.getVideosWithoutProgress(subjectId);
                String english = SubjectUtils.getEnglish(subjectId);
                VideoLayoutData data = new VideoLayoutData();
                data.backgroundImg = "video_hot_bg_" + english;
                data.teacherImg = "video_hot_teacher_" + english;
                data.textName = SubjectUtils.getSubjectName(subjectId);
                data.courseNumber = "共" + videos.size() + "门课程";
                if (videos.size() > 0) {
                    data.videoFirst = videos.get(0);
                    data.leftImg = SubjectUtils.getVideoUrlPrefix(subjectId) + data.videoFirst.getIcon() + ".png";
                    data.leftText = data.videoFirst.getTitle();
                }
                if (videos.size() > 1) {
                    data.videoSecond = videos.get(1);
                    data.rightImg = SubjectUtils.getVideoUrlPrefix(subjectId) + data.videoSecond.getIcon() + ".png";
                    data.rightText = data.videoSecond.getTitle();
                }
                list.add(data);
            }
            return list;
        }
    }
}
