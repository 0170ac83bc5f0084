/*
 * Holds one complaint as read back: the order and the two companies involved, the date, type,
 * contact person and text, the complainant's user type, a state code and a list of
 * AttachmentsDetail. All fields have plain getters and setters with no checks, so each carries
 * whatever value was last set. The attachment list is held by reference, and the getter returns
 * that same list, so changes made through it show in the object.
 */
package com.calnobex.android.bean;

import java.util.List;

/**
 * A complaint about an order, with its attachments.
 */
public class ComplainDetail {
    private String guid;
    private String orderNumber;
    private String dealerName;
    private String capitalName;
    /**
     * Its unit and epoch are whatever the filler used. An unset value stays 0.
     */
    private long complainDate;
    private String complainTypeName;
    private String contacts;
    private String content;
    private String telephone;
    /**
     * userType and state are raw int codes with no enum. An unset value reads 0, which cannot be
     * told apart from a real code 0.
     */
    private int userType;
    private int state;
    /**
     * Stays null when no attachments were given, so a reader must check for null as well as empty
     * before iterating.
     */
    private List<AttachmentsDetail> complainRecordAttachments;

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

    public String getCapitalName() {
        return capitalName;
    }

    public void setCapitalName(String capitalName) {
        this.capitalName = capitalName;
    }

    public long getComplainDate() {
        return complainDate;
    }

    public void setComplainDate(long complainDate) {
        this.complainDate = complainDate;
    }

    public String getComplainTypeName() {
        return complainTypeName;
    }

    public void setComplainTypeName(String complainTypeName) {
        this.complainTypeName = complainTypeName;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<AttachmentsDetail> getComplainRecordAttachments() {
        return complainRecordAttachments;
    }

    public void setComplainRecordAttachments(List<AttachmentsDetail> complainRecordAttachments) {
        this.complainRecordAttachments = complainRecordAttachments;
    }
}
