/*
 * Holds one repayment record and makes it Parcelable so it can be passed between Android
 * components inside a Parcel. The record covers payable and repaid amounts, dates, overdue data,
 * order and vehicle identifiers, attachments, and int flags that say which action buttons apply.
 * writeToParcel writes every field in a fixed sequence, and the protected Parcel constructor reads
 * them back in exactly that sequence. CREATOR is how the framework reaches that constructor. A
 * Parcel carries no field names, so the two sequences must stay aligned field for field, and a
 * parcel can only be read by the same layout of this class that wrote it.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The class mixes three kinds of fields: boxed Float amounts that may be null, primitive int, long
 * and double fields that default to 0, and Strings and a List that default to null. The parcel
 * code uses a different write and read call for each kind, so changing a field's type also means
 * changing both of its parcel calls.
 */
public class RepaymentRecordData implements Parcelable {
    /**
     资方名称
     */
    private String capitalName;

    /**
     倒计时
     */
    private int countdown;
    /**
     经销商名称
     */
    private String dealerName;
    /**
     默认违约利率
     */
    private Float defaultInterestRate;
    /**
     解押金额
     */
    private Float dischargeAmount;
    /**
     注记号
     */
    private String guid;
    /**
     is_overdue
     */
    private int isOverdue;
    /**
     订单注记号
     */
    private String orderGuid;
    /**
     订单号
     */
    private String orderNumber;
    /**
     逾期天数
     */
    private int overdueDays;
    /**
     应还本金
     */
    private Float payableAmount;
    /**
     应还款日期
     */
    private long payableDate;
    /**
     应还违约金
     */
    private Float payableDefaultInterestAmount;
    /**
     应还利息
     */
    private Float payableInterestAmount;
    /**
     应还总额
     */
    private double payableTotalAmount;
    /**
     租期
     */
    private int period;
    /**
     备注
     */
    private String remarks;
    /**
     还款本金
     */
    private Float repaymentAmount;
    /**
     实际还款日期
     */
    private long repaymentDate;
    /**
     还款违约金
     */
    private Float repaymentDefaultInterestAmount;
    /**
     还款利息
     */
    private Float repaymentInterestAmount;
    /**
     实际还款总额
     */
    private double repaymentTotalAmount;
    /**
     是否显示投诉按钮
     */
    private int showComplainBtn;
    /**
     是否显示提前还款按钮
     */
    private int showEarlyRepaymentApplyBtn;
    /**
     是否显示修改违约利率
     */
    private int showModDefaultInterestBtn;
    /**
     是否显示收款确认按钮
     */
    private int showReceivablesBtn;
    /**
     是否显示申请解抵押按钮
     */
    private int showReleaseVehicleBtn;
    /**
     是否显示还款申请按钮
     */
    private int showRepaymentApplyBtn;
    /**
     是否显示修改还款按钮
     */
    private int showRepaymentBtn;

    /**
     * 是否显示还款查询按钮
     */
    private int showRepaymentDetailBtn;

    /**
     * 是否显示租金收讫按钮
     */
    private int showRepaymentConfirmBtn;
    /**
     还款状态
     */
    private int state;
    /**
     车辆VIN
     */
    private String vin;

    /**
     * 还款记录附件
     */
    private List<AttachmentsDetail> repaymentRecordAttachments;

    /*
        详情状态
     */
    private int detailState;

    /*
    还款详情页金融产品租期
     */
    private String productTerm;

    /**
     * Like every getter here, this one returns the stored field without defaulting or formatting.
     */
    public String getCapitalName() {
        return capitalName;
    }

    public void setCapitalName(String capitalName) {
        this.capitalName = capitalName;
    }

    /**
     * countdown is a primitive int stored as given. Its unit is not defined by this class.
     */
    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    /**
     * Returns a boxed Float that is null when unset or when the parcel carried null. Unboxing
     * without a check throws NullPointerException.
     */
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

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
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

    /**
     * overdueDays is an int here but a Float in RepaymentDetail. Converting between the two
     * classes means narrowing or widening the value.
     */
    public int getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public Float getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(Float payableAmount) {
        this.payableAmount = payableAmount;
    }

    /**
     * payableDate is a primitive long, so an unset date reads 0, not null.
     */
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

    /**
     * payableTotalAmount is a primitive double, while payableAmount, payableInterestAmount and
     * payableDefaultInterestAmount are boxed Floats. The total is stored as given, not summed from
     * those parts, and it reads 0.0 when unset.
     */
    public double getPayableTotalAmount() {
        return payableTotalAmount;
    }

    public void setPayableTotalAmount(double payableTotalAmount) {
        this.payableTotalAmount = payableTotalAmount;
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

    /**
     * repaymentAmount, repaymentInterestAmount and repaymentDefaultInterestAmount are boxed and
     * may be null, while repaymentTotalAmount is a double that defaults to 0.0. A null part and a
     * zero total can therefore appear together.
     */
    public Float getRepaymentAmount() {
        return repaymentAmount;
    }

    public void setRepaymentAmount(Float repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public long getRepaymentDate() {
        return repaymentDate;
    }

    public void setRepaymentDate(long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public Float getRepaymentDefaultInterestAmount() {
        return repaymentDefaultInterestAmount;
    }

    public void setRepaymentDefaultInterestAmount(Float repaymentDefaultInterestAmount) {
        this.repaymentDefaultInterestAmount = repaymentDefaultInterestAmount;
    }

    public Float getRepaymentInterestAmount() {
        return repaymentInterestAmount;
    }

    public void setRepaymentInterestAmount(Float repaymentInterestAmount) {
        this.repaymentInterestAmount = repaymentInterestAmount;
    }

    /**
     * Stored independently of the Float repayment parts. Nothing here keeps the total equal to
     * their sum.
     */
    public double getRepaymentTotalAmount() {
        return repaymentTotalAmount;
    }

    public void setRepaymentTotalAmount(double repaymentTotalAmount) {
        this.repaymentTotalAmount = repaymentTotalAmount;
    }

    /**
     * Each show-button getter returns an int flag exactly as stored. This class defines no mapping
     * from values to visibility, so the setter and the reader must agree on the encoding.
     */
    public int getShowComplainBtn() {
        return showComplainBtn;
    }

    public void setShowComplainBtn(int showComplainBtn) {
        this.showComplainBtn = showComplainBtn;
    }

    public int getShowEarlyRepaymentApplyBtn() {
        return showEarlyRepaymentApplyBtn;
    }

    public void setShowEarlyRepaymentApplyBtn(int showEarlyRepaymentApplyBtn) {
        this.showEarlyRepaymentApplyBtn = showEarlyRepaymentApplyBtn;
    }

    public int getShowModDefaultInterestBtn() {
        return showModDefaultInterestBtn;
    }

    public void setShowModDefaultInterestBtn(int showModDefaultInterestBtn) {
        this.showModDefaultInterestBtn = showModDefaultInterestBtn;
    }

    public int getShowReceivablesBtn() {
        return showReceivablesBtn;
    }

    public void setShowReceivablesBtn(int showReceivablesBtn) {
        this.showReceivablesBtn = showReceivablesBtn;
    }

    public int getShowReleaseVehicleBtn() {
        return showReleaseVehicleBtn;
    }

    public void setShowReleaseVehicleBtn(int showReleaseVehicleBtn) {
        this.showReleaseVehicleBtn = showReleaseVehicleBtn;
    }

    public int getShowRepaymentApplyBtn() {
        return showRepaymentApplyBtn;
    }

    public void setShowRepaymentApplyBtn(int showRepaymentApplyBtn) {
        this.showRepaymentApplyBtn = showRepaymentApplyBtn;
    }

    public int getShowRepaymentBtn() {
        return showRepaymentBtn;
    }

    public void setShowRepaymentBtn(int showRepaymentBtn) {
        this.showRepaymentBtn = showRepaymentBtn;
    }

    public int getShowRepaymentDetailBtn() {
        return showRepaymentDetailBtn;
    }

    public void setShowRepaymentDetailBtn(int showRepaymentDetailBtn) {
        this.showRepaymentDetailBtn = showRepaymentDetailBtn;
    }

    public int getShowRepaymentConfirmBtn() {
        return showRepaymentConfirmBtn;
    }

    public void setShowRepaymentConfirmBtn(int showRepaymentConfirmBtn) {
        this.showRepaymentConfirmBtn = showRepaymentConfirmBtn;
    }

    /**
     * state and detailState are separate ints with no link between them here. Setting one does not
     * change the other.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Returns the stored list reference. After a parcel round trip, it is a new list of newly
     * created elements, not the list that was written.
     */
    public List<AttachmentsDetail> getRepaymentRecordAttachments() {
        return repaymentRecordAttachments;
    }

    public void setRepaymentRecordAttachments(List<AttachmentsDetail> repaymentRecordAttachments) {
        this.repaymentRecordAttachments = repaymentRecordAttachments;
    }

    public int getDetailState() {
        return detailState;
    }

    public void setDetailState(int detailState) {
        this.detailState = detailState;
    }

    public String getProductTerm() {
        return productTerm;
    }

    public void setProductTerm(String productTerm) {
        this.productTerm = productTerm;
    }

    /**
     * Returning 0 tells the framework that the flattened object contains no special objects such
     * as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. Inserting, removing
     * or reordering a line here without the matching change in the constructor shifts every later
     * read onto the wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.capitalName);
        // Primitive ints are written with writeInt and must be read back with readInt at the same
        // position.
        dest.writeInt(this.countdown);
        dest.writeString(this.dealerName);
        // Boxed Floats go through writeValue, which records a type tag before the value, or a null
        // marker when the field is null. That lets null survive the round trip, whereas writeFloat
        // would unbox the value and throw on null.
        dest.writeValue(this.defaultInterestRate);
        dest.writeValue(this.dischargeAmount);
        dest.writeString(this.guid);
        dest.writeInt(this.isOverdue);
        dest.writeString(this.orderGuid);
        dest.writeString(this.orderNumber);
        dest.writeInt(this.overdueDays);
        dest.writeValue(this.payableAmount);
        // The dates are primitive longs written with writeLong. A date of 0 is written as an
        // ordinary 0.
        dest.writeLong(this.payableDate);
        dest.writeValue(this.payableDefaultInterestAmount);
        dest.writeValue(this.payableInterestAmount);
        // payableTotalAmount is a primitive double, so it uses writeDouble rather than writeValue.
        // Its reader must be readDouble at the same position.
        dest.writeDouble(this.payableTotalAmount);
        dest.writeInt(this.period);
        dest.writeString(this.remarks);
        dest.writeValue(this.repaymentAmount);
        dest.writeLong(this.repaymentDate);
        dest.writeValue(this.repaymentDefaultInterestAmount);
        dest.writeValue(this.repaymentInterestAmount);
        dest.writeDouble(this.repaymentTotalAmount);
        dest.writeInt(this.showComplainBtn);
        dest.writeInt(this.showEarlyRepaymentApplyBtn);
        dest.writeInt(this.showModDefaultInterestBtn);
        dest.writeInt(this.showReceivablesBtn);
        dest.writeInt(this.showReleaseVehicleBtn);
        dest.writeInt(this.showRepaymentApplyBtn);
        dest.writeInt(this.showRepaymentBtn);
        dest.writeInt(this.showRepaymentDetailBtn);
        dest.writeInt(this.showRepaymentConfirmBtn);
        dest.writeInt(this.state);
        dest.writeString(this.vin);
        // writeTypedList writes the list size followed by each AttachmentsDetail through its own
        // writeToParcel, or -1 for a null list. This requires AttachmentsDetail to be Parcelable
        // and to expose the CREATOR used on the read side.
        dest.writeTypedList(this.repaymentRecordAttachments);
        // detailState and productTerm are written after the attachment list. Their reads must
        // therefore also come after createTypedArrayList.
        dest.writeInt(this.detailState);
        dest.writeString(this.productTerm);
    }

    /**
     * The public no-argument constructor leaves Float, String and List fields null and the numeric
     * fields at 0. It serves code that fills the object through setters.
     */
    public RepaymentRecordData() {
    }

    /**
     * Rebuilds an instance by reading values in the same order writeToParcel wrote them. It is
     * protected, and the framework reaches it through CREATOR.createFromParcel.
     */
    protected RepaymentRecordData(Parcel in) {
        this.capitalName = in.readString();
        this.countdown = in.readInt();
        this.dealerName = in.readString();
        // readValue returns an Object, so the result is cast to Float. A null written by
        // writeValue comes back as null, and a written 1.5f comes back as a Float equal to 1.5f.
        this.defaultInterestRate = (Float) in.readValue(Float.class.getClassLoader());
        this.dischargeAmount = (Float) in.readValue(Float.class.getClassLoader());
        this.guid = in.readString();
        this.isOverdue = in.readInt();
        this.orderGuid = in.readString();
        this.orderNumber = in.readString();
        this.overdueDays = in.readInt();
        this.payableAmount = (Float) in.readValue(Float.class.getClassLoader());
        // payableDate must be read with readLong at this position, between payableAmount and
        // payableDefaultInterestAmount, to match the write order.
        this.payableDate = in.readLong();
        this.payableDefaultInterestAmount = (Float) in.readValue(Float.class.getClassLoader());
        this.payableInterestAmount = (Float) in.readValue(Float.class.getClassLoader());
        // readDouble matches the writeDouble used for payableTotalAmount. Reading it with
        // readValue instead would misinterpret the data.
        this.payableTotalAmount = in.readDouble();
        this.period = in.readInt();
        this.remarks = in.readString();
        this.repaymentAmount = (Float) in.readValue(Float.class.getClassLoader());
        this.repaymentDate = in.readLong();
        this.repaymentDefaultInterestAmount = (Float) in.readValue(Float.class.getClassLoader());
        this.repaymentInterestAmount = (Float) in.readValue(Float.class.getClassLoader());
        // repaymentTotalAmount is read as a double right after the two boxed repayment interest
        // fields, mirroring the write order.
        this.repaymentTotalAmount = in.readDouble();
        this.showComplainBtn = in.readInt();
        this.showEarlyRepaymentApplyBtn = in.readInt();
        this.showModDefaultInterestBtn = in.readInt();
        this.showReceivablesBtn = in.readInt();
        this.showReleaseVehicleBtn = in.readInt();
        this.showRepaymentApplyBtn = in.readInt();
        this.showRepaymentBtn = in.readInt();
        this.showRepaymentDetailBtn = in.readInt();
        this.showRepaymentConfirmBtn = in.readInt();
        this.state = in.readInt();
        this.vin = in.readString();
        // createTypedArrayList reads the size written by writeTypedList and rebuilds each element
        // with AttachmentsDetail.CREATOR. When -1 was written it returns null, so a null list
        // stays null and an empty list stays empty.
        this.repaymentRecordAttachments = in.createTypedArrayList(AttachmentsDetail.CREATOR);
        this.detailState = in.readInt();
        this.productTerm = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances, for example
     * from Intent extras or a Bundle. Renaming it or making it non-static breaks unparceling.
     */
    public static final Parcelable.Creator<RepaymentRecordData> CREATOR = new Parcelable.Creator<RepaymentRecordData>() {
        @Override
        public RepaymentRecordData createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes exactly the values
            // writeToParcel produced for one record.
            return new RepaymentRecordData(source);
        }

        @Override
        public RepaymentRecordData[] newArray(int size) {
            return new RepaymentRecordData[size];
        }
    };
}
