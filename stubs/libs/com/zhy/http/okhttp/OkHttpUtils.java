/*
 * Stand-in for hongyang okhttputils 2.6.x (com.zhy.http.okhttp, not served here) on okhttp3:
 * OkHttpUtils.get().url(url).addHeader(name, value).build().execute(callback) runs a GET on a
 * shared OkHttpClient; the callback's parseNetworkResponse runs on okhttp's thread and its
 * inProgress/onResponse/onError are delivered on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public OkHttpUtils(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils(okHttpClient);
                }
            }
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** Runs the runnable on the main thread. */
    public void runOnMain(Runnable runnable) {
        mMainHandler.post(runnable);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}
