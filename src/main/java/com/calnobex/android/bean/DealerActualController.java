/*
 * Holds a person's and a spouse's names, telephones and ID numbers, plus employment years and a
 * work history text, as string fields with plain getters and setters and no checks.
 */
package com.calnobex.android.bean;

/**
 * No constructor is declared, so every field starts null and any getter may return null.
 */
public class DealerActualController {

    private String name;
    private String telephone;
    /**
     * employmentYears is a String, so non-numeric text is accepted, and callers that need a number
     * must parse it themselves.
     */
    private String employmentYears;
    private String idNumber;
    private String spouseName;
    private String spouseTelephone;
    private String spouseIdNumber;
    /**
     * workResume is free text of any length; nothing here limits or trims it.
     */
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
