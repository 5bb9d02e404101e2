/*
 * Holds the account endpoint addresses as static strings, alongside short request codes. The
 * address strings start out null and are assigned by init, which joins most paths to the shared
 * base. A caller must run init before reading any address. A static flag makes later init calls
 * return at once, so the addresses stay fixed for the life of the process.
 */
package com.alrelio.english.Api;

import android.content.Context;

public class AccountApi {

    private static final String baseUrl = "https://api.studyapp.example/junior/";
    /**
     * The request codes are compile-time constants, so they hold their values even before init
     * runs, unlike the address strings.
     */
    public final static short WHAT_GET_ONLINE_PARAM = 25;
    public final static short WHAT_ADVICE = 26;

    public static String getOnlineParam;

    /**
     * Set only at the end of init, after every address is assigned. It is never reset in this
     * class, so init does its assignments at most once.
     */
    private static boolean initialized;

    public static void init(Context context) {
        // Repeat calls leave the existing addresses untouched.
        if (initialized) return;

        modifyArea = baseUrl + "juniorAccounts/v3/modifyArea";

        // This is the only address not built from baseUrl, and it points to a different path root.
        getOnlineParam = "https://api.studyapp.example/highschool/apps/YOUR_APP_ID";
        // Ends in a slash, so anything a caller appends becomes a new path segment.
        // checkRegistration, checkLogin, editNickName and getCode end the same way.
        checkUser = baseUrl + "juniorAccounts/v3/users/40/";
        checkRegistration = baseUrl + "juniorAccounts/v3/checkRegistration/";
        checkLogin = baseUrl + "juniorAccounts/v3/checkLogin/";
        login = baseUrl + "juniorAccounts/v3/login";
        register = baseUrl + "juniorAccounts/v3/register";
        changePhoneNumber = baseUrl + "juniorAccounts/v3/changePhoneNumber";
        modifyPassword = baseUrl + "juniorAccounts/v3/modifyPassword";
        forgetPassword = baseUrl + "juniorAccounts/v3/forgetPassword";
        editNickName = baseUrl + "juniorAccounts/v3/editNickName/";
        getCode = baseUrl + "juniorAccounts/v3/getVerificationCode/";
        deleteAccount = baseUrl + "juniorAccounts/v3/deleteAccount";
        modifyStatus = baseUrl + "juniorAccounts/v3/modifyStatus";
        modifyUserDetail = baseUrl + "juniorAccounts/v3/modifyUserDetail";
        advice = baseUrl + "devices/advice";
        confirmAccount = baseUrl + "juniorAccounts/v3/confirmAccount";
        flashLogin = baseUrl + "juniorAccounts/v3/flashLogin";
        checkCode = baseUrl + "juniorAccounts/v3/checkVerificationCode";
        queryDeepLink = baseUrl + "DeepLink/query";
        memberCardActive = baseUrl + "MemberCards/active";

        initialized = true;
    }

    public final static short WHAT_CHECK_USER = 301;
    /**
     * Null until init runs, like every address field in this class.
     */
    public static String checkUser;

    //修改地区
    public final static short WHAT_MODIFY_AREA = 322;
    public static String modifyArea;

    public final static short WHAT_CHECK_REGISTRATION = 318;
    public static String checkRegistration;

    //检查登录
    public final static short WHAT_CHECK_LOGIN = 303;
    public static String checkLogin;

    //账号登陆
    public final static short WHAT_LOGIN = 304;
    public static String login;

    //注册
    public final static short WHAT_REGISTER = 306;
    public static String register;

    public final static short WHAT_NICKNAME = 307;
    // 换手机号
    public static String changePhoneNumber;

    // 修改密码
    public final static short WHAT_MODIFY_PASSWORD = 311;
    public static String modifyPassword;

    // 忘记密码
    public final static short WHAT_FORGET_PASSWORD = 312;
    public static String forgetPassword;

    public final static short WHAT_MODIFY_USER_DETAIL = 317;
    // 修改用户昵称
    public static String editNickName;

    // 获取验证码
    public final static short WHAT_GET_CODE = 309;
    public static  String getCode;

    // 删除账号
    public final static short WHAT_DELETE_ACCOUNT = 315;
    public static String deleteAccount;

    // 修改状态
    public final static short WHAT_MODIFY_STATUS = 316;
    public static String modifyStatus;

    // 修改用户信息
    public static String modifyUserDetail;

    // 意见反馈
    public static String advice;

    // 确认账号
    public final static short WHAT_CONFIRM_ACCOUNT = 319;
    public static String confirmAccount;

    // 闪验登录
    public final static short WHAT_FLASH_LOGIN = 320;
    public static String flashLogin;

    // 检查验证码
    public final static short WHAT_CHECK_CODE = 323;
    public static String checkCode;

    //查询DeepLink
    public final static short WHAT_QUERY_DEEPLINK = 324;
    public static String queryDeepLink;

    // 激活会员卡
    public final static short WHAT_MEMBER_CARD_ACTIVE = 325;
    public static String memberCardActive;
}
