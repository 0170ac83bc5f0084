/*
 * Holds one order's detail as plain fields with getters and setters. It covers vehicle
 * identifiers, the dealer and capital side, money amounts, contract file references, several state
 * codes, and a set of integer flags that say which action buttons to show. There is no logic
 * beyond storing and returning values. It implements neither Parcelable nor Serializable, so it
 * can't be put into an Intent extra as is. Several fields match PlatformOrderData but use
 * different types, so copying between the two needs conversion.
 */
package com.calnobex.android.bean;

/**
 * Describe: 订单详情信息结果
 */
public class OrderInfoData {
    private String brandName;//车辆名称（品牌+车系+车型）
    /**
     * Boxed Float, so a missing deposit stays null; getCashDeposit then returns null, and
     * auto-unboxing that into a float throws NullPointerException.
     */
    private Float cashDeposit;//保证金
    /**
     * Primitive double, so an unset instalment reads 0.0 and can't be told apart from a real zero
     * amount.
     */
    private double dischargeAmount;//月供（分期租金）
    private String dealerName;//车商名称
    /**
     * Kept as text, while createdAt is a long; nothing in this class parses or formats it.
     */
    private String loanDate;//放款日
    /**
     * Defaults to 0 when never set; this class does not fix the unit of the number.
     */
    private long createdAt;//创建日期
    /**
     * The three main-contract strings (URL, file name, file path) are independent; nothing here
     * derives one from another or checks that they agree.
     */
    private String contractUrl;//主合同
    private String contractFileName;//主合同
    private String contractFilePath;//主合同
    /**
     * guid, orderNumber and vin are separate identifiers; nothing here ties one to another or
     * checks them against each other.
     */
    private String guid;//车辆编号
    private String orderNumber;//订单号
    private String vin;//vin码
    private String suggestion;//理由
    private String gpsNo;//GPS
    private String financialProductName;//资金方产品
    private String financialProductGuid;//资金方产品
    private String capitalName;//资金方
    /**
     * State codes are raw ints with no range check here; only the code that reads them gives them
     * meaning.
     */
    private int state;
    /**
     * The sense is the reverse of the show...Btn flags below: 0 means the edit button is offered
     * and 1 means it is not.
     */
    private int showEditBtn;//0编辑 1不编辑
    private int vehicleState;
    private int vehicleCredentialsState;//车辆证件状态
    private int vehicleKeyState;//车辆钥匙状态
    /**
     * Each show...Btn flag stores 0 for hidden and 1 for shown. Because it is an int rather than a
     * boolean, callers compare it, as in getShowSignBtn() == 1, and any other value matches
     * neither case.
     */
    private int showMatchCapitalBtn;//匹配资金方按钮(0不显示1显示)
    private int showMoveWarehouseApplyBtn;// 移库申请按钮(0不显示1显示)
    private int showSignBtn;//签约按钮(0不显示1显示)
    private int showLoanApplyBtn;//放款按钮(0不显示1显示)
    private int showLoanConfirmBtn;//确认放款按钮(0不显示1显示)
    private int showWarehousingApplyBtn;//入库申请按钮(0不显示1显示)
    private int showLendApplyBtn;//出借申请按钮(0不显示1显示)
    private int showSettleBtn;//结清按钮(0不显示1显示)
    /**
     * The accessors follow this exact spelling, getShoweValuatePriceBtn and
     * setShoweValuatePriceBtn, so callers must use it as written.
     */
    private int showeValuatePriceBtn;//评估按钮(0不显示1显示)
    private int showReleaseVehicleBtn;//放车按钮(0不显示1显示)
    private int showToRepaymentBtn;//提前还款(0不显示1显示)
    private int showReceivablesBtn;//回款(0不显示1显示)
    private int showToReturningBtn;//申请回车(0不显示1显示)

    /**
     * The accessors below store and return values exactly as given, with no validation, copying or
     * defaulting.
     */
    public int getShowMoveWarehouseApplyBtn() {
        return showMoveWarehouseApplyBtn;
    }

    public void setShowMoveWarehouseApplyBtn(int showMoveWarehouseApplyBtn) {
        this.showMoveWarehouseApplyBtn = showMoveWarehouseApplyBtn;
    }

    public String getCapitalName() {
        return capitalName;
    }

    public void setCapitalName(String capitalName) {
        this.capitalName = capitalName;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getGpsNo() {
        return gpsNo;
    }

    public void setGpsNo(String gpsNo) {
        this.gpsNo = gpsNo;
    }

    public double getDischargeAmount() {
        return dischargeAmount;
    }

    public void setDischargeAmount(double dischargeAmount) {
        this.dischargeAmount = dischargeAmount;
    }

    /**
     * May return null when no deposit was set, so check before unboxing.
     */
    public Float getCashDeposit() {
        return cashDeposit;
    }

    public void setCashDeposit(Float cashDeposit) {
        this.cashDeposit = cashDeposit;
    }

    public String getFinancialProductName() {
        return financialProductName;
    }

    public void setFinancialProductName(String financialProductName) {
        this.financialProductName = financialProductName;
    }

    public String getFinancialProductGuid() {
        return financialProductGuid;
    }

    public void setFinancialProductGuid(String financialProductGuid) {
        this.financialProductGuid = financialProductGuid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVehicleState() {
        return vehicleState;
    }

    public void setVehicleState(int vehicleState) {
        this.vehicleState = vehicleState;
    }

    public int getVehicleCredentialsState() {
        return vehicleCredentialsState;
    }

    public void setVehicleCredentialsState(int vehicleCredentialsState) {
        this.vehicleCredentialsState = vehicleCredentialsState;
    }

    public int getVehicleKeyState() {
        return vehicleKeyState;
    }

    public void setVehicleKeyState(int vehicleKeyState) {
        this.vehicleKeyState = vehicleKeyState;
    }

    public int getShowMatchCapitalBtn() {
        return showMatchCapitalBtn;
    }

    public void setShowMatchCapitalBtn(int showMatchCapitalBtn) {
        this.showMatchCapitalBtn = showMatchCapitalBtn;
    }

    public int getShowSignBtn() {
        return showSignBtn;
    }

    public void setShowSignBtn(int showSignBtn) {
        this.showSignBtn = showSignBtn;
    }

    public int getShowLoanApplyBtn() {
        return showLoanApplyBtn;
    }

    public void setShowLoanApplyBtn(int showLoanApplyBtn) {
        this.showLoanApplyBtn = showLoanApplyBtn;
    }

    public int getShowLoanConfirmBtn() {
        return showLoanConfirmBtn;
    }

    public void setShowLoanConfirmBtn(int showLoanConfirmBtn) {
        this.showLoanConfirmBtn = showLoanConfirmBtn;
    }

    public int getShowWarehousingApplyBtn() {
        return showWarehousingApplyBtn;
    }

    public void setShowWarehousingApplyBtn(int showWarehousingApplyBtn) {
        this.showWarehousingApplyBtn = showWarehousingApplyBtn;
    }

    public int getShowLendApplyBtn() {
        return showLendApplyBtn;
    }

    public void setShowLendApplyBtn(int showLendApplyBtn) {
        this.showLendApplyBtn = showLendApplyBtn;
    }

    public int getShowSettleBtn() {
        return showSettleBtn;
    }

    public void setShowSettleBtn(int showSettleBtn) {
        this.showSettleBtn = showSettleBtn;
    }

    public int getShoweValuatePriceBtn() {
        return showeValuatePriceBtn;
    }

    public void setShoweValuatePriceBtn(int showeValuatePriceBtn) {
        this.showeValuatePriceBtn = showeValuatePriceBtn;
    }

    public int getShowReleaseVehicleBtn() {
        return showReleaseVehicleBtn;
    }

    public void setShowReleaseVehicleBtn(int showReleaseVehicleBtn) {
        this.showReleaseVehicleBtn = showReleaseVehicleBtn;
    }

    public int getShowToRepaymentBtn() {
        return showToRepaymentBtn;
    }

    public void setShowToRepaymentBtn(int showToRepaymentBtn) {
        this.showToRepaymentBtn = showToRepaymentBtn;
    }

    public int getShowReceivablesBtn() {
        return showReceivablesBtn;
    }

    public void setShowReceivablesBtn(int showReceivablesBtn) {
        this.showReceivablesBtn = showReceivablesBtn;
    }

    public int getShowToReturningBtn() {
        return showToReturningBtn;
    }

    public void setShowToReturningBtn(int showToReturningBtn) {
        this.showToReturningBtn = showToReturningBtn;
    }

    /**
     * Returns 0 when editing is allowed, which is the reverse of the other button flags.
     */
    public int getShowEditBtn() {
        return showEditBtn;
    }

    public void setShowEditBtn(int showEditBtn) {
        this.showEditBtn = showEditBtn;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getContractFileName() {
        return contractFileName;
    }

    public void setContractFileName(String contractFileName) {
        this.contractFileName = contractFileName;
    }

    public String getContractFilePath() {
        return contractFilePath;
    }

    public void setContractFilePath(String contractFilePath) {
        this.contractFilePath = contractFilePath;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    /**
     * Returns the loan date string exactly as it was set, or null if it never was.
     */
    public String getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    /**
     * Returns 0 if createdAt was never set.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
