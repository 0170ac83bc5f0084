/*
 * Shows a calendar of pending repayments for one month at a time. On creation, and again each time
 * the month changes, it computes the first and last day of the displayed month as yyyy-MM-dd
 * strings. It posts those dates with state 0 to the repayment record list endpoint. A reply fills
 * the record list and the total amount text, and puts blue 还款日 markers on each payable date;
 * either error callback clears all three. The month listener and the request builder share
 * startDate and endDate, so both must be set before each load.
 */
package com.calnobex.android.activity.dealer;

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
import com.calnobex.android.adapter.DealerWaitRepaymentCalAdapter;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * @describe:待还款日历
 */
public class DealerWaitRepaymentCalenderActivity extends BaseActivity {

    /**
     * 日期
     */
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    /**
     * 年月
     */
    @BindView(R.id.calender_month_tv)
    TextView mTvMonth;
    /**
     * 记录列表
     */
    @BindView(R.id.return_list_recycler_view)
    RecyclerView mRvList;

    @BindView(R.id.repaymentTotalAmount_tv)
    TextView mTvRepaymentTotalAmount;

    /**
     * Backing list kept for the whole screen; each response clears and refills it and then hands
     * it to the adapter again.
     */
    private List<RepaymentRecordData> repaymentList;
    private DealerWaitRepaymentCalAdapter adapter;

    /**
     * Pattern for both request bounds; it is created in onCreate before setupCalendar registers
     * the month listener that reads it.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Inclusive bounds of the displayed month. onCreate and onMonthChange rewrite them just before
     * each loadRepaymentRecords call, which reads them.
     */
    private String startDate;
    private String endDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_wait_repayment_calender;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("待还款日历");
        // Creates repaymentList and adapter, which onSuccess uses directly, so this must run
        // before loadRepaymentRecords starts a request.
        setupRecordList();

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // java.util.Calendar.MONTH is zero-based, so March arrives as 2; onMonthChange converts
        // the view's month into the same zero-based form before calling DateUtils.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        Date firstDay = DateUtils.firstDayOfMonth(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH));
        startDate = TimeUtils.millis2String(firstDay.getTime(), dateFormat);
        //本月最后一天
        Date lastDay = DateUtils.lastDayOfMonth(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH));
        endDate = TimeUtils.millis2String(lastDay.getTime(), dateFormat);

        // The view's month is shown unchanged here, in the same one-based form as the label that
        // onMonthChange writes.
        mTvMonth.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");

        setupCalendar();
        loadRepaymentRecords();
    }

    private void setupCalendar() {
        // Moves the view to today's month so that it agrees with the bounds just computed in
        // onCreate.
        mCalendarView.scrollToCurrent();

        // 拦截所有日期点击
        mCalendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

            }

            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning true for every date intercepts every day, so a tap never selects a
                // date, and the empty click handler above means nothing else happens.
                return true;
            }
        });

        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                mTvMonth.setText(year + "年" + month + "月");
                // The listener's month is one-based, so month 3 becomes index 2 here, the same
                // zero-based form that onCreate passes.
                Date firstDay = DateUtils.firstDayOfMonth(year, month - 1);
                startDate = TimeUtils.millis2String(firstDay.getTime(), dateFormat);
                Date lastDay = DateUtils.lastDayOfMonth(year, month - 1);
                endDate = TimeUtils.millis2String(lastDay.getTime(), dateFormat);

                //请求数据
                loadRepaymentRecords();
            }
        });

    }

    /**
     * 初始化网络数据
     */
    private void loadRepaymentRecords() {
        Map<String, Object> params = new HashMap<>();
        // state is 0 on every request, while fromDate and toDate limit the results to the
        // displayed month.
        params.put("state", 0);
        params.put("fromDate", startDate);
        params.put("toDate", endDate);

        ApiClient.getInstance().postJson(this, "/api/app/repaymentRecord/list", params, new ResponseCallback<RepaymentRecordCalData>() {
            @Override
            public void onSuccess(RepaymentRecordCalData repaymentData) {

                // A null body leaves whatever list, total and markers were already on screen.
                if (repaymentData != null) {

                    repaymentList.clear();
                    repaymentList.addAll(repaymentData.getList());
                    adapter.setRecords(repaymentList);

                    mTvRepaymentTotalAmount.setText(NumberUtils.formatDouble(repaymentData.getRepaymentTotalAmount()));

                    // Keyed by each scheme Calendar's string form, so records whose dates give the
                    // same string share one marker entry.
                    Map<String, Calendar> calendarMap = new HashMap<>();
                    for (int i = 0; i < repaymentList.size(); i++) {

                        long time = repaymentList.get(i).getPayableDate();
                        // Records with a zero or negative payable date are skipped and get no
                        // marker.
                        if (time > 0) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            String dateTime = TimeUtils.millis2String(time, simpleDateFormat);
                            if (!TextUtils.isEmpty(dateTime)) {
                                // Splitting the yyyy-MM-dd text gives exactly three parts: year,
                                // one-based month and day. That matches the month numbering the
                                // view reports in onMonthChange.
                                String[] str = dateTime.split("-");
                                if (str.length == 3) {
                                    calendarMap.put(createScheme(Integer.valueOf(str[0]), Integer.valueOf(str[1]), Integer.valueOf(str[2]),
                                            Color.parseColor("#4685FF"), "还款日").toString(),
                                            createScheme(Integer.valueOf(str[0]), Integer.valueOf(str[1]), Integer.valueOf(str[2]),
                                                    Color.parseColor("#4685FF"), "还款日"));
                                }
                            }
                        }
                    }
                    mCalendarView.setSchemeDate(calendarMap);
                }
            }

            @Override
            public void onErrorCode(int errorCode, String msg) {
                clearRecords();
            }

            @Override
            public void onError(String message) {
                clearRecords();
            }
        });

    }

    /**
     * Common failure path for both error callbacks. It empties the list, blanks the total and sets
     * an empty scheme map, so the previous month's data does not stay visible.
     */
    private void clearRecords() {
        repaymentList.clear();
        adapter.setRecords(repaymentList);
        mTvRepaymentTotalAmount.setText("");
        mCalendarView.setSchemeDate(new HashMap<String, Calendar>());
    }

    private void setupRecordList() {
        repaymentList = new ArrayList<>();
        adapter = new DealerWaitRepaymentCalAdapter(this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(adapter);
    }


    /**
     * 创建指定日期
     *
     * @param year   年
     * @param month  月
     * @param day    日
     * @param color  标记颜色
     * @param scheme 标记文字
     */
    private Calendar createScheme(int year, int month, int day, int color, String scheme) {
        // Builds a date carrying a marker color and label; month is one-based, as the split in
        // onSuccess supplies it.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }

}
