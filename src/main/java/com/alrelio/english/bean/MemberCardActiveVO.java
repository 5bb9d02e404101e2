/*
 * Holds a redemption reply with a title, a description and the user. It has no logic of its own.
 */
package com.alrelio.english.bean;

/**
 * Reply of a member-code redemption: what was activated and the updated user.
 */
public class MemberCardActiveVO {
    private String title;
    private String description;
    /**
     * Is null until set; callers must check it before reading the user.
     */
    private LocalUser user;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public LocalUser getUser() {
        return user;
    }

    public void setUser(LocalUser user) {
        this.user = user;
    }
}
