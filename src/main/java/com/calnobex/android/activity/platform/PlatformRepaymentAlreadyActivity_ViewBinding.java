/*
 * Binds PlatformRepaymentAlreadyActivity's list and refresh-layout fields to views found by id
 * under a root view, and clears them on unbind. The constructor fills both fields; unbind nulls
 * them and may run only once.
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

public class PlatformRepaymentAlreadyActivity_ViewBinding implements Unbinder {
    private PlatformRepaymentAlreadyActivity target;

    @UiThread
    public PlatformRepaymentAlreadyActivity_ViewBinding(PlatformRepaymentAlreadyActivity target, View source) {
        this.target = target;

        // Throws if the id is absent under source or the view is not of the requested type.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.dealer_repayment_already_recycler_view, "field 'mRvList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dealer_repayment_already_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformRepaymentAlreadyActivity target = this.target;
        // Guards against a second unbind, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mSmartRefreshLayout = null;
    }
}
