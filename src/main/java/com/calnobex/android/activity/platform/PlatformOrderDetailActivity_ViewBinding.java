/*
 * Binds PlatformOrderDetailActivity's tab layout and view pager to views found by id in the given
 * root, failing at bind time if either view is missing or of the wrong type. unbind clears both
 * fields and the target, and it throws if it is called a second time.
 */
package com.calnobex.android.activity.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jiandandian.supervision.android.R;

public class PlatformOrderDetailActivity_ViewBinding implements Unbinder {
  private PlatformOrderDetailActivity target;

  @UiThread
  public PlatformOrderDetailActivity_ViewBinding(PlatformOrderDetailActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_platform_order_detail_sliding_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_platform_order_detail_sliding_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
