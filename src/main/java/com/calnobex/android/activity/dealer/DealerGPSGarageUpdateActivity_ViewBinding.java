/*
 * Binds DealerGPSGarageUpdateActivity's two text views to their layout ids and routes clicks on
 * the garage field and on the submit button to the activity's onClick, which tells them apart by
 * view id. unbind reverses this once and rejects a second call.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerGPSGarageUpdateActivity_ViewBinding implements Unbinder {
  private DealerGPSGarageUpdateActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View garageView;
  private View updateView;

  @UiThread
  public DealerGPSGarageUpdateActivity_ViewBinding(final DealerGPSGarageUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvGpsId = Utils.findRequiredViewAsType(source, R.id.gpsId_tv, "field 'mTvGpsId'", TextView.class);
    // The garage field is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.garage_tv, "field 'mTvGarage' and method 'onClick'");
    target.mTvGarage = Utils.castView(view, R.id.garage_tv, "field 'mTvGarage'", TextView.class);
    garageView = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so the
    // dialogs are not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_garage_update_tv, "method 'onClick'");
    updateView = view;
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
    DealerGPSGarageUpdateActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGpsId = null;
    target.mTvGarage = null;

    // Removing the listeners ends their hold on the activity through target.
    garageView.setOnClickListener(null);
    garageView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
