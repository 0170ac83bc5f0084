/*
 * Holds one approver's name, telephone and position as plain strings with getters and setters.
 */
package com.calnobex.android.bean;

/**
 * A member of the company who can approve.
 */
public class InsideApprovePersonnelData {
    private String name;
    /**
     * telephone is a String, so any format or leading zero is kept as given. None of the fields is
     * checked, and each is null until set.
     */
    private String telephone;
    private String position;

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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
