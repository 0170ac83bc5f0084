/*
 * Binds the two views of CapitalLendOutRecordFragment, the refresh layout and the record list,
 * into the fragment's fields when constructed, and clears them again on unbind so the fragment
 * stops holding views after teardown.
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

public class CapitalLendOutRecordFragment_ViewBinding implements Unbinder {
    private CapitalLendOutRecordFragment target;

    @UiThread
    public CapitalLendOutRecordFragment_ViewBinding(CapitalLendOutRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or is not of the given
        // class; the quoted field name goes into that error message.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lend_out_record_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.lend_out_record_recycler_view, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CapitalLendOutRecordFragment target = this.target;
        // A second unbind, after target was already nulled, fails here instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRvList = null;
    }
}
