/*
 * Connects a CapitalLendOutRecordAdapter row holder to its four text views. The constructor looks
 * each one up by id in the row view and stores it in the holder, and unbind nulls all four, so the
 * holder's fields are only set between these two calls.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class CapitalLendOutRecordAdapter$LendOutRecordViewHolder_ViewBinding implements Unbinder {
  private CapitalLendOutRecordAdapter.LendOutRecordViewHolder target;

  @UiThread
  public CapitalLendOutRecordAdapter$LendOutRecordViewHolder_ViewBinding(
      CapitalLendOutRecordAdapter.LendOutRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view is not a TextView.
    target.mTvGarageName = Utils.findRequiredViewAsType(source, R.id.garage_name_tv, "field 'mTvGarageName'", TextView.class);
    target.mTvLendDate = Utils.findRequiredViewAsType(source, R.id.lend_date_tv, "field 'mTvLendDate'", TextView.class);
    target.mTvEstimatedReturnDate = Utils.findRequiredViewAsType(source, R.id.estimated_return_date_tv, "field 'mTvEstimatedReturnDate'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalLendOutRecordAdapter.LendOutRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGarageName = null;
    target.mTvLendDate = null;
    target.mTvEstimatedReturnDate = null;
    target.mTvState = null;
  }
}
