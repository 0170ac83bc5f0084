/*
 * Binds the single RecyclerView of DealerRepaymentRecordFragment by id and clears it again on
 * unbind. The lookup throws if the id is missing or is not a RecyclerView. unbind throws if called
 * a second time, because the first call nulls target.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerRepaymentRecordFragment_ViewBinding implements Unbinder {
    private DealerRepaymentRecordFragment target;

    @UiThread
    public DealerRepaymentRecordFragment_ViewBinding(DealerRepaymentRecordFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.repayment_plan_recycler_view, "field 'mRvList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DealerRepaymentRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
    }
}
