/*
 * Connects VehicleDetailActivity's annotated view fields to the views with matching ids under a
 * root view, and disconnects them again. The constructor looks up each of the sixteen ids with
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type, so the layout
 * must hold them all. unbind sets the same fields to null and can run only once per binding.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.calnobex.android.view.MapContainer;
import com.jiandandian.supervision.android.R;

public class VehicleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are assigned; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private VehicleDetailActivity target;

  @UiThread
  public VehicleDetailActivity_ViewBinding(VehicleDetailActivity target, View source) {
    this.target = target;

    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.dealerName_tv, "field 'mTvDealerName'", TextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.vin_tv, "field 'mTvVin'", TextView.class);
    target.mTvEngineNo = Utils.findRequiredViewAsType(source, R.id.engineNo_tv, "field 'mTvEngineNo'", TextView.class);
    target.mTvCarStatus = Utils.findRequiredViewAsType(source, R.id.carStatus_tv, "field 'mTvCarStatus'", TextView.class);
    target.mTvCarState = Utils.findRequiredViewAsType(source, R.id.carState_tv, "field 'mTvCarState'", TextView.class);
    target.mLLOffLine = Utils.findRequiredViewAsType(source, R.id.offline_time_ll, "field 'mLLOffLine'", LinearLayout.class);
    target.mTvOfflineTime = Utils.findRequiredViewAsType(source, R.id.offline_time_tv, "field 'mTvOfflineTime'", TextView.class);
    target.mTvGPSNo = Utils.findRequiredViewAsType(source, R.id.gpsNo_tv, "field 'mTvGPSNo'", TextView.class);
    target.mTvWarehousingDate = Utils.findRequiredViewAsType(source, R.id.warehousingDate_tv, "field 'mTvWarehousingDate'", TextView.class);
    target.mRvVoucherAttachments = Utils.findRequiredViewAsType(source, R.id.voucher_attachments_recycler_view, "field 'mRvVoucherAttachments'", RecyclerView.class);
    target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.vehicle_map_view, "field 'mMapView'", MapView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.vehicle_scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.vehicle_map_container, "field 'mMapContainer'", MapContainer.class);
    target.mLLVoucherAttachmentsFiles = Utils.findRequiredViewAsType(source, R.id.voucher_attachments_files_ll, "field 'mLLVoucherAttachmentsFiles'", LinearLayout.class);
    target.mLLOrderAttachmentsFiles = Utils.findRequiredViewAsType(source, R.id.attachments_files_ll, "field 'mLLOrderAttachmentsFiles'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its lifecycle overrides check
    // mMapView before use.
    target.mTvDealerName = null;
    target.mTvVin = null;
    target.mTvEngineNo = null;
    target.mTvCarStatus = null;
    target.mTvCarState = null;
    target.mLLOffLine = null;
    target.mTvOfflineTime = null;
    target.mTvGPSNo = null;
    target.mTvWarehousingDate = null;
    target.mRvVoucherAttachments = null;
    target.mRvAttachments = null;
    target.mMapView = null;
    target.mScrollView = null;
    target.mMapContainer = null;
    target.mLLVoucherAttachmentsFiles = null;
    target.mLLOrderAttachmentsFiles = null;
  }
}
