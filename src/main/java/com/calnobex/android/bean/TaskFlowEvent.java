package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TaskFlowEvent implements Parcelable {
    private int canWithdraw;
    private List<TodoTaskNode> nodes;

    /**
     * Keeps the given list reference as is; the no-argument constructor instead leaves canWithdraw
     * at 0 and nodes null.
     */
    public TaskFlowEvent(int canWithdraw, List<TodoTaskNode> nodes) {
        this.canWithdraw = canWithdraw;
        this.nodes = nodes;
    }

    public int getCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(int canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public List<TodoTaskNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<TodoTaskNode> nodes) {
        this.nodes = nodes;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.canWithdraw);
        dest.writeTypedList(this.nodes);
    }

    public TaskFlowEvent() {
    }

    protected TaskFlowEvent(Parcel in) {
        this.canWithdraw = in.readInt();
        // A null nodes list, written as a -1 count, comes back null here rather than empty, so
        // readers of getNodes must handle null.
        this.nodes = in.createTypedArrayList(TodoTaskNode.CREATOR);
    }

    public static final Creator<TaskFlowEvent> CREATOR = new Creator<TaskFlowEvent>() {
        @Override
        public TaskFlowEvent createFromParcel(Parcel source) {
            return new TaskFlowEvent(source);
        }

        @Override
        public TaskFlowEvent[] newArray(int size) {
            return new TaskFlowEvent[size];
        }
    };
}
