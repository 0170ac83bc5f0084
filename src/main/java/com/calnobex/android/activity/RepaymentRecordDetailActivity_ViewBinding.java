/*
 * Connects RepaymentRecordDetailActivity's fourteen TextView fields to the views inside a given
 * root. The constructor looks up each id and casts it to TextView. unbind nulls those fields again
 * and may run only once per binding; a second call throws.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class RepaymentRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private RepaymentRecordDetailActivity target;

  @UiThread
  public RepaymentRecordDetailActivity_ViewBinding(RepaymentRecordDetailActivity target,
      View source) {
    this.target = target;

    // If the id is missing from source or is not a TextView, the lookup throws an exception that
    // names the field, so the layout and the field declarations must agree.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.vin_tv, "field 'mTvVin'", TextView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name_tv, "field 'mTvDealerName'", TextView.class);
    target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.capital_name_tv, "field 'mTvCapitalName'", TextView.class);
    target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'mTvPeriod'", TextView.class);
    target.mTvIsOverdue = Utils.findRequiredViewAsType(source, R.id.is_overdue_tv, "field 'mTvIsOverdue'", TextView.class);
    target.mTvOverdueDays = Utils.findRequiredViewAsType(source, R.id.overdue_days_tv, "field 'mTvOverdueDays'", TextView.class);
    target.mTvPayableAmount = Utils.findRequiredViewAsType(source, R.id.payable_amount_tv, "field 'mTvPayableAmount'", TextView.class);
    target.mTvPayableDate = Utils.findRequiredViewAsType(source, R.id.payable_date_tv, "field 'mTvPayableDate'", TextView.class);
    target.mTvPayableDefaultInterestAmount = Utils.findRequiredViewAsType(source, R.id.payable_default_interest_amount_tv, "field 'mTvPayableDefaultInterestAmount'", TextView.class);
    target.mTvPayableInterestAmount = Utils.findRequiredViewAsType(source, R.id.payable_interest_amount_tv, "field 'mTvPayableInterestAmount'", TextView.class);
    target.mTvRepaymentTotalAmount = Utils.findRequiredViewAsType(source, R.id.repayment_total_amount_tv, "field 'mTvRepaymentTotalAmount'", TextView.class);
    target.mTvRepaymentAccount = Utils.findRequiredViewAsType(source, R.id.repayment_account_tv, "field 'mTvRepaymentAccount'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentRecordDetailActivity target = this.target;
    // A second unbind reaches this line with target null and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches any repeat call.
    this.target = null;

    // After this the activity holds no view references, and any later setText on these fields
    // would throw a NullPointerException.
    target.mTvOrderNumber = null;
    target.mTvVin = null;
    target.mTvDealerName = null;
    target.mTvCapitalName = null;
    target.mTvPeriod = null;
    target.mTvIsOverdue = null;
    target.mTvOverdueDays = null;
    target.mTvPayableAmount = null;
    target.mTvPayableDate = null;
    target.mTvPayableDefaultInterestAmount = null;
    target.mTvPayableInterestAmount = null;
    target.mTvRepaymentTotalAmount = null;
    target.mTvRepaymentAccount = null;
    target.mTvState = null;
  }
}
