/*
 * Looks up each view the order row must contain by its resource id, casts it to the declared
 * widget type and stores it in the matching field of an order view holder. The constructor fills
 * all eight fields at once. unbind sets them back to null so the holder no longer points at the
 * row's views. An instance can be unbound only once, because the first call clears the target and
 * a second call throws.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class PlatformOrderInfoAdapter$OrderInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private PlatformOrderInfoAdapter.OrderInfoViewHolder target;

  @UiThread
  public PlatformOrderInfoAdapter$OrderInfoViewHolder_ViewBinding(
      PlatformOrderInfoAdapter.OrderInfoViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is there so that failure can say which field was
    // affected.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name_tv, "field 'mTvDealerName'", TextView.class);
    target.mTvBandName = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'mTvBandName'", TextView.class);
    target.mTvFinancialProductName = Utils.findRequiredViewAsType(source, R.id.financial_product_name_tv, "field 'mTvFinancialProductName'", TextView.class);
    target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'mTvTime'", TextView.class);
    target.mLLBottomInfo = Utils.findRequiredViewAsType(source, R.id.item_bottom_info_ll, "field 'mLLBottomInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformOrderInfoAdapter.OrderInfoViewHolder target = this.target;
    // The field is copied into a local before it is cleared, so the holder's views can still be
    // nulled after the binding itself is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNumber = null;
    target.mTvState = null;
    target.mTvDealerName = null;
    target.mTvBandName = null;
    target.mTvFinancialProductName = null;
    target.mTvDischargeAmount = null;
    target.mTvTime = null;
    target.mLLBottomInfo = null;
  }
}
