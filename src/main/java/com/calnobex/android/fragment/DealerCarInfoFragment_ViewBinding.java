/*
 * Connects DealerCarInfoFragment's annotated view fields to the views in a given root and routes
 * clicks on the vehicle state row to the fragment's onViewClick. The constructor looks up each
 * required view and fails if a view is missing or of the wrong type. unbind reverses this by
 * setting every field to null and removing the click listener, and it refuses to run a second
 * time. The fragment's fields are usable only between construction and unbind.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerCarInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private DealerCarInfoFragment target;

  /**
   * Keeps the state row so unbind can remove its click listener after the fragment's field has
   * been cleared.
   */
  private View vehicleStateView;

  @UiThread
  public DealerCarInfoFragment_ViewBinding(final DealerCarInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.mIvVehicleMore = Utils.findRequiredViewAsType(source, R.id.more_1_iv, "field 'mIvVehicleMore'", ImageView.class);
    // A single lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.vehicle_state_rl, "field 'mRLVehicleState' and method 'onViewClick'");
    target.mRLVehicleState = Utils.castView(view, R.id.vehicle_state_rl, "field 'mRLVehicleState'", RelativeLayout.class);
    vehicleStateView = view;
    // The debouncing listener drops a click that follows another too quickly, which stops a double
    // tap from opening the vehicle list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The remaining fields are bound the same way, and each one fails fast if its view is absent.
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
    target.mTvWareHousingApply = Utils.findRequiredViewAsType(source, R.id.ware_housing_apply_tv, "field 'mTvWareHousingApply'", TextView.class);
    target.mTvMoveWareHouseApply = Utils.findRequiredViewAsType(source, R.id.move_warehouse_apply_tv, "field 'mTvMoveWareHouseApply'", TextView.class);
    target.mTvLendApply = Utils.findRequiredViewAsType(source, R.id.lend_apply_tv, "field 'mTvLendApply'", TextView.class);
    target.mTvToReturn = Utils.findRequiredViewAsType(source, R.id.to_return_tv, "field 'mTvToReturn'", TextView.class);
    target.mRLVoucherAttachments = Utils.findRequiredViewAsType(source, R.id.voucher_attachments_rl, "field 'mRLVoucherAttachments'", RelativeLayout.class);
    target.mRLAttachmentInfo = Utils.findRequiredViewAsType(source, R.id.attachment_info_rl, "field 'mRLAttachmentInfo'", RelativeLayout.class);
    target.mLLVoucherAttachmentsFiles = Utils.findRequiredViewAsType(source, R.id.voucher_attachments_files_ll, "field 'mLLVoucherAttachmentsFiles'", LinearLayout.class);
    target.mLLOrderAttachmentsFiles = Utils.findRequiredViewAsType(source, R.id.attachments_files_ll, "field 'mLLOrderAttachmentsFiles'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerCarInfoFragment target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding no longer refers to the fragment.
    this.target = null;

    // Setting the fields to null keeps the fragment from holding views after they are released;
    // until the next bind, any use of these fields fails.
    target.mIvVehicleMore = null;
    target.mRLVehicleState = null;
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
    target.mTvWareHousingApply = null;
    target.mTvMoveWareHouseApply = null;
    target.mTvLendApply = null;
    target.mTvToReturn = null;
    target.mRLVoucherAttachments = null;
    target.mRLAttachmentInfo = null;
    target.mLLVoucherAttachmentsFiles = null;
    target.mLLOrderAttachmentsFiles = null;

    // Removing the listener drops the row's reference back to the fragment through the anonymous
    // class.
    vehicleStateView.setOnClickListener(null);
    vehicleStateView = null;
  }
}
