/*
 * Connects MyFragment to its view tree. The constructor looks up each required view in source by
 * id and stores the seven display views into the fragment's fields. It also attaches listeners to
 * the reset-password and log-out rows that forward to target.onClick. unbind reverses all of this
 * exactly once, so afterwards neither the fragment nor the listeners reference the views.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View viewResetPwd;

  private View viewLogOut;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent from source or has another class, so a
    // layout missing any of these views fails here at bind time, not later in bindUserInfo.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.my_name_tv, "field 'mTvName'", TextView.class);
    target.mLLAttestation = Utils.findRequiredViewAsType(source, R.id.my_attestation_ll, "field 'mLLAttestation'", LinearLayout.class);
    target.mIvAttestation = Utils.findRequiredViewAsType(source, R.id.my_attestation_iv, "field 'mIvAttestation'", ImageView.class);
    target.mTvAttestationTitle = Utils.findRequiredViewAsType(source, R.id.my_attestation_tv, "field 'mTvAttestationTitle'", TextView.class);
    target.mTvUserType = Utils.findRequiredViewAsType(source, R.id.my_user_type_tv, "field 'mTvUserType'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.my_user_name_tv, "field 'mTvUserName'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.my_user_company_tv, "field 'mTvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_reset_pwd_rl, "method 'onClick'");
    viewResetPwd = view;
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a double
    // tap opens one screen or one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_log_out_rl, "method 'onClick'");
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mLLAttestation = null;
    target.mIvAttestation = null;
    target.mTvAttestationTitle = null;
    target.mTvUserType = null;
    target.mTvUserName = null;
    target.mTvCompany = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    viewResetPwd.setOnClickListener(null);
    viewResetPwd = null;
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
  }
}
