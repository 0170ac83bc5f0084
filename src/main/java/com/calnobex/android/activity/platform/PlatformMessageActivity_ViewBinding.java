/*
 * Binds PlatformMessageActivity's eighteen TextViews (a count, title and time for each of six
 * message categories) to views found by id in the given root, and routes clicks on six row views
 * to the activity's single onClick(View). The constructor does every lookup and listener setup in
 * one pass. unbind reverses it, nulling the activity's fields and detaching the listeners so the
 * activity keeps no stale views. The row views are held in this object's fields only so that
 * unbind can reach them again.
 */
package com.calnobex.android.activity.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class PlatformMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PlatformMessageActivity target;

  /**
   * Row views that carry click listeners are kept here so unbind can detach them; they are not
   * fields of the activity.
   */
  private View auditingView;

  private View evaluateView;

  private View matchingView;

  private View releasingView;

  private View returnView;

  private View gpsAlarmingView;

  @UiThread
  public PlatformMessageActivity_ViewBinding(PlatformMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing from the
    // layout or is not a TextView, so a layout change that drops an id breaks at bind time rather
    // than at first use.
    target.mTvAuditingCount = Utils.findRequiredViewAsType(source, R.id.msg_auditing_count_tv, "field 'mTvAuditingCount'", TextView.class);
    target.mTvAuditingTitle = Utils.findRequiredViewAsType(source, R.id.msg_auditing_title_tv, "field 'mTvAuditingTitle'", TextView.class);
    target.mTvAuditingTime = Utils.findRequiredViewAsType(source, R.id.msg_auditing_time_tv, "field 'mTvAuditingTime'", TextView.class);
    target.mTvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.msg_evaluate_count_tv, "field 'mTvEvaluateCount'", TextView.class);
    target.mTvEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.msg_evaluate_title_tv, "field 'mTvEvaluateTitle'", TextView.class);
    target.mTvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.msg_evaluate_time_tv, "field 'mTvEvaluateTime'", TextView.class);
    target.mTvMatchingCount = Utils.findRequiredViewAsType(source, R.id.msg_matching_count_tv, "field 'mTvMatchingCount'", TextView.class);
    target.mTvMatchingTitle = Utils.findRequiredViewAsType(source, R.id.msg_matching_title_tv, "field 'mTvMatchingTitle'", TextView.class);
    target.mTvMatchingTime = Utils.findRequiredViewAsType(source, R.id.msg_matching_time_tv, "field 'mTvMatchingTime'", TextView.class);
    target.mTvReleasingCount = Utils.findRequiredViewAsType(source, R.id.msg_releasing_count_tv, "field 'mTvReleasingCount'", TextView.class);
    target.mTvReleasingTitle = Utils.findRequiredViewAsType(source, R.id.msg_releasing_title_tv, "field 'mTvReleasingTitle'", TextView.class);
    target.mTvReleasingTime = Utils.findRequiredViewAsType(source, R.id.msg_releasing_time_tv, "field 'mTvReleasingTime'", TextView.class);
    target.mTvReturnCount = Utils.findRequiredViewAsType(source, R.id.msg_return_count_tv, "field 'mTvReturnCount'", TextView.class);
    target.mTvReturnTitle = Utils.findRequiredViewAsType(source, R.id.msg_return_title_tv, "field 'mTvReturnTitle'", TextView.class);
    target.mTvReturnTime = Utils.findRequiredViewAsType(source, R.id.msg_return_time_tv, "field 'mTvReturnTime'", TextView.class);
    // This count view's id lacks the msg_ prefix that its title and time views share, so the
    // layout id must be kept in step with this exact lookup.
    target.mTvGPSAlarmingCount = Utils.findRequiredViewAsType(source, R.id.gps_alarming_count_tv, "field 'mTvGPSAlarmingCount'", TextView.class);
    target.mTvGPSAlarmingTitle = Utils.findRequiredViewAsType(source, R.id.msg_gps_alarming_title_tv, "field 'mTvGPSAlarmingTitle'", TextView.class);
    target.mTvGPSAlarmingTime = Utils.findRequiredViewAsType(source, R.id.msg_gps_alarming_time_tv, "field 'mTvGPSAlarmingTime'", TextView.class);
    // All click bindings share the local view variable, so each row is stored in its own field
    // before the next lookup reuses the variable.
    view = Utils.findRequiredView(source, R.id.msg_auditing_rl, "method 'onClick'");
    auditingView = view;
    // DebouncingOnClickListener drops a click that follows too soon after a previous one, so a
    // fast double tap reaches onClick once; all six rows share one handler, so the activity must
    // tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_evaluate_rl, "method 'onClick'");
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_matching_rl, "method 'onClick'");
    matchingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_releasing_rl, "method 'onClick'");
    releasingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_return_rl, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_gps_alarming_rl, "method 'onClick'");
    gpsAlarmingView = view;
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
    PlatformMessageActivity target = this.target;
    // A second unbind fails here instead of clearing fields again; target is cleared before any
    // other step, so the guard holds even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view tree be collected while the activity object may live
    // on; activity code that reads these fields after unbind sees null.
    target.mTvAuditingCount = null;
    target.mTvAuditingTitle = null;
    target.mTvAuditingTime = null;
    target.mTvEvaluateCount = null;
    target.mTvEvaluateTitle = null;
    target.mTvEvaluateTime = null;
    target.mTvMatchingCount = null;
    target.mTvMatchingTitle = null;
    target.mTvMatchingTime = null;
    target.mTvReleasingCount = null;
    target.mTvReleasingTitle = null;
    target.mTvReleasingTime = null;
    target.mTvReturnCount = null;
    target.mTvReturnTitle = null;
    target.mTvReturnTime = null;
    target.mTvGPSAlarmingCount = null;
    target.mTvGPSAlarmingTitle = null;
    target.mTvGPSAlarmingTime = null;

    // Each listener is removed before its field is dropped, because the anonymous listener
    // captures target and would otherwise keep the activity reachable from the view.
    auditingView.setOnClickListener(null);
    auditingView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    matchingView.setOnClickListener(null);
    matchingView = null;
    releasingView.setOnClickListener(null);
    releasingView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    gpsAlarmingView.setOnClickListener(null);
    gpsAlarmingView = null;
  }
}
