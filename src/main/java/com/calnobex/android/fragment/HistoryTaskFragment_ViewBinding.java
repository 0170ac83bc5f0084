/*
 * Binds the empty view, refresh layout, list and search box of HistoryTaskFragment. It routes taps
 * on the filter row and its cancel label to the fragment's onClick. Only the two clickable views
 * are kept here, so that unbind can remove their listeners after nulling the fragment's fields; a
 * second unbind throws.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryTaskFragment_ViewBinding implements Unbinder {
  private HistoryTaskFragment target;

  private View filterView;

  private View filterCancelView;

  @UiThread
  public HistoryTaskFragment_ViewBinding(final HistoryTaskFragment target, View source) {
    this.target = target;

    View view;
    target.mLLEmpty = Utils.findRequiredViewAsType(source, R.id.view_list_empty_ll, "field 'mLLEmpty'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.history_task_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRVHistoryTask = Utils.findRequiredViewAsType(source, R.id.history_task_list_recycler_view, "field 'mRVHistoryTask'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.view_search_bar_et, "field 'mEtSearch'", EditText.class);
    // Bound only for its click, with no field; a missing id throws IllegalStateException quoting
    // this description.
    view = Utils.findRequiredView(source, R.id.history_task_filter_ll, "method 'onClick'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share one handler, which tells them apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_task_filter_cancel_tv, "method 'onClick'");
    filterCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryTaskFragment target = this.target;
    // The stored target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLEmpty = null;
    target.mSmartRefreshLayout = null;
    target.mRVHistoryTask = null;
    target.mEtSearch = null;

    // Removing the listeners drops their reference to the fragment from these views.
    filterView.setOnClickListener(null);
    filterView = null;
    filterCancelView.setOnClickListener(null);
    filterCancelView = null;
  }
}
