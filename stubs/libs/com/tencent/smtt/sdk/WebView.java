// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebView (no registry serves the SDK). Like
// the SDK's, it is a FrameLayout, not an android.webkit.WebView; it holds a platform WebView that
// does the work and passes the calls on to it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class WebView extends android.widget.FrameLayout {

    private android.webkit.WebView mWebView;
    private WebSettings mSettings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebView = new android.webkit.WebView(context);
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        if (mSettings == null) {
            mSettings = new WebSettings(mWebView.getSettings());
        }
        return mSettings;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /** The listener gets the touches of the web page, with this view as their view. */
    @Override
    public void setOnTouchListener(final View.OnTouchListener l) {
        if (l == null) {
            mWebView.setOnTouchListener(null);
            return;
        }
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return l.onTouch(WebView.this, event);
            }
        });
    }
}
