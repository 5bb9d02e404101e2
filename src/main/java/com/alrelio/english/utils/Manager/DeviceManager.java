/*
 * Supplies two identifiers through one lazily created shared instance: a user id built from the
 * phone's device id with a "je" prefix, and a random GUID that is made once and then kept through
 * AppStateManager.
 */
package com.alrelio.english.utils.Manager;

import android.content.Context;
import android.text.TextUtils;

import com.alrelio.english.MyApplication;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.utils.MD5Utils;
import com.alrelio.english.utils.PhoneUtils;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Description:获取唯一设备号
 *
 */
public class DeviceManager {
    private WeakReference<Context> context;
    public static DeviceManager instance;
    private String userId;
    /**
     * Double-checked creation, so concurrent first calls still end up sharing a single instance.
     */
    public static DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class) {
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }
        return instance;
    }

    private DeviceManager() {
        context=MyApplication.instance.getWeakReferenceContext();
    }

    public String getUserId(){
      if (userId==null){
          // Computed on the first call and cached. The weak context may already be cleared, in
          // which case get() passes null to PhoneUtils.
          userId=PhoneUtils.getDeviceId(this.context.get());
      }
        return "je"+userId;
    }

    public String getDeviceId() {
        String gUID = AppStateManager.getInstance().getGUID();
        if (!TextUtils.isEmpty(gUID))
            return gUID;
        else {
            // An MD5 of a fresh random UUID. Storing it means later calls find it and return it
            // instead of making a new one.
            String md5 = MD5Utils.getMd5(UUID.randomUUID().toString());
            AppStateManager.getInstance().setGUID(md5);
            return md5;
        }

    }
}
