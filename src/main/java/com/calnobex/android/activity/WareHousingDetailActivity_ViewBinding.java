/*
 * Connects WareHousingDetailActivity to its layout. The constructor finds each of the fifteen
 * annotated views inside source by id, checks its class and stores it in the matching field of the
 * activity. unbind later sets every one of those fields back to null. The binding keeps its
 * reference to the activity until unbind runs, and unbind may succeed only once.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class WareHousingDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields this binding fills in. unbind sets it to null, which marks the binding
     * as cleared.
     */
    private WareHousingDetailActivity target;

    @UiThread
    public WareHousingDetailActivity_ViewBinding(WareHousingDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from source or the view is not of the given class. A layout mismatch therefore
        // fails here rather than later as a null view.
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_order_number_tv, "field 'mTvOrderNumber'", TextView.class);
        target.mTvGarageName = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_garage_name_tv, "field 'mTvGarageName'", TextView.class);
        target.mTvVin = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_vin_tv, "field 'mTvVin'", TextView.class);
        target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_brand_name_tv, "field 'mTvBrandName'", TextView.class);
        target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_series_name_tv, "field 'mTvSeriesName'", TextView.class);
        target.mTvModelName = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_model_name_tv, "field 'mTvModelName'", TextView.class);
        target.mTvColor = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_color_tv, "field 'mTvColor'", TextView.class);
        target.mTvCertificateNo = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_certificate_no_tv, "field 'mTvCertificateNo'", TextView.class);

        target.mTvEngineNo = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_engine_no_tv, "field 'mTvEngineNo'", TextView.class);
        target.mTvGPSNo = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_gps_no_tv, "field 'mTvGPSNo'", TextView.class);
        target.mTvOnTheWayDays = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_on_the_way_days_tv, "field 'mTvOnTheWayDays'", TextView.class);
        target.mTvCreateAt = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_create_at_tv, "field 'mTvCreateAt'", TextView.class);
        target.mTvWareHouseingDate = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_warehousing_date_tv, "field 'mTvWareHouseingDate'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_state_tv, "field 'mTvState'", TextView.class);
        target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.ware_housing_detail_attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WareHousingDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared at
        // most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every view field means the activity no longer holds any of the layout's views
        // after unbind.
        target.mTvOrderNumber = null;
        target.mTvGarageName = null;
        target.mTvVin = null;
        target.mTvBrandName = null;
        target.mTvSeriesName = null;
        target.mTvModelName = null;
        target.mTvColor = null;
        target.mTvCertificateNo = null;

        target.mTvEngineNo = null;
        target.mTvGPSNo = null;
        target.mTvOnTheWayDays = null;
        target.mTvCreateAt = null;
        target.mTvWareHouseingDate = null;
        target.mTvState = null;
        target.mRvAttachments = null;
    }
}
