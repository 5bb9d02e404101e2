package com.alrelio.english.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * 单词与句子 of a stage in the course database.
 */
@Entity
public class Study {

    private int stage_id;

    @Generated(hash = 634075573)
    public Study(int stage_id) {
        this.stage_id = stage_id;
    }

    @Generated(hash = 666810445)
    public Study() {
    }

    public int getStage_id() {
        return this.stage_id;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }

}
