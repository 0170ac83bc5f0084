/*
 * Sets the ViewHolder's name and ratio TextViews from the row view by id and clears them in
 * unbind.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

/**
 * Binds the shareholder name and ratio TextViews by id.
 */
public class OwnerShipStructuresAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OwnerShipStructuresAdapter.ViewHolder target;

  @UiThread
  public OwnerShipStructuresAdapter$ViewHolder_ViewBinding(OwnerShipStructuresAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView fails here, naming the field in the error.
    target.mTvStockHolderName = Utils.findRequiredViewAsType(source, R.id.item_stock_holder_name_tv, "field 'mTvStockHolderName'", TextView.class);
    target.mTvStockRatio = Utils.findRequiredViewAsType(source, R.id.item_stock_ratio_tv, "field 'mTvStockRatio'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerShipStructuresAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStockHolderName = null;
    target.mTvStockRatio = null;
  }
}
