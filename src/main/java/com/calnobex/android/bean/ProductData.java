/*
 * Holds the terms of one financial product as a plain mutable bean: rates, ratios, minimum
 * interest days, payment method, term and status. Each field is private and has one getter and one
 * setter. No method computes, validates or converts anything. Every getter returns the stored
 * field unchanged, and every setter overwrites it. Any rule about ranges or about how fields
 * relate to each other must therefore be enforced by the code that fills the object.
 */
package com.calnobex.android.bean;

/**
 * Numeric fields come in two kinds. Boxed Floats start as null, and primitive ints start as 0. An
 * int field can't tell "never set" apart from an explicit 0, but a Float field can.
 */
public class ProductData {

    /**
     年利率
     */
    private Float annualInterestRate;
    /**
     资方名称
     */
    private String capitalName;
    /**
     创建时间
     */
    private String createdAt;
    /**
     * 默认违约利率
     */
    private int defaultInterestRate;
    /**
     注记号
     */
    private String guid;
    /**
     放款比例
     */
    private int loanRatio;
    /**
     保证金比例
     */
    private Float marginRatio;
    /**
     最少计息天数
     */
    private int minimumInterestDays;
    /**
     还款方式
     */
    private String paymentMethod;
    /**
     产品名称
     */
    private String productName;
    /**
     金融产品期限
     */
    private String productTerm;
    /**
     状态
     */
    private int state;

    /**
     * Returns the boxed Float as stored, which is null until a value is set. Unboxing it into a
     * float for arithmetic without a null check throws NullPointerException.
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

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * defaultInterestRate is a primitive int here, so it reads 0 when unset and can't hold a
     * fractional rate. ProductDetail and RepaymentRecordData keep a field of the same name as a
     * Float, so copying a value from them into this one needs a narrowing conversion.
     */
    public int getDefaultInterestRate() {
        return defaultInterestRate;
    }

    public void setDefaultInterestRate(int defaultInterestRate) {
        this.defaultInterestRate = defaultInterestRate;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * loanRatio is an int here but a Float in ProductDetail. A ratio such as 0.7 passed between
     * the two would have to be rounded or scaled by the caller.
     */
    public int getLoanRatio() {
        return loanRatio;
    }

    public void setLoanRatio(int loanRatio) {
        this.loanRatio = loanRatio;
    }

    /**
     * marginRatio is boxed, so this getter can return null. Check before unboxing.
     */
    public Float getMarginRatio() {
        return marginRatio;
    }

    public void setMarginRatio(Float marginRatio) {
        this.marginRatio = marginRatio;
    }

    /**
     * minimumInterestDays is a primitive int that reads 0 until setMinimumInterestDays is called.
     * Nothing here rejects negative values.
     */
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

    /**
     * state is stored as a bare int. The shown code gives no meaning to any particular value, and
     * an unset state reads 0.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
