/*
 * Holds the login result as plain fields with getters and setters. These are the display name,
 * username, company, session token, two URLs for company verification and the contract, and six
 * int codes and flags. Nothing is checked or derived here, and each value stays as last set.
 */
package com.calnobex.android.bean;

/**
 * Login result: who the user is, the session token and the account flags.
 */
public class UserInfo {
    private String name;
    /**
     * Null until set, so a null check tells whether a login result has filled it.
     */
    private String token;
    private String username;
    private String companyName;
    /**
     * The same name appears in ReCertificationDetailData, but the two objects are filled
     * separately and nothing here copies one into the other.
     */
    private String fadadaCompanyVerifyUrl;
    private String contractUrl;
    /**
     * userType and accountType are raw int codes with no meaning fixed here. An unset value reads
     * 0.
     */
    private int userType;
    private int accountType;
    /**
     * These flags are ints, not booleans, so each must be compared with a number rather than used
     * directly as a condition. An unset one reads 0 and cannot be told from a stored 0.
     */
    private int isCertified;
    private int isFirstLogin;
    private int isSigned;
    private int isAppShowReportBtn;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFadadaCompanyVerifyUrl() {
        return fadadaCompanyVerifyUrl;
    }

    public void setFadadaCompanyVerifyUrl(String fadadaCompanyVerifyUrl) {
        this.fadadaCompanyVerifyUrl = fadadaCompanyVerifyUrl;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }

    public int getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public int getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    public int getIsAppShowReportBtn() {
        return isAppShowReportBtn;
    }

    public void setIsAppShowReportBtn(int isAppShowReportBtn) {
        this.isAppShowReportBtn = isAppShowReportBtn;
    }
}
