/*
 * Holds one dealer's profile fields as plain values with getters and setters and no logic of its
 * own. It is not Parcelable, so it cannot be placed in a Parcel the way DealerIndexData can. Its
 * vehicle counts reuse DealerIndexData.DealerIndexVehicle, while a separate int unsettledSize sits
 * beside them, and no method keeps the two in step.
 */
package com.calnobex.android.bean;

/**
 * 经销商信息
 */
public class DealerInfoData {

    private String contacts;
    private String contractUrl;
    /**
     * Stored as a long with no unit enforced here; the class only keeps what it is given.
     */
    private long createdAt;
    /**
     * credit and usedQuota are independent doubles; nothing here checks that usedQuota stays
     * within credit or that either is non-negative.
     */
    private double credit;
    private String customerManager;
    private String customerManagerGuid;
    private int dealerType;
    private int deleteState;
    private String enterpriseName;
    private String firstDealer;
    /**
     * A plain string with no format check; null or empty values are accepted.
     */
    private String guid;
    /**
     * The two show flags are ints rather than booleans, so any integer a caller sets is kept as
     * is; unset, they read as 0.
     */
    private int showCertificationBtn;
    private int showSignBtn;
    private String source;
    private String sp;
    private int state;
    private String suggestion;
    private String telephone;
    private double usedQuota;
    /**
     * Primitive int, so an absent value reads as 0; it may differ from the unsettledSize inside
     * dealerIndexVehicle, since both are set separately.
     */
    private int unsettledSize;
    /**
     * Shares the nested type from DealerIndexData, so any field change in that nested class also
     * changes what this object exposes.
     */
    private DealerIndexData.DealerIndexVehicle dealerIndexVehicle;

    /**
     * Returns the stored reference itself, so callers that change it change the data held here; it
     * is null until set.
     */
    public DealerIndexData.DealerIndexVehicle getDealerIndexVehicle() {
        return dealerIndexVehicle;
    }

    public void setDealerIndexVehicle(DealerIndexData.DealerIndexVehicle dealerIndexVehicle) {
        this.dealerIndexVehicle = dealerIndexVehicle;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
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

    public int getDealerType() {
        return dealerType;
    }

    public void setDealerType(int dealerType) {
        this.dealerType = dealerType;
    }

    public int getDeleteState() {
        return deleteState;
    }

    public void setDeleteState(int deleteState) {
        this.deleteState = deleteState;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getFirstDealer() {
        return firstDealer;
    }

    public void setFirstDealer(String firstDealer) {
        this.firstDealer = firstDealer;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getShowCertificationBtn() {
        return showCertificationBtn;
    }

    public void setShowCertificationBtn(int showCertificationBtn) {
        this.showCertificationBtn = showCertificationBtn;
    }

    public int getShowSignBtn() {
        return showSignBtn;
    }

    public void setShowSignBtn(int showSignBtn) {
        this.showSignBtn = showSignBtn;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public double getUsedQuota() {
        return usedQuota;
    }

    public void setUsedQuota(double usedQuota) {
        this.usedQuota = usedQuota;
    }

    public int getUnsettledSize() {
        return unsettledSize;
    }

    public void setUnsettledSize(int unsettledSize) {
        this.unsettledSize = unsettledSize;
    }
}
