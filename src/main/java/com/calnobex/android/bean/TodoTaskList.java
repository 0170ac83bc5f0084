package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TodoTaskList implements Parcelable {
    private int resultCode;
    private String message;
    /**
     * Set independently of list; no code here derives it from the list length.
     */
    private int size;
    private List<TodoTaskInfo> list;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<TodoTaskInfo> getList() {
        return list;
    }

    public void setList(List<TodoTaskInfo> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        dest.writeString(this.message);
        dest.writeInt(this.size);
        dest.writeTypedList(this.list);
    }

    public TodoTaskList() {
    }

    /**
     * Order is int, string, int, list; following TaskCommentList's string-first order instead
     * would misread the Parcel.
     */
    protected TodoTaskList(Parcel in) {
        this.resultCode = in.readInt();
        this.message = in.readString();
        this.size = in.readInt();
        this.list = in.createTypedArrayList(TodoTaskInfo.CREATOR);
    }

    public static final Creator<TodoTaskList> CREATOR = new Creator<TodoTaskList>() {
        @Override
        public TodoTaskList createFromParcel(Parcel source) {
            return new TodoTaskList(source);
        }

        @Override
        public TodoTaskList[] newArray(int size) {
            return new TodoTaskList[size];
        }
    };
}
