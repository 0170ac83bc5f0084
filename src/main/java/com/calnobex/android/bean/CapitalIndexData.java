/*
 * Parcelable summary payload that bundles counts, a result code and message, an optional total
 * amount, and two nested Parcelable groups holding vehicle settlement counts and fund totals. Each
 * class pairs writeToParcel with a Parcel constructor that reads the same fields in the same
 * order, plus a static CREATOR that Parcel uses to rebuild instances, so objects can travel in
 * Intents and Bundles. Nested objects are written with writeParcelable, which records their class
 * so readParcelable can find their CREATOR through the class loader it is given.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CapitalIndexData implements Parcelable {
    private int unsettledSize;
    /**
     * Nested vehicle counts; its own unsettledSize is separate from the top-level unsettledSize
     * field.
     */
    private CapitalIndexVehicle capitalIndexVehicle;
    /* 回执待确认运单数 */
    private int receiptconfirmingSize;
    /* 待签收运单数 */
    private int signingSize;
    private int claimingSize;
    private int loaningSize;
    private int showApprovalTips;
    private int showNoticeTips;
    private int resultCode;
    private String message;
    private CapitalIndexFund capitalIndexFund;
    /**
     * Boxed so an absent amount can stay null; it is written with writeValue rather than
     * writeFloat.
     */
    private Float totalAmount;

    public int getShowApprovalTips() {
        return showApprovalTips;
    }

    public int getShowNoticeTips() {
        return showNoticeTips;
    }

    public void setShowNoticeTips(int showNoticeTips) {
        this.showNoticeTips = showNoticeTips;
    }

    public void setShowApprovalTips(int showApprovalTips) {
        this.showApprovalTips = showApprovalTips;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getClaimingSize() {
        return claimingSize;
    }

    public void setClaimingSize(int claimingSize) {
        this.claimingSize = claimingSize;
    }

    public int getLoaningSize() {
        return loaningSize;
    }

    public void setLoaningSize(int loaningSize) {
        this.loaningSize = loaningSize;
    }

    public int getSigningSize() {
        return signingSize;
    }

    public void setSigningSize(int signingSize) {
        this.signingSize = signingSize;
    }

    public int getReceiptconfirmingSize() {
        return receiptconfirmingSize;
    }

    public void setReceiptconfirmingSize(int receiptconfirmingSize) {
        this.receiptconfirmingSize = receiptconfirmingSize;
    }

    public int getUnsettledSize() {
        return unsettledSize;
    }

    public void setUnsettledSize(int unsettledSize) {
        this.unsettledSize = unsettledSize;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public CapitalIndexVehicle getCapitalIndexVehicle() {
        return capitalIndexVehicle;
    }

    public void setCapitalIndexVehicle(CapitalIndexVehicle capitalIndexVehicle) {
        this.capitalIndexVehicle = capitalIndexVehicle;
    }

    public CapitalIndexFund getCapitalIndexFund() {
        return capitalIndexFund;
    }

    public void setCapitalIndexFund(CapitalIndexFund capitalIndexFund) {
        this.capitalIndexFund = capitalIndexFund;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is claimingSize, loaningSize, message, receiptconfirmingSize, resultCode,
        // signingSize, totalAmount, unsettledSize, showApprovalTips, showNoticeTips, vehicle, fund. A field added
        // here must go at the same position in the constructor, or every later field is read from
        // the wrong place.
        dest.writeInt(this.claimingSize);
        dest.writeInt(this.loaningSize);
        dest.writeString(this.message);
        dest.writeInt(this.receiptconfirmingSize);
        dest.writeInt(this.resultCode);
        dest.writeInt(this.signingSize);
        // writeValue writes a type tag ahead of the float, so a null totalAmount is written as a
        // null tag and comes back as null from readValue.
        dest.writeValue(this.totalAmount);
        dest.writeInt(this.unsettledSize);
        dest.writeInt(this.showApprovalTips);
        dest.writeInt(this.showNoticeTips);
        // A null vehicle or fund is written as a null marker and read back as null.
        dest.writeParcelable(this.capitalIndexVehicle, flags);
        dest.writeParcelable(this.capitalIndexFund, flags);
    }

    /**
     * Leaves every int at 0 and every object field null.
     */
    public CapitalIndexData() {
    }

    protected CapitalIndexData(Parcel in) {
        this.claimingSize = in.readInt();
        this.loaningSize = in.readInt();
        this.message = in.readString();
        this.receiptconfirmingSize = in.readInt();
        this.resultCode = in.readInt();
        this.signingSize = in.readInt();
        // readValue returns either null or a Float, so the cast passes null through and never
        // unboxes.
        this.totalAmount = (Float) in.readValue(Float.class.getClassLoader());
        this.unsettledSize = in.readInt();
        this.showApprovalTips = in.readInt();
        this.showNoticeTips = in.readInt();
        // Passing the nested type's class loader lets Parcel resolve that type's CREATOR.
        this.capitalIndexVehicle = in.readParcelable(CapitalIndexVehicle.class.getClassLoader());
        this.capitalIndexFund = in.readParcelable(CapitalIndexFund.class.getClassLoader());
    }

    /**
     * Parcel looks up this public static final field by the name CREATOR, so renaming or removing
     * it makes unparceling fail.
     */
    public static final Creator<CapitalIndexData> CREATOR = new Creator<CapitalIndexData>() {
        @Override
        public CapitalIndexData createFromParcel(Parcel source) {
            return new CapitalIndexData(source);
        }

        @Override
        public CapitalIndexData[] newArray(int size) {
            // Only allocates the array; every entry starts null.
            return new CapitalIndexData[size];
        }
    };


    /**
     * Fund totals held as doubles, written and read in declaration order. CapitalInfo reuses this
     * type.
     */
    public static class CapitalIndexFund implements Parcelable {
        /*累计垫款总额 */
        private double totalLoanAmount;
        /* 累计还款总额 */
        private double totalRepaymentAmount;
        /* 垫款余额 */
        private double loanBalance;
        /*累计收益总额*/
        private double totalIncomeAmount;
        /*累计预期收益总额*/
        private double totalExpectIncomeAmount;

        public double getTotalLoanAmount() {
            return totalLoanAmount;
        }

        public void setTotalLoanAmount(double totalLoanAmount) {
            this.totalLoanAmount = totalLoanAmount;
        }

        public double getTotalRepaymentAmount() {
            return totalRepaymentAmount;
        }

        public void setTotalRepaymentAmount(double totalRepaymentAmount) {
            this.totalRepaymentAmount = totalRepaymentAmount;
        }

        public double getLoanBalance() {
            return loanBalance;
        }

        public void setLoanBalance(double loanBalance) {
            this.loanBalance = loanBalance;
        }

        public double getTotalIncomeAmount() {
            return totalIncomeAmount;
        }

        public void setTotalIncomeAmount(double totalIncomeAmount) {
            this.totalIncomeAmount = totalIncomeAmount;
        }

        public double getTotalExpectIncomeAmount() {
            return totalExpectIncomeAmount;
        }

        public void setTotalExpectIncomeAmount(double totalExpectIncomeAmount) {
            this.totalExpectIncomeAmount = totalExpectIncomeAmount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five 8-byte doubles, 40 bytes in all, which the Parcel constructor reads back
            // in the same order.
            dest.writeDouble(this.totalLoanAmount);
            dest.writeDouble(this.totalRepaymentAmount);
            dest.writeDouble(this.loanBalance);
            dest.writeDouble(this.totalIncomeAmount);
            dest.writeDouble(this.totalExpectIncomeAmount);
        }

        public CapitalIndexFund() {
        }

        protected CapitalIndexFund(Parcel in) {
            this.totalLoanAmount = in.readDouble();
            this.totalRepaymentAmount = in.readDouble();
            this.loanBalance = in.readDouble();
            this.totalIncomeAmount = in.readDouble();
            this.totalExpectIncomeAmount = in.readDouble();
        }

        public static final Creator<CapitalIndexFund> CREATOR = new Creator<CapitalIndexFund>() {
            @Override
            public CapitalIndexFund createFromParcel(Parcel source) {
                return new CapitalIndexFund(source);
            }

            @Override
            public CapitalIndexFund[] newArray(int size) {
                return new CapitalIndexFund[size];
            }
        };
    }

    /**
     * Vehicle counts are written as unsettledSize first and settledSize second, the reverse of
     * field order, and the reader follows the same order. Example: settled 5 and unsettled 2 go
     * out as 2 then 5 and come back as settled 5, unsettled 2.
     */
    public static class CapitalIndexVehicle implements Parcelable {
        /* 已结算车辆数 */
        private int settledSize;
        /* 结算中车辆数 */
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
            dest.writeInt(this.unsettledSize);
            dest.writeInt(this.settledSize);
        }

        public CapitalIndexVehicle() {
        }

        /**
         * Swapping these two reads would silently exchange the counts, since both are ints and
         * nothing raises an error.
         */
        protected CapitalIndexVehicle(Parcel in) {
            this.unsettledSize = in.readInt();
            this.settledSize = in.readInt();
        }

        public static final Creator<CapitalIndexVehicle> CREATOR = new Creator<CapitalIndexVehicle>() {
            @Override
            public CapitalIndexVehicle createFromParcel(Parcel source) {
                return new CapitalIndexVehicle(source);
            }

            @Override
            public CapitalIndexVehicle[] newArray(int size) {
                return new CapitalIndexVehicle[size];
            }
        };
    }
}
