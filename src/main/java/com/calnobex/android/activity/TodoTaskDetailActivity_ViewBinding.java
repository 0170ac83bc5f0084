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

/**
 * Binds TodoTaskDetailActivity's views and its click handler. unbind reverses exactly what this
 * constructor sets.
 */
public class TodoTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks the binding as cleared.
   */
  private TodoTaskDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View checkDetailView;
  private View agreeView;
  private View refuseView;
  private View rejectView;
  private View commentView;
  private View bottomCommentView;

  @UiThread
  public TodoTaskDetailActivity_ViewBinding(final TodoTaskDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once as a plain View, cast into its field, saved for
    // unbind, then given its listener.
    View view;
    // findRequiredViewAsType fails here, during construction, if the id is absent or the view has
    // another type, rather than leaving the field null; the quoted text names the field in that
    // error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.approval_detail_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.approval_detail_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.todo_task_subject_tv, "field 'mTvSubject'", TextView.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.todo_task_serial_number_tv, "field 'mTvSerialNumber'", TextView.class);
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.todo_task_business_type_tv, "field 'mTvBusinessType'", TextView.class);
    target.mTvOwner = Utils.findRequiredViewAsType(source, R.id.todo_task_owner_tv, "field 'mTvOwner'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.todo_task_time_tv, "field 'mTvTime'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.todo_task_detail_type_tv, "field 'mTvTaskType'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.todo_task_state_tv, "field 'mTvState'", TextView.class);
    // The description names both the field and onClick, because this id serves both.
    view = Utils.findRequiredView(source, R.id.approval_detail_check_agency_tv, "field 'mTvCheckDetail' and method 'onClick'");
    target.mTvCheckDetail = Utils.castView(view, R.id.approval_detail_check_agency_tv, "field 'mTvCheckDetail'", TextView.class);
    checkDetailView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has handled
    // the current one, so a double tap does not start two screens; each listener passes the
    // clicked view on, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The approve button, kept in mLLAgree; onClick maps it to action 1.
    view = Utils.findRequiredView(source, R.id.todo_task_detail_complete_ll, "field 'mLLAgree' and method 'onClick'");
    target.mLLAgree = Utils.castView(view, R.id.todo_task_detail_complete_ll, "field 'mLLAgree'", LinearLayout.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.todo_task_detail_refuse_ll, "field 'mLLRefuse' and method 'onClick'");
    target.mLLRefuse = Utils.castView(view, R.id.todo_task_detail_refuse_ll, "field 'mLLRefuse'", LinearLayout.class);
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The withdraw button; showTaskDetail sets its visibility, and onClick maps it to action 3.
    view = Utils.findRequiredView(source, R.id.todo_task_detail_reject_ll, "field 'mLLReject' and method 'onClick'");
    target.mLLReject = Utils.castView(view, R.id.todo_task_detail_reject_ll, "field 'mLLReject'", LinearLayout.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.todo_task_detail_comment_ll, "field 'mLLComment' and method 'onClick'");
    target.mLLComment = Utils.castView(view, R.id.todo_task_detail_comment_ll, "field 'mLLComment'", LinearLayout.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The bottom comment bar shares action 4 with the comment button above it.
    view = Utils.findRequiredView(source, R.id.approval_detail_bottom_action_comment_ll, "field 'mLLBottomComment' and method 'onClick'");
    target.mLLBottomComment = Utils.castView(view, R.id.approval_detail_bottom_action_comment_ll, "field 'mLLBottomComment'", LinearLayout.class);
    bottomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two containers only change visibility, so they get no listener and are not kept for
    // unbind.
    target.mLLFlowAction = Utils.findRequiredViewAsType(source, R.id.approval_detail_flow_action_ll, "field 'mLLFlowAction'", LinearLayout.class);
    target.mLLAction = Utils.findRequiredViewAsType(source, R.id.approval_detail_action_ll, "field 'mLLAction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes any repeat call hit the throw
    // below.
    TodoTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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

    // Removing the listeners detaches the anonymous classes, which hold the activity, from the
    // views.
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    bottomCommentView.setOnClickListener(null);
    bottomCommentView = null;
  }
}
