/*
 * Derives a stable device ID from a random UUID saved in preferences on first use, and masks phone
 * numbers; getDeviceId reaches getUUID through getDeviceIdLocal, so every caller shares one stored
 * ID.
 */
package com.alrelio.english.utils;

import android.content.Context;

import java.util.UUID;

public class PhoneUtils {
    public static String getDeviceId(Context context) {
        String ret = getDeviceIdLocal(context);
        if (!StringUtils.isBlank(ret) && (ret.contains(":") || ret.contains("-"))) {
            // Colons and dashes are turned into '0', so the returned ID contains neither.
            ret = ret.replace(":", "0").replace("-", "0");
        }
        if (ret.startsWith("000000")
                || ret.startsWith("111111")
                || ret.startsWith("333333")
                || ret.startsWith("222222")
                || ret.startsWith("444444")
                || ret.startsWith("555555")
                || ret.startsWith("666666")
                || ret.startsWith("777777")
                || ret.startsWith("888888")
                || ret.startsWith("999999")) {
            String id = getUUID(context);
            if (!StringUtils.isBlank(id)) {
                ret = "id" + id;
            }
        }
        return ret;
    }

    private static String getDeviceIdLocal(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("id");
        sb.append(getUUID(context));
        // Pads a short result with the current time in milliseconds, e.g. a stored "abc" gives
        // "idabc" (5 characters) followed by the timestamp.
        if (sb.length() < 10) {
            sb.append("" + System.currentTimeMillis());
        }
        return sb.toString();
    }

    public static String getUUID(Context context) {
        String id = com.alrelio.english.video.utils.Preference.getPreference(context).getString("uuid", "");
        if (StringUtils.isBlank(id)) {
            id = UUID.randomUUID().toString().replace(":", "0").replace("-", "0");
            // commit() writes synchronously, so the next call reads back this ID instead of
            // generating another.
            com.alrelio.english.video.utils.Preference.getEditor(context).putString("uuid", id).commit();
        }
        return id;
    }

    //加密电话,将中间四位替换加密
    public static String getEncryptionPhoneNumber(String phone) {
        // Keeps characters 0 to 2 and everything from index 7, e.g. "13812345678" becomes
        // "138****5678"; input shorter than 7 characters throws.
        return phone.substring(0,3) + "****" + phone.substring(7);
    }
}
