// Stand-in for MPAndroidChart 3.1 com.github.mikephil.charting.data.PieEntry (no registry serves
// the library): one pie slice, a value and its label.
package com.github.mikephil.charting.data;

public class PieEntry {

    private float value;
    private String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
