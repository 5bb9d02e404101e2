package com.alrelio.english.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Registered in DaoSession and kept by MyOpenHelper's migration; no screen reads it.
 */
@Entity
public class Media {

    @Id
    private Long id;

    @Generated(hash = 1689533700)
    public Media(Long id) {
        this.id = id;
    }

    @Generated(hash = 884472328)
    public Media() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
