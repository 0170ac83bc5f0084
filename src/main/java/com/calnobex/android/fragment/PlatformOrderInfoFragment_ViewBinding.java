/*
 * Binds a fragment's order-information views to its fields with ButterKnife, wires four tappable
 * rows to its click handler, and undoes all of it in unbind. The constructor looks up each view in
 * the source hierarchy and writes it straight into the target's fields, so those fields cannot be
 * private. The tappable rows are also kept here because unbind needs them to detach their
 * listeners. unbind may run only once; a second call throws.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class PlatformOrderInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private PlatformOrderInfoFragment target;

  /**
   * Rows that hold click listeners, kept so unbind can remove those listeners. The dealer-name row
   * is held only here, because the fragment has no field for it.
   */
  private View createAtClickView;
  private View capitalNameClickView;
  private View financialProductNameClickView;
  private View dealerNameClickView;

  @UiThread
  public PlatformOrderInfoFragment_ViewBinding(final PlatformOrderInfoFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable row, which is needed both as a field value and
    // as the host of a listener.
    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type. The
    // quoted text names the field in that error message.
    target.mRLOrderState = Utils.findRequiredViewAsType(source, R.id.order_state_ll, "field 'mRLOrderState'", RelativeLayout.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'mTvOrderState'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name_tv, "field 'mTvDealerName'", TextView.class);
    target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.capital_name_tv, "field 'mTvCapitalName'", TextView.class);
    target.mTvCashDeposit = Utils.findRequiredViewAsType(source, R.id.cash_deposit_tv, "field 'mTvCashDeposit'", TextView.class);
    target.mTvDischargeAmountTitle = Utils.findRequiredViewAsType(source, R.id.discharge_amount_title_tv, "field 'mTvDischargeAmountTitle'", TextView.class);
    target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
    target.mTvRepaymentAccount = Utils.findRequiredViewAsType(source, R.id.repayment_account_tv, "field 'mTvRepaymentAccount'", TextView.class);
    target.mTvValuationPrice = Utils.findRequiredViewAsType(source, R.id.valuation_price_tv, "field 'mTvValuationPrice'", TextView.class);
    target.mTvGuidancePrice = Utils.findRequiredViewAsType(source, R.id.guidance_price_tv, "field 'mTvGuidancePrice'", TextView.class);
    // Looked up untyped first so the same view can be cast into the field and also given a click
    // listener. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.create_at_rl, "field 'mRLCreateAt' and method 'onViewClick'");
    target.mRLCreateAt = Utils.castView(view, R.id.create_at_rl, "field 'mRLCreateAt'", RelativeLayout.class);
    createAtClickView = view;
    // The debouncing listener drops extra taps that arrive before the previous one has been
    // dispatched, so a quick double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four rows share onViewClick, which receives the tapped view to tell them apart.
        target.onViewClick(v);
      }
    });
    target.mTvCreateAt = Utils.findRequiredViewAsType(source, R.id.create_at_tv, "field 'mTvCreateAt'", TextView.class);
    target.mTvFinancialProductName = Utils.findRequiredViewAsType(source, R.id.financial_product_name_tv, "field 'mTvFinancialProductName'", TextView.class);
    target.mRLCashDeposit = Utils.findRequiredViewAsType(source, R.id.cash_deposit_rl, "field 'mRLCashDeposit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.capital_name_rl, "field 'mRLCapitalName' and method 'onViewClick'");
    target.mRLCapitalName = Utils.castView(view, R.id.capital_name_rl, "field 'mRLCapitalName'", RelativeLayout.class);
    capitalNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mRLDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_rl, "field 'mRLDischargeAmount'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.financial_product_name_rl, "field 'mRLFinancialProductName' and method 'onViewClick'");
    target.mRLFinancialProductName = Utils.castView(view, R.id.financial_product_name_rl, "field 'mRLFinancialProductName'", RelativeLayout.class);
    financialProductNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvRepaymentAction = Utils.findRequiredViewAsType(source, R.id.repayment_action_tv, "field 'mTvRepaymentAction'", TextView.class);
    target.mRLRepaymentAccout = Utils.findRequiredViewAsType(source, R.id.repayment_account_rl, "field 'mRLRepaymentAccout'", RelativeLayout.class);
    target.mRLValuationPrice = Utils.findRequiredViewAsType(source, R.id.valuation_price_rl, "field 'mRLValuationPrice'", RelativeLayout.class);
    target.mRLLoanDate = Utils.findRequiredViewAsType(source, R.id.loan_date_rl, "field 'mRLLoanDate'", RelativeLayout.class);
    target.mTvLoanDate = Utils.findRequiredViewAsType(source, R.id.loan_date_tv, "field 'mTvLoanDate'", TextView.class);
    // Only a listener is wanted for this row, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.dealer_name_rl, "method 'onViewClick'");
    dealerNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformOrderInfoFragment target = this.target;
    // this.target is cleared before the fragment's fields are nulled, so any later call fails fast
    // with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be freed while the fragment object lives on.
    target.mRLOrderState = null;
    target.mTvOrderState = null;
    target.mTvOrderNumber = null;
    target.mTvDealerName = null;
    target.mTvCapitalName = null;
    target.mTvCashDeposit = null;
    target.mTvDischargeAmountTitle = null;
    target.mTvDischargeAmount = null;
    target.mTvRepaymentAccount = null;
    target.mTvValuationPrice = null;
    target.mTvGuidancePrice = null;
    target.mRLCreateAt = null;
    target.mTvCreateAt = null;
    target.mTvFinancialProductName = null;
    target.mRLCashDeposit = null;
    target.mRLCapitalName = null;
    target.mRLDischargeAmount = null;
    target.mRLFinancialProductName = null;
    target.mTvRepaymentAction = null;
    target.mRLRepaymentAccout = null;
    target.mRLValuationPrice = null;
    target.mRLLoanDate = null;
    target.mTvLoanDate = null;

    // Detaching each listener breaks the link from the view back to the fragment, which the
    // anonymous listener holds.
    createAtClickView.setOnClickListener(null);
    createAtClickView = null;
    capitalNameClickView.setOnClickListener(null);
    capitalNameClickView = null;
    financialProductNameClickView.setOnClickListener(null);
    financialProductNameClickView = null;
    dealerNameClickView.setOnClickListener(null);
    dealerNameClickView = null;
  }
}
