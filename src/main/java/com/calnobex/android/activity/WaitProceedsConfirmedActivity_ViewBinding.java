/*
 * Connects WaitProceedsConfirmedActivity's view fields to the views in a source view, and routes
 * clicks on the confirm view to onViewClick. The constructor looks up each id as a required view
 * and assigns it to the matching field on the target. unbind nulls those fields and detaches the
 * click listener. unbind works once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class WaitProceedsConfirmedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which doubles as the "already cleared" flag.
   */
  private WaitProceedsConfirmedActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was attached to.
   */
  private View viewReceivedConfirm;

  @UiThread
  public WaitProceedsConfirmedActivity_ViewBinding(final WaitProceedsConfirmedActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup: a missing view or one of the wrong type raises an error that quotes the
    // given field description.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name_tv, "field 'mTvDealerName'", TextView.class);
    target.mTvAnnualInterestRate = Utils.findRequiredViewAsType(source, R.id.annual_interest_rate_tv, "field 'mTvAnnualInterestRate'", TextView.class);
    target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
    target.mTvIsOverDue = Utils.findRequiredViewAsType(source, R.id.is_over_due_tv, "field 'mTvIsOverDue'", TextView.class);
    target.mTvOverdueDays = Utils.findRequiredViewAsType(source, R.id.overdue_days_tv, "field 'mTvOverdueDays'", TextView.class);
    target.mTvFinancialProductName = Utils.findRequiredViewAsType(source, R.id.financial_product_name_tv, "field 'mTvFinancialProductName'", TextView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'mTvBrandName'", TextView.class);
    target.mTvPayableAmount = Utils.findRequiredViewAsType(source, R.id.payable_amount_tv, "field 'mTvPayableAmount'", TextView.class);
    target.mTvPayableDate = Utils.findRequiredViewAsType(source, R.id.payable_date_tv, "field 'mTvPayableDate'", TextView.class);
    target.mTvPayableDefaultInterestAmount = Utils.findRequiredViewAsType(source, R.id.payable_default_interest_amount_tv, "field 'mTvPayableDefaultInterestAmount'", TextView.class);
    target.mTvPayableInterestAmount = Utils.findRequiredViewAsType(source, R.id.payable_interest_amount, "field 'mTvPayableInterestAmount'", TextView.class);
    target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'mTvPeriod'", TextView.class);
    target.mTvPayableTotalAmount = Utils.findRequiredViewAsType(source, R.id.payable_total_amount, "field 'mTvPayableTotalAmount'", TextView.class);
    target.mTvRepaymentAccount = Utils.findRequiredViewAsType(source, R.id.repayment_account_tv, "field 'mTvRepaymentAccount'", TextView.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.remarks_tv, "field 'mTvRemarks'", TextView.class);
    target.mTvRepaymentDate = Utils.findRequiredViewAsType(source, R.id.repayment_date_tv, "field 'mTvRepaymentDate'", TextView.class);
    target.mRvRepaymentRecordAttachments = Utils.findRequiredViewAsType(source, R.id.repayment_record_attachments_recycler_view, "field 'mRvRepaymentRecordAttachments'", RecyclerView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
    // Fetched as a plain View so the same object can serve as the field, through castView, and as
    // the listener host.
    view = Utils.findRequiredView(source, R.id.received_confirm_tv, "field 'mTvReceivedConfirm' and method 'onViewClick'");
    target.mTvReceivedConfirm = Utils.castView(view, R.id.received_confirm_tv, "field 'mTvReceivedConfirm'", TextView.class);
    viewReceivedConfirm = view;
    // The debouncing listener drops clicks that arrive right after an earlier one, so a fast
    // double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through so the id switch in onViewClick can match it.
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitProceedsConfirmedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partly finished unbind blocks a second one.
    this.target = null;

    target.mTvOrderNumber = null;
    target.mTvDealerName = null;
    target.mTvAnnualInterestRate = null;
    target.mTvDischargeAmount = null;
    target.mTvIsOverDue = null;
    target.mTvOverdueDays = null;
    target.mTvFinancialProductName = null;
    target.mTvBrandName = null;
    target.mTvPayableAmount = null;
    target.mTvPayableDate = null;
    target.mTvPayableDefaultInterestAmount = null;
    target.mTvPayableInterestAmount = null;
    target.mTvPeriod = null;
    target.mTvPayableTotalAmount = null;
    target.mTvRepaymentAccount = null;
    target.mTvRemarks = null;
    target.mTvRepaymentDate = null;
    target.mRvRepaymentRecordAttachments = null;
    target.mTvState = null;
    target.mTvReceivedConfirm = null;

    // Detaching the listener stops later clicks from calling into the unbound activity.
    viewReceivedConfirm.setOnClickListener(null);
    viewReceivedConfirm = null;
  }
}
