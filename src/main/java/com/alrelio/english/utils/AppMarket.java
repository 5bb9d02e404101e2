/*
 * Supplies a fixed list of eighteen app-store package names, built on first request and reused
 * afterwards.
 */
package com.alrelio.english.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用市场列表
 */
public class AppMarket {
    /**
     * Stays null until the first getAppMarketList call fills it.
     */
    private static List<String> appMarketList;

    /**
     * 获取应用市场包名列表
     */
    public static List<String> getAppMarketList() {

        // Every later call returns this same mutable list, so changes made by one caller are seen
        // by all others.
        if (appMarketList != null) return appMarketList;

        appMarketList = new ArrayList<>();
        appMarketList.add("com.tencent.android.qqdownloader");
        appMarketList.add("com.qihoo.appstore");
        appMarketList.add("com.baidu.appsearch");
        appMarketList.add("com.xiaomi.market");
        appMarketList.add("com.huawei.appmarket");
        appMarketList.add("com.wandoujia.phoenix2");
        appMarketList.add("com.dragon.android.pandaspace");
        appMarketList.add("com.hiapk.marketpho");
        appMarketList.add("com.yingyonghui.market");
        appMarketList.add("com.tencent.qqpimsecure");
        appMarketList.add("com.mappn.gfan");
        appMarketList.add("com.pp.assistant");
        appMarketList.add("com.oppo.market");
        appMarketList.add("cn.goapk.market");
        appMarketList.add("zte.com.market");//zte中兴
        appMarketList.add("com.yulong.android.coolmart");//酷派
        appMarketList.add("com.lenovo.leos.appstore");//联想
        appMarketList.add("com.coolapk.market");//酷安

        // Entries keep the order in which they were added above.
        return appMarketList;
    }


}
