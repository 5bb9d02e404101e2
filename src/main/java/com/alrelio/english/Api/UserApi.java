/*
 * Holds user and membership endpoint addresses as static strings plus numeric request codes, and
 * declares a small interface for checking an order. init builds the addresses from the shared base
 * once, guarded by a flag. Every address is null until init has run.
 */
package com.alrelio.english.Api;

import android.content.Context;

import com.alrelio.english.model.UserModel;

public class UserApi {
    /**
     * Declares one operation: checking an order by its id and reporting the outcome through a
     * UserModel listener.
     */
    public interface Api {
        void checkVip(String orderId, UserModel.OnCheckedListener listener);
    }

    private static final String baseUrl = "https://api.studyapp.example/junior/";

    public final static short WHAT_CHECK = 19;
    public final static short WHAT_RATE = 20;
    public final static short WHAT_SHARE = 21;
    public final static short WHAT_AWARD = 22;
    public final static short WHAT_COIN = 23;
    public final static short WHAT_ACTIVE = 24;
    public final static short WHAT_PURCHASE = 25;
    public final static short WHAT_CONSUME = 26;

    public static String checkVip;
    public static String thirdPartyLogin;

    private static boolean initialized;

    public static void init(Context context) {
        if (initialized) return;

        // Ends with the query key and '=', so a value appended to it becomes the orderId
        // parameter.
        checkVip = baseUrl + "pays/checkPointedOrder?orderId=";
        rate = baseUrl + "juniorAccounts/v3/rateNew";
        share = baseUrl + "juniorAccounts/v3/share";
        // 闯关奖励
        award = baseUrl + "juniorAccounts/v3/challenges/award";
        coin = baseUrl + "juniorAccounts/v3/members/coin";
        // Uses the accounts/v3 path, unlike the juniorAccounts/v3 paths around it.
        thirdPartyLogin = baseUrl + "accounts/v3/thirdPartyLogin";
        active = baseUrl + "juniorAccounts/v3/members/active";
        purchase = baseUrl + "juniorAccounts/v3/courses/purchase";
        // 消耗积分
        consume = baseUrl + "juniorAccounts/v3/points/consume";

        moment = baseUrl + "juniorAccounts/v3/moment";

        initialized = true;
    }


    public final static short WHAT_THIRD_PARTY_LOGIN = 321;
    /**
     * These fields are declared after init. That is valid, because a method body may reference
     * static fields declared later in the class.
     */
    public static String share;
    public static String moment;
    public static String rate;
    public static String award;
    public static String coin;
    public static String active;
    public static String purchase;
    public static String consume;
}
