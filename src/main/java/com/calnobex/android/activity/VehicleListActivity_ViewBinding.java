/*
 * Connects VehicleListActivity's four view fields to the views with matching ids under a root
 * view, failing if one is missing or has the wrong type. unbind sets those fields and the target
 * to null, and a second call throws IllegalStateException.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VehicleListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VehicleListActivity target;

  @UiThread
  public VehicleListActivity_ViewBinding(VehicleListActivity target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_list_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_list_recycler_view, "field 'mRvList'", RecyclerView.class);
    target.mTvVehicleAmount = Utils.findRequiredViewAsType(source, R.id.vehicleAmount_tv, "field 'mTvVehicleAmount'", TextView.class);
    target.mTvLendVehicleAmount = Utils.findRequiredViewAsType(source, R.id.lendVehicleAmount_tv, "field 'mTvLendVehicleAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvList = null;
    target.mTvVehicleAmount = null;
    target.mTvLendVehicleAmount = null;
  }
}
