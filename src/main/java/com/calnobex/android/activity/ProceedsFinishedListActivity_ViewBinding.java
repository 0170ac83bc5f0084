/*
 * Binds the finished-proceeds list activity's RecyclerView and SmartRefreshLayout fields to views
 * found under a source view, and clears them again on unbind. Both lookups are required, so the
 * layout must already hold both ids when the constructor runs. Unbind works once per binding.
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

public class ProceedsFinishedListActivity_ViewBinding implements Unbinder {
    private ProceedsFinishedListActivity target;

    @UiThread
    public ProceedsFinishedListActivity_ViewBinding(ProceedsFinishedListActivity target, View source) {
        this.target = target;

        // The quoted description only names the field in the error raised when the id is missing
        // or holds another view type.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.proceeds_finished_list_recycler_view, "field 'mRvList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.proceeds_finished_list_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProceedsFinishedListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mSmartRefreshLayout = null;
    }
}
