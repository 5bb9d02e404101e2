/*
 * Parcelable banner carrying four strings and an int type. writeToParcel and the Parcel
 * constructor must keep the same field order so that the values line up.
 */
package com.alrelio.english.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CodeBanner implements Parcelable {

    private String showTitle;
    private String btnShowText;
    private int type;
    private String copyText;
    private String h5Url;

    public String getShowTitle() {
        // Each string getter maps null to an empty string, while the Parcel round trip keeps the
        // null as written.
        return showTitle == null ? "":showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getBtnShowText() {
        return btnShowText == null ? "":btnShowText;
    }

    public void setBtnShowText(String btnShowText) {
        this.btnShowText = btnShowText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCopyText() {
        return copyText == null ? "":copyText;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    public String getH5Url() {
        return h5Url == null ? "":h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    /**
     * Write order: showTitle, btnShowText, type, copyText, h5Url. The constructor below must read
     * in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showTitle);
        dest.writeString(this.btnShowText);
        dest.writeInt(this.type);
        dest.writeString(this.copyText);
        dest.writeString(this.h5Url);
    }

    public CodeBanner() {
    }

    /**
     * Reads the fields back in the order they were written; reordering either side would shift
     * values into the wrong fields.
     */
    protected CodeBanner(Parcel in) {
        this.showTitle = in.readString();
        this.btnShowText = in.readString();
        this.type = in.readInt();
        this.copyText = in.readString();
        this.h5Url = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CodeBanner> CREATOR = new Parcelable.Creator<CodeBanner>() {
        @Override
        public CodeBanner createFromParcel(Parcel source) {
            return new CodeBanner(source);
        }

        @Override
        public CodeBanner[] newArray(int size) {
            return new CodeBanner[size];
        }
    };

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
