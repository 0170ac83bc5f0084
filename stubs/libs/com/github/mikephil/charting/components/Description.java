// Stand-in for MPAndroidChart 3.1 com.github.mikephil.charting.components.Description (no
// registry serves the library): the text drawn in the chart's bottom right corner.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;
    private String text = "Description Label";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }
}
