/*
 * Shows a single web page in a WebView. onCreate takes a url and a title from the launching
 * intent, configures the WebView and then loads the url. Titles reported by each page replace the
 * toolbar title, and links followed inside the page load in the same view.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.calnobex.android.base.BaseActivity;
import com.jiandandian.supervision.android.R;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    private String url;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mIntent = getIntent();
        url = mIntent.getStringExtra("url");
        title = mIntent.getStringExtra("title");
        setupWebView();
        // Loaded only after setupWebView, so the settings and clients already apply to the first
        // page.
        mWebView.loadUrl(url);
    }

    private void setupWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        //js
        webSettings.setJavaScriptEnabled(true);
        //访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // onReceivedTitle runs once a page's title is known. A null title keeps whatever the
        // toolbar already shows.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title != null) {
                    setToolbarTitle(title);
                }
            }
        });
        // The link is loaded in this same view, and returning true tells the WebView the load is
        // already handled. Navigation therefore stays inside this activity.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }
}
