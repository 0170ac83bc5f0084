/*
 * Sends the app's HTTP requests through the one OkHttpClient held by HttpClientHolder, with each
 * request carrying a token header from getToken. postJson, and request that forwards to it,
 * serialise a parameter map to JSON with fastjson, post it to the base url plus a relative path,
 * and hand the reply to a ResponseCallback. uploadFile posts one file as multipart form data and
 * blocks for the reply. The base url and upload urls go through serverUrl, so a system property
 * can redirect them.
 */
package com.calnobex.android.http;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.prefs.SpHelper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static String token;
    private volatile static ApiClient instance;

    /**
     * 登录获取token
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            return SpHelper.getDefault().getString("token");
        } else {
            return token;
        }
    }

    /**
     * The volatile field makes a fully built instance visible to other threads. The lock is
     * HttpClientHolder.class, the same monitor that HttpClientHolder.getInstance uses.
     */
    public static ApiClient getInstance() {
        if (null == instance) {
            synchronized (HttpClientHolder.class) {
                if (null == instance) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * post json字符串
     */
    public <T> void postJson(final Context context, String url, Map<String, Object> params, ResponseCallback<T> callback) {
        // Only an Activity context is handed to the callback; other contexts leave it without one.
        if (context instanceof Activity) {
            callback.setActivity((Activity) context);
        }

        String string = getBaseUrl() + url;
        String jsonString = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, jsonString);
        Request request = new Request.Builder()
                .url(string)
                .post(body)
                .addHeader("token", getToken())
                .build();
        // enqueue returns at once, so the result or failure reaches only the callback, on OkHttp's
        // threads.
        HttpClientHolder.getInstance().getClient().newCall(request).enqueue(callback);
    }

    /**
     * 上传文件
     *
     * @param file 文件
     * @return 服务器返回的内容，失败时为null
     */
    public String uploadFile(String url, File file) {
        //参数分别为， 请求key ，文件名称 ， RequestBody
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("attachmentFile", file.getName(), RequestBody.create(null, file))
                .build();

        // The url is used as given (pointed at the server setting), unlike postJson, which prefixes
        // the base url.
        Request request = new Request.Builder()
                .url(serverUrl(url))
                .post(body)
                .addHeader("token", getToken())
                .build();

        Call call = HttpClientHolder.getInstance().getClient().newCall(request);
        try {
            // execute blocks the calling thread, so this must not run on the Android main thread.
            // An IOException is printed and becomes a null return.
            Response response = call.execute();
            String resultStr = response.body().string();
            return resultStr;
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * Same job as postJson, as the fragments call it.
     */
    public <T> void request(Context context, String url, Map<String, Object> params, ResponseCallback<T> callback) {
        postJson(context, url, params, callback);
    }

    private static String getBaseUrl() {
        return serverUrl("https://service.example:8443");
    }

    /**
     * Points a url of the app's own server at the address that the system property
     * "supervision.server" gives (e.g. http://127.0.0.1:8080); without it the url stays as given.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("supervision.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+", server);
    }
}
