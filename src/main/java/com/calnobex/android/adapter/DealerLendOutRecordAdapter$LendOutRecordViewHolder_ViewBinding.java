/*
 * Fills the view fields of a lend-out record row holder from an inflated row view, and clears them
 * again on unbind. The constructor finds each of the seven views by id in the source view, checks
 * it is of the expected type and stores it in the holder. Utils.findRequiredViewAsType throws if
 * an id is missing or the view has another type, and its message names the quoted field. The
 * unbind method nulls the same seven fields and works only once per binding, because it clears the
 * stored target first.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerLendOutRecordAdapter$LendOutRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and reset to null by unbind, so a second
   * unbind call finds null and throws.
   */
  private DealerLendOutRecordAdapter.LendOutRecordViewHolder target;

  @UiThread
  public DealerLendOutRecordAdapter$LendOutRecordViewHolder_ViewBinding(
      DealerLendOutRecordAdapter.LendOutRecordViewHolder target, View source) {
    this.target = target;

    target.mTvGarageName = Utils.findRequiredViewAsType(source, R.id.garage_name_tv, "field 'mTvGarageName'", TextView.class);
    target.mTvLendType = Utils.findRequiredViewAsType(source, R.id.lend_type_tv, "field 'mTvLendType'", TextView.class);
    target.mTvLendDate = Utils.findRequiredViewAsType(source, R.id.lend_date_tv, "field 'mTvLendDate'", TextView.class);
    target.mTvEstimatedReturnDate = Utils.findRequiredViewAsType(source, R.id.estimated_return_date_tv, "field 'mTvEstimatedReturnDate'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
    target.mTvReturnApply = Utils.findRequiredViewAsType(source, R.id.return_apply_action_tv, "field 'mTvReturnApply'", TextView.class);
    target.mRLReturnAction = Utils.findRequiredViewAsType(source, R.id.return_action_rl, "field 'mRLReturnAction'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerLendOutRecordAdapter.LendOutRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeat call fails at the null check
    // rather than touching the holder twice.
    this.target = null;

    target.mTvGarageName = null;
    target.mTvLendType = null;
    target.mTvLendDate = null;
    target.mTvEstimatedReturnDate = null;
    target.mTvState = null;
    target.mTvReturnApply = null;
    target.mRLReturnAction = null;
  }
}
