/*
 * Connects the four text views of an expected-payback row to the holder's fields by id, and can
 * clear them again. The constructor assigns each view found in the row. unbind nulls every field
 * and may run only once, because it releases its holder reference first.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class CapitalReturnCalAdapter$CapitalReturnCalViewHolder_ViewBinding implements Unbinder {
  private CapitalReturnCalAdapter.CapitalReturnCalViewHolder target;

  @UiThread
  public CapitalReturnCalAdapter$CapitalReturnCalViewHolder_ViewBinding(
      CapitalReturnCalAdapter.CapitalReturnCalViewHolder target, View source) {
    this.target = target;

    // Throws if the id is not in the inflated row or the view is not a TextView. The quoted field
    // name is used only in that error.
    target.mTvFundTile = Utils.findRequiredViewAsType(source, R.id.item_fund_title_tv, "field 'mTvFundTile'", TextView.class);
    target.mTvReturnDay = Utils.findRequiredViewAsType(source, R.id.item_return_day_tv, "field 'mTvReturnDay'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'mTvName'", TextView.class);
    target.mTvRepaymentTotalAmount = Utils.findRequiredViewAsType(source, R.id.repayment_total_amount_tv, "field 'mTvRepaymentTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalReturnCalAdapter.CapitalReturnCalViewHolder target = this.target;
    // A second call finds target already null and throws, instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFundTile = null;
    target.mTvReturnDay = null;
    target.mTvName = null;
    target.mTvRepaymentTotalAmount = null;
  }
}
