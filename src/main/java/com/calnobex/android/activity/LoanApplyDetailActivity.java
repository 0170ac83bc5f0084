/*
 * Shows one loan application's details. onCreate reads the businessId and flowTypeNumber extras
 * and sets the title. It then posts businessId as "guid" to the loan-apply detail endpoint. On
 * success, showDetail copies the returned fields into ten TextViews that
 * LoanApplyDetailActivity_ViewBinding assigns. readIntentExtras has to run before loadDetail,
 * because the request is built from businessId. Both error callbacks are empty, so a failed
 * request leaves the views as laid out.
 */
package com.calnobex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.calnobex.android.callback.ResponseCallback;
import com.calnobex.android.base.BaseActivity;
import com.calnobex.android.bean.LoanApplyDetail;
import com.calnobex.android.http.ApiClient;
import com.calnobex.android.prefs.NumberUtils;
import com.jiandandian.supervision.android.R;

import java.util.HashMap;
import java.util.Map;

public class LoanApplyDetailActivity extends BaseActivity {

    @BindView(R.id.loan_apply_detail_order_number_tv)
    TextView mTvOrderNumber;
    @BindView(R.id.loan_apply_detail_vin_tv)
    TextView mTvVin;
    @BindView(R.id.loan_apply_detail_dealer_name_tv)
    TextView mTvDealName;
    @BindView(R.id.loan_apply_detail_capital_name_tv)
    TextView mTvCapitalName;
    @BindView(R.id.loan_apply_detail_financial_product_name_tv)
    TextView mTvFinancialProductName;
    @BindView(R.id.loan_apply_detail_annual_interest_rate_tv)
    TextView mTvAnnualInterestRate;
    @BindView(R.id.loan_apply_detail_default_interest_rate_tv)
    TextView mTvDefaultInterestRate;
    @BindView(R.id.loan_apply_detail_minimum_interest_days_tv)
    TextView mTvMinimumInterestDays;
    @BindView(R.id.loan_apply_detail_discharge_amount_tv)
    TextView mTvDischargeAmount;
    @BindView(R.id.loan_apply_detail_cash_deposit_tv)
    TextView mTvCashDeposit;

    private String businessId;
    private String flowTypeNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before loadDetail, since the request body reads businessId, which stays null
        // until this runs. If the extra is missing, the request is sent with a null guid.
        readIntentExtras();
        setToolbarTitle("放款详情");
        loadDetail();
    }

    private void loadDetail() {
        Map<String, Object> param = new HashMap<>();
        param.put("guid", businessId);
        // The callback receives the parsed LoanApplyDetail. onErrorCode and onError do nothing, so
        // a failure touches no view.
        ApiClient.getInstance().postJson(this, "/api/app/order/loanApply/detail", param, new ResponseCallback<LoanApplyDetail>() {

            @Override
            public void onErrorCode(int errorCode, String message) {

            }

            @Override
            public void onSuccess(LoanApplyDetail data) {
                showDetail(data);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Null data is ignored entirely. The text fields are set straight from their getters. The four
     * numeric fields are set only when non-null and are formatted through NumberUtils.formatFloat,
     * so a null value leaves that view's existing text.
     */
    private void showDetail(LoanApplyDetail data) {
        if (data != null) {
            mTvOrderNumber.setText(data.getOrderNumber());
            mTvVin.setText(data.getVin());
            mTvDealName.setText(data.getDealerName());
            mTvCapitalName.setText(data.getCapitalName());

            // Appending "" selects the CharSequence overload of setText. A bare number would pick
            // setText(int), which treats the value as a resource id.
            mTvMinimumInterestDays.setText(data.getMinimumInterestDays() + "");

            mTvFinancialProductName.setText(data.getFinancialProductName());
            if (data.getAnnualInterestRate() != null) {
                mTvAnnualInterestRate.setText(NumberUtils.formatFloat(data.getAnnualInterestRate()));
            }
            if (data.getDefaultInterestRate() != null) {
                mTvDefaultInterestRate.setText(NumberUtils.formatFloat(data.getDefaultInterestRate()));
            }
            if (data.getDischargeAmount() != null) {
                mTvDischargeAmount.setText(NumberUtils.formatFloat(data.getDischargeAmount()));
            }

            if (data.getCashDeposit() != null) {
                mTvCashDeposit.setText(NumberUtils.formatFloat(data.getCashDeposit()));
            }
        }
    }

    /**
     * getStringExtra returns null for an absent extra, so either field can be null after this
     * call.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        businessId = intent.getStringExtra("businessId");
        flowTypeNumber = intent.getStringExtra("flowTypeNumber");
    }

    /**
     * Layout resource id that this screen hands to BaseActivity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_apply_detail;
    }
}
