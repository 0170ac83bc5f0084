/*
 * Holds one catalogue entry's id, name and guidance price with plain getters and setters.
 */
package com.calnobex.android.bean;

/**
 * A brand, series or model entry of the vehicle catalogue.
 */
public class CarBaseInfoData {
    private String guid;
    private String name;
    /**
     * This is a Float, not a float, so an entry with no price keeps null, and unboxing that null
     * into a float throws NullPointerException.
     */
    private Float guidancePrice;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Float getGuidancePrice() {
        return guidancePrice;
    }

    public void setGuidancePrice(Float guidancePrice) {
        this.guidancePrice = guidancePrice;
    }
}
