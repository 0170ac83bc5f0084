/*
 * Looks up the fragment's refresh layout and recycler view by id in the given root view, failing
 * at once if either is missing or has the wrong type, and sets both fields on the target. unbind
 * clears both fields and the target reference, so a second call throws because the bindings are
 * already gone.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealerLendOutRecordFragment_ViewBinding implements Unbinder {
  private DealerLendOutRecordFragment target;

  @UiThread
  public DealerLendOutRecordFragment_ViewBinding(DealerLendOutRecordFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lend_out_record_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.lend_out_record_recycler_view, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerLendOutRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvList = null;
  }
}
