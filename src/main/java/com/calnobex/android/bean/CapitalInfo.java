/*
 * Parcelable company record holding name and contact fields, two int state values, a creation time
 * and the fund totals type from CapitalIndexData. writeToParcel and the Parcel constructor handle
 * the fields in the same order, and CREATOR rebuilds instances from a Parcel so the record can
 * travel in Intents and Bundles.
 */
package com.calnobex.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CapitalInfo implements Parcelable {
    /* 公司名称 */
    private String companyName;
    private String telephone;
    private String companyShortName;
    /**
     * A boxed Long so a missing value stays null; it goes through writeValue and readValue, which
     * carry a type tag, instead of writeLong.
     */
    private Long createdAt;
    private String companyAddress;
    private String guid;
    /**
     * An int defaults to 0 when never set, so an unset state reads as 0.
     */
    private int state;
    /* 负责人 */
    private String contacts;
    private String email;
    /* 删除状态 */
    private int deleteState;
    /**
     * Nested fund totals, which may be null; writeParcelable and readParcelable carry null
     * through.
     */
    private CapitalIndexData.CapitalIndexFund capitalIndexFund;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getDeleteState() {
        return deleteState;
    }

    public void setDeleteState(int deleteState) {
        this.deleteState = deleteState;
    }

    public CapitalIndexData.CapitalIndexFund getCapitalIndexFund() {
        return capitalIndexFund;
    }

    public void setCapitalIndexFund(CapitalIndexData.CapitalIndexFund capitalIndexFund) {
        this.capitalIndexFund = capitalIndexFund;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null, and writeString and readString keep null distinct from empty text.
        // Any new field must be written here and read in the constructor at the same position.
        dest.writeString(this.companyName);
        dest.writeString(this.telephone);
        dest.writeString(this.companyShortName);
        dest.writeValue(this.createdAt);
        dest.writeString(this.companyAddress);
        dest.writeString(this.guid);
        dest.writeInt(this.state);
        dest.writeString(this.contacts);
        dest.writeString(this.email);
        dest.writeInt(this.deleteState);
        dest.writeParcelable(this.capitalIndexFund, flags);
    }

    public CapitalInfo() {
    }

    protected CapitalInfo(Parcel in) {
        this.companyName = in.readString();
        this.telephone = in.readString();
        this.companyShortName = in.readString();
        // readValue returns null or a Long, so the cast does not unbox.
        this.createdAt = (Long) in.readValue(Long.class.getClassLoader());
        this.companyAddress = in.readString();
        this.guid = in.readString();
        this.state = in.readInt();
        this.contacts = in.readString();
        this.email = in.readString();
        this.deleteState = in.readInt();
        // Uses the fund type's class loader so Parcel can find its CREATOR.
        this.capitalIndexFund = in.readParcelable(CapitalIndexData.CapitalIndexFund.class.getClassLoader());
    }

    /**
     * Must stay public static final and be named CREATOR for unparceling to find it.
     */
    public static final Creator<CapitalInfo> CREATOR = new Creator<CapitalInfo>() {
        @Override
        public CapitalInfo createFromParcel(Parcel source) {
            return new CapitalInfo(source);
        }

        @Override
        public CapitalInfo[] newArray(int size) {
            return new CapitalInfo[size];
        }
    };
}
