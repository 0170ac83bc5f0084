/*
 * Finds the picture, text and two section views of a vehicle row inside a root view and assigns
 * all six to the holder's fields. unbind nulls them again. unbind clears the target first, so only
 * the first call succeeds and any later call throws.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class VehicleListAdapter$GarageListViewHolder_ViewBinding implements Unbinder {
  private VehicleListAdapter.GarageListViewHolder target;

  @UiThread
  public VehicleListAdapter$GarageListViewHolder_ViewBinding(
      VehicleListAdapter.GarageListViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // a different type. Note that the two status text views use ids without the item_vehicle
    // prefix.
    target.mIvVehicle = Utils.findRequiredViewAsType(source, R.id.item_vehicle_img_iv, "field 'mIvVehicle'", ImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.item_vehicle_info_tv, "field 'mTvInfo'", TextView.class);
    target.mTvCarStatus = Utils.findRequiredViewAsType(source, R.id.carStatus_tv, "field 'mTvCarStatus'", TextView.class);
    target.mLLState = Utils.findRequiredViewAsType(source, R.id.item_vehicle_state_ll, "field 'mLLState'", LinearLayout.class);
    target.mLLInfo = Utils.findRequiredViewAsType(source, R.id.item_vehicle_info_ll, "field 'mLLInfo'", LinearLayout.class);
    target.mTvCarState = Utils.findRequiredViewAsType(source, R.id.carState_tv, "field 'mTvCarState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleListAdapter.GarageListViewHolder target = this.target;
    // Guards against a repeated unbind once the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVehicle = null;
    target.mTvInfo = null;
    target.mTvCarStatus = null;
    target.mLLState = null;
    target.mLLInfo = null;
    target.mTvCarState = null;
  }
}
