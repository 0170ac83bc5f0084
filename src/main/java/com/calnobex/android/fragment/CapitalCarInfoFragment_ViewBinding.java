/*
 * Butter Knife binding for CapitalCarInfoFragment. The constructor looks up each bound view in the
 * inflated layout, assigns it to the matching fragment field, and routes clicks on the
 * vehicle-state row to onViewClick. unbind undoes this: it nulls every field and removes the click
 * listener, and it may run only once per binding. A required lookup fails if its id is missing
 * from the layout or has the wrong type.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class CapitalCarInfoFragment_ViewBinding implements Unbinder {
  private CapitalCarInfoFragment target;

  /**
   * The row view is kept here so that unbind can detach the listener from the same view it was set
   * on.
   */
  private View vehicleStateView;

  @UiThread
  public CapitalCarInfoFragment_ViewBinding(final CapitalCarInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the text of the error raised when the id is absent or the
    // view cannot be cast.
    target.mTvVehicleState = Utils.findRequiredViewAsType(source, R.id.vehicle_state_tv, "field 'mTvVehicleState'", TextView.class);
    target.mTvWarehousingDate = Utils.findRequiredViewAsType(source, R.id.warehousing_date_tv, "field 'mTvWarehousingDate'", TextView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'mTvBrandName'", TextView.class);
    target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.series_name_tv, "field 'mTvSeriesName'", TextView.class);
    target.mTvModelName = Utils.findRequiredViewAsType(source, R.id.model_name_tv, "field 'mTvModelName'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.color_tv, "field 'mTvColor'", TextView.class);
    target.mTvCertificateNo = Utils.findRequiredViewAsType(source, R.id.certificate_no_tv, "field 'mTvCertificateNo'", TextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.vin_tv, "field 'mTvVin'", TextView.class);
    target.mTvEngineNo = Utils.findRequiredViewAsType(source, R.id.engine_no_tv, "field 'mTvEngineNo'", TextView.class);
    target.mTvOpeningPrice = Utils.findRequiredViewAsType(source, R.id.opening_price_tv, "field 'mTvOpeningPrice'", TextView.class);
    target.mRVVoucherAttachments = Utils.findRequiredViewAsType(source, R.id.voucher_attachments_recycler_view, "field 'mRVVoucherAttachments'", RecyclerView.class);
    target.mTvVoucherAttachmentsTitle = Utils.findRequiredViewAsType(source, R.id.voucher_attachments_title_tv, "field 'mTvVoucherAttachmentsTitle'", TextView.class);
    target.mRVAttachments = Utils.findRequiredViewAsType(source, R.id.attachments_recycler_view, "field 'mRVAttachments'", RecyclerView.class);
    target.mRvCarPic = Utils.findRequiredViewAsType(source, R.id.car_pic_attachment_recycler_view, "field 'mRvCarPic'", RecyclerView.class);
    target.mViewCarMore = Utils.findRequiredView(source, R.id.more_1_iv, "field 'mViewCarMore'");
    // One view backs both a field and a click method, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.vehicle_state_rl, "field 'mRLVehicleState' and method 'onViewClick'");
    // The cast requires the layout's vehicle_state_rl to be a RelativeLayout.
    target.mRLVehicleState = Utils.castView(view, R.id.vehicle_state_rl, "field 'mRLVehicleState'", RelativeLayout.class);
    vehicleStateView = view;
    // The debouncing listener ignores repeat clicks until the main thread re-enables clicks, so a
    // quick double tap starts the vehicle list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClick still checks the id, so this wiring depends on the view keeping
        // vehicle_state_rl.
        target.onViewClick(v);
      }
    });
    target.mLLVoucherAttachmentsFiles = Utils.findRequiredViewAsType(source, R.id.voucher_attachments_files_ll, "field 'mLLVoucherAttachmentsFiles'", LinearLayout.class);
    target.mLLOrderAttachmentsFiles = Utils.findRequiredViewAsType(source, R.id.attachments_files_ll, "field 'mLLOrderAttachmentsFiles'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalCarInfoFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment holding no references to the views of this layout.
    target.mTvVehicleState = null;
    target.mTvWarehousingDate = null;
    target.mTvBrandName = null;
    target.mTvSeriesName = null;
    target.mTvModelName = null;
    target.mTvColor = null;
    target.mTvCertificateNo = null;
    target.mTvVin = null;
    target.mTvEngineNo = null;
    target.mTvOpeningPrice = null;
    target.mRVVoucherAttachments = null;
    target.mTvVoucherAttachmentsTitle = null;
    target.mRVAttachments = null;
    target.mRvCarPic = null;
    target.mViewCarMore = null;
    target.mRLVehicleState = null;
    target.mLLVoucherAttachmentsFiles = null;
    target.mLLOrderAttachmentsFiles = null;

    // The listener captures target, so clearing it removes the last link from the row view back to
    // the fragment.
    vehicleStateView.setOnClickListener(null);
    vehicleStateView = null;
  }
}
