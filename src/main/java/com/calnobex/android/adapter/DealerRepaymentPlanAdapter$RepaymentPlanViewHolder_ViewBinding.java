/*
 * Connects the nine TextView fields of a repayment plan row holder to the views with matching ids
 * under a row's root view, and clears them again. The constructor resolves each view through
 * Utils.findRequiredViewAsType, which throws when an id is missing or the view is not a TextView,
 * and puts the quoted field description in that error. It keeps the holder so that unbind can null
 * the same fields. Each instance can unbind once, and a second call throws.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerRepaymentPlanAdapter$RepaymentPlanViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DealerRepaymentPlanAdapter.RepaymentPlanViewHolder target;

  @UiThread
  public DealerRepaymentPlanAdapter$RepaymentPlanViewHolder_ViewBinding(DealerRepaymentPlanAdapter.RepaymentPlanViewHolder target,
      View source) {
    this.target = target;

    // Each id here must exist in the row layout and match the @BindView id on the holder field, or
    // binding throws.
    target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'mTvPeriod'", TextView.class);
    target.mTvIsOverDue = Utils.findRequiredViewAsType(source, R.id.period_is_overdue_tv, "field 'mTvIsOverDue'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.plan_state_tv, "field 'mTvState'", TextView.class);
    target.mTvPayableDate = Utils.findRequiredViewAsType(source, R.id.payable_date_tv, "field 'mTvPayableDate'", TextView.class);
    target.mTvRepaymentDate = Utils.findRequiredViewAsType(source, R.id.repayment_date_tv, "field 'mTvRepaymentDate'", TextView.class);
    target.mTvPayableAmount = Utils.findRequiredViewAsType(source, R.id.payable_amount_tv, "field 'mTvPayableAmount'", TextView.class);
    target.mTvRepaymentConfirm = Utils.findRequiredViewAsType(source, R.id.repayment_confirm_tv, "field 'mTvRepaymentConfirm'", TextView.class);
    target.mTvRepaymentApply = Utils.findRequiredViewAsType(source, R.id.repayment_apply_tv, "field 'mTvRepaymentApply'", TextView.class);
    target.mTvEarlyRepaymentApply = Utils.findRequiredViewAsType(source, R.id.early_repayment_apply_tv, "field 'mTvEarlyRepaymentApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerRepaymentPlanAdapter.RepaymentPlanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, any further unbind call fails at the check above.
    this.target = null;

    target.mTvPeriod = null;
    target.mTvIsOverDue = null;
    target.mTvState = null;
    target.mTvPayableDate = null;
    target.mTvRepaymentDate = null;
    target.mTvPayableAmount = null;
    target.mTvRepaymentConfirm = null;
    target.mTvRepaymentApply = null;
    target.mTvEarlyRepaymentApply = null;
  }
}
