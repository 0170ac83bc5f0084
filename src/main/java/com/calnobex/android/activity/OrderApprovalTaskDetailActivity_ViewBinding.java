/*
 * Fills the approval task detail activity's view fields from an inflated layout, and clears them
 * again on unbind. The constructor looks up each view by resource id in source through Butter
 * Knife's Utils, which throws if a required view is absent or has the wrong type. It also gives
 * one view a click listener that forwards to the activity's onClick. unbind must follow the
 * constructor once: it nulls every field, removes that listener, and throws if called a second
 * time.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jiandandian.supervision.android.R;

public class OrderApprovalTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here also means the bindings are
   * already cleared.
   */
  private OrderApprovalTaskDetailActivity target;

  /**
   * Kept apart from target.mTvCheckDetail because unbind nulls the target's fields before it
   * removes the listener, and still needs to reach this view.
   */
  private View checkDetailView;

  @UiThread
  public OrderApprovalTaskDetailActivity_ViewBinding(final OrderApprovalTaskDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.approval_detail_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.approval_detail_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.todo_task_subject_tv, "field 'mTvSubject'", TextView.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.todo_task_serial_number_tv, "field 'mTvSerialNumber'", TextView.class);
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.todo_task_business_type_tv, "field 'mTvBusinessType'", TextView.class);
    target.mTvOwner = Utils.findRequiredViewAsType(source, R.id.todo_task_owner_tv, "field 'mTvOwner'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.todo_task_time_tv, "field 'mTvTime'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.todo_task_detail_type_tv, "field 'mTvTaskType'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.todo_task_state_tv, "field 'mTvState'", TextView.class);
    // Looked up as a plain View first, because the same view becomes both a typed field and a
    // listener host. The description names the field and the method so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.approval_detail_check_agency_tv, "field 'mTvCheckDetail' and method 'onClick'");
    target.mTvCheckDetail = Utils.castView(view, R.id.approval_detail_check_agency_tv, "field 'mTvCheckDetail'", TextView.class);
    checkDetailView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so fast double taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so the activity's onClick can tell by its id which view was
        // tapped.
        target.onClick(clicked);
      }
    });
    target.mLLAgree = Utils.findRequiredViewAsType(source, R.id.todo_task_detail_complete_ll, "field 'mLLAgree'", LinearLayout.class);
    target.mLLRefuse = Utils.findRequiredViewAsType(source, R.id.todo_task_detail_refuse_ll, "field 'mLLRefuse'", LinearLayout.class);
    target.mLLReject = Utils.findRequiredViewAsType(source, R.id.todo_task_detail_reject_ll, "field 'mLLReject'", LinearLayout.class);
    target.mLLComment = Utils.findRequiredViewAsType(source, R.id.todo_task_detail_comment_ll, "field 'mLLComment'", LinearLayout.class);
    target.mLLBottomComment = Utils.findRequiredViewAsType(source, R.id.approval_detail_bottom_action_comment_ll, "field 'mLLBottomComment'", LinearLayout.class);
    target.mLLFlowAction = Utils.findRequiredViewAsType(source, R.id.approval_detail_flow_action_ll, "field 'mLLFlowAction'", LinearLayout.class);
    target.mLLAction = Utils.findRequiredViewAsType(source, R.id.approval_detail_action_ll, "field 'mLLAction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderApprovalTaskDetailActivity target = this.target;
    // A second call fails loudly instead of quietly running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvSubject = null;
    target.mTvSerialNumber = null;
    target.mTvBusinessType = null;
    target.mTvOwner = null;
    target.mTvTime = null;
    target.mTvTaskType = null;
    target.mTvState = null;
    target.mTvCheckDetail = null;
    target.mLLAgree = null;
    target.mLLRefuse = null;
    target.mLLReject = null;
    target.mLLComment = null;
    target.mLLBottomComment = null;
    target.mLLFlowAction = null;
    target.mLLAction = null;

    // The anonymous listener holds the activity. Removing it stops this view from keeping the
    // activity reachable after unbind.
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
  }
}
