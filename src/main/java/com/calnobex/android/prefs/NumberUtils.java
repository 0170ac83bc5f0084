/*
 * Turns numbers into display strings: whole-valued floats drop their decimal part, and doubles go
 * through a locale NumberFormat without grouping separators.
 */
package com.calnobex.android.prefs;

import java.text.NumberFormat;

public class NumberUtils {
    public static String formatFloat(Float value) {
        if (value == null) {
            return "";
        }
        float floatValue = value.floatValue();
        // A zero remainder marks a whole number: 3.0f gives "3", while 2.5f falls through and
        // gives "2.5".
        if (floatValue % 1.0f == 0.0f) {
            return (int) floatValue + "";
        }
        return floatValue + "";
    }

    public static String format(Float value) {
        return formatFloat(value);
    }

    public static String formatFloat(double value) {
        return formatDouble(value);
    }

    public static String formatDouble(double value) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        //格式化以后的结果,有逗号
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(value);
    }
}
