/*
 * Looks up the list screen's RecyclerView and SmartRefreshLayout in a source view as required
 * views and assigns them to the activity's fields. unbind nulls both fields, and a second call
 * throws IllegalStateException because target is already cleared.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaitProceedsListActivity_ViewBinding implements Unbinder {
  private WaitProceedsListActivity target;

  @UiThread
  public WaitProceedsListActivity_ViewBinding(WaitProceedsListActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.wait_proceeds_list_recycler_view, "field 'mRvList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.wait_proceeds_list_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitProceedsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mSmartRefreshLayout = null;
  }
}
