/*
 * Persists video study state in one private SharedPreferences file through a lazily created
 * singleton. Each setter writes with commit, which blocks until the value is stored, and each
 * getter supplies a fixed default. Most keys begin with the current user id from AppStateManager,
 * so accounts on one device keep separate values. getVideoProgress combines stored play-finished
 * flags and exercise scores with content lists from VideoContentModel into a percentage.
 */
package com.alrelio.english.videoNew.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrelio.english.MyApplication;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.videoNew.bean.Video;
import com.alrelio.english.videoNew.bean.VideoContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoContentManager {
    private static final String VIDEO_Index ="video_index";
    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private static VideoContentManager instance;

    /**
     * The outer null test skips the lock once the instance exists; the inner test, under the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static VideoContentManager getInstance() {
        if (instance == null) {
            synchronized (VideoContentManager.class) {
                if (instance == null) {
                    instance = new VideoContentManager();
                }
            }
        }
        return instance;
    }

    /**
     * MyApplication.instance must be set before first use because the context comes from it; every
     * setter reuses this single editor.
     */
    private VideoContentManager() {
        context = MyApplication.instance.getContext();
        sharedPreferences = context.getSharedPreferences("video_content_state", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }


    private static final String VIDEO_VERSION="video_version_v2";
    public void setVideoVersion(String version) {
        editor.putString(VIDEO_VERSION, version).commit();
    }

    public String getVideoVersion() {
        return sharedPreferences.getString(VIDEO_VERSION,"0");
    }

    private static final String IS_CLICK_VIDEO="video_vote";
    /**
     * Stored under the user id plus "video_vote"; getVideoVote returns "0#FALSE" until a value has
     * been set.
     */
    public void setVideoVote(String vote) {
        String s=AppStateManager.getInstance().getNewUserId()+IS_CLICK_VIDEO;
        editor.putString(s,vote).commit();
    }

    public String getVideoVote() {
        String s=AppStateManager.getInstance().getNewUserId()+IS_CLICK_VIDEO;
        return sharedPreferences.getString(s,"0#FALSE");
    }

    private static final String VIDEO_CONTENT_OPTION_SCORE = "video_content_option_score";
    /**
     * Key is the user id, then the fixed prefix, then contentId; an unset score reads as 0, which
     * the progress count treats as not exercised.
     */
    public void setVideoExerciseScore(String contentId, int score) {
        String key = AppStateManager.getInstance().getNewUserId() + VIDEO_CONTENT_OPTION_SCORE + contentId;
        editor.putInt(key, score).commit();
    }

    public int getVideoExerciseScore(String contentId) {
        String key = AppStateManager.getInstance().getNewUserId() + VIDEO_CONTENT_OPTION_SCORE + contentId;
        return sharedPreferences.getInt(key,0);
    }

    private static final String VIDEO_LAYOUTINDEX ="video_layout_index";
    public void setVideoLayoutIndex(int index) {
        editor.putInt(VIDEO_LAYOUTINDEX, index).commit();
    }

    public int getVideoLayoutIndex() {
        return sharedPreferences.getInt(VIDEO_LAYOUTINDEX,0);
    }

    private static final String VIDEO_STUDYING="video_studying";
    /**
     * Joins the seven values with "@", e.g. "12", "Unit", "A", "B", 5, 30, false becomes
     * "12@Unit@A@B@5@30@false"; getCurrentVideo returns "" when nothing is stored.
     */
    public void setCurrentVideo(String number,String title,String firstT,String secondT,int size,int seconds,boolean off) {
        String s=AppStateManager.getInstance().getNewUserId()+VIDEO_STUDYING;
        String info=number+"@"+title+"@"+firstT+"@"+secondT+"@"+size+"@"+seconds+"@"+off;
        editor.putString(s, info).commit();
    }

    public String  getCurrentVideo() {
        String s=AppStateManager.getInstance().getNewUserId()+VIDEO_STUDYING;
        return sharedPreferences.getString(s,"");
    }

    private static final String VIDEO_STUDYING_NUMBER="video_studying_number";
    public void setCurrentVideoNumber(String number) {
        String s=AppStateManager.getInstance().getNewUserId()+VIDEO_STUDYING_NUMBER;
        editor.putString(s, number).commit();
    }

    public String  getCurrentVideoNumber() {
        String s=AppStateManager.getInstance().getNewUserId()+VIDEO_STUDYING_NUMBER;
        return sharedPreferences.getString(s,"");
    }

    /**
     * Unlike the current video number, this index is shared by all users rather than keyed by user
     * id.
     */
    public void setCurrentVideoIndex(int index) {
        editor.putInt(VIDEO_Index, index).commit();
    }

    public int  getCurrentVideoIndex() {
        return sharedPreferences.getInt(VIDEO_Index,0);
    }

    private static final String VIDEO_PLAYED = "video_played";
    /**
     * Played and play-finished are separate flags; only the finished flag counts toward
     * getVideoProgress.
     */
    public void setVideoPlayed(String videoNumber, String contentId) {
        String s=AppStateManager.getInstance().getNewUserId()+VIDEO_PLAYED+videoNumber+contentId;
        editor.putBoolean(s,true).commit();
    }

    public boolean getVideoPlayed(String videoNumber, String contentId ) {
        String s=AppStateManager.getInstance().getNewUserId()+VIDEO_PLAYED+videoNumber+contentId;
        return sharedPreferences.getBoolean(s,false);
    }


    private static final String VIDEO_PLAY_FINISHED = "video_play_finished";
    public void setVideoPlayFinished(String videoNumber, String contentId) {
        String s=AppStateManager.getInstance().getNewUserId()+VIDEO_PLAY_FINISHED+videoNumber+contentId;
        editor.putBoolean(s,true).commit();
    }

    public boolean getVideoPlayFinished(String videoNumber, String contentId ) {
        String s=AppStateManager.getInstance().getNewUserId()+VIDEO_PLAY_FINISHED+videoNumber+contentId;
        return sharedPreferences.getBoolean(s,false);
    }

    private static final String VIDEO_PROGRESS="video_play_progess";

    /**
     * Total is the Video's first and second counts plus the number of exercise contents, and the
     * rate is played plus exercised over that total, times 100, truncated. Example: counts 3 and
     * 2, 4 exercise contents, 4 finished plays and 2 exercised give 6/9*100 = 66.67, returned as
     * 66. A total of 0 with nothing counted gives 0f/0f = NaN, which casts to 0.
     */
    public int getVideoProgress(Video video) {
        Map<String, Integer> integerMap = getVideoPlayAndExerciseFinishedCount(video);
        int total=video.getFirstCount()+video.getSecondCount();

        int played = integerMap.get("playedCount");
        int exercised = integerMap.get("exercisedCount");
        int totalExercise = integerMap.get("totalExerciseCount");
        total += totalExercise;
        // The float cast avoids integer division, which would yield 0 for any rate below 100
        // percent.
        int rateCount = (int) ((played +exercised)/(float)total*100);
        return rateCount;
    }

    /**
     * Counts content group 1 and group 2 the same way, skipping a group whose title is exactly
     * "off"; a null title throws NullPointerException. A finished play adds to played, and a
     * content whose getE() returns true adds to the exercise total and, when its stored score is
     * above 1, to exercised, so a score of 1 or the default 0 does not count.
     */
    private Map<String,Integer> getVideoPlayAndExerciseFinishedCount(Video video) {

        Map<String, Integer> map = new HashMap<String, Integer>();
        int played=0;
        int exercised=0;
        int totalExercise=0;
        if(!video.getFirstTitle().equals("off")){
            List<VideoContent> contents = VideoContentModel.getContents(video.getNumber(), 1);
            for(VideoContent content:contents){
                String cId = content.getI();
                if(getVideoPlayFinished(video.getNumber(),cId)){
                    ++played;
                }
                if(content.getE()) {
                    ++totalExercise;
                    if (getVideoExerciseScore(cId) > 1) {
                        ++exercised;
                    }
                }
            }
        }
        if(!video.getSecondTitle().equals("off")){
            List<VideoContent> contents1 = VideoContentModel.getContents(video.getNumber(), 2);
            for(VideoContent content:contents1){
                String cId = content.getI();
                if(getVideoPlayFinished(video.getNumber(),cId)){
                    ++played;
                }
                if(content.getE()) {
                    ++totalExercise;
                    if (getVideoExerciseScore(cId) > 1) {
                        ++exercised;
                    }
                }
            }
        }
        map.put("playedCount",played);
        map.put("exercisedCount",exercised);
        map.put("totalExerciseCount",totalExercise);
        return map;
    }

    /**
     * Requires a logged-in status, then super VIP or experience VIP for any type, or plain VIP
     * only when type is 3; e.g. a logged-in plain VIP gets true for type 3 and false for type 1.
     */
    public boolean canPlay(int type){
     return AppStateManager.getInstance().getLoginStatus().isStatus()&&(AppStateManager.getInstance().isSuperVip()||AppStateManager.getInstance().isExperienceVip()
             ||(AppStateManager.getInstance().isVip()&&3==type));
    }
}
