/*
 * Keeps one SharedPreferences wrapper per file name in a static cache and offers typed string and
 * int reads and writes on it. getDefault and getInstance both go through the cache, and a blank
 * name maps to one shared file. Each write chooses commit, which finishes the disk write before
 * returning, or apply, which updates memory at once and writes in the background; the short-named
 * put and clear variants always use apply.
 */
package com.calnobex.android.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.calnobex.android.config.App;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 系统SharedPreferences工具类封装
 */
public class SpHelper {

    private SharedPreferences preferences;
    /**
     * Keyed by file name only: the mode given on the first call for a name is the one kept, and
     * later modes for that name are ignored.
     */
    private static final Map<String, SpHelper> instanceCache = new ConcurrentHashMap<>();

    public static SpHelper getDefault() {
        // The blank name is mapped by getInstance, so this reads and writes the "spUtils" file in
        // private mode.
        return getInstance("", Context.MODE_PRIVATE);
    }

    public static SpHelper getInstance(String spName, int mode) {
        if (isBlank(spName)) {
            spName = "spUtils";
        }
        SpHelper spUtils = instanceCache.get(spName);
        if (spUtils == null) {
            spUtils = new SpHelper(spName, mode);
            instanceCache.put(spName, spUtils);
        }
        return spUtils;
    }

    private SpHelper(String spName, int mode) {
        // App.getInstance() must already return a usable context before the first request for any
        // name.
        preferences = App.getInstance().getSharedPreferences(spName, mode);
    }

    /**
     * SP中写入String类型的value
     */
    public void putString(@NonNull final String key, final String value) {
        putString2(key, value, false);
    }

    /**
     * SP中写入 String类型的value
     */
    public void putString2(@NonNull final String key,
                           final String value,
                           final boolean isCommit) {
        if (isCommit) {
            preferences.edit().putString(key, value).commit();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * SP中获取String
     */
    public String getString(@NonNull final String key) {
        // A missing key gives the empty string, not null, which is what AccountHelper compares
        // against.
        return getString(key, "");
    }

    /**
     * SP中获取String
     */
    public String getString(@NonNull final String key,
                            final String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * SP中写入int类型的value
     *
     * @param key SP中的键
     */
    public void putInt2(@NonNull final String key, final int value) {
        // Same behavior as putInt; both delegate to putInt3 with apply.
        putInt3(key, value, false);
    }

    public void putInt(@NonNull final String key, final int value) {
        putInt3(key, value, false);
    }

    /**
     * SP中写入int类型的value
     *
     * @param key      SP中的键
     * @param isCommit 是否同步提交 true，同步提交，否则异步提交
     */
    public void putInt3(@NonNull final String key,
                        final int value,
                        final boolean isCommit) {
        if (isCommit)
            preferences.edit().putInt(key, value).commit();
        else
            preferences.edit().putInt(key, value).apply();
    }

    /**
     * SP中读取int
     *
     * @param key SP中读取的键
     * @return 返回int
     */
    public int getInt(@NonNull final String key) {
        // -1 is returned for a missing key, so a stored -1 cannot be told apart from an absent
        // one.
        return getInt(key, -1);
    }

    /**
     * SP中读取int
     *
     * @param key          SP中读取的键
     * @param defaultValue 默认值
     * @return 存在返回对应值，不存在返回默认值{@code defaultValue}
     */
    public int getInt(@NonNull final String key, final int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void clear2() {
        clear3(false);
    }

    /**
     * Removes what LoginActivity stores at sign-in, so the next start asks for a login again.
     */
    public void clearLogin() {
        // Only these login keys are removed; every other entry stays, unlike clear3, which empties
        // the whole file.
        preferences.edit().remove("password").remove("name").remove("accountType").remove("isCertified")
                .remove("isFirstLogin").remove("token").remove("isSigned").remove("userType").remove("username")
                .remove("companyName").remove("is_show_report_btn").remove("fadadaCompanyVerifyUrl").apply();
    }

    public void clear3(boolean isCommit) {
        if (isCommit) {
            preferences.edit().clear().commit();
        } else {
            preferences.edit().clear().apply();
        }
    }

    // 字符串为null或只含空白字符时返回true
    private static boolean isBlank(String str) {
        // Used by getInstance: null, "" and whitespace-only names such as "  " all count as blank
        // and share the same file.
        if (str == null) return true;
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) return false;
        }
        return true;
    }
}
