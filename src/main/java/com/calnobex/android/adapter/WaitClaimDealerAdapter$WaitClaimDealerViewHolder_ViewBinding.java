/*
 * ButterKnife binding for WaitClaimDealerViewHolder: the constructor looks up the row's six
 * TextViews by id and assigns them to the holder's fields, and unbind clears those fields and the
 * target. ButterKnife.bind in the holder's constructor creates it, and the holder's fields must
 * stay non-private so it can assign them. Each lookup requires the view to exist in the inflated
 * row layout with the stated type.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class WaitClaimDealerAdapter$WaitClaimDealerViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which also marks the binding as spent.
   */
  private WaitClaimDealerAdapter.WaitClaimDealerViewHolder target;

  @UiThread
  public WaitClaimDealerAdapter$WaitClaimDealerViewHolder_ViewBinding(
      WaitClaimDealerAdapter.WaitClaimDealerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view is not a
    // TextView; the string names the field in that error.
    target.mTvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name_tv, "field 'mTvEnterpriseName'", TextView.class);
    target.mTvCreditTitle = Utils.findRequiredViewAsType(source, R.id.credit_title_tv, "field 'mTvCreditTitle'", TextView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.credit_tv, "field 'mTvCredit'", TextView.class);
    target.mTvDealerType = Utils.findRequiredViewAsType(source, R.id.dealer_type_tv, "field 'mTvDealerType'", TextView.class);
    target.mTvCreateAt = Utils.findRequiredViewAsType(source, R.id.create_at_tv, "field 'mTvCreateAt'", TextView.class);
    target.mTvToClaim = Utils.findRequiredViewAsType(source, R.id.to_claim_tv, "field 'mTvToClaim'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitClaimDealerAdapter.WaitClaimDealerViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // holder.
    this.target = null;

    target.mTvEnterpriseName = null;
    target.mTvCreditTitle = null;
    target.mTvCredit = null;
    target.mTvDealerType = null;
    target.mTvCreateAt = null;
    target.mTvToClaim = null;
  }
}
