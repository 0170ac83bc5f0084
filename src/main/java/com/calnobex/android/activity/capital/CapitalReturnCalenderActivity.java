/*
 * Shows a month calendar of repayment days with a list of the month's records and their total.
 * onCreate sets startDate and endDate to the first and last day of the current month, wires the
 * calendar, then runs the first load. Each month swipe recomputes both dates and calls
 * loadRepaymentRecords again. The records list, the adapter and the calendar marks are shared by
 * the two outcomes of a load: a successful response replaces all three, and any error clears all
 * three through clearRecords.
 */
package com.calnobex.android.activity.capital;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.calnobex.android.adapter.CapitalReturnCalAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.RepaymentRecordCalData;
import com.calnobex.android.bean.RepaymentRecordData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.DateUtils;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CapitalReturnCalenderActivity extends BaseActivity{
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.calender_month_tv)
    TextView mTvMonth;
    @BindView(R.id.return_list_recycler_view)
    RecyclerView mRvList;
    @BindView(R.id.repaymentTotalAmount_tv)
    TextView mTvRepaymentTotalAmount;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<RepaymentRecordData> records;
    private CapitalReturnCalAdapter adapter;
    /**
     * Formats the request range as yyyy-MM-dd strings; it must exist before startDate and endDate
     * are computed below.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Together with endDate this is the request range. It always holds the first and last day of
     * the month the calendar shows, and is set in onCreate and in onMonthChange.
     */
    private String startDate;
    private String endDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("资金回款日历");
        setupRecordList();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // java.util.Calendar.MONTH is zero-based and is passed unchanged, which matches the month
        // - 1 conversion done in onMonthChange.
        startDate = TimeUtils.millis2String(DateUtils.firstDayOfMonth(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH)).getTime(), dateFormat);
        endDate = TimeUtils.millis2String(DateUtils.lastDayOfMonth(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH)).getTime(), dateFormat);
        // The label reads the calendar view's own current year and month, so it agrees with the
        // page that scrollToCurrent opens.
        mTvMonth.setText( mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
        setupCalendar();
        loadRepaymentRecords();
    }

    private void setupRecordList(){
        records = new ArrayList<>();
        adapter = new CapitalReturnCalAdapter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
    }

    private void setupCalendar(){
        // Opens on today's month, which is the month the first load asks for.
        mCalendarView.scrollToCurrent();
        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {

            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning true for every day intercepts all taps, so no date can be selected and
                // the calendar only displays marks.
                return true;
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mTvMonth.setText(year + "年" + month + "月");
                // The listener gives a one-based month while DateUtils is fed a zero-based one;
                // for example, month 3 from the view becomes index 2 here.
                startDate = TimeUtils.millis2String(DateUtils.firstDayOfMonth(year, month - 1).getTime(), dateFormat);
                endDate = TimeUtils.millis2String(DateUtils.lastDayOfMonth(year, month - 1).getTime(), dateFormat);
                loadRepaymentRecords();
            }
        });
    }

    private void loadRepaymentRecords(){
        Map<String, Object> body = new HashMap<>();
        // The filter is a fixed state of 0 plus the visible month's first and last day.
        body.put("state", 0);
        body.put("fromDate", startDate);
        body.put("toDate", endDate);

        ApiClient.getInstance().postJson(this, "/api/app/repaymentRecord/list", body, new ResponseCallback<RepaymentRecordCalData>() {
            @Override
            public void onSuccess(RepaymentRecordCalData data) {
                // A null body changes nothing, so the previous list, total and marks stay on
                // screen.
                if (data != null) {
                    records.clear();
                    records.addAll(data.getList());
                    adapter.setData(records);
                    mTvRepaymentTotalAmount.setText(NumberUtils.formatDouble(data.getRepaymentTotalAmount()));
                    Map<String, Calendar> map = new HashMap<>();
                    for (int i = 0; i < records.size(); i++) {
                        long date = records.get(i).getPayableDate();
                        // A record with no positive payable date still appears in the list but
                        // gets no calendar mark.
                        if (date > 0) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            String dateStr = TimeUtils.millis2String(date, simpleDateFormat);
                            if (!TextUtils.isEmpty(dateStr)) {
                                // A yyyy-MM-dd string splits into year, month and day; any other
                                // shape is skipped. Integer.valueOf turns "05" into 5, and this
                                // month is one-based because it comes from the formatted date.
                                String[] dateVal = dateStr.split("-");
                                if (dateVal.length == 3) {
                                    // The key is the string form of an identical scheme, so
                                    // records due on the same day collapse into a single mark.
                                    map.put(createScheme(Integer.valueOf(dateVal[0]), Integer.valueOf(dateVal[1]),
                                            Integer.valueOf(dateVal[2]), Color.parseColor("#4685FF"), "回款日").toString(),
                                            createScheme(Integer.valueOf(dateVal[0]), Integer.valueOf(dateVal[1]),
                                            Integer.valueOf(dateVal[2]), Color.parseColor("#4685FF"), "回款日"));
                                }
                            }
                        }
                    }
                    // Replaces all marks on the calendar with this month's set.
                    mCalendarView.setSchemeDate(map);
                }
            }

            @Override
            public void onError(String message) {
                // On failure the list, total and marks are cleared so the previous month's data is
                // not left beside the new month label.
                clearRecords();
            }

            @Override
            public void onErrorCode(int code, String message) {
                clearRecords();
            }
        });
    }

    private void clearRecords(){
        records.clear();
        adapter.setData(records);
        mTvRepaymentTotalAmount.setText("");
        mCalendarView.setSchemeDate(new HashMap<String, Calendar>());
    }

    /**
     * Builds a calendar mark for one day with a color and a label; the month is one-based, as
     * parsed in onSuccess.
     */
    private Calendar createScheme(int year, int month, int day, int color, String text){
        final Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capital_return_calender;
    }
}
