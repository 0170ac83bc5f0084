/*
 * Connects ClaimedCapitalActivity's refresh layout and list fields to views found by id in the
 * given root view. It throws if either view is absent or of the wrong type. unbind nulls both
 * fields and the stored activity.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClaimedCapitalActivity_ViewBinding implements Unbinder {
  private ClaimedCapitalActivity target;

  @UiThread
  public ClaimedCapitalActivity_ViewBinding(ClaimedCapitalActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_claimed_dealer_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.activity_claimed_dealer_recycler_view, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimedCapitalActivity target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvList = null;
  }
}
