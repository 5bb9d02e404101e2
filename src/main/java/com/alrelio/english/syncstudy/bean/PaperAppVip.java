package com.alrelio.english.syncstudy.bean;

/**
 * A paper of the list (a copy of PaperApp) with whether it is for VIP members and the title made
 * for the user's area.
 */
public class PaperAppVip {
    private Long _id;
    private Integer id;
    private String name;
    private int score;
    private int wrongCount;
    private boolean vip;
    private String areaTit;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getAreaTit() {
        return areaTit;
    }

    public void setAreaTit(String areaTit) {
        this.areaTit = areaTit;
    }
}
