/*
 * Loads the stages of a course from the course database and marks each one with an unlock flag and
 * a star count taken from the user database's stage detail records. It also reads and writes those
 * detail records. Every detail query is keyed by stage id and by the logged-in user's id, or by an
 * empty string when no one is logged in. A single shared instance keeps only a weak reference to
 * the Context it was built with.
 */
package com.alrelio.english.model;

import android.content.Context;

import com.alrelio.english.bean.Stage;
import com.alrelio.english.bean.StageDetail;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.db.CourseDBManager;
import com.alrelio.english.model.db.UserDBManager;
import com.alrelio.greendao.gen.StageDao;
import com.alrelio.greendao.gen.StageDetailDao;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Stage and detail data layer
 */

public class StageModel {

    /**
     * Created on the first getInstance call and never replaced.
     */
    private static StageModel instance;
    /**
     * Weak, so getContext returns null once the referenced Context has been garbage-collected.
     */
    private WeakReference<Context> context;

    /**
     * Only the Context passed on the first call is kept; later calls ignore their argument.
     */
    public static StageModel getInstance(Context context) {
        if (instance == null) {
            synchronized (StageModel.class) {
                instance = new StageModel(context);
            }
        }
        return instance;
    }

    private StageModel(Context context) {
        this.context = new WeakReference<>(context);
    }

    /**
     * 会解锁的关卡， 而且会取关卡的星级显示问题
     */
    public List<Stage> getStages(int courseId) {
        // Stages come back in the query's own order, and "previous stage" below means the entry
        // just before in this list.
        List<Stage> stages = CourseDBManager.getDaoSession(getContext()).getStageDao().queryBuilder()
                .where(StageDao.Properties.Course_id.eq(courseId)).list();

        for (int i = 0; i < stages.size(); i++) {
            Stage stage = stages.get(i);
            // Only the first matching detail record is used for stars below.
            List<StageDetail> details = UserDBManager.getDaoSession(getContext()).getStageDetailDao().queryBuilder()
                    .where(StageDetailDao.Properties.StageId.eq(stage.getStage_id()), StageDetailDao.Properties.UserId.eq(AppStateManager.getInstance().getLoginStatus().isStatus() ? AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() : "")).list();
            // The first stage is always unlocked. A later stage is unlocked if it has its own
            // detail record, or if the previous stage's first record has more than one star. For
            // example, previous stage 3 stars and no own record gives unlocked with 0 stars.
            // Previous stage 1 star and no own record gives locked with 0 stars.
            if (i > 0) {
                Stage previousStage = stages.get(i - 1);
                // The previous stage's details are queried again on each pass rather than carried
                // over from the last iteration.
                List<StageDetail> previousDetails = UserDBManager.getDaoSession(getContext()).getStageDetailDao().queryBuilder()
                        .where(StageDetailDao.Properties.StageId.eq(previousStage.getStage_id()), StageDetailDao.Properties.UserId.eq(AppStateManager.getInstance().getLoginStatus().isStatus() ? AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() : "")).list();
                if (details.size() > 0) {
                    stage.setUnlocked(true);
                    stage.setStar(details.get(0).getStar());
                } else {
                    stage.setStar(0);
                    if (previousDetails.size() > 0 && previousDetails.get(0).getStar() > 1) {
                        stage.setUnlocked(true);
                    } else {
                        stage.setUnlocked(false);
                    }
                }
            } else {
                stage.setUnlocked(true);
                if (details.size() > 0) {
                    stage.setStar(details.get(0).getStar());
                } else {
                    stage.setStar(0);
                }
            }
        }
        return stages;
    }

    /**
     * Inserts the record, or overwrites the row that already has the same key.
     */
    public void addDetail(StageDetail detail) {
        UserDBManager.getDaoSession(getContext()).getStageDetailDao().insertOrReplace(detail);
    }

    /**
     * Writes changes to a row that already exists, matched by its key.
     */
    public void updateDetail(StageDetail detail) {
        UserDBManager.getDaoSession(getContext()).getStageDetailDao().update(detail);
    }

    /**
     * Returns the current user's first detail record for the stage, or null if there is none.
     */
    public StageDetail getDetail(int stageId) {
        List<StageDetail> details = UserDBManager.getDaoSession(getContext()).getStageDetailDao().queryBuilder()
                .where(StageDetailDao.Properties.StageId.eq(stageId), StageDetailDao.Properties.UserId.eq(AppStateManager.getInstance().getLoginStatus().isStatus() ? AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() : "")).list();
        if (details.size() > 0) {
            return details.get(0);
        } else {
            return null;
        }
    }

    /**
     * stageIndex is a position in the course's stage list, not a stage id; an index outside the
     * list throws IndexOutOfBoundsException from List.get.
     */
    public StageDetail getDetail(int course_id, int stageIndex) {
        Stage stage = CourseDBManager.getDaoSession(getContext()).getStageDao().queryBuilder()
                .where(StageDao.Properties.Course_id.eq(course_id)).list().get(stageIndex);
        List<StageDetail> details = UserDBManager.getDaoSession(getContext()).getStageDetailDao().queryBuilder()
                .where(StageDetailDao.Properties.StageId.eq(stage.getStage_id()), StageDetailDao.Properties.UserId.eq(AppStateManager.getInstance().getLoginStatus().isStatus() ? AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId() : "")).list();
        if (details.size() > 0) {
            return details.get(0);
        } else {
            return null;
        }
    }

    private Context getContext() {
        return context.get();
    }
}
