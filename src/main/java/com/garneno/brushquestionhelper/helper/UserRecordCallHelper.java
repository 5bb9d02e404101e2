/*
 * Wraps greenDAO queries from DaoManager sessions and BrushSp preference values behind static
 * getters for user progress and practice statistics. The progress getters look up a LevelProgress
 * or BigLevelProgress row by SomeId and return 0 when no row exists. The daily and weekly counters
 * compare a stored marker with the current period; on a mismatch they zero the stored value and
 * update the marker, so the first read in a new period returns 0. The current study part
 * round-trips as a fastjson string, and clearNativeData resets the counters and empties the listed
 * tables.
 */
package com.garneno.brushquestionhelper.helper;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garneno.brushquestionhelper.greendao.gen.BigLevelProgressDao;
import com.garneno.brushquestionhelper.greendao.gen.LevelProgressDao;
import com.garneno.brushquestionhelper.greendao.gen.PaperAppDao;
import com.garneno.brushquestionhelper.greendao.gen.PaperStatusDao;
import com.garneno.brushquestionhelper.model.app.PaperApp;
import com.garneno.brushquestionhelper.model.paperRelated.PaperStatus;
import com.garneno.brushquestionhelper.model.progress.BigLevelProgress;
import com.garneno.brushquestionhelper.model.progress.CurrentStudyPart;
import com.garneno.brushquestionhelper.model.progress.LevelProgress;

import java.util.Date;

/**
 * 统一简化调用
 */
public class UserRecordCallHelper {

    /**
     * 电子版
     * 根据试卷ID查试卷信息
     */
    public static PaperApp getPaperAppInfo(Context context, Integer paperId) {
        // Returns null when no paper has this id; greenDAO's unique() throws if more than one row
        // matches.
        return DaoManager.getDaoSession(context).getPaperAppDao()
                .queryBuilder()
                .where(PaperAppDao.Properties.Id.eq(paperId))
                .unique();
    }

    /**
     * 获取某一模块的进度
     */
    public static int getModuleProgress(Context context, int someId) {
        LevelProgress levelProgress = DaoManager.getDaoSession(context).getLevelProgressDao()
                .queryBuilder()
                .where(LevelProgressDao.Properties.SomeId.eq(someId))
                .unique();
        // A module with no stored row reports progress 0.
        int result = 0;
        if (levelProgress != null) {
            result = levelProgress.getProgress();

        }
        return result;

    }

    /**
     * 今日题量
     */
    public static int getTodayPracticeQuestionNumber(Context context) {
        String showToday = BrushSp.getInstance(context).getShowTodayPractice();
        int result = 0;
        // On a day mismatch the count is zeroed before the marker is updated, so a stale count
        // from an earlier day is never returned; this call itself returns 0.
        if (OtherUtils.getToday().equals(showToday)) {//现在的日期
            result = BrushSp.getInstance(context).getTodayPracticeNumber();
        } else {
            BrushSp.getInstance(context).setTodayPracticeNumber(0);
            BrushSp.getInstance(context).setShowTodayPractice();
        }
        return result;
    }

    /**
     * 一天刷题时间
     */
    public static int getTodayPracticeQuestionTime(Context context) {
        String showToday = BrushSp.getInstance(context).getShowTodayPracticeTime();
        int result = 0;
        // Same reset-on-new-day rule as the question count, applied to the practice-time pair of
        // preferences.
        if (OtherUtils.getToday().equals(showToday)) {//现在的日期
            result = BrushSp.getInstance(context).getTodayPracticeTime();
        } else {//不是今天
            BrushSp.getInstance(context).setTodayPracticeTime(0);
            BrushSp.getInstance(context).setShowTodayPracticeTime();
        }
        return result;
    }

    /**
     * 一周刷题时间
     */
    public static int getWeekPracticeQuestionTime(Context context) {
        String showToday = BrushSp.getInstance(context).getShowWeekPracticeTime();
        Date timesWeekmorning = OtherUtils.getTimesWeekmorning();

        int result = 0;
        // This matches only if the stored marker is the exact Date.toString text of the week's
        // start. Otherwise the weekly time is zeroed and 0 is returned.
        if (showToday.equals(timesWeekmorning.toString())) {//本周开始的日期
            result = BrushSp.getInstance(context).getWeekPracticeTime();
        } else {
            BrushSp.getInstance(context).setWeekPracticeTime(0);
            BrushSp.getInstance(context).setShowWeekPracticeTime();
        }
        return result;
    }

    /**
     * 累计刷题天数
     */
    public static int getPracticeAllDay(Context context) {
        return BrushSp.getInstance(context).getPracticeAllDay();
    }

    /**
     * 累计答题时长（小时，四舍五入）
     */
    public static int getTotalPracticeTime(Context context) {
        int timeMinute = BrushSp.getInstance(context).getTotalPracticeMinute();
        // Rounds minutes to hours half up. Example: 89 minutes gives 1 (remainder 29), 90 gives 2
        // (remainder 30), and 150 gives 3.
        int time = timeMinute / 60;
        if (timeMinute % 60 >= 30) {
            time++;
        }
        return time;
    }

    /**
     * 累计答题时长 分钟
     */
    public static int getTotalPracticeTimeByMinute(Context context) {
        return BrushSp.getInstance(context).getTotalPracticeMinute();

    }


    /**
     * 背诵 电子版
     * 根据背诵对应的句子ID获取背诵次数
     *
     */
    public static int getRecitePracticeTimes(Context context, int someId) {
        // Reads the same LevelProgress row as getModuleProgress, but its practice-count field; no
        // row gives 0.
        LevelProgress levelProgress = DaoManager.getDaoSession(context).getLevelProgressDao()
                .queryBuilder()
                .where(LevelProgressDao.Properties.SomeId.eq(someId))
                .unique();
        int result = 0;
        if (levelProgress != null) {
            result = levelProgress.getPracticeTimes();
        }
        return result;
    }

    /**
     * 获取某一section的进度
     */
    public static int getSectionProgress(Context context, int someId) {
        LevelProgress levelProgress = DaoManager.getDaoSession(context).getLevelProgressDao()
                .queryBuilder()
                .where(LevelProgressDao.Properties.SomeId.eq(someId))
                .unique();
        int result = 0;
        if (levelProgress != null) {
            result = levelProgress.getProgress();
        }
        return result;
    }

    /**
     * 设置当前学习的模块
     */

    public static void setCurrentStudyPart(Context c, CurrentStudyPart data) {
        // Stored as a JSON string; getCurrentStudyPart parses it back with the same library.
        String jsonData = JSON.toJSONString(data);
        BrushSp.getInstance(c).setCurrentStudyPart(jsonData);
    }

    /**
     * 获取当前学习的模块
     */
    public static CurrentStudyPart getCurrentStudyPart(Context c) {
        String currentStudyPart = BrushSp.getInstance(c).getCurrentStudyPart();
        CurrentStudyPart result = null;
        // A blank stored string gives null instead of a parse attempt.
        if (!OtherUtils.isBlank(currentStudyPart)) {
            result = JSON.parseObject(currentStudyPart, CurrentStudyPart.class);
        }
        return result;
    }

    /**
     * 清空用户数据
     */
    public static void clearNativeData(Context c) {
        // Only the counts and the current study part are reset; the day and week marker
        // preferences are left as they are.
        BrushSp.getInstance(c).setTotalPracticeMinute(0);
        BrushSp.getInstance(c).setTodayPracticeNumber(0);
        BrushSp.getInstance(c).setCurrentStudyPart("");
        BrushSp.getInstance(c).setTodayPracticeTime(0);
        BrushSp.getInstance(c).setWeekPracticeTime(0);
        BrushSp.getInstance(c).setPracticeAllDay(0);

        // Deletes every row in each listed table, including the BigLevelProgress and PaperStatus
        // tables.
        DaoManager.getDaoSession(c).getContrastQuestionDao().deleteAll();
        DaoManager.getDaoSession(c).getNativeQuestionDao().deleteAll();
        DaoManager.getDaoSession(c).getLevelProgressDao().deleteAll();
        DaoManager.getDaoSession(c).getMaterialAppDao().deleteAll();
        DaoManager.getDaoSession(c).getQuestionBankStatusDao().deleteAll();
        DaoManager.getDaoSession(c).getQuestionAppDao().deleteAll();
        DaoManager.getDaoSession(c).getPaperAppDao().deleteAll();
        DaoManager.getDaoSession(c).getContrastPaperDao().deleteAll();
        DaoManager.getDaoSession(c).getContrastPaperQuestionDao().deleteAll();
        DaoManager.getDaoSession(c).getBigLevelProgressDao().deleteAll();
        DaoManager.getDaoSession(c).getPaperStatusDao().deleteAll();
    }

    /**
     * 获取章节进度(已经完成的小节数量)
     */
    public static int getChapterProgress(Context c, int someId) {
        BigLevelProgress bigLevelProgress = DaoManager.getDaoSession(c).getBigLevelProgressDao()
                .queryBuilder()
                .where(BigLevelProgressDao.Properties.SomeId.eq(someId))
                .unique();
        int result = 0;
        if (bigLevelProgress != null) {
            result = bigLevelProgress.getCompleteSonNumbers();
        }
        return result;
    }

    /**
     * 获取部分正确率
     */
    public static int getPartRate(Context c, int someId, int partId) {
        int result = 0;
        // Zero is returned both when the row is missing and when partId is outside 1 to 10.
        LevelProgress levelProgress = DaoManager.getDaoSession(c).getLevelProgressDao()
                .queryBuilder()
                .where(LevelProgressDao.Properties.SomeId.eq(someId))
                .unique();

        if (levelProgress != null) {
            // Fixed mapping: 1 recite, 2 to 4 choice, 5 to 7 blanks, and 8 to 10 calculation, each
            // as simple, middle and complex. For example, partId 6 returns the blanks middle rate.
            if (partId == 1) {
                result = levelProgress.getReciteRate();
            } else if (partId == 2) {
                result = levelProgress.getChoiceSimpleRate();
            } else if (partId == 3) {
                result = levelProgress.getChoiceMiddleRate();
            } else if (partId == 4) {
                result = levelProgress.getChoiceComplexRate();
            } else if (partId == 5) {
                result = levelProgress.getBlanksSimpleRate();
            } else if (partId == 6) {
                result = levelProgress.getBlanksMiddleRate();
            } else if (partId == 7) {
                result = levelProgress.getBlanksComplexRate();
            } else if (partId == 8) {
                result = levelProgress.getCalculationSimpleRate();
            } else if (partId == 9) {
                result = levelProgress.getCalculationMiddleRate();
            } else if (partId == 10) {
                result = levelProgress.getCalculationComplexRate();
            }
        }
        return result;
    }

    /**
     * 根据试卷ID判断是否已完成
     */
    public static boolean isPaperCompleted(Context c, int paperId) {
        boolean result = false;
        PaperStatus paperStatus = DaoManager.getDaoSession(c).getPaperStatusDao()
                .queryBuilder()
                .where(PaperStatusDao.Properties.PaperId.eq(paperId))
                .unique();
        // A PaperStatus row merely existing counts as completed; none of its fields are checked.
        if (paperStatus != null) {
            result = true;
        }
        return result;
    }

}
