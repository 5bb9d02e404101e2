/*
 * Turns online parameter strings into feature switches and welcome texts. Most switches compare an
 * '@'-separated value with the app's channel from meta-data using substring checks, so a channel
 * whose name is part of another also matches. The app-icon methods compare the configured icon
 * with the one stored locally, and showSpecialAppIcon also records in AppStateManager whether a
 * special icon is configured. Each call reads its parameter afresh, with no caching here.
 */
package com.alrelio.english.utils;

import android.app.Activity;
import android.content.Context;

import com.alrelio.english.config.AppStateManager;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

/**
 * @ClassName OnlineParamSwitchUtils
 */
public class OnlineParamSwitchUtils {
    /**
     * off/on@channel/off@channel  渠道号控制的开关
     * @param activity
     * @return
     */
    public static boolean isNewTeenagerSwitch(Activity activity) {
        // "off" or a value without "@" gives false; "off@list" is true only for channels not in
        // the list; any other prefix with "@list" is true only for channels in it. E.g. "on@a,b"
        // with channel "b" gives true, with "c" false.
        boolean state = true;
        String isOpen = OnlineParamUtil.getString("co_new_teenager_popup_switch", "off");
        String channel = Utils.getAppMetaData(activity, "UMENG_CHANNEL");
        if (!"off".equals(isOpen)) {
            String[] split = isOpen.split("@");
            if (split.length > 1) {
                String channels = split[1];
                if (isOpen.startsWith("off")) {
                    if (!channels.contains(channel)) {
                        state = true;
                    } else {
                        return false;
                    }
                } else {
                    if (channels.contains(channel)) {
                        state = true;
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }else {
            return false;
        }
        return state;
    }

    /**在线参数判断当前包是否为老包：off/all/1@2@3
     * @param activity
     * @return
     */
    public static boolean oldAppVersionSwitch(Activity activity) {
        // Only the part before the first ";" counts: blank or containing "all" means old package
        // for every channel, else true when it contains the channel. E.g. "1@2@3;on" with channel
        // "2" gives true; the default "" splits to one empty part, so it counts as old.
        String state = OnlineParamUtil.getString("oldappversion_switch_v2", "");
        String channel = Utils.getAppMetaData(activity,"UMENG_CHANNEL");
        String[] arr = state.split(";");
        if (null != arr) {
            String isOld = arr[0];
            if (null == isOld || StringUtils.isBlank(isOld) || isOld.contains("all")) {
                return true;
            }
            if(isOld.contains(channel)){
                return true;
            }
        }
        return false;
    }

    /**
     * 在线参数控制指定包进入
     * @param activity
     * @return
     */
    public static boolean switchSetChangeEnter(Activity activity) {
        // Needs two ";"-parts and a non-blank first part. Second part: without "@" true only when
        // exactly "on"; starting "on" true when it contains the channel; else containing "off"
        // true when it lacks the channel. E.g. "all;off@x" with channel "y" gives true.
        String state = OnlineParamUtil.getString("oldappversion_switch_v2", "");
        String channel = Utils.getAppMetaData(activity,"UMENG_CHANNEL");
        String[] arr = state.split(";");
        if (null != arr && arr.length >= 2) {
            String isOld = arr[0];
            if (StringUtils.isBlank(isOld)) {
                return false;
            }
            String isOn = arr[1];
            if (!isOn.contains("@")) {
                return isOn.equals("on");
            }else{
                if (isOn.startsWith("on")){
                    if(null != channel && isOn.contains(channel)){
                        return true;
                    }else{
                        return false;
                    }
                }else if(isOn.contains("off")){
                    if(null != channel && !isOn.contains(channel)){
                        return true;
                    }else{
                        return false;
                    }
                }
                return false;
            }
        }
        return false;
    }

    public static boolean openGps() {
        // The value reads "gps@area"; only an exact "on" in the first part enables GPS, and the
        // default "off@off" disables both.
        String[] arr = OnlineParamUtil.getString("location_switch", "off@off").split("@");
        if ("on".equals(arr[0])) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean openArea() {
        // A value without "@", such as "off", has no area part and gives false.
        String[] arr = OnlineParamUtil.getString("location_switch", "off@off").split("@");
        if (arr.length > 1 && "on".equals(arr[1])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否展示新用户欢迎语页面
     *
     * @param activity
     * @return
     */
    public static boolean isShowWelcome(Context activity) {
        // Value reads "title@tips@channels"; it is shown when the third part is "all" or contains
        // the channel, and fewer than three parts give false. The channel here comes from
        // Utils.getMeteDate, not getAppMetaData.
        String[] arr = OnlineParamUtil.getString("co_signin_greetings", "我叫考霸@您的私人提分助理@all").split("@");
        if (arr.length > 2) {
            String channel = Utils.getMeteDate(activity, "UMENG_CHANNEL");
            boolean isShow = "all".equals(arr[2]) || arr[2].contains(channel);
            return isShow;
        }
        return false;
    }

    /**
     * 获取欢迎语页面的标题
     *
     * @param activity
     * @return
     */
    public static String getWelcomeTitle(Context activity) {
        String[] arr = OnlineParamUtil.getString("co_signin_greetings", "我叫考霸@您的私人提分助理@all").split("@");
        if (arr.length > 1) {
            // Needs at least two parts, so a bare title with no "@" gives "".
            return arr[0];
        }
        return "";
    }

    /**
     * 获取欢迎语页面的提示
     *
     * @param activity
     * @return
     */
    public static String getWelcomeTips(Context activity) {
        String[] arr = OnlineParamUtil.getString("co_signin_greetings", "我叫考霸@您的私人提分助理@all").split("@");
        if (arr.length > 1) {
            // Same rule as the title: with at least two parts the second is returned, otherwise
            // "".
            return arr[1];
        }
        return "";
    }

    /**
     * 是否展示注册后设置密码弹窗
     * @return
     */
    public static boolean toSettingPassword(Context context) {
        // Only an exact "on" enables the dialog; the default is "on", so an unset parameter shows
        // it.
        String param = OnlineParamUtil.getString("signup_oneclick_setpw_switch", "on");
        if ("on".equals(param)) {
            return true;
        }
        return false;
    }

    /**
     * 判断当前是否需要更换图标
     *
     * @return true：需要更换图标
     */
    public static boolean showSpecialAppIcon() {
        // Value reads "on@IconName". Any "on@..." marks a special icon in AppStateManager, even an
        // unknown name; "on" alone or "off" clears it. True only when the name differs from the
        // local icon and occurs in the list below, by substring, so "Midterm" also passes. E.g.
        // "on@SprintActivity" with local "activity.LauncherActivity" gives true.
        boolean state = false;
        String switchValue = OnlineParamUtil.getString("app_icon_dynamic_change", "off");
        if (switchValue.startsWith("on")) {
            String[] temp = switchValue.split("@");
            if (temp.length > 1) {
                AppStateManager.getInstance().setIsSpecialAppIcon(true);
                if (!AppStateManager.getInstance().getLocalAppIcon().equals(temp[1])) {
                    String icons = "activity.LauncherActivity,finalActivity,SprintActivity,GoodgifttostudentsActivity,HolidayconsolidationActivity,MidtermActivity,KoicarpActivity,OpenschooldiscountActivity,SummerpreviewActivity";
                    if (icons.contains(temp[1])) {
                        state = true;
                    }
                }
            } else {
                AppStateManager.getInstance().setIsSpecialAppIcon(false);
            }
        } else {
            AppStateManager.getInstance().setIsSpecialAppIcon(false);
        }
        return state;
    }

    //获取需要修改的新图标的值
    public static String getNewAppIconValue() {
        // Same checks as showSpecialAppIcon but returns the icon name itself and leaves
        // AppStateManager unchanged; "" when no change applies.
        String state = "";
        String switchvalue = OnlineParamUtil.getString("app_icon_dynamic_change", "off");
        if (switchvalue.startsWith("on")) {
            String[] temp = switchvalue.split("@");
            if (temp.length > 1) {
                if (!AppStateManager.getInstance().getLocalAppIcon().equals(temp[1])) {
                    String icons = "activity.LauncherActivity,finalActivity,SprintActivity,GoodgifttostudentsActivity,HolidayconsolidationActivity,MidtermActivity,KoicarpActivity,OpenschooldiscountActivity,SummerpreviewActivity";
                    if (icons.contains(temp[1])) {
                        state = temp[1];
                    }
                }
            }
        }
        return state;
    }


}
