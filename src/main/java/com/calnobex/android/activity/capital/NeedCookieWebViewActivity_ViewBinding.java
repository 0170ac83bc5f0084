/*
 * Connects NeedCookieWebViewActivity to its WebView: the constructor finds R.id.web_view in the
 * given root view and stores it in mWebView, and unbind clears that field and the stored target.
 */
package com.calnobex.android.activity.capital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class NeedCookieWebViewActivity_ViewBinding implements Unbinder {
  private NeedCookieWebViewActivity target;

  @UiThread
  public NeedCookieWebViewActivity_ViewBinding(NeedCookieWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedCookieWebViewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
