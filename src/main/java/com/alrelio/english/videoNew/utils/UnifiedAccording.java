/*
 * Singleton that owns one reusable PopupWindow for a back-to-top button shown over a RecyclerView,
 * along with three static Boolean flags for video purchase, click and list-loaded state.
 * tobPayShow stores the activity and, on the list's next UI pass, inflates the layout into the
 * popup and shows it half-way down the list. dismiss hides it and clears the stored activity and
 * content view, so it should be called when the screen goes away.
 */
package com.alrelio.english.videoNew.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

/**
 * 统一控制弹窗显示消失
 */
public class UnifiedAccording {
    private static UnifiedAccording unifiedAccording;

    public Activity activity;
    private final PopupWindow popupWindowTobP = new PopupWindow();

    private UnifiedAccording() {
    }

    public static UnifiedAccording getInstance() {
        if (unifiedAccording == null) {
            synchronized (UnifiedAccording.class) {
                if (unifiedAccording == null) {
                    unifiedAccording = new UnifiedAccording();
                }
            }
        }
        return unifiedAccording;
    }

    // 是否购买了所有视频观看权限
    public static Boolean isVideoPay = false;

    // 是否点击了视频进行播放取查看
    public static Boolean isVideo = false;

    // 是否加载完成视频列表
    public static Boolean isVideoData = false;

    /**
     * 在列表上显示回到顶部的弹窗
     */
    public void tobPayShow(Activity activity, RecyclerView recyclerView) {
        // A null activity or list, or a finishing activity, returns without storing anything or
        // showing the popup.
        if (activity == null) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        this.activity = activity;
        // Posting to the list defers the work until the list has been laid out, so getHeight()
        // gives a real size for the popup's height and offset.
        recyclerView.post(new Runnable() {
            @SuppressLint("InflateParams")
            @Override
            public void run() {
                View contentView = LayoutInflater.from(activity).inflate(R.layout.vip_layout3, null);
                // A new content view is inflated and set on every call, even while the popup is
                // already showing.
                popupWindowTobP.setContentView(contentView);
                popupWindowTobP.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindowTobP.setHeight(recyclerView.getHeight() / 2);
                popupWindowTobP.setAnimationStyle(R.style.popupAnimation);
                // On SDK levels below 19 the content is set up but the popup is never shown.
                if (Build.VERSION.SDK_INT >= 19) {
                    // 如果已经在显示了就不重复显示
                    if (!popupWindowTobP.isShowing()) {
                        popupWindowTobP.showAtLocation(recyclerView, Gravity.TOP | Gravity.LEFT, 0, recyclerView.getHeight() / 2);
                    }
                }
                RelativeLayout setPatStartButton = (RelativeLayout) contentView.findViewById(R.id.setPatStartButton);
                // Tapping the button smooth-scrolls the list back to position 0.
                setPatStartButton.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));
            }
        });
    }

    /**
     * 关闭方式的弹窗
     */
    public void dismiss() {
        // Dismisses the popup if it is showing and releases the stored activity and content view.
        if (popupWindowTobP.isShowing()) {
            popupWindowTobP.dismiss();
        }
        popupWindowTobP.setContentView(null);
        activity = null;
    }

}
