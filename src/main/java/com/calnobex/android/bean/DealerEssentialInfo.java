/*
 * Holds a company's registration and capital fields, dates, staff count, type code, manager and
 * first-dealer links, credit and loan ratio, plus lists of ownership structures and DealerBanks
 * records. Each field has a plain getter and setter. Nothing is validated or derived, and values
 * are stored exactly as passed.
 */
package com.calnobex.android.bean;

import java.util.List;

/**
 * Under the implicit constructor, primitive fields start at zero and object fields at null. credit
 * and loanRatio are Float objects, so unlike the primitives they stay null when never set.
 */
public class DealerEssentialInfo {

    private String enterpriseName;
    /**
     * Capital amounts are Strings, so any text is accepted and callers must parse them before
     * doing arithmetic.
     */
    private String registeredCapital;
    private String paidCapital;
    /**
     * Both dates are raw longs with no unit fixed here; zero is the value left when nothing is
     * set.
     */
    private long registrationDate;
    private long openingDate;
    private int staffsNumber;
    /**
     * dealerType is an int code with no check on its range.
     */
    private int dealerType;
    private String source;
    private String sp;
    private String firstDealerGuid;
    private String firstDealerName;
    private String customerManager;
    private String customerManagerGuid;
    /**
     * This Float credit differs from the double credit in ClaimedCapitalData; a float keeps about
     * seven significant digits, so 12345678.9 is stored as 12345679.0.
     */
    private Float credit;
    private String businessLicenseNo;
    private List<OwnershipStructures> ownershipStructures;
    private List<DealerBanks> dealerBanks;
    private Float loanRatio; // 抵押率

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getPaidCapital() {
        return paidCapital;
    }

    public void setPaidCapital(String paidCapital) {
        this.paidCapital = paidCapital;
    }

    public long getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(long registrationDate) {
        this.registrationDate = registrationDate;
    }

    public long getOpeningDate() {
        return openingDate;
    }

    public void setOpeningDate(long openingDate) {
        this.openingDate = openingDate;
    }

    public int getStaffsNumber() {
        return staffsNumber;
    }

    public void setStaffsNumber(int staffsNumber) {
        this.staffsNumber = staffsNumber;
    }

    public int getDealerType() {
        return dealerType;
    }

    public void setDealerType(int dealerType) {
        this.dealerType = dealerType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    public String getFirstDealerGuid() {
        return firstDealerGuid;
    }

    public void setFirstDealerGuid(String firstDealerGuid) {
        this.firstDealerGuid = firstDealerGuid;
    }

    public String getFirstDealerName() {
        return firstDealerName;
    }

    public void setFirstDealerName(String firstDealerName) {
        this.firstDealerName = firstDealerName;
    }

    public String getCustomerManager() {
        return customerManager;
    }

    public void setCustomerManager(String customerManager) {
        this.customerManager = customerManager;
    }

    public String getCustomerManagerGuid() {
        return customerManagerGuid;
    }

    public void setCustomerManagerGuid(String customerManagerGuid) {
        this.customerManagerGuid = customerManagerGuid;
    }

    /**
     * May return null, and unboxing the result directly, as in float c = getCredit(), then throws
     * NullPointerException.
     */
    public Float getCredit() {
        return credit;
    }

    public void setCredit(Float credit) {
        this.credit = credit;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public List<OwnershipStructures> getOwnershipStructures() {
        return ownershipStructures;
    }

    public void setOwnershipStructures(List<OwnershipStructures> ownershipStructures) {
        this.ownershipStructures = ownershipStructures;
    }

    public List<DealerBanks> getDealerBanks() {
        return dealerBanks;
    }

    public void setDealerBanks(List<DealerBanks> dealerBanks) {
        this.dealerBanks = dealerBanks;
    }

    /**
     * Like getCredit, this returns null unless setLoanRatio was called, so unbox it only after a
     * null check.
     */
    public Float getLoanRatio() {
        return loanRatio;
    }

    public void setLoanRatio(Float loanRatio) {
        this.loanRatio = loanRatio;
    }
}
