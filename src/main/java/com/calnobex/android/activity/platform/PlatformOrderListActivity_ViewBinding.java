/*
 * Binds PlatformOrderListActivity's three view fields to views found by id under a given root
 * view, and clears them on unbind. The constructor fills the fields, and unbind nulls them; unbind
 * may run only once per binding.
 */
package com.calnobex.android.activity.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformOrderListActivity_ViewBinding implements Unbinder {
    private PlatformOrderListActivity target;

    @UiThread
    public PlatformOrderListActivity_ViewBinding(PlatformOrderListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type. The quoted field description is used in its message.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.view_search_bar_et, "field 'mEtSearch'", EditText.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.platform_order_list_recycler_view, "field 'mRvList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.platform_order_list_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformOrderListActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.mEtSearch = null;
        target.mRvList = null;
        target.mSmartRefreshLayout = null;
    }
}
