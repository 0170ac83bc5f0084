/*
 * Connects a CapitalOrderInfoAdapter row holder to its six text views. The constructor looks each
 * one up by id in the row view, casts it to TextView and stores it in the holder. unbind clears
 * the target first and then nulls all six fields.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class CapitalOrderInfoAdapter$OrderInfoViewHolder_ViewBinding implements Unbinder {
  private CapitalOrderInfoAdapter.OrderInfoViewHolder target;

  @UiThread
  public CapitalOrderInfoAdapter$OrderInfoViewHolder_ViewBinding(
      CapitalOrderInfoAdapter.OrderInfoViewHolder target, View source) {
    this.target = target;

    // Any lookup throws, naming the quoted field, if its id is absent from the row layout or the
    // view is not a TextView.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name_tv, "field 'mTvDealerName'", TextView.class);
    target.mTvBandName = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'mTvBandName'", TextView.class);
    target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalOrderInfoAdapter.OrderInfoViewHolder target = this.target;
    // Because the target is cleared before the fields, a second unbind finds null and throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNumber = null;
    target.mTvState = null;
    target.mTvDealerName = null;
    target.mTvBandName = null;
    target.mTvDischargeAmount = null;
    target.mTvTime = null;
  }
}
