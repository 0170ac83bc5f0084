/*
 * Connects the capital index fragment to its layout. The constructor looks up nine views by id and
 * writes them into the fragment's package-private fields, and routes clicks on seven tile layouts
 * to onViewClick through debouncing listeners. unbind undoes both steps, nulls every reference it
 * set, and may be called only once.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CapitalIndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private CapitalIndexFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener later.
   */
  private View claimView;

  private View loanView;

  private View signedView;

  private View confirmedView;

  private View moreView;

  private View carCountView;

  private View totalFundView;

  @UiThread
  public CapitalIndexFragment_ViewBinding(final CapitalIndexFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the view or the view has the wrong type, and
    // the message names the field, so a layout change fails at bind time rather than later.
    target.mTvClaimCount = Utils.findRequiredViewAsType(source, R.id.fragment_capital_index_claim_count_tv, "field 'mTvClaimCount'", TextView.class);
    target.mTvLoanCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_capital_index_loan_count_tv, "field 'mTvLoanCountTv'", TextView.class);
    target.mTvSignedCount = Utils.findRequiredViewAsType(source, R.id.fragment_capital_index_signed_count_tv, "field 'mTvSignedCount'", TextView.class);
    target.mTvConfirmedCount = Utils.findRequiredViewAsType(source, R.id.fragment_capital_index_confirmed_count_tv, "field 'mTvConfirmedCount'", TextView.class);
    target.mTvCarCount = Utils.findRequiredViewAsType(source, R.id.fragment_capital_index_car_count_tv, "field 'mTvCarCount'", TextView.class);
    target.mTvTotalFund = Utils.findRequiredViewAsType(source, R.id.fragment_capital_index_total_fund_tv, "field 'mTvTotalFund'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.fragment_capital_index_recycler_view, "field 'mRvList'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_capital_index_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The spacer is bound as a plain View; the fragment itself casts its layout params to
    // LinearLayout params.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar_height_view, "field 'mFakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.fragment_capital_index_claim_ll, "method 'onViewClick'");
    claimView = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap on a tile opens its
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_capital_index_loan_ll, "method 'onViewClick'");
    loanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_capital_index_signed_ll, "method 'onViewClick'");
    signedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_capital_index_confirmed_ll, "method 'onViewClick'");
    confirmedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_capital_index_more_ll, "method 'onViewClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_capital_index_car_count_ll, "method 'onViewClick'");
    carCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_capital_index_total_fund_ll, "method 'onViewClick'");
    totalFundView = view;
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
    CapitalIndexFragment target = this.target;
    // A second unbind fails here instead of clearing fields on a fragment that may already be
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the check above trips on any later call, even if one of the
    // steps below throws.
    this.target = null;

    target.mTvClaimCount = null;
    target.mTvLoanCountTv = null;
    target.mTvSignedCount = null;
    target.mTvConfirmedCount = null;
    target.mTvCarCount = null;
    target.mTvTotalFund = null;
    target.mRvList = null;
    target.mSmartRefreshLayout = null;
    target.mFakeStatusBar = null;

    // Removing each listener drops the only path from these views back to the fragment through the
    // anonymous listener objects.
    claimView.setOnClickListener(null);
    claimView = null;
    loanView.setOnClickListener(null);
    loanView = null;
    signedView.setOnClickListener(null);
    signedView = null;
    confirmedView.setOnClickListener(null);
    confirmedView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    carCountView.setOnClickListener(null);
    carCountView = null;
    totalFundView.setOnClickListener(null);
    totalFundView = null;
  }
}
