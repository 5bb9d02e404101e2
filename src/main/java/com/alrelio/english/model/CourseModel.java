/*
 * Reads course data and derives lock state, progress and word counts. getCourses loads every
 * course and decides from VIP state, the active module list and a channel switch which courses are
 * unlocked. It also computes each course's progress as the share of its stages the current user
 * finished with more than one star. getUnPassCourses, getLockedCourses and getRestLockedCount then
 * work on that list. Course and stage rows come from CourseDBManager and per-user results from
 * UserDBManager; the remaining methods are single queries or sums over a course's stages.
 */
package com.alrelio.english.model;

import android.content.Context;
import android.text.TextUtils;

import com.alrelio.english.bean.Course;
import com.alrelio.english.bean.Stage;
import com.alrelio.english.bean.StageDetail;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.db.CourseDBManager;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.english.utils.ResourceUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.greendao.gen.CourseDao;
import com.alrelio.greendao.gen.StageDao;
import com.alrelio.greendao.gen.StageDetailDao;

import java.util.ArrayList;
import java.util.List;

public class CourseModel {


    /**
     * 获得Course的数量
     *
     * @param cxt:上下文
     * @return :课程总数
     */
    public static int getCourseSize(Context cxt) {
        // Loads every Course row into memory just to take the list size.
        return CourseDBManager.getDaoSession(cxt)
                .getCourseDao()
                .queryBuilder().list().size();
    }

    /**
     * 获得Course的列表
     *
     * @param cxt:上下文
     * @return :课程列表
     */
    public static List<Course> getCourses(Context cxt) {
        // Progress, icon and unlock state are set on these returned objects only; nothing in this
        // method writes them back to the database.
        List<Course> courses = CourseDBManager.getDaoSession(cxt)
                .getCourseDao()
                .queryBuilder().list();
        String activedmodules;
        // VIP users get every course unlocked; everyone else gets the module list kept by
        // AppStateManager.
        if (AppStateManager.getInstance().isVip()) {
            activedmodules = "all";
        } else {
            activedmodules = AppStateManager.getInstance().getActivedmodules();
        }
        // When the UMENG_CHANNEL metadata exists and the online switch for that channel is off,
        // every course is unlocked regardless of VIP state.
        String umengChannel = Utils.getMeteDate(cxt, "UMENG_CHANNEL");
        if (umengChannel != null) {
            boolean showVipTip = OnlineParamModel.getInstance().getSwitch(umengChannel);
            if (!showVipTip) {
                activedmodules = "all";
            }
        }
        for (int i = 0; i < courses.size(); i++) {
            Course course = courses.get(i);
            int drawableId = ResourceUtils.getDrawableIdByString(cxt, course.getMain_icon());
            course.setIconId(drawableId);
            // Unlock rule: a blank module list locks everything and a list containing 'all'
            // unlocks everything; otherwise a course is unlocked when its num_prefix appears
            // anywhere in the list as a substring, e.g. 'A1,B2' unlocks 'B2' but not 'C3'.
            if (!StringUtils.isBlank(activedmodules)) {
                if (activedmodules.contains("all")) {
                    course.setUnlocked(true);
                } else {
                    if (activedmodules.contains(course.getNum_prefix())) {
                        course.setUnlocked(true);
                    } else {
                        course.setUnlocked(false);
                    }
                }
            } else {
                course.setUnlocked(false);
            }
            // Each course costs one stage query plus one StageDetail query per stage.
            List<Stage> stages = CourseDBManager.getDaoSession(cxt)
                    .getStageDao()
                    .queryBuilder()
                    .where(StageDao.Properties.Course_id.eq(course.getCourse_id()))
                    .list();
            int count = 0;
            for (int j = 0; j < stages.size(); j++) {
                Stage stage = stages.get(j);
                // Details are matched on stage and user id; a logged-out user is matched with an
                // empty id.
                List<StageDetail> stageDetails = UserDBManager.getDaoSession(cxt)
                        .getStageDetailDao()
                        .queryBuilder()
                        .where(StageDetailDao.Properties.StageId.eq(stage.getStage_id()),
                                StageDetailDao.Properties.UserId.eq(AppStateManager.getInstance().getLoginStatus().isStatus() ?
                                        AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() : ""))
                        .list();
                // A stage counts as passed only when its first detail row has more than one star.
                if (stageDetails.size() > 0 && stageDetails.get(0).getStar() > 1) {
                    count++;
                }
            }
            // Stored as a percentage, e.g. 3 of 12 stages passed gives 25.0; a course with no
            // stages gets 0/0, which is NaN in double arithmetic.
            course.setProgress((double) count / stages.size() * 100);
        }
        return courses;
    }

    /**
     * 获得剩余的未解锁课程数量
     *
     * @param list:列表
     * @return: 未解锁课程总数
     */
    public static int getRestLockedCount(List<Course> list) {
        // Counts courses whose unlocked flag is false, so the result depends on getCourses having
        // set that flag.
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getUnlocked()) count++;
        }
        return count;
    }

    /**
     * 获得课程的单词总数
     *
     * @return: 课程单词总数
     */
    public static int getCourseWordCount(Context mContext, int id) {
        // Stages come from StageModel and each stage's size from StudyModel.getStudys, so the sum
        // is the number of study rows across the course.
        List<Stage> stages = StageModel.getInstance(mContext).getStages(id);
        int wordCount = 0;
        for (int i = 0; i < stages.size(); i++) {
            wordCount += +StudyModel.getStudys(mContext, stages.get(i).getStage_id()).size();
        }
        return wordCount;
    }

    /**
     * 从课程列表和当前课程获得未通过课程列表
     *
     * @param courses:列表
     * @param emitName: 当前课程
     * @return: 未通过课程列表
     */

    public static List<Course> getUnPassCourses(List<Course> courses, String emitName) {
        // Keeps courses that are unlocked, below 99 on the percentage scale set by getCourses, and
        // not named emitName; a NaN progress fails the < 99 test and is left out.
        List<Course> unPassList = new ArrayList<>();
        for (int i = 0; i < courses.size(); i++) {
            Course course = courses.get(i);
            if (course.getUnlocked() && course.getProgress() < 99 && !TextUtils.equals(course.getNum_prefix(), emitName)) {
                unPassList.add(course);
            }
        }
        return unPassList;
    }

    /**
     * 获得未解锁课程数量
     *
     * @param courses:列表
     * @return: 未解锁课程数量
     */
    public static int getLockedCourses(List<Course> courses) {//获得未解锁课
        // Same count as getRestLockedCount: courses whose unlocked flag is false.
        int count = 0;
        for (int i = 0; i < courses.size(); i++) {
            if (!courses.get(i).getUnlocked()) count++;
        }
        return count;
    }

    /**
     * 从课程列表和课程名获得课程
     *
     * @param courses:列表
     * @param course:课程名
     * @return: 课程
     */
    public static Course getCourse(List<Course> courses, String course) {
        // Linear search by num_prefix that returns the first match, or null when none matches.
        for (int i = 0; i < courses.size(); i++) {
            Course course1 = courses.get(i);
            if (course1.getNum_prefix().equals(course)) return course1;
        }
        return null;
    }

    /**
     * 获得Course
     *
     * @param cxt:上下文
     * @return： Course
     */
    public static Course getCourse(Context cxt, String num) {
        // Returns the first Course whose Num_prefix equals num, or null when none does.
        List<Course> courses = CourseDBManager.getDaoSession(cxt)
                .getCourseDao()
                .queryBuilder()
                .where(CourseDao.Properties.Num_prefix.eq(num))
                .list();
        if (!courses.isEmpty()) {
            return courses.get(0);
        }
        return null;
    }

    /**
     * 获得课程的进度
     *
     * @param cxt:上下文,课程id
     * @return : 课程进度
     */
    public static double getCourseProgress(Context cxt, int courseId) {
        List<Stage> stages = CourseDBManager.getDaoSession(cxt)
                .getStageDao()
                .queryBuilder()
                .where(StageDao.Properties.Course_id.eq(courseId))
                .list();
        int count = 0;
        for (int j = 0; j < stages.size(); j++) {
            Stage stage = stages.get(j);
            // Details are matched by stage id only, with no user filter, unlike getCourses.
            List<StageDetail> stageDetails = UserDBManager.getDaoSession(cxt)
                    .getStageDetailDao()
                    .queryBuilder()
                    .where(StageDetailDao.Properties.StageId.eq(stage.getStage_id()))
                    .list();
            if (stageDetails.size() > 0 && stageDetails.get(0).getStar() > 1) {
                count++;
            }
        }
        // Returns a fraction, not a percentage: 3 of 12 passed stages give 0.25, and a course with
        // no stages gives NaN.
        return (double) count / stages.size();
    }

    /**
     * 获得课程的单词数量
     *
     * @param cxt:上下文,课程id
     * @return : 课程单词数量
     */
    public static int wordCount(Context cxt, int courseId) {
        // Sums StudyModel.getCount over the course's stages, which are read straight from the
        // stage table rather than through StageModel.
        List<Stage> stages = CourseDBManager.getDaoSession(cxt)
                .getStageDao()
                .queryBuilder()
                .where(StageDao.Properties.Course_id.eq(courseId))
                .list();
        int count = 0;
        for (int j = 0; j < stages.size(); j++) {
            Stage stage = stages.get(j);
            count += StudyModel.getCount(cxt, stage.getStage_id());
        }
        return count;
    }

}
