/*
 * Holds payment and points endpoint addresses as static strings, each built by init from the
 * shared base under accounts/v3, next to numeric request codes 10 to 17. The addresses are null
 * until init runs, and a static flag makes init do its assignments only once.
 */
package com.alrelio.english.Api;

import android.content.Context;

public class PayApi {
    private static final String baseUrl = "https://api.studyapp.example/junior/";

    public final static short WHAT_RATE = 10;
    public final static short WHAT_SHARE = 11;
    public final static short WHAT_AWARD = 12;
    public final static short WHAT_COIN = 13;
    public final static short WHAT_ACTIVE = 14;
    public final static short WHAT_PURCHASE = 15;

    public final static short WHAT_CONSUME = 16;
    public final static short WHAT_TRY_BOOK = 17;

    public static String rate;

    public static String share;

    // 闯关奖励
    public static String award;

    public static String coin;

    public  static String active;

    public static String purchase;

    // 消耗积分
    public static String consume;

    // 获取试用书本
    public static String tryBook;

    /**
     * Set only after all eight addresses are assigned, and never cleared in this class.
     */
    private static boolean initialized;

    public static void init(Context context) {

        if(initialized) return;

        rate = baseUrl + "accounts/v3/rate";
        share = baseUrl + "accounts/v3/share";
        award = baseUrl + "accounts/v3/challenges/award";
        coin = baseUrl + "accounts/v3/members/coin";
        active = baseUrl + "accounts/v3/members/active";
        purchase = baseUrl + "accounts/v3/courses/purchase";
        consume = baseUrl + "accounts/v3/points/consume";
        tryBook = baseUrl + "accounts/v3/tryBook";

        initialized = true;
    }
}
