/*
 * Holds one OkHttpClient for the app, created on the first getInstance call with a 10-second
 * connect timeout and 20-second read and write timeouts. Sharing it lets every call use one
 * connection pool and dispatcher.
 */
package com.calnobex.android.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttpClient单例
 */
public class HttpClientHolder {
    private volatile static HttpClientHolder instance;
    private OkHttpClient client;

    public static HttpClientHolder getInstance() {
        if (null == instance) {
            synchronized (HttpClientHolder.class) {
                if (null == instance) {
                    instance = new HttpClientHolder();
                }
            }
        }
        return instance;
    }

    private HttpClientHolder() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getClient() {
        return client;
    }
}
