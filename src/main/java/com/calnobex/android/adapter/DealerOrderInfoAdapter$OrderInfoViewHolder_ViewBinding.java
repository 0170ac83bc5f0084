/*
 * Fills the nine view fields of an order row holder from an inflated row view, and clears them
 * again on unbind. Each typed lookup uses Utils.findRequiredViewAsType, which throws if the id is
 * absent or the view has another type. The view at line_one_view is found with findRequiredView
 * and kept as a plain View, so no cast is checked for it. The unbind method works once: it clears
 * the stored target before nulling the fields, so a second call throws IllegalStateException.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerOrderInfoAdapter$OrderInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until the first unbind.
   */
  private DealerOrderInfoAdapter.OrderInfoViewHolder target;

  @UiThread
  public DealerOrderInfoAdapter$OrderInfoViewHolder_ViewBinding(
      DealerOrderInfoAdapter.OrderInfoViewHolder target, View source) {
    this.target = target;

    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
    target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.capital_name_tv, "field 'mTvCapitalName'", TextView.class);
    // The field is bound to brand_name_tv; the quoted field name appears in any lookup error.
    target.mTvBandName = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'mTvBandName'", TextView.class);
    target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'mTvTime'", TextView.class);
    target.mLLDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_rl, "field 'mLLDischargeAmount'", RelativeLayout.class);
    // Only existence is checked here, since the field is a plain View.
    target.mLine = Utils.findRequiredView(source, R.id.line_one_view, "field 'mLine'");
    target.mTvNameTab = Utils.findRequiredViewAsType(source, R.id.name_tab_tv, "field 'mTvNameTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerOrderInfoAdapter.OrderInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNumber = null;
    target.mTvState = null;
    target.mTvCapitalName = null;
    target.mTvBandName = null;
    target.mTvDischargeAmount = null;
    target.mTvTime = null;
    target.mLLDischargeAmount = null;
    target.mLine = null;
    target.mTvNameTab = null;
  }
}
