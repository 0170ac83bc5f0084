// Stand-in for haibin CalendarView's com.haibin.calendarview.BaseView (no registry serves the
// library): the paints, cell sizes and days shared by MonthView and WeekView, with the library's
// default colours and sizes. A tap on a day goes to the CalendarView that holds the view.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {

    static final int SCHEME_THEME_COLOR = 0x50CFCFCF;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    List<Calendar> mItems = new ArrayList<>();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    /** The CalendarView showing this view, or null. */
    CalendarView mCalendarView;
    private float mDownX;
    private float mDownY;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        initTextPaint(mCurMonthTextPaint, 0xFF111111, 16 * density);
        initTextPaint(mOtherMonthTextPaint, 0xFFE1E1E1, 16 * density);
        initTextPaint(mCurMonthLunarTextPaint, 0xFFE1E1E1, 10 * density);
        initTextPaint(mSelectedLunarTextPaint, 0xFF111111, 10 * density);
        initTextPaint(mOtherMonthLunarTextPaint, 0xFFE1E1E1, 10 * density);
        initTextPaint(mSchemeLunarTextPaint, 0xFFE1E1E1, 10 * density);
        initTextPaint(mSchemeTextPaint, 0xFFFFFFFF, 16 * density);
        initTextPaint(mSelectTextPaint, 0xFF111111, 16 * density);
        initTextPaint(mCurDayTextPaint, Color.RED, 16 * density);
        initTextPaint(mCurDayLunarTextPaint, Color.RED, 10 * density);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(2);
        mSchemePaint.setColor(SCHEME_THEME_COLOR);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(2);
        mSelectedPaint.setColor(SCHEME_THEME_COLOR);
        mItemHeight = (int) (56 * density);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    private static void initTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /** Called before the days are drawn, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** The selected day of the CalendarView, or null. */
    Calendar getSelectedCalendar() {
        return mCalendarView == null ? null : mCalendarView.mSelectedCalendar;
    }

    /** The day under a point, or null. */
    abstract Calendar getIndex(float x, float y);

    /** A horizontal swipe: to the next page when next is true, else to the previous one. */
    void onSwipe(boolean next) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                float slop = 50 * getResources().getDisplayMetrics().density;
                if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
                    onSwipe(dx < 0);
                } else {
                    performClick();
                    Calendar calendar = getIndex(event.getX(), event.getY());
                    if (calendar != null && mCalendarView != null) {
                        mCalendarView.onDayClick(calendar);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
