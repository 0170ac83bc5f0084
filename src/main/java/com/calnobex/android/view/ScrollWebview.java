/*
 * A WebView that, on every touch event, asks its ancestors not to intercept, so it keeps scroll
 * gestures while nested in scrolling parents.
 */
package com.calnobex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ScrollWebview extends WebView {

    public ScrollWebview(Context context) {
        super(context);
    }

    public ScrollWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Repeated on each event because ancestors clear this request when a new gesture starts.
        requestDisallowInterceptTouchEvent(true);

        return super.onTouchEvent(event);
    }
}
