/*
 * Shows the details of one lend-out order. The "businessId" intent extra is posted as "guid" to
 * the lend detail endpoint, and showDetail writes a successful response into the bound views.
 * Timestamps arrive as epoch milliseconds, with 0 treated as absent, and are formatted with a date
 * pattern or a date-and-time pattern in the default locale. The return-related rows and their
 * divider lines are hidden when the response has no value for them. The lend-type and state
 * integers are mapped to fixed labels, and both attachment lists open the tapped item in
 * FileDetailActivity.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.adapter.AttachmentsAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.LendOutDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LendOutDetailActivity extends BaseActivity {

    @BindView(R.id.lend_out_detail_order_number_tv)
    TextView mTvOrderNumber;

    @BindView(R.id.lend_out_detail_garage_name_tv)
    TextView mTvGarageName;

    @BindView(R.id.lend_out_detail_vin_tv)
    TextView mTvVin;

    @BindView(R.id.lend_out_detail_brand_name_tv)
    TextView mTvBrandName;

    @BindView(R.id.lend_out_detail_series_name_tv)
    TextView mTvSeriesName;

    @BindView(R.id.lend_out_detail_model_name_tv)
    TextView mTvModelName;

    @BindView(R.id.lend_out_detail_color_tv)
    TextView mTvColor;

    @BindView(R.id.lend_out_detail_certificate_no_tv)
    TextView mTvCertificateNo;

    @BindView(R.id.lend_out_detail_engine_no_tv)
    TextView mTvEngineNo;

    @BindView(R.id.lend_out_detail_gps_no_tv)
    TextView mTvGPSNo;

    @BindView(R.id.lend_out_detail_estimated_return_date_tv)
    TextView mTvEstimatedReturnDate;

    @BindView(R.id.lend_out_detail_return_applicant_tv)
    TextView mTvReturnApplicant;

    /**
     * Row containers are hidden as a whole, together with dividers view_line_1 to view_line_3,
     * when the matching return value is absent.
     */
    @BindView(R.id.lend_out_detail_return_applicant_rl)
    RelativeLayout mRLReturnApplicant;

    @BindView(R.id.lend_out_detail_return_apply_time_tv)
    TextView mTvReturnApplyTime;

    @BindView(R.id.lend_out_detail_return_apply_time_rl)
    RelativeLayout mRLReturnApplyTime;

    @BindView(R.id.lend_out_detail_return_date_tv)
    TextView mTvReturnDate;

    @BindView(R.id.lend_out_detail_return_date_rl)
    RelativeLayout mRLReturnDate;

    @BindView(R.id.lend_out_detail_lend_applicant_tv)
    TextView mTvLendApplicant;

    @BindView(R.id.lend_out_detail_lend_apply_time_tv)
    TextView mTvLendApplyTime;

    @BindView(R.id.lend_out_detail_lend_date_tv)
    TextView mTvLendDate;

    @BindView(R.id.lend_out_detail_lend_duration_rl)
    RelativeLayout mRLLendDuration;


    @BindView(R.id.lend_out_detail_lend_duration_tv)
    TextView mTvLendDuration;

    @BindView(R.id.lend_out_detail_type_tv)
    TextView mTvLendType;

    @BindView(R.id.lend_out_detail_state_tv)
    TextView mTvLendState;

    @BindView(R.id.lend_out_detail_return_attachments_recycler_view)
    RecyclerView mRvReturnAttachments;

    /**
     * The row and view_line_4 are hidden when the return attachment list is null or empty.
     */
    @BindView(R.id.lend_out_detail_return_attachments_rl)
    RelativeLayout mRLReturnAttachements;

    /**
     * The lend attachments list is filled only when the response list is non-null, and it is never
     * hidden.
     */
    @BindView(R.id.lend_out_detail_attachments_recycler_view)
    RecyclerView mRvAttachments;

    /**
     * Order id taken from the "businessId" extra and sent as "guid".
     */
    private String businessId;
    private String flowTypeNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lend_out_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before loadDetail, which sends businessId as "guid". A missing extra sends
        // null.
        readIntentExtras();
        setToolbarTitle("\u501f\u51fa\u8be6\u60c5");
        loadDetail();
    }


    /**
     * Posts {"guid": businessId} as JSON. Only onSuccess touches the views.
     */
    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", businessId);
        ApiClient.getInstance().postJson(this, "/api/app/order/lend/detail", params, new ResponseCallback<LendOutDetail>() {
            @Override
            public void onSuccess(LendOutDetail data) {
                showDetail(data);
            }

            @Override
            public void onErrorCode(int code, String message) {

            }

            @Override
            public void onError(String e) {

            }
        });
    }


    /**
     * Fills the views from the response, and a null response changes nothing. Plain text fields
     * are set as they are, so a null getter value shows an empty view.
     */
    private void showDetail(LendOutDetail data) {
        if (data == null)
            return;

        mTvOrderNumber.setText(data.getOrderNumber());
        mTvGarageName.setText(data.getGarageName());
        mTvSeriesName.setText(data.getSeriesName());
        mTvVin.setText(data.getVin());
        mTvBrandName.setText(data.getBrandName());
        mTvColor.setText(data.getColor());
        mTvModelName.setText(data.getModelName());
        mTvCertificateNo.setText(data.getCertificateNo());
        mTvEngineNo.setText(data.getEngineNo());
        mTvGPSNo.setText(data.getGpsNo());
        // The day pattern is used for dates and the second pattern for apply times. Both use the
        // device's default locale and time zone.
        SimpleDateFormat sdfDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat sdfSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        // A zero estimated return date leaves its text view as laid out instead of hiding the row.
        // The return fields below work differently.
        if (0 != data.getEstimatedReturnDate())
            mTvEstimatedReturnDate.setText(TimeUtils.millis2String(data.getEstimatedReturnDate(), sdfDay));
        mTvLendApplicant.setText(data.getLendApplicant());

        if (0 != data.getLendApplyTime())
            mTvLendApplyTime.setText(TimeUtils.millis2String(data.getLendApplyTime(), sdfSecond));

        if (0 != data.getLendDate())
            mTvLendDate.setText(TimeUtils.millis2String(data.getLendDate(), sdfDay));
        mTvLendDuration.setText(NumberUtils.formatDouble(data.getLendDuration()));

        String returnApplicant = data.getReturnApplicant();
        // A null or empty return applicant hides the whole row and its divider. Return apply time
        // and return date follow the same pattern, with a zero timestamp as the trigger.
        if (TextUtils.isEmpty(returnApplicant)) {
            mRLReturnApplicant.setVisibility(View.GONE);
            findViewById(R.id.view_line_1).setVisibility(View.GONE);
        } else {
            mTvReturnApplicant.setText(returnApplicant);
        }

        long applyTime = data.getReturnApplyTime();
        if (0 == applyTime) {
            mRLReturnApplyTime.setVisibility(View.GONE);
            findViewById(R.id.view_line_2).setVisibility(View.GONE);
        } else {
            mTvReturnApplyTime.setText(TimeUtils.millis2String(applyTime, sdfSecond));
        }

        long returnDate = data.getReturnDate();
        if (0 == returnDate) {
            mRLReturnDate.setVisibility(View.GONE);
            findViewById(R.id.view_line_3).setVisibility(View.GONE);
        } else {
            mTvReturnDate.setText(TimeUtils.millis2String(returnDate, sdfDay));
        }

        List<AttachmentsDetail> returnAttachmentsDetail = data.getReturnRecordAttachments();
        // Null and empty lists are treated alike: the row and view_line_4 are hidden and no
        // adapter is set.
        if (returnAttachmentsDetail == null || returnAttachmentsDetail.size() == 0) {
            mRLReturnAttachements.setVisibility(View.GONE);
            findViewById(R.id.view_line_4).setVisibility(View.GONE);
        } else {
            setupReturnAttachments(returnAttachmentsDetail);
        }
        String lendTypeStr = "";
        // Each lend type from 1 through 7 has its own fixed label; any other value shows an empty
        // string.
        switch (data.getLendType()) {
            case 1:
                lendTypeStr = "\u8f66\u8f86";
                break;
            case 2:
                lendTypeStr = "\u8bc1\u4ef6";
                break;
            case 3:
                lendTypeStr = "\u8f66\u8f86\u3001\u8bc1\u4ef6";
                break;
            case 4:
                lendTypeStr = "\u94a5\u5319";
                break;
            case 5:
                lendTypeStr = "\u8f66\u8f86\u3001\u94a5\u5319";
                break;
            case 6:
                lendTypeStr = "\u8bc1\u4ef6\u3001\u94a5\u5319";
                break;
            case 7:
                lendTypeStr = "\u8f66\u8f86\u3001\u8bc1\u4ef6\u3001\u94a5\u5319";
                break;
            default:
                break;
        }
        mTvLendType.setText(lendTypeStr);

        // Known states are 0, 1, 2, 3, -1 and -2, each with a fixed label; any other value clears
        // the text.
        int state = data.getState();
        if (state == 0) {
            mTvLendState.setText("\u501f\u51fa\u5ba1\u6838\u4e2d");
        } else if (1 == state) {
            mTvLendState.setText("\u501f\u51fa");
        } else if (2 == state) {
            mTvLendState.setText("\u5f52\u8fd8\u5ba1\u6838\u4e2d");
        } else if (3 == state) {
            mTvLendState.setText("\u5f52\u8fd8");
        } else if (-1 == state) {
            mTvLendState.setText("\u501f\u51fa\u5ba1\u6838\u5931\u8d25");
        } else if (-2 == state) {
            mTvLendState.setText("\u5f52\u8fd8\u5ba1\u6838\u5931\u8d25");
        } else {
            mTvLendState.setText("");
        }

        // A null list skips setup entirely, while an empty list still gets an adapter with no
        // rows.
        if (data.getLendRecordAttachments() != null)
            setupAttachments(data.getLendRecordAttachments());
    }

    /**
     * The click handler indexes the same list that was given to the adapter, so positions line up.
     * The item is sent as a Parcelable under "extra_attachment_data", the key
     * JustFileDetailActivity also reads.
     */
    private void setupAttachments(final List<AttachmentsDetail> attachments) {
        AttachmentsAdapter attachmentsAdapter = new AttachmentsAdapter(this, attachments);
        mRvAttachments.setLayoutManager(new LinearLayoutManager(this));
        mRvAttachments.setAdapter(attachmentsAdapter);
        attachmentsAdapter.setOnItemClickListener(new AttachmentsAdapter.AttachmentsItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AttachmentsDetail attachmentsDetail = attachments.get(position);
                Intent intent = new Intent(LendOutDetailActivity.this, FileDetailActivity.class);
                intent.putExtra("extra_attachment_data", attachmentsDetail);
                startActivity(intent);
            }
        });
    }

    /**
     * Same wiring as setupAttachments, but for the return list in its own RecyclerView.
     */
    private void setupReturnAttachments(final List<AttachmentsDetail> attachments) {
        AttachmentsAdapter attachmentsAdapter = new AttachmentsAdapter(this, attachments);
        mRvReturnAttachments.setLayoutManager(new LinearLayoutManager(this));
        mRvReturnAttachments.setAdapter(attachmentsAdapter);
        attachmentsAdapter.setOnItemClickListener(new AttachmentsAdapter.AttachmentsItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AttachmentsDetail attachmentsDetail = attachments.get(position);
                Intent intent = new Intent(LendOutDetailActivity.this, FileDetailActivity.class);
                intent.putExtra("extra_attachment_data", attachmentsDetail);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads both extras, and either one is null when absent.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        businessId = intent.getStringExtra("businessId");
        flowTypeNumber = intent.getStringExtra("flowTypeNumber");
    }
}
