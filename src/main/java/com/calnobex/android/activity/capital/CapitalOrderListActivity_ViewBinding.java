/*
 * Connects CapitalOrderListActivity's three annotated fields to views found in the given root,
 * failing right away if any is missing or of the wrong type, and nulls them again in unbind.
 */
package com.calnobex.android.activity.capital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CapitalOrderListActivity_ViewBinding implements Unbinder {
  private CapitalOrderListActivity target;

  @UiThread
  public CapitalOrderListActivity_ViewBinding(CapitalOrderListActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.view_search_bar_et, "field 'mEtSearch'", EditText.class);
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.activity_order_list_recycler_view, "field 'mRvOrder'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_list_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalOrderListActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mRvOrder = null;
    target.mSmartRefreshLayout = null;
  }
}
