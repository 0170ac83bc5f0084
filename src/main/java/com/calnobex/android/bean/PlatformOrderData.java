/*
 * Carries one platform order: vehicle and order identifiers, dealer and capital side, deposit and
 * instalment, contract file references, dates, an order state code, the approval suggestion and
 * three vehicle status codes. It implements Parcelable. writeToParcel writes all 21 fields in
 * their declaration order, the Parcel constructor reads them back in that same order, and CREATOR
 * rebuilds instances. Many fields repeat OrderInfoData, but here cashDeposit is a primitive double
 * and loanDate a long, where OrderInfoData uses a nullable Float and a String.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe: 平台订单数据内容
 */
public class PlatformOrderData implements Parcelable {

    private String brandName;//车辆名称（品牌+车系+车型）
    private String capitalName;//资方名称
    /**
     * Primitive double, so a missing deposit reads 0.0 rather than null.
     */
    private double cashDeposit;//保证金
    private String contractFileName;//主合同
    private String contractFilePath;//主合同
    private String contractUrl;//主合同
    private long createdAt;//添加时间
    private String dealerName;//车商
    private double dischargeAmount;//月供（分期租金）
    private String financialProductGuid;//金融产品id
    private String financialProductName;//金融产品名称
    private String gpsNo;//GPS编号
    private String guid;//车辆编号
    /**
     * A long, so copying OrderInfoData's String loanDate into it needs parsing.
     */
    private long loanDate;//放款日
    private String orderNumber;//订单号
    /**
     * The codes are not contiguous, since 99 follows 14, so a range check such as state <= 14
     * would leave out the settled code.
     */
    private int state;//状态 0待录入 1待签约 2待放款(审批通过) 3待放款(生效待确认) 4待匹配资金(匹配资金方) 5待入库 6待评估 7待放车 8持有中 9待回款 10审批中 11待回车 12待回车-拖车中 13待回车-拖车完成 14待回车(审批失败)99 已结清
    private String suggestion;//审批建议
    private int vehicleCredentialsState;//车辆证件状态
    private int vehicleKeyState;//车辆钥匙
    private int vehicleState;//车辆状态
    private String vin;//vin码
    /**
     * The accessors store and return values unchanged, with no checks.
     */
    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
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

    public String getGpsNo() {
        return gpsNo;
    }

    public void setGpsNo(String gpsNo) {
        this.gpsNo = gpsNo;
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

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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

    public int getVehicleState() {
        return vehicleState;
    }

    public void setVehicleState(int vehicleState) {
        this.vehicleState = vehicleState;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
      /**
       * Returns 0 because the parcel carries no file descriptors.
       */
      @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brandName);
        dest.writeString(this.capitalName);
        dest.writeDouble(this.cashDeposit);
        dest.writeString(this.contractFileName);
        dest.writeString(this.contractFilePath);
        dest.writeString(this.contractUrl);
        dest.writeLong(this.createdAt);
        dest.writeString(this.dealerName);
        dest.writeDouble(this.dischargeAmount);
        dest.writeString(this.financialProductGuid);
        dest.writeString(this.financialProductName);
        dest.writeString(this.gpsNo);
        dest.writeString(this.guid);
        dest.writeLong(this.loanDate);
        dest.writeString(this.orderNumber);
        // state is the only int between the strings orderNumber and suggestion. Reading it with
        // readString, or at another position, would shift suggestion and the three vehicle codes
        // onto the wrong bytes.
        dest.writeInt(this.state);
        dest.writeString(this.suggestion);
        dest.writeInt(this.vehicleCredentialsState);
        dest.writeInt(this.vehicleKeyState);
        dest.writeInt(this.vehicleState);
        dest.writeString(this.vin);
    }

    /**
     * Empty constructor for building an instance through setters; numbers start at 0 and strings
     * at null.
     */
    public PlatformOrderData() {
    }

    /**
     * Reads each value with the reader that matches its writer, exactly mirroring writeToParcel.
     * For example, cashDeposit is read third with readDouble and createdAt seventh with readLong.
     */
    protected PlatformOrderData(Parcel in) {
        this.brandName = in.readString();
        this.capitalName = in.readString();
        this.cashDeposit = in.readDouble();
        this.contractFileName = in.readString();
        this.contractFilePath = in.readString();
        this.contractUrl = in.readString();
        this.createdAt = in.readLong();
        this.dealerName = in.readString();
        this.dischargeAmount = in.readDouble();
        this.financialProductGuid = in.readString();
        this.financialProductName = in.readString();
        this.gpsNo = in.readString();
        this.guid = in.readString();
        this.loanDate = in.readLong();
        this.orderNumber = in.readString();
        this.state = in.readInt();
        this.suggestion = in.readString();
        this.vehicleCredentialsState = in.readInt();
        this.vehicleKeyState = in.readInt();
        this.vehicleState = in.readInt();
        this.vin = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild PlatformOrderData from a
     * Parcel and to allocate arrays of it.
     */
    public static final Creator<PlatformOrderData> CREATOR = new Creator<PlatformOrderData>() {
        @Override
        public PlatformOrderData createFromParcel(Parcel source) {
            return new PlatformOrderData(source);
        }

        @Override
        public PlatformOrderData[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PlatformOrderData[size];
        }
    };
}
