/*
 * Binds InsideApprovePersonnelActivity's refresh layout and RecyclerView from the inflated source
 * by id, each required and type-checked. unbind clears both fields and throws if the bindings were
 * already cleared.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InsideApprovePersonnelActivity_ViewBinding implements Unbinder {
    private InsideApprovePersonnelActivity target;

    @UiThread
    public InsideApprovePersonnelActivity_ViewBinding(InsideApprovePersonnelActivity target, View source) {
        this.target = target;
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_inside_approve_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.activity_inside_approve_recycler_view, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsideApprovePersonnelActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;
        target.mSmartRefreshLayout = null;
        target.mRvList = null;
    }
}
