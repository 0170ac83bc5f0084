/*
 * Holds one vehicle's warehousing record: the order and garage, the vehicle identity fields, days
 * on the way, creation and warehousing times, a state code and one attachment list. The vehicle
 * identity fields repeat those of LendOutDetail as separate copies, since neither class extends
 * the other, so a change to one set is not seen by the other. All fields have plain getters and
 * setters, and nothing is computed or validated.
 */
package com.calnobex.android.bean;

import java.util.List;

/**
 * A warehousing record of a vehicle, with its attachments.
 */
public class WareHousingDetail {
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
     * Stored as given and not derived here from createdAt and warehousingDate, so the three can
     * disagree. An unset count reads 0.
     */
    private int onthewayDays;
    /**
     * Both times are longs, and an unset one reads 0. From this field alone, a record not yet
     * warehoused cannot be told from one dated 0.
     */
    private long createdAt;
    private long warehousingDate;
    /**
     * A raw int code with no meaning fixed here.
     */
    private int state;
    /**
     * May be null. The getter returns the stored list itself, so adding to it changes this record.
     */
    private List<AttachmentsDetail> warehousingRecordAttachments;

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

    public int getOnthewayDays() {
        return onthewayDays;
    }

    public void setOnthewayDays(int onthewayDays) {
        this.onthewayDays = onthewayDays;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getWarehousingDate() {
        return warehousingDate;
    }

    public void setWarehousingDate(long warehousingDate) {
        this.warehousingDate = warehousingDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<AttachmentsDetail> getWarehousingRecordAttachments() {
        return warehousingRecordAttachments;
    }

    public void setWarehousingRecordAttachments(List<AttachmentsDetail> warehousingRecordAttachments) {
        this.warehousingRecordAttachments = warehousingRecordAttachments;
    }
}
