/*
 * Binds the four views of the repayment calendar screen into the activity's fields from the given
 * root view, and nulls them again on unbind. The constructor must run before the activity touches
 * any of those fields.
 */
package com.calnobex.android.activity.capital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.jiandandian.supervision.android.R;

public class CapitalReturnCalenderActivity_ViewBinding implements Unbinder {
  private CapitalReturnCalenderActivity target;

  @UiThread
  public CapitalReturnCalenderActivity_ViewBinding(CapitalReturnCalenderActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of a different type, and
    // the quoted field name appears in that error.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.calender_month_tv, "field 'mTvMonth'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.return_list_recycler_view, "field 'mRvList'", RecyclerView.class);
    target.mTvRepaymentTotalAmount = Utils.findRequiredViewAsType(source, R.id.repaymentTotalAmount_tv, "field 'mTvRepaymentTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalReturnCalenderActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared so the binding holds no reference to the
    // activity afterwards.
    this.target = null;

    target.mCalendarView = null;
    target.mTvMonth = null;
    target.mRvList = null;
    target.mTvRepaymentTotalAmount = null;
  }
}
