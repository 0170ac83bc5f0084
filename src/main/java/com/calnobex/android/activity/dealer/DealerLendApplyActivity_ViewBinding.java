/*
 * Binds DealerLendApplyActivity's three checkboxes, three input fields, attachment grid and submit
 * button to their layout ids. It routes submit clicks to onViewClick. The other fields' listeners
 * are set by the activity itself, so the submit button is the only view this binding has to
 * detach. unbind clears all bound fields and can run only once.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerLendApplyActivity_ViewBinding implements Unbinder {
  private DealerLendApplyActivity target;

  /**
   * Kept only so that unbind can remove the submit button's click listener.
   */
  private View actionView;

  @UiThread
  public DealerLendApplyActivity_ViewBinding(final DealerLendApplyActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are required, so a layout without one of these ids fails here instead of
    // leaving a null field.
    target.mCbCar = Utils.findRequiredViewAsType(source, R.id.car_check_box, "field 'mCbCar'", AppCompatCheckBox.class);
    target.mCbCredentials = Utils.findRequiredViewAsType(source, R.id.credentials_box, "field 'mCbCredentials'", AppCompatCheckBox.class);
    target.mCbKey = Utils.findRequiredViewAsType(source, R.id.key_check_box, "field 'mCbKey'", AppCompatCheckBox.class);
    target.mTvLendDateInput = Utils.findRequiredViewAsType(source, R.id.lend_date_input_tv, "field 'mTvLendDateInput'", TextView.class);
    target.mTvEstimatedReturnDateInput = Utils.findRequiredViewAsType(source, R.id.estimated_return_date_input_tv, "field 'mTvEstimatedReturnDateInput'", TextView.class);
    target.mTvReasonInput = Utils.findRequiredViewAsType(source, R.id.reason_input_tv, "field 'mTvReasonInput'", TextView.class);
    target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
    // The submit button is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.lend_apply_action_tv, "field 'mTvLendAppleyAction' and method 'onViewClick'");
    target.mTvLendAppleyAction = Utils.castView(view, R.id.lend_apply_action_tv, "field 'mTvLendAppleyAction'", TextView.class);
    actionView = view;
    // The debouncing listener drops a repeat tap that follows the first right away, which keeps a
    // quick double tap from sending the request twice.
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
    DealerLendApplyActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is set back to null so the activity no longer refers to the destroyed
    // layout.
    target.mCbCar = null;
    target.mCbCredentials = null;
    target.mCbKey = null;
    target.mTvLendDateInput = null;
    target.mTvEstimatedReturnDateInput = null;
    target.mTvReasonInput = null;
    target.mRvAttachments = null;
    target.mTvLendAppleyAction = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
