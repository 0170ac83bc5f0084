package com.calnobex.android.webjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Object a page reaches under the name it is added with. The page calls postMessage(String), and
 * the message goes to the callback on the UI thread.
 */
public class JsHelper {
    private Activity activity;
    private WebView webView;
    private IOnJsHelpCallback callback;

    public JsHelper(Activity activity, WebView webView, IOnJsHelpCallback callback) {
        this.activity = activity;
        this.webView = webView;
        this.callback = callback;
    }

    /**
     * Called by the page on a binder thread, so the callback is moved to the UI thread.
     */
    @JavascriptInterface
    public void postMessage(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onPostMessage(message);
            }
        });
    }

    public interface IOnJsHelpCallback {
        void onPostMessage(String message);
    }
}
