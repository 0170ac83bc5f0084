/*
 * Binds the eleven views of the complaint detail layout to ComplainDetailActivity's annotated
 * fields in the constructor and nulls them in unbind. Every lookup is required, so a layout that
 * lacks an id, or holds a view of another type there, fails when the binding is built instead of
 * leaving a null field. No listeners are attached, so unbind has only fields to clear.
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

@SuppressWarnings("all")
public class ComplainDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Its null value is how a repeated unbind is
     * detected.
     */
    private ComplainDetailActivity target;

    @UiThread
    public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target, View source) {
        // Assigned before the lookups, so the activity reference is held even though the lookups
        // may throw.
        this.target = target;

        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.complain_detail_order_number_tv, "field 'mTvOrderNumber'", TextView.class);
        target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.complain_detail_dealer_name_tv, "field 'mTvDealerName'", TextView.class);
        target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.complain_detail_capital_name_tv, "field 'mTvCapitalName'", TextView.class);
        target.mTvComplainDate = Utils.findRequiredViewAsType(source, R.id.complain_detail_complain_date_tv, "field 'mTvComplainDate'", TextView.class);
        target.mTvTypeName = Utils.findRequiredViewAsType(source, R.id.complain_detail_type_name_tv, "field 'mTvTypeName'", TextView.class);
        target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.complain_detail_contacts_tv, "field 'mTvContacts'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.complain_detail_content_tv, "field 'mTvContent'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.complain_detail_state_tv, "field 'mTvState'", TextView.class);
        target.mTvTelephone = Utils.findRequiredViewAsType(source, R.id.complain_detail_telephone_tv, "field 'mTvTelephone'", TextView.class);
        target.mTvUserType = Utils.findRequiredViewAsType(source, R.id.complain_detail_user_type_tv, "field 'mTvUserType'", TextView.class);
        target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.complain_detail_attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplainDetailActivity target = this.target;
        // Calling unbind twice throws here, and the activity's fields are not touched again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so any later unbind call reaches the exception
        // above.
        this.target = null;

        // Dropping these references lets the activity stop holding its layout's views once it is
        // unbound.
        target.mTvOrderNumber = null;
        target.mTvDealerName = null;
        target.mTvCapitalName = null;
        target.mTvComplainDate = null;
        target.mTvTypeName = null;
        target.mTvContacts = null;
        target.mTvContent = null;
        target.mTvState = null;
        target.mTvTelephone = null;
        target.mTvUserType = null;
        target.mRvAttachments = null;
    }
}
