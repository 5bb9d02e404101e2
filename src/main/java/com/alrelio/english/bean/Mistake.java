package com.alrelio.english.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 错题: one wrong question per number and user, kept in user.db.
 */
@Entity
public class Mistake {

    @Id
    private Long id;
    private String number;
    private String time;
    private String userId;

    @Generated(hash = 1703338381)
    public Mistake(Long id, String number, String time, String userId) {
        this.id = id;
        this.number = number;
        this.time = time;
        this.userId = userId;
    }

    @Generated(hash = 1067499053)
    public Mistake() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
