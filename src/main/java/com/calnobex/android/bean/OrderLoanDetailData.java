/*
 * Carries the detail of one loan record: rates, deposit and instalment, dealer and capital side,
 * product name, dates, approval state and suggestion, and a list of attachments. Next to these
 * data fields it also keeps a resultCode and message, so one object holds both a status and the
 * payload. Every member is a plain accessor with no checks. Amounts and rates are boxed Floats
 * that may be null, while counts, the date and the state are primitives that read 0 when unset.
 */
package com.calnobex.android.bean;

import java.util.List;

/**
 * Describe: 放款详情信息结果
 */
public class OrderLoanDetailData {

    /**
     * annualInterestRate 年化利率
     */
    private Float annualInterestRate;
    /**
     * capitalName 资方
     */
    private String capitalName;
    /**
     * cashDeposit 保证金
     */
    private Float cashDeposit;
    /**
     * dealerName 车商
     */
    private String dealerName;
    /**
     * defaultInterestRate 违约利率
     */
    private Float defaultInterestRate;
    /**
     * dischargeAmount 月供
     */
    private Float dischargeAmount;
    /**
     * financialProductName 金融产品
     */
    private String financialProductName;
    /**
     * guid 详情id
     */
    private String guid;
    /**
     * loaningDate 放款日
     */
    private long loaningDate;
    /**
     * Text paired with resultCode below; this class never reads or checks either of them.
     */
    private String message;
    /**
     * minimumInterestDays 起息天数
     */
    private int minimumInterestDays;
    /**
     * orderNumber 订单号
     */
    private String orderNumber;
    /**
     * remarks 原因
     */
    private String remarks;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int resultCode;
    /**
     * state 状态 0 草稿 1 待审核  2 审核拒绝 3 审核通过 4 已放款 5 放款失败
     */
    private int state;
    /**
     * suggestion 审批建议
     */
    private String suggestion;
    /**
     * vehicleOrderNumber 车辆编码
     */
    private String vehicleOrderNumber;
    /**
     * vin Vin码
     */
    private String vin;

    /**
     * loanRecordAttachments 附件
     */
    private List<AttachmentsDetail> loanRecordAttachments;

    /**
     * Returns null when no rate was set, so unbox it only after a null check.
     */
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

    /**
     * This is a Float, while OrderInfoData keeps the instalment as a double, so moving that double
     * value in here narrows it to float precision.
     */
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

    /**
     * Primitive long, so a missing date reads 0. Unlike OrderInfoData's loanDate, this is a number
     * rather than text.
     */
    public long getLoaningDate() {
        return loaningDate;
    }

    public void setLoaningDate(long loaningDate) {
        this.loaningDate = loaningDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Primitive int; a value of 0 cannot be told apart from an unset field.
     */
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * An unset state reads 0, the same value the field note gives to the draft code.
     */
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

    public String getVehicleOrderNumber() {
        return vehicleOrderNumber;
    }

    public void setVehicleOrderNumber(String vehicleOrderNumber) {
        this.vehicleOrderNumber = vehicleOrderNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object. It
     * is null until a list is set.
     */
    public List<AttachmentsDetail> getLoanRecordAttachments() {
        return loanRecordAttachments;
    }

    /**
     * Stores the caller's list reference directly, so later edits the caller makes to that list
     * show up here.
     */
    public void setLoanRecordAttachments(List<AttachmentsDetail> loanRecordAttachments) {
        this.loanRecordAttachments = loanRecordAttachments;
    }
}
