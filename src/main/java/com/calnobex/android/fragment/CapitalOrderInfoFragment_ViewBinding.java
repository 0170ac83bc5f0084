/*
 * Wires a CapitalOrderInfoFragment to its inflated layout. The constructor looks up each required
 * view under the source view, casts it and stores it in the matching field of the fragment. It
 * also attaches a debouncing click listener to four views, and each of those listeners forwards
 * the click to the fragment's onViewClick. The clicked views are kept in this object so that
 * unbind can detach their listeners later. unbind is meant to be called once after the
 * constructor: it nulls every bound field on the fragment, clears the four listeners, and throws
 * IllegalStateException on a second call.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

/**
 * Holds the fragment until unbind runs; a null value here marks the bindings as already cleared.
 */
public class CapitalOrderInfoFragment_ViewBinding implements Unbinder {
  private CapitalOrderInfoFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the loan input date text view.
   */
  private View loanInputDateView;

  private View remarkInputView;

  private View dealerNameView;

  private View financialProductNameView;

  /**
   * Runs on the UI thread, with source as the root view to search. Each lookup throws if the id is
   * absent or the view has the wrong type, and the quoted description names the field or method in
   * the error. So a layout that drops one of these ids fails here at binding time, not later with
   * a null field.
   */
  @UiThread
  public CapitalOrderInfoFragment_ViewBinding(final CapitalOrderInfoFragment target, View source) {
    this.target = target;

    // Reused for the four clickable views: each one is found once, cast into its field where one
    // exists, stored here, and given a listener.
    View view;
    target.mRLLoanState = Utils.findRequiredViewAsType(source, R.id.loan_state_rl, "field 'mRLLoanState'", RelativeLayout.class);
    target.mTvShowLoanApply = Utils.findRequiredViewAsType(source, R.id.show_loan_apply_tv, "field 'mTvShowLoanApply'", TextView.class);
    target.mTvShowLoanApplyTitle = Utils.findRequiredViewAsType(source, R.id.show_loan_apply_title_tv, "field 'mTvShowLoanApplyTitle'", TextView.class);
    target.mTvShowLoanConfirmTitle = Utils.findRequiredViewAsType(source, R.id.show_loan_confirm_title_tv, "field 'mTvShowLoanConfirmTitle'", TextView.class);
    target.mTvShowLoanConfirm = Utils.findRequiredViewAsType(source, R.id.show_loan_confirm_tv, "field 'mTvShowLoanConfirm'", TextView.class);
    target.mRLOrderState = Utils.findRequiredViewAsType(source, R.id.order_state_rl, "field 'mRLOrderState'", RelativeLayout.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'mTvOrderState'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name_tv, "field 'mTvDealerName'", TextView.class);
    target.mTvCashDeposit = Utils.findRequiredViewAsType(source, R.id.cash_deposit_tv, "field 'mTvCashDeposit'", TextView.class);
    target.mTvDischargeAmountTitle = Utils.findRequiredViewAsType(source, R.id.discharge_amount_title_tv, "field 'mTvDischargeAmountTitle'", TextView.class);
    target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
    target.mTvRepaymentAccount = Utils.findRequiredViewAsType(source, R.id.repayment_account_tv, "field 'mTvRepaymentAccount'", TextView.class);
    target.mTvValuationPrice = Utils.findRequiredViewAsType(source, R.id.valuation_price_tv, "field 'mTvValuationPrice'", TextView.class);
    target.mTvGuidancePrice = Utils.findRequiredViewAsType(source, R.id.guidance_price_tv, "field 'mTvGuidancePrice'", TextView.class);
    target.mRLCreateAt = Utils.findRequiredViewAsType(source, R.id.create_at_rl, "field 'mRLCreateAt'", RelativeLayout.class);
    target.mTvCreateAt = Utils.findRequiredViewAsType(source, R.id.create_at_tv, "field 'mTvCreateAt'", TextView.class);
    target.mTvFinancialProductName = Utils.findRequiredViewAsType(source, R.id.financial_product_name_tv, "field 'mTvFinancialProductName'", TextView.class);
    target.mRLLoanInputDate = Utils.findRequiredViewAsType(source, R.id.loan_date_input_rl, "field 'mRLLoanInputDate'", RelativeLayout.class);
    // Found untyped first because the same view is both a field and a click target; castView then
    // checks that it really is a TextView.
    view = Utils.findRequiredView(source, R.id.loan_date_input_tv, "field 'mTvLoanInputDate' and method 'onViewClick'");
    target.mTvLoanInputDate = Utils.castView(view, R.id.loan_date_input_tv, "field 'mTvLoanInputDate'", TextView.class);
    loanInputDateView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled on the main thread, so a quick double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, so the fragment has to tell them apart by v's
        // id, for example R.id.loan_date_input_tv versus R.id.dealer_name_rl.
        target.onViewClick(v);
      }
    });
    target.mRLRemarkInput = Utils.findRequiredViewAsType(source, R.id.remark_input_rl, "field 'mRLRemarkInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.remark_input_tv, "field 'mTvRemarkInput' and method 'onViewClick'");
    target.mTvRemarkInput = Utils.castView(view, R.id.remark_input_tv, "field 'mTvRemarkInput'", TextView.class);
    remarkInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mRLAttachmentFileUpload = Utils.findRequiredViewAsType(source, R.id.attachment_file_upload_rl, "field 'mRLAttachmentFileUpload'", RelativeLayout.class);
    target.mRVAttachments = Utils.findRequiredViewAsType(source, R.id.order_attachments_recycler_view, "field 'mRVAttachments'", RecyclerView.class);
    target.mRLLoanDate = Utils.findRequiredViewAsType(source, R.id.loan_date_rl, "field 'mRLLoanDate'", RelativeLayout.class);
    target.mTvLoanDate = Utils.findRequiredViewAsType(source, R.id.loan_date_tv, "field 'mTvLoanDate'", TextView.class);
    // The dealer name row and the financial product name row are click targets only; no field on
    // the fragment receives them.
    view = Utils.findRequiredView(source, R.id.dealer_name_rl, "method 'onViewClick'");
    dealerNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.financial_product_name_rl, "method 'onViewClick'");
    financialProductNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field first, so a repeat call hits the guard and throws
   * instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CapitalOrderInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, and any fragment code that runs after
    // unbind and dereferences them will throw a NullPointerException.
    target.mRLLoanState = null;
    target.mTvShowLoanApply = null;
    target.mTvShowLoanApplyTitle = null;
    target.mTvShowLoanConfirmTitle = null;
    target.mTvShowLoanConfirm = null;
    target.mRLOrderState = null;
    target.mTvOrderState = null;
    target.mTvOrderNumber = null;
    target.mTvDealerName = null;
    target.mTvCashDeposit = null;
    target.mTvDischargeAmountTitle = null;
    target.mTvDischargeAmount = null;
    target.mTvRepaymentAccount = null;
    target.mTvValuationPrice = null;
    target.mTvGuidancePrice = null;
    target.mRLCreateAt = null;
    target.mTvCreateAt = null;
    target.mTvFinancialProductName = null;
    target.mRLLoanInputDate = null;
    target.mTvLoanInputDate = null;
    target.mRLRemarkInput = null;
    target.mTvRemarkInput = null;
    target.mRLAttachmentFileUpload = null;
    target.mRVAttachments = null;
    target.mRLLoanDate = null;
    target.mTvLoanDate = null;

    // Detaching each listener drops the reference that the anonymous listener holds back to the
    // fragment; the stored view reference is then cleared as well.
    loanInputDateView.setOnClickListener(null);
    loanInputDateView = null;
    remarkInputView.setOnClickListener(null);
    remarkInputView = null;
    dealerNameView.setOnClickListener(null);
    dealerNameView = null;
    financialProductNameView.setOnClickListener(null);
    financialProductNameView = null;
  }
}
