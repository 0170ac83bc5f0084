/*
 * Connects FormsDealerListFragment's annotated fields to views inside a given root view and
 * forwards clicks on the filter-cancel view to the fragment's onClick. The constructor performs
 * every lookup at once; unbind reverses this by nulling each field and removing the listener, and
 * it may run only once per binding.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FormsDealerListFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields; null after unbinding marks the binding as released.
   */
  private FormsDealerListFragment target;

  /**
   * Kept so unbind can detach the click listener installed on it.
   */
  private View filterCancelView;

  @UiThread
  public FormsDealerListFragment_ViewBinding(final FormsDealerListFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout, and the AsType variants
    // also check the view's class, so a layout mismatch fails here rather than later.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar_height_view, "field 'mFakeStatusBar'");
    target.mLLEmpty = Utils.findRequiredViewAsType(source, R.id.view_list_empty_ll, "field 'mLLEmpty'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_forms_dealer_list_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRVForms = Utils.findRequiredViewAsType(source, R.id.fragment_forms_dealer_list_recycler_view, "field 'mRVForms'", RecyclerView.class);
    target.mRLSearchAction = Utils.findRequiredViewAsType(source, R.id.fragment_form_search_action_rl, "field 'mRLSearchAction'", RelativeLayout.class);
    target.mRLSearch = Utils.findRequiredViewAsType(source, R.id.fragment_form_dealer_list_search_rl, "field 'mRLSearch'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.fragment_form_dealer_list_search_et, "field 'mEtSearch'", EditText.class);
    // One lookup serves both the mTvFilterCancel field and the click binding, which is why the
    // error description names both.
    view = Utils.findRequiredView(source, R.id.fragment_form_dealer_list_filter_cancel_tv, "field 'mTvFilterCancel' and method 'onClick'");
    target.mTvFilterCancel = Utils.castView(view, R.id.fragment_form_dealer_list_filter_cancel_tv, "field 'mTvFilterCancel'", TextView.class);
    filterCancelView = view;
    // Debouncing drops clicks that arrive in quick succession, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FormsDealerListFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFakeStatusBar = null;
    target.mLLEmpty = null;
    target.mSmartRefreshLayout = null;
    target.mRVForms = null;
    target.mRLSearchAction = null;
    target.mRLSearch = null;
    target.mEtSearch = null;
    target.mTvFilterCancel = null;

    // Removing the listener releases the anonymous listener's reference to the fragment.
    filterCancelView.setOnClickListener(null);
    filterCancelView = null;
  }
}
