/*
 * Holds one vehicle lend record in three groups: the vehicle, the lend and the return. The vehicle
 * group has the order, garage, VIN, brand, series, model, colour, certificate, engine and GPS
 * numbers. The lend group has the type bits, state, reason, applicant, times and duration, and the
 * return group has the applicant and times. Each side also has its own attachment list. Every
 * field has a plain getter and setter, and nothing is computed or validated here. LendInDetail
 * extends this class with no change, so both read the same fields.
 */
package com.calnobex.android.bean;

import java.util.List;

/**
 * A lend record of a vehicle: the vehicle, the lend and the return. lendType is a bit set: 1 vehicle, 2 papers, 4 keys.
 */
public class LendOutDetail {
    private String orderNumber;
    private String garageName;
    private String vin;
    private String brandName;
    private String seriesName;
    private String modelName;
    private String color;
    private String certificateNo;
    private String engineNo;
    private String gpsNo;
    /**
     * Test a lent item with a bitwise AND, not with equality. For lendType 5 (binary 101), 5 & 1
     * is 1, so the vehicle is lent; 5 & 2 is 0, so the papers are not; 5 & 4 is 4, so the keys
     * are. A value of 7 means all three.
     */
    private int lendType;
    /**
     * A raw int code with no meaning fixed here. An unset state reads 0.
     */
    private int state;
    private String reason;
    private String lendApplicant;
    /**
     * The lend and return times are longs stored as given. An unset one reads 0, so 0 marks a time
     * that was never filled rather than a real date.
     */
    private long lendApplyTime;
    private long lendDate;
    private long estimatedReturnDate;
    /**
     * lendDuration is held separately and is not derived here from lendDate and
     * estimatedReturnDate, so the two can disagree.
     */
    private int lendDuration;
    /**
     * The return fields are independent of the lend fields and each stays null or 0 until set, so
     * a reader cannot assume a return exists.
     */
    private String returnApplicant;
    private long returnApplyTime;
    private long returnDate;
    /**
     * Two separate lists keep lend and return attachments apart. Each may be null, and each getter
     * returns the stored list itself, not a copy.
     */
    private List<AttachmentsDetail> lendRecordAttachments;
    private List<AttachmentsDetail> returnRecordAttachments;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getGarageName() {
        return garageName;
    }

    public void setGarageName(String garageName) {
        this.garageName = garageName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getGpsNo() {
        return gpsNo;
    }

    public void setGpsNo(String gpsNo) {
        this.gpsNo = gpsNo;
    }

    public int getLendType() {
        return lendType;
    }

    public void setLendType(int lendType) {
        this.lendType = lendType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLendApplicant() {
        return lendApplicant;
    }

    public void setLendApplicant(String lendApplicant) {
        this.lendApplicant = lendApplicant;
    }

    public long getLendApplyTime() {
        return lendApplyTime;
    }

    public void setLendApplyTime(long lendApplyTime) {
        this.lendApplyTime = lendApplyTime;
    }

    public long getLendDate() {
        return lendDate;
    }

    public void setLendDate(long lendDate) {
        this.lendDate = lendDate;
    }

    public long getEstimatedReturnDate() {
        return estimatedReturnDate;
    }

    public void setEstimatedReturnDate(long estimatedReturnDate) {
        this.estimatedReturnDate = estimatedReturnDate;
    }

    public int getLendDuration() {
        return lendDuration;
    }

    public void setLendDuration(int lendDuration) {
        this.lendDuration = lendDuration;
    }

    public String getReturnApplicant() {
        return returnApplicant;
    }

    public void setReturnApplicant(String returnApplicant) {
        this.returnApplicant = returnApplicant;
    }

    public long getReturnApplyTime() {
        return returnApplyTime;
    }

    public void setReturnApplyTime(long returnApplyTime) {
        this.returnApplyTime = returnApplyTime;
    }

    public long getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(long returnDate) {
        this.returnDate = returnDate;
    }

    public List<AttachmentsDetail> getLendRecordAttachments() {
        return lendRecordAttachments;
    }

    public void setLendRecordAttachments(List<AttachmentsDetail> lendRecordAttachments) {
        this.lendRecordAttachments = lendRecordAttachments;
    }

    public List<AttachmentsDetail> getReturnRecordAttachments() {
        return returnRecordAttachments;
    }

    public void setReturnRecordAttachments(List<AttachmentsDetail> returnRecordAttachments) {
        this.returnRecordAttachments = returnRecordAttachments;
    }
}
