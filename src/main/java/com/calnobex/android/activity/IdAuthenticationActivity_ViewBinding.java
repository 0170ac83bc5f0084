/*
 * Assigns IdAuthenticationActivity's six detail TextViews from the inflated layout and clears them
 * again in unbind. Unlike click bindings, it installs no listeners, so unbind only nulls fields. A
 * missing id or a view of the wrong type makes the constructor throw an exception that names the
 * field.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class IdAuthenticationActivity_ViewBinding implements Unbinder {
  private IdAuthenticationActivity target;

  @UiThread
  public IdAuthenticationActivity_ViewBinding(IdAuthenticationActivity target, View source) {
    this.target = target;

    // The constructor must run on the main thread after the layout holding all six ids has been
    // inflated into source.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mTvCompanyName'", TextView.class);
    target.mTvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.business_license_no_tv, "field 'mTvBusinessLicenseNo'", TextView.class);
    target.mTvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.legal_person_name_tv, "field 'mTvLegalPersonName'", TextView.class);
    target.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account_tv, "field 'mTvBankAccount'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'mTvBankName'", TextView.class);
    target.mTvBankBranch = Utils.findRequiredViewAsType(source, R.id.bank_branch_tv, "field 'mTvBankBranch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdAuthenticationActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvBusinessLicenseNo = null;
    target.mTvLegalPersonName = null;
    target.mTvBankAccount = null;
    target.mTvBankName = null;
    target.mTvBankBranch = null;
  }
}
