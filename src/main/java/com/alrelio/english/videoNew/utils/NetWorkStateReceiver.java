/*
 * Reacts to connectivity broadcasts by starting or stopping background video caching. When the
 * network is available and the user is logged in, the URLs from AppStateManager's stored video
 * cache list are sent to CacheIntentServer. When it is lost, the shared cache proxy is shut down
 * and cleared in MyApplication, and the service is stopped.
 */
package com.alrelio.english.videoNew.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.danikula.videocache.HttpProxyCacheServer;
import com.alrelio.english.MyApplication;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.videoNew.bean.VideoCacheSp;
import com.yolanda.nohttp.tools.NetUtil;

import java.util.ArrayList;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetUtil.isNetworkAvailable()) {
            Log.e("NetWorkStateReceiver", "有网络");
            restartDownloadVideo(context);
        } else {
            Log.e("NetWorkStateReceiver", "没网络");
            HttpProxyCacheServer proxy = MyApplication.getProxy(context);
            proxy.shutdown();
            // Clearing the proxy after shutdown lets the next getProxy call build a new server
            // instead of returning the stopped one.
            MyApplication.setProxyNull(context);
            context.stopService(new Intent(context, CacheIntentServer.class));
        }
    }

    private void restartDownloadVideo(Context context) {
        // Caching resumes only for a logged-in user with a non-empty stored list; each early
        // return leaves the service unstarted.
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            return;
        }
        if (AppStateManager.getInstance().getVideoCache() == null) {
            return;
        }
        if (AppStateManager.getInstance().getVideoCache().size() <= 0) {
            return;
        }
        ArrayList<String> cache_url_List = new ArrayList<>();
        for (VideoCacheSp sp : AppStateManager.getInstance().getVideoCache()) {
            cache_url_List.add(sp.getVideoUrl());
        }

        Intent intentService = new Intent(context, CacheIntentServer.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("cache_url", cache_url_List);
        intentService.putExtras(bundle);
        context.startService(intentService);
    }

}
