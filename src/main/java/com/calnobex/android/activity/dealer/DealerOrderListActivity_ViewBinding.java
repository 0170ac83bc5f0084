/*
 * Wires the order list activity's search box, list and refresh layout to views found in a source
 * view, and clears those three fields again in unbind.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealerOrderListActivity_ViewBinding implements Unbinder {
  private DealerOrderListActivity target;

  @UiThread
  public DealerOrderListActivity_ViewBinding(DealerOrderListActivity target, View source) {
    this.target = target;

    // Throws if any of the three ids is missing or has another view type, so the layout must
    // contain all of them.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.view_search_bar_et, "field 'mEtSearch'", EditText.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.dealer_order_list_recycler_view, "field 'mRvList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dealer_order_list_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mEtSearch = null;
    target.mRvList = null;
    target.mSmartRefreshLayout = null;
  }
}
