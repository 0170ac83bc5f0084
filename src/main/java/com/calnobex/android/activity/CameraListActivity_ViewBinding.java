/*
 * Binds CameraListActivity's RecyclerView and SmartRefreshLayout fields for ButterKnife. The
 * constructor finds each required view by id in the source view and casts it to the field type.
 * unbind nulls both fields and the stored target, so the activity no longer holds the views
 * through them.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 摄像头列表
 */
public class CameraListActivity_ViewBinding implements Unbinder {
  private CameraListActivity target;

  @UiThread
  public CameraListActivity_ViewBinding(CameraListActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes ButterKnife throw, with the field name in the message.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.activity_camera_recycler_view, "field 'mRvList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_camera_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mSmartRefreshLayout = null;
  }
}
