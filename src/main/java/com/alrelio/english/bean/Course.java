/*
 * Serializable record for a course: ids, display texts, icon, price, audio URL, stage count, and
 * boxed unlocked and progress values.
 */
package com.alrelio.english.bean;

import java.io.Serializable;

public class Course implements Serializable {

    /**
     * The fixed id keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = -6357324214273227080L;
    private int course_id;
    private int material_id;
    private String title;
    private String subtitle;
    private String description;
    private String mark_name;
    private String main_icon;
    private int price;
    private String num_prefix;
    private String mp3Url;
    private int iconId;
    /**
     * These are boxed types, so they stay null until set, and unboxing a null into a boolean or
     * double throws NullPointerException.
     */
    private Boolean isUnlocked;
    private Double progress;
    private int stages_count;

    /**
     * Accessor names drop the "is" prefix of the field: getUnlocked and setUnlocked.
     */
    public Boolean getUnlocked() {
        return isUnlocked;
    }

    public void setUnlocked(Boolean unlocked) {
        isUnlocked = unlocked;
    }

    public Double getProgress() {
        return progress;
    }

    public void setProgress(Double progress) {
        this.progress = progress;
    }

    /**
     * The argument order differs from the field order, because stages_count comes before mp3Url.
     * iconId, isUnlocked and progress are not set here, so iconId starts at 0 and the other two at
     * null.
     */
    public Course(int course_id, int material_id, String title, String subtitle, String description, String mark_name, String main_icon, int price, String num_prefix, int stages_count, String mp3Url) {
        this.course_id = course_id;
        this.material_id = material_id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.mark_name = mark_name;
        this.main_icon = main_icon;
        this.price = price;
        this.num_prefix = num_prefix;
        this.stages_count = stages_count;
        this.mp3Url = mp3Url;
    }

    /**
     * Leaves every int at 0 and every object field at null.
     */
    public Course() {
    }

    /**
     * String getters return fields as stored and may return null.
     */
    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMark_name() {
        return mark_name;
    }

    public void setMark_name(String mark_name) {
        this.mark_name = mark_name;
    }

    public String getMain_icon() {
        return main_icon;
    }

    public void setMain_icon(String main_icon) {
        this.main_icon = main_icon;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getNum_prefix() {
        return num_prefix;
    }

    public void setNum_prefix(String num_prefix) {
        this.num_prefix = num_prefix;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public void setMp3Url(String mp3Url) {
        this.mp3Url = mp3Url;
    }

    /**
     * An int resource-style id that only the setter fills, since no constructor takes it.
     */
    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getStages_count() {
        return stages_count;
    }

    public void setStages_count(int stages_count) {
        this.stages_count = stages_count;
    }
}
