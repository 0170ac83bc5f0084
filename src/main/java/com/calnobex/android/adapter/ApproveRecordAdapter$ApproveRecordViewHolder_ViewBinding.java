/*
 * Finds the five text views of an approval-record row by id and stores each one in the matching
 * field of an ApproveRecordViewHolder, then sets those fields back to null on unbind. The
 * constructor fills every field at once, and unbind works only once for each instance.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class ApproveRecordAdapter$ApproveRecordViewHolder_ViewBinding implements Unbinder {
  private ApproveRecordAdapter.ApproveRecordViewHolder target;

  @UiThread
  public ApproveRecordAdapter$ApproveRecordViewHolder_ViewBinding(
      ApproveRecordAdapter.ApproveRecordViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // TextView, and it names the quoted field in the error message.
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number_tv, "field 'mTvSerialNumber'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.serial_state_tv, "field 'mTvState'", TextView.class);
    target.mTvOwner = Utils.findRequiredViewAsType(source, R.id.owner_tv, "field 'mTvOwner'", TextView.class);
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.business_type_tv, "field 'mTvBusinessType'", TextView.class);
    target.mTvCreatedAt = Utils.findRequiredViewAsType(source, R.id.created_at_time_tv, "field 'mTvCreatedAt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveRecordAdapter.ApproveRecordViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeat call always reaches the
    // check above.
    this.target = null;

    target.mTvSerialNumber = null;
    target.mTvState = null;
    target.mTvOwner = null;
    target.mTvBusinessType = null;
    target.mTvCreatedAt = null;
  }
}
