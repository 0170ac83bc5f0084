// Stand-in for haibin CalendarView's com.haibin.calendarview.WeekView (no registry serves the
// library): one row of 7 days, by default the current week. onDraw calls the drawing hooks a
// subclass implements for every day, as the library does. A CalendarView shows it (the selected
// day's week) while a CalendarLayout holding it is shrunk.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
        mItems = CalendarUtil.initCalendarForWeekView(CalendarUtil.getCurrentDate(), CalendarUtil.getCurrentDate());
    }

    /** Shows the week that holds the day. */
    void initWeek(Calendar selected) {
        mItems = CalendarUtil.initCalendarForWeekView(selected, CalendarUtil.getCurrentDate());
        if (mCalendarView != null) {
            CalendarUtil.mergeSchemes(mItems, mCalendarView.mSchemeDatesMap);
        }
        invalidate();
    }

    @Override
    void onSwipe(boolean next) {
        if (mCalendarView == null) return;
        if (next) {
            mCalendarView.scrollToNext();
        } else {
            mCalendarView.scrollToPre();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                View.resolveSize(mItemHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mItems.size() < 7) return;
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        Calendar selected = getSelectedCalendar();
        for (int i = 0; i < 7; i++) {
            int x = i * mItemWidth + getPaddingLeft();
            Calendar calendar = mItems.get(i);
            boolean isSelected = calendar.equals(selected);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean isDrawSelected = false;
                if (isSelected) {
                    isDrawSelected = onDrawSelected(canvas, calendar, x, true);
                }
                if (isDrawSelected || !isSelected) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0
                            ? calendar.getSchemeColor() : SCHEME_THEME_COLOR);
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    @Override
    Calendar getIndex(float x, float y) {
        if (mItemWidth <= 0) return null;
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        if (x < getPaddingLeft() || col >= 7) return null;
        return mItems.get(col);
    }

    /**
     * Draws the background of the selected day. Returning true also draws its scheme (when it has
     * one) through onDrawScheme.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws the mark of a day that has a scheme; mSchemePaint holds the day's scheme colour. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** Draws the texts of a day. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
