/*
 * Connects each text view of a repayment-plan row to its field on the view holder, and can later
 * clear those fields. The constructor looks up every view by id in the inflated row and assigns it
 * directly to the holder's package-private field. unbind reverses this by setting every field to
 * null. It may run only once, because it drops its own reference to the holder before clearing the
 * fields.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class CapitalRepaymentPlanAdapter$RepaymentPlanViewHolder_ViewBinding implements Unbinder {
  private CapitalRepaymentPlanAdapter.RepaymentPlanViewHolder target;

  @UiThread
  public CapitalRepaymentPlanAdapter$RepaymentPlanViewHolder_ViewBinding(
      CapitalRepaymentPlanAdapter.RepaymentPlanViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not a
    // TextView. The quoted field name only appears in that error message.
    target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'mTvPeriod'", TextView.class);
    target.mTvIsOverDue = Utils.findRequiredViewAsType(source, R.id.period_is_overdue_tv, "field 'mTvIsOverDue'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.plan_state_tv, "field 'mTvState'", TextView.class);
    target.mTvPayableDate = Utils.findRequiredViewAsType(source, R.id.payable_date_tv, "field 'mTvPayableDate'", TextView.class);
    target.mTvRepaymentDate = Utils.findRequiredViewAsType(source, R.id.repayment_date_tv, "field 'mTvRepaymentDate'", TextView.class);
    target.mTvPayableAmount = Utils.findRequiredViewAsType(source, R.id.payable_amount_tv, "field 'mTvPayableAmount'", TextView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.to_confirm_tv, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalRepaymentPlanAdapter.RepaymentPlanViewHolder target = this.target;
    // The null check turns a second unbind into an IllegalStateException rather than a silent
    // no-op on a holder whose fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPeriod = null;
    target.mTvIsOverDue = null;
    target.mTvState = null;
    target.mTvPayableDate = null;
    target.mTvRepaymentDate = null;
    target.mTvPayableAmount = null;
    target.mTvConfirm = null;
  }
}
