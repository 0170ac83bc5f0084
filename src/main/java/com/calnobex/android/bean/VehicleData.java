/*
 * Holds one vehicle's summary as plain fields with getters and setters, and serves as the element
 * type of VehicleListData's list. Unlike the task beans, it does not implement Parcelable, so it
 * cannot be written to a Parcel without extra code.
 */
package com.calnobex.android.bean;

public class VehicleData {
    private String brandName;
    private String carPicUrl;
    /**
     * carState and carStatus are separate free strings; neither setter checks or links the other.
     */
    private String carState;//车辆状态
    private String carStatus;//车辆周转状态
    private String gpsNo;
    private String guid;
    private String modelName;
    private String seriesName;
    /**
     * The three state fields are plain ints that default to 0 until set; nothing here validates
     * their values.
     */
    private int vehicleCredentialsState;//车辆证件的状态
    private int vehicleKeyState;//车辆钥匙的状态
    private int vehicleState;
    /**
     * vin and guid are independent strings; nothing here checks that either is non-null or unique.
     */
    private String vin;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCarPicUrl() {
        return carPicUrl;
    }

    public void setCarPicUrl(String carPicUrl) {
        this.carPicUrl = carPicUrl;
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

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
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
}
