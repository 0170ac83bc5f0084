/*
 * Binds the twelve view fields of ResetPwdActivity and routes clicks on the send-code button, the
 * visibility icon and the confirm button to target.onClick. Each of those three views is also kept
 * in a field of this class so unbind can detach its listener. unbind nulls the activity's fields,
 * clears the listeners and may run only once per binding; a second call throws.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnobex.android.view.TimerButton;
import com.jiandandian.supervision.android.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  /**
   * Kept only so unbind can remove its click listener. The same holds for the two fields below.
   */
  private View sendVerifyCodeView;

  private View visibleStateView;

  private View confirmView;

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.reset_pwd_phone_et, "field 'mEtPhone'", EditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.reset_pwd_verify_code_et, "field 'mEtVerifyCode'", EditText.class);
    // The lookup and the cast are done separately because the uncast View is also needed to attach
    // the listener. The message names both the field and the onClick method that depend on this
    // id.
    view = Utils.findRequiredView(source, R.id.reset_pwd_verify_code_send_btn, "field 'mBtnSendVerifyCode' and method 'onClick'");
    target.mBtnSendVerifyCode = Utils.castView(view, R.id.reset_pwd_verify_code_send_btn, "field 'mBtnSendVerifyCode'", TimerButton.class);
    sendVerifyCodeView = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted reset runs, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target. onClick then tells the three views apart by view id.
        target.onClick(v);
      }
    });
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.reset_pwd_old_pwd_et, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.reset_pwd_new_pwd_et, "field 'mEtNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_pwd_visible_state_iv, "field 'mIvPwdVisibleState' and method 'onClick'");
    target.mIvPwdVisibleState = Utils.castView(view, R.id.reset_pwd_visible_state_iv, "field 'mIvPwdVisibleState'", ImageView.class);
    visibleStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cast to TextView to match the field's declared type.
    target.mEtPwdConfirm = Utils.findRequiredViewAsType(source, R.id.reset_pwd_confirm_pwd_et, "field 'mEtPwdConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reset_pwd_confirm_btn, "field 'mBtnPwdConfirm' and method 'onClick'");
    target.mBtnPwdConfirm = Utils.castView(view, R.id.reset_pwd_confirm_btn, "field 'mBtnPwdConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRLOldPwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd_old_pwd_rl, "field 'mRLOldPwd'", RelativeLayout.class);
    target.mRLTelephone = Utils.findRequiredViewAsType(source, R.id.telephone_rl, "field 'mRLTelephone'", RelativeLayout.class);
    target.mRLVerifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code_rl, "field 'mRLVerifyCode'", RelativeLayout.class);
    target.mRLPwdConfirm = Utils.findRequiredViewAsType(source, R.id.reset_pwd_confirm_rl, "field 'mRLPwdConfirm'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind finds target null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerifyCode = null;
    target.mBtnSendVerifyCode = null;
    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mIvPwdVisibleState = null;
    target.mEtPwdConfirm = null;
    target.mBtnPwdConfirm = null;
    target.mRLOldPwd = null;
    target.mRLTelephone = null;
    target.mRLVerifyCode = null;
    target.mRLPwdConfirm = null;

    // The anonymous listeners capture the activity, so they are removed from the views here.
    // Otherwise a view that outlives this binding would keep the activity reachable.
    sendVerifyCodeView.setOnClickListener(null);
    sendVerifyCodeView = null;
    visibleStateView.setOnClickListener(null);
    visibleStateView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
