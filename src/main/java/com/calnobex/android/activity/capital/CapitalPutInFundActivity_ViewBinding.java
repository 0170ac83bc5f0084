/*
 * Binds CapitalPutInFundActivity's fake status bar view and five amount text views from the given
 * root, and routes clicks on the check form view to onViewClick. Unbind clears those fields and
 * removes the click listener, and a second unbind is refused.
 */
package com.calnobex.android.activity.capital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class CapitalPutInFundActivity_ViewBinding implements Unbinder {
  private CapitalPutInFundActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View viewCheckForm;

  @UiThread
  public CapitalPutInFundActivity_ViewBinding(final CapitalPutInFundActivity target, View source) {
    this.target = target;

    View view;
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar_height_view, "field 'mFakeStatusBar'");
    target.mTvTotalLoanAmount = Utils.findRequiredViewAsType(source, R.id.total_loan_amount_tv, "field 'mTvTotalLoanAmount'", TextView.class);
    target.mTvTotalRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.total_repayment_amount_tv, "field 'mTvTotalRepaymentAmount'", TextView.class);
    target.mTvLoanBalance = Utils.findRequiredViewAsType(source, R.id.loan_balance_tv, "field 'mTvLoanBalance'", TextView.class);
    target.mTvTotalIncomeAmount = Utils.findRequiredViewAsType(source, R.id.total_income_amount_tv, "field 'mTvTotalIncomeAmount'", TextView.class);
    target.mTvTotalExpectIncomeAmount = Utils.findRequiredViewAsType(source, R.id.total_expect_income_amount_tv, "field 'mTvTotalExpectIncomeAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_capital_put_int_fund_check_form_tv, "method 'onViewClick'");
    viewCheckForm = view;
    // The debouncing listener drops a second click arriving while a previous one is still being
    // dispatched, so a double tap opens the form screen once.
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
    CapitalPutInFundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeStatusBar = null;
    target.mTvTotalLoanAmount = null;
    target.mTvTotalRepaymentAmount = null;
    target.mTvLoanBalance = null;
    target.mTvTotalIncomeAmount = null;
    target.mTvTotalExpectIncomeAmount = null;

    // Detaching the listener releases its reference to target along with the cleared fields.
    viewCheckForm.setOnClickListener(null);
    viewCheckForm = null;
  }
}
