/*
 * Reads and writes the signed-in user's mistake records in the user database. Every query filters
 * by UserModel's user id; getMistakeCount alone checks login state first and returns 0 without
 * querying when nobody is logged in. add and del change rows by primary key, and del needs a
 * record's key, such as one read through getMistake.
 */
package com.alrelio.english.model;

import android.content.Context;

import com.alrelio.english.bean.Mistake;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.greendao.gen.MistakeDao;

import java.util.List;

public class MistakeModel {

    /**
     * Description：获得错题记录列表
     *
     * @param cxt：上下文
     * @return：错题记录列表
     */
    public static List<Mistake> getMistakes(Context cxt) {
        // Newest first: results are ordered by descending id.
        return UserDBManager.getDaoSession(cxt)
                .getMistakeDao()
                .queryBuilder()
                .where(MistakeDao.Properties.UserId.eq(UserModel.getInstance().getUserId()))
                .orderDesc(MistakeDao.Properties.Id).list();
    }

    /**
     * Description：获得错题记录条数
     *
     * @param cxt：上下文
     * @return：错题记录条数
     */
    public static long getMistakeCount(Context cxt) {
        // Returns 0 without touching the database when nobody is logged in.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            long count = UserDBManager.getDaoSession(cxt)
                    .getMistakeDao()
                    .queryBuilder()
                    .where(MistakeDao.Properties.UserId.eq(UserModel.getInstance().getUserId()))
                    .count();
            return count;
        } else {
            return 0;
        }
    }

    /**
     * Description：获得数据库存中错题对象
     *
     * @param cxt：上下文
     * @return：错题对象
     */
    public static Mistake getMistake(Context cxt, String number) {
        // Matches on both number and user id, so the same number saved by another user is not
        // returned; the first match, or null, comes back.
        List<Mistake> mistakes = UserDBManager.getDaoSession(cxt)
                .getMistakeDao()
                .queryBuilder()
                .where(MistakeDao.Properties.Number.eq(number)
                        , MistakeDao.Properties.UserId.eq(UserModel.getInstance().getUserId()))
                .list();
        if (!mistakes.isEmpty()) {
            return mistakes.get(0);
        } else {
            return null;
        }
    }

    /**
     * Description：插入新的单词操作记录
     *
     * @param cxt：上下文
     * @param mistake：错题记录
     */
    public static void add(Context cxt, Mistake mistake) {
        // insertOrReplace overwrites an existing row with the same key instead of adding a second
        // one.
        UserDBManager.getDaoSession(cxt)
                .getMistakeDao()
                .insertOrReplace(mistake);
    }

    public static void del(Context cxt, Long key) {
        // Removes the row whose primary key equals key.
        UserDBManager.getDaoSession(cxt)
                .getMistakeDao()
                .deleteByKey(key);
    }


}
