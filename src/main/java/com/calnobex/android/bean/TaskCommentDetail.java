/*
 * Holds one task comment (identifier, text, author fields, a creation time and two attachment
 * lists) and lets it travel through an Android Parcel. writeToParcel writes the fields in a fixed
 * sequence, and the protected Parcel constructor reads them back in that same sequence. CREATOR is
 * the entry point Android calls to rebuild the object, and each attachment list is parceled
 * element by element through AttachmentsDetail's own CREATOR. Getters return the stored lists
 * themselves, so a caller that changes a returned list changes this bean.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskCommentDetail implements Parcelable {
    private String guid;
    private String content;
    private String username;
    private String name;
    /**
     * Written with writeLong and read with readLong, so the full 64-bit value survives the Parcel
     * round trip unchanged.
     */
    private long createdAt;
    private List<AttachmentsDetail> commentPicAttachments;
    private List<AttachmentsDetail> commentAttachments;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public List<AttachmentsDetail> getCommentPicAttachments() {
        return commentPicAttachments;
    }

    public void setCommentPicAttachments(List<AttachmentsDetail> commentPicAttachments) {
        this.commentPicAttachments = commentPicAttachments;
    }

    public List<AttachmentsDetail> getCommentAttachments() {
        return commentAttachments;
    }

    public void setCommentAttachments(List<AttachmentsDetail> commentAttachments) {
        this.commentAttachments = commentAttachments;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guid);
        dest.writeString(this.content);
        dest.writeString(this.username);
        dest.writeString(this.name);
        dest.writeLong(this.createdAt);
        // Both lists hold AttachmentsDetail, so swapping these two writes, or the two reads below,
        // would not throw but would silently exchange picture and regular attachments; a null list
        // is written as a -1 count and read back as null, not as an empty list.
        dest.writeTypedList(this.commentPicAttachments);
        dest.writeTypedList(this.commentAttachments);
    }

    public TaskCommentDetail() {
    }

    /**
     * Must mirror writeToParcel step for step: four strings, one long, then the two lists; a list
     * comes back as an ArrayList whatever List type was set before writing.
     */
    protected TaskCommentDetail(Parcel in) {
        this.guid = in.readString();
        this.content = in.readString();
        this.username = in.readString();
        this.name = in.readString();
        this.createdAt = in.readLong();
        this.commentPicAttachments = in.createTypedArrayList(AttachmentsDetail.CREATOR);
        this.commentAttachments = in.createTypedArrayList(AttachmentsDetail.CREATOR);
    }

    /**
     * Android finds this by the exact public static final name CREATOR when unparceling, including
     * when TaskCommentList rebuilds its list of comments.
     */
    public static final Creator<TaskCommentDetail> CREATOR = new Creator<TaskCommentDetail>() {
        @Override
        public TaskCommentDetail createFromParcel(Parcel source) {
            return new TaskCommentDetail(source);
        }

        @Override
        public TaskCommentDetail[] newArray(int size) {
            return new TaskCommentDetail[size];
        }
    };
}
