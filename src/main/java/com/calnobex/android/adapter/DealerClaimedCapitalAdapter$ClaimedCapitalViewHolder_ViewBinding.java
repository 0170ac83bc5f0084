/*
 * Connects the seven text views of a claimed-capital row to the holder's fields by id, and can
 * clear them again. Each lookup fails fast if a view is missing or of the wrong type. unbind
 * clears every field and throws if it runs a second time on the same binding.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerClaimedCapitalAdapter$ClaimedCapitalViewHolder_ViewBinding implements Unbinder {
  private DealerClaimedCapitalAdapter.ClaimedCapitalViewHolder target;

  @UiThread
  public DealerClaimedCapitalAdapter$ClaimedCapitalViewHolder_ViewBinding(
      DealerClaimedCapitalAdapter.ClaimedCapitalViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception thrown when the id is not found as a
    // TextView in the row.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mTvCompanyName'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.credit_tv, "field 'mTvCredit'", TextView.class);
    target.mTvSignedAt = Utils.findRequiredViewAsType(source, R.id.signed_at_tv, "field 'mTvSignedAt'", TextView.class);
    target.mTvClaimedAt = Utils.findRequiredViewAsType(source, R.id.claimed_at_tv, "field 'mTvClaimedAt'", TextView.class);
    target.mTvUsedQuota = Utils.findRequiredViewAsType(source, R.id.used_quota_tv, "field 'mTvUsedQuota'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'mTvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerClaimedCapitalAdapter.ClaimedCapitalViewHolder target = this.target;
    // target is nulled before the fields are cleared, so any later unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvState = null;
    target.mTvCredit = null;
    target.mTvSignedAt = null;
    target.mTvClaimedAt = null;
    target.mTvUsedQuota = null;
    target.mTvSign = null;
  }
}
