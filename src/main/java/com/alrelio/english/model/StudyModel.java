/*
 * Static lookups of Study rows in the course database, matching the given int against the Study
 * stage-id column and returning either the rows or how many there are.
 */
package com.alrelio.english.model;

import android.content.Context;

import com.alrelio.english.bean.Study;
import com.alrelio.english.model.db.CourseDBManager;
import com.alrelio.greendao.gen.StudyDao;

import java.util.List;

/**
 * 单词与句子
 */

public class StudyModel {

    public static List<Study> getStudys(Context context, int course_id) {
        return CourseDBManager.getDaoSession(context).getStudyDao().queryBuilder()
                .where(StudyDao.Properties.Stage_id.eq(course_id)).list();
    }

    /**
     * Loads the full list just to take its size.
     */
    public static int getCount(Context context, int stageId) {
        return CourseDBManager.getDaoSession(context).getStudyDao().queryBuilder().where(StudyDao.Properties.Stage_id.eq(stageId)).list().size();
    }
}
