/*
 * Connects RepaymentDetailActivity's nineteen TextView fields and its attachments RecyclerView to
 * the views with matching ids under the given source view, and releases them on unbind. The
 * constructor stores the activity as target and fills each field in turn. Unbind clears target
 * first and then every field, so it works once per binding. Subclasses that override unbind must
 * call it, as @CallSuper marks.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class RepaymentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks a binding that was already released.
     */
    private RepaymentDetailActivity target;

    /**
     * Runs on the UI thread. The activity's layout must already be inside source, since every view
     * is looked up there.
     */
    @UiThread
    public RepaymentDetailActivity_ViewBinding(RepaymentDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing id, or a view of another class, fails with an error
        // naming the quoted field, and the lookups after it do not run.
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.repayment_detail_order_number_tv, "field 'mTvOrderNumber'", TextView.class);
        target.mTvVin = Utils.findRequiredViewAsType(source, R.id.repayment_detail_vin_tv, "field 'mTvVin'", TextView.class);
        target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.repayment_detail_dealer_name_tv, "field 'mTvDealerName'", TextView.class);
        target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.repayment_detail_capital_name_tv, "field 'mTvCapitalName'", TextView.class);
        target.mTvIsOverDue = Utils.findRequiredViewAsType(source, R.id.repayment_detail_is_over_due_tv, "field 'mTvIsOverDue'", TextView.class);
        target.mTvOverDueDays = Utils.findRequiredViewAsType(source, R.id.repayment_detail_overdue_days_tv, "field 'mTvOverDueDays'", TextView.class);
        target.mTvPayableAmount = Utils.findRequiredViewAsType(source, R.id.repayment_detail_payable_amount_tv, "field 'mTvPayableAmount'", TextView.class);
        target.mTvPayableDate = Utils.findRequiredViewAsType(source, R.id.repayment_detail_payable_date_tv, "field 'mTvPayableDate'", TextView.class);
        target.mTvPayableDefaultInterestAmount = Utils.findRequiredViewAsType(source, R.id.repayment_detail_payable_default_interest_amount_tv, "field 'mTvPayableDefaultInterestAmount'", TextView.class);
        target.mTvPayableInterestAmount = Utils.findRequiredViewAsType(source, R.id.repayment_detail_payable_interest_amount_tv, "field 'mTvPayableInterestAmount'", TextView.class);
        target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.repayment_detail_period_tv, "field 'mTvPeriod'", TextView.class);
        target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.repayment_detail_remarks_tv, "field 'mTvRemarks'", TextView.class);
        target.mTvRepaymentAccount = Utils.findRequiredViewAsType(source, R.id.repayment_detail_repayment_account_tv, "field 'mTvRepaymentAccount'", TextView.class);
        target.mTvRepaymentDate = Utils.findRequiredViewAsType(source, R.id.repayment_detail_repayment_date_tv, "field 'mTvRepaymentDate'", TextView.class);
        target.mTvPayabletotalAmount = Utils.findRequiredViewAsType(source, R.id.repayment_detail_payable_total_amount_tv, "field 'mTvPayabletotalAmount'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.repayment_detail_state_tv, "field 'mTvState'", TextView.class);
        target.mTvAnnualInterestRate = Utils.findRequiredViewAsType(source, R.id.repayment_detail_annual_interest_rate_tv, "field 'mTvAnnualInterestRate'", TextView.class);
        target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.repayment_detail_discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
        target.mTvLoanDate = Utils.findRequiredViewAsType(source, R.id.repayment_detail_loan_date_tv, "field 'mTvLoanDate'", TextView.class);
        // The RecyclerView is bound like the TextViews. showAttachments later gives it a layout
        // manager and adapter.
        target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.repayment_detail_attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepaymentDetailActivity target = this.target;
        // Calling unbind twice throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is set back to null, including the RecyclerView, so
        // the activity no longer references the view tree.
        target.mTvOrderNumber = null;
        target.mTvVin = null;
        target.mTvDealerName = null;
        target.mTvCapitalName = null;
        target.mTvIsOverDue = null;
        target.mTvOverDueDays = null;
        target.mTvPayableAmount = null;
        target.mTvPayableDate = null;
        target.mTvPayableDefaultInterestAmount = null;
        target.mTvPayableInterestAmount = null;
        target.mTvPeriod = null;
        target.mTvRemarks = null;
        target.mTvRepaymentAccount = null;
        target.mTvRepaymentDate = null;
        target.mTvPayabletotalAmount = null;
        target.mTvState = null;
        target.mTvAnnualInterestRate = null;
        target.mTvDischargeAmount = null;
        target.mTvLoanDate = null;
        target.mRvAttachments = null;
    }
}
