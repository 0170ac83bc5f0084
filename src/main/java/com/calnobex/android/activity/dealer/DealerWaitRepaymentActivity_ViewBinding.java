/*
 * Butter Knife binding for DealerWaitRepaymentActivity. The constructor finds the search field,
 * the list and the refresh layout by id and stores them on the activity. unbind clears those
 * fields, and a second call to it throws.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealerWaitRepaymentActivity_ViewBinding implements Unbinder {

    private DealerWaitRepaymentActivity target;

    @UiThread
    public DealerWaitRepaymentActivity_ViewBinding(DealerWaitRepaymentActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is absent from the layout or the view has a different
        // type, and the quoted text names the field in that error.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.view_search_bar_et, "field 'mEtSearch'", EditText.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.dealer_wait_repayment_recycler_view, "field 'mRvList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dealer_wait_repayment_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DealerWaitRepaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRvList = null;
        target.mSmartRefreshLayout = null;
    }
}
