/*
 * Butter Knife binding for LendOutDetailActivity. The constructor looks up each bound view of the
 * activity by id in the source view and assigns it to the matching field. unbind sets every one of
 * those fields back to null. The binding keeps a reference to the activity only until unbind, and
 * unbind can succeed only once per binding.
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

public class LendOutDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the binding as cleared.
     */
    private LendOutDetailActivity target;

    /**
     * Runs on the UI thread with the inflated content as source. Each lookup throws if its id is
     * absent or the view has another type, and the message names the field, so a mismatch between
     * the layout and the fields stops binding here.
     */
    @UiThread
    public LendOutDetailActivity_ViewBinding(LendOutDetailActivity target, View source) {
        this.target = target;

        // Order and vehicle text views, which showDetail fills as plain strings.
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_order_number_tv, "field 'mTvOrderNumber'", TextView.class);
        target.mTvGarageName = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_garage_name_tv, "field 'mTvGarageName'", TextView.class);
        target.mTvVin = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_vin_tv, "field 'mTvVin'", TextView.class);
        target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_brand_name_tv, "field 'mTvBrandName'", TextView.class);
        target.mTvSeriesName = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_series_name_tv, "field 'mTvSeriesName'", TextView.class);
        target.mTvModelName = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_model_name_tv, "field 'mTvModelName'", TextView.class);
        target.mTvColor = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_color_tv, "field 'mTvColor'", TextView.class);
        target.mTvCertificateNo = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_certificate_no_tv, "field 'mTvCertificateNo'", TextView.class);
        target.mTvEngineNo = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_engine_no_tv, "field 'mTvEngineNo'", TextView.class);
        target.mTvGPSNo = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_gps_no_tv, "field 'mTvGPSNo'", TextView.class);
        target.mTvEstimatedReturnDate = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_estimated_return_date_tv, "field 'mTvEstimatedReturnDate'", TextView.class);
        // Return applicant, apply time and date each come as a text view and row pair, so
        // showDetail can hide a whole row when the value is missing.
        target.mTvReturnApplicant = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_return_applicant_tv, "field 'mTvReturnApplicant'", TextView.class);
        target.mRLReturnApplicant = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_return_applicant_rl, "field 'mRLReturnApplicant'", RelativeLayout.class);
        target.mTvReturnApplyTime = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_return_apply_time_tv, "field 'mTvReturnApplyTime'", TextView.class);
        target.mRLReturnApplyTime = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_return_apply_time_rl, "field 'mRLReturnApplyTime'", RelativeLayout.class);
        target.mTvReturnDate = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_return_date_tv, "field 'mTvReturnDate'", TextView.class);
        target.mRLReturnDate = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_return_date_rl, "field 'mRLReturnDate'", RelativeLayout.class);
        target.mTvLendApplicant = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_lend_applicant_tv, "field 'mTvLendApplicant'", TextView.class);
        target.mTvLendApplyTime = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_lend_apply_time_tv, "field 'mTvLendApplyTime'", TextView.class);
        target.mTvLendDate = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_lend_date_tv, "field 'mTvLendDate'", TextView.class);
        target.mRLLendDuration = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_lend_duration_rl, "field 'mRLLendDuration'", RelativeLayout.class);
        target.mTvLendDuration = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_lend_duration_tv, "field 'mTvLendDuration'", TextView.class);
        // The type and state text views receive the labels mapped in showDetail.
        target.mTvLendType = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_type_tv, "field 'mTvLendType'", TextView.class);
        target.mTvLendState = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_state_tv, "field 'mTvLendState'", TextView.class);
        // Both attachment lists plus the return-attachments row. The lists get their adapters only
        // after a successful response.
        target.mRvReturnAttachments = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_return_attachments_recycler_view, "field 'mRvReturnAttachments'", RecyclerView.class);
        target.mRLReturnAttachements = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_return_attachments_rl, "field 'mRLReturnAttachements'", RelativeLayout.class);
        target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.lend_out_detail_attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
    }

    /**
     * Clears every field bound in the constructor so the activity no longer holds references to
     * its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        LendOutDetailActivity target = this.target;
        // A second call throws instead of running on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so the binding is marked finished first.
        this.target = null;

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
        target.mTvEstimatedReturnDate = null;
        target.mTvReturnApplicant = null;
        target.mRLReturnApplicant = null;
        target.mTvReturnApplyTime = null;
        target.mRLReturnApplyTime = null;
        target.mTvReturnDate = null;
        target.mRLReturnDate = null;
        target.mTvLendApplicant = null;
        target.mTvLendApplyTime = null;
        target.mTvLendDate = null;
        target.mRLLendDuration = null;
        target.mTvLendDuration = null;
        target.mTvLendType = null;
        target.mTvLendState = null;
        target.mRvReturnAttachments = null;
        target.mRLReturnAttachements = null;
        target.mRvAttachments = null;
    }
}
