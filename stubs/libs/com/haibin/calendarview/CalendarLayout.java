// Stand-in for haibin CalendarView's com.haibin.calendarview.CalendarLayout (no registry serves the
// library): a vertical layout holding a CalendarView and the content under it. Dragging up shrinks
// the calendar to its selected day's week (the CalendarView's week view); dragging down while the
// content (the last child) is at its top expands it to the month again. shrink() and expand() do
// the same.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean mExpand = true;
    private float mDownY;
    private final int mTouchSlop;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }

    /** Shows the week only; false when already shrunk or the calendar has no week view. */
    public boolean shrink() {
        CalendarView calendar = calendarView();
        if (!mExpand || calendar == null || !calendar.hasWeekView()) {
            return false;
        }
        calendar.showWeekView(true);
        mExpand = false;
        return true;
    }

    /** Shows the month again; false when already expanded. */
    public boolean expand() {
        CalendarView calendar = calendarView();
        if (mExpand || calendar == null) {
            return false;
        }
        calendar.showWeekView(false);
        mExpand = true;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
            if (ev.getY() < mDownY) {
                return shrink();
            }
            return !getChildAt(getChildCount() - 1).canScrollVertically(-1) && expand();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** The rest of a drag this layout took. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
