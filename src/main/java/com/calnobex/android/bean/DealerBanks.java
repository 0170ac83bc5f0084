/*
 * Holds one bank account record with its attachments and makes it Parcelable so it can travel in
 * an Intent or Bundle. writeToParcel writes the six fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

 public class DealerBanks implements Parcelable {

    private String guid;
    private String bankName;
    private String bankCardNumber;
    private String bankOfDeposit;
    private String accountName;
    private List<AttachmentsDetail> bankAttachments;

    /**
     * Public no-argument constructor for building an empty record and filling it with setters; the
     * Parcel constructor is a separate path.
     */
    public DealerBanks() {
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankOfDeposit() {
        return bankOfDeposit;
    }

    public void setBankOfDeposit(String bankOfDeposit) {
        this.bankOfDeposit = bankOfDeposit;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public List<AttachmentsDetail> getBankAttachments() {
        return bankAttachments;
    }

    public void setBankAttachments(List<AttachmentsDetail> bankAttachments) {
        this.bankAttachments = bankAttachments;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in DealerBanks(Parcel); swapping two
        // writeString calls would silently swap those fields on the receiving side.
        dest.writeString(this.guid);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCardNumber);
        dest.writeString(this.bankOfDeposit);
        dest.writeString(this.accountName);
        // writeTypedList requires AttachmentsDetail to be Parcelable; a null list is written as a
        // marker and read back as null.
        dest.writeTypedList(this.bankAttachments);
    }

    protected DealerBanks(Parcel in) {
        this.guid = in.readString();
        this.bankName = in.readString();
        this.bankCardNumber = in.readString();
        this.bankOfDeposit = in.readString();
        this.accountName = in.readString();
        // Rebuilds each element through AttachmentsDetail.CREATOR into a new ArrayList, so the
        // receiver never shares the sender's list instance.
        this.bankAttachments = in.createTypedArrayList(AttachmentsDetail.CREATOR);
    }

    public static final Parcelable.Creator<DealerBanks> CREATOR = new Parcelable.Creator<DealerBanks>() {
        @Override
        public DealerBanks createFromParcel(Parcel source) {
            return new DealerBanks(source);
        }

        @Override
        public DealerBanks[] newArray(int size) {
            return new DealerBanks[size];
        }
    };
}
