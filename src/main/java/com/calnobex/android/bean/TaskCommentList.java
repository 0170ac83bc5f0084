/*
 * Wraps a list of task comments with a message, a result code and a size. It parcels the three
 * values first and then the comment list, whose elements each go through TaskCommentDetail's
 * writeToParcel and are rebuilt through TaskCommentDetail.CREATOR.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskCommentList implements Parcelable {
    private String message;
    private int resultCode;
    /**
     * Stored apart from list; nothing here keeps it equal to list.size(), so size may read 20
     * while list holds 2 entries or is null.
     */
    private int size ;
    private List<TaskCommentDetail> list ;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<TaskCommentDetail> getList() {
        return list;
    }

    public void setList(List<TaskCommentDetail> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.resultCode);
        dest.writeInt(this.size);
        dest.writeTypedList(this.list);
    }

    public TaskCommentList() {
    }

    /**
     * Reads message, resultCode, size and list in the write order; reading the two ints out of
     * order would swap resultCode and size without any error.
     */
    protected TaskCommentList(Parcel in) {
        this.message = in.readString();
        this.resultCode = in.readInt();
        this.size = in.readInt();
        this.list = in.createTypedArrayList(TaskCommentDetail.CREATOR);
    }

    public static final Creator<TaskCommentList> CREATOR = new Creator<TaskCommentList>() {
        @Override
        public TaskCommentList createFromParcel(Parcel source) {
            return new TaskCommentList(source);
        }

        @Override
        public TaskCommentList[] newArray(int size) {
            return new TaskCommentList[size];
        }
    };
}
