/*
 * Carries thirteen values for one loan application detail in private fields, each reached only
 * through its own getter and setter, with no logic joining them. The implicit no-argument
 * constructor leaves every String and Float field null and both int fields at 0 until they are
 * set.
 */
package com.calnobex.android.bean;

public class LoanApplyDetail {

    /**
     * resultCode and message sit side by side, but nothing here ties them together or checks
     * either one.
     */
    private int resultCode;
    private String orderNumber;
    private int minimumInterestDays;
    private String dealerName;
    private String vin;
    /**
     * The four amounts use the boxed Float type, so each can be null. Assigning a null one to a
     * float, or doing arithmetic on it, unboxes it and throws NullPointerException; for example,
     * float r = getAnnualInterestRate(); fails on a fresh instance. A Float also keeps only about
     * seven significant decimal digits.
     */
    private Float annualInterestRate;
    private Float cashDeposit;
    private String capitalName;
    private Float defaultInterestRate;
    private Float dischargeAmount;
    private String financialProductName;
    private String guid;
    private String message;

    public Float getAnnualInterestRate() {
        return annualInterestRate;
    }

    public void setAnnualInterestRate(Float annualInterestRate) {
        this.annualInterestRate = annualInterestRate;
    }

    public String getCapitalName() {
        return capitalName;
    }

    public void setCapitalName(String capitalName) {
        this.capitalName = capitalName;
    }

    public Float getCashDeposit() {
        return cashDeposit;
    }

    public void setCashDeposit(Float cashDeposit) {
        this.cashDeposit = cashDeposit;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public Float getDefaultInterestRate() {
        return defaultInterestRate;
    }

    public void setDefaultInterestRate(Float defaultInterestRate) {
        this.defaultInterestRate = defaultInterestRate;
    }

    public Float getDischargeAmount() {
        return dischargeAmount;
    }

    public void setDischargeAmount(Float dischargeAmount) {
        this.dischargeAmount = dischargeAmount;
    }

    public String getFinancialProductName() {
        return financialProductName;
    }

    public void setFinancialProductName(String financialProductName) {
        this.financialProductName = financialProductName;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMinimumInterestDays() {
        return minimumInterestDays;
    }

    public void setMinimumInterestDays(int minimumInterestDays) {
        this.minimumInterestDays = minimumInterestDays;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
