/*
 * Binds the warehousing form's views to the activity's fields and routes four views' clicks to its
 * onClick. The constructor looks up each id in the source view, casts it and assigns it to the
 * activity, and puts a debouncing click listener on the garage, GPS, date and apply views. unbind
 * reverses all of this and may run only once.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerWareHousingApplyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private DealerWareHousingApplyActivity target;

    /**
     * The four clickable views are kept so that unbind can remove their listeners.
     */
    private View garageView;
    private View gpsNoView;
    private View warehousingDateView;
    private View applyActionView;

    /**
     * Each required lookup fails if its id is missing from the source, and the description string
     * names the field or method in that error.
     */
    @UiThread
    public DealerWareHousingApplyActivity_ViewBinding(final DealerWareHousingApplyActivity target,
                                                      View source) {
        this.target = target;

        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
        target.mTvBand = Utils.findRequiredViewAsType(source, R.id.band_tv, "field 'mTvBand'", TextView.class);
        target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.series_name_tv, "field 'mTvSeriesName'", TextView.class);
        target.mTvModelName = Utils.findRequiredViewAsType(source, R.id.model_name_tv, "field 'mTvModelName'", TextView.class);
        target.mTvGuidancePrice = Utils.findRequiredViewAsType(source, R.id.guidance_price_tv, "field 'mTvGuidancePrice'", TextView.class);
        target.mEtVin = Utils.findRequiredViewAsType(source, R.id.vin_et, "field 'mEtVin'", EditText.class);
        target.mEtColor = Utils.findRequiredViewAsType(source, R.id.color_et, "field 'mEtColor'", EditText.class);
        target.mEtCertificateNo = Utils.findRequiredViewAsType(source, R.id.certificate_no_et, "field 'mEtCertificateNo'", EditText.class);
        target.mEtEngineNo = Utils.findRequiredViewAsType(source, R.id.engine_no_et, "field 'mEtEngineNo'", EditText.class);
        // One lookup serves both the garage field and its click handler; castView then checks its
        // type as a TextView.
        View view = Utils.findRequiredView(source, R.id.garage_tv, "field 'mTvGarage' and method 'onClick'");
        target.mTvGarage = Utils.castView(view, R.id.garage_tv, "field 'mTvGarage'", TextView.class);
        garageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mEtVehicleOrderNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_order_number_et, "field 'mEtVehicleOrderNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.gpsNo_tv, "field 'mTvGpsNo' and method 'onClick'");
        target.mTvGpsNo = Utils.castView(view, R.id.gpsNo_tv, "field 'mTvGpsNo'", TextView.class);
        gpsNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.warehousingDate_tv, "field 'mTvWarehousingDate' and method 'onClick'");
        target.mTvWarehousingDate = Utils.castView(view, R.id.warehousingDate_tv, "field 'mTvWarehousingDate'", TextView.class);
        warehousingDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
        // The apply button is not stored on the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.ware_housing_apply_action_tv, "method 'onClick'");
        applyActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls every bound field on the activity and removes the four listeners, so taps after
     * unbinding no longer reach onClick. Calling it a second time throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        DealerWareHousingApplyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOrderNumber = null;
        target.mTvBand = null;
        target.mTvSeriesName = null;
        target.mTvModelName = null;
        target.mTvGuidancePrice = null;
        target.mEtVin = null;
        target.mEtColor = null;
        target.mEtCertificateNo = null;
        target.mEtEngineNo = null;
        target.mTvGarage = null;
        target.mEtVehicleOrderNumber = null;
        target.mTvGpsNo = null;
        target.mTvWarehousingDate = null;
        target.mRvAttachments = null;

        garageView.setOnClickListener(null);
        garageView = null;
        gpsNoView.setOnClickListener(null);
        gpsNoView = null;
        warehousingDateView.setOnClickListener(null);
        warehousingDateView = null;
        applyActionView.setOnClickListener(null);
        applyActionView = null;
    }
}
