// Stand-in for haibin CalendarView's com.haibin.calendarview.MonthView (no registry serves the
// library): one month as 6 rows of 7 days. onDraw calls the drawing hooks a subclass implements
// for every day, as the library does.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class MonthView extends BaseView {

    private static final int LINE_COUNT = 6;

    public MonthView(Context context) {
        super(context);
        Calendar today = CalendarUtil.getCurrentDate();
        initMonthWithDate(today.getYear(), today.getMonth());
    }

    /** Shows the given month (1 to 12). */
    void initMonthWithDate(int year, int month) {
        mItems = CalendarUtil.initCalendarForMonthView(year, month, CalendarUtil.getCurrentDate());
        if (mCalendarView != null) {
            CalendarUtil.mergeSchemes(mItems, mCalendarView.mSchemeDatesMap);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mItemHeight * LINE_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                View.resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mItems.size() < LINE_COUNT * 7) return;
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        onPreviewHook();
        Calendar selected = getSelectedCalendar();
        int d = 0;
        for (int i = 0; i < LINE_COUNT; i++) {
            for (int j = 0; j < 7; j++) {
                Calendar calendar = mItems.get(d);
                d++;
                int x = j * mItemWidth + getPaddingLeft();
                int y = i * mItemHeight + getPaddingTop();
                boolean isSelected = calendar.equals(selected);
                boolean hasScheme = calendar.hasScheme();
                if (hasScheme) {
                    boolean isDrawSelected = false;
                    if (isSelected) {
                        isDrawSelected = onDrawSelected(canvas, calendar, x, y, true);
                    }
                    if (isDrawSelected || !isSelected) {
                        mSchemePaint.setColor(calendar.getSchemeColor() != 0
                                ? calendar.getSchemeColor() : SCHEME_THEME_COLOR);
                        onDrawScheme(canvas, calendar, x, y);
                    }
                } else if (isSelected) {
                    onDrawSelected(canvas, calendar, x, y, false);
                }
                onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
            }
        }
    }

    @Override
    Calendar getIndex(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0) return null;
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) ((y - getPaddingTop()) / mItemHeight);
        if (x < getPaddingLeft() || col >= 7 || y < getPaddingTop() || row >= LINE_COUNT) return null;
        return mItems.get(row * 7 + col);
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

    /**
     * Draws the background of the selected day. Returning true also draws its scheme (when it has
     * one) through onDrawScheme.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the mark of a day that has a scheme; mSchemePaint holds the day's scheme colour. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the texts of a day. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
