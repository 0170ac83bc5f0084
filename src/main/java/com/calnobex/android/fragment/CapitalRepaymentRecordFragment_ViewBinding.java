/*
 * Binds the single RecyclerView of CapitalRepaymentRecordFragment into mRvList. The lookup fails
 * with an exception naming that field if the id is missing or the view is not a RecyclerView.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class CapitalRepaymentRecordFragment_ViewBinding implements Unbinder {
  private CapitalRepaymentRecordFragment target;

  @UiThread
  public CapitalRepaymentRecordFragment_ViewBinding(CapitalRepaymentRecordFragment target,
      View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.repayment_plan_recycler_view, "field 'mRvList'", RecyclerView.class);
  }

  /**
   * Clears mRvList and throws IllegalStateException if it is called a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    CapitalRepaymentRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
