/*
 * Wraps fastjson parsing: parseObject maps a string to a requested type and turns both empty input
 * and any parse failure into null, while the two getters parse a JSON object string and read a
 * single key from it.
 */
package com.calnobex.android.prefs;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Type;

public class JsonUtils {

    //Json解析
    public static <T> T parseObject(String json, Type type) {
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取值为String的属性
     */
    public static String getString2(String jsonPath, String key) {
        // Unlike parseObject, nothing is caught here, so a malformed string makes this call throw.
        JSONObject object = JSON.parseObject(jsonPath);
        return object.getString(key);
    }

    /**
     * 获取值为int的属性
     */
    public static int getInteger2(String jsonPath, String key) {
        JSONObject object = JSON.parseObject(jsonPath);
        // The Integer result is unboxed, so the key must be present and hold a number.
        return object.getInteger(key);
    }

}
