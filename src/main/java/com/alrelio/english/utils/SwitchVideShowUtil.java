/*
 * Decides, from online switch parameters, whether the video feature and the VIP icon are shown.
 * The video parameter has the form state@channels@version. It is matched against the app's channel
 * metadata and version name.
 */
package com.alrelio.english.utils;

import android.content.Context;

import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

public class SwitchVideShowUtil {
	
	public static boolean isVideoShow(Context context){
		boolean res = false;
		
		// 获取线上的开关控制 参数为 video_switch_v3, 若为空采用默认值 off@all@all 即关闭状态
		String param = OnlineParamUtil.getString("video_switch_v3", "off@all@all");
		// The exact default value means video is off with no channel or version check.
		if(param.equals("off@all@all")){
			res = false;
		} else {
			String chan = Utils.getMeteDate(context, "UMENG_CHANNEL");
			String verName = Utils.getVersionName(context);
			String[] split = param.split("@");
			// A value with fewer than three parts is treated as off.
			if (split.length < 3) {
				return false;
			}
		    String isOn = split[0];
			String paramChan = split[1];
			String ver = split[2];
			
			if(isOn.equals("off")){
				// 判断渠道包含
				if(((paramChan.equals("all") || paramChan.contains(chan)) && 
						(verName.equals(ver) || ver.equals("all")))){
					res = false;
				}else{
					res = true;
				}
			}else if(isOn.equals("on")){
				// 判断渠道包含
				if(((paramChan.equals("all") || paramChan.contains(chan)) && 
						(verName.equals(ver) || ver.equals("all")))){
					res = true;
				}else{
					res = false;
				}
			}
		}
		return res;
	}
	
	 /**
	  * Returns true only for a value with at least two @-separated parts whose first part is "on".
	  * A bare "on" gives false.
	  */
	 public static boolean isVipShow(Context context) {
        boolean res = false;

        String lucky_anim_switch = OnlineParamUtil.getString("bar_vip_icon_switch", "off");

        if (!lucky_anim_switch.equals("off")) {
            String[] split = lucky_anim_switch.split("@");
            if (split.length > 1) {
                String s = split[0];

                if (s.equals("on")) {
                    res = true;
                } else {
                    res = false;
                }
            }
        }

        return res;
    }
	
}
