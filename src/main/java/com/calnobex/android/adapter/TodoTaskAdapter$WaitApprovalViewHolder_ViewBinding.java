/*
 * Finds the five text views of a to-do task row inside a given root view and stores them in the
 * holder's fields, then clears them again on unbind. The constructor fills the fields and unbind
 * releases them. Because unbind nulls its own target first, it works once and a second call
 * throws.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class TodoTaskAdapter$WaitApprovalViewHolder_ViewBinding implements Unbinder {
  private TodoTaskAdapter.WaitApprovalViewHolder target;

  @UiThread
  public TodoTaskAdapter$WaitApprovalViewHolder_ViewBinding(
      TodoTaskAdapter.WaitApprovalViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView, and the
    // quoted field name is put into that error message.
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.item_todo_task_subject_tv, "field 'mTvSubject'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_todo_task_time_tv, "field 'mTvTime'", TextView.class);
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.item_todo_task_business_type_tv, "field 'mTvBusinessType'", TextView.class);
    target.mTvOwner = Utils.findRequiredViewAsType(source, R.id.item_todo_task_owner_tv, "field 'mTvOwner'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.item_todo_task_state_tv, "field 'mTvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoTaskAdapter.WaitApprovalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind hit the exception
    // above.
    this.target = null;

    target.mTvSubject = null;
    target.mTvTime = null;
    target.mTvBusinessType = null;
    target.mTvOwner = null;
    target.mTvState = null;
  }
}
