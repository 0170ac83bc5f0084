/*
 * Connects NoticeActivity's annotated view fields and its onViewClick handler to the views found
 * under a given root view, and undoes that connection in unbind. The constructor looks up each
 * view by id and fails with an exception if one is absent or of the wrong type. It keeps the two
 * clickable views so that their listeners can be removed later. unbind may run only once; it nulls
 * the target's view fields and detaches both click listeners.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  /**
   * Kept only so that unbind can remove the listener set on the mark-all view.
   */
  private View viewMarkAllRead;

  private View viewMarkRead;

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_notice_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvNotice = Utils.findRequiredViewAsType(source, R.id.activity_notice_recycler_view, "field 'mRvNotice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_notice_mark_all_read_tv, "field 'mTvMarkAllRead' and method 'onViewClick'");
    target.mTvMarkAllRead = Utils.castView(view, R.id.activity_notice_mark_all_read_tv, "field 'mTvMarkAllRead'", TextView.class);
    viewMarkAllRead = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_notice_mark_read_tv, "field 'mTvMarkRead' and method 'onViewClick'");
    target.mTvMarkRead = Utils.castView(view, R.id.activity_notice_mark_read_tv, "field 'mTvMarkRead'", TextView.class);
    viewMarkRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mLLReadAction = Utils.findRequiredViewAsType(source, R.id.activity_notice_read_action_ll, "field 'mLLReadAction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvNotice = null;
    target.mTvMarkAllRead = null;
    target.mTvMarkRead = null;
    target.mLLReadAction = null;

    viewMarkAllRead.setOnClickListener(null);
    viewMarkAllRead = null;
    viewMarkRead.setOnClickListener(null);
    viewMarkRead = null;
  }
}
