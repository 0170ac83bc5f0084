package com.calnobex.android.bean;

/**
 * One order filter: its label and the order state it selects.
 */
public class OrderTypeFilterData {
    private String name;
    private int state;

    public OrderTypeFilterData(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
