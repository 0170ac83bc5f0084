/*
 * Holds the three strings of one stored file and lets Android pass the object between components
 * as a Parcel. writeToParcel writes fileName, filePath and url in that order. The Parcel
 * constructor reads them back in the same order, and CREATOR calls that constructor to rebuild the
 * object. Any field added later must go into both methods at the same position.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A stored file: its name, its storage path and the URL it is served from.
 */
public class AttachmentsDetail implements Parcelable {
    /**
     * Each of the three may be null, since writeString and readString carry a null through a
     * Parcel unchanged.
     */
    private String fileName;
    private String filePath;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public AttachmentsDetail() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.url);
    }

    /**
     * Reads in exactly the order writeToParcel writes, so swapping two reads would put the path
     * into the name.
     */
    protected AttachmentsDetail(Parcel in) {
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.url = in.readString();
    }

    public static final Creator<AttachmentsDetail> CREATOR = new Creator<AttachmentsDetail>() {
        @Override
        public AttachmentsDetail createFromParcel(Parcel source) {
            return new AttachmentsDetail(source);
        }

        @Override
        public AttachmentsDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new AttachmentsDetail[size];
        }
    };
}
