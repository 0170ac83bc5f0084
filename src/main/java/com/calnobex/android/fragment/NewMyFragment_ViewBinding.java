/*
 * Connects NewMyFragment to its view tree. The constructor resolves each required id in source and
 * stores fourteen views into the fragment's fields. Twelve rows get a listener forwarding to
 * target.onViewClick and are kept in this object's own fields: eight that are also fragment fields
 * and four that are only click targets. unbind clears the fragment's fields and those listeners
 * exactly once, so nothing keeps the views or the fragment afterwards.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class NewMyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private NewMyFragment target;

  /**
   * Each view field here keeps one clicked row so unbind can remove its listener. Rows with a
   * fragment field are still held separately, because unbind nulls the fragment's fields before it
   * reaches the listeners.
   */
  private View viewClaimedDealer;

  private View viewClaimedCapital;

  private View viewMyDealer;

  private View viewMyInfo;

  private View viewCertification;

  private View viewFundManager;

  private View viewProduct;

  private View viewApprove;

  private View viewChangePassword;

  private View viewLogOut;

  private View viewPrivacy;

  private View viewUserAgreement;

  @UiThread
  public NewMyFragment_ViewBinding(final NewMyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the AsType variant also checks the
    // class, so a mismatched layout fails here, not in the fragment's onCreateView.
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar_height_view, "field 'mFakeStatusBar'");
    target.mTvCertificationState = Utils.findRequiredViewAsType(source, R.id.certification_state_tv, "field 'mTvCertificationState'", TextView.class);
    target.mLLIdentificationIcon = Utils.findRequiredViewAsType(source, R.id.my_identification_icon_ll, "field 'mLLIdentificationIcon'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mTvName'", TextView.class);
    // A row that is both a field and a click target is looked up once, then cast with castView,
    // which throws if the view is not a RelativeLayout; that same View object receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.my_claimed_dealer_list_rl, "field 'mRLClaimedDealer' and method 'onViewClick'");
    target.mRLClaimedDealer = Utils.castView(view, R.id.my_claimed_dealer_list_rl, "field 'mRLClaimedDealer'", RelativeLayout.class);
    viewClaimedDealer = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a double
    // tap on a row starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_claimed_capital_list_rl, "field 'mRLClaimedCapital' and method 'onViewClick'");
    target.mRLClaimedCapital = Utils.castView(view, R.id.my_claimed_capital_list_rl, "field 'mRLClaimedCapital'", RelativeLayout.class);
    viewClaimedCapital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_dealer_rl, "field 'mRLMyDealer' and method 'onViewClick'");
    target.mRLMyDealer = Utils.castView(view, R.id.my_dealer_rl, "field 'mRLMyDealer'", RelativeLayout.class);
    viewMyDealer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info_rl, "field 'mRLMyInfo' and method 'onViewClick'");
    target.mRLMyInfo = Utils.castView(view, R.id.my_info_rl, "field 'mRLMyInfo'", RelativeLayout.class);
    viewMyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_certification_rl, "field 'mRLCertification' and method 'onViewClick'");
    target.mRLCertification = Utils.castView(view, R.id.my_certification_rl, "field 'mRLCertification'", RelativeLayout.class);
    viewCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fund_manager_rl, "field 'mRLFundManager' and method 'onViewClick'");
    target.mRLFundManager = Utils.castView(view, R.id.fund_manager_rl, "field 'mRLFundManager'", RelativeLayout.class);
    viewFundManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_product_rl, "field 'mRLProduct' and method 'onViewClick'");
    target.mRLProduct = Utils.castView(view, R.id.my_product_rl, "field 'mRLProduct'", RelativeLayout.class);
    viewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // mViewLineTwo and mTvVersionName are display-only, so they get a field but no listener and no
    // reference here.
    target.mViewLineTwo = Utils.findRequiredView(source, R.id.view_line_two, "field 'mViewLineTwo'");
    view = Utils.findRequiredView(source, R.id.my_approve_rl, "field 'mRLApprove' and method 'onViewClick'");
    target.mRLApprove = Utils.castView(view, R.id.my_approve_rl, "field 'mRLApprove'", RelativeLayout.class);
    viewApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.version_name_tv, "field 'mTvVersionName'", TextView.class);
    // The last four rows have no fragment field; this object's own reference is the only handle
    // unbind has to clear their listeners.
    view = Utils.findRequiredView(source, R.id.change_password_rl, "method 'onViewClick'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_rl, "method 'onViewClick'");
    viewLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_rl, "method 'onViewClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_rl, "method 'onViewClick'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMyFragment target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fourteen fields are nulled the fragment holds no views, and touching one, as
    // bindUserInfo or the visibility code in onCreateView does, fails with NullPointerException.
    target.mFakeStatusBar = null;
    target.mTvCertificationState = null;
    target.mLLIdentificationIcon = null;
    target.mTvName = null;
    target.mRLClaimedDealer = null;
    target.mRLClaimedCapital = null;
    target.mRLMyDealer = null;
    target.mRLMyInfo = null;
    target.mRLCertification = null;
    target.mRLFundManager = null;
    target.mRLProduct = null;
    target.mViewLineTwo = null;
    target.mRLApprove = null;
    target.mTvVersionName = null;

    // Clearing each listener releases the anonymous class that captures target, and nulling the
    // reference releases the view from this object as well.
    viewClaimedDealer.setOnClickListener(null);
    viewClaimedDealer = null;
    viewClaimedCapital.setOnClickListener(null);
    viewClaimedCapital = null;
    viewMyDealer.setOnClickListener(null);
    viewMyDealer = null;
    viewMyInfo.setOnClickListener(null);
    viewMyInfo = null;
    viewCertification.setOnClickListener(null);
    viewCertification = null;
    viewFundManager.setOnClickListener(null);
    viewFundManager = null;
    viewProduct.setOnClickListener(null);
    viewProduct = null;
    viewApprove.setOnClickListener(null);
    viewApprove = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewLogOut.setOnClickListener(null);
    viewLogOut = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
  }
}
