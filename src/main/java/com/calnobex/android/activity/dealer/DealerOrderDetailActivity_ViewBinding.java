/*
 * Connects the three @BindView fields of DealerOrderDetailActivity to their views. The constructor
 * looks each one up by id in the given root view and casts it, and unbind clears them. Butter
 * Knife's findRequiredViewAsType throws if a view is missing or has another type, and the message
 * names the field.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jiandandian.supervision.android.R;

public class DealerOrderDetailActivity_ViewBinding implements Unbinder {
  private DealerOrderDetailActivity target;

  @UiThread
  public DealerOrderDetailActivity_ViewBinding(DealerOrderDetailActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_dealer_order_detail_sliding_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_dealer_order_detail_sliding_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvOrderAction = Utils.findRequiredViewAsType(source, R.id.activity_dealer_order_detail_action_tv, "field 'mTvOrderAction'", TextView.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DealerOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvOrderAction = null;
  }
}
