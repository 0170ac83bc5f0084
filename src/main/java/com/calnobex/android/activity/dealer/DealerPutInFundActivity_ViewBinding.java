/*
 * Binds DealerPutInFundActivity's six view fields from source in the constructor and nulls them in
 * unbind, which may run only once. No click listeners are attached, so unbind only clears fields.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerPutInFundActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind sees null and throws.
     */
    private DealerPutInFundActivity target;

    @UiThread
    public DealerPutInFundActivity_ViewBinding(DealerPutInFundActivity target, View source) {
        this.target = target;

        // Plain findRequiredView because mFakeStatusBar is a View; the activity casts its layout
        // params, not the view itself.
        target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar_height_view, "field 'mFakeStatusBar'");
        // Each required lookup throws if the id is missing or the view is not a TextView, naming
        // the field in the message.
        target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'mTvTotalAmount'", TextView.class);
        target.mTvTotalPayableAmount = Utils.findRequiredViewAsType(source, R.id.totalPayableAmount_tv, "field 'mTvTotalPayableAmount'", TextView.class);
        target.mTvTotalRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.totalRepaymentAmount_tv, "field 'mTvTotalRepaymentAmount'", TextView.class);
        target.mTvTotalOverduePayableAmount = Utils.findRequiredViewAsType(source, R.id.totalOverduePayableAmount_tv, "field 'mTvTotalOverduePayableAmount'", TextView.class);
        target.mTvTotalDefaultInterestAmount = Utils.findRequiredViewAsType(source, R.id.totalDefaultInterestAmount_tv, "field 'mTvTotalDefaultInterestAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealerPutInFundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the fields below drops the activity's references to its views, so activity code
        // that reads them after unbind gets null.
        this.target = null;

        target.mFakeStatusBar = null;
        target.mTvTotalAmount = null;
        target.mTvTotalPayableAmount = null;
        target.mTvTotalRepaymentAmount = null;
        target.mTvTotalOverduePayableAmount = null;
        target.mTvTotalDefaultInterestAmount = null;
    }
}
