/*
 * Parcelable paper entry with a boxed id, three strings and a boxed size. The numbers go through
 * writeValue and readValue, so a null survives the round trip.
 */
package com.alrelio.english.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DocumentPaper implements Parcelable {

    private Integer paperId;
    private String number;
    private String title;
    private String format;
    private Float paperSize;

    /**
     * Returns null when unset, unlike the string getters, which return an empty string.
     */
    public Integer getPaperId() {
        return paperId;
    }

    public void setPaperId(Integer paperId) {
        this.paperId = paperId;
    }

    public String getNumber() {
        return number == null ? "":number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTitle() {
        return title == null ? "":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFormat() {
        return format == null ? "":format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Also returns null when unset, so unboxing it into a float needs a check first.
     */
    public Float getPaperSize() {
        return paperSize;
    }

    public void setPaperSize(Float paperSize) {
        this.paperSize = paperSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the value, which lets a null Integer or Float be
        // written; writeInt could not take one.
        dest.writeValue(this.paperId);
        dest.writeString(this.number);
        dest.writeString(this.title);
        dest.writeString(this.format);
        dest.writeValue(this.paperSize);
    }

    public DocumentPaper() {
    }

    protected DocumentPaper(Parcel in) {
        // The cast matches the type tag written by writeValue, and the reads follow the write
        // order exactly.
        this.paperId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.number = in.readString();
        this.title = in.readString();
        this.format = in.readString();
        this.paperSize = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DocumentPaper> CREATOR = new Parcelable.Creator<DocumentPaper>() {
        @Override
        public DocumentPaper createFromParcel(Parcel source) {
            return new DocumentPaper(source);
        }

        @Override
        public DocumentPaper[] newArray(int size) {
            return new DocumentPaper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
