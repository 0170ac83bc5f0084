// Stand-in for haibin CalendarView's com.haibin.calendarview.CalendarView (no registry serves the
// library): a bar of week day names above one month, built from its MonthView class. A horizontal
// swipe on the month, scrollToNext() and scrollToPre() change the month. The library names the
// month and week view classes in custom XML attributes; this stand-in reads the class names from
// android:tag instead, the month view's and optionally, after a comma, the week view's (e.g.
// android:tag="com.example.MyMonthView,com.example.MyWeekView"), or takes them from
// setMonthView(Class) and setWeekView(Class). The classes need a (Context) constructor. Without a
// month view class, a plain DefaultMonthView is shown. The week view (the selected day's week)
// shows instead of the month while a CalendarLayout holding the calendar is shrunk; then the
// scroll methods and swipes move by weeks.
package com.haibin.calendarview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

public class CalendarView extends FrameLayout {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final Calendar mCurrentDate = CalendarUtil.getCurrentDate();
    private int mShowYear;
    private int mShowMonth;
    /** The selected day. */
    Calendar mSelectedCalendar;
    Map<String, Calendar> mSchemeDatesMap;
    private OnCalendarInterceptListener mInterceptListener;
    private OnMonthChangeListener mMonthChangeListener;
    private LinearLayout mContainer;
    private MonthView mMonthView;
    private WeekView mWeekView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShowYear = mCurrentDate.getYear();
        mShowMonth = mCurrentDate.getMonth();
        // As in the library's default select mode, today starts selected.
        mSelectedCalendar = mCurrentDate;
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout weekBar = new LinearLayout(context);
        int weekBarHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        for (String name : WEEK_NAMES) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(0xFF333333);
            weekBar.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        mContainer.addView(weekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, weekBarHeight));
        Class<?> cls = DefaultMonthView.class;
        Object tag = getTag();
        String[] names = tag instanceof CharSequence && !TextUtils.isEmpty((CharSequence) tag) ? tag.toString().split(",") : new String[0];
        try {
            setMonthView(names.length > 0 ? Class.forName(names[0].trim()) : cls);
            if (names.length > 1) {
                setWeekView(Class.forName(names[1].trim()));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("calendar view class not found: " + tag, e);
        }
    }

    /** Shows the month with a view of the given MonthView class, which needs a (Context) constructor. */
    public void setMonthView(Class<?> cls) {
        MonthView view;
        try {
            view = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create month view " + cls, e);
        }
        if (mMonthView != null) {
            mContainer.removeView(mMonthView);
        }
        mMonthView = view;
        mMonthView.mCalendarView = this;
        mContainer.addView(mMonthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mMonthView.initMonthWithDate(mShowYear, mShowMonth);
    }

    /** The week view of the given WeekView class, which needs a (Context) constructor; shown while shrunk. */
    public void setWeekView(Class<?> cls) {
        WeekView view;
        try {
            view = (WeekView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create week view " + cls, e);
        }
        if (mWeekView != null) {
            mContainer.removeView(mWeekView);
        }
        mWeekView = view;
        mWeekView.mCalendarView = this;
        mWeekView.setVisibility(GONE);
        mContainer.addView(mWeekView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWeekView.initWeek(mSelectedCalendar);
    }

    boolean hasWeekView() {
        return mWeekView != null;
    }

    /** Shows the selected day's week instead of the month, or the month again. */
    void showWeekView(boolean week) {
        mWeekView.initWeek(mSelectedCalendar);
        mWeekView.setVisibility(week ? VISIBLE : GONE);
        mMonthView.setVisibility(week ? GONE : VISIBLE);
    }

    private boolean isWeekShown() {
        return mWeekView != null && mWeekView.getVisibility() == VISIBLE;
    }

    /** Selects the day a week away; a day of another month shows that month. */
    private void moveWeek(int weeks) {
        Calendar selected = CalendarUtil.addDays(mSelectedCalendar, weeks * 7, mCurrentDate);
        if (selected.getYear() != mShowYear || selected.getMonth() != mShowMonth) {
            showMonth(selected.getYear(), selected.getMonth(), selected);
        } else {
            mSelectedCalendar = selected;
            mWeekView.initWeek(selected);
        }
    }

    /** Today's year. */
    public int getCurYear() {
        return mCurrentDate.getYear();
    }

    /** Today's month, 1 to 12. */
    public int getCurMonth() {
        return mCurrentDate.getMonth();
    }

    /**
     * Marks days: each Calendar of the map gives its scheme text and colour to the day whose
     * toString() (yyyyMMdd) is its key. Replaces the marks set before.
     */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        mSchemeDatesMap = mSchemeDates;
        CalendarUtil.mergeSchemes(mMonthView.mItems, mSchemeDatesMap);
        mMonthView.invalidate();
        if (mWeekView != null) {
            CalendarUtil.mergeSchemes(mWeekView.mItems, mSchemeDatesMap);
            mWeekView.invalidate();
        }
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    /** Shows today's month and selects today. */
    public void scrollToCurrent() {
        if (mShowYear == mCurrentDate.getYear() && mShowMonth == mCurrentDate.getMonth()) {
            mSelectedCalendar = mCurrentDate;
            mMonthView.invalidate();
        } else {
            showMonth(mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate);
        }
    }

    /** Shows the next month (the next week while the week shows). */
    public void scrollToNext() {
        if (isWeekShown()) {
            moveWeek(1);
        } else if (mShowMonth == 12) {
            showMonth(mShowYear + 1, 1);
        } else {
            showMonth(mShowYear, mShowMonth + 1);
        }
    }

    /** Shows the previous month (the previous week while the week shows). */
    public void scrollToPre() {
        if (isWeekShown()) {
            moveWeek(-1);
        } else if (mShowMonth == 1) {
            showMonth(mShowYear - 1, 12);
        } else {
            showMonth(mShowYear, mShowMonth - 1);
        }
    }

    /** Shows a month, selecting today in the current month, else the 1st (the default select mode). */
    private void showMonth(int year, int month) {
        if (year == mCurrentDate.getYear() && month == mCurrentDate.getMonth()) {
            showMonth(year, month, mCurrentDate);
        } else {
            Calendar first = new Calendar();
            first.setYear(year);
            first.setMonth(month);
            first.setDay(1);
            showMonth(year, month, first);
        }
    }

    private void showMonth(int year, int month, Calendar selected) {
        mShowYear = year;
        mShowMonth = month;
        mSelectedCalendar = selected;
        mMonthView.initMonthWithDate(year, month);
        if (mWeekView != null) {
            mWeekView.initWeek(selected);
        }
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /** A tap on a day: intercepted, or selected (a day of another month also shows its month). */
    void onDayClick(Calendar calendar) {
        if (mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        if (calendar.isCurrentMonth()) {
            mSelectedCalendar = calendar;
            mMonthView.invalidate();
            if (mWeekView != null) {
                mWeekView.invalidate();
            }
        } else {
            showMonth(calendar.getYear(), calendar.getMonth(), calendar);
        }
    }

    public interface OnCalendarInterceptListener {
        /** Returns true to stop the day from being selected. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        /** month is 1 to 12. */
        void onMonthChange(int year, int month);
    }
}
