package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodoTaskCommentFragment_ViewBinding implements Unbinder {
  private TodoTaskCommentFragment target;

  @UiThread
  public TodoTaskCommentFragment_ViewBinding(TodoTaskCommentFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.todo_task_comment_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRVComment = Utils.findRequiredViewAsType(source, R.id.todo_task_comment_list_recycler_view, "field 'mRVComment'", RecyclerView.class);
    target.mllEmptyList = Utils.findRequiredViewAsType(source, R.id.view_list_empty_ll, "field 'mllEmptyList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoTaskCommentFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRVComment = null;
    target.mllEmptyList = null;
  }
}
