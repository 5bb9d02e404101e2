package com.alrelio.english.bean;

import java.io.Serializable;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * An option row; registered in DaoSession, no screen reads its fields.
 */
@Entity
public class Option implements Serializable {

    private static final long serialVersionUID = 7720455631195836482L;

    @Id
    private Long id;

    @Generated(hash = -1412898509)
    public Option(Long id) {
        this.id = id;
    }

    @Generated(hash = -1563035014)
    public Option() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
