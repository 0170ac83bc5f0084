/*
 * Binds six tappable rows of FundManageActivity's layout to the activity's fields and routes a tap
 * on any of them to the activity's single onViewClick handler. The constructor looks up each row
 * by id, casts it and installs a click listener, keeping the raw view in a private field. unbind
 * later uses those fields to detach the listeners and null both sides, and it can run only once
 * per binding.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class FundManageActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null here marks the binding as already
   * released.
   */
  private FundManageActivity target;

  /**
   * The raw views are held apart from the activity's fields so that unbind can still reach them to
   * remove listeners after the activity fields have been nulled.
   */
  private View viewReturnCalender;

  private View viewProceedsWait;

  private View viewProceedsAlready;

  private View viewWaitRepaymentCal;

  private View viewRepaymentAlready;

  private View viewRepaymentOverDue;

  /**
   * Must run on the main thread. Each row goes through three steps. findRequiredView throws an
   * exception naming the field and method if the id is absent from source. castView throws if the
   * view is not a RelativeLayout. The debouncing listener collapses rapid repeat taps, so each
   * burst reaches onViewClick once.
   */
  @UiThread
  public FundManageActivity_ViewBinding(final FundManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_calender_rl, "field 'mRLReturnCalender' and method 'onViewClick'");
    target.mRLReturnCalender = Utils.castView(view, R.id.return_calender_rl, "field 'mRLReturnCalender'", RelativeLayout.class);
    viewReturnCalender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler receives all six rows, so v is the only thing that tells it which row
        // was tapped.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.proceeds_wait_rl, "field 'mRLProceedsWait' and method 'onViewClick'");
    target.mRLProceedsWait = Utils.castView(view, R.id.proceeds_wait_rl, "field 'mRLProceedsWait'", RelativeLayout.class);
    viewProceedsWait = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.proceeds_already_rl, "field 'mRLProceedsAlready' and method 'onViewClick'");
    target.mRLProceedsAlready = Utils.castView(view, R.id.proceeds_already_rl, "field 'mRLProceedsAlready'", RelativeLayout.class);
    viewProceedsAlready = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_repayment_calender_rl, "field 'mRLWaitRepaymentCal' and method 'onViewClick'");
    target.mRLWaitRepaymentCal = Utils.castView(view, R.id.wait_repayment_calender_rl, "field 'mRLWaitRepaymentCal'", RelativeLayout.class);
    viewWaitRepaymentCal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repayment_already_rl, "field 'mRLRepaymentAlready' and method 'onViewClick'");
    target.mRLRepaymentAlready = Utils.castView(view, R.id.repayment_already_rl, "field 'mRLRepaymentAlready'", RelativeLayout.class);
    viewRepaymentAlready = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repayment_over_due_rl, "field 'mRLRepaymentOverDue' and method 'onViewClick'");
    target.mRLRepaymentOverDue = Utils.castView(view, R.id.repayment_over_due_rl, "field 'mRLRepaymentOverDue'", RelativeLayout.class);
    viewRepaymentOverDue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call sets target to null.
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    FundManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRLReturnCalender = null;
    target.mRLProceedsWait = null;
    target.mRLProceedsAlready = null;
    target.mRLWaitRepaymentCal = null;
    target.mRLRepaymentAlready = null;
    target.mRLRepaymentOverDue = null;

    // Each anonymous listener captured target, so leaving the listeners attached would keep the
    // activity reachable from its views after unbinding.
    viewReturnCalender.setOnClickListener(null);
    viewReturnCalender = null;
    viewProceedsWait.setOnClickListener(null);
    viewProceedsWait = null;
    viewProceedsAlready.setOnClickListener(null);
    viewProceedsAlready = null;
    viewWaitRepaymentCal.setOnClickListener(null);
    viewWaitRepaymentCal = null;
    viewRepaymentAlready.setOnClickListener(null);
    viewRepaymentAlready = null;
    viewRepaymentOverDue.setOnClickListener(null);
    viewRepaymentOverDue = null;
  }
}
