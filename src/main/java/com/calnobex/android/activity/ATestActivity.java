/*
 * Hosts a page from the app's bundled assets in a WebView and exposes a JsHelper bridge to it
 * under the name "native". Messages the page posts through the bridge arrive in onPostMessage,
 * which only logs them. onCreate finds the view, configures it through setupWebView, loads the
 * page and then attaches the bridge. The installed clients copy the page title into the toolbar
 * and refuse to navigate to URLs outside the asset directory.
 */
package com.calnobex.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.webjs.JsHelper;
import com.jiandandian.supervision.android.R;

public class ATestActivity extends BaseActivity implements JsHelper.IOnJsHelpCallback {

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView = findViewById(R.id.web_view);

        setupWebView();

        webView.loadUrl("file:///android_asset/tes.html");

        webView.addJavascriptInterface(new JsHelper(this, webView, this), "native");
    }


    /**
     * Turns on JavaScript, DOM storage, file access and pinch zoom with the on-screen zoom buttons
     * hidden, then installs both clients. It runs before loadUrl, so the first page already loads
     * with these settings.
     */
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setDomStorageEnabled(true);

        webSettings.setDisplayZoomControls(false);// 若上面是true,则该方法设为false则隐藏缩放控件，若为true则显示
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        // hand client callback, with 2 callback
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // for html <title>
                if (title != null) {
                    // A null title, such as one reported before the page has a title tag, leaves
                    // the toolbar unchanged.
                    setToolbarTitle(title);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the bundled pages are loaded inside this WebView, where the "native" bridge
                // is exposed; any other page is not opened.
                if (!url.startsWith("file:///android_asset/")) {
                    // Returning true tells the WebView the URL was handled, so any non-asset link
                    // is dropped without loading.
                    return true;
                }
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Bridge callback from JsHelper; the message text is only written to the debug log under the
     * tag used elsewhere in the app.
     */
    @Override
    public void onPostMessage(String message) {
        Log.d("jdoe", "onPostMessage: " + message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_a_test;
    }
}
