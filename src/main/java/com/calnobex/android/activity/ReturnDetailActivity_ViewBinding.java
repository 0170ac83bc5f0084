/*
 * Binds the views of ReturnDetailActivity. The constructor looks up each view by its id under the
 * given root view and assigns it to the matching activity field. unbind later sets those same
 * fields back to null. The constructor has to run before the activity reads any of these fields,
 * and unbind may run only once per binding. Both lists cover the same 23 fields, so adding a
 * @BindView field means adding a line to each.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

/**
 * Holds the activity only between construction and unbind; a null target marks a binding that is
 * already cleared.
 */
public class ReturnDetailActivity_ViewBinding implements Unbinder {

        /**
         * Set once by the constructor and cleared by unbind; it serves as the already-unbound
         * flag.
         */
        private ReturnDetailActivity target;

        /**
         * source is the root view to search, and target receives the views. Each lookup fails with
         * an error naming the field if the id is missing from source or the view has another type.
         * A layout change that drops an id therefore breaks here at bind time rather than later.
         */
        @UiThread
        public ReturnDetailActivity_ViewBinding(ReturnDetailActivity target, View source) {
            this.target = target;

            // The quoted field name appears only in that error message; it does not drive the
            // lookup.
            target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_order_number_tv, "field 'mTvOrderNumber'", TextView.class);
            target.mTvGarageName = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_garage_name_tv, "field 'mTvGarageName'", TextView.class);
            target.mTvVin = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_vin_tv, "field 'mTvVin'", TextView.class);
            target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_brand_name_tv, "field 'mTvBrandName'", TextView.class);
            target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_series_name_tv, "field 'mTvSeriesName'", TextView.class);
            target.mTvModelName = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_model_name_tv, "field 'mTvModelName'", TextView.class);
            target.mTvColor = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_color_tv, "field 'mTvColor'", TextView.class);
            target.mTvCertificateNo = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_certificate_no_tv, "field 'mTvCertificateNo'", TextView.class);
            target.mTvEngineNo = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_engine_no_tv, "field 'mTvEngineNo'", TextView.class);
            target.mTvGPSNo = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_gps_no_tv, "field 'mTvGPSNo'", TextView.class);
            target.mTvReturnDate = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_return_date_tv, "field 'mTvReturnDate'", TextView.class);
            target.mTvReturnApplicant = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_return_applicant_tv, "field 'mTvReturnApplicant'", TextView.class);
            target.mTvReturnApplyTime = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_return_apply_time_tv, "field 'mTvReturnApplyTime'", TextView.class);
            target.mTvReturnState = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_state_tv, "field 'mTvReturnState'", TextView.class);
            target.mTvEstimatedReturnDate = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_estimated_return_date_tv, "field 'mTvEstimatedReturnDate'", TextView.class);
            target.mTvLendApplicant = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_lend_applicant_tv, "field 'mTvLendApplicant'", TextView.class);
            target.mTvLendApplyTime = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_lend_apply_time_tv, "field 'mTvLendApplyTime'", TextView.class);
            target.mTvLendDate = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_lend_date_tv, "field 'mTvLendDate'", TextView.class);
            target.mTvLendDuration = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_lend_duration_tv, "field 'mTvLendDuration'", TextView.class);
            target.mTvLendType = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_lend_type_tv, "field 'mTvLendType'", TextView.class);

            // The container and both lists are looked up the same way, with RelativeLayout and
            // RecyclerView as the expected types.
            target.mRLLendAttachments = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_lend_attachments_rl, "field 'mRLLendAttachments'", RelativeLayout.class);
            target.mRvLendAttachments = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_lend_attachments_recycler_view, "field 'mRvLendAttachments'", RecyclerView.class);
            target.mRvReturnAttachments = Utils.findRequiredViewAsType(source, R.id.lend_in_detail_return_attachments_recycler_view, "field 'mRvReturnAttachments'", RecyclerView.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            // target is copied to a local and the field is nulled first. A second call then sees
            // null and throws instead of clearing twice.
            ReturnDetailActivity target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            // Nulling each field drops the activity's references to its views. After this, any
            // access to these fields in the activity gets null.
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
            target.mTvReturnDate = null;
            target.mTvReturnApplicant = null;
            target.mTvReturnApplyTime = null;
            target.mTvReturnState = null;
            target.mTvEstimatedReturnDate = null;
            target.mTvLendApplicant = null;
            target.mTvLendApplyTime = null;
            target.mTvLendDate = null;
            target.mTvLendDuration = null;
            target.mTvLendType = null;

            target.mRLLendAttachments = null;
            target.mRvLendAttachments = null;
            target.mRvReturnAttachments = null;
        }
    }
