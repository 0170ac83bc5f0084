package com.calnobex.android.prefs;

import android.util.Base64;

/**
 * Base64 编码
 */
public class Base64Utils {

    /**
     * 以 DEFAULT 标志进行 Base64 编码
     */
    public static String encodeBase64(String str) {
        // Uses the platform default charset; DEFAULT output wraps long lines and ends with a
        // newline.
        String encode = Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
        return encode;
    }
}
