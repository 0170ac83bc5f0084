/*
 * Plain data holder for a dealer claim record: identity and name, credit and used quota, type and
 * state codes, a repayment total, a contract link, three timestamps as longs, and a list of
 * attachment details. It only stores values through getters and setters. Unlike the capital beans,
 * it does not implement Parcelable, so it cannot be put in a Bundle as a Parcelable.
 */
package com.calnobex.android.bean;

import java.util.List;

public class ClaimDealerData {

    private String guid;
    private String enterpriseName;
    /**
     * Primitive doubles and ints default to 0 when unset, so a zero credit or state cannot be told
     * apart from a missing one.
     */
    private double credit;
    private double usedQuota;
    private int dealerType;
    private String firstDealer;
    private int state;
    private double repaymentTotalAmount;
    private String contractUrl;
    /**
     * Primitive longs, so an unset time reads as 0 rather than null.
     */
    private long createdAt;
    private long claimedAt;
    private long signedAt;
    private List<AttachmentsDetail> recommendDealerAttachments;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getUsedQuota() {
        return usedQuota;
    }

    public void setUsedQuota(double usedQuota) {
        this.usedQuota = usedQuota;
    }

    public int getDealerType() {
        return dealerType;
    }

    public void setDealerType(int dealerType) {
        this.dealerType = dealerType;
    }

    public String getFirstDealer() {
        return firstDealer;
    }

    public void setFirstDealer(String firstDealer) {
        this.firstDealer = firstDealer;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getRepaymentTotalAmount() {
        return repaymentTotalAmount;
    }

    public void setRepaymentTotalAmount(double repaymentTotalAmount) {
        this.repaymentTotalAmount = repaymentTotalAmount;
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

    public long getClaimedAt() {
        return claimedAt;
    }

    public void setClaimedAt(long claimedAt) {
        this.claimedAt = claimedAt;
    }

    public long getSignedAt() {
        return signedAt;
    }

    public void setSignedAt(long signedAt) {
        this.signedAt = signedAt;
    }

    /**
     * Returns the stored list itself rather than a copy, so the caller's changes show up in this
     * object. It is null if never set.
     */
    public List<AttachmentsDetail> getRecommendDealerAttachments() {
        return recommendDealerAttachments;
    }

    public void setRecommendDealerAttachments(List<AttachmentsDetail> recommendDealerAttachments) {
        this.recommendDealerAttachments = recommendDealerAttachments;
    }
}
