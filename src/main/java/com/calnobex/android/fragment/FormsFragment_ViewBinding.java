/*
 * Binds the views of a forms screen into FormsFragment fields. It also wires four tappable
 * containers (start date, end date, profit summary and put-in summary) to the fragment's single
 * onClick. The constructor must run on the UI thread against the inflated layout. unbind reverses
 * every step and may be called only once. The four clickable views are also kept in private fields
 * so that unbind can still reach them to detach their listeners after the fragment's fields are
 * nulled.
 */
package com.calnobex.android.fragment;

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

public class FormsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; it is set to null in unbind, which is how a second unbind
   * call is detected.
   */
  private FormsFragment target;

  private View startDateView;

  private View endDateView;

  private View profitSummaryView;

  private View putInSummaryView;

  @UiThread
  public FormsFragment_ViewBinding(final FormsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // from source, so a layout without it fails here instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.form_fragment_start_date_rl, "field 'mRLStartDate' and method 'onClick'");
    // castView checks that the same view is a RelativeLayout, so one lookup serves both the field
    // and the click listener.
    target.mRLStartDate = Utils.castView(view, R.id.form_fragment_start_date_rl, "field 'mRLStartDate'", RelativeLayout.class);
    startDateView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main looper runs the
    // re-enable it posts after the first, so a quick double tap reaches onClick once; the fragment
    // tells the four views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The date text and its underline are bound as plain fields with no listener; only the
    // surrounding container reacts to taps.
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.form_fragment_start_date_tv, "field 'mTvStartDate'", TextView.class);
    target.mViewStartDateLine = Utils.findRequiredView(source, R.id.form_fragment_start_date_line_view, "field 'mViewStartDateLine'");
    view = Utils.findRequiredView(source, R.id.form_fragment_end_date_rl, "field 'mRLEndDate' and method 'onClick'");
    target.mRLEndDate = Utils.castView(view, R.id.form_fragment_end_date_rl, "field 'mRLEndDate'", RelativeLayout.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvEndDate = Utils.findRequiredViewAsType(source, R.id.form_fragment_end_date_tv, "field 'mTvEndDate'", TextView.class);
    target.mViewEndDateLine = Utils.findRequiredView(source, R.id.form_fragment_end_date_line_view, "field 'mViewEndDateLine'");
    view = Utils.findRequiredView(source, R.id.form_fragment_profit_summary_ll, "field 'mLLProfitSummary' and method 'onClick'");
    target.mLLProfitSummary = Utils.castView(view, R.id.form_fragment_profit_summary_ll, "field 'mLLProfitSummary'", LinearLayout.class);
    profitSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvProfitSummaryTitle = Utils.findRequiredViewAsType(source, R.id.form_fragment_profit_summary_title_tv, "field 'mTvProfitSummaryTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.form_fragment_put_in_summary_ll, "field 'mLLPutInSummary' and method 'onClick'");
    target.mLLPutInSummary = Utils.castView(view, R.id.form_fragment_put_in_summary_ll, "field 'mLLPutInSummary'", LinearLayout.class);
    putInSummaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPutInSummaryTitle = Utils.findRequiredViewAsType(source, R.id.form_fragment_put_in_summary_tv, "field 'mTvPutInSummaryTitle'", TextView.class);
    target.mWebProfitSummary = Utils.findRequiredViewAsType(source, R.id.form_fragment_profit_summary_tencent_web_view, "field 'mWebProfitSummary'", WebView.class);
    target.mWebPutInSummary = Utils.findRequiredViewAsType(source, R.id.form_fragment_put_in_tencent_web_view, "field 'mWebPutInSummary'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormsFragment target = this.target;
    // Copying target to a local and nulling the field before anything else makes a repeated call
    // fail fast here instead of nulling the fields twice.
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

    // Listeners are removed because each anonymous listener captures the fragment; left attached,
    // they would keep it reachable from these views.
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
