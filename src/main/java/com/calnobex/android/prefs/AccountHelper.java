/*
 * Checks whether the username kept in the default SpHelper store is one of two fixed numbers.
 */
package com.calnobex.android.prefs;

public class AccountHelper {

    public static boolean isSpecialAccount() {
        String account = SpHelper.getDefault().getString("username");
        return "19900000001".equals(account)
                || "19900000002".equals(account);
    }
}
