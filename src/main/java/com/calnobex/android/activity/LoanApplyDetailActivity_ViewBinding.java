/*
 * Binds and unbinds LoanApplyDetailActivity's ten TextView fields. The constructor looks up each
 * view by id in the given source view and stores it in the matching field. unbind drops the stored
 * target and nulls every field, so the activity no longer holds the views. A binding can be
 * cleared once; a second unbind throws IllegalStateException.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class LoanApplyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. Its null state is what marks the bindings as
     * already cleared.
     */
    private LoanApplyDetailActivity target;

    @UiThread
    public LoanApplyDetailActivity_ViewBinding(LoanApplyDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TextView. The quoted text names the field in that exception.
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.loan_apply_detail_order_number_tv, "field 'mTvOrderNumber'", TextView.class);
        target.mTvVin = Utils.findRequiredViewAsType(source, R.id.loan_apply_detail_vin_tv, "field 'mTvVin'", TextView.class);
        target.mTvDealName = Utils.findRequiredViewAsType(source, R.id.loan_apply_detail_dealer_name_tv, "field 'mTvDealName'", TextView.class);
        target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.loan_apply_detail_capital_name_tv, "field 'mTvCapitalName'", TextView.class);
        target.mTvFinancialProductName = Utils.findRequiredViewAsType(source, R.id.loan_apply_detail_financial_product_name_tv, "field 'mTvFinancialProductName'", TextView.class);
        target.mTvAnnualInterestRate = Utils.findRequiredViewAsType(source, R.id.loan_apply_detail_annual_interest_rate_tv, "field 'mTvAnnualInterestRate'", TextView.class);
        target.mTvDefaultInterestRate = Utils.findRequiredViewAsType(source, R.id.loan_apply_detail_default_interest_rate_tv, "field 'mTvDefaultInterestRate'", TextView.class);
        target.mTvMinimumInterestDays = Utils.findRequiredViewAsType(source, R.id.loan_apply_detail_minimum_interest_days_tv, "field 'mTvMinimumInterestDays'", TextView.class);
        target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.loan_apply_detail_discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
        target.mTvCashDeposit = Utils.findRequiredViewAsType(source, R.id.loan_apply_detail_cash_deposit_tv, "field 'mTvCashDeposit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field nulled before the views are cleared. That
        // way a repeated call fails the null check instead of clearing again.
        LoanApplyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOrderNumber = null;
        target.mTvVin = null;
        target.mTvDealName = null;
        target.mTvCapitalName = null;
        target.mTvFinancialProductName = null;
        target.mTvAnnualInterestRate = null;
        target.mTvDefaultInterestRate = null;
        target.mTvMinimumInterestDays = null;
        target.mTvDischargeAmount = null;
        target.mTvCashDeposit = null;
    }
}
