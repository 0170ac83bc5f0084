/*
 * Connects the activity's four view fields to a layout. The constructor looks up each view by ID
 * in source and fails if one is missing or has the wrong type. unbind releases them, and it may
 * run only once: the target reference is cleared first, so a second call throws.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.jiandandian.supervision.android.R;

public class DealerWaitRepaymentCalenderActivity_ViewBinding implements Unbinder {
  private DealerWaitRepaymentCalenderActivity target;

  @UiThread
  public DealerWaitRepaymentCalenderActivity_ViewBinding(DealerWaitRepaymentCalenderActivity target, View source) {
    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.calender_month_tv, "field 'mTvMonth'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.return_list_recycler_view, "field 'mRvList'", RecyclerView.class);
    target.mTvRepaymentTotalAmount = Utils.findRequiredViewAsType(source, R.id.repaymentTotalAmount_tv, "field 'mTvRepaymentTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerWaitRepaymentCalenderActivity target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these references are dropped, the activity must not use these fields again.
    target.mCalendarView = null;
    target.mTvMonth = null;
    target.mRvList = null;
    target.mTvRepaymentTotalAmount = null;
  }
}
