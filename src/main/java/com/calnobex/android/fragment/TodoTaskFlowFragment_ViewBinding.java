package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class TodoTaskFlowFragment_ViewBinding implements Unbinder {
  private TodoTaskFlowFragment target;

  @UiThread
  public TodoTaskFlowFragment_ViewBinding(TodoTaskFlowFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type.
    target.mRVApprovalFlow = Utils.findRequiredViewAsType(source, R.id.fragment_approval_flow_recycler_view, "field 'mRVApprovalFlow'", RecyclerView.class);
    target.mllEmptyList = Utils.findRequiredViewAsType(source, R.id.view_list_empty_ll, "field 'mllEmptyList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoTaskFlowFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRVApprovalFlow = null;
    target.mllEmptyList = null;
  }
}
