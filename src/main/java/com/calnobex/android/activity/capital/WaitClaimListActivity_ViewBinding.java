/*
 * Connects WaitClaimListActivity's refresh layout, list and search box fields to views found by id
 * in the given root view, and unbind nulls them along with its own reference to the activity.
 * Utils.findRequiredViewAsType throws when a view is absent or of another type, so a layout
 * lacking one of these ids fails at bind time.
 */
package com.calnobex.android.activity.capital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitClaimListActivity_ViewBinding implements Unbinder {
  private WaitClaimListActivity target;

  @UiThread
  public WaitClaimListActivity_ViewBinding(WaitClaimListActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_wait_claim_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.activity_wait_claim_recycler_view, "field 'mRvList'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.view_search_bar_et, "field 'mEtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitClaimListActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvList = null;
    target.mEtSearch = null;
  }
}
