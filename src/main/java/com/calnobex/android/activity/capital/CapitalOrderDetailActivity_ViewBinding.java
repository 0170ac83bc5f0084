/*
 * Binds the three views the activity marks with @BindView by looking each id up in the source view
 * and casting it, failing when one is missing or of another type. unbind clears those fields
 * again.
 */
package com.calnobex.android.activity.capital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jiandandian.supervision.android.R;

public class CapitalOrderDetailActivity_ViewBinding implements Unbinder {
    private CapitalOrderDetailActivity target;

    @UiThread
    public CapitalOrderDetailActivity_ViewBinding(CapitalOrderDetailActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_sliding_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_sliding_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTvOrderAction = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_action_tv, "field 'mTvOrderAction'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        CapitalOrderDetailActivity target = this.target;
        // The target is nulled on the first unbind, so this check makes any repeated call fail
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mTvOrderAction = null;
    }
}
