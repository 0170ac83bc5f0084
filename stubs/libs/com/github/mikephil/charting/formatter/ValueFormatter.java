// Stand-in for MPAndroidChart 3.1 com.github.mikephil.charting.formatter.ValueFormatter (no
// registry serves the library): turns a drawn value into its text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
