/*
 * Holds one garage record as plain values behind getters and setters, with no validation, no
 * derived fields and no Parcelable support. It carries two identifiers, the string guid and the
 * long garageId, and nothing here ties them together. Location, camera count, vehicle count and
 * insurance figure are stored as given.
 */
package com.calnobex.android.bean;

/**
 * 车库
 */
public class GarageData {

    /**
     * A long with no unit fixed by this class; unset, it reads 0.
     */
    private long createdAt;
    private String dealerName;
    private String garageAddress;
    private String garageName;
    private String garageNumber;
    private String guid;
    /**
     * The only boxed number in the class, so it can be null when absent, whereas every primitive
     * field reads 0 when unset; callers that unbox it must handle null.
     */
    private Float insuranceCoverage;
    /**
     * latitude and longitude default to 0.0, so an unset position looks like the point 0,0; no
     * range check is applied.
     */
    private double latitude;
    private double longitude;
    private int numberOfCameras;
    /**
     * No unit is attached to this double here; the class stores and returns it unchanged.
     */
    private double safeDistance;
    private int state;
    private String supervisor;
    private String telephone;
    private int type;
    /**
     * vehicleAmount and numberOfCameras are ints with no lower bound, so a negative count is kept
     * as set.
     */
    private int vehicleAmount;
    /**
     * A second identifier alongside guid; as a long it reads 0 when unset.
     */
    private long garageId;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getGarageAddress() {
        return garageAddress;
    }

    public void setGarageAddress(String garageAddress) {
        this.garageAddress = garageAddress;
    }

    public String getGarageName() {
        return garageName;
    }

    public void setGarageName(String garageName) {
        this.garageName = garageName;
    }

    public String getGarageNumber() {
        return garageNumber;
    }

    public void setGarageNumber(String garageNumber) {
        this.garageNumber = garageNumber;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Float getInsuranceCoverage() {
        return insuranceCoverage;
    }

    public void setInsuranceCoverage(Float insuranceCoverage) {
        this.insuranceCoverage = insuranceCoverage;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getNumberOfCameras() {
        return numberOfCameras;
    }

    public void setNumberOfCameras(int numberOfCameras) {
        this.numberOfCameras = numberOfCameras;
    }

    public double getSafeDistance() {
        return safeDistance;
    }

    public void setSafeDistance(double safeDistance) {
        this.safeDistance = safeDistance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVehicleAmount() {
        return vehicleAmount;
    }

    public void setVehicleAmount(int vehicleAmount) {
        this.vehicleAmount = vehicleAmount;
    }

    public long getGarageId() {
        return garageId;
    }

    public void setGarageId(long garageId) {
        this.garageId = garageId;
    }
}
