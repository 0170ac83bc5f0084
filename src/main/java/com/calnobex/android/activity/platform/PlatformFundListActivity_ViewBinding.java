/*
 * Looks up the fund list screen's recycler view and refresh layout by id in the given root view
 * and assigns them to the activity's fields. unbind nulls both fields.
 */
package com.calnobex.android.activity.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformFundListActivity_ViewBinding implements Unbinder {
    private PlatformFundListActivity target;

    @UiThread
    public PlatformFundListActivity_ViewBinding(PlatformFundListActivity target, View source) {
        this.target = target;

        // The ids are the dealer list ones, matching the layout the fund screen reuses. A missing
        // id or a wrong view type makes this call throw, and the message names the field.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id
                .platform_dealer_recycler_view, "field 'mRvList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id
                .platform_dealer_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformFundListActivity target = this.target;
        // target is nulled on the first unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mSmartRefreshLayout = null;
    }
}
