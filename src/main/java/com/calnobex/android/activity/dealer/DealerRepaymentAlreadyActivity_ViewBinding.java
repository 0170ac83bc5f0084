/*
 * Finds the RecyclerView and SmartRefreshLayout by id inside source and stores them in
 * DealerRepaymentAlreadyActivity's fields. unbind nulls both fields and the stored target.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealerRepaymentAlreadyActivity_ViewBinding implements Unbinder {
  private DealerRepaymentAlreadyActivity target;

  @UiThread
  public DealerRepaymentAlreadyActivity_ViewBinding(DealerRepaymentAlreadyActivity target,
      View source) {
    this.target = target;

    // Throws if either id is absent from source or the view found has a different class.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.dealer_repayment_already_recycler_view, "field 'mRvList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dealer_repayment_already_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DealerRepaymentAlreadyActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mSmartRefreshLayout = null;
  }
}
