/*
 * Connects an InsideApprovePersonnelViewHolder to the name and position TextViews in its row view,
 * and later detaches them. Each lookup throws when its id is missing or the view is not a
 * TextView, naming the field in the message. unbind clears the holder reference first and then
 * both fields, so a second call throws.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class InsideApprovePersonnelAdapter$InsideApprovePersonnelViewHolder_ViewBinding implements Unbinder {
  private InsideApprovePersonnelAdapter.InsideApprovePersonnelViewHolder target;

  @UiThread
  public InsideApprovePersonnelAdapter$InsideApprovePersonnelViewHolder_ViewBinding(InsideApprovePersonnelAdapter.InsideApprovePersonnelViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'mTvName'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.item_position_tv, "field 'mTvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsideApprovePersonnelAdapter.InsideApprovePersonnelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPosition = null;
  }
}
