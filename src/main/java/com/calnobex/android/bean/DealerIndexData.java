/*
 * Carries the counts, money totals, result code and message for the dealer home screen, and lets
 * that bundle travel through Android Parcels. The outer class owns two nested Parcelable parts,
 * one of double totals and one of vehicle counts, and writes them inside its own Parcel stream.
 * Each of the three classes keeps a strict pairing: writeToParcel writes fields in one order, the
 * protected Parcel constructor reads them back in exactly that order, and the static CREATOR hands
 * the Parcel to that constructor. Adding, removing or reordering a field on one side of a pair
 * without the other shifts every later read.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 经销商首页数据
 */
public class DealerIndexData implements Parcelable {

    /**
     * auditingSize : 22
     * dealerIndexFund : {"totalAmount":33331,"totalDefaultInterestAmount":0,"totalOverduePayableAmount":0,"totalPayableAmount":15.07,"totalRepaymentAmount":0}
     * dealerIndexVehicle : {"settledSize":0,"unsettledSize":5}
     * message : 操作成功
     * receiptconfirmingSize : 0
     * resultCode : 0
     * signingSize : 0
     * totalAmount : 33347.07
     * unsettledSize : 26
     */

    private int auditingSize;
    /**
     * May be null when never set; writeParcelable records a null marker, so the reading side gets
     * null back rather than an empty object.
     */
    private DealerIndexFund dealerIndexFund;
    private DealerIndexVehicle dealerIndexVehicle;
    private String message;
    private int receiptconfirmingSize;
    private int resultCode;
    private int signingSize;
    /**
     * Boxed so a missing value stays null instead of 0.0, which is why it is parceled with
     * writeValue rather than writeFloat. It is separate from the double totalAmount inside
     * DealerIndexFund.
     */
    private Float totalAmount;
    private int unsettledSize;
    /**
     * The two tip flags are declared notice-then-approval but parceled approval-then-notice; only
     * the write and read order below need to agree, not the declaration order.
     */
    private int showNoticeTips;
    private int showApprovalTips;

    public int getShowNoticeTips() {
        return showNoticeTips;
    }

    public void setShowNoticeTips(int showNoticeTips) {
        this.showNoticeTips = showNoticeTips;
    }

    public int getShowApprovalTips() {
        return showApprovalTips;
    }

    public void setShowApprovalTips(int showApprovalTips) {
        this.showApprovalTips = showApprovalTips;
    }

    /**
     * Two vehicle counts parceled as plain ints; DealerInfoData also holds an instance of this
     * nested type.
     */
    public static class DealerIndexVehicle implements Parcelable {
        /**
         * settledSize : 0
         * unsettledSize : 5
         */

        private int settledSize;
        private int unsettledSize;

        public int getSettledSize() {
            return settledSize;
        }

        public void setSettledSize(int settledSize) {
            this.settledSize = settledSize;
        }

        public int getUnsettledSize() {
            return unsettledSize;
        }

        public void setUnsettledSize(int unsettledSize) {
            this.unsettledSize = unsettledSize;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.settledSize);
            dest.writeInt(this.unsettledSize);
        }

        public DealerIndexVehicle() {
        }

        /**
         * Reads settledSize then unsettledSize, the same order writeToParcel uses; swapping either
         * side would silently exchange the two counts, since both are ints.
         */
        protected DealerIndexVehicle(Parcel in) {
            this.settledSize = in.readInt();
            this.unsettledSize = in.readInt();
        }

        /**
         * Parcel.readParcelable looks up this public static field named CREATOR to rebuild the
         * object, so its name and static final form are required by the Parcelable contract.
         */
        public static final Creator<DealerIndexVehicle> CREATOR = new Creator<DealerIndexVehicle>() {
            @Override
            public DealerIndexVehicle createFromParcel(Parcel source) {
                return new DealerIndexVehicle(source);
            }

            @Override
            public DealerIndexVehicle[] newArray(int size) {
                return new DealerIndexVehicle[size];
            }
        };
    }

    /**
     * Five money totals held as primitive doubles, so an absent value reads as 0.0 rather than
     * null.
     */
    public static class DealerIndexFund implements Parcelable {
        /**
         * totalAmount : 33331.0
         * totalDefaultInterestAmount : 0.0
         * totalOverduePayableAmount : 0.0
         * totalPayableAmount : 15.07
         * totalRepaymentAmount : 0.0
         */

        private double totalAmount;
        private double totalDefaultInterestAmount;
        private double totalOverduePayableAmount;
        private double totalPayableAmount;
        private double totalRepaymentAmount;

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getTotalDefaultInterestAmount() {
            return totalDefaultInterestAmount;
        }

        public void setTotalDefaultInterestAmount(double totalDefaultInterestAmount) {
            this.totalDefaultInterestAmount = totalDefaultInterestAmount;
        }

        public double getTotalOverduePayableAmount() {
            return totalOverduePayableAmount;
        }

        public void setTotalOverduePayableAmount(double totalOverduePayableAmount) {
            this.totalOverduePayableAmount = totalOverduePayableAmount;
        }

        public double getTotalPayableAmount() {
            return totalPayableAmount;
        }

        public void setTotalPayableAmount(double totalPayableAmount) {
            this.totalPayableAmount = totalPayableAmount;
        }

        public double getTotalRepaymentAmount() {
            return totalRepaymentAmount;
        }

        public void setTotalRepaymentAmount(double totalRepaymentAmount) {
            this.totalRepaymentAmount = totalRepaymentAmount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.totalAmount);
            dest.writeDouble(this.totalDefaultInterestAmount);
            dest.writeDouble(this.totalOverduePayableAmount);
            dest.writeDouble(this.totalPayableAmount);
            dest.writeDouble(this.totalRepaymentAmount);
        }

        public DealerIndexFund() {
        }

        /**
         * Reads the five doubles in the order writeToParcel writes them; because all are doubles,
         * a mismatch would not fail but would put amounts in the wrong fields.
         */
        protected DealerIndexFund(Parcel in) {
            this.totalAmount = in.readDouble();
            this.totalDefaultInterestAmount = in.readDouble();
            this.totalOverduePayableAmount = in.readDouble();
            this.totalPayableAmount = in.readDouble();
            this.totalRepaymentAmount = in.readDouble();
        }

        public static final Creator<DealerIndexFund> CREATOR = new Creator<DealerIndexFund>() {
            @Override
            public DealerIndexFund createFromParcel(Parcel source) {
                return new DealerIndexFund(source);
            }

            @Override
            public DealerIndexFund[] newArray(int size) {
                return new DealerIndexFund[size];
            }
        };
    }

    public int getAuditingSize() {
        return auditingSize;
    }

    public void setAuditingSize(int auditingSize) {
        this.auditingSize = auditingSize;
    }

    public DealerIndexFund getDealerIndexFund() {
        return dealerIndexFund;
    }

    public void setDealerIndexFund(DealerIndexFund dealerIndexFund) {
        this.dealerIndexFund = dealerIndexFund;
    }

    public DealerIndexVehicle getDealerIndexVehicle() {
        return dealerIndexVehicle;
    }

    public void setDealerIndexVehicle(DealerIndexVehicle dealerIndexVehicle) {
        this.dealerIndexVehicle = dealerIndexVehicle;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getReceiptconfirmingSize() {
        return receiptconfirmingSize;
    }

    public void setReceiptconfirmingSize(int receiptconfirmingSize) {
        this.receiptconfirmingSize = receiptconfirmingSize;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getSigningSize() {
        return signingSize;
    }

    public void setSigningSize(int signingSize) {
        this.signingSize = signingSize;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getUnsettledSize() {
        return unsettledSize;
    }

    public void setUnsettledSize(int unsettledSize) {
        this.unsettledSize = unsettledSize;
    }

    /**
     * Returns 0 because no field holds a file descriptor; the nested classes do the same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven entries in sequence: an int, two nested parcelables, a string, three ints, the
     * boxed float, then three more ints; the Parcel constructor must consume them in this same
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.auditingSize);
        // The caller's flags are passed on to the nested writes unchanged.
        dest.writeParcelable(this.dealerIndexFund, flags);
        dest.writeParcelable(this.dealerIndexVehicle, flags);
        dest.writeString(this.message);
        dest.writeInt(this.receiptconfirmingSize);
        dest.writeInt(this.resultCode);
        dest.writeInt(this.signingSize);
        // writeValue prefixes a type tag, so a null total is stored as a null tag and a non-null
        // one as a tagged float.
        dest.writeValue(this.totalAmount);
        dest.writeInt(this.unsettledSize);
        dest.writeInt(this.showApprovalTips);
        dest.writeInt(this.showNoticeTips);
    }

    public DealerIndexData() {
    }

    protected DealerIndexData(Parcel in) {
        this.auditingSize = in.readInt();
        // The nested class's loader is given so the Parcel can resolve that class by name when it
        // reads the nested object.
        this.dealerIndexFund = in.readParcelable(DealerIndexFund.class.getClassLoader());
        this.dealerIndexVehicle = in.readParcelable(DealerIndexVehicle.class.getClassLoader());
        this.message = in.readString();
        this.receiptconfirmingSize = in.readInt();
        this.resultCode = in.readInt();
        this.signingSize = in.readInt();
        // readValue returns Object; the cast yields null when a null was written, so totalAmount
        // keeps its nullability through the round trip.
        this.totalAmount = (Float) in.readValue(Float.class.getClassLoader());
        this.unsettledSize = in.readInt();
        this.showApprovalTips = in.readInt();
        this.showNoticeTips = in.readInt();
    }

    public static final Creator<DealerIndexData> CREATOR = new Creator<DealerIndexData>() {
        @Override
        public DealerIndexData createFromParcel(Parcel source) {
            return new DealerIndexData(source);
        }

        @Override
        public DealerIndexData[] newArray(int size) {
            return new DealerIndexData[size];
        }
    };
}
