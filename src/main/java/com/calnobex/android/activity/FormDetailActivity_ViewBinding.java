/*
 * Connects FormDetailActivity to its layout: the constructor finds each bound id under the given
 * root, checks its type and assigns it directly into the activity's fields, and unbind undoes all
 * of it. The four clickable containers are also kept here so their listeners can be removed later.
 * Because fields are assigned directly from this package, every @BindView field in the activity
 * must stay non-private.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class FormDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private FormDetailActivity target;

    /**
     * These four are kept only so that unbind can detach their click listeners.
     */
    private View startDateView;
    private View endDateView;
    private View profitSummaryView;
    private View putInSummaryView;

    @UiThread
    public FormDetailActivity_ViewBinding(final FormDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout. A renamed id therefore fails at binding time, not later as a null field.
        view = Utils.findRequiredView(source, R.id.form_detail_start_date_rl, "field 'mRLStartDate' and method 'onClick'");
        target.mRLStartDate = Utils.castView(view, R.id.form_detail_start_date_rl, "field 'mRLStartDate'", RelativeLayout.class);
        startDateView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding to the
        // activity's single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.form_detail_start_date_tv, "field 'mTvStartDate'", TextView.class);
        target.mViewStartDateLine = Utils.findRequiredView(source, R.id.form_detail_start_date_line_view, "field 'mViewStartDateLine'");
        view = Utils.findRequiredView(source, R.id.form_detail_end_date_rl, "field 'mRLEndDate' and method 'onClick'");
        target.mRLEndDate = Utils.castView(view, R.id.form_detail_end_date_rl, "field 'mRLEndDate'", RelativeLayout.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.form_detail_end_date_tv, "field 'mTvEndDate'", TextView.class);
        target.mViewEndDateLine = Utils.findRequiredView(source, R.id.form_detail_end_date_line_view, "field 'mViewEndDateLine'");
        view = Utils.findRequiredView(source, R.id.form_detail_profit_summary_ll, "field 'mLLProfitSummary' and method 'onClick'");
        target.mLLProfitSummary = Utils.castView(view, R.id.form_detail_profit_summary_ll, "field 'mLLProfitSummary'", LinearLayout.class);
        profitSummaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvProfitSummaryTitle = Utils.findRequiredViewAsType(source, R.id.form_detail_profit_summary_title_tv, "field 'mTvProfitSummaryTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.form_detail_put_in_summary_ll, "field 'mLLPutInSummary' and method 'onClick'");
        target.mLLPutInSummary = Utils.castView(view, R.id.form_detail_put_in_summary_ll, "field 'mLLPutInSummary'", LinearLayout.class);
        putInSummaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvPutInSummaryTitle = Utils.findRequiredViewAsType(source, R.id.form_detail_put_in_summary_tv, "field 'mTvPutInSummaryTitle'", TextView.class);
        target.mWebProfitSummary = Utils.findRequiredViewAsType(source, R.id.form_detail_profit_summary_web_view, "field 'mWebProfitSummary'", WebView.class);
        target.mWebPutInSummary = Utils.findRequiredViewAsType(source, R.id.form_detail_put_in_web_view, "field 'mWebPutInSummary'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FormDetailActivity target = this.target;
        // Reading and clearing target first makes a repeated unbind throw instead of touching
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRLStartDate = null;
        target.mTvStartDate = null;
        target.mViewStartDateLine = null;
        target.mRLEndDate = null;
        target.mTvEndDate = null;
        target.mViewEndDateLine = null;
        target.mLLProfitSummary = null;
        target.mTvProfitSummaryTitle = null;
        target.mLLPutInSummary = null;
        target.mTvPutInSummaryTitle = null;
        target.mWebProfitSummary = null;
        target.mWebPutInSummary = null;

        // Removing the listeners means the anonymous listeners, which hold the activity, no longer
        // stay reachable through these views.
        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
        profitSummaryView.setOnClickListener(null);
        profitSummaryView = null;
        putInSummaryView.setOnClickListener(null);
        putInSummaryView = null;
    }
}
