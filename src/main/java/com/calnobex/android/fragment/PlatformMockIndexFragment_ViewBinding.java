/*
 * Generated view binding that finds the fragment's three annotated views by id in the inflated
 * layout, assigns them to its fields, and nulls those fields on unbind.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformMockIndexFragment_ViewBinding implements Unbinder {
  private PlatformMockIndexFragment target;

  @UiThread
  public PlatformMockIndexFragment_ViewBinding(PlatformMockIndexFragment target, View source) {
    this.target = target;

    // The findRequiredView helpers throw when no view with the id exists, and the quoted field
    // name appears in the error message.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_platform_mock_index_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.fragment_platform_mock_index_recycler_view, "field 'mRvOrderList'", RecyclerView.class);
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar_height_view, "field 'mFakeStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformMockIndexFragment target = this.target;
    // A second unbind fails because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvOrderList = null;
    target.mFakeStatusBar = null;
  }
}
