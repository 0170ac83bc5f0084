/*
 * Binds PlatformWaitRepaymentActivity's search-bar container, list and refresh-layout fields to
 * views found by id under a root view, and clears them on unbind. The constructor fills all three
 * fields, and unbind nulls them. The activity's hideSearchBar depends on mLLSearchBarMain being
 * set here first.
 */
package com.calnobex.android.activity.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformWaitRepaymentActivity_ViewBinding implements Unbinder {
    private PlatformWaitRepaymentActivity target;

    @UiThread
    public PlatformWaitRepaymentActivity_ViewBinding(PlatformWaitRepaymentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the requested
        // type. The quoted field name is used in the message.
        target.mLLSearchBarMain = Utils.findRequiredViewAsType(source, R.id.view_search_bar_main_ll, "field 'mLLSearchBarMain'", LinearLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.dealer_wait_repayment_recycler_view, "field 'mRvList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dealer_wait_repayment_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformWaitRepaymentActivity target = this.target;
        // unbind can succeed once; later calls throw because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLSearchBarMain = null;
        target.mRvList = null;
        target.mSmartRefreshLayout = null;
    }
}
