/*
 * Looks up each view of a step row by resource id and stores it into the matching field of a
 * StepViewAdapter.StepViewViewHolder, then clears those fields again on unbind. The constructor
 * must run before any of the holder's view fields are read. unbind may run only once per binding,
 * because the stored target is dropped on the first call.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnobex.android.view.FileListView;
import com.calnobex.android.view.MessagePicturesLayout;
import com.jiandandian.supervision.android.R;

public class StepViewAdapter$StepViewViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null by unbind, which is how a second unbind is detected.
   */
  private StepViewAdapter.StepViewViewHolder target;

  @UiThread
  public StepViewAdapter$StepViewViewHolder_ViewBinding(StepViewAdapter.StepViewViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws with the quoted field name when the id is absent from source, so a layout
    // missing any of these ids fails here at bind time rather than later.
    target.mTopOneView = Utils.findRequiredView(source, R.id.view_top_one_view, "field 'mTopOneView'");
    target.mBlueOvalView = Utils.findRequiredView(source, R.id.item_blue_oval_view, "field 'mBlueOvalView'");
    target.mViewTwoView = Utils.findRequiredView(source, R.id.item_step_view_line_small_view, "field 'mViewTwoView'");
    // The typed lookups also cast the found view to the given class, so the layout must use a
    // matching view type for each id.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.item_step_view_info_tv, "field 'mTvInfo'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.item_step_view_state_tv, "field 'mTvState'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_step_view_comment_time_tv, "field 'mTvTime'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.item_step_view_comment_tv, "field 'mTvComment'", TextView.class);
    target.mMessagePicturesLayout = Utils.findRequiredViewAsType(source, R.id.item_step_view_msg_pic_layout, "field 'mMessagePicturesLayout'", MessagePicturesLayout.class);
    target.mFileListView = Utils.findRequiredViewAsType(source, R.id.item_step_view_file_list_view, "field 'mFileListView'", FileListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepViewAdapter.StepViewViewHolder target = this.target;
    // The target is read into a local and the field is nulled before the views are cleared, which
    // marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopOneView = null;
    target.mBlueOvalView = null;
    target.mViewTwoView = null;
    target.mTvInfo = null;
    target.mTvState = null;
    target.mTvTime = null;
    target.mTvComment = null;
    target.mMessagePicturesLayout = null;
    target.mFileListView = null;
  }
}
