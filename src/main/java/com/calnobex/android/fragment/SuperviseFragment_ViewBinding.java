/*
 * Binds the supervise fragment's map, refresh layout, list, two mode containers and status-bar
 * placeholder to its fields with ButterKnife, and clears them on unbind. Each lookup throws if its
 * id is missing or the view has the wrong type. There are no click listeners to detach. A second
 * call to unbind throws, because the first call clears target.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuperviseFragment_ViewBinding implements Unbinder {
  private SuperviseFragment target;

  @UiThread
  public SuperviseFragment_ViewBinding(SuperviseFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_supervise_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.fragment_supervise_recycler_view, "field 'mRvList'", RecyclerView.class);
    target.mLLMap = Utils.findRequiredViewAsType(source, R.id.fragment_supervise_map_ll, "field 'mLLMap'", LinearLayout.class);
    target.mLLList = Utils.findRequiredViewAsType(source, R.id.fragment_supervise_list_ll, "field 'mLLList'", LinearLayout.class);
    // Looked up untyped because the field is a plain View. The fragment only changes its height.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar_height_view, "field 'mFakeStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mSmartRefreshLayout = null;
    target.mRvList = null;
    target.mLLMap = null;
    target.mLLList = null;
    target.mFakeStatusBar = null;
  }
}
