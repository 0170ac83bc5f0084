/*
 * Binds the two views of PlatformLoanRecordListActivity from an inflated layout and later clears
 * them. The constructor looks up each id in source and casts it to the field's type, failing when
 * a view is missing. unbind nulls both fields and the held target, so calling it a second time
 * throws IllegalStateException since the target is already null.
 */
package com.calnobex.android.activity.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformLoanRecordListActivity_ViewBinding implements Unbinder {
  private PlatformLoanRecordListActivity target;

  @UiThread
  public PlatformLoanRecordListActivity_ViewBinding(PlatformLoanRecordListActivity target,
      View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.platform_loan_record_recycler_view, "field 'mRvList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.platform_loan_record_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformLoanRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mSmartRefreshLayout = null;
  }
}
