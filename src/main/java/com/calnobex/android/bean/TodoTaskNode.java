/*
 * Holds one approval step (name, end date, opinion, assignee, an int state and two attachment
 * lists) and parcels it as an element of TaskFlowEvent's node list. writeToParcel and the
 * protected Parcel constructor must walk the fields in the same sequence. Each attachment list is
 * rebuilt through AttachmentsDetail.CREATOR.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TodoTaskNode implements Parcelable {
    private String name;
    private long endDate;
    private String opinion;
    private String assignee;
    /**
     * Stored and parceled as a raw int; this class gives no meaning to particular values and
     * checks no range.
     */
    private int state;
    private List<AttachmentsDetail> approvalAttachments;
    private List<AttachmentsDetail> approvalPicAttachments;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<AttachmentsDetail> getApprovalAttachments() {
        return approvalAttachments;
    }

    public void setApprovalAttachments(List<AttachmentsDetail> approvalAttachments) {
        this.approvalAttachments = approvalAttachments;
    }

    public List<AttachmentsDetail> getApprovalPicAttachments() {
        return approvalPicAttachments;
    }

    public void setApprovalPicAttachments(List<AttachmentsDetail> approvalPicAttachments) {
        this.approvalPicAttachments = approvalPicAttachments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.endDate);
        dest.writeString(this.opinion);
        dest.writeString(this.assignee);
        dest.writeInt(this.state);
        // Regular approval attachments are written before picture attachments, the reverse of
        // TaskCommentDetail; because both lists share a type, mixing up the order between write
        // and read would swap them silently.
        dest.writeTypedList(this.approvalAttachments);
        dest.writeTypedList(this.approvalPicAttachments);
    }

    public TodoTaskNode() {
    }

    /**
     * Reads string, long, string, string, int, then the two lists; a null list written as -1 is
     * restored as null, and a non-null one comes back as an ArrayList.
     */
    protected TodoTaskNode(Parcel in) {
        this.name = in.readString();
        this.endDate = in.readLong();
        this.opinion = in.readString();
        this.assignee = in.readString();
        this.state = in.readInt();
        this.approvalAttachments = in.createTypedArrayList(AttachmentsDetail.CREATOR);
        this.approvalPicAttachments = in.createTypedArrayList(AttachmentsDetail.CREATOR);
    }

    public static final Creator<TodoTaskNode> CREATOR = new Creator<TodoTaskNode>() {
        @Override
        public TodoTaskNode createFromParcel(Parcel source) {
            return new TodoTaskNode(source);
        }

        @Override
        public TodoTaskNode[] newArray(int size) {
            return new TodoTaskNode[size];
        }
    };
}
