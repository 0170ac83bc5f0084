/*
 * Carries six text fields of a company's certification data with plain getters and setters: the
 * name, the licence number, the legal person and three bank details. None of them is validated.
 */
package com.calnobex.android.bean;

/**
 * Company details submitted for certification.
 */
public class CertificationDetailData {
    private String companyName;
    private String businessLicenseNo;
    private String legalPersonName;
    /**
     * As a String, bankAccount keeps leading zeros and digit runs longer than a long can hold.
     * Like every field here, it stays null until set.
     */
    private String bankAccount;
    private String bankName;
    private String bankBranch;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }
}
