/*
 * Finds each view the repayment row needs by resource id, casts it to TextView and assigns it to
 * the matching field of the repayment view holder. unbind nulls those fields and releases the
 * holder. A second unbind call throws because the target is already gone.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class PlatformWaitRepaymentAdapter$DealerWaitRepaymentViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind checks this to refuse a second call.
   */
  private PlatformWaitRepaymentAdapter.DealerWaitRepaymentViewHolder target;

  @UiThread
  public PlatformWaitRepaymentAdapter$DealerWaitRepaymentViewHolder_ViewBinding(
      PlatformWaitRepaymentAdapter.DealerWaitRepaymentViewHolder target, View source) {
    this.target = target;

    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
    // The state label is looked up as order_state_tv, so the repayment row layout must provide
    // that id.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'mTvState'", TextView.class);
    target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.capital_name_tv, "field 'mTvCapitalName'", TextView.class);
    target.mTvRepaymentTotalAmount = Utils.findRequiredViewAsType(source, R.id.repayment_total_amount_tv, "field 'mTvRepaymentTotalAmount'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.countdown_tv, "field 'mTvCountDown'", TextView.class);
    target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'mTvPeriod'", TextView.class);
    // Each lookup throws if its id is absent or the view is not a TextView, naming the field in
    // the message.
    target.mTvPruductTerm = Utils.findRequiredViewAsType(source, R.id.product_term_tv, "field 'mTvPruductTerm'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformWaitRepaymentAdapter.DealerWaitRepaymentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, using the local copy taken above.
    this.target = null;

    target.mTvOrderNumber = null;
    target.mTvState = null;
    target.mTvCapitalName = null;
    target.mTvRepaymentTotalAmount = null;
    target.mTvCountDown = null;
    target.mTvPeriod = null;
    target.mTvPruductTerm = null;
    target.mTvTime = null;
  }
}
