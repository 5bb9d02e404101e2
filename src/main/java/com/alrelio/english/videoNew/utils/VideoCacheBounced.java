/*
 * Shows a bottom popup that lists a video's clips for offline caching and starts CacheIntentServer
 * to download the chosen URLs. getInstance builds the popup once. Each show(list) fills the
 * adapter, dims the activity, checks every item's cache state against the proxy cache and the
 * stored VideoCacheSp list, and then slides the popup up from the bottom. Both buttons mark items
 * as state 1, append them to the stored list in AppStateManager and start the service. Dismissing
 * the popup restores the window alpha and posts VideoCacheDismiss on EventBus.
 */
package com.alrelio.english.videoNew.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.danikula.videocache.HttpProxyCacheServer;
import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.videoNew.adapter.VideoCacheAdapter;
import com.alrelio.english.videoNew.bean.CacheItemData;
import com.alrelio.english.videoNew.bean.VideoCacheSp;
import com.alrelio.english.videoNew.message.VideoCacheDismiss;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部弹出一个页面
 */
public class VideoCacheBounced {

    private PopupWindow popupWindow;
    private View inflate;
    TextView cacheText;
    ImageView cacheImg;
    private RecyclerView cacheRecyclerView;
    private TextView cacheAllButton;
    private TextView cacheButton;
    private LinearLayout layout;
    private Activity activity;
    private String videoTitle;
    private ArrayList<CacheItemData> itemData;
    private VideoCacheAdapter cacheAdapter;
    private HttpProxyCacheServer proxy;
    /**
     * Set after a successful "cache all". Once it is true, both cache buttons ignore clicks for
     * the rest of this instance's life.
     */
    private Boolean selectAll =false;

    /**
     * initView overwrites the inflate argument by inflating R.layout.cache itself. cacheAdapter
     * must be non-null because initView calls setActivity on it.
     */
    private VideoCacheBounced(Activity activity, LinearLayout layout, View inflate, String videoTitle, ArrayList<CacheItemData> itemData, VideoCacheAdapter cacheAdapter) {
        this.activity = activity;
        this.layout = layout;
        this.inflate = inflate;
        this.videoTitle = videoTitle;
        this.itemData = itemData;
        this.cacheAdapter = cacheAdapter;
        initView();
    }

    /**
     * Each call returns a new instance, so callers must keep the returned object to show or
     * dismiss that same popup later.
     */
    public static VideoCacheBounced getInstance(Activity activity, LinearLayout layout, View inflate, String videoTitle, ArrayList<CacheItemData> itemData, VideoCacheAdapter cacheAdapter) {
        return new VideoCacheBounced(activity, layout, inflate, videoTitle, itemData, cacheAdapter);
    }

    public void dismiss() {//销毁
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Works as a toggle: a call while the popup is visible only dismisses it and ignores the
     * passed list. Otherwise the steps run in this order: the adapter gets the list, the dimming
     * and the dismiss listener are set, the states are checked, and the popup is shown anchored to
     * layout.
     */
    public void show(ArrayList<CacheItemData> itemData) {
        if (!popupWindow.isShowing()) {//如果弹框没有显示
            //弹框的显示位置
            this.itemData = itemData;
            initData();
            popOutShadow();
            init();
            popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        } else {//显示
            popupWindow.dismiss();//销毁弹框
        }

    }

    /**
     * 弹出窗口阴影
     */
    private void popOutShadow() {
        popupWindow.setFocusable(true);     // 聚焦
        final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        //背景设置为灰色，制造阴影效果
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Lowers the whole activity window to 60% opacity while the popup shows. The dismiss
        // listener below sets it back to 1.
        attributes.alpha = 0.6f;
        activity.getWindow().setAttributes(attributes);
        //销毁弹出框
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.alpha = 1f;
                activity.getWindow().setAttributes(attributes);
                // Lets other screens react to the popup closing without holding a reference to it.
                EventBus.getDefault().post(new VideoCacheDismiss());
            }
        });
    }

    private void initData() {
        //缓存视频 共?个
        cacheText.setText("缓存视频 共" + itemData.size() + "个");
        cacheAdapter.setVideo(itemData);
        cacheAdapter.setCacheAllButton(cacheAllButton);
        cacheAdapter.setCacheButton(cacheButton);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        cacheRecyclerView.setLayoutManager(layoutManager);
        cacheRecyclerView.setAdapter(cacheAdapter);
        cacheRecyclerView.setNestedScrollingEnabled(false);
        layoutManager.setSmoothScrollbarEnabled(true);//平滑滚动条
        cacheRecyclerView.setHasFixedSize(true);//保证recycleview在adapter已经改变的情况下保证adapter的size一直不变
        cacheRecyclerView.setNestedScrollingEnabled(false);
    }

    private void init() {
        // Proxy from MyApplication, used to ask whether each URL is already stored on disk.
        proxy = MyApplication.getProxy(activity);
        //本地数据匹配
        for (int i = 0; i < itemData.size(); i++) {
            // Only items in state 4 are checked again. The proxy returns a file URL for a fully
            // cached video, so such an item becomes 0 and any other becomes 3.
            if (itemData.get(i).getCacheState() == 4) {
                String videoUrl = proxy.getProxyUrl(itemData.get(i).getUrl());

                if (videoUrl.startsWith("file")) {
                    itemData.get(i).setCacheState(0);
                } else {
                    if (itemData.get(i).getCacheState() == 1 || itemData.get(i).getCacheState() == 2) {

                    } else {
                        itemData.get(i).setCacheState(3);

                    }
                }
            }
        }

        //缓存下载数据
        ArrayList<VideoCacheSp> videoCache = AppStateManager.getInstance().getVideoCache();
        if (videoCache != null && videoCache.size() > 0) {
            AppStateManager.getInstance().setRemote(itemData, videoCache);

            ArrayList<String> list = new ArrayList<>();
            list.clear();

            // Matches stored entries to items by exact URL. An item in state 0 is left alone; any
            // other match is set to 1 and its URL is queued. Example: stored [A, B] with item A in
            // state 3 and item B in state 0 gives A state 1 and a list of [A]. A URL stored twice
            // is queued twice.
            for (int i = 0; i < videoCache.size(); i++) {
                for (int j = 0; j < itemData.size(); j++) {
                    if (videoCache.get(i).getVideoUrl().equals(itemData.get(j).getUrl())) {
                        if (itemData.get(j).getCacheState() != 0) {
                            itemData.get(j).setCacheState(1);
                            list.add(videoCache.get(i).getVideoUrl());
                        }
                    }
                }
            }
            // Restarts the service for the matched URLs and adds network_Status "true" to the
            // extras.
            spCache(list);
        }
    }

    /**
     * 视图初始化
     */
    private void initView() {
        // The popup spans the full width and wraps its content height. The view references found
        // here are reused by every later show.
        popupWindow = new PopupWindow();
        inflate = LayoutInflater.from(activity).inflate(R.layout.cache, null);
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupAnimation3);
        cacheText = inflate.findViewById(R.id.cacheText);
        cacheImg = inflate.findViewById(R.id.cacheImg);
        cacheRecyclerView = inflate.findViewById(R.id.cacheRecyclerView);
        cacheAllButton = inflate.findViewById(R.id.cacheRadioButton);//缓存全部
        cacheButton = inflate.findViewById(R.id.cacheRadioButton1);//缓存选中
        cacheAdapter.setActivity(activity);

        cacheAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectAll){
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                list.clear();

                for (int i = 0; i < itemData.size(); i++) {
                    // Picks every item not in state 0 or 1, sets it to 1 at once and logs one
                    // video_download_counts event per item with its title.
                    if (itemData.get(i).getCacheState() != 0 && itemData.get(i).getCacheState() != 1) {
                        list.add(itemData.get(i).getUrl());
                        itemData.get(i).setCacheState(1);
                        EventUtils.onEvent(activity,"video_download_counts",itemData.get(i).getCacheTitle());

                    }
                }

                // When nothing is left to cache, only the "all" button is greyed. selectAll stays
                // false, so the button keeps working.
                if (list.size() == 0) {
                    setCacheAllButton(false);
                } else {
                    setCacheAllButton(false);
                    // Greys both buttons and resets the selected counter text to "(0)".
                    setCacheButton(false, 0);
                    cacheDownload(list, videoTitle);
                    // The URL list is cleared only after cacheDownload has used it.
                    list.clear();
                    cacheAdapter.setVideo(itemData);
                    cacheAdapter.notifyDataSetChanged();
                    selectAll = true;
                }

            }
        });
        cacheButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectAll){
                    return;
                }
                //缓存下载
                ArrayList<CacheItemData> selectedItem = cacheAdapter.getSelectedItem();
                if (selectedItem.size() == 0) {
                    Toast.makeText(activity, "您尚未选中视频内容", Toast.LENGTH_LONG).show();
                } else {
                    setCacheAllButton(false);
                    setCacheButton(false, 0);
                    Log.d("selectContent", "" + selectedItem.size());
                    cacheDownload(selectedItem);
                    // The same list object is cleared and handed back to the adapter through
                    // setStarButton with true, and then the full list is redrawn.
                    selectedItem.clear();
                    cacheAdapter.setStarButton(selectedItem, true);
                    cacheAdapter.setVideo(itemData);
                    cacheAdapter.notifyDataSetChanged();
                }

            }
        });
        cacheImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through the image still runs the dismiss listener, which removes the
                // dimming.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Starts CacheIntentServer with the selected URLs under "cache_url". Each URL is then added,
     * with videoTitle, to the stored list of pending VideoCacheSp entries.
     */
    private void cacheDownload(ArrayList<CacheItemData> selectedItem) {
        // Copies the stored list first, so new entries are appended to earlier pending ones
        // instead of replacing them. URLs already stored are not filtered out, so selecting one
        // again adds a second entry.
        ArrayList<String> list = new ArrayList<>();
        ArrayList<VideoCacheSp> responseList = new ArrayList<>();
        if (AppStateManager.getInstance().getVideoCache() != null) responseList.addAll(AppStateManager.getInstance().getVideoCache());
        list.clear();
        for (int i = 0; i < selectedItem.size(); i++) {
            list.add(selectedItem.get(i).getUrl());
            responseList.add(new VideoCacheSp(selectedItem.get(i).getUrl(), videoTitle));
            EventUtils.onEvent(activity,"video_download_counts",selectedItem.get(i).getCacheTitle());
        }
        Intent intent = new Intent(activity, CacheIntentServer.class);//开启服务
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("cache_url", list);
        intent.putExtras(bundle);
        activity.startService(intent);

        //加入到缓存视频列表
        AppStateManager.getInstance().setVideoCache(responseList);
    }

    /**
     * Works like the other overload, but takes plain URLs and an explicit title and logs no
     * events. The caller's own list goes into the intent.
     */
    private void cacheDownload(ArrayList<String> selectedItem, String title) {
        ArrayList<VideoCacheSp> responseList = new ArrayList<>();
        if (AppStateManager.getInstance().getVideoCache() != null) responseList.addAll(AppStateManager.getInstance().getVideoCache());
        for (int i = 0; i < selectedItem.size(); i++) {
            responseList.add(new VideoCacheSp(selectedItem.get(i), title));
        }
        Intent intent = new Intent(activity, CacheIntentServer.class);//开启服务
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("cache_url", selectedItem);
        intent.putExtras(bundle);
        activity.startService(intent);
        //加入到缓存视频列表
        AppStateManager.getInstance().setVideoCache(responseList);

    }

    private void spCache(ArrayList<String> list) {

        ArrayList<String> list2 = new ArrayList<>();
        list2.clear();
        Intent intent = new Intent(activity, CacheIntentServer.class);//开启服务
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("cache_url", list);
        // Only this path adds network_Status; both cacheDownload overloads send cache_url alone.
        bundle.putString("network_Status", "true");
        intent.putExtras(bundle);
        activity.startService(intent);


    }

    /**
     * true paints the text in R.color.theme and false in color_353535.
     */
    private void setCacheAllButton(Boolean aBoolean) {
        if (aBoolean) {
            cacheAllButton.setTextColor(activity.getResources().getColor(R.color.theme));
        } else {
            cacheAllButton.setTextColor(activity.getResources().getColor(R.color.color_353535));
        }
    }

    /**
     * The label reads "缓存选中 (count)" in both cases; only the color depends on the flag.
     */
    private void setCacheButton(Boolean aBoolean, int count) {
        if (aBoolean) {
            cacheButton.setText("缓存选中 (" + count + ")");
            cacheButton.setTextColor(activity.getResources().getColor(R.color.theme));
        } else {
            cacheButton.setText("缓存选中 (" + count + ")");
            cacheButton.setTextColor(activity.getResources().getColor(R.color.color_353535));
        }
    }
}
