/*
 * Wraps one string, the verification URL, with a plain getter and setter. The URL is null until
 * set.
 */
package com.calnobex.android.bean;

/**
 * Where the company can certify again.
 */
public class ReCertificationDetailData {
    private String fadadaCompanyVerifyUrl;

    public String getFadadaCompanyVerifyUrl() {
        return fadadaCompanyVerifyUrl;
    }

    public void setFadadaCompanyVerifyUrl(String fadadaCompanyVerifyUrl) {
        this.fadadaCompanyVerifyUrl = fadadaCompanyVerifyUrl;
    }
}
