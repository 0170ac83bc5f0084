// Stand-in for MPAndroidChart 3.1 com.github.mikephil.charting.utils.ColorTemplate (no registry
// serves the library): predefined chart colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
