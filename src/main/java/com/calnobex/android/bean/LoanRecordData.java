/*
 * Holds twenty-one values for one loan record as private fields, each with a getter and setter,
 * and no method touches more than one field. Several entities appear as a pair, such as
 * capitalGuid with capitalName, dealerGuid with dealerName, financialProductGuid with
 * financialProductName, and orderGuid with orderNumber. Nothing here keeps any pair consistent. An
 * instance starts from the implicit no-argument constructor and is filled through the setters.
 */
package com.calnobex.android.bean;

public class LoanRecordData {
    /**
     * Unlike the Float amounts in LoanApplyDetail, the four amount and rate fields here are
     * primitive doubles: annualInterestRate, balance, cashDeposit and dischargeAmount. They can
     * never be null and read 0.0 until set, so an unset value cannot be told apart from a real
     * zero.
     */
    private double annualInterestRate;
    private double balance;
    private String capitalGuid;
    private String capitalName;
    private double cashDeposit;
    /**
     * createdAt and loanDate are plain longs that are stored and returned unchanged; this class
     * applies no unit or time zone conversion to them.
     */
    private long createdAt;
    private String dealerGuid;
    private String dealerName;
    private double dischargeAmount;
    private String financialProductGuid;
    private String financialProductName;
    private String guid;
    private long loanDate;
    /**
     * This field has the same name and int type as the one in LoanApplyDetail, but no code here
     * copies values between the two classes.
     */
    private int minimumInterestDays;
    private String orderGuid;
    private String orderNumber;
    /**
     * Both button fields are ints, not booleans; the getters return the stored number as is, and
     * an unset one reads 0.
     */
    private int showComplainBtn;
    private int showReceivablesBtn;
    /**
     * state is a bare int with no range enforced; the setter stores any value, including a
     * negative one.
     */
    private int state;
    private String suggestion;
    private String vin;

    public double getAnnualInterestRate() {
        return annualInterestRate;
    }

    public void setAnnualInterestRate(double annualInterestRate) {
        this.annualInterestRate = annualInterestRate;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCapitalGuid() {
        return capitalGuid;
    }

    public void setCapitalGuid(String capitalGuid) {
        this.capitalGuid = capitalGuid;
    }

    public String getCapitalName() {
        return capitalName;
    }

    public void setCapitalName(String capitalName) {
        this.capitalName = capitalName;
    }

    public double getCashDeposit() {
        return cashDeposit;
    }

    public void setCashDeposit(double cashDeposit) {
        this.cashDeposit = cashDeposit;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getDealerGuid() {
        return dealerGuid;
    }

    public void setDealerGuid(String dealerGuid) {
        this.dealerGuid = dealerGuid;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public double getDischargeAmount() {
        return dischargeAmount;
    }

    public void setDischargeAmount(double dischargeAmount) {
        this.dischargeAmount = dischargeAmount;
    }

    public String getFinancialProductGuid() {
        return financialProductGuid;
    }

    public void setFinancialProductGuid(String financialProductGuid) {
        this.financialProductGuid = financialProductGuid;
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

    public long getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(long loanDate) {
        this.loanDate = loanDate;
    }

    public int getMinimumInterestDays() {
        return minimumInterestDays;
    }

    public void setMinimumInterestDays(int minimumInterestDays) {
        this.minimumInterestDays = minimumInterestDays;
    }

    public String getOrderGuid() {
        return orderGuid;
    }

    public void setOrderGuid(String orderGuid) {
        this.orderGuid = orderGuid;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getShowComplainBtn() {
        return showComplainBtn;
    }

    public void setShowComplainBtn(int showComplainBtn) {
        this.showComplainBtn = showComplainBtn;
    }

    public int getShowReceivablesBtn() {
        return showReceivablesBtn;
    }

    public void setShowReceivablesBtn(int showReceivablesBtn) {
        this.showReceivablesBtn = showReceivablesBtn;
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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
