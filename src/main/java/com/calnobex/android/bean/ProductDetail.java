/*
 * Carries the full detail of one financial product. Beyond the term fields that ProductData also
 * holds, it adds a capital GUID, a product type, a template GUID and name, and a resultCode and
 * message pair. Like ProductData, it only stores values through getter and setter pairs, with no
 * checks or derived fields. Callers can rely on nothing beyond what was last set.
 */
package com.calnobex.android.bean;

/**
 * This class does not extend BaseResData, unlike RepaymentDetail. Its resultCode and message are
 * therefore ordinary fields that BaseResData-typed code can't reach.
 */
public class ProductDetail {
    /**
     * annualInterestRate is boxed, so it stays null when no value has been assigned.
     */
    private Float annualInterestRate;
    private String capitalGuid;
    private String capitalName;
    /**
     * defaultInterestRate and loanRatio are Floats here, whereas ProductData holds them as ints.
     * Code that moves values between the two classes has to convert them and choose how to round.
     */
    private Float defaultInterestRate;
    private String guid;
    private Float loanRatio;
    /**
     * marginRatio is a boxed Float in both product classes, so it can be copied across directly,
     * null included.
     */
    private Float marginRatio;
    private String message;
    /**
     * minimumInterestDays is a primitive int, so an absent value reads as 0, just like an explicit
     * 0.
     */
    private int minimumInterestDays;
    private String paymentMethod;
    private String productName;
    private String productTerm;
    /**
     * productType is a primitive int that reads 0 when unset. No value mapping for it is defined
     * in the shown code.
     */
    private int productType;

    /**
     *产品公式GUID
     */
    private String templateGuid;
    /**
     * 产品公式名称
     */
    private String templateName;

    /**
     * resultCode defaults to 0 when never set. Nothing in this class interprets its value.
     */
    private int resultCode;
    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    /**
     * May return null, because the field is a boxed Float with no default.
     */
    public Float getAnnualInterestRate() {
        return annualInterestRate;
    }

    public void setAnnualInterestRate(Float annualInterestRate) {
        this.annualInterestRate = annualInterestRate;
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

    /**
     * Returns a boxed Float that can be null. ProductData's same-named getter returns an int
     * instead.
     */
    public Float getDefaultInterestRate() {
        return defaultInterestRate;
    }

    public void setDefaultInterestRate(Float defaultInterestRate) {
        this.defaultInterestRate = defaultInterestRate;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Float, possibly null. ProductData exposes the same name as an int that defaults to 0.
     */
    public Float getLoanRatio() {
        return loanRatio;
    }

    public void setLoanRatio(Float loanRatio) {
        this.loanRatio = loanRatio;
    }

    public Float getMarginRatio() {
        return marginRatio;
    }

    public void setMarginRatio(Float marginRatio) {
        this.marginRatio = marginRatio;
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

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductTerm() {
        return productTerm;
    }

    public void setProductTerm(String productTerm) {
        this.productTerm = productTerm;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getTemplateGuid() {
        return templateGuid;
    }

    public void setTemplateGuid(String templateGuid) {
        this.templateGuid = templateGuid;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
