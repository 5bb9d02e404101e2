package com.alrelio.english.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 笔记: one note per question number and user, kept in user.db.
 */
@Entity
public class Note {

    @Id
    private Long id;
    private String number;
    private String text;
    private String time;
    private String userId;

    @Generated(hash = -613519340)
    public Note(Long id, String number, String text, String time, String userId) {
        this.id = id;
        this.number = number;
        this.text = text;
        this.time = time;
        this.userId = userId;
    }

    @Generated(hash = -1871664426)
    public Note() {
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

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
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
