/*
 * Looks up the dealer list screen's recycler view and refresh layout by id in the given root view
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

public class PlatformDealerListActivity_ViewBinding implements Unbinder {
    private PlatformDealerListActivity target;

    @UiThread
    public PlatformDealerListActivity_ViewBinding(PlatformDealerListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // field name is included in the message.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id
                .platform_dealer_recycler_view, "field 'mRvList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id
                .platform_dealer_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformDealerListActivity target = this.target;
        // A second unbind throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mSmartRefreshLayout = null;
    }
}
