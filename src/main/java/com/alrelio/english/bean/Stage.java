package com.alrelio.english.bean;

import java.io.Serializable;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Transient;

/**
 * 关卡 of a course in the course database; unlocked and star are worked out at run time from StageDetail.
 */
@Entity
public class Stage implements Serializable {

    private static final long serialVersionUID = -2978317651002331874L;

    private int stage_id;
    private int course_id;
    private String stage_title;
    @Transient
    private boolean unlocked;
    @Transient
    private int star;

    @Generated(hash = 756383045)
    public Stage(int stage_id, int course_id, String stage_title) {
        this.stage_id = stage_id;
        this.course_id = course_id;
        this.stage_title = stage_title;
    }

    @Generated(hash = 62766189)
    public Stage() {
    }

    public int getStage_id() {
        return this.stage_id;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }

    public int getCourse_id() {
        return this.course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getStage_title() {
        return this.stage_title;
    }

    public void setStage_title(String stage_title) {
        this.stage_title = stage_title;
    }

    public boolean getUnlocked() {
        return this.unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public int getStar() {
        return this.star;
    }

    public void setStar(int star) {
        this.star = star;
    }

}
