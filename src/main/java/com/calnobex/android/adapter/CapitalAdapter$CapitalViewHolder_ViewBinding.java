/*
 * Binds the single name text view of a CapitalAdapter row holder when constructed and releases it
 * on unbind; the holder's field is only set between those two calls.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class CapitalAdapter$CapitalViewHolder_ViewBinding implements Unbinder {
  private CapitalAdapter.CapitalViewHolder target;

  @UiThread
  public CapitalAdapter$CapitalViewHolder_ViewBinding(CapitalAdapter.CapitalViewHolder target,
      View source) {
    this.target = target;

    target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.item_capital_name_tv, "field 'mTvCapitalName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalAdapter.CapitalViewHolder target = this.target;
    // A second unbind throws because the first one already nulled the target, so each binding can
    // be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCapitalName = null;
  }
}
