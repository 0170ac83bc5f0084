/*
 * Wraps a list of VehicleData with the response's result code and message plus garage-level
 * totals, all kept as plain stored fields with no logic.
 */
package com.calnobex.android.bean;

import java.util.List;

public class VehicleListData {
    private int resultCode;
    private String message;
    /**
     * Independent of list.size(); nothing here updates it when setList is called.
     */
    private int size;
    private String garageName;
    /**
     * numberOfCameras, vehicleAmount and lendVehicleAmount are stored as given, not computed from
     * list, so vehicleAmount may read 50 while list holds 10 entries.
     */
    private int numberOfCameras;
    private int vehicleAmount;
    private int lendVehicleAmount;
    private List<VehicleData> list;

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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getGarageName() {
        return garageName;
    }

    public void setGarageName(String garageName) {
        this.garageName = garageName;
    }

    public int getNumberOfCameras() {
        return numberOfCameras;
    }

    public void setNumberOfCameras(int numberOfCameras) {
        this.numberOfCameras = numberOfCameras;
    }

    public int getVehicleAmount() {
        return vehicleAmount;
    }

    public void setVehicleAmount(int vehicleAmount) {
        this.vehicleAmount = vehicleAmount;
    }

    public int getLendVehicleAmount() {
        return lendVehicleAmount;
    }

    public void setLendVehicleAmount(int lendVehicleAmount) {
        this.lendVehicleAmount = lendVehicleAmount;
    }

    /**
     * Returns the live list, or null if setList was never called.
     */
    public List<VehicleData> getList() {
        return list;
    }

    public void setList(List<VehicleData> list) {
        this.list = list;
    }
}
