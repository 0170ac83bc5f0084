/*
 * Binds FinancingCarInfoActivity's chart and two count labels to views in the source, and routes
 * clicks on both count rows to onViewClick through DebouncingOnClickListener, which drops rapid
 * repeat clicks. The clicked row views are kept in fields so unbind can remove their listeners.
 * unbind also nulls the target's fields and throws if called a second time.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.jiandandian.supervision.android.R;

public class FinancingCarInfoActivity_ViewBinding implements Unbinder {
    private FinancingCarInfoActivity target;

    /**
     * Held only so unbind can detach the click listeners set in the constructor.
     */
    private View settleCountView;
    private View unsettleCountView;

    @UiThread
    public FinancingCarInfoActivity_ViewBinding(final FinancingCarInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mPieChart = Utils.findRequiredViewAsType(source, R.id.financing_car_info_charts_pie, "field 'mPieChart'", PieChart.class);
        target.mTvSettleCount = Utils.findRequiredViewAsType(source, R.id.financing_car_info_settle_count_tv, "field 'mTvSettleCount'", TextView.class);
        target.mTvUnsettleCount = Utils.findRequiredViewAsType(source, R.id.financing_car_info_unsettle_count_tv, "field 'mTvUnsettleCount'", TextView.class);
        // findRequiredView fails at bind time if the row is missing from the layout; both rows
        // share onViewClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.financing_car_info_settle_count_ll, "method 'onViewClick'");
        settleCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.financing_car_info_unsettle_count_ll, "method 'onViewClick'");
        unsettleCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FinancingCarInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the exception above.
        this.target = null;

        target.mPieChart = null;
        target.mTvSettleCount = null;
        target.mTvUnsettleCount = null;

        settleCountView.setOnClickListener(null);
        settleCountView = null;
        unsettleCountView.setOnClickListener(null);
        unsettleCountView = null;
    }
}
