/*
 * Stores six values for one move warehouse record, each in a private field reached only through
 * its getter and setter, with no validation or derived values.
 */
package com.calnobex.android.bean;

public class MoveWareHouseRecordData {
    /**
     * createdAt is kept as a long and returned unchanged; it reads 0 until set.
     */
    private long createdAt;
    private String deviceSno;
    /**
     * gpsBusinessState is a raw int with no range enforced here, so the setter stores any number
     * exactly as given, including a negative one.
     */
    private int gpsBusinessState;
    private String operationDetail;
    private String operationGuid;
    private String operationUserName;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getDeviceSno() {
        return deviceSno;
    }

    public void setDeviceSno(String deviceSno) {
        this.deviceSno = deviceSno;
    }

    public int getGpsBusinessState() {
        return gpsBusinessState;
    }

    public void setGpsBusinessState(int gpsBusinessState) {
        this.gpsBusinessState = gpsBusinessState;
    }

    public String getOperationDetail() {
        return operationDetail;
    }

    public void setOperationDetail(String operationDetail) {
        this.operationDetail = operationDetail;
    }

    public String getOperationGuid() {
        return operationGuid;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public String getOperationUserName() {
        return operationUserName;
    }

    public void setOperationUserName(String operationUserName) {
        this.operationUserName = operationUserName;
    }
}
