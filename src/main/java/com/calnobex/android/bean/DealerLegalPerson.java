/*
 * Stores a person's and spouse's details as eight plain strings with getters and setters and no
 * validation. It has the same fields as DealerLeadingOfficial yet is an unrelated type, so one
 * cannot stand in for the other.
 */
package com.calnobex.android.bean;

/**
 * 企业法人资料
 */
public class DealerLegalPerson {

    private String name;
    private String telephone;
    /**
     * A String rather than a number, so values such as an empty string pass through untouched, and
     * any arithmetic needs parsing first.
     */
    private String employmentYears;
    private String idNumber;
    private String spouseName;
    private String spouseTelephone;
    /**
     * Like the other fields, null is allowed and is returned as null by the getter.
     */
    private String spouseIdNumber;
    private String workResume;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmploymentYears() {
        return employmentYears;
    }

    public void setEmploymentYears(String employmentYears) {
        this.employmentYears = employmentYears;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getSpouseName() {
        return spouseName;
    }

    public void setSpouseName(String spouseName) {
        this.spouseName = spouseName;
    }

    public String getSpouseTelephone() {
        return spouseTelephone;
    }

    public void setSpouseTelephone(String spouseTelephone) {
        this.spouseTelephone = spouseTelephone;
    }

    public String getSpouseIdNumber() {
        return spouseIdNumber;
    }

    public void setSpouseIdNumber(String spouseIdNumber) {
        this.spouseIdNumber = spouseIdNumber;
    }

    public String getWorkResume() {
        return workResume;
    }

    public void setWorkResume(String workResume) {
        this.workResume = workResume;
    }
}
