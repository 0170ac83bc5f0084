/*
 * Shows six categories, each with a count and a latest timestamp, fetched once from the platform
 * index endpoint when the screen opens, and sends a tap on a category to its list screen. loadData
 * posts an empty parameter map; a non-null response is stored in indexData and drawn by showData,
 * while errors leave the views as the layout defines them. showData applies one rule per category:
 * a positive count shows the count and title, a positive time is formatted and shown, and zero or
 * negative values hide those views. onClick opens PlatformOrderListActivity with a numeric state
 * extra for five categories and PlatformGPSAlarmListActivity for the GPS alarm row.
 */
package com.calnobex.android.activity.platform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.PlatformIndexData;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class PlatformMessageActivity extends BaseActivity {
    @BindView(R.id.msg_auditing_title_tv)
    TextView mTvAuditingTitle;
    @BindView(R.id.msg_auditing_time_tv)
    TextView mTvAuditingTime;
    @BindView(R.id.msg_auditing_count_tv)
    TextView mTvAuditingCount;
    @BindView(R.id.msg_evaluate_title_tv)
    TextView mTvEvaluateTitle;
    @BindView(R.id.msg_evaluate_time_tv)
    TextView mTvEvaluateTime;
    @BindView(R.id.msg_evaluate_count_tv)
    TextView mTvEvaluateCount;
    @BindView(R.id.msg_matching_title_tv)
    TextView mTvMatchingTitle;
    @BindView(R.id.msg_matching_time_tv)
    TextView mTvMatchingTime;
    @BindView(R.id.msg_matching_count_tv)
    TextView mTvMatchingCount;
    @BindView(R.id.msg_releasing_title_tv)
    TextView mTvReleasingTitle;
    @BindView(R.id.msg_releasing_time_tv)
    TextView mTvReleasingTime;
    @BindView(R.id.msg_releasing_count_tv)
    TextView mTvReleasingCount;
    @BindView(R.id.msg_return_title_tv)
    TextView mTvReturnTitle;
    @BindView(R.id.msg_return_time_tv)
    TextView mTvReturnTime;
    @BindView(R.id.msg_return_count_tv)
    TextView mTvReturnCount;
    @BindView(R.id.msg_gps_alarming_title_tv)
    TextView mTvGPSAlarmingTitle;
    @BindView(R.id.msg_gps_alarming_time_tv)
    TextView mTvGPSAlarmingTime;
    @BindView(R.id.gps_alarming_count_tv)
    TextView mTvGPSAlarmingCount;
    /**
     * Last successful response; null until the first one arrives, which is why showData returns
     * early on null.
     */
    private PlatformIndexData indexData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("通知");
        // Data is loaded only here, so the counts are not refreshed when the user comes back from
        // a list screen.
        loadData();
    }

    private void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        // No parameters are sent; the endpoint returns all six counts and times in one response.
        ApiClient.getInstance().postJson(this, "/api/app/platform/index", params,
                new ResponseCallback<PlatformIndexData>() {
                    @Override
                    public void onSuccess(PlatformIndexData data) {
                        if (null != data) {
                            indexData = data;
                            showData();
                        }
                    }

                    // Errors are ignored: nothing is shown to the user, there is no retry, and
                    // indexData stays null so showData never runs.
                    @Override
                    public void onError(String errMsg) {

                    }

                    @Override
                    public void onErrorCode(int errCode, String msg) {

                    }
                });
    }

    private void showData() {
        if(null==indexData) return;
        int auditingCount = indexData.getAuditingSize();
        int evaluateCount = indexData.getEvaluatingSize();
        int matchingCount = indexData.getMatchingSize();
        int gpsAlarmingCount = indexData.getAlarmingSize();
        int releasingCount = indexData.getReleasingSize();
        int returnCount = indexData.getReturningSize();
        // One formatter serves all six timestamps, with a 24-hour clock, in the device's default
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        // A count of zero or less hides the count with GONE, freeing its space, but the title only
        // with INVISIBLE, keeping its space; for example a count of 3 shows the text 3 and the
        // title.
        if (auditingCount > 0) {
            mTvAuditingCount.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the int into text, since setText with a
            // plain int would treat it as a string resource id.
            mTvAuditingCount.setText("" + auditingCount);
            mTvAuditingTitle.setVisibility(View.VISIBLE);
        }else {
            mTvAuditingCount.setVisibility(View.GONE);
            mTvAuditingTitle.setVisibility(View.INVISIBLE);
        }
        // The time is passed as milliseconds to TimeUtils.millis2String; a value of 0 or less is
        // taken as no time and hides the view.
        if (indexData.getAuditingTime() > 0) {
            mTvAuditingTime.setText(TimeUtils.millis2String(indexData.getAuditingTime(), format));
            mTvAuditingTime.setVisibility(View.VISIBLE);
        } else {
            mTvAuditingTime.setVisibility(View.GONE);
        }
        // Same count rule as the first category, applied to the evaluating count.
        if (evaluateCount > 0) {
            mTvEvaluateCount.setVisibility(View.VISIBLE);
            mTvEvaluateCount.setText("" + evaluateCount);
            mTvEvaluateTitle.setVisibility(View.VISIBLE);
        }else {
            mTvEvaluateCount.setVisibility(View.GONE);
            mTvEvaluateTitle.setVisibility(View.INVISIBLE);
        }
        if (indexData.getEvaluatingTime() > 0) {
            mTvEvaluateTime.setText(TimeUtils.millis2String(indexData.getEvaluatingTime(), format));
            mTvEvaluateTime.setVisibility(View.VISIBLE);
        } else {
            mTvEvaluateTime.setVisibility(View.GONE);
        }
        // Same count rule, applied to the matching count.
        if (matchingCount > 0) {
            mTvMatchingCount.setVisibility(View.VISIBLE);
            mTvMatchingCount.setText("" + matchingCount);
            mTvMatchingTitle.setVisibility(View.VISIBLE);
        }else {
            mTvMatchingCount.setVisibility(View.GONE);
            mTvMatchingTitle.setVisibility(View.INVISIBLE);
        }
        if (indexData.getMatchingTime() > 0) {
            mTvMatchingTime.setText(TimeUtils.millis2String(indexData.getMatchingTime(), format));
            mTvMatchingTime.setVisibility(View.VISIBLE);
        } else {
            mTvMatchingTime.setVisibility(View.GONE);
        }
        // Same count rule, applied to the releasing count.
        if (releasingCount > 0) {
            mTvReleasingCount.setVisibility(View.VISIBLE);
            mTvReleasingCount.setText("" + releasingCount);
            mTvReleasingTitle.setVisibility(View.VISIBLE);
        }else {
            mTvReleasingCount.setVisibility(View.GONE);
            mTvReleasingTitle.setVisibility(View.INVISIBLE);
        }
        if (indexData.getReleasingTime() > 0) {
            mTvReleasingTime.setText(TimeUtils.millis2String(indexData.getReleasingTime(), format));
            mTvReleasingTime.setVisibility(View.VISIBLE);
        } else {
            mTvReleasingTime.setVisibility(View.GONE);
        }
        // Same count rule, applied to the returning count.
        if (returnCount > 0) {
            mTvReturnCount.setVisibility(View.VISIBLE);
            mTvReturnCount.setText("" + returnCount);
            mTvReturnTitle.setVisibility(View.VISIBLE);
        }else {
            mTvReturnCount.setVisibility(View.GONE);
            mTvReturnTitle.setVisibility(View.INVISIBLE);
        }
        if (indexData.getReturningTime() > 0) {
            mTvReturnTime.setText(TimeUtils.millis2String(indexData.getReturningTime(), format));
            mTvReturnTime.setVisibility(View.VISIBLE);
        } else {
            mTvReturnTime.setVisibility(View.GONE);
        }

        // The GPS alarm category follows the same count and time rules as the order categories
        // above it.
        if (gpsAlarmingCount > 0) {
            mTvGPSAlarmingCount.setVisibility(View.VISIBLE);
            mTvGPSAlarmingCount.setText("" + gpsAlarmingCount);
            mTvGPSAlarmingTitle.setVisibility(View.VISIBLE);
        }else {
            mTvGPSAlarmingCount.setVisibility(View.GONE);
            mTvGPSAlarmingTitle.setVisibility(View.INVISIBLE);
        }
        if (indexData.getAlarmingTime() > 0) {
            mTvGPSAlarmingTime.setText(TimeUtils.millis2String(indexData.getAlarmingTime(), format));
            mTvGPSAlarmingTime.setVisibility(View.VISIBLE);
        } else {
            mTvGPSAlarmingTime.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to six row containers; each case fills one Intent created empty and given its target
     * with setClass.
     */
    @OnClick({R.id.msg_auditing_rl, R.id.msg_evaluate_rl, 
            R.id.msg_matching_rl, R.id.msg_releasing_rl, 
            R.id.msg_return_rl, R.id.msg_gps_alarming_rl})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Each order category passes its own fixed number under the key state: 1, 0, 2, 9 and
            // 10 in the order of these cases.
            case R.id.msg_auditing_rl:
                intent.setClass(this,PlatformOrderListActivity.class);
                intent.putExtra("state",1);
                startActivity(intent);
                break;
            case R.id.msg_evaluate_rl:
                intent.setClass(this,PlatformOrderListActivity.class);
                intent.putExtra("state",0);
                startActivity(intent);
                break;
            case R.id.msg_matching_rl:
                intent.setClass(this,PlatformOrderListActivity.class);
                intent.putExtra("state",2);
                startActivity(intent);
                break;
            case R.id.msg_releasing_rl:
                intent.setClass(this,PlatformOrderListActivity.class);
                intent.putExtra("state",9);
                startActivity(intent);
                break;
            case R.id.msg_return_rl:
                intent.setClass(this,PlatformOrderListActivity.class);
                intent.putExtra("state",10);
                startActivity(intent);
                break;
            case R.id.msg_gps_alarming_rl:
                // No extra is added here; the GPS alarm list pages through alarms using only its
                // page number.
                intent.setClass(this, PlatformGPSAlarmListActivity.class);
                startActivity(intent);
                break;
            // Only the six bound ids reach this method, so the default branch does nothing.
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_message;
    }

}
