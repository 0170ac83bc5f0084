// Stand-in for MPAndroidChart 3.1 com.github.mikephil.charting.data.PieData (no registry serves
// the library): the one data set of a PieChart and the value text settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {

    private PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueFormatter(ValueFormatter f) {
        dataSet.valueFormatter = f;
    }

    /** Value text size in dp. */
    public void setValueTextSize(float size) {
        dataSet.valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        dataSet.valueTextColor = color;
    }
}
