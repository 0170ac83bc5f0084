/*
 * Ties the ten TextView fields of a waiting-repayment row holder to views under the row's root,
 * looked up by id. Utils.findRequiredViewAsType throws if a view is absent or is not a TextView,
 * and names the field from the quoted description. The holder is remembered so that unbind can
 * drop every field reference. That field then becomes null, so calling unbind a second time raises
 * IllegalStateException.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerWaitRepaymentAdapter$DealerWaitRepaymentViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is what the check in unbind tests.
   */
  private DealerWaitRepaymentAdapter.DealerWaitRepaymentViewHolder target;

  /**
   * Must be called on the UI thread with the inflated row as source; every lookup happens here,
   * once per holder.
   */
  @UiThread
  public DealerWaitRepaymentAdapter$DealerWaitRepaymentViewHolder_ViewBinding(DealerWaitRepaymentAdapter.DealerWaitRepaymentViewHolder target,
      View source) {
    this.target = target;

    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'mTvState'", TextView.class);
    target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.capital_name_tv, "field 'mTvCapitalName'", TextView.class);
    target.mTvRepaymentTotalAmount = Utils.findRequiredViewAsType(source, R.id.repayment_total_amount_tv, "field 'mTvRepaymentTotalAmount'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.countdown_tv, "field 'mTvCountDown'", TextView.class);
    target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'mTvPeriod'", TextView.class);
    // The field keeps the spelling mTvPruductTerm both here and in the holder, so both places must
    // change together.
    target.mTvPruductTerm = Utils.findRequiredViewAsType(source, R.id.product_term_tv, "field 'mTvPruductTerm'", TextView.class);
    target.mTvRepaymentConfirm = Utils.findRequiredViewAsType(source, R.id.repayment_confirm_tv, "field 'mTvRepaymentConfirm'", TextView.class);
    target.mTvRepaymentApply = Utils.findRequiredViewAsType(source, R.id.repayment_apply_tv, "field 'mTvRepaymentApply'", TextView.class);
    target.mTvEarlyRepaymentApply = Utils.findRequiredViewAsType(source, R.id.early_repayment_apply_tv, "field 'mTvEarlyRepaymentApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerWaitRepaymentAdapter.DealerWaitRepaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields so that any later unbind hits the check above.
    this.target = null;

    target.mTvOrderNumber = null;
    target.mTvState = null;
    target.mTvCapitalName = null;
    target.mTvRepaymentTotalAmount = null;
    target.mTvCountDown = null;
    target.mTvPeriod = null;
    target.mTvPruductTerm = null;
    target.mTvRepaymentConfirm = null;
    target.mTvRepaymentApply = null;
    target.mTvEarlyRepaymentApply = null;
  }
}
