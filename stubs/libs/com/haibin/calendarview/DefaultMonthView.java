// Stand-in for haibin CalendarView's com.haibin.calendarview.DefaultMonthView (no registry serves
// the library): the month view a CalendarView uses when none is given. Selected days get a filled
// cell, scheme days a small mark with the scheme's first letter in the top right corner.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class DefaultMonthView extends MonthView {

    private Paint mTextPaint = new Paint();
    private float mRadio;
    private int mPadding;

    public DefaultMonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(8 * density);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mRadio = 7 * density;
        mPadding = (int) (4 * density);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawRect(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        float cx = x + mItemWidth - mPadding - mRadio;
        float cy = y + mPadding + mRadio;
        canvas.drawCircle(cx, cy, mRadio, mSchemePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(calendar.getScheme().substring(0, 1), cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        float baselineY = mTextBaseLine + y;
        Paint paint = isSelected ? mSelectTextPaint
                : calendar.isCurrentDay() ? mCurDayTextPaint
                : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, paint);
    }
}
