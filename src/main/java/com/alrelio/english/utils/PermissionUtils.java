/*
 * Wraps EasyPermissions to check and request location, storage and camera runtime permissions.
 * Each request carries a code that comes back with its result, and the Activity must forward its
 * result callback to onRequestPermissionsResult here so EasyPermissions can report grants and
 * denials. The location and storage requests first pass their key to
 * AppStateManager.setRequestPermissionTime; the camera request skips that step.
 */
package com.alrelio.english.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.alrelio.english.config.AppStateManager;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 动态获取权限的工具类
 */
public class PermissionUtils {

    /**
     * The code given with a request returns unchanged with its result, so each permission type
     * needs its own value.
     */
    public static final int RC_RECORD = 0x01;
    public static final int RC_FILE = 0x02;

    public static final int RC_PHONE_STATE = 0x03;
    public static final int RC_CAMERA = 0x04;
    public static final int RC_LOCATION = 0x06; //定位权限

    //记录权限申请时间所用的键
    public static final String REQUEST_FILE_READ_TIME = "request_file_read_time";
    public static final String REQUEST_LOCATION_TIME = "request_location_time";
    /**
     * 申请定位权限
     */
    public static void requestLocation(Activity context) {
        // Recorded before the system dialog appears, so the attempt is noted whether or not the
        // user grants it.
        AppStateManager.getInstance().setRequestPermissionTime(REQUEST_LOCATION_TIME);
        requestPermission(context, "需要定位权限", RC_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
    //检查定位权限： true 已同意  false 拒绝
    public static boolean checkLocation(Activity context) {
        // Checks coarse location only, the same permission requestLocation asks for.
        return checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
    /**
     * 判断是否有文件读写权限
     */
    public static boolean checkFileRead(Context context) {
        // Checks the write permission only, which on older Android versions also grants read
        // access.
        return checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    //申请文件读写权限
    public static void requestFileRead(Activity context) {
        AppStateManager.getInstance().setRequestPermissionTime(REQUEST_FILE_READ_TIME);
        requestPermission(context, "需要文件读写权限", RC_FILE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * 判断是否相机权限
     */
    public static boolean checkCamera(Context context) {
        return checkPermission(context, Manifest.permission.CAMERA);
    }
    //申请相机权限
    public static void requestCamera(Activity context) {
        requestPermission(context, "需要相机权限", RC_CAMERA, Manifest.permission.CAMERA);
    }

    /**
     * 判断是否有某项权限
     *
     * @param context
     * @param perm
     * @return true 有权限   false 无权限
     */
    public static boolean checkPermission(Context context, String... perm) {
        // True only when every permission passed in is granted.
        return EasyPermissions.hasPermissions(context, perm);
    }

    /**
     * 申请权限
     *
     * @param context
     * @param rationale 权限解释
     * @param reqCode   请求码
     * @param perm      申请的权限
     */
    public static void requestPermission(Activity context, String rationale, int reqCode, String... perm) {
        // EasyPermissions shows the rationale text before asking again when the user has already
        // denied once.
        EasyPermissions.requestPermissions(context, rationale, reqCode, perm);
    }

    /**
     * 用户授权结果回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     * @param context
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity context) {
        // Must be called from the Activity's own result callback; the Activity receives granted
        // and denied callbacks only if it implements EasyPermissions.PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, context);
    }

}
