/*
 * Binds the refresh layout and record list of MoveWareHouseRecordFragment. No click handlers are
 * wired, so unbind only nulls the two fields, and it throws if called twice.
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

public class MoveWareHouseRecordFragment_ViewBinding implements Unbinder {
  private MoveWareHouseRecordFragment target;

  @UiThread
  public MoveWareHouseRecordFragment_ViewBinding(MoveWareHouseRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.move_ware_house_record_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.move_ware_house_record_recycler_view, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveWareHouseRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvList = null;
  }
}
