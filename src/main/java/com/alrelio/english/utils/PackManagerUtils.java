/*
 * Grants access to the PackageManager only after the user's agreement recorded in AppStateManager.
 */
package com.alrelio.english.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.alrelio.english.config.AppStateManager;

public class PackManagerUtils {
    public static PackageManager getPackManager(Context context) {
        //同意协议后再进行操作
        if (AppStateManager.getInstance().isAgreeAgreement()) {
            // Null until the agreement is accepted, so callers must check; JumpToOtherAppUtils
            // treats null as "do nothing".
            return context.getPackageManager();
        }
        return null;
    }
}
