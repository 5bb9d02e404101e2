/*
 * Forwards analytics events to MobclickAgent only when AppStateManager reports the agreement
 * accepted; otherwise events are dropped.
 */
package com.alrelio.english.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alrelio.english.config.AppStateManager;
import com.umeng.analytics.MobclickAgent;

public class EventUtils {
    public static void onEvent(Context context, String eventId){
        if(AppStateManager.getInstance().isAgreeAgreement())
        MobclickAgent.onEvent(context,eventId);
    }
    public static void onEvent(Context context, String eventId, String label){

        // A null or empty label falls back to the unlabelled overload, which applies the same
        // agreement check.
        if(TextUtils.isEmpty(label)){
            onEvent(context,eventId);
        }else {
            if(AppStateManager.getInstance().isAgreeAgreement())
                MobclickAgent.onEvent(context,eventId,label);
        }

    }
}
