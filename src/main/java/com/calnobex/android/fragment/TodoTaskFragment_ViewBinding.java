package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodoTaskFragment_ViewBinding implements Unbinder
{
  private TodoTaskFragment target;

  @UiThread public TodoTaskFragment_ViewBinding(TodoTaskFragment target, View source)
  {
    this.target = target;

    target.mLLEmpty = Utils.findRequiredViewAsType(source, R.id.view_list_empty_ll, "field 'mLLEmpty'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.todo_task_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRVTodoTask = Utils.findRequiredViewAsType(source, R.id.todo_task_list_recycler_view, "field 'mRVTodoTask'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.view_search_bar_et, "field 'mEtSearch'", EditText.class);
  }

  @Override @CallSuper public void unbind()
  {
    // The target is copied to a local and the binding's reference cleared, so a second unbind()
    // throws instead of clearing the fields twice.
    TodoTaskFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLLEmpty = null;
    target.mSmartRefreshLayout = null;
    target.mRVTodoTask = null;
    target.mEtSearch = null;
  }
}
