/*
 * Links PlatformIndexFragment to its inflated layout: the constructor finds each required view by
 * id, stores it in the fragment's field, and gives the dealer and capital rows click listeners
 * that forward to onViewClick. unbind undoes this by clearing the fields and detaching the
 * listeners, and it may be called only once.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformIndexFragment_ViewBinding implements Unbinder {
  private PlatformIndexFragment target;

  /**
   * Kept so that unbind can remove the listener it attached here.
   */
  private View viewDealerList;

  private View viewCapitalList;

  @UiThread
  public PlatformIndexFragment_ViewBinding(final PlatformIndexFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail at once, and the quoted field
    // name goes into its error message.
    target.mRvOrderManager = Utils.findRequiredViewAsType(source, R.id.order_manager_recycler_view, "field 'mRvOrderManager'", RecyclerView.class);
    target.mRvFundManager = Utils.findRequiredViewAsType(source, R.id.fund_manager_recycler_view, "field 'mRvFundManager'", RecyclerView.class);
    target.mTvUnsettledSize = Utils.findRequiredViewAsType(source, R.id.unsettledSize_tv, "field 'mTvUnsettledSize'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'mTvTotalAmount'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.platform_index_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mLLFundManager = Utils.findRequiredViewAsType(source, R.id.fragment_platform_index_fund_manager_ll, "field 'mLLFundManager'", LinearLayout.class);
    target.mLLFormManager = Utils.findRequiredViewAsType(source, R.id.fragment_platform_index_form_manager_ll, "field 'mLLFormManager'", LinearLayout.class);
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar_height_view, "field 'mFakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.platform_dealer_list_rl, "method 'onViewClick'");
    viewDealerList = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the dealer list
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.platform_capital_list_rl, "method 'onViewClick'");
    viewCapitalList = view;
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
    PlatformIndexFragment target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrderManager = null;
    target.mRvFundManager = null;
    target.mTvUnsettledSize = null;
    target.mTvTotalAmount = null;
    target.mSmartRefreshLayout = null;
    target.mLLFundManager = null;
    target.mLLFormManager = null;
    target.mFakeStatusBar = null;

    // Detaching the listeners drops their references to the fragment along with the stored view
    // references.
    viewDealerList.setOnClickListener(null);
    viewDealerList = null;
    viewCapitalList.setOnClickListener(null);
    viewCapitalList = null;
  }
}
