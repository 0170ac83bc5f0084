/*
 * Connects DealerCarInfoActivity's seven TextView fields to views found by id in the given root
 * view, and unbind releases them. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws when an id is absent from the layout or names a view that is not a TextView, so a layout
 * mismatch shows up at bind time.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerCarInfoActivity_ViewBinding implements Unbinder {
  private DealerCarInfoActivity target;

  @UiThread
  public DealerCarInfoActivity_ViewBinding(DealerCarInfoActivity target, View source) {
    this.target = target;

    target.mTvUnsettledSize = Utils.findRequiredViewAsType(source, R.id.unsettledSize_tv, "field 'mTvUnsettledSize'", TextView.class);
    target.mTvUnsettledAmount = Utils.findRequiredViewAsType(source, R.id.unsettledAmount_tv, "field 'mTvUnsettledAmount'", TextView.class);
    target.mTvSettledSize = Utils.findRequiredViewAsType(source, R.id.settledSize_tv, "field 'mTvSettledSize'", TextView.class);
    target.mTvSettledAmount = Utils.findRequiredViewAsType(source, R.id.settledAmount_tv, "field 'mTvSettledAmount'", TextView.class);
    target.mTvOverdueSize = Utils.findRequiredViewAsType(source, R.id.overdueSize_tv, "field 'mTvOverdueSize'", TextView.class);
    target.mTvOverdueAmount = Utils.findRequiredViewAsType(source, R.id.overdueAmount_tv, "field 'mTvOverdueAmount'", TextView.class);
    target.mTvDefaultInterestAmount = Utils.findRequiredViewAsType(source, R.id.defaultInterestAmount_tv, "field 'mTvDefaultInterestAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerCarInfoActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnsettledSize = null;
    target.mTvUnsettledAmount = null;
    target.mTvSettledSize = null;
    target.mTvSettledAmount = null;
    target.mTvOverdueSize = null;
    target.mTvOverdueAmount = null;
    target.mTvDefaultInterestAmount = null;
  }
}
