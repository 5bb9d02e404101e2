/*
 * Keeps a single local user record by pinning its primary key to 1, so save overwrites that same
 * row and query loads it back.
 */
package com.alrelio.english.utils.Manager;

import com.alrelio.english.MyApplication;
import com.alrelio.english.bean.User;
import com.alrelio.english.model.db.UserDBManager;

public class UserManager {
    public static void save(User user){
        if (user!=null) {
            user.setUid(1L);
            UserDBManager.getDaoSession(MyApplication.instance.getContext()).getUserDao().saveInTx(user);
        }
    }

    public static User query(){
        return UserDBManager.getDaoSession(MyApplication.instance.getContext()).getUserDao().load(1L);
    }
}
