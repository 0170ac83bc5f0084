/*
 * Holds one person's name, telephone, ID number, work history and employment years as strings,
 * plus an int marital status code, each with a plain getter and setter and no checks.
 */
package com.calnobex.android.bean;

public class DealerFinancialManager {

    private String name;
    private String telephone;
    private String employmentYears;
    private String idNumber;
    private String workResume;
    /**
     * maritalStatus is an int, so it reads 0 when never set, and that cannot be told apart from a
     * real code of 0.
     */
    private int maritalStatus;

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

    public String getWorkResume() {
        return workResume;
    }

    public void setWorkResume(String workResume) {
        this.workResume = workResume;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }
}
