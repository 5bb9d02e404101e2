package com.alrelio.english.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 关卡成绩: the best star count of a stage for a user, kept in user.db.
 */
@Entity
public class StageDetail {

    @Id
    private Long id;
    private int stageId;
    private String userId;
    private int star;

    @Generated(hash = 597981628)
    public StageDetail(Long id, int stageId, String userId, int star) {
        this.id = id;
        this.stageId = stageId;
        this.userId = userId;
        this.star = star;
    }

    @Generated(hash = 779360042)
    public StageDetail() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStageId() {
        return this.stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getStar() {
        return this.star;
    }

    public void setStar(int star) {
        this.star = star;
    }

}
