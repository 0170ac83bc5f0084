/*
 * Wires the loan-received activity's layout into its fields. The constructor looks up twelve views
 * by id and assigns them to the activity. It then attaches a debounced click listener to the
 * action view, which forwards clicks to the activity's onViewClick. unbind may run only once after
 * construction: it drops every view reference the activity holds and detaches the listener so it
 * no longer calls back into the activity.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerOrderLoanReceivedActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its already-cleared marker.
     */
    private DealerOrderLoanReceivedActivity target;

    /**
     * Held only so unbind can detach the click listener, since the activity has no field for the
     * action view.
     */
    private View loanReceivedActionView;

    @UiThread
    public DealerOrderLoanReceivedActivity_ViewBinding(final DealerOrderLoanReceivedActivity target, View source) {
        this.target = target;

        // Each lookup throws if source lacks the id or the view is not of the given class, and the
        // quoted string names the field in that error.
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
        target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.capital_name_tv, "field 'mTvCapitalName'", TextView.class);
        target.mTvFinancialProductName = Utils.findRequiredViewAsType(source, R.id.financial_product_name_tv, "field 'mTvFinancialProductName'", TextView.class);
        target.mTvAnnualInterestRate = Utils.findRequiredViewAsType(source, R.id.annual_interest_rate_tv, "field 'mTvAnnualInterestRate'", TextView.class);
        target.mTvDefaultInterestrate = Utils.findRequiredViewAsType(source, R.id.default_interestrate_tv, "field 'mTvDefaultInterestrate'", TextView.class);
        target.mTvMinimumInterestDays = Utils.findRequiredViewAsType(source, R.id.minimum_interest_days_tv, "field 'mTvMinimumInterestDays'", TextView.class);
        target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
        target.mTvCashDeposit = Utils.findRequiredViewAsType(source, R.id.cash_deposit_tv, "field 'mTvCashDeposit'", TextView.class);
        target.mTvLoaningDate = Utils.findRequiredViewAsType(source, R.id.loaning_date_tv, "field 'mTvLoaningDate'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
        target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.remarks_tv, "field 'mTvRemarks'", TextView.class);
        target.mRvLoanRecordAttachments = Utils.findRequiredViewAsType(source, R.id.loan_record_attachments_recycler_view, "field 'mRvLoanRecordAttachments'", RecyclerView.class);
        View view;
        // Looked up without a type check because only View's setOnClickListener is needed.
        view = Utils.findRequiredView(source, R.id.loan_received_action_tv, "method 'onViewClick'");
        loanReceivedActionView = view;
        // The debouncing listener drops clicks that arrive too soon after one it has already
        // handled, so a quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field before clearing makes a second unbind throw
        // instead of touching the activity again.
        DealerOrderLoanReceivedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOrderNumber = null;
        target.mTvCapitalName = null;
        target.mTvFinancialProductName = null;
        target.mTvAnnualInterestRate = null;
        target.mTvDefaultInterestrate = null;
        target.mTvMinimumInterestDays = null;
        target.mTvDischargeAmount = null;
        target.mTvCashDeposit = null;
        target.mTvLoaningDate = null;
        target.mTvState = null;
        target.mTvRemarks = null;
        target.mRvLoanRecordAttachments = null;

        // Removing the listener stops the anonymous class, which captures target, from calling
        // onViewClick after unbinding.
        loanReceivedActionView.setOnClickListener(null);
        loanReceivedActionView = null;
    }
}
