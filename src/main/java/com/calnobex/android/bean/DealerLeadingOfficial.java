/*
 * Holds the details of a person and spouse as eight strings behind getters and setters, with no
 * checks or derived values. Its fields match DealerLegalPerson one for one, but the two classes
 * share no supertype, so data must be copied field by field between them.
 */
package com.calnobex.android.bean;

public class DealerLeadingOfficial {
    private String name;
    private String telephone;
    /**
     * Kept as a String, so any text is accepted, and a caller needing a number must parse it and
     * handle a non-numeric value.
     */
    private String employmentYears;
    /**
     * No format check is made; null and empty strings are stored as given.
     */
    private String idNumber;
    private String spouseName;
    private String spouseTelephone;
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
