/*
 * Fills the view fields of DealerRepaymentActionActivity from an inflated layout and empties them
 * again, implementing ButterKnife's Unbinder. The constructor looks up each of 23 views by
 * resource id inside source and casts each one to its field's type. These are the activity's text
 * views, three RelativeLayout rows and the attachments RecyclerView, and they can be used only
 * after the constructor returns. unbind reverses this once: it drops the stored target and sets
 * every one of those fields to null, and a second call throws.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerRepaymentActionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It stays set from construction until unbind, and unbind treats
     * null as the sign that the bindings were already cleared.
     */
    private DealerRepaymentActionActivity target;

    /**
     * Must run on the UI thread, and source must be the root view that holds every id below. Each
     * findRequiredViewAsType call throws if its id is absent or the view is not of the requested
     * class, so a layout change that drops or retypes one of these views fails here rather than
     * later.
     */
    @UiThread
    public DealerRepaymentActionActivity_ViewBinding(DealerRepaymentActionActivity target, View source) {
        this.target = target;

        // The quoted string only names the field in the message of the exception thrown when the
        // lookup fails.
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
        target.mTvVin = Utils.findRequiredViewAsType(source, R.id.vin_tv, "field 'mTvVin'", TextView.class);
        target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name_tv, "field 'mTvDealerName'", TextView.class);
        target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.capital_name_tv, "field 'mTvCapitalName'", TextView.class);
        target.mTvPeriod = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'mTvPeriod'", TextView.class);
        target.mTvIsOverdue = Utils.findRequiredViewAsType(source, R.id.is_overdue_tv, "field 'mTvIsOverdue'", TextView.class);
        target.mTvOverdueDays = Utils.findRequiredViewAsType(source, R.id.overdue_days_tv, "field 'mTvOverdueDays'", TextView.class);
        target.mTvPayableAmount = Utils.findRequiredViewAsType(source, R.id.payable_amount_tv, "field 'mTvPayableAmount'", TextView.class);
        target.mTvPayableDate = Utils.findRequiredViewAsType(source, R.id.payable_date_tv, "field 'mTvPayableDate'", TextView.class);
        target.mTvPayableDefaultInterestAmount = Utils.findRequiredViewAsType(source, R.id.payable_default_interest_amount_tv, "field 'mTvPayableDefaultInterestAmount'", TextView.class);
        target.mTvPayableInterestAmount = Utils.findRequiredViewAsType(source, R.id.payable_interest_amount_tv, "field 'mTvPayableInterestAmount'", TextView.class);
        target.mTvPayableTotalAmount = Utils.findRequiredViewAsType(source, R.id.payable_total_amount_tv, "field 'mTvPayableTotalAmount'", TextView.class);
        target.mTvRepaymentAccount = Utils.findRequiredViewAsType(source, R.id.repayment_account_tv, "field 'mTvRepaymentAccount'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
        target.mTvAnnualInterestRate = Utils.findRequiredViewAsType(source, R.id.annual_interest_rate_tv, "field 'mTvAnnualInterestRate'", TextView.class);
        target.mTvDischargeAmount = Utils.findRequiredViewAsType(source, R.id.discharge_amount_tv, "field 'mTvDischargeAmount'", TextView.class);
        target.mTvRemarkInput = Utils.findRequiredViewAsType(source, R.id.remark_input_tv, "field 'mTvRemarkInput'", TextView.class);
        // Unlike the text views around it, this remark row is bound as a RelativeLayout, so the
        // view with this id in the layout must be that class or a subclass.
        target.mRLRemarkInput = Utils.findRequiredViewAsType(source, R.id.remark_input_rl, "field 'mRLRemarkInput'", RelativeLayout.class);
        target.mTvRepaymentTimeInput = Utils.findRequiredViewAsType(source, R.id.repayment_time_input_tv, "field 'mTvRepaymentTimeInput'", TextView.class);
        target.mRLRepaymentTimeInput = Utils.findRequiredViewAsType(source, R.id.repayment_time_input_rl, "field 'mRLRepaymentTimeInput'", RelativeLayout.class);
        // The attachments list is only stored here; its layout manager and adapter are not set by
        // this binding.
        target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.order_attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
        target.mRLAttachmentFileUpload = Utils.findRequiredViewAsType(source, R.id.attachment_file_upload_rl, "field 'mRLAttachmentFileUpload'", RelativeLayout.class);
        target.mTvRepaymentAction = Utils.findRequiredViewAsType(source, R.id.repayment_action_tv, "field 'mTvRepaymentAction'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DealerRepaymentActionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these assignments run, the activity no longer refers to any bound view, so its code
        // must not read these fields after unbind.
        target.mTvOrderNumber = null;
        target.mTvVin = null;
        target.mTvDealerName = null;
        target.mTvCapitalName = null;
        target.mTvPeriod = null;
        target.mTvIsOverdue = null;
        target.mTvOverdueDays = null;
        target.mTvPayableAmount = null;
        target.mTvPayableDate = null;
        target.mTvPayableDefaultInterestAmount = null;
        target.mTvPayableInterestAmount = null;
        target.mTvPayableTotalAmount = null;
        target.mTvRepaymentAccount = null;
        target.mTvState = null;
        target.mTvAnnualInterestRate = null;
        target.mTvDischargeAmount = null;
        target.mTvRemarkInput = null;
        target.mRLRemarkInput = null;
        target.mTvRepaymentTimeInput = null;
        target.mRLRepaymentTimeInput = null;
        target.mRvAttachments = null;
        target.mRLAttachmentFileUpload = null;
        target.mTvRepaymentAction = null;
    }
}
