/*
 * Connects a DealerWaitRepaymentCalViewHolder to the four TextViews in its row view, and later
 * detaches them. The constructor looks up each view by id under the given root and stores it in
 * the matching holder field. unbind drops the holder reference and nulls those fields, and it may
 * run only once.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerWaitRepaymentCalAdapter$DealerWaitRepaymentCalViewHolder_ViewBinding implements Unbinder {
  private DealerWaitRepaymentCalAdapter.DealerWaitRepaymentCalViewHolder target;

  @UiThread
  public DealerWaitRepaymentCalAdapter$DealerWaitRepaymentCalViewHolder_ViewBinding(DealerWaitRepaymentCalAdapter.DealerWaitRepaymentCalViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, and the
    // quoted field name goes into that error text.
    target.mTvFundTile = Utils.findRequiredViewAsType(source, R.id.item_fund_title_tv, "field 'mTvFundTile'", TextView.class);
    target.mTvReturnDay = Utils.findRequiredViewAsType(source, R.id.item_return_day_tv, "field 'mTvReturnDay'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'mTvName'", TextView.class);
    target.mTvRepaymentTotalAmount = Utils.findRequiredViewAsType(source, R.id.repayment_total_amount_tv, "field 'mTvRepaymentTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerWaitRepaymentCalAdapter.DealerWaitRepaymentCalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFundTile = null;
    target.mTvReturnDay = null;
    target.mTvName = null;
    target.mTvRepaymentTotalAmount = null;
  }
}
