/*
 * Wraps one private SharedPreferences file named brush_data as a lazily built, process-wide
 * singleton with paired setters and getters for practice counters, stored dates, version numbers
 * and per-item flags. Every setter writes through the one shared Editor and commits at once, so
 * the value is on disk when the call returns. Date markers are strings built from OtherUtils;
 * string getters return the empty string and counters return 0 when nothing has been stored yet.
 */
package com.garneno.brushquestionhelper.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class BrushSp {

    private static BrushSp instance;
    private SharedPreferences sharedPreferences;
    /**
     * A single Editor is reused for every write; commit() is synchronous and returns whether the
     * write succeeded, a result these setters discard.
     */
    private SharedPreferences.Editor editor;
    private Context context;

    /**
     * Double-checked lazy creation; only the first caller's Context is kept, and the Context
     * passed on any later call is ignored.
     */
    public static BrushSp getInstance(Context context) {
        if (instance == null) {
            synchronized (BrushSp.class) {
                if (instance == null) {
                    instance = new BrushSp(context);
                }
            }
        }
        return instance;
    }

    private BrushSp(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        sharedPreferences = context.getSharedPreferences("brush_data", Context.MODE_PRIVATE);
        this.editor = sharedPreferences.edit();
    }

    /**
     * 设置首页当天做过练习的变量
     */
    public void setShowTodayPractice() {
        String today = OtherUtils.getToday();
        // Stores the date text produced by OtherUtils.getToday(), overwriting any earlier day.
        editor.putString("todayPracticeDate", today).commit();
    }

    /**
     * 获取首页当天做过练习的时间
     */
    public String getShowTodayPractice() {
        // An empty result means no practice date was ever recorded.
        String todayDate = sharedPreferences.getString("todayPracticeDate", "");
        return todayDate;
    }

    /**
     * 设置练多长时间当天时间
     */
    public void setShowTodayPracticeTime() {
        String today = OtherUtils.getToday();
        editor.putString("todayPracticeTimeDate", today).commit();
    }

    /**
     * 获取做多长时间当天时间
     */
    public String getShowTodayPracticeTime() {
        String todayTimeDate = sharedPreferences.getString("todayPracticeTimeDate", "");
        return todayTimeDate;
    }


    /**
     * 存储当天做的练习题数量
     */
    public int getTodayPracticeNumber() {
        int number = sharedPreferences.getInt("todayPracticeNumber", 0);
        return number;
    }

    /**
     * Overwrites the stored count; any running total has to be computed by the caller before this
     * call.
     */
    public void setTodayPracticeNumber(int allNumber) {
        editor.putInt("todayPracticeNumber", allNumber).commit();
    }

    /**
     * 存储当天做的练习的时长
     */
    public int getTodayPracticeTime() {
        int minute = sharedPreferences.getInt("todayPracticeTime", 0);
        return minute;
    }

    public void setTodayPracticeTime(int minute) {
        editor.putInt("todayPracticeTime", minute).commit();
    }

    /**
     * 当天做过的练习量
     */
    public void setPracticeAllDay(int todayQuestionAllNumber) {
        // Zero resets the running total, and any other value is added to the stored one, for
        // example stored 12 and argument 5 gives 17; a negative argument is also added and lowers
        // the total.
        if (todayQuestionAllNumber == 0) {
            editor.putInt("practiceAllDay", 0).commit();
        } else {
            int alldayNumber = getPracticeAllDay();
            editor.putInt("practiceAllDay", alldayNumber + todayQuestionAllNumber).commit();
        }

    }

    public int getPracticeAllDay() {
        int practiceAllDayNumber = sharedPreferences.getInt("practiceAllDay", 0);
        return practiceAllDayNumber;
    }

    /**
     * 当天做过的题量的日期
     */
    public void setPracticeAllDayDate() {
        editor.putString("practiceAllDayDate", OtherUtils.getToday()).commit();
    }

    public String getPracticeAllDayDate() {
        return sharedPreferences.getString("practiceAllDayDate", "");
    }

    /**
     * 首页做的每周的分钟数
     */
    public void setShowWeekPracticeTime() {
        Date timesWeekmorning = OtherUtils.getTimesWeekmorning();
        // Saved as Date.toString() text, so the getter returns that text and any comparison must
        // use the same format.
        editor.putString("weekPracticeTimeDate", timesWeekmorning.toString()).commit();
    }

    public String getShowWeekPracticeTime() {
        return sharedPreferences.getString("weekPracticeTimeDate", "");
    }

    public void setWeekPracticeTime(int minute) {
        editor.putInt("weekPracticeTime", minute).commit();
    }

    public int getWeekPracticeTime() {
        return sharedPreferences.getInt("weekPracticeTime", 0);
    }

    public void setCurrentStudyPart(String part) {
        editor.putString("currentStudyPart", part).commit();
    }

    public String getCurrentStudyPart() {
        return sharedPreferences.getString("currentStudyPart", "");
    }

    public void setTotalPracticeMinute(int totalPracticeTime) {
        editor.putInt("totalPracticeMinute", totalPracticeTime).commit();
    }

    public int getTotalPracticeMinute() {
        return sharedPreferences.getInt("totalPracticeMinute", 0);
    }


    /**
     * 存储当前教材的版本
     */
    public void setCurrentMaterialVersion(int version) {
        editor.putInt("current_MaterialVersion", version).commit();
    }

    public int getCurrentMaterialVersion() {
        // Defaults to 1 when no version was saved.
        int version = sharedPreferences.getInt("current_MaterialVersion", 1);
        return version;
    }

   /**
     * 存储当前专题的版本
     */
    public void setCurrentThematicVersion(int version) {
        editor.putInt("currentThematicVersion",version).commit();
    }

    public int getCurrentThematicVersion() {
        int version = sharedPreferences.getInt("currentThematicVersion", 1);
        return version;
    }

    /**
     * 该题的难度没有练过
     */
    public void setDifficultyNoneExciseRate(int id, int depth,int answerMethod) {
        // Key joins the three ints with labels, for example id 7, depth 2, answerMethod 1 gives
        // id7difficulty2answerMethod1; only true is ever written here, so this class can set the
        // flag but not clear it.
        editor.putBoolean("id" + id + "difficulty" + depth+"answerMethod"+answerMethod, true).commit();
    }

    public boolean getDifficultyNoneExciseRate(int id, int depth,int answerMethod) {
        // False means the flag was never set for this combination.
        return sharedPreferences.getBoolean("id" + id + "difficulty" + depth+"answerMethod"+answerMethod, false);
    }

    /**
     * 当前专题选择电子书的版本
     */
    public void setCurrentModuleVersion(int verion) {
        editor.putInt("currentModuleVersion", verion).commit();
    }

    public int getCurrentModuleVersion() {
        return sharedPreferences.getInt("currentModuleVersion", 1);
    }

    /**
     * 当前学校的版本
     */
    public void saveCurrentSchoolVersion(int version) {
        editor.putInt("currentSchoolVersion", version).commit();
    }

    public int getCurrentSchoolVersion() {
        // Defaults to 0, unlike the material, thematic and module version getters, which default
        // to 1.
        return sharedPreferences.getInt("currentSchoolVersion", 0);
    }

    /**
     * 将教材的第一层目录的版本对应的学校版本存起来
     */
    public void saveProvinceSchool(String id,String version) {
        // One entry per id under the prefix plus the id text; a missing entry reads back as the
        // empty string.
        editor.putString("provinceSchool"+id, version).commit();
    }

    public String getProvinceSchool(String id) {
        return sharedPreferences.getString("provinceSchool"+id,"");
    }

}
