/*
 * Keeps the app's persisted state in one private SharedPreferences file behind a lazily created
 * singleton: login data, membership flags, study-time totals, dialog and banner counters, QR-code
 * orders and cached video lists. Most members are getter/setter pairs over a fixed key, or over a
 * key built from a book, lesson, date, phone number or the logged-in user's id, so values stay
 * separate per scope. setLoginStatus stores the user as JSON and then runs updateUser, which
 * derives the VIP, super VIP, trial, rated, shared and moment flags and posts EventBus events.
 * setSignout removes the user keys, wipes the recite and coupon tables, and resets the flags
 * through updateUser again. Writes go through one shared Editor and are committed synchronously
 * with commit().
 */
package com.alrelio.english.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alrelio.english.MyApplication;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.RefreshReciteDataEvent;
import com.alrelio.english.base.LoadDataListener;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.bean.LoginStatus;
import com.alrelio.english.coupon.bean.CardPrice;
import com.alrelio.english.coupon.bean.msg.SignOutEvent;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.handler.StudyEvent;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.syncstudy.message.GetUnionIdMessage;
import com.alrelio.english.utils.DBFileUtils;
import com.alrelio.english.utils.DateUtil;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.videoNew.bean.CacheItemData;
import com.alrelio.english.videoNew.bean.VideoCacheSp;
import com.alrelio.greendao.gen.EnglishBookStatusDao;
import com.alrelio.greendao.gen.EnglishWordStatusDao;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneno.brushquestionhelper.helper.UserRecordCallHelper;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppStateManager {
    /**
     * Created on the first getInstance call and shared by every caller. Many methods reach their
     * own fields through getInstance() instead of this, which resolves to the same object.
     */
    private static AppStateManager instance = null;
    /**
     * Application context taken from MyApplication in the constructor. It is also handed to the
     * DAO sessions and helper utilities during sign-out.
     */
    private Context context;
    private SharedPreferences sharedPreferences;
    /**
     * A single Editor is reused by every write. A put that one method leaves uncommitted, as
     * setStudyTime's date branches do, is flushed by the next commit from any method.
     */
    private SharedPreferences.Editor editor;
    /**
     * Preference keys. Several of them are joined to a phone number or user id, so one constant
     * names a whole family of stored values.
     */
    private static final String CURRENT_PROGRESS = "current_course_progress";
    private static final String LOGIN_STATUS = "login_status";
    private static final String LOGIN_PHONE = "login_phone";
    private static final String USER_STATUS = "user_status";
    private static final String USER_INFO = "user_info";
    private static final String GRADE = "grade";
    private static final String FIRST_STAGE = "first_stage";
    private static final String LOGIN_USER = "login_user";
    private static final String TEACHER = "teacher";
    private static final String VIDEO_NEW_USER = "video_new_user";
    private static final String DAY_STUDY_DATE = "day_study_date";
    private static final String DAY_STUDY_TIME = "day_study_time";
    private static final String GUID = "guid";
    private static final String WEEK_STUDY_DATE = "week_study_date";
    private static final String WEEK_STUDY_TIME = "week_study_time";
    private static final String STUDY_TIME = "study_time";
    private static final String VIP = "vip";
    private static final String SUPER_VIP = "superVip";
    private static final String isShared = "is_shared";
    private static final String RATED = "rated";
    private static final String APP_FREE = "app_free";
    private static final String isMoment = "is_moment";
    // VIP 体验卡
    private static final String EXPERIENCE_VIP = "experienceVip";
    // 体验VIP过期后，成为VIP
    private static final String VIP_AFTER_EXPERIENCE_VIP = "vipAfterExperienceVip";

    private static final String EXAM_DATE = "exam_date";
    private static final String TARGET_SCORE = "target_score";
    private static final String ACTIVEDMODULES = "activedModules";
    private static final String ORDERED_TIME = "ordered_time";
    private static final String VIP_CARD = "card_vipPrice";
    private static final String QR_CODE_CREATE_TIME_VIP = "qr_code_create_time_vip";
    private static final String QR_CODE_ORDER_VIP = "qr_code_order_vip";
    private static final String QR_CODE_CREATE_TIME_SVIP = "qr_code_create_time_svip";
    private static final String QR_CODE_ORDER_SVIP = "qr_code_order_svip";
    private static final String QR_CODE_INFO_VIP = "qr_code_info_vip";
    private static final String QR_CODE_INFO_SVIP = "qr_code_info_svip";
    //单词错题本顺序
    private static final String ERROR_ORDER = "error_order";
    private static final String VIP_POPUP = "vip_popup";
    private static final String HUAWEI = "is_huawei";
    private static final String SHOW_AUTH = "show_auth";
    private static final String ONLINE_PARAMS = "online_parameter";
    private static final String isProfile = "profile_status";
    private static final String USER_LOGIN = "user_login";
    private static final String SHANYAN_INIT_STATUS = "shanyan_init_status";
    private static final String SHANYAN_AUTH_STATUS = "shanyan_auth_status";
    private static final String LOCAL_USER_STATUS = "local_user_status";
    private static final String isTried = "is_tried";
    private static final String REGISTER_STATUS = "register_status";
    private static final String isAgreeUserAgreement = "agree_user_agreement";
    public static final String SHOW_TEENAGER_SELECT = "show_teenager_select";
    public static final String IS_SHOW_PARENT_AGREE = "is_show_parent_agree";


    /**
     * Double-checked lazy creation. The constructor reads MyApplication.instance, so the first
     * call must come after the application object has been set up.
     */
    public static AppStateManager getInstance() {
        if (null == instance) {
            synchronized (AppStateManager.class) {
                if (null == instance) {
                    instance = new AppStateManager();
                }
            }
        }
        return instance;
    }

    public void setStartDownFile(boolean flag) {
        editor.putBoolean("setStartDownFile", flag).commit();
    }


    public void setChooseStatus(boolean flag) {
        editor.putBoolean("chooseStatus", flag).commit();
    }

    /**
     * Opens the "data_state" file in private mode and caches one Editor for the lifetime of the
     * singleton.
     */
    private AppStateManager() {
        context = MyApplication.instance.getContext();
        sharedPreferences = context.getSharedPreferences("data_state", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    //设置视频是否播放过
    public void setVideoPlay(String book, int unit) {
        // The key is the book name followed directly by the unit number, so book "B" with unit 3
        // gives "B3". This is the same raw key space that isStudied and hasStudied use with a
        // lesson name as the whole key.
        editor.putBoolean(book + unit, true);
        editor.commit();
    }

    //数据库版本
    public int getDbVersion() {
        return sharedPreferences.getInt("db_course_version", 1);
    }

    public void setDbVersion(int dbVersion) {
        editor.putInt("db_course_version", dbVersion);
        editor.commit();
    }

    /**
     * The key is lesson, then word, then a fixed suffix, so the order of the arguments matters.
     * The setter below builds the identical key.
     */
    public boolean getIsMoreThan40(String word, String lesson) {
        return sharedPreferences.getBoolean(lesson + word + "isMoreThan40", false);
    }

    public void setIsMoreThan40(String word, String lesson, boolean isMoreThan40) {
        editor.putBoolean(lesson + word + "isMoreThan40", isMoreThan40);
        editor.commit();
    }

    public boolean getStartDownFile() {
        return sharedPreferences.getBoolean("setStartDownFile", false);
    }

    public void setClickStudyWordBtn(boolean flag) {
        editor.putBoolean("isClickStudyWordBtn", flag).commit();
    }


    public void setMaterialVersion(int version) {
        editor.putInt("materialVersion", version);
        editor.commit();
    }

    public boolean isClickStudyWordBtn() {
        return sharedPreferences.getBoolean("isClickStudyWordBtn", false);
    }


    public boolean getFirstShowRewardDialog() {
        return sharedPreferences.getBoolean("firstShowRewardDialog", false);
    }

    //获取视频是否播放过
    public boolean getVideoPlay(String book, int unit) {
        return sharedPreferences.getBoolean(book + unit, false);
    }

    //是否是第一次登陆app
    public boolean isFirstToApp() {
        return sharedPreferences.getBoolean("isFirstToApp", false);
    }

    public boolean isShowPassGuide() {
        return sharedPreferences.getBoolean("showPassGuide", false);
    }

    public void setShowPassGuide(boolean flag) {
        editor.putBoolean("showPassGuide", flag).commit();
    }


    public boolean isShowChooseBook() {
        return sharedPreferences.getBoolean("showChooseBook", false);
    }

    public void setShowChooseBook(boolean flag) {
        editor.putBoolean("showChooseBook", flag).commit();
    }

    //当前用户背诵的家族词是否大于20个
    public boolean getFamilyWordThan20() {
        // The key is scoped to the id held by UserModel, not to the id in the stored login JSON.
        // The flag therefore follows whichever user UserModel reports.
        return sharedPreferences.getBoolean(UserModel.getInstance().getUserId() + "than20", false);
    }

    // 用户点选听背方式
    public int getListenWordSort() {
        return sharedPreferences.getInt("listenWordSort", 0);
    }

    public void setListenWordSort(int listenWordSort) {
        editor.putInt("listenWordSort", listenWordSort).commit();
    }

    public int getListenWordTimes() {
        // Defaults to 2 when nothing has been stored.
        return sharedPreferences.getInt("listenWordTimes", 2);
    }

    public void setListenWordTimes(int listenWordTimes) {
        editor.putInt("listenWordTimes", listenWordTimes).commit();
    }

    //设置进入课程空间位置
    public void setCourseIndex(int courseIndex) {
        editor.putInt("course_index", courseIndex);
        editor.commit();
    }

    /**
     * Matches by substring on the stored modules string, so a stored "m1,m2" makes "m2" return
     * true. A null module returns false before the test. An empty stored string matches nothing
     * except an empty module.
     */
    public boolean isPurchasedBook(String module) {
        String activemodules = AppStateManager.getInstance().getActivedmodules();
        if (null == module) {
            return false;
        }
        if (activemodules.contains(module)) {
            return true;
        }
        return false;
    }


    public void setCurrentBook(String book) {
        editor.putString("currentBook", book).commit();
    }


    //设置单词错题本顺序
    public String getErrorOrder() {
        return sharedPreferences.getString(ERROR_ORDER, "");
    }

    public void setErrorOrder(String errorOrderVip) {
        editor.putString(ERROR_ORDER, errorOrderVip);
        editor.commit();
    }

    //设置当前课本版本
    public int getMaterialVersion() {
        return sharedPreferences.getInt("materialVersion", 1);
    }
    //设置进入课程空间位置


    public int getCourseIndex() {
        return sharedPreferences.getInt("course_index", 1);
    }

    public void setShowIdentifyGuide(boolean flag) {
        editor.putBoolean("showIdentifyGuide", flag).commit();
    }

    public int getGraspedIndex(String book, String lesson) {
        // Key order is lesson, then book, then the suffix. It defaults to 0 until a grasped index
        // has been saved.
        return sharedPreferences.getInt(lesson + book + "grasped_index", 0);
    }

    public void setGraspedIndex(String book, String lesson, int graspedIndex) {
        editor.putInt(lesson + book + "grasped_index", graspedIndex);
        editor.commit();
    }

    public void setFirstShowRewardDialog(boolean flag) {
        editor.putBoolean("firstShowRewardDialog", flag).commit();
    }

    public boolean isShowIdentifyGuide() {
        return sharedPreferences.getBoolean("showIdentifyGuide", false);
    }

    //用户登录成功后将是否购买了vip的标识保存
    public void setVip(boolean isVip) {
        editor.putBoolean(VIP, isVip);
        editor.commit();
    }

    //用户登陆后判断现在背诵的家族词是否大于20个
    public void setFamilyWordThan20(boolean than20) {
        editor.putBoolean(UserModel.getInstance().getUserId() + "than20", than20);
        editor.commit();
    }

    public void setIsTried(boolean isTried) {
        editor.putBoolean(AppStateManager.isTried, isTried);
        editor.commit();
    }

    //获取当前课本
    public String getCurrentBook() {
        return sharedPreferences.getString("currentBook", "");
    }

    public void setWordIsPass(boolean wordIsPass, String lesson, String book) {
        // Scoped to the UserModel id with book before lesson. getWordIsPass builds the same key
        // from its arguments.
        editor.putBoolean(UserModel.getInstance().getUserId() + book + lesson + "wordPass", wordIsPass);
        editor.commit();
    }

    //获取用户有几天进行背诵
    public int getDayTimes(String lesson, String book, String type) {
        // Defaults to 1 when unset, so an unrecorded lesson counts as one day. The key joins type,
        // book and lesson in that order.
        return sharedPreferences.getInt(type + book + lesson + "dayTimes", 1);
    }

    //设置用户有几天进行背诵
    public void setDayTimes(String lesson, int dayTimes, String book, String type) {
        editor.putInt(type + book + lesson + "dayTimes", dayTimes);
        editor.commit();
    }

    public boolean getWordIsPass(String lesson, String book) {
        return sharedPreferences.getBoolean(UserModel.getInstance().getUserId() + book + lesson + "wordPass", false);
    }

    //记录当天是否已自动跳关进入后面内容
    public void setPassDialogShowToday(String book) {
        editor.putBoolean(book + "passDialog", true);
        editor.commit();
    }

    //设置当日跳关单词数
    public void setPassWordNumberToday(String type, int num) {
        editor.putInt(type + "passWordNumber", num);
        editor.commit();
    }

    //判断用户是否体验
    public boolean isTried() {
        return sharedPreferences.getBoolean(isTried, false);
    }

    //存储是否老用户完成新流程
    public void setCompleteFlow(boolean isComplete, String type, String book) {
        editor.putBoolean(book + type + "completeFlow", isComplete);
        editor.commit();
    }

    public boolean getCompleteFlow(String type, String book) {
        // Defaults to true, so a book and type pair that was never recorded counts as a completed
        // flow.
        return sharedPreferences.getBoolean(book + type + "completeFlow", true);
    }

    //获取用户是否购买了课程
    public boolean isVip() {
        return sharedPreferences.getBoolean(VIP, false);
    }

    public boolean isSuperVip() {
        return sharedPreferences.getBoolean(SUPER_VIP, false);
    }

    public void setSuperVip(boolean isSuperVip) {
        editor.putBoolean(SUPER_VIP, isSuperVip);
        editor.commit();
    }

    public void setExperienceVip(boolean isExperienceVip) {
        editor.putBoolean(EXPERIENCE_VIP, isExperienceVip);
        editor.commit();
    }

    public boolean isExperienceVip() {
        return sharedPreferences.getBoolean(EXPERIENCE_VIP, false);
    }

    public void setVipAfterExperienceVip(boolean isExperienceVip) {
        editor.putBoolean(VIP_AFTER_EXPERIENCE_VIP, isExperienceVip);
        editor.commit();
    }

    public boolean isVipAfterExperienceVip() {
        return sharedPreferences.getBoolean(VIP_AFTER_EXPERIENCE_VIP, false);
    }

    public void setShared(boolean is) {
        editor.putBoolean(isShared, is);
        editor.commit();
    }

    public boolean isShared() {
        return sharedPreferences.getBoolean(isShared, false);
    }

    public boolean getIsFirstCompleteReciteWords() {
        return sharedPreferences.getBoolean("isFirstCompleteReciteWords", false);
    }

    public void setIsFirstCompleteReciteWords(boolean isFirstCompleteReciteWords) {
        editor.putBoolean("isFirstCompleteReciteWords", isFirstCompleteReciteWords).commit();
    }

    public boolean isHUAWEI() {
        return sharedPreferences.getBoolean(HUAWEI, false);
    }

    public void setHUAWEI(boolean is) {
        editor.putBoolean(HUAWEI, is);
        editor.commit();
    }

    //是否学习过课程
    public boolean isStudied(String lesson) {
        return sharedPreferences.getBoolean(lesson, false);
    }

    //判断当天是否进行跳转
    public boolean getPassDialogShowToday(String book) {
        return sharedPreferences.getBoolean(book + "passDialog", false);
    }

    //当天跳转的单词数量
    public int getPassWordNumberToday(String lesson) {
        // Defaults to 10. The setter prefixes the key with its type argument and this getter with
        // its lesson argument, so they meet only when given the same string.
        return sharedPreferences.getInt(lesson + "passWordNumber", 10);
    }

    //从记录是否已经学习过这个课
    public void hasStudied(String lesson, boolean passed) {
        editor.putBoolean(lesson, passed);
        editor.commit();
    }

    public String getTodayDate() {
        return sharedPreferences.getString("todayDate", "");
    }

    //判断是否进行点赞
    public boolean isRated() {
        return sharedPreferences.getBoolean(RATED, false);
    }

    public void setRated(boolean is) {
        editor.putBoolean(RATED, is);
        editor.commit();
    }

    //判断卡券码是否使用过
    public boolean getCodeIsUsed(String code, String user) {
        // The key is code, then user, then a suffix, so the same code is tracked separately for
        // each user string. setCodeIsUse only ever writes true.
        return sharedPreferences.getBoolean(code + user + "code", false);
    }

    //设置卡券码是否被使用过
    public void setCodeIsUse(String code, String user) {
        editor.putBoolean(code + user + "code", true).commit();
    }

    public String getExamDate() {
        return sharedPreferences.getString(EXAM_DATE, "");
    }

    public void setExamDate(String examDate) {
        editor.putString(EXAM_DATE, examDate);
        editor.commit();
    }

    public int getTargetScore() {
        return sharedPreferences.getInt(TARGET_SCORE, 89);
    }

    public void setTargetScore(int targetScore) {
        editor.putInt(TARGET_SCORE, targetScore);
        editor.commit();
    }

    public String getActivedmodules() {
        return sharedPreferences.getString(ACTIVEDMODULES, "");
    }

    public void setActivedmodules(String module) {
        editor.putString(ACTIVEDMODULES, module);
        editor.commit();
    }

    public long getOrderedTime() {
        return sharedPreferences.getLong(ORDERED_TIME, 0);
    }

    public void setOrderedTime(long time) {
        editor.putLong(ORDERED_TIME, time);
        editor.commit();
    }

    //上拉控制类
    public String getVipPopup() {
        return sharedPreferences.getString(VIP_POPUP, "");
    }

    public void setVipPopup(String popup) {
        editor.putString(VIP_POPUP, popup);
        editor.commit();
    }

    //获取在线参数类
    public void setOnlineParameterJson(String result) {
        editor.putString(ONLINE_PARAMS, result).commit();
    }

    public String getOnlineParameterJson() {
        // Returns null rather than an empty string when no online parameter JSON has been saved.
        return sharedPreferences.getString(ONLINE_PARAMS, null);

    }

    //是否展示完善资料弹窗
    public boolean showAuth() {
        return sharedPreferences.getBoolean(SHOW_AUTH, false);
    }

    public void setShowAuth(boolean showAuth) {
        editor.putBoolean(SHOW_AUTH, showAuth);
        editor.commit();
    }

    public String getEnglishBook() {
        // Returns null when no book has been stored, unlike getCurrentBook, which falls back to an
        // empty string.
        return sharedPreferences.getString("book", null);
    }

    public void setEnglishBook(String book) {
        editor.putString("book", book);
        editor.commit();
    }


    //获取guid
    public void setGUID(String guid) {
        editor.putString(GUID, guid).commit();
    }

    public String getGUID() {
        return sharedPreferences.getString(GUID, null);

    }


    /**
     * 是否登录过,和登陆的数据
     *
     * @param is
     * @param user
     */
    public void setLoginStatus(boolean is, LocalUser user) {
        // The flag and the user JSON are committed first, so updateUser and later getLoginStatus
        // calls already see the new login state.
        editor.putBoolean(LOGIN_STATUS, is);
        editor.putString(LOGIN_USER, JSONObject.toJSONString(user));
        editor.commit();

        // Only a login (is == true) recomputes the membership flags and the video-new-user flag.
        // Storing false leaves them as they were.
        if (is) {
            updateUser(user, is);
            setVideoUser(user);
            // Needs both the online switch "bbgVip" and a matching channel metadata value. It then
            // forces VIP on after updateUser has run and posts a second LoginStateEvent.
            if (OnlineParamUtil.getSwitch("bbgVip") && "1bbg".equals(Utils.getMeteDate(MyApplication.thisContext, "UMENG_CHANNEL"))) {
                setVip(true);
                EventBus.getDefault().post(new LoginStateEvent(is));
            }
        }
    }

    public boolean isLogin() {
        return sharedPreferences.getBoolean(LOGIN_STATUS, false);
    }

    /**
     * 获取是否登录过
     *
     * @return
     */
    public LoginStatus getLoginStatus() {
        LoginStatus loginStatus = new LoginStatus();
        loginStatus.setStatus(sharedPreferences.getBoolean(LOGIN_STATUS, false));
        // Rebuilds the user from the LOGIN_USER JSON on every call. Repeated getLoginStatus()
        // calls in one method each parse the string again and return separate objects.
        loginStatus.setLoginUser(JSONObject.toJavaObject(JSON.parseObject(sharedPreferences.getString(LOGIN_USER, null)), LocalUser.class));
        loginStatus.setLoginStatusPhone(sharedPreferences.getString(LOGIN_PHONE, null));
        return loginStatus;
    }

    //退出登录
    public void setSignout() {
        // Removes only login- and membership-related keys. Per-user keys built from a user id,
        // such as QR-code orders or union ids, are not touched here.
        editor.remove(LOGIN_STATUS);
        editor.remove(LOGIN_USER);
        editor.remove(USER_STATUS);
        editor.remove(LOGIN_PHONE);
        editor.remove(VIP);
        editor.remove(SUPER_VIP);
        editor.remove(isShared);
        editor.remove(RATED);
        editor.remove(USER_INFO);
        editor.remove(GRADE);
        editor.remove(FIRST_STAGE);
        editor.remove(VIDEO_NEW_USER);
        editor.remove(isShared);
        editor.remove(RATED);
        editor.remove(isMoment);
        editor.commit();
        //删除  背词页面的保存数据的数据库
        clearReciteData();

        //删除优惠券
        UserDBManager.getDaoSession(context).getNativeCouponDao().deleteAll();
        //删除清理广告弹窗的计数
        clearEjectTimes(CouponUtils.getTodayDate());
        UserRecordCallHelper.clearNativeData(context);
        EventBus.getDefault().post(new StudyEvent(true));
        //清除cache的卡券状态
        EventBus.getDefault().post(new SignOutEvent());
        // Runs a fresh LocalUser through updateUser with login false. This sets newUserId to ""
        // and recomputes VIP and related flags from an empty user, then posts StudyEvent and
        // LoginStateEvent again.
        LocalUser user = new LocalUser();
        updateUser(user, false);
    }

    /**
     * Resets all locally stored recite progress. It clears temporary, book-status, upload and
     * recite-data tables, marks studied or collected words as unlearned, then restores the
     * book-status database from its bundled copy.
     */
    private void clearReciteData() {
        GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao().deleteAll();
        final EnglishBookStatusDao englishBookStatusDao = GreenDaoManager.getDaoSession(context).getEnglishBookStatusDao();
        EnglishWordStatusDao englishWordStatusDao = GreenDaoManager.getDaoSession(context).getEnglishWordStatusDao();
        //清楚单词临时存储的数据
        GreenDaoManager.getDaoSession(context).getEnglishTempWordDao().deleteAll();
        englishBookStatusDao.deleteAll();
        GreenDaoManager.getDaoSession(context).getUploadPassDataDao().deleteAll();
        //全部修改单词状态为 未学会
        final List<EnglishWordStatus> englishWordStatusList = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.StatusTime.isNotNull()).list();
        for (int i = 0; i < englishWordStatusList.size(); i++) {
            englishWordStatusList.get(i).setStatus(0);
            englishWordStatusList.get(i).setStatusTime("");
            englishWordStatusList.get(i).setIsCollected(false);
            englishWordStatusList.get(i).setIsConsolidated(false);
        }
        // A second query catches collected words that had no StatusTime and so were missed by the
        // first reset.
        List<EnglishWordStatus> englishWordStatusList2 = englishWordStatusDao.queryBuilder().where(EnglishWordStatusDao.Properties.IsCollected.eq(true)).list();
        if (null != englishWordStatusList2 && englishWordStatusList2.size() > 0) {
            for (int i = 0; i < englishWordStatusList2.size(); i++) {
                englishWordStatusList2.get(i).setIsCollected(false);
            }
        }
        // Both lists are written back in their own transactions. A word present in both lists is
        // written twice with the same cleared collected flag.
        englishWordStatusDao.insertOrReplaceInTx(englishWordStatusList);
        englishWordStatusDao.insertOrReplaceInTx(englishWordStatusList2);
        GreenDaoManager.getDaoSession(context).getMyReciteWordDataDao().deleteAll();
        // Both the complete and error callbacks run updateUser for an empty user and post
        // RefreshReciteDataEvent(1). The recite screens therefore refresh whether the copy
        // succeeds or fails.
        DBFileUtils.dataCopyBookStatusDateBase(context, new LoadDataListener() {
            @Override
            public void start() {

            }

            @Override
            public void complete() {
                englishBookStatusDao.queryBuilder().list();
                updateUser(new LocalUser(), false);
                EventBus.getDefault().post(new RefreshReciteDataEvent(1));
            }

            @Override
            public void error(String errorMsg) {
                updateUser(new LocalUser(), false);
                englishBookStatusDao.queryBuilder().list();
                EventBus.getDefault().post(new RefreshReciteDataEvent(1));
            }
        });


    }


    //保存用户手机号
    public void setUserPhone(String phone) {
        editor.putString(LOGIN_PHONE, phone).commit();
    }

    //获取用户手机号
    public String getPhone() {
        return sharedPreferences.getString(LOGIN_PHONE, null);
    }

    /**
     * @param login
     */
    public void updateUser(LocalUser user, boolean login) {
        // Only a login stores the user's id as newUserId. Any other call clears it to an empty
        // string.
        if (login) {
            AppStateManager.getInstance().setNewUserId(user.getUserId());
        } else {
            AppStateManager.getInstance().setNewUserId("");
        }
        // A status of 0 leaves the stored grade unchanged. Other values go through setGrade, which
        // writes only for the codes it knows.
        if (user.getStatus() != 0) {

            //暂时分别存储年级  以及 第几阶段
            AppStateManager.getInstance().setGrade(user.getStatus());
        }
        AppStateManager.getInstance().setActivedmodules(user.getActivedModules());
        // First pass at VIP: the online "app_free_switch" grants it outright. Otherwise a modules
        // string containing "all" grants it. Later steps overwrite the stored VIP flag.
        if (OnlineParamUtil.getSwitch("app_free_switch")) {
            AppStateManager.getInstance().setVip(true);
        } else {
            // A null or blank modules string means no VIP and also sets the user object's own VIP
            // flag to false.
            if (!StringUtils.isBlank(user.getActivedModules())) {
                if (user.getActivedModules().contains("all")) {
                    AppStateManager.getInstance().setVip(true);
                    user.setIsVip(true);
                } else {
                    AppStateManager.getInstance().setVip(false);
                    user.setIsVip(false);
                }
            } else {
                //存储用户是否有vip
                AppStateManager.getInstance().setVip(false);
                user.setIsVip(false);
            }
        }

        // Rated, shared and moment are substring tests on the remark. For example, a remark
        // "rated,moment" stores rated true, shared false and moment true.
        if (OnlineParamUtil.getSwitch("app_free_switch")) {
            AppStateManager.getInstance().setRated(true);
            AppStateManager.getInstance().setShared(true);
        } else {
            if (!StringUtils.isBlank(user.getRemark())) {
                //存储是否评价
                if (user.getRemark().contains("rated")) {
                    AppStateManager.getInstance().setRated(true);
                    user.setIsRated(true);
                } else {
                    AppStateManager.getInstance().setRated(false);
                    user.setIsRated(false);
                }
                //存储是否分享
                if (user.getRemark().contains("shared")) {
                    AppStateManager.getInstance().setShared(true);
                } else {
                    AppStateManager.getInstance().setShared(false);
                }
                //存储是否解锁动态
                if (user.getRemark().contains("moment")) {
                    AppStateManager.getInstance().setMoment(true);
                } else {
                    AppStateManager.getInstance().setMoment(false);
                }
            } else {
                AppStateManager.getInstance().setRated(false);
                AppStateManager.getInstance().setShared(false);
                AppStateManager.getInstance().setMoment(false);
                user.setIsRated(false);
            }
        }

//存储是否购买过课程产品
        if (user.getVipType() != null) {
            // Expiry applies only to vipType 990 or 991 with a non-null expire date, compared
            // against System.currentTimeMillis(). A null date counts as not expired.
            boolean isExperienceExpire = (user.getVipType() == 990 || user.getVipType() == 991) && user.getExperienceExpireDate() != null && System.currentTimeMillis() > user.getExperienceExpireDate();
            if (user.getVipType() == 1) {
                AppStateManager.getInstance().setVip(true);
                AppStateManager.getInstance().setSuperVip(false);
                AppStateManager.getInstance().setExperienceVip(false);
                AppStateManager.getInstance().setVipAfterExperienceVip(false);
            } else if (user.getVipType() == 2) {
                AppStateManager.getInstance().setVip(true);
                AppStateManager.getInstance().setSuperVip(true);
                AppStateManager.getInstance().setExperienceVip(false);
                AppStateManager.getInstance().setVipAfterExperienceVip(false);
            } else if (user.getVipType() == 990) {//VIP体验卡
                // Type 990 within its trial stores experience VIP only, with plain VIP false.
                // After expiry every flag is cleared.
                if (!isExperienceExpire) {
                    AppStateManager.getInstance().setVip(false);
                    AppStateManager.getInstance().setSuperVip(false);
                    AppStateManager.getInstance().setExperienceVip(true);
                    AppStateManager.getInstance().setVipAfterExperienceVip(false);
                } else {
                    AppStateManager.getInstance().setVip(false);
                    AppStateManager.getInstance().setSuperVip(false);
                    AppStateManager.getInstance().setExperienceVip(false);
                    AppStateManager.getInstance().setVipAfterExperienceVip(false);
                }
            } else if (user.getVipType() == 991) {//VIP体验卡
                // Type 991 keeps plain VIP in both cases. Before expiry it also sets experience
                // VIP and vip-after-experience; after expiry both of those are false.
                if (isExperienceExpire) {
                    AppStateManager.getInstance().setVip(true);
                    AppStateManager.getInstance().setSuperVip(false);
                    AppStateManager.getInstance().setExperienceVip(false);
                    AppStateManager.getInstance().setVipAfterExperienceVip(false);
                } else {
                    AppStateManager.getInstance().setVip(true);
                    AppStateManager.getInstance().setSuperVip(false);
                    AppStateManager.getInstance().setExperienceVip(true);
                    AppStateManager.getInstance().setVipAfterExperienceVip(true);
                }
            } else {
                AppStateManager.getInstance().setVip(false);
                AppStateManager.getInstance().setSuperVip(false);
                AppStateManager.getInstance().setExperienceVip(false);
                AppStateManager.getInstance().setVipAfterExperienceVip(false);
            }
        } else {
            AppStateManager.getInstance().setVip(false);
            AppStateManager.getInstance().setSuperVip(false);
            AppStateManager.getInstance().setExperienceVip(false);
            AppStateManager.getInstance().setVipAfterExperienceVip(false);
        }
        // Applied last, so a positive isLoginVip result turns on both VIP and super VIP whatever
        // vipType said.
        if (isLoginVip()) {
            AppStateManager.getInstance().setSuperVip(true);
            AppStateManager.getInstance().setVip(true);
            user.setIsVip(true);
        }
        // The events are posted only after every flag has been committed, so subscribers read the
        // final values.
        EventBus.getDefault().post(new StudyEvent(true));
        EventBus.getDefault().post(new LoginStateEvent(login));
    }

    //获取当前程课的进度
    public String getCurrentProgress() {
        // Uses the stored phone number itself as the preference key. Defaults to "C1" when no
        // progress exists for that phone.
        return sharedPreferences.getString(getPhone(), "C1");
    }

    //设置当前程课的进度
    public void setCurrentProgress(String currentProgress) {
        editor.putString(getPhone(), currentProgress);
        editor.commit();
    }

    //保存是否是免费
    public void setAppFreeStatus(boolean value) {
        editor.putBoolean(APP_FREE, value).commit();
    }

    public boolean getAppFreeStatus() {
        return sharedPreferences.getBoolean(APP_FREE, false);
    }

    //保存用户userId
    public void setNewUserId(String userId) {
        editor.putString("newUserId", userId).commit();
    }

    //保存用户userId
    public String getNewUserId() {
        return sharedPreferences.getString("newUserId", "");
    }

    //保存用户身份
    public int getUserStatus() {
        return sharedPreferences.getInt(USER_STATUS, 0);
    }

    public void setUserStatus(int status) {
        editor.putInt(USER_STATUS, status).commit();
    }

    //保存用户是否是老师
    public boolean getIdentityStatus() {
        return sharedPreferences.getBoolean("IDENTITY_STATUS", false);
    }

    public void setIdentityStatus(boolean isTeacher) {
        editor.putBoolean("IDENTITY_STATUS", isTeacher).commit();
    }

    //用户资料是否完成填写
    public boolean getUserInfo() {
        return sharedPreferences.getBoolean(USER_INFO, false);
    }

    public void setUserInfo(boolean grade) {
        editor.putBoolean(USER_INFO, grade).commit();
    }

    //获取用户年级
    public String getGrade() {
        // Falls back to the 初一 label when no grade has been stored.
        return sharedPreferences.getString(GRADE, "初一");
    }

    /**
     * Codes 1 and 41, 2 and 42, and 3 and 43 map to the same three labels. For example, 42 stores
     * 初二. Any other code writes nothing, so the previous grade stays.
     */
    public void setGrade(int grade) {
        String gradeStr = "初一";
        switch (grade) {
            case 1:
                gradeStr = "初一";
                editor.putString(GRADE, gradeStr).commit();
                break;
            case 2:
                gradeStr = "初二";
                editor.putString(GRADE, gradeStr).commit();
                break;
            case 3:
                gradeStr = "初三";
                editor.putString(GRADE, gradeStr).commit();
                break;
            case 41:
                gradeStr = "初一";
                editor.putString(GRADE, gradeStr).commit();
                break;
            case 42:
                gradeStr = "初二";
                editor.putString(GRADE, gradeStr).commit();
                break;
            case 43:
                gradeStr = "初三";
                editor.putString(GRADE, gradeStr).commit();
                break;
        }
    }

    //获取用户阶
    public boolean getFirstStage() {
        return sharedPreferences.getBoolean(FIRST_STAGE, false);
    }

    public void setFirstStage(boolean value) {
        editor.putBoolean(FIRST_STAGE, value).commit();
    }

    public void setFirstToNew(boolean value) {
        editor.putBoolean("firstToNew", value).commit();
    }

    public boolean getFirstToNew() {
        return sharedPreferences.getBoolean("firstToNew", false);
    }

    public void setCoin(int coin) {
        // Updates the point value inside the stored user and saves it through setLoginStatus. When
        // logged in, this also reruns updateUser, recomputes the video-new-user flag and posts the
        // login events.
        LocalUser user = getLoginStatus().getLoginUser();
        user.setPoint(coin);
        setLoginStatus(getLoginStatus().isStatus(), user);
    }

    public void setVideoNewUser(boolean value) {
        editor.putBoolean(VIDEO_NEW_USER, value).commit();
    }

    public boolean getVideoNewUser() {
        // A stored value wins. Otherwise, if someone is logged in, the flag is computed from their
        // creation date and read back. If nobody is logged in, the result is true.
        if (sharedPreferences.contains(VIDEO_NEW_USER)) {
            return sharedPreferences.getBoolean(VIDEO_NEW_USER, true);
        } else {
            if (getLoginStatus().isStatus()) {
                setVideoUser(getLoginStatus().getLoginUser());
                return sharedPreferences.getBoolean(VIDEO_NEW_USER, true);
            }
        }
        return true;
    }

    /**
     * Marks the user as not new for video when their creation date falls before the cutoff from
     * the online parameter "registerDate". A date that fails to parse leaves the stored flag
     * unchanged.
     */
    private void setVideoUser(LocalUser user) {

        //注册日期早于在线参数 registerDate 的用户不算视频新用户
        try {
            String date = OnlineParamUtil.getString("registerDate", "2020-04-09");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Both dates are parsed with the yyyy-MM-dd pattern. A creation date equal to the
            // cutoff is not before it, so that user counts as new.
            if ((sdf.parse(user.getCreateDate())).before(sdf.parse(date))) {
                setVideoNewUser(false);
            } else {
                setVideoNewUser(true);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
    //获取今天是否已经展示过弹窗


    public boolean getIsEject(String date) {
        // Limits the coupon or ad dialog per date. A VIP may see it only while the count is below
        // 1, everyone else while it is below 2. For example, after two setIsEjectTimes calls a
        // non-VIP gets false.
        if(isVip()){
            return getIsEjectTimes(date)<1;
        }
            return getIsEjectTimes(date) < 2;

    }

    //广告弹窗的计数
    public int getIsEjectTimes(String date) {
        return sharedPreferences.getInt(date + "showCouponDialog", 0);
    }

    public void setIsEjectTimes(String date) {
        // Read-increment-write on the per-date counter, so the first call for a date stores 1.
        int i = sharedPreferences.getInt(date + "showCouponDialog", 0);
        editor.putInt(date + "showCouponDialog", i + 1).commit();
    }

    public void clearEjectTimes(String date) {
        editor.putInt(date + "showCouponDialog", 0).commit();

    }

    //broadcast 的显示
    public boolean isShowOneBanner(String type, int typeCount) {
        // Uses type itself as the counter key and increments on every true result. With typeCount
        // 3, the first three calls return true and later calls return false until the key is
        // reset.
        int anInt = sharedPreferences.getInt(type, 0);
        if (anInt < typeCount) {
            editor.putInt(type, anInt + 1).commit();
            return true;
        } else {
            return false;
        }
    }

    //清理当天 的展示
    public void clearAllBanner(String type, int cycle) {
        // Resets the keys type+"1" through type+cycle. For example, type "b" with cycle 2 zeroes
        // "b1" and "b2", the keys isShowOneBanner is expected to be given.
        for (int i = 0; i < cycle; i++) {
            editor.putInt(type + (i + 1), 0).commit();
        }
    }

    public long getBannerShowLastTime() {
        return sharedPreferences.getLong("bannerShowLastTime", 0);
    }

    public void setBannerShowLastTime(long time) {
        editor.putLong("bannerShowLastTime", time).commit();
    }

    public boolean getIsShowBanner() {
        return sharedPreferences.getBoolean("bannerShow", false);
    }

    public void setIsShowBanner(boolean time) {
        editor.putBoolean("bannerShow", time).commit();
    }

    /**
     * 闪验
     */

    public void setSYInitStatus(boolean flag) {
        editor.putBoolean(SHANYAN_INIT_STATUS, flag).commit();
    }

    public boolean getSYInitStatus() {
        return sharedPreferences.getBoolean(SHANYAN_INIT_STATUS, false);
    }

    public void setSYAuthStatus(boolean flag) {
        editor.putBoolean(SHANYAN_AUTH_STATUS, flag).commit();
    }

    public boolean getSYAuthStatus() {
        return sharedPreferences.getBoolean(SHANYAN_AUTH_STATUS, false);
    }

    public void addEnterTimes() {
        // Read-increment-write of the app-entry counter, starting from 0 when the key is absent.
        int enterTimes = sharedPreferences.getInt("enterTimes", 0);
        enterTimes += 1;
        editor.putInt("enterTimes", enterTimes).commit();
    }

    public int getEnterTimes() {
        return sharedPreferences.getInt("enterTimes", 0);
    }

    public void addVipEnterTimes() {
        int enterTimes = sharedPreferences.getInt("enterVipTimes", 0);
        enterTimes += 1;
        editor.putInt("enterVipTimes", enterTimes).commit();
    }

    public int getVipEnterTimes() {
        return sharedPreferences.getInt("enterVipTimes", 0);
    }

    public void setMoment(boolean isMoment) {
        editor.putBoolean(AppStateManager.isMoment, isMoment);
        editor.commit();
    }

    public boolean isMoment() {
        return sharedPreferences.getBoolean(AppStateManager.isMoment, false);
    }


    public void setTeacher(Boolean is) {
        editor.putBoolean(TEACHER, is).commit();
    }

    public Boolean getTeacher() {
        return sharedPreferences.getBoolean(TEACHER, false);
    }




    public void setAppPackName(String app, Boolean status) {
        editor.putBoolean(app, status).commit();
    }

    public Boolean getAppPackName(String app) {
        return sharedPreferences.getBoolean(app, false);
    }


    /**
     * Stores the card price list as Gson JSON. getCardPrice reads it back.
     */
    public void setCardPrice(List<CardPrice> list) {
        Gson gson = new Gson();
        String listStr = gson.toJson(list);
        editor.putString(VIP_CARD, listStr).commit();
    }

    /**
     * The defaults are built before the stored JSON is checked. An empty or missing stored string
     * returns the defaults; otherwise the list parsed from JSON is returned.
     */
    public List<CardPrice> getCardPrice() {
        List<CardPrice> defaultList = getCardCache();
        String listStr = sharedPreferences.getString(VIP_CARD, "");
        Gson gson = new Gson();
        List<CardPrice> list = gson.fromJson(listStr, new TypeToken<List<CardPrice>>() {
        }.getType());
        if (TextUtils.isEmpty(listStr)) {
            return defaultList;
        } else {
            return list;
        }
    }


    /**
     * Builds a one-element fallback price list. Which fields it fills depends on the current
     * stored VIP flag: VIP users get only the super VIP upgrade fields, others get both VIP and
     * super VIP fields.
     */
    private ArrayList<CardPrice> getCardCache() {
        ArrayList<CardPrice> arrayList = new ArrayList<>();
        CardPrice card = new CardPrice();
        if (AppStateManager.getInstance().isVip()){
            //svip
            card.setsVipPayAllBefore("61.99");
            card.setsVipPayAllCoupon("40");
            card.setNoVipPayAllAfter("29.99");
        }else {
            //vip
            card.setsVipPayBefore("59.99");
            card.setsVipPayCoupon("30");
            card.setsVipPayAfter("29.99");
            //no vip
            card.setVipPayBefore("19.9");
            card.setVipPayCoupon("10");
            card.setVipPayAfter("9.99");
            card.setNoVipPay("9.99");
            card.setNoSVipPay("29.99");
        }
        arrayList.clear();
        arrayList.add(card);
        return arrayList;
    }

    public void setProfile_status(Boolean b) {
        editor.putBoolean(isProfile, b);
        editor.commit();
    }

    public boolean isProfile() {
        return sharedPreferences.getBoolean(isProfile, false);
    }

    public void setUserLogin(boolean login) {
        editor.putBoolean(USER_LOGIN, login).commit();
    }

    public void setTime(String type, int number) {
        // The stored string is whatever CouponUtils.getExpireTime returns for this type and
        // number.
        String timeStr = CouponUtils.getExpireTime(type, number);
        editor.putString("time", timeStr).commit();
    }

    public String getTime() {
        return sharedPreferences.getString("time", "");
    }

    /**
     * The online "switch_check" value is either "off" or "version@channels". When logged in and
     * the app version equals the part before '@' and the channel appears in the part after it, the
     * result is true. Every other case falls back to the stored super VIP flag.
     */
    public boolean isLoginVip() {
        String switch_check = OnlineParamUtil.getString("switch_check", "off");
        if (switch_check.equals("off")) {

            return sharedPreferences.getBoolean(SUPER_VIP, false);

        } else {
            String channel = Utils.getMeteDate(context, "UMENG_CHANNEL");
            String versionName = Utils.getVersionName(context);
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                // Anything other than exactly two parts, such as a value without '@', falls back
                // to the stored flag. For example, "X@c1,c2" gives true only for version "X" on
                // channel c1 or c2.
                String[] split = switch_check.split("@");
                if (split.length == 2) {
                    if (versionName.equals(split[0]) && split[1].contains(channel)) {
                        return true;
                    } else {
                        return sharedPreferences.getBoolean(SUPER_VIP, false);
                    }
                } else {
                    return sharedPreferences.getBoolean(SUPER_VIP, false);
                }
            } else {
                return sharedPreferences.getBoolean(SUPER_VIP, false);
            }
        }
    }


    /**
     * Replaces the whole stored video cache list with the Gson JSON of the given list.
     */
    public void setVideoCache(ArrayList<VideoCacheSp> list) {
        Gson gson = new Gson();
        String listStr = gson.toJson(list);
        editor.putString("cache_url", listStr).commit();
    }

    /**
     * 只展示 对应视频所放的位置和 本地的位置
     *
     * @return
     */
    public ArrayList<VideoCacheSp> getVideoCache() {
        // Gson returns null for an empty string, so callers get null, not an empty list, when no
        // cache has been saved.
        String listStr = sharedPreferences.getString("cache_url", "");
        Gson gson = new Gson();
        ArrayList<VideoCacheSp> list = gson.fromJson(listStr, new TypeToken<List<VideoCacheSp>>() {
        }.getType());
        return list;
    }

    /**
     * Drops from list every entry whose video URL matches a remote item with cache state 0, then
     * saves the remaining list. The break stops after the first match because the entry is already
     * removed.
     */
    public void setRemote(ArrayList<CacheItemData> remote, ArrayList<VideoCacheSp> list) {

        Iterator<VideoCacheSp> iterator = list.iterator();
        while (iterator.hasNext()) {
            VideoCacheSp next = iterator.next();
            for (int j = 0; j < remote.size(); j++) {
                //去掉缓存状态为 0 的视频条目
                if (remote.get(j).getCacheState() == 0 && next.getVideoUrl().equals(remote.get(j).getUrl())) {
                    iterator.remove();
                    break;
                }

            }
        }
        Log.d("selectContents", "" + list.size());
        AppStateManager.getInstance().setVideoCache(list);

    }

    /**
     * Removes every entry with the given URL and saves the list after each removal. A null or
     * empty cache means nothing is written.
     */
    public void renmoveLocalVideoSp(String url) {
        ArrayList<VideoCacheSp> list = AppStateManager.getInstance().getVideoCache();
        if (null != list && list.size() > 0) {
            Iterator<VideoCacheSp> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getVideoUrl().equals(url)) {
                    iterator.remove();
                    AppStateManager.getInstance().setVideoCache(list);
                }
            }
        }
    }

    public void setVideoMaxSize(int videoMaxSize) {
        editor.putInt("videoMaxSize", videoMaxSize);
        editor.commit();
    }

    public int getVideoMaxSize() {
        // Returns -1 when no maximum has been set.
        return sharedPreferences.getInt("videoMaxSize", -1);
    }

    public void setCacheToast(Boolean flag) {
        editor.putBoolean("cache_toast", flag).commit();
    }


    /**
     * Adds time to three totals kept per phone number: today's, this week's and all-time. The day
     * and week totals restart at time whenever their stored marker differs from the current one.
     */
    public void setStudyTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String today = format.format(curDate);
        String dayDate = sharedPreferences.getString(DAY_STUDY_DATE+getPhone(), "2020-03-23");
        // For example, with a stored date equal to today and 300 already recorded, adding 60
        // stores 360.
        if (dayDate.equals(today)) {//当前存储的时间和今天的相同
            long dayTime = sharedPreferences.getLong(DAY_STUDY_TIME + getPhone(), 0);
            dayTime += time;
            editor.putLong(DAY_STUDY_TIME + getPhone(), dayTime).commit();
        } else {
            // These two puts are not committed here. The final commit at the end of the method
            // writes them together with the all-time total.
            editor.putString(DAY_STUDY_DATE + getPhone(), format.format(curDate));
            editor.putLong(DAY_STUDY_TIME + getPhone(), time);
        }
        // The week marker is the toString of the week-start Date from DateUtil, so a new week is
        // detected only when that text changes.
        Date weekDate = DateUtil.getTimesWeekmorning();
        String weekAgoDate = sharedPreferences.getString(WEEK_STUDY_DATE + getPhone(), "0");
        if (weekAgoDate.equals(weekDate.toString())) {
            long weekTime = sharedPreferences.getLong(WEEK_STUDY_TIME + getPhone(), 0);
            weekTime += time;
            editor.putLong(WEEK_STUDY_TIME + getPhone(), weekTime).commit();
        } else {
            editor.putString(WEEK_STUDY_DATE + getPhone(), weekDate.toString());
            editor.putLong(WEEK_STUDY_TIME + getPhone(), time);
        }
        //累计时长
        long allTime = getStudyTime();
        allTime += time;
        editor.putLong(STUDY_TIME + getPhone(), allTime);
        editor.commit();
    }


    /**
     * The total is per phone, and it is only read while the login flag is set.
     */
    public long getStudyTime() {
        if (getLoginStatus().isStatus()) {
            return sharedPreferences.getLong(STUDY_TIME + getPhone(), 0);
        }else{
            return 0;
        }
    }

    /**
     * Returns the stored "grade_int" if present. Otherwise the default depends on the grade label
     * (7, 8 or 9). When nobody is logged in the result is always 7.
     */
    public int getGradeInt() {
        int gradeInt = 7;
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            String grade = getGrade();
            switch (grade) {
                case "初一":
                    gradeInt = sharedPreferences.getInt("grade_int", 7);
                    break;
                case "初二":
                    gradeInt = sharedPreferences.getInt("grade_int", 8);
                    break;
                case "初三":
                    gradeInt = sharedPreferences.getInt("grade_int", 9);
                    break;
                default:
                    gradeInt = sharedPreferences.getInt("grade_int", 7);
                    break;
            }
        }
        return gradeInt;
    }

    public boolean isAgreeAgreement() {
        return sharedPreferences.getBoolean(isAgreeUserAgreement, false);
    }

    public void setIsAgreeAgreement(boolean is) {
        editor.putBoolean(isAgreeUserAgreement, is);
        editor.commit();
    }


    /**
     * The key includes the phone number and today's yyyy-MM-dd date, so each new day reads the
     * default of 5 again.
     */
    public int getInputPwdErrorTime(String phone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date());
        return sharedPreferences.getInt(phone+"inputPwdErrorTime"+date,5);
    }

    public void setInputPwdErrorTime(String phone, int times) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date());
        editor.putInt(phone+"inputPwdErrorTime"+date,times).commit();
    }

    public void setTeenagerModel(boolean isTeenager) {
        editor.putBoolean("teenager_model",isTeenager).commit();
    }


    public boolean getTeenagerModel() {
        // Defaults to true, so teenager mode counts as on until something stores false.
        return sharedPreferences.getBoolean("teenager_model",true);

    }

    public void setTeenagerNoticeDialog(boolean isTeenagerNoticeDialog) {
        editor.putBoolean("teenager_notice",isTeenagerNoticeDialog).commit();
    }

    public boolean getTeenagerNoticeDialog() {
        return sharedPreferences.getBoolean("teenager_notice",false);
    }

    public boolean getIsShowTeenagerModel(String phone,String date) {
        // The flag is per phone and per date string. The setter only ever writes true.
        return sharedPreferences.getBoolean("is_show_teenager_model"+phone+date,false);
    }

    public void setIsShowTeenagerModel(String phone,String date) {
        editor.putBoolean("is_show_teenager_model"+phone+date,true);
        editor.commit();
    }

    public void setIsFirstShowTeenagerModel(String phone) {
        editor.putBoolean("is_first_show_teenager_model"+phone,false);
        editor.commit();
    }

    public boolean getIsFirstShowTeenagerModel(String phone) {
        // Defaults to true. The setter only ever writes false, so once set, the value stays false
        // for that phone.
        return sharedPreferences.getBoolean("is_first_show_teenager_model"+phone,true);
    }

    /**
     * Does nothing unless logged in. It stores the order number, a creation time in seconds and
     * the QR string under keys prefixed with the login user's id.
     */
    public void setQrCodeInfoVip(String qrcode, String orderNo) {
        if (getInstance().getLoginStatus().isStatus()) {
            String info_vip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_INFO_VIP;
            // The time is stored in seconds (milliseconds divided by 1000), which
            // getQrCodeCreateTimeVip returns unchanged.
            setQrCodeCreateTimeVip(System.currentTimeMillis() / 1000);
            setQrCodeOrderVip(orderNo);
            editor.putString(info_vip, qrcode).commit();
        }
    }

    public String getQrCodeInfoVip() {
        if (getInstance().getLoginStatus().isStatus()) {
            String info_vip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_INFO_VIP;
            // The key is the login user's id plus a suffix, so each account keeps its own QR
            // string. Empty is returned when nothing is stored or nobody is logged in.
            return sharedPreferences.getString(info_vip, "");
        }
        return "";
    }

    /**
     * Same flow as the VIP variant but with the super VIP keys: order number, creation time in
     * seconds and QR string, all only while logged in.
     */
    public void setQrCodeInfoSVip(String qrcode, String orderNo) {
        if (getInstance().getLoginStatus().isStatus()) {
            String info_vip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_INFO_SVIP;
            setQrCodeCreateTimeSvip(System.currentTimeMillis() / 1000);
            setQrCodeOrderSvip(orderNo);
            editor.putString(info_vip, qrcode).commit();
        }
    }


    public String getQrCodeInfoSvip() {
        if (getInstance().getLoginStatus().isStatus()) {
            String info_vip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_INFO_SVIP;
            return sharedPreferences.getString(info_vip, "");
        }
        return "";
    }

    public void setQrCodeCreateTimeVip(long time) {
        if (getInstance().getLoginStatus().isStatus()) {
            String vip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_CREATE_TIME_VIP;
            editor.putLong(vip, time).commit();
        }
    }

    public long getQrCodeCreateTimeVip() {
        if (getInstance().getLoginStatus().isStatus()) {
            String vip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_CREATE_TIME_VIP;
            // Returns 0 when logged out or when no time has been stored for this user.
            return sharedPreferences.getLong(vip, 0);
        }
        return 0;
    }

    public void setQrCodeCreateTimeSvip(long time) {
        if (getInstance().getLoginStatus().isStatus()) {
            String vip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_CREATE_TIME_SVIP;
            editor.putLong(vip, time).commit();
        }
    }

    public long getQrCodeCreateTimeSvip() {
        if (getInstance().getLoginStatus().isStatus()) {
            String svip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_CREATE_TIME_SVIP;
            return sharedPreferences.getLong(svip, 0);
        }
        return 0;
    }

    public void setQrCodeOrderVip(String orderNo) {
        if (getInstance().getLoginStatus().isStatus()) {
            String vip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_ORDER_VIP;
            // Written only while logged in. The key is the user's id followed by the VIP order
            // suffix.
            editor.putString(vip, orderNo).commit();
        }
    }

    public String getQrCodeOrderVip() {
        if (getInstance().getLoginStatus().isStatus()) {
            String vip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_ORDER_VIP;
            return sharedPreferences.getString(vip, "");
        }
        return "";
    }

    public void setQrCodeOrderSvip(String orderNo) {
        if (getInstance().getLoginStatus().isStatus()) {
            String svip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_ORDER_SVIP;
            editor.putString(svip, orderNo).commit();
        }
    }

    public String getQrCodeOrderSvip() {
        if (getInstance().getLoginStatus().isStatus()) {
            String svip = getInstance().getLoginStatus().getLoginUser().getUserId() + QR_CODE_ORDER_SVIP;
            return sharedPreferences.getString(svip, "");
        }
        return "";
    }

    public void setFirstInstallAppTime(String time) {
        editor.putString("firstInstallAppTime", time);
        editor.commit();
    }

    public String getFirstInstallAppTime() {
        return sharedPreferences.getString("firstInstallAppTime", "");
    }

    public void setAppUpdateTime(long time) {
        editor.putLong("appFirstInstallTime", time);
        editor.commit();
    }

    public long getAppUpdateTime() {
        return sharedPreferences.getLong("appFirstInstallTime", 0);
    }

    public void setLoadVipHtml(boolean isLoad) {
        editor.putBoolean("loadVipHtml", isLoad);
        editor.commit();
    }

    public Boolean getLoadVipHtml() {
        return sharedPreferences.getBoolean("loadVipHtml",false);
    }

    /**
     * 设置存储权限去设置界面的次数
     * @param page
     */
    public void setRequestPermissionTime(String page) {
        // The page string itself is the key, the same key setPermission uses. Given the same page,
        // both methods advance one shared counter.
        int anInt = sharedPreferences.getInt(page, 0);
        editor.putInt(page,anInt+1).commit();
    }

    public int getRequestPermissionTime(String page) {
        return sharedPreferences.getInt(page,0);
    }

    /**
     * 设置用户同意请求权限，但是在去设置界面 没有给权限 (再次 请求权限  次数)
     * @param page
     */
    public void setPermission(String page) {
        int anInt = sharedPreferences.getInt(page, 0);
        editor.putInt(page,anInt+1).commit();
    }

    public int getPermission(String page) {
        return sharedPreferences.getInt(page,0);
    }

    public void setVideoPlayClick() {
        editor.putBoolean("video_play_button_click",true).commit();
    }

    public boolean getVideoPlayClick() {
        return sharedPreferences.getBoolean("video_play_button_click",false);
    }

    public boolean isShowTeenageSelect() {
        return sharedPreferences.getBoolean(SHOW_TEENAGER_SELECT, false);
    }

    public void setShowTeenageSelect() {
        editor.putBoolean(SHOW_TEENAGER_SELECT, true).commit();
    }

    public boolean isShowParentAgree() {
        return sharedPreferences.getBoolean(IS_SHOW_PARENT_AGREE, false);
    }

    public void setIsShowParentAgree() {
        editor.putBoolean(IS_SHOW_PARENT_AGREE, true).commit();
    }

    public static final String IS_RECEIVE_COUPONS = "is_receive_coupons";

    public void setIsReceiveCoupons(){
        if (AppStateManager.getInstance().getLoginStatus().isStatus()){
            // Stored as 1 under a user-scoped key. The getter returns 0 when the key is absent or
            // nobody is logged in.
            String is_receive_coupons = getInstance().getLoginStatus().getLoginUser().getUserId() + IS_RECEIVE_COUPONS;
            editor.putInt(is_receive_coupons, 1).commit();
        }
    }

    public int getIsReceiveCoupons(){
        if (AppStateManager.getInstance().getLoginStatus().isStatus()){
            String is_receive_coupons = getInstance().getLoginStatus().getLoginUser().getUserId() + IS_RECEIVE_COUPONS;
            return sharedPreferences.getInt(is_receive_coupons, 0);
        }
        return 0;
    }

    public static final String IS_JSON_TO_DATABASE = "is_json_to_database";

    public void setIsJsonToDatabase() {
        editor.putBoolean(IS_JSON_TO_DATABASE, true).commit();
    }

    public boolean getIsJsonToDatabase() {
        return sharedPreferences.getBoolean(IS_JSON_TO_DATABASE, false);
    }

    public static final String USER_UNION_ID = "user_union_Id";

    /**
     * Reads the login user's id without checking the login flag, then posts GetUnionIdMessage with
     * the new value after committing.
     */
    public void setUserUnionId(String unionId) {
        String user_union_id = getInstance().getLoginStatus().getLoginUser().getUserId() + USER_UNION_ID;
        editor.putString(user_union_id, unionId).commit();
        EventBus.getDefault().post(new GetUnionIdMessage(unionId));
    }

    public String getUserUnionId() {
        String user_union_id = getInstance().getLoginStatus().getLoginUser().getUserId() + USER_UNION_ID;
        return sharedPreferences.getString(user_union_id, "");
    }

    /**
     * 更新app 后 来自老版本的用户的版本号
     * @param old_version
     */
    public void setOldAppVersionChange(String old_version) {
        editor.putString("old_app_version_change", old_version).commit();
    }

    public String getOldAppVersionChange() {
        return sharedPreferences.getString("old_app_version_change","");
    }

    public static final String USER_CHOOSE_HOME_PAGE_VERSION = "user_choose_home_page_version";

    /**
     * 设置用户选择首页的版本
     * @param version
     */
    public void setUserChooseHomePageVersion(int version) {
        editor.putInt(USER_CHOOSE_HOME_PAGE_VERSION, version).commit();
    }

    public int getUserChooseHomePageVersion() {
        // Defaults to home page version 1 when the user has not chosen one.
        return sharedPreferences.getInt(USER_CHOOSE_HOME_PAGE_VERSION, 1);
    }

    /**
     * 标记当前登录用户为新用户
     */
    public void setNewUser() {
        // A user-scoped flag that is only ever set to true. isNewUser reads it back with false as
        // the default.
        String is_new_user = getInstance().getLoginStatus().getLoginUser().getUserId() + "is_new_user";
        editor.putBoolean(is_new_user, true).commit();
    }

    public boolean isNewUser() {
        String is_new_user = getInstance().getLoginStatus().getLoginUser().getUserId() + "is_new_user";
        return sharedPreferences.getBoolean(is_new_user, false);
    }

    /**
     * 同步学习时，记录已弹过弹窗提示
     * @param steps
     * @param progress
     */
    public void setDialogToast(int steps, int progress, String book_unit) {
        // The key joins the user id, a fixed text, steps, progress and book_unit without
        // separators. For example, steps 1 with progress 23 gives the same key as steps 12 with
        // progress 3.
        String dialog_toast = getInstance().getLoginStatus().getLoginUser().getUserId() + "sync_study_dialog_toast" + steps + progress + book_unit;
        editor.putBoolean(dialog_toast, true).commit();
    }

    /**
     * 同步学习时，判断是否弹过弹窗提示， true --- 弹
     * @param steps
     * @param progress
     * @return
     */
    public boolean getDialogToast(int steps, int progress, String book_unit) {
        String dialog_toast = getInstance().getLoginStatus().getLoginUser().getUserId() + "sync_study_dialog_toast" + steps + progress + book_unit;
        return sharedPreferences.getBoolean(dialog_toast, false);
    }

    /**
     * 已登录时记录登录后展示VIP H5的标识
     */
    public void setLoginShowVipH5() {
        // Written only while logged in, but under a global key, so the stored value stays after
        // sign-out or an account switch.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            editor.putInt("login_show_vip_h5", 1).commit();
        }
    }

    public int getLoginShowVipH5() {
        return sharedPreferences.getInt("login_show_vip_h5", 0);
    }

    /**
     * 首次开启选择地区
     */
    public static final String FIRST_CHOOSE_LOCATION = "first_choose_location";

    public void setFirstOpenChooseArea() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()){
            String first_open = getInstance().getLoginStatus().getLoginUser().getUserId() + FIRST_CHOOSE_LOCATION;
            editor.putBoolean(first_open,true).commit();
        }
    }

    public boolean getFirstOpenChooseArea(){
        // Logged-out callers get true, the same answer as a user who has already chosen an area.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            String first_open = getInstance().getLoginStatus().getLoginUser().getUserId() + FIRST_CHOOSE_LOCATION;
            return sharedPreferences.getBoolean(first_open, false);
        }
        return true;
    }

    public String getChooseArea() {
        // Returns the area of the stored login user, or "" when logged out or when the user or
        // area is null.
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().getLoginStatus().getLoginUser() != null && AppStateManager.getInstance().getLoginStatus().getLoginUser().getArea() != null){
            return AppStateManager.getInstance().getLoginStatus().getLoginUser().getArea();
        }
        return "";
    }

    public void setAppIconChanged(String flag) {
        editor.putString("app_icon_changed", flag).commit();
    }


    public String getLocalAppIcon() {
        return sharedPreferences.getString("app_icon_changed", "");
    }

    public void setIsSpecialAppIcon(boolean is_special) {
        editor.putBoolean("is_app_icon_special", is_special).commit();
    }


    public boolean isSpecialAppIcon() {
        return sharedPreferences.getBoolean("is_app_icon_special", false);
    }
}
