/*
 * Binds the views of a FinancingApplyActivity from a source view and wires its click handlers. The
 * constructor looks up each view by id, assigns it to the activity's fields, and gives six of the
 * views a DebouncingOnClickListener that passes the click to target.onViewClick. Those six views
 * are also kept in this object's own fields, so unbind can detach their listeners later. unbind
 * clears every field it set on the activity and every listener it added. It works only once, and a
 * second call throws.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class FinancingApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind. A null value here means the bindings were
   * already cleared.
   */
  private FinancingApplyActivity target;

  /**
   * This field and the five after it exist only so unbind can remove the click listener from the
   * same view instance it was added to.
   */
  private View seriesClickView;

  private View modelClickView;

  private View carModelClickView;

  private View repaymentAccountClickView;

  private View bandClickView;

  private View orderNewActionView;

  @UiThread
  public FinancingApplyActivity_ViewBinding(final FinancingApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView.
    // The quoted string names the field in that exception's message.
    target.mTvBand = Utils.findRequiredViewAsType(source, R.id.band_input_tv, "field 'mTvBand'", TextView.class);
    target.mTvSeries = Utils.findRequiredViewAsType(source, R.id.car_series_input_tv, "field 'mTvSeries'", TextView.class);
    // One lookup serves two purposes: the view becomes a field and is also given a click handler,
    // so findRequiredView is followed by a separate castView to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.car_series_input_rl, "field 'mRLSeries' and method 'onViewClick'");
    target.mRLSeries = Utils.castView(view, R.id.car_series_input_rl, "field 'mRLSeries'", RelativeLayout.class);
    seriesClickView = view;
    // Every listener here forwards to the same onViewClick, so the activity has to tell the
    // sources apart by the id of v. The debouncing base ignores clicks that arrive before it
    // re-enables itself after handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // A TextView bound as a field and also made clickable. It takes the same path as the row
    // layouts.
    view = Utils.findRequiredView(source, R.id.car_model_input_tv, "field 'mTvModel' and method 'onViewClick'");
    target.mTvModel = Utils.castView(view, R.id.car_model_input_tv, "field 'mTvModel'", TextView.class);
    modelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_model_input_rl, "field 'mRLCarModel' and method 'onViewClick'");
    target.mRLCarModel = Utils.castView(view, R.id.car_model_input_rl, "field 'mRLCarModel'", RelativeLayout.class);
    carModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These three RecyclerViews and the text and edit fields below are only assigned. None of them
    // gets a listener from this class.
    target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
    target.mRvVoucherAttachments = Utils.findRequiredViewAsType(source, R.id.voucher_attachments_recycler_view, "field 'mRvVoucherAttachments'", RecyclerView.class);
    target.mRvCarAttachments = Utils.findRequiredViewAsType(source, R.id.car_attachments_recycler_view, "field 'mRvCarAttachments'", RecyclerView.class);
    target.mTvGuidancePrice = Utils.findRequiredViewAsType(source, R.id.guidance_price_tv, "field 'mTvGuidancePrice'", TextView.class);
    target.mEtVehicleOrderNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_order_number_et, "field 'mEtVehicleOrderNumber'", EditText.class);
    target.mEtEngineNo = Utils.findRequiredViewAsType(source, R.id.engine_no_et, "field 'mEtEngineNo'", EditText.class);
    target.mEtColor = Utils.findRequiredViewAsType(source, R.id.color_et, "field 'mEtColor'", EditText.class);
    target.mEtCertificateNo = Utils.findRequiredViewAsType(source, R.id.certificate_no_tv, "field 'mEtCertificateNo'", EditText.class);
    target.mEtVin = Utils.findRequiredViewAsType(source, R.id.vin_et, "field 'mEtVin'", EditText.class);
    target.mEtOpeningPrice = Utils.findRequiredViewAsType(source, R.id.opening_price_et, "field 'mEtOpeningPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.repayment_account_rl, "field 'mRLRepaymentAccount' and method 'onViewClick'");
    target.mRLRepaymentAccount = Utils.castView(view, R.id.repayment_account_rl, "field 'mRLRepaymentAccount'", RelativeLayout.class);
    repaymentAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mTvRepaymentAccount = Utils.findRequiredViewAsType(source, R.id.repayment_account_tv, "field 'mTvRepaymentAccount'", TextView.class);
    // band_input_rl and order_new_action_tv get a click handler but no activity field. Their View
    // is kept only in this class for unbind.
    view = Utils.findRequiredView(source, R.id.band_input_rl, "method 'onViewClick'");
    bandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_new_action_tv, "method 'onViewClick'");
    orderNewActionView = view;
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
    FinancingApplyActivity target = this.target;
    // A second unbind, or an unbind after a failed constructor left target unset, ends here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so the guard above rejects any later call.
    this.target = null;

    // Nulling these fields stops the activity from keeping references to views after unbinding.
    target.mTvBand = null;
    target.mTvSeries = null;
    target.mRLSeries = null;
    target.mTvModel = null;
    target.mRLCarModel = null;
    target.mRvAttachments = null;
    target.mRvVoucherAttachments = null;
    target.mRvCarAttachments = null;
    target.mTvGuidancePrice = null;
    target.mEtVehicleOrderNumber = null;
    target.mEtEngineNo = null;
    target.mEtColor = null;
    target.mEtCertificateNo = null;
    target.mEtVin = null;
    target.mEtOpeningPrice = null;
    target.mRLRepaymentAccount = null;
    target.mTvRepaymentAccount = null;

    // Each anonymous listener captures target, so detaching them keeps the views from holding the
    // activity. These fields must be non-null here, which holds only when the constructor
    // finished.
    seriesClickView.setOnClickListener(null);
    seriesClickView = null;
    modelClickView.setOnClickListener(null);
    modelClickView = null;
    carModelClickView.setOnClickListener(null);
    carModelClickView = null;
    repaymentAccountClickView.setOnClickListener(null);
    repaymentAccountClickView = null;
    bandClickView.setOnClickListener(null);
    bandClickView = null;
    orderNewActionView.setOnClickListener(null);
    orderNewActionView = null;
  }
}
