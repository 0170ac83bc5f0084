/*
 * Generated view binder for TaskMainViewFragment. The constructor finds the tab strip, view pager
 * and status bar spacer by id in the source view and writes them into the fragment's fields;
 * unbind sets them back to null.
 */
package com.calnobex.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jiandandian.supervision.android.R;

public class TaskMainViewFragment_ViewBinding implements Unbinder {
  private TaskMainViewFragment target;

  @UiThread
  public TaskMainViewFragment_ViewBinding(TaskMainViewFragment target, View source) {
    this.target = target;

    // The findRequired calls throw when an id is absent or the view has another type.
    target.mTabLayoutApproval = Utils.findRequiredViewAsType(source, R.id.approval_main_tab_layout, "field 'mTabLayoutApproval'", SlidingTabLayout.class);
    target.mViewPagerApproval = Utils.findRequiredViewAsType(source, R.id.approval_main_view_pager, "field 'mViewPagerApproval'", ViewPager.class);
    target.mFakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar_height_view, "field 'mFakeStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMainViewFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutApproval = null;
    target.mViewPagerApproval = null;
    target.mFakeStatusBar = null;
  }
}
