package com.calnobex.android.bean;

/**
 * One entry of an index grid: a label and its icon resource.
 */
public class IndexData {
    private String name;
    private int iconId;

    public IndexData(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }
}
