package com.calnobex.android.util;

import com.calnobex.android.prefs.NumberUtils;

/**
 * Amounts as shown in lists: the same text as NumberUtils.formatDouble.
 */
public class AmountUtils {

    public static String formatAmount(double amount) {
        return NumberUtils.formatDouble(amount);
    }
}
