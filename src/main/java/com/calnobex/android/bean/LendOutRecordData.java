/*
 * Holds sixteen values describing one lend-out record. Each value sits in a private field reached
 * only through its own getter and setter pair. No method reads or changes any other field, so the
 * object shares no state between members and needs no call order. The class declares no
 * constructor, so the implicit no-argument one creates an instance whose fields are then filled
 * through the setters.
 */
package com.calnobex.android.bean;

public class LendOutRecordData {
    /**
     * Five fields in this class are longs: this one, lendApplyTime, lendDate, returnApplyTime and
     * returnDate. None of them is converted or checked here, and each reads 0 until its setter
     * runs.
     */
    private long estimatedReturnDate;
    private String garageName;
    private String guid;
    private String lendApplicant;
    private long lendApplyTime;
    private long lendDate;
    private int lendDuration;
    private int lendType;
    private String reason;
    private String returnApplicant;
    private long returnApplyTime;
    private long returnDate;
    /**
     * This is kept as an int rather than a boolean, so the getter returns whatever number was set
     * and callers must apply their own test to it; an unset value reads 0.
     */
    private int showReturnApplyBtn;
    /**
     * Nothing links state to stateDisplay: setting one leaves the other as it was, so keeping them
     * in step falls to the code that fills the object.
     */
    private int state;
    private String stateDisplay;
    private String suggestion;

    public long getEstimatedReturnDate() {
        return estimatedReturnDate;
    }

    public void setEstimatedReturnDate(long estimatedReturnDate) {
        this.estimatedReturnDate = estimatedReturnDate;
    }

    public String getGarageName() {
        return garageName;
    }

    public void setGarageName(String garageName) {
        this.garageName = garageName;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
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

    public int getLendDuration() {
        return lendDuration;
    }

    public void setLendDuration(int lendDuration) {
        this.lendDuration = lendDuration;
    }

    public int getLendType() {
        return lendType;
    }

    public void setLendType(int lendType) {
        this.lendType = lendType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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

    public int getShowReturnApplyBtn() {
        return showReturnApplyBtn;
    }

    public void setShowReturnApplyBtn(int showReturnApplyBtn) {
        this.showReturnApplyBtn = showReturnApplyBtn;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateDisplay() {
        return stateDisplay;
    }

    public void setStateDisplay(String stateDisplay) {
        this.stateDisplay = stateDisplay;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
