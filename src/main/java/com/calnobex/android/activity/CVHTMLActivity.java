/*
 * Shows résumé HTML passed as a string extra in the launching Intent inside a WebView, with zoom
 * turned off and a fixed toolbar title.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.calnobex.android.base.BaseActivity;
import com.jiandandian.supervision.android.R;

/**
 * 展示简历
 */
public class CVHTMLActivity extends BaseActivity {

    @BindView(R.id.html_web_view)
    WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle("工作简历");
        Intent intent = getIntent();
        String html = intent.getStringExtra("");

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.getSettings().setSupportZoom(false);
        // With a null base URL the markup has no page origin, so relative links or image paths
        // inside it have nothing to resolve against; the HTML must carry everything it shows.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }


}
