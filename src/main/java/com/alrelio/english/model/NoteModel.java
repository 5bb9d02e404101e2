/*
 * Reads and writes the signed-in user's notes in the user database. getNotesCount checks login
 * first and returns 0 when nobody is logged in, while the list and lookup queries filter by
 * UserModel's user id without that check. add and del change rows by primary key, and del needs a
 * note's key, such as one read through getNote.
 */
package com.alrelio.english.model;

import android.content.Context;

import com.alrelio.english.bean.Note;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.greendao.gen.NoteDao;

import java.util.List;

public class NoteModel {

    /**
     * Description: 获得笔记条数
     *
     * @param mContext：上下文
     * @return：笔记总条数
     */
    public static long getNotesCount(Context mContext) {
        // No login means 0, with no query run.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            return UserDBManager.getDaoSession(mContext)
                    .getNoteDao()
                    .queryBuilder()
                    .where(NoteDao.Properties.UserId.eq(UserModel.getInstance().getUserId()))
                    .count();
        } else {
            return 0;
        }
    }

    /**
     * 获得笔记的列表
     *
     * @param mContext：上下文
     * @return：笔记列表
     */
    public static List<Note> getNotes(Context mContext) {
        // Ordered by descending id, so the newest note comes first.
        return UserDBManager.getDaoSession(mContext)
                .getNoteDao()
                .queryBuilder()
                .where(NoteDao.Properties.UserId.eq(UserModel.getInstance().getUserId()))
                .orderDesc(NoteDao.Properties.Id)
                .list();
    }

    /**
     * 获得笔记的对象
     *
     * @param mContext：上下文
     * @return：笔记对象
     */
    public static Note getNote(Context mContext, String number) {
        // Matches number and user id together; the first match is returned, or null when none
        // exists.
        List<Note> notes = UserDBManager.getDaoSession(mContext)
                .getNoteDao()
                .queryBuilder()
                .where(NoteDao.Properties.Number.eq(number)
                        , NoteDao.Properties.UserId.eq(UserModel.getInstance().getUserId()))
                .list();
        if (!notes.isEmpty()) {
            return notes.get(0);
        } else {
            return null;
        }
    }

    /**
     * 添加数据库新的笔记对象
     *
     * @param mContext：上下文
     * @param note:笔记
     */
    public static void add(Context mContext, Note note) {
        // insertOrReplace replaces a row that has the same key instead of adding another one.
        UserDBManager.getDaoSession(mContext)
                .getNoteDao()
                .insertOrReplace(note);
    }

    public static void del(Context cxt, Long key) {
        // Removes the note whose primary key equals key.
        UserDBManager.getDaoSession(cxt)
                .getNoteDao()
                .deleteByKey(key);
    }

}
