package com.alrelio.english.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Registered in DaoSession and kept by MyOpenHelper's migration; no screen reads it.
 */
@Entity
public class MediaContent {

    @Id
    private Long id;

    @Generated(hash = -1761394153)
    public MediaContent(Long id) {
        this.id = id;
    }

    @Generated(hash = -1812180880)
    public MediaContent() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
