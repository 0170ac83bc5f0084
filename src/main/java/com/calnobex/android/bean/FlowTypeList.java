/*
 * Carries a result code, message, count and a list of FlowTypeInfo entries, and makes the whole
 * response Parcelable. writeToParcel and the Parcel constructor handle the four fields in the same
 * order, and the list's elements are written and rebuilt through FlowTypeInfo.CREATOR.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FlowTypeList implements Parcelable {

    /**
     * resultCode : 0
     * message : 查询成功
     * size : 4
     * list : [{"flowType":"2","flowTypeName":"入库"},{"flowType":"4","flowTypeName":"移库"},{"flowType":"5","flowTypeName":"借用"},{"flowType":"6","flowTypeName":"出背"}]
     */

    private int resultCode;
    private String message;
    /**
     * Stored separately from list, so nothing keeps it equal to the list's length.
     */
    private int size;
    private List<FlowTypeInfo> list;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Declared to return Object, so callers get the String typed as Object and must cast; getSize
     * likewise returns an autoboxed Integer.
     */
    public Object getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<FlowTypeInfo> getList() {
        return list;
    }

    public void setList(List<FlowTypeInfo> list) {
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
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null.
        dest.writeTypedList(this.list);
    }

    public FlowTypeList() {
    }

    protected FlowTypeList(Parcel in) {
        this.resultCode = in.readInt();
        this.message = in.readString();
        this.size = in.readInt();
        this.list = in.createTypedArrayList(FlowTypeInfo.CREATOR);
    }

    public static final Creator<FlowTypeList> CREATOR = new Creator<FlowTypeList>() {
        @Override
        public FlowTypeList createFromParcel(Parcel source) {
            return new FlowTypeList(source);
        }

        @Override
        public FlowTypeList[] newArray(int size) {
            return new FlowTypeList[size];
        }
    };
}
