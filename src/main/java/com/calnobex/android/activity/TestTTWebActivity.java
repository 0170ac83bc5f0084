/*
 * Shows a web page in a WebView from the TBS SDK. Pinch zoom, DOM storage and JavaScript are
 * turned on, and one fixed address is loaded on create.
 */
package com.calnobex.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.calnobex.android.base.BaseActivity;
import com.jiandandian.supervision.android.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class TestTTWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取WebView
        webView = (WebView) findViewById(R.id.webview);
        // The cast above assumes the view with id webview is the SDK's WebView class. The settings
        // changed here apply to every page loaded afterwards.
        WebSettings webSettings = webView.getSettings();
        //支持缩放
        webSettings.setSupportZoom(true);
        // Built-in zoom stays on while its on-screen buttons are hidden below, so pinch zoom works
        // without visible controls.
        webSettings.setBuiltInZoomControls(true);
        //支持DOM
        webSettings.setDomStorageEnabled(true);
        //隐藏控制器
        webSettings.setDisplayZoomControls(false);
        //设置启用javaScript
        webSettings.setJavaScriptEnabled(true);

        //相应滑动手势
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Asking parents not to intercept keeps scrolling containers from taking the
                // gesture. Returning false still lets the WebView handle the touch itself.
                WebView mWebView = (WebView) v;
                mWebView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        //加载网页内容
        webView.loadUrl("https://www.vehicle-portal.example/#/echarts?token=YOUR_TOKEN");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_tt_web;
    }


}
