/*
 * Carries the platform home-page statistics: an unsettled count and total amount, counts per stage
 * (auditing, evaluating, matching, releasing, returning, alarming) each paired with a long time
 * value, two integer tip flags, and a resultCode and message. It implements Parcelable so it can
 * travel in an Intent or Bundle. writeToParcel writes the 18 fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR is the entry point Android uses to
 * rebuild the object. Any field that is added or moved must change both methods in step.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 平台首页统计数据
 */
public class PlatformIndexData implements Parcelable {
    private int resultCode;
    private String message;
    private int unsettledSize;
    private double totalAmount;
    private int auditingSize;
    private int evaluatingSize;
    private int matchingSize;
    private int releasingSize;
    private int returningSize;
    private int alarmingSize;
    /**
     * Each *Time field sits beside the *Size count of the same stage; this class does not set the
     * unit of the long.
     */
    private long alarmingTime;
    private long auditingTime;
    private long evaluatingTime;
    private long matchingTime;
    private long releasingTime;
    private long returningTime;
    /**
     * Both tip flags are plain ints, and no allowed values are enforced here.
     */
    private int showApprovalTips;
    private int showNoticeTips;

    public int getShowNoticeTips() {
        return showNoticeTips;
    }

    public void setShowNoticeTips(int showNoticeTips) {
        this.showNoticeTips = showNoticeTips;
    }

    public int getShowApprovalTips() {
        return showApprovalTips;
    }

    public void setShowApprovalTips(int showApprovalTips) {
        this.showApprovalTips = showApprovalTips;
    }

    public long getAlarmingTime() {
        return alarmingTime;
    }

    public void setAlarmingTime(long alarmingTime) {
        this.alarmingTime = alarmingTime;
    }

    public long getAuditingTime() {
        return auditingTime;
    }

    public void setAuditingTime(long auditingTime) {
        this.auditingTime = auditingTime;
    }

    public long getEvaluatingTime() {
        return evaluatingTime;
    }

    public void setEvaluatingTime(long evaluatingTime) {
        this.evaluatingTime = evaluatingTime;
    }

    public long getMatchingTime() {
        return matchingTime;
    }

    public void setMatchingTime(long matchingTime) {
        this.matchingTime = matchingTime;
    }

    public long getReleasingTime() {
        return releasingTime;
    }

    public void setReleasingTime(long releasingTime) {
        this.releasingTime = releasingTime;
    }

    public long getReturningTime() {
        return returningTime;
    }

    public void setReturningTime(long returningTime) {
        this.returningTime = returningTime;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getUnsettledSize() {
        return unsettledSize;
    }

    public void setUnsettledSize(int unsettledSize) {
        this.unsettledSize = unsettledSize;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getAuditingSize() {
        return auditingSize;
    }

    public void setAuditingSize(int auditingSize) {
        this.auditingSize = auditingSize;
    }

    public int getEvaluatingSize() {
        return evaluatingSize;
    }

    public void setEvaluatingSize(int evaluatingSize) {
        this.evaluatingSize = evaluatingSize;
    }

    public int getMatchingSize() {
        return matchingSize;
    }

    public void setMatchingSize(int matchingSize) {
        this.matchingSize = matchingSize;
    }

    public int getReleasingSize() {
        return releasingSize;
    }

    public void setReleasingSize(int releasingSize) {
        this.releasingSize = releasingSize;
    }

    public int getReturningSize() {
        return returningSize;
    }

    public void setReturningSize(int returningSize) {
        this.returningSize = returningSize;
    }

    public int getAlarmingSize() {
        return alarmingSize;
    }

    public void setAlarmingSize(int alarmingSize) {
        this.alarmingSize = alarmingSize;
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. The Parcel constructor must read the same types in
     * the same sequence, because a Parcel stores no field names. For example, if showNoticeTips
     * were written before showApprovalTips but still read in the current order, the two values
     * would swap silently.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        // writeString accepts null and readString then returns null, so message can round-trip as
        // null.
        dest.writeString(this.message);
        dest.writeInt(this.unsettledSize);
        dest.writeDouble(this.totalAmount);
        dest.writeInt(this.auditingSize);
        dest.writeInt(this.evaluatingSize);
        dest.writeInt(this.matchingSize);
        dest.writeInt(this.releasingSize);
        dest.writeInt(this.returningSize);
        dest.writeInt(this.alarmingSize);
        dest.writeLong(this.alarmingTime);
        dest.writeLong(this.auditingTime);
        dest.writeLong(this.evaluatingTime);
        dest.writeLong(this.matchingTime);
        dest.writeLong(this.releasingTime);
        dest.writeLong(this.returningTime);
        dest.writeInt(this.showApprovalTips);
        dest.writeInt(this.showNoticeTips);
    }

    /**
     * Empty constructor for building the object through setters; all numbers start at 0 and
     * message starts at null.
     */
    public PlatformIndexData() {
    }

    /**
     * Mirrors writeToParcel step for step: int, string, int, double, six ints, six longs, two
     * ints. Reading, say, a long where an int was written would misalign every field after it.
     */
    protected PlatformIndexData(Parcel in) {
        this.resultCode = in.readInt();
        this.message = in.readString();
        this.unsettledSize = in.readInt();
        this.totalAmount = in.readDouble();
        this.auditingSize = in.readInt();
        this.evaluatingSize = in.readInt();
        this.matchingSize = in.readInt();
        this.releasingSize = in.readInt();
        this.returningSize = in.readInt();
        this.alarmingSize = in.readInt();
        this.alarmingTime = in.readLong();
        this.auditingTime = in.readLong();
        this.evaluatingTime = in.readLong();
        this.matchingTime = in.readLong();
        this.releasingTime = in.readLong();
        this.returningTime = in.readLong();
        this.showApprovalTips = in.readInt();
        this.showNoticeTips = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling; without it,
     * reading the object back from a Parcel fails.
     */
    public static final Parcelable.Creator<PlatformIndexData> CREATOR = new Parcelable.Creator<PlatformIndexData>() {
        @Override
        public PlatformIndexData createFromParcel(Parcel source) {
            return new PlatformIndexData(source);
        }

        @Override
        public PlatformIndexData[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new PlatformIndexData[size];
        }
    };
}
