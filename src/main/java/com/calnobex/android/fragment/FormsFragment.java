/*
 * Shows two web-rendered summary reports, one for each tab, filtered by a start and end month
 * chosen from month pickers. onClick sends tab taps to selectProfitSummaryTab or
 * selectPutInSummaryTab and date taps to the pickers; every tab switch and picker result ends in
 * loadReport, which builds the URL for the selected tab from startDate and endDate and loads it
 * into that tab's WebView. Opening the start picker always clears the end month, and the end
 * picker is limited to the start year, so a range is set start first. selectedTab, startDate,
 * endDate and startYear carry this state between calls.
 */
package com.calnobex.android.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calnobex.android.base.BaseFragment;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormsFragment extends BaseFragment {

    @BindView(R.id.form_fragment_profit_summary_title_tv)
    TextView mTvProfitSummaryTitle;
    @BindView(R.id.form_fragment_put_in_summary_tv)
    TextView mTvPutInSummaryTitle;
    @BindView(R.id.form_fragment_profit_summary_ll)
    LinearLayout mLLProfitSummary;
    @BindView(R.id.form_fragment_put_in_summary_ll)
    LinearLayout mLLPutInSummary;
    @BindView(R.id.form_fragment_start_date_tv)
    TextView mTvStartDate;
    @BindView(R.id.form_fragment_start_date_line_view)
    View mViewStartDateLine;
    @BindView(R.id.form_fragment_end_date_tv)
    TextView mTvEndDate;
    @BindView(R.id.form_fragment_end_date_line_view)
    View mViewEndDateLine;
    @BindView(R.id.form_fragment_profit_summary_tencent_web_view)
    WebView mWebProfitSummary;
    @BindView(R.id.form_fragment_put_in_tencent_web_view)
    WebView mWebPutInSummary;
    @BindView(R.id.form_fragment_start_date_rl)
    RelativeLayout mRLStartDate;
    @BindView(R.id.form_fragment_end_date_rl)
    RelativeLayout mRLEndDate;

    /**
     * Year of the last picked start month; 0 until one is picked, which leaves the end picker
     * unrestricted.
     */
    private int startYear;
    private int endYear;

    /**
     * 1 for the profit summary tab and 2 for the put-in tab; it stays 0 until a tab is tapped, and
     * loadReport loads nothing while it is 0.
     */
    private int selectedTab;
    /**
     * Month strings from the pickers in "year-month" form; empty or null means no month has been
     * chosen.
     */
    private String startDate;
    private String endDate;
    private String profitSummaryUrl;
    private String putInSummaryUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forms;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        setToolbarTitle("报表");

        setupWebViews();

        // The profit summary is shown first with no date filter, loaded directly because
        // selectedTab is still 0.
        mWebProfitSummary.loadUrl(buildProfitSummaryUrl("", ""));

        return root;
    }

    private void setupWebViews() {
        WebSettings settings = mWebProfitSummary.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        // Zoom works through pinch gestures, with the on-screen zoom buttons hidden.
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);

        mWebProfitSummary.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 阻止父布局拦截 WebView 的触摸事件
                WebView webView = (WebView) v;
                webView.requestDisallowInterceptTouchEvent(true);
                // Returning false lets the WebView still receive and handle the touch itself.
                return false;
            }
        });

        // Both WebViews drive the same setLoadingVisible indicator.
        mWebProfitSummary.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setLoadingVisible(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setLoadingVisible(false);
            }
        });

        // The second WebView gets the same settings and touch handling as the first.
        WebSettings settings2 = mWebPutInSummary.getSettings();
        settings2.setSupportZoom(true);
        settings2.setBuiltInZoomControls(true);
        settings2.setDomStorageEnabled(true);
        settings2.setDisplayZoomControls(false);
        settings2.setJavaScriptEnabled(true);

        mWebPutInSummary.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 阻止父布局拦截 WebView 的触摸事件
                WebView webView = (WebView) v;
                webView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        mWebPutInSummary.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setLoadingVisible(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setLoadingVisible(false);
            }
        });
    }

    @OnClick({R.id.form_fragment_profit_summary_ll, R.id.form_fragment_put_in_summary_ll,
            R.id.form_fragment_start_date_rl, R.id.form_fragment_end_date_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.form_fragment_profit_summary_ll:
                selectProfitSummaryTab();
                loadReport();

                break;
            case R.id.form_fragment_put_in_summary_ll:
                selectPutInSummaryTab();
                loadReport();

                break;
            case R.id.form_fragment_start_date_rl:
                showStartMonthPicker();

                break;
            case R.id.form_fragment_end_date_rl:
                showEndMonthPicker();

                break;
        }
    }

    private void selectProfitSummaryTab() {
        selectedTab = 1;

        mLLProfitSummary.setBackground(getResources().getDrawable(R.drawable.bg_solid_blue_left_radius13));
        mLLPutInSummary.setBackground(getResources().getDrawable(R.drawable.bg_stroke_blue_right_radius13));

        mTvProfitSummaryTitle.setTextColor(getResources().getColor(R.color.white));
        mTvPutInSummaryTitle.setTextColor(getResources().getColor(R.color.colorAccent));

        // INVISIBLE rather than GONE keeps the hidden WebView's layout space; its page stays
        // loaded until loadReport replaces it.
        mWebProfitSummary.setVisibility(View.VISIBLE);
        mWebPutInSummary.setVisibility(View.INVISIBLE);
    }

    private void selectPutInSummaryTab() {
        selectedTab = 2;

        mLLProfitSummary.setBackground(getResources().getDrawable(R.drawable.bg_stroke_blue_left_radius13));
        mLLPutInSummary.setBackground(getResources().getDrawable(R.drawable.bg_solid_blue_right_radius13));

        mTvProfitSummaryTitle.setTextColor(getResources().getColor(R.color.colorAccent));
        mTvPutInSummaryTitle.setTextColor(getResources().getColor(R.color.white));

        mWebProfitSummary.setVisibility(View.INVISIBLE);
        mWebPutInSummary.setVisibility(View.VISIBLE);
    }

    private void showStartMonthPicker() {
        Calendar calendar = Calendar.getInstance();
        int curMonth = calendar.get(Calendar.MONTH);
        int curYear = calendar.get(Calendar.YEAR);

        MonthPickerDialog.Builder startBuilder = new MonthPickerDialog.Builder(getActivity(), new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int month, int year) {
                startYear = year;

                // The picker uses 0-based months, like the Calendar.MONTH value passed to it, so 1
                // is added; the result is not zero-padded, so index 2 gives "year-3".
                month = month + 1;
                String monthStr = "" + month;
                String pickedDate = year + "-" + monthStr;
                setStartDate(pickedDate);

                // The end month was cleared when this dialog opened, so this call loads nothing
                // until an end month is picked.
                loadReport();
            }
        }, curYear, curMonth);

        // Years run from 2012 up to the current year, and the dialog opens on the current month.
        startBuilder.setActivatedMonth(calendar.get(Calendar.MONTH)).setMinYear(2012).setMaxYear(calendar.get(Calendar.YEAR))
                .setActivatedYear(calendar.get(Calendar.YEAR));

        // Runs when the dialog opens, not on confirm, so even a cancelled start pick clears the
        // end month.
        resetEndDate();

        startBuilder.build().show();
    }

    private void showEndMonthPicker() {
        Calendar calendar = Calendar.getInstance();
        int curMonth = calendar.get(Calendar.MONTH);
        int curYear = calendar.get(Calendar.YEAR);

        MonthPickerDialog.Builder endBuilder = new MonthPickerDialog.Builder(getActivity(), new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int month, int year) {
                endYear = year;

                month = month + 1;
                String monthStr = "" + month;
                String pickedDate = year + "-" + monthStr;

                setEndDate(pickedDate);

                loadReport();
            }
        }, curYear, curMonth);

        endBuilder.setActivatedMonth(calendar.get(Calendar.MONTH)).setMinYear(2012).setActivatedYear(calendar.get(Calendar.YEAR));

        // Once a start year is set, the end picker offers only that year, so a range cannot span
        // years; month order is then checked in loadReport.
        if (startYear != 0) {
            endBuilder.setMinYear(startYear).setMaxYear(startYear).setActivatedYear(startYear);
        } else {
            endBuilder.setMaxYear(calendar.get(Calendar.YEAR));
        }

        endBuilder.build().show();
    }

    private void loadReport() {
        // With only one month chosen nothing is loaded; with none chosen, the selected tab reloads
        // without a filter.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                if (selectedTab == 1) {
                    mWebProfitSummary.loadUrl(buildProfitSummaryUrl("", ""));
                } else if (selectedTab == 2) {
                    mWebPutInSummary.loadUrl(buildPutInSummaryUrl("", ""));
                }
            }
            return;
        }

        // The "MM" pattern also parses unpadded months, so "year-3" and "year-03" give the same
        // Date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        Date startDateObj = null;
        Date endDateObj = null;
        try {
            startDateObj = formatter.parse(startDate);
            endDateObj = formatter.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long startMonthMillis = TimeUtils.date2Millis(startDateObj);
        long endMonthMillis = TimeUtils.date2Millis(endDateObj);
        // For example, a start of month 5 and an end of month 3 in the same year give an earlier
        // end time, so the user is warned and the end picker reopens; equal months pass.
        if (endMonthMillis < startMonthMillis) {
            ToastUtils.showShort("结束月份不能早于开始月份");
            showEndMonthPicker();
            return;
        }


        if (selectedTab == 1) {
            profitSummaryUrl = buildProfitSummaryUrl(startDate, endDate);

            mWebProfitSummary.loadUrl(profitSummaryUrl);

            Log.d("FormsFragment", "收益报表 url --- " + maskToken(profitSummaryUrl));
        } else if (selectedTab == 2) {
            putInSummaryUrl = buildPutInSummaryUrl(startDate, endDate);

            mWebPutInSummary.loadUrl(putInSummaryUrl);

            Log.d("FormsFragment", "投放报表 url --- " + maskToken(putInSummaryUrl));
        }
    }

    // 日志中隐藏 token
    private String maskToken(String url) {
        // Replaces every "token=" value up to the next "&" with "***", so "token=abc&fromDate=x"
        // becomes "token=***&fromDate=x".
        return url.replaceAll("token=[^&]*", "token=***");
    }

    private String buildProfitSummaryUrl(String startDate, String endDate) {
        // The token is read from SpHelper under "token"; empty dates produce "fromDate=&toDate=",
        // the form used when no range is chosen.
        return "https://reports.example/#/echarts?token=" + SpHelper.getDefault().getString("token")
                + "&fromDate=" + startDate + "&toDate=" + endDate;
    }

    private String buildPutInSummaryUrl(String startDate, String endDate) {
        return "https://reports.example/#/echarts2?token=" + SpHelper.getDefault().getString("token")
                + "&fromDate=" + startDate + "&toDate=" + endDate;
    }

    /**
     * Also switches the label and underline to the accent colour to mark a chosen value;
     * resetEndDate reverses this for the end month.
     */
    private void setStartDate(String startDate) {
        this.startDate = startDate;

        mTvStartDate.setText(startDate);
        mTvStartDate.setTextColor(getResources().getColor(R.color.colorAccent));
        mViewStartDateLine.setBackgroundColor(getResources().getColor(R.color.colorAccent));
    }

    private void setEndDate(String endDate) {
        this.endDate = endDate;

        mTvEndDate.setText(endDate);
        mTvEndDate.setTextColor(getResources().getColor(R.color.colorAccent));
        mViewEndDateLine.setBackgroundColor(getResources().getColor(R.color.colorAccent));
    }

    private void resetEndDate() {
        // The empty string is what loadReport treats as no end month.
        this.endDate = "";

        mTvEndDate.setText("结束日期");
        mTvEndDate.setTextColor(getResources().getColor(R.color.grey_c3));
        mViewEndDateLine.setBackgroundColor(getResources().getColor(R.color.grey_c3));
    }
}
