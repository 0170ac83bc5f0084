/*
 * Binds the RecyclerView and the SmartRefreshLayout of DealerSignedFragment by id and clears both
 * on unbind. Each lookup throws if the id is missing or belongs to another view type, so a layout
 * mismatch shows up as soon as binding runs. unbind throws if it is repeated, because the first
 * call nulls target.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealerSignedFragment_ViewBinding implements Unbinder {
    private DealerSignedFragment target;

    @UiThread
    public DealerSignedFragment_ViewBinding(DealerSignedFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.dealer_signed_recycler_view, "field 'mRvList'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dealer_signed_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DealerSignedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mSmartRefreshLayout = null;
    }
}
