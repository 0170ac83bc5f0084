/*
 * Shows a fixed web page in the platform WebView. Zoom, DOM storage and JavaScript are on, the
 * page is laid out at its own viewport width and scaled to fit the screen, and scripts may open
 * windows.
 */
package com.calnobex.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.calnobex.android.base.BaseActivity;
import com.jiandandian.supervision.android.R;

public class TestWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取WebView
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //支持DOM
        webSettings.setDomStorageEnabled(true);

        // Only the on-screen zoom buttons are hidden; pinch zoom enabled just above still works.
        webSettings.setDisplayZoomControls(false);
        //设置启用javaScript
        webSettings.setJavaScriptEnabled(true);

        // Together with setUseWideViewPort, the page is laid out at the width its viewport asks
        // for and then zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        //设置宽度
        webSettings.setUseWideViewPort(true);

        // Lets scripts open new windows, e.g. through window.open, without a user tap.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //相应滑动手势
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WebView mWebView = (WebView) v;
                // Stops parent views from intercepting, so they cannot take the gesture. Returning
                // false still lets the WebView process the touch.
                mWebView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        //加载网页内容
        webView.loadUrl("https://www.vehicle-portal.example/#/echarts?token=YOUR_TOKEN");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_web;
    }


}
