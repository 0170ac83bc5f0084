/*
 * Holds one approval flow type together with a selection flag. Because it can travel in an Android
 * Parcel, the selected state survives being passed through that mechanism.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An approval flow type; number "0" stands for all types. selected marks the chosen filter.
 */
public class FlowTypeInfo implements Parcelable {
    private String name;
    /**
     * number is text, so the all-types value is the String "0", compared as a string and not as an
     * int.
     */
    private String number;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public FlowTypeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.number);
        // selected goes out as one byte, 1 or 0, and the constructor treats any non-zero byte as
        // true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads name, number and the selected byte in the order writeToParcel writes them. That order
     * is the only link between the two methods.
     */
    protected FlowTypeInfo(Parcel in) {
        this.name = in.readString();
        this.number = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<FlowTypeInfo> CREATOR = new Creator<FlowTypeInfo>() {
        @Override
        public FlowTypeInfo createFromParcel(Parcel source) {
            return new FlowTypeInfo(source);
        }

        @Override
        public FlowTypeInfo[] newArray(int size) {
            return new FlowTypeInfo[size];
        }
    };
}
