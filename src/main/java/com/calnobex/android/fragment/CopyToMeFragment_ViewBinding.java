/*
 * Binds CopyToMeFragment's empty view, refresh layout, list and search box into its fields. It
 * also routes clicks on the filter row and on the filter cancel text to the fragment's onClick
 * through debouncing listeners. The two clickable views are kept here only so that unbind can
 * detach their listeners. unbind nulls the four fields, clears both listeners, and throws
 * IllegalStateException if the bindings were already cleared.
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

public class CopyToMeFragment_ViewBinding implements Unbinder {
  private CopyToMeFragment target;

  private View filterView;

  private View filterCancelView;

  @UiThread
  public CopyToMeFragment_ViewBinding(final CopyToMeFragment target, View source) {
    this.target = target;

    View view;
    target.mLLEmpty = Utils.findRequiredViewAsType(source, R.id.view_list_empty_ll, "field 'mLLEmpty'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.copy_to_me_task_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRVCopyToMeTask = Utils.findRequiredViewAsType(source, R.id.copy_to_me_task_list_recycler_view, "field 'mRVCopyToMeTask'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.view_search_bar_et, "field 'mEtSearch'", EditText.class);
    // These two views have no field on the fragment; onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.copy_to_me_task_filter_ll, "method 'onClick'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_to_me_task_filter_cancel_tv, "method 'onClick'");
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
    CopyToMeFragment target = this.target;
    // The null check makes unbind single-use. Because target is cleared before the fields are, a
    // second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLEmpty = null;
    target.mSmartRefreshLayout = null;
    target.mRVCopyToMeTask = null;
    target.mEtSearch = null;

    filterView.setOnClickListener(null);
    filterView = null;
    filterCancelView.setOnClickListener(null);
    filterCancelView = null;
  }
}
