/*
 * Holds the full detail of one vehicle together with the resultCode and message of the response
 * that carried it, so one object serves as both result status and record. It repeats the identity
 * and state fields of VehicleData and adds dealer, engine number, warehousing date, an offline
 * flag and time, and four attachment lists. It is not Parcelable and keeps no derived state: every
 * getter returns exactly what its setter stored.
 */
package com.calnobex.android.bean;

import java.util.List;

public class VehicleDetailData {
    private String brandName;
    private String carState;
    private String carStatus;
    private String dealerName;
    private String engineNo;
    private String gpsNo;
    private String guid;
    /**
     * message and resultCode sit beside the vehicle fields; a caller has to check them itself,
     * because nothing here ties the other fields to a particular result code.
     */
    private String message;
    private String modelName;
    private int resultCode;
    private String seriesName;
    private int vehicleCredentialsState;
    private int vehicleKeyState;
    private int vehicleState;
    private String vin;
    /**
     * Kept as a long while offlineTime is kept as a String, so the two times need different
     * handling before display or comparison.
     */
    private long warehousingDate;
    /**
     * Four separate lists of the same AttachmentsDetail type; the order and voucher lists are held
     * apart from the two ...Files lists, and each stays null until its setter is called.
     */
    private List<AttachmentsDetail> orderAttachments;
    private List<AttachmentsDetail> voucherAttachments;
    private List<AttachmentsDetail> orderAttachmentFiles;
    private List<AttachmentsDetail> voucherAttachmentFiles;
    /**
     * An int flag rather than a boolean; any value, not only 0 or 1, is accepted and returned
     * unchanged.
     */
    private int isOffline;
    private String offlineTime;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCarState() {
        return carState;
    }

    public void setCarState(String carState) {
        this.carState = carState;
    }

    public String getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(String carStatus) {
        this.carStatus = carStatus;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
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

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public int getVehicleCredentialsState() {
        return vehicleCredentialsState;
    }

    public void setVehicleCredentialsState(int vehicleCredentialsState) {
        this.vehicleCredentialsState = vehicleCredentialsState;
    }

    public int getVehicleKeyState() {
        return vehicleKeyState;
    }

    public void setVehicleKeyState(int vehicleKeyState) {
        this.vehicleKeyState = vehicleKeyState;
    }

    public int getVehicleState() {
        return vehicleState;
    }

    public void setVehicleState(int vehicleState) {
        this.vehicleState = vehicleState;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public long getWarehousingDate() {
        return warehousingDate;
    }

    public void setWarehousingDate(long warehousingDate) {
        this.warehousingDate = warehousingDate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object.
     */
    public List<AttachmentsDetail> getOrderAttachments() {
        return orderAttachments;
    }

    public void setOrderAttachments(List<AttachmentsDetail> orderAttachments) {
        this.orderAttachments = orderAttachments;
    }

    public List<AttachmentsDetail> getVoucherAttachments() {
        return voucherAttachments;
    }

    public void setVoucherAttachments(List<AttachmentsDetail> voucherAttachments) {
        this.voucherAttachments = voucherAttachments;
    }

    public List<AttachmentsDetail> getOrderAttachmentFiles() {
        return orderAttachmentFiles;
    }

    public void setOrderAttachmentFiles(List<AttachmentsDetail> orderAttachmentFiles) {
        this.orderAttachmentFiles = orderAttachmentFiles;
    }

    public List<AttachmentsDetail> getVoucherAttachmentFiles() {
        return voucherAttachmentFiles;
    }

    public void setVoucherAttachmentFiles(List<AttachmentsDetail> voucherAttachmentFiles) {
        this.voucherAttachmentFiles = voucherAttachmentFiles;
    }

    public int getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(int isOffline) {
        this.isOffline = isOffline;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(String offlineTime) {
        this.offlineTime = offlineTime;
    }
}
