/*
 * Assigns every view field of the order detail activity from an inflated layout, and nulls them
 * again on unbind. The constructor looks up each id in source with Butter Knife's Utils, which
 * throws when a required view is missing or is not of the expected class. Each description string
 * names the field it fills, so a failed lookup points at the right member. No listeners are
 * attached here, so unbind only has to clear the fields. Any layout change that removes or retypes
 * one of these ids makes the constructor fail.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value also marks the bindings as already released.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both checks that the view exists and casts it. A view of another
    // class makes it throw instead of raising a ClassCastException later.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_order_number_id_tv, "field 'mTvOrderNumber'", TextView.class);
    target.mTvContractId = Utils.findRequiredViewAsType(source, R.id.order_detail_contract_id_tv, "field 'mTvContractId'", TextView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.order_detail_dealer_name_tv, "field 'mTvDealerName'", TextView.class);
    target.mTvFinancialProductName = Utils.findRequiredViewAsType(source, R.id.order_detail_financial_product_name_tv, "field 'mTvFinancialProductName'", TextView.class);
    target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.order_detail_brand_name_tv, "field 'mTvBrandName'", TextView.class);
    target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.order_detail_series_name_tv, "field 'mTvSeriesName'", TextView.class);
    target.mTvModelName = Utils.findRequiredViewAsType(source, R.id.order_detail_model_name_tv, "field 'mTvModelName'", TextView.class);
    target.mTvVehicleOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_vehicle_order_number_tv, "field 'mTvVehicleOrderNumber'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.order_detail_color_tv, "field 'mTvColor'", TextView.class);
    target.mTvCertificateNo = Utils.findRequiredViewAsType(source, R.id.order_detail_certificate_no_tv, "field 'mTvCertificateNo'", TextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.order_detail_vin_tv, "field 'mTvVin'", TextView.class);
    target.mTvEngineNo = Utils.findRequiredViewAsType(source, R.id.order_detail_engine_no_tv, "field 'mTvEngineNo'", TextView.class);
    target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.order_detail_capital_name_tv, "field 'mTvCapitalName'", TextView.class);
    target.mTvGPSNo = Utils.findRequiredViewAsType(source, R.id.order_detail_gps_no_tv, "field 'mTvGPSNo'", TextView.class);
    target.mTvGuidancePrice = Utils.findRequiredViewAsType(source, R.id.order_detail_guidance_price_tv, "field 'mTvGuidancePrice'", TextView.class);
    target.mTvOpeningPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_opening_price_tv, "field 'mTvOpeningPrice'", TextView.class);
    target.mTvValuationPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_valuation_price_tv, "field 'mTvValuationPrice'", TextView.class);
    target.mTvWareHousingDate = Utils.findRequiredViewAsType(source, R.id.order_detail_warehouseing_date_tv, "field 'mTvWareHousingDate'", TextView.class);
    target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.order_detail_discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
    target.mTvCashDeposit = Utils.findRequiredViewAsType(source, R.id.order_detail_cash_deposit_tv, "field 'mTvCashDeposit'", TextView.class);
    target.mTvRepaymentAccount = Utils.findRequiredViewAsType(source, R.id.order_detail_repayment_account_tv, "field 'mTvRepaymentAccount'", TextView.class);
    target.mTvCreatedAt = Utils.findRequiredViewAsType(source, R.id.order_detail_created_at_tv, "field 'mTvCreatedAt'", TextView.class);
    target.mTvLoanDate = Utils.findRequiredViewAsType(source, R.id.order_detail_loan_date_tv, "field 'mTvLoanDate'", TextView.class);
    // The divider is looked up without a type, because its field is declared as a plain View and
    // no cast is needed.
    target.mVoucherAttachmentsLine = Utils.findRequiredView(source, R.id.order_detail_voucher_attachments_line, "field 'mVoucherAttachmentsLine'");
    // The container and the recycler views below are needed by the activity only when it shows
    // attachments, but they are still looked up as required, so they must exist in the layout.
    target.mRLVoucherAttachments = Utils.findRequiredViewAsType(source, R.id.order_detail_voucher_attachments_rl, "field 'mRLVoucherAttachments'", RelativeLayout.class);
    target.mRVVoucherAttachments = Utils.findRequiredViewAsType(source, R.id.order_detail_voucher_attachments_recycler_view, "field 'mRVVoucherAttachments'", RecyclerView.class);
    target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.order_detail_attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call fails at the check above even though this call
    // goes on clearing.
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views, which keeps an
    // unbound activity from holding on to its layout.
    target.mTvOrderNumber = null;
    target.mTvContractId = null;
    target.mTvDealerName = null;
    target.mTvFinancialProductName = null;
    target.mTvBrandName = null;
    target.mTvSeriesName = null;
    target.mTvModelName = null;
    target.mTvVehicleOrderNumber = null;
    target.mTvColor = null;
    target.mTvCertificateNo = null;
    target.mTvVin = null;
    target.mTvEngineNo = null;
    target.mTvCapitalName = null;
    target.mTvGPSNo = null;
    target.mTvGuidancePrice = null;
    target.mTvOpeningPrice = null;
    target.mTvValuationPrice = null;
    target.mTvWareHousingDate = null;
    target.mTvDischargeAmount = null;
    target.mTvCashDeposit = null;
    target.mTvRepaymentAccount = null;
    target.mTvCreatedAt = null;
    target.mTvLoanDate = null;
    target.mVoucherAttachmentsLine = null;
    target.mRLVoucherAttachments = null;
    target.mRVVoucherAttachments = null;
    target.mRvAttachments = null;
  }
}
