/*
 * Background IntentService that fills the video cache for a list of URLs by streaming each one
 * through the shared HttpProxyCacheServer and discarding the bytes, so the proxy writes the cache
 * file as a side effect. Requests are handled one at a time on the service's worker thread, and
 * each URL is read to the end before the next starts. Progress is posted on the EventBus as
 * CacheProgressEvent; at 100 the URL is removed from AppStateManager's stored pending list and its
 * listener is unregistered.
 */
package com.alrelio.english.videoNew.utils;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.HttpProxyCacheServerClients;
import com.alrelio.english.MyApplication;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.videoNew.message.CacheProgressEvent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 后台缓存视频
 */
public class CacheIntentServer extends IntentService {
    private ArrayList<String> cache_url;
    private String key;
    private HttpProxyCacheServer proxy;
    private final Map<String, HttpProxyCacheServerClients> clientsMap = new ConcurrentHashMap<>();
    private final Object clientsLock = new Object();

    public CacheIntentServer() {
        super("CacheIntentServer");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // The extras and the "cache_url" list are read without null checks, so callers must supply
        // both, as NetWorkStateReceiver does.
        cache_url = extras.getStringArrayList("cache_url");
        key = extras.getString("key");
        // The proxy is fetched again per intent because NetWorkStateReceiver may shut it down and
        // clear it between requests.
        proxy = MyApplication.getProxy(this);

        for(int i =0;i<cache_url.size();i++){
            cacheVide(cache_url.get(i));
        }

    }

    /*
     *  服务销毁时的回调
     */
    @Override
    public void onDestroy() {
        Log.e("CacheIntentServer", "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("CacheIntentServer", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }


    private void cacheVide(String videoUrl) {
        String proxyUrl = proxy.getProxyUrl(videoUrl);
        Log.e("CacheIntentServer服务", proxyUrl);
        // A "file" URL means the video is already cached in full, so only a 100 progress event is
        // posted and no download happens.
        if (!proxyUrl.startsWith("file")) {
            CacheListener cacheListener = new CacheListener() {
                @Override
                public void onCacheAvailable(File file, String s, int i) {
                    // A fully cached video is removed from the stored pending list, and this last
                    // event unregisters the listener. Every progress value is also posted on the
                    // event bus.
                    if (i == 100) {
                        AppStateManager.getInstance().renmoveLocalVideoSp(s);
                        proxy.unregisterCacheListener(this, videoUrl);
                    }
                    EventBus.getDefault().post(new CacheProgressEvent(i, s));
                }
            };
            // The listener is registered before the connection opens, so it reports progress from
            // the first bytes the proxy caches.
            proxy.registerCacheListener(cacheListener, videoUrl);
            Log.e("CacheIntentServer开始下载", videoUrl);

            HttpURLConnection connection = null;
            InputStream in = null;
            try {
                // Create a URL for the specified location
                URL url = new URL(proxyUrl);
                // Open connection
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // Define InputStreams to read from the URLConnection.
                in = new BufferedInputStream(connection.getInputStream(),8*1024*1024);
                byte data[] = new byte[1024];
                //The while loop below represents the code that reads from the input stream into the byte array
                while (in.read(data)!=-1){
                }
            } catch (Exception e) {
                // A failed read completes no cache file, so no 100 event follows.
                proxy.unregisterCacheListener(cacheListener, videoUrl);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }else {
            EventBus.getDefault().post(new CacheProgressEvent(100, videoUrl));
        }
    }
}
