package com.alrelio.english.videoNew.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

/**
 * One lesson of a course (Video/content), keyed to its course by n and to its list by ct.
 */
@Entity
public class VideoContent {

    // content id
    private String i;
    // number of the Video this row belongs to
    private String n;
    // title
    private String t;
    // media key, the stream is <k>.mp4
    private String k;
    // label text shown under the title
    private String d;
    // has an exercise
    private boolean e;
    // may be played as a trial
    private boolean ty;
    // chapter type: 1 first list, 2 second list
    private Integer ct;

    @Generated(hash = 1003476281)
    public VideoContent(String i, String n, String t, String k, String d, boolean e, boolean ty, Integer ct) {
        this.i = i;
        this.n = n;
        this.t = t;
        this.k = k;
        this.d = d;
        this.e = e;
        this.ty = ty;
        this.ct = ct;
    }

    @Generated(hash = 1569437380)
    public VideoContent() {
    }

    public String getI() {
        return this.i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getN() {
        return this.n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getT() {
        return this.t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getK() {
        return this.k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getD() {
        return this.d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public boolean getE() {
        return this.e;
    }

    public void setE(boolean e) {
        this.e = e;
    }

    public boolean getTy() {
        return this.ty;
    }

    public void setTy(boolean ty) {
        this.ty = ty;
    }

    public Integer getCt() {
        return this.ct;
    }

    public void setCt(Integer ct) {
        this.ct = ct;
    }
}
