/*
 * Holds one GPS alarm record as plain fields with getters and setters and no logic; it is not
 * Parcelable. The two time-named fields are longs, and the alarm type and two state fields are
 * bare ints whose values carry no meaning inside this class.
 */
package com.calnobex.android.bean;

/**
 * GPS告警信息
 */
public class GPSAlarmData {

    private int alarmId;
    /**
     * alarmStartTime and dealWithAt are longs that default to 0 when unset, so an unset value
     * cannot be told apart from a real zero here.
     */
    private long alarmStartTime;
    /**
     * alarmType, gpsBusinessState and state accept any int; no enum or range check limits them.
     */
    private int alarmType;
    private String brandName;
    private long dealWithAt;
    /**
     * dealWithUser and dealWithAt are set independently, so one may be filled while the other is
     * not.
     */
    private String dealWithUser;
    private String dealerName;
    private String deviceSno;
    private int gpsBusinessState;
    private String remark;
    private int state;
    /**
     * vin, like the other strings, may be null; the getter returns whatever was last set.
     */
    private String vin;

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public long getAlarmStartTime() {
        return alarmStartTime;
    }

    public void setAlarmStartTime(long alarmStartTime) {
        this.alarmStartTime = alarmStartTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public long getDealWithAt() {
        return dealWithAt;
    }

    public void setDealWithAt(long dealWithAt) {
        this.dealWithAt = dealWithAt;
    }

    public String getDealWithUser() {
        return dealWithUser;
    }

    public void setDealWithUser(String dealWithUser) {
        this.dealWithUser = dealWithUser;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
