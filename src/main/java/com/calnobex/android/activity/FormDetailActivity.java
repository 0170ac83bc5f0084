/*
 * Shows one of two web-rendered reports for a company, switches between them with two tabs, and
 * narrows them with a start and end month chosen from month pickers. The selected tab is kept in
 * formType and the chosen months in startDate and endDate. Tab switches and month picks go through
 * loadSummary, which builds a URL from those fields, the stored token and the optional guid, and
 * loads it into the visible WebView. Picking a start month clears the end month, so a report for a
 * range loads only once both months are set again. formType, startYear and both months are saved
 * when the activity is recreated and reapplied in onCreate.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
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
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.prefs.SpHelper;
import com.jiandandian.supervision.android.R;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FormDetailActivity extends BaseActivity {

    /**
     * Tab selector: 1 means the profit report and its WebView, 2 the put-in report.
     * selectProfitSummary and selectPutInSummary set it, and loadSummary loads nothing for any
     * other value.
     */
    private int                    formType              = 1;
    private String                 profitSummaryUrl;
    private String                 putInSummaryUrl;
    /**
     * Year of the last picked start month, or 0 if none has been picked. Once it is non-zero it
     * pins the end picker to that same year. It is saved and restored with the instance state.
     */
    private int                    startYear;
    private int                    endYear;
    /**
     * Month strings built by the pickers, such as "2020-3", with the month not zero-padded. An
     * empty string means unset, and loadSummary loads a report only when both are set or both are
     * empty.
     */
    private String                 startDate;
    private String                 endDate;
    /**
     * Read from the intent's "guid" extra. When it is empty or absent it is left out of the report
     * URLs.
     */
    private String                 capitalGuid;
    private String                 companyName;

    @BindView(R.id.form_detail_start_date_rl) RelativeLayout mRLStartDate;
    @BindView(R.id.form_detail_start_date_tv) TextView       mTvStartDate;
    @BindView(R.id.form_detail_start_date_line_view) View    mViewStartDateLine;
    @BindView(R.id.form_detail_end_date_rl) RelativeLayout   mRLEndDate;
    @BindView(R.id.form_detail_end_date_tv) TextView         mTvEndDate;
    @BindView(R.id.form_detail_end_date_line_view) View      mViewEndDateLine;
    @BindView(R.id.form_detail_profit_summary_ll)LinearLayout mLLProfitSummary;
    @BindView(R.id.form_detail_profit_summary_title_tv)TextView mTvProfitSummaryTitle;
    @BindView(R.id.form_detail_put_in_summary_ll)LinearLayout mLLPutInSummary;
    @BindView(R.id.form_detail_put_in_summary_tv)TextView mTvPutInSummaryTitle;
    @BindView(R.id.form_detail_profit_summary_web_view)WebView mWebProfitSummary;
    @BindView(R.id.form_detail_put_in_web_view)WebView mWebPutInSummary;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("formType", formType);
        outState.putInt("startYear", startYear);
        outState.putString("fromDate", startDate);
        outState.putString("toDate", endDate);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before any URL is built, because the guid goes into the URL. The web
        // views must be configured before any load so that their clients receive the page events.
        readIntentExtras();
        initTitle();
        initWebViews();
        // On recreation the saved tab and months are applied through the same setters and
        // selectors the UI uses, so labels, colours and visibility match the restored fields. A
        // missing date comes back null and is normalised to "".
        if (savedInstanceState != null) {
            formType = savedInstanceState.getInt("formType");
            startYear = savedInstanceState.getInt("startYear");
            startDate = savedInstanceState.getString("fromDate");
            if (TextUtils.isEmpty(startDate)) {
                startDate = "";
                clearStartDate();
            } else {
                setStartDate(startDate);
            }
            endDate = savedInstanceState.getString("toDate");
            if (TextUtils.isEmpty(endDate)) {
                endDate = "";
                clearEndDate();
            } else {
                setEndDate(endDate);
            }
            // Only the restored tab's WebView is reloaded here. The other one gets a page only
            // when its tab is clicked and loadSummary runs.
            if (formType == 2) {
                selectPutInSummary();
                mWebPutInSummary.loadUrl(buildPutInUrl(startDate, endDate));
            } else {
                selectProfitSummary();
                mWebProfitSummary.loadUrl(buildProfitUrl(startDate, endDate));
            }
        } else {
            // On first launch formType is still 1, so the profit report is loaded with no date
            // range.
            mWebProfitSummary.loadUrl(buildProfitUrl("", ""));
        }
    }

    private void initTitle() {
        setToolbarTitle(companyName);
    }

    private void readIntentExtras() {
        Intent i = getIntent();
        capitalGuid = i.getStringExtra("guid");
        companyName = i.getStringExtra("companyName");
    }

    /**
     * Both WebViews get the same zoom, DOM storage and JavaScript settings. Only the profit view
     * also lets scripts open windows automatically.
     */
    private void initWebViews() {
        WebSettings webSettings = mWebProfitSummary.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebProfitSummary.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                WebView webView = (WebView) v;
                //由于默认设置为false,即”表示允许父容器拦截事件”，
                //所以我们这里设置为true让WebView自己处理事件
                webView.requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event for the WebView's own handling. The call above
                // only stops scrolling parents from taking over its gestures.
                return false;
            }
        });
        // Page start and finish in both views call the same showLoading and hideLoading, so the
        // indicator follows whichever view last started or finished a page.
        mWebProfitSummary.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();

            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
            // Loading the link in the same view and returning true keeps navigation inside this
            // WebView instead of handing the URL to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings pisWebSettings = mWebPutInSummary.getSettings();
        pisWebSettings.setSupportZoom(true);
        pisWebSettings.setBuiltInZoomControls(true);
        pisWebSettings.setDomStorageEnabled(true);
        pisWebSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        pisWebSettings.setJavaScriptEnabled(true);
        mWebPutInSummary.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                WebView webView = (WebView) v;
                webView.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        mWebPutInSummary.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * All four bound views route here. The two tab cases select first, so loadSummary sees the new
     * formType.
     */
    @OnClick({R.id.form_detail_start_date_rl, R.id.form_detail_end_date_rl,
              R.id.form_detail_profit_summary_ll, R.id.form_detail_put_in_summary_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.form_detail_start_date_rl:
                showStartDatePicker();
                break;
            case R.id.form_detail_end_date_rl:
                showEndDatePicker();
                break;
            case R.id.form_detail_profit_summary_ll:
                selectProfitSummary();
                loadSummary();
                break;
            case R.id.form_detail_put_in_summary_ll:
                selectPutInSummary();
                loadSummary();
                break;
        }
    }

    /**
     * Sets formType, swaps the solid and stroke backgrounds and the text colours of the two tabs,
     * and shows this report's WebView. The other view is hidden with INVISIBLE, which keeps its
     * layout space and its loaded page.
     */
    private void selectProfitSummary() {
        formType = 1;
        mLLProfitSummary.setBackground(getResources().getDrawable(R.drawable.bg_solid_orange_left_radius13));
        mLLPutInSummary.setBackground(getResources().getDrawable(R.drawable.bg_stroke_orange_right_radius13));
        mTvProfitSummaryTitle.setTextColor(getResources().getColor(R.color.white));
        mTvPutInSummaryTitle.setTextColor(getResources().getColor(R.color.orange));
        mWebProfitSummary.setVisibility(View.VISIBLE);
        mWebPutInSummary.setVisibility(View.INVISIBLE);
    }

    private void selectPutInSummary() {
        formType = 2;
        mLLProfitSummary.setBackground(getResources().getDrawable(R.drawable.bg_stroke_orange_left_radius13));
        mLLPutInSummary.setBackground(getResources().getDrawable(R.drawable.bg_solid_orange_right_radius13));
        mTvProfitSummaryTitle.setTextColor(getResources().getColor(R.color.colorAccent));
        mTvPutInSummaryTitle.setTextColor(getResources().getColor(R.color.white));
        mWebProfitSummary.setVisibility(View.INVISIBLE);
        mWebPutInSummary.setVisibility(View.VISIBLE);
    }

    /**
     * The picker allows years from 2012 to the current year and opens at the current month.
     * onDateSet gets a zero-based month, so picking the third month of 2020 (selectedMonth 2)
     * stores startYear 2020 and startDate "2020-3".
     */
    private void showStartDatePicker() {
        Calendar calendar = Calendar.getInstance();
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this,
                new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        startYear = selectedYear;
                        selectedMonth+=1;
                        String month = "" + selectedMonth;
                        String start = selectedYear + "-" + month;
                        setStartDate(start);
                        loadSummary();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
        builder.setActivatedMonth(calendar.get(Calendar.MONTH)).setMinYear(2012).
                setMaxYear(calendar.get(Calendar.YEAR)).setActivatedYear(calendar.get(Calendar.YEAR));
        // The end month is cleared before the dialog shows, even if the user then cancels it. The
        // loadSummary that follows a start pick then finds endDate empty and loads nothing.
        clearEndDate();
        builder.build().show();
    }

    private void showEndDatePicker() {
        Calendar calendar = Calendar.getInstance();
        MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(this,
                new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        // Same month conversion as the start picker; the result goes into endDate
                        // through setEndDate.
                        endYear = selectedYear;
                        selectedMonth+=1;
                        String month = "" + selectedMonth;
                        String end = selectedYear + "-" + month;
                        setEndDate(end);
                        loadSummary();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
        builder.setActivatedMonth(calendar.get(Calendar.MONTH)).setMinYear(2012).
                setActivatedYear(calendar.get(Calendar.YEAR));
        // 已选开始年份时，结束日期只能在同一年内选择
        if (startYear != 0) {
            builder.setMinYear(startYear).
                    setMaxYear(startYear).setActivatedYear(startYear);
        } else {
            // With no start year chosen, the end year may be anything from 2012 to the current
            // year.
            builder.setMaxYear(calendar.get(Calendar.YEAR));
        }
        builder.build().show();
    }

    /**
     * Which branch runs depends on how many months are set. Both set loads the range after an
     * order check, both empty reloads the unfiltered report, and exactly one set loads nothing, as
     * happens right after a new start pick.
     */
    private void loadSummary() {
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            // Both strings are parsed with the same "yyyy-MM" pattern and compared as epoch
            // milliseconds. For example, start "2020-5" and end "2020-3" give to < from, so a
            // toast appears, the end picker reopens and no report is loaded.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
            Date fromDate = null;
            Date toDate = null;
            try {
                fromDate = sf.parse(startDate);
                toDate = sf.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long from = TimeUtils.date2Millis(fromDate);
            long to = TimeUtils.date2Millis(toDate);
            if (to < from) {
                ToastUtils.showShort("结束月份不能早于开始月份");
                showEndDatePicker();
                return;
            }
            // The built URL is stored in its field before being loaded into the matching view.
            if (formType == 1) {
                profitSummaryUrl = buildProfitUrl(startDate, endDate);
                mWebProfitSummary.loadUrl(profitSummaryUrl);
            } else if (formType == 2) {
                putInSummaryUrl = buildPutInUrl(startDate, endDate);
                mWebPutInSummary.loadUrl(putInSummaryUrl);
            }
        } else if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            if (formType == 1) {
                mWebProfitSummary.loadUrl(buildProfitUrl("", ""));
            } else if (formType == 2) {
                mWebPutInSummary.loadUrl(buildPutInUrl("", ""));
            }
        }
    }

    /**
     * Builds the profit report address from the token stored under "token" in the default
     * preferences, then fromDate and toDate as given (empty for no range), plus capitalGuid only
     * when it is set. These parameters come after the '#' fragment, so the page's script reads
     * them and they are not sent in the HTTP request.
     */
    private String buildProfitUrl(String fromDate, String toDate) {
        if (!TextUtils.isEmpty(capitalGuid)) {
            return "https://reports.example/#/echarts?token=" + SpHelper.getDefault().getString
                    ("token") + "&fromDate=" + fromDate + "&toDate=" + toDate + "&capitalGuid=" +
                    capitalGuid;
        } else {
            return "https://reports.example/#/echarts?token=" + SpHelper.getDefault().getString
                    ("token") + "&fromDate=" + fromDate + "&toDate=" + toDate;
        }
    }

    /**
     * Uses the same parameter layout as buildProfitUrl but points at the second chart route, which
     * the put-in tab loads.
     */
    private String buildPutInUrl(String fromDate, String toDate) {
        if (!TextUtils.isEmpty(capitalGuid)) {
            return "https://reports.example/#/echarts2?token=" + SpHelper.getDefault().getString
                    ("token") + "&fromDate=" + fromDate + "&toDate=" + toDate + "&capitalGuid=" +
                    capitalGuid;
        } else {
            return "https://reports.example/#/echarts2?token=" + SpHelper.getDefault().getString
                    ("token") + "&fromDate=" + fromDate + "&toDate=" + toDate;
        }
    }

    /**
     * Stores the month and shows it in the accent colour on both the label and the underline. The
     * parameter shadows the field, hence this.startDate.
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

    /**
     * Resets the field to "" and the label to placeholder text in grey. loadSummary and
     * onSaveInstanceState treat "" as unset.
     */
    private void clearStartDate() {
        startDate = "";
        mTvStartDate.setText("开始日期");
        mTvStartDate.setTextColor(getResources().getColor(R.color.grey_c3));
        mViewStartDateLine.setBackgroundColor(getResources().getColor(R.color.grey_c3));
    }

    /**
     * Same reset for the end month. showStartDatePicker calls it, so every new start pick starts a
     * new range.
     */
    private void clearEndDate() {
        endDate = "";
        mTvEndDate.setText("结束日期");
        mTvEndDate.setTextColor(getResources().getColor(R.color.grey_c3));
        mViewEndDateLine.setBackgroundColor(getResources().getColor(R.color.grey_c3));
    }

    @Override public int getLayoutId() {
        return R.layout.activity_form_detail;
    }
}
