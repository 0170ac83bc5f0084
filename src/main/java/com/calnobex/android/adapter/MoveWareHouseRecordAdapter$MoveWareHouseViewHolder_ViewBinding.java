/*
 * Connects a MoveWareHouseViewHolder to its three TextViews, for the operator name, the operation
 * detail and the creation time, and later detaches them. Each lookup by id throws when the view is
 * missing or not a TextView, with the field name in the message. unbind clears the holder
 * reference first, then the three fields, so calling it twice throws.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class MoveWareHouseRecordAdapter$MoveWareHouseViewHolder_ViewBinding implements Unbinder {
  private MoveWareHouseRecordAdapter.MoveWareHouseViewHolder target;

  @UiThread
  public MoveWareHouseRecordAdapter$MoveWareHouseViewHolder_ViewBinding(
      MoveWareHouseRecordAdapter.MoveWareHouseViewHolder target, View source) {
    this.target = target;

    target.mTvOperationUserName = Utils.findRequiredViewAsType(source, R.id.operation_user_name_tv, "field 'mTvOperationUserName'", TextView.class);
    target.mTvOperationDetail = Utils.findRequiredViewAsType(source, R.id.operation_detail_tv, "field 'mTvOperationDetail'", TextView.class);
    target.mTvCreateAt = Utils.findRequiredViewAsType(source, R.id.create_at_tv, "field 'mTvCreateAt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveWareHouseRecordAdapter.MoveWareHouseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOperationUserName = null;
    target.mTvOperationDetail = null;
    target.mTvCreateAt = null;
  }
}
