/*
 * Models the detail of a single repayment as a mutable bean built on BaseResData. It holds amounts
 * payable and repaid, dates, overdue and early-repayment flags, dealer, capital, order and vehicle
 * identifiers, remarks, and a list of attachments. It overrides the resultCode and message
 * accessors with its own private fields. Because of dynamic dispatch, a caller holding a
 * BaseResData reference reads and writes the values stored here. Every other member is a plain
 * getter/setter pair with no computation, so totals and status flags are only as consistent as the
 * code that sets them.
 */
package com.calnobex.android.bean;

import java.util.List;

/**
 * All money amounts here are boxed Floats and may be null. RepaymentRecordData keeps its totals as
 * primitive doubles instead, so copying between the two classes needs unboxing and a null check.
 */
public class RepaymentDetail extends BaseResData {
    private Float annualInterestRate;
    private String capitalName;
    private String dealerName;
    /**
     * dischargeAmount is a boxed Float. Null means it was never set, which is different from a
     * value of zero.
     */
    private Float dischargeAmount;
    private String guid;
    /**
     * isEarlyRepayment and isOverdue are int flags, not booleans. Both read 0 when unset, and the
     * shown code attaches no meaning to particular values.
     */
    private int isEarlyRepayment;
    private int isOverdue;
    private String message;
    /**
     * period is a primitive int that defaults to 0. Nothing here limits its range.
     */
    private int period;
    private String remarks;
    /**
     * This private resultCode backs the overridden accessors below. Any same-named state in
     * BaseResData is not touched by them.
     */
    private int resultCode;
    private String repaymentAccount;
    /**
     * repaymentDate and payableDate are primitive longs, so an unset date reads 0 rather than
     * null. Their unit and epoch are whatever the code that sets them uses.
     */
    private long repaymentDate;
    private long payableDate;
    private Float repaymentTotalAmount;
    /**
     * overdueDays is a Float here, while RepaymentRecordData stores it as an int. A value copied
     * from here to there must be narrowed, for example 2.5 would become 2 under a plain cast.
     */
    private Float overdueDays;
    private Float payableAmount;
    private Float payableDefaultInterestAmount;
    /**
     * payableAmount, payableDefaultInterestAmount and payableInterestAmount are stored
     * independently of payableTotalAmount. No method here adds them together or checks that they
     * match.
     */
    private Float payableInterestAmount;
    /**
     应还总额
     */
    private Float payableTotalAmount;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 贷款日期
     */
    private long loanDate;
    /**
     *订单编号
     */
    private String orderNumber;
    /**
     *金融产品名称
     */
    private String financialProductName;

    /**
     * The list is stored by reference. The getter hands back the same list object the setter
     * received, so any later changes to that list show through this object. The field stays null
     * until set.
     */
    private List<AttachmentsDetail> repaymentRecordAttachments;
    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFinancialProductName() {
        return financialProductName;
    }

    public void setFinancialProductName(String financialProductName) {
        this.financialProductName = financialProductName;
    }

    public Float getPayableTotalAmount() {
        return payableTotalAmount;
    }

    public void setPayableTotalAmount(Float payableTotalAmount) {
        this.payableTotalAmount = payableTotalAmount;
    }

    public long getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(long loanDate) {
        this.loanDate = loanDate;
    }

    /**
     * 解抵押说明
     */
    private String suggestion;

    /**
     * vin is kept as given. No format or length is checked.
     */
    private String vin;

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

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public Float getDischargeAmount() {
        return dischargeAmount;
    }

    public void setDischargeAmount(Float dischargeAmount) {
        this.dischargeAmount = dischargeAmount;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getIsEarlyRepayment() {
        return isEarlyRepayment;
    }

    public void setIsEarlyRepayment(int isEarlyRepayment) {
        this.isEarlyRepayment = isEarlyRepayment;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    /**
     * Overrides the BaseResData accessor to return this class's own message field. Code that sees
     * this object only as a BaseResData still gets the value stored here.
     */
    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Writes only this class's private message field.
     */
    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Float getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(Float overdueDays) {
        this.overdueDays = overdueDays;
    }

    public Float getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(Float payableAmount) {
        this.payableAmount = payableAmount;
    }

    public long getPayableDate() {
        return payableDate;
    }

    public void setPayableDate(long payableDate) {
        this.payableDate = payableDate;
    }

    public Float getPayableDefaultInterestAmount() {
        return payableDefaultInterestAmount;
    }

    public void setPayableDefaultInterestAmount(Float payableDefaultInterestAmount) {
        this.payableDefaultInterestAmount = payableDefaultInterestAmount;
    }

    public Float getPayableInterestAmount() {
        return payableInterestAmount;
    }

    public void setPayableInterestAmount(Float payableInterestAmount) {
        this.payableInterestAmount = payableInterestAmount;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRepaymentAccount() {
        return repaymentAccount;
    }

    public void setRepaymentAccount(String repaymentAccount) {
        this.repaymentAccount = repaymentAccount;
    }

    public long getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public Float getRepaymentTotalAmount() {
        return repaymentTotalAmount;
    }

    public void setRepaymentTotalAmount(Float repaymentTotalAmount) {
        this.repaymentTotalAmount = repaymentTotalAmount;
    }

    /**
     * Returns this class's private resultCode, which is 0 until set. The override makes callers
     * typed as BaseResData see the same value.
     */
    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
    /**
     * state is declared among the accessors rather than with the other fields. As an int it reads
     * 0 until setState is called, and nothing here maps its values to meanings.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * suggestion is declared partway through the class. Like the other String fields, it is null
     * until set.
     */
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

    /**
     * Returns the stored list reference itself, not a copy. It may be null.
     */
    public List<AttachmentsDetail> getRepaymentRecordAttachments() {
        return repaymentRecordAttachments;
    }

    public void setRepaymentRecordAttachments(List<AttachmentsDetail> repaymentRecordAttachments) {
        this.repaymentRecordAttachments = repaymentRecordAttachments;
    }
}
