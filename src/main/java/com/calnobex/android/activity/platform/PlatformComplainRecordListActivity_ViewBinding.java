/*
 * Assigns the RecyclerView and SmartRefreshLayout of PlatformComplainRecordListActivity from the
 * source view by id. Each lookup throws if the id is missing or the view has another type. unbind
 * nulls both fields and can run only once.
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

public class PlatformComplainRecordListActivity_ViewBinding implements Unbinder {
  private PlatformComplainRecordListActivity target;

  @UiThread
  public PlatformComplainRecordListActivity_ViewBinding(
      PlatformComplainRecordListActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.platform_complain_recycler_view, "field 'mRvList'", RecyclerView.class);
    // The quoted field name appears in the exception message if the lookup or the type check
    // fails.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.platform_complain_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformComplainRecordListActivity target = this.target;
    // Once target is null, any further unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mSmartRefreshLayout = null;
  }
}
