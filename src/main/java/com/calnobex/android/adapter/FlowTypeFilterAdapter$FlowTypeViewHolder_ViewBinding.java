/*
 * Connects a FlowTypeViewHolder to the single name TextView in its row view, and later detaches
 * it. The lookup throws when the id is missing or the view is not a TextView. unbind clears the
 * holder reference and then the field, so a second call throws.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class FlowTypeFilterAdapter$FlowTypeViewHolder_ViewBinding implements Unbinder {
  private FlowTypeFilterAdapter.FlowTypeViewHolder target;

  @UiThread
  public FlowTypeFilterAdapter$FlowTypeViewHolder_ViewBinding(FlowTypeFilterAdapter.FlowTypeViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_flow_type_name_tv, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowTypeFilterAdapter.FlowTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
