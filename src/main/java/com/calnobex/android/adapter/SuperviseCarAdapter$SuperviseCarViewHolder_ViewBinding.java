/*
 * Looks up the garage name, vehicle count and insurance views of a garage row by id and assigns
 * them into a SuperviseCarAdapter.SuperviseCarViewHolder, then nulls them again on unbind.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class SuperviseCarAdapter$SuperviseCarViewHolder_ViewBinding implements Unbinder {
  private SuperviseCarAdapter.SuperviseCarViewHolder target;

  @UiThread
  public SuperviseCarAdapter$SuperviseCarViewHolder_ViewBinding(
      SuperviseCarAdapter.SuperviseCarViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing and casts the view to
    // TextView.
    target.mTvGarageName = Utils.findRequiredViewAsType(source, R.id.garage_name_tv, "field 'mTvGarageName'", TextView.class);
    target.mTvVehicleAmount = Utils.findRequiredViewAsType(source, R.id.vehicle_amount_tv, "field 'mTvVehicleAmount'", TextView.class);
    target.mTvInsuranceConverage = Utils.findRequiredViewAsType(source, R.id.insurance_coverage_tv, "field 'mTvInsuranceConverage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseCarAdapter.SuperviseCarViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGarageName = null;
    target.mTvVehicleAmount = null;
    target.mTvInsuranceConverage = null;
  }
}
