package com.calnobex.android.bean;

/**
 * An approval record of an order: a task with its serial number.
 */
public class ApproveRecordData extends TodoTaskInfo {
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
