/*
 * Connects the fragment's annotated fields and click targets to views found under a given root.
 * The constructor looks up each view by id, and Utils.findRequired* fails when an id is absent. It
 * also keeps the seven clickable containers and gives each one a DebouncingOnClickListener that
 * forwards to onViewClick. unbind reverses this by nulling the fragment's view fields and
 * detaching those listeners. A binding can be unbound only once.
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

public class DealerIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DealerIndexFragment target;

  /**
   * The clickable containers are kept only so that unbind can remove their listeners.
   */
  private View viewCarCount;

  private View viewConfirm;

  private View viewCheck;

  private View viewMore;

  private View viewTotalFund;

  private View viewRepayment;

  private View viewSign;

  @UiThread
  public DealerIndexFragment_ViewBinding(final DealerIndexFragment target, View source) {
    this.target = target;

    View view;
    target.mTvCheckCount = Utils.findRequiredViewAsType(source, R.id.fragment_dealer_index_check_count_tv, "field 'mTvCheckCount'", TextView.class);

    target.mTvSignTv = Utils.findRequiredViewAsType(source, R.id.fragment_dealer_index_sign_count_tv, "field 'mTvSignTv'", TextView.class);

    target.mTvConfirmCount = Utils.findRequiredViewAsType(source, R.id.fragment_dealer_index_confirm_count_tv, "field 'mTvConfirmCount'", TextView.class);

    target.mTvRepaymentCount = Utils.findRequiredViewAsType(source, R.id.fragment_dealer_index_repayment_count_tv, "field 'mTvRepaymentCount'", TextView.class);

    target.mTvCarCount = Utils.findRequiredViewAsType(source, R.id.fragment_dealer_index_car_count_tv, "field 'mTvCarCount'", TextView.class);

    target.mTvTotalFund = Utils.findRequiredViewAsType(source, R.id.fragment_dealer_index_total_fund_tv, "field 'mTvTotalFund'", TextView.class);

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.fragment_dealer_index_recycler_view, "field 'mRvList'", RecyclerView.class);

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_dealer_index_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);

    // Looked up without a type cast, because the field is declared as a plain View.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar_height_view, "field 'mFakeStatusBar'");

    view = Utils.findRequiredView(source, R.id.fragment_dealer_index_check_ll, "method 'onViewClick'");

    viewCheck = view;

    // The debouncing listener ignores further clicks on any debounced view until a posted
    // re-enable runs on the main thread, so a quick double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.fragment_dealer_index_sign_ll, "method 'onViewClick'");

    viewSign = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.fragment_dealer_index_confirm_ll, "method 'onViewClick'");

    viewConfirm = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.fragment_dealer_index_repayment_ll, "method 'onViewClick'");

    viewRepayment = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.fragment_dealer_index_more_ll, "method 'onViewClick'");

    viewMore = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.fragment_dealer_index_car_count_ll, "method 'onViewClick'");

    viewCarCount = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View v) {
        target.onViewClick(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.fragment_dealer_index_total_fund_ll, "method 'onViewClick'");

    viewTotalFund = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override

      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Clears target first so that a repeated call throws IllegalStateException; it then nulls each
   * bound field and detaches every click listener, so the views no longer reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    DealerIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCheckCount = null;
    target.mTvSignTv = null;
    target.mTvConfirmCount = null;
    target.mTvRepaymentCount = null;
    target.mTvCarCount = null;
    target.mTvTotalFund = null;
    target.mRvList = null;
    target.mSmartRefreshLayout = null;
    target.mFakeStatusBar = null;

    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewRepayment.setOnClickListener(null);
    viewRepayment = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewCarCount.setOnClickListener(null);
    viewCarCount = null;
    viewTotalFund.setOnClickListener(null);
    viewTotalFund = null;
  }
}
