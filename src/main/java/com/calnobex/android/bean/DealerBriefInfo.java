/*
 * Holds a dealer's brief profile with plain getters and setters: contact fields, addresses,
 * business area, the brand type code, a list of brand names and an introduction text. Nothing is
 * validated, and every field starts null or 0 until set.
 */
package com.calnobex.android.bean;

import java.util.List;

/**
 * Dealer brief: contacts, business place, brands and introduction. brandType 0 is new cars, 1 used cars.
 */
public class DealerBriefInfo {
    private String contacts;
    private String telephone;
    private String email;
    private String businessAddress;
    private String registeredAddress;
    private String businessArea;
    /**
     * An unset brandType reads 0, the same as new cars, so a missing value looks like new cars.
     * Values other than 0 and 1 are stored as given.
     */
    private int brandType;
    /**
     * Held and returned by reference. It is null when no brands were given, so a reader should
     * check before iterating or joining the names.
     */
    private List<String> brands;
    /**
     * Free text with no length limit here.
     */
    private String introduction;

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public void setBusinessArea(String businessArea) {
        this.businessArea = businessArea;
    }

    public int getBrandType() {
        return brandType;
    }

    public void setBrandType(int brandType) {
        this.brandType = brandType;
    }

    public List<String> getBrands() {
        return brands;
    }

    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
