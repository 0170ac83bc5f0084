/*
 * Shows one repayment record. onCreate reads the businessId and flowTypeNumber extras, sets the
 * title and posts businessId as the guid to the repayment detail endpoint. A returned
 * RepaymentDetail is copied into nineteen bound TextViews by showDetail, which skips null numeric
 * values and zero dates so those views keep their layout text. When the record carries
 * attachments, showAttachments fills a vertical list, and tapping an item opens FileDetailActivity
 * with that attachment. Both error callbacks are empty, so a failed request leaves the screen
 * unfilled.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.calnobex.android.adapter.AttachmentsAdapter;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.AttachmentsDetail;
import com.calnobex.android.bean.RepaymentDetail;
import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RepaymentDetailActivity extends BaseActivity {
    @BindView(R.id.repayment_detail_order_number_tv)
    TextView mTvOrderNumber;

    @BindView(R.id.repayment_detail_vin_tv)
    TextView mTvVin;

    @BindView(R.id.repayment_detail_dealer_name_tv)
    TextView mTvDealerName;

    @BindView(R.id.repayment_detail_capital_name_tv)
    TextView mTvCapitalName;

    @BindView(R.id.repayment_detail_is_over_due_tv)
    TextView mTvIsOverDue;

    @BindView(R.id.repayment_detail_overdue_days_tv)
    TextView mTvOverDueDays;

    @BindView(R.id.repayment_detail_payable_amount_tv)
    TextView mTvPayableAmount;

    @BindView(R.id.repayment_detail_payable_date_tv)
    TextView mTvPayableDate;

    @BindView(R.id.repayment_detail_payable_default_interest_amount_tv)
    TextView mTvPayableDefaultInterestAmount;

    @BindView(R.id.repayment_detail_payable_interest_amount_tv)
    TextView mTvPayableInterestAmount;

    @BindView(R.id.repayment_detail_period_tv)
    TextView mTvPeriod;

    @BindView(R.id.repayment_detail_remarks_tv)
    TextView mTvRemarks;

    @BindView(R.id.repayment_detail_repayment_account_tv)
    TextView mTvRepaymentAccount;

    @BindView(R.id.repayment_detail_repayment_date_tv)
    TextView mTvRepaymentDate;

    @BindView(R.id.repayment_detail_payable_total_amount_tv)
    TextView mTvPayabletotalAmount;

    @BindView(R.id.repayment_detail_state_tv)
    TextView mTvState;

    @BindView(R.id.repayment_detail_annual_interest_rate_tv)
    TextView mTvAnnualInterestRate;

    @BindView(R.id.repayment_detail_discharge_amount_tv)
    TextView mTvDischargeAmount;


    @BindView(R.id.repayment_detail_attachments_recycler_view)
    RecyclerView mRvAttachments;

    @BindView(R.id.repayment_detail_loan_date_tv)
    TextView mTvLoanDate;

    /**
     * Identifier of the repayment record. loadDetail sends it under the request key "guid".
     */
    private String businessId;
    private String flowTypeNumber;
    @Override
    public int getLayoutId() {
        return R.layout.activity_repayment_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadDetail, which puts businessId into the request. Swapping the two
        // calls sends a null guid.
        readIntentExtras();
        setToolbarTitle("还款详情");
        loadDetail();
    }

    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("guid", businessId);
        ApiClient.getInstance().postJson(this, "/api/app/order/repayment/detail", params, new ResponseCallback<RepaymentDetail>() {
            @Override
            public void onSuccess(RepaymentDetail result) {
                showDetail(result);
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onErrorCode(int errorCode, String message) {

            }
        });
    }

    /**
     * Both extras are read as strings. An extra that is absent, or stored as another type, yields
     * null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        businessId = intent.getStringExtra("businessId");
        flowTypeNumber = intent.getStringExtra("flowTypeNumber");
    }

    private void showDetail(RepaymentDetail result) {
        // A null result returns before any view is set.
        if(result == null) {
            return;
        }
        mTvOrderNumber.setText(result.getOrderNumber());
        mTvVin.setText(result.getVin());
        mTvDealerName.setText(result.getDealerName());
        mTvCapitalName.setText(result.getCapitalName());
        // An isOverdue of 0 shows "逾期", and any other value shows "未逾期".
        if(result.getIsOverdue() == 0) {
            mTvIsOverDue.setText("逾期");
        } else {
            mTvIsOverDue.setText("未逾期");
        }
        // Each nullable numeric value is guarded, so a missing one leaves its view with its layout
        // text. Present values are formatted by NumberUtils.formatFloat.
        if(result.getOverdueDays() != null) {
            mTvOverDueDays.setText(NumberUtils.formatFloat(result.getOverdueDays()));
        }
        if(result.getPayableAmount() != null) {
            mTvPayableAmount.setText(NumberUtils.formatFloat(result.getPayableAmount()));
        }
        // One yyyy-MM-dd formatter in the default locale serves all three dates. It formats in the
        // default time zone, so 86400000 ms shows as 1970-01-02 under UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // A date of 0 counts as unset and is skipped. Any other value, even a negative one, is
        // formatted.
        if(0 != result.getPayableDate()) {
            mTvPayableDate.setText(TimeUtils.millis2String(result.getPayableDate(),sdf));
        }
        if(result.getPayableDefaultInterestAmount() != null) {
            mTvPayableDefaultInterestAmount.setText(NumberUtils.formatFloat(result.getPayableDefaultInterestAmount()));
        }
        if(result.getPayableInterestAmount() != null) {
            mTvPayableInterestAmount.setText(NumberUtils.formatFloat(result.getPayableInterestAmount()));
        }
        // The period has no null guard. String.valueOf makes it text, so an object value of null
        // would show as "null".
        mTvPeriod.setText(String.valueOf(result.getPeriod()));
        mTvRemarks.setText(result.getRemarks());
        mTvRepaymentAccount.setText(result.getRepaymentAccount());
        if(0 != result.getRepaymentDate()) {
            mTvRepaymentDate.setText(TimeUtils.millis2String(result.getRepaymentDate(),sdf));
        }
        if(0 != result.getLoanDate()) {
            mTvLoanDate.setText(TimeUtils.millis2String(result.getLoanDate(),sdf));
        }
        if(result.getPayableTotalAmount() != null) {
            mTvPayabletotalAmount.setText(NumberUtils.formatFloat(result.getPayableTotalAmount()));
        }
        // A state of 0 shows "待还款", and any other value shows "已还款".
        if(result.getState() == 0) {
            mTvState.setText("待还款");
        } else {
            mTvState.setText("已还款");
        }
        if(result.getAnnualInterestRate() != null) {
            mTvAnnualInterestRate.setText(NumberUtils.formatFloat(result.getAnnualInterestRate()));
        }
        if(result.getDischargeAmount() != null) {
            mTvDischargeAmount.setText(NumberUtils.formatFloat(result.getDischargeAmount()));
        }
        // Attachments are shown only for a non-empty list. With a null or empty list, the
        // RecyclerView is left with no adapter.
        if(result.getRepaymentRecordAttachments() != null && result.getRepaymentRecordAttachments().size() > 0) {
            showAttachments(result.getRepaymentRecordAttachments());
        }
    }

    /**
     * The click handler indexes the same list given to the adapter, so a reported position maps
     * straight to its element. The chosen AttachmentsDetail travels in the intent under
     * "extra_attachment_data".
     */
    private void showAttachments(final List<AttachmentsDetail> attachments) {
        AttachmentsAdapter adapter = new AttachmentsAdapter(this, attachments);
        // A fresh layout manager and adapter are set on each call, replacing any set before.
        mRvAttachments.setLayoutManager(new LinearLayoutManager(this));
        mRvAttachments.setAdapter(adapter);
        adapter.setOnItemClickListener(new AttachmentsAdapter.AttachmentsItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AttachmentsDetail attachmentsDetail = attachments.get(position);
                Intent intent = new Intent(RepaymentDetailActivity.this, FileDetailActivity.class);
                intent.putExtra("extra_attachment_data", attachmentsDetail);
                startActivity(intent);
            }
        });
    }
}
