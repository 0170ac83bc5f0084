/*
 * Holds one listed approval task, which can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes the seven fields as an int, a long, three strings, a long and an int. The
 * Parcel constructor reads the same types in the same order, and CREATOR uses it to rebuild the
 * task. taskId and processInstanceId travel with the rest, so the rebuilt task still carries what
 * opens it.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An approval task as listed: subject, type, starter, time and state (0 pending, 1 passed, -1 rejected), with the task and process ids that open it.
 */
public class TodoTaskInfo implements Parcelable {
    /**
     * taskId is an int while processInstanceId is a long, and the Parcel calls must match each
     * type. Writing one with writeLong and reading it with readInt would shift every later field.
     */
    private int taskId;
    private long processInstanceId;
    private String subject;
    private String businessType;
    private String owner;
    private long createdAt;
    /**
     * An unset state reads 0, the same as pending.
     */
    private int state;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public long getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(long processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public TodoTaskInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskId);
        dest.writeLong(this.processInstanceId);
        dest.writeString(this.subject);
        dest.writeString(this.businessType);
        dest.writeString(this.owner);
        dest.writeLong(this.createdAt);
        dest.writeInt(this.state);
    }

    /**
     * Reads with the same typed calls in the same order as writeToParcel, so adding a field means
     * adding it to both at the same position.
     */
    protected TodoTaskInfo(Parcel in) {
        this.taskId = in.readInt();
        this.processInstanceId = in.readLong();
        this.subject = in.readString();
        this.businessType = in.readString();
        this.owner = in.readString();
        this.createdAt = in.readLong();
        this.state = in.readInt();
    }

    public static final Creator<TodoTaskInfo> CREATOR = new Creator<TodoTaskInfo>() {
        @Override
        public TodoTaskInfo createFromParcel(Parcel source) {
            return new TodoTaskInfo(source);
        }

        @Override
        public TodoTaskInfo[] newArray(int size) {
            return new TodoTaskInfo[size];
        }
    };
}
