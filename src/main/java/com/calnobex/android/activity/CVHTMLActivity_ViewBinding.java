/*
 * Binds CVHTMLActivity's WebView field for ButterKnife. The constructor looks up html_web_view in
 * the source view and assigns it, and unbind clears the field and the stored target.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

/**
 * 展示简历
 */
public class CVHTMLActivity_ViewBinding implements Unbinder {
  private CVHTMLActivity target;

  @UiThread
  public CVHTMLActivity_ViewBinding(CVHTMLActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.html_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CVHTMLActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
