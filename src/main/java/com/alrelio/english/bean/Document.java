/*
 * Parcelable pair of a document id and a title. Getters turn null into an empty string.
 */
package com.alrelio.english.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Document implements Parcelable {

    private String documentId;
    private String title;

    public String getDocumentId() {
        return documentId == null ? "":documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getTitle() {
        return title == null ? "":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first and then the title; the constructor below reads them back in
        // that order.
        dest.writeString(this.documentId);
        dest.writeString(this.title);
    }

    public Document() {
    }

    protected Document(Parcel in) {
        this.documentId = in.readString();
        this.title = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Document> CREATOR = new Parcelable.Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel source) {
            return new Document(source);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
