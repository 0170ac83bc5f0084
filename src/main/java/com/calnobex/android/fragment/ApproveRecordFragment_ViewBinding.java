/*
 * Butter Knife binding for ApproveRecordFragment. It assigns mRvList from the inflated view when
 * constructed and clears it again on unbind.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class ApproveRecordFragment_ViewBinding implements Unbinder {
  private ApproveRecordFragment target;

  @UiThread
  public ApproveRecordFragment_ViewBinding(ApproveRecordFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.approve_record_recycler_view, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApproveRecordFragment target = this.target;
    // unbind may run only once. A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
