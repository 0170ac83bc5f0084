/*
 * Keeps a ScrollView from taking over gestures that start inside this container, such as drags on
 * a map; setScrollView must be called before touches arrive.
 */
package com.calnobex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class MapContainer extends RelativeLayout {

    private ScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a finger is down the scroll view is told not to intercept, and lifting it restores
        // normal scrolling; returning false passes events on to children.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            //手指离开
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            //手指触摸
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every event that reaches this view keeps the rest of the gesture coming here.
        return true;
    }

}
