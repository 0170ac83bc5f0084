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

public class TodoCommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private TodoCommentAdapter.CommentViewHolder target;

  @UiThread
  public TodoCommentAdapter$CommentViewHolder_ViewBinding(TodoCommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws with the quoted field name if the id is absent from source. It also casts
    // the view to the given class, so the layout must use these view types.
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.item_task_comment_info_tv, "field 'mTvInfo'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.item_task_comment_content_tv, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_task_comment_time_tv, "field 'mTvTime'", TextView.class);
    target.mMessagePicturesLayout = Utils.findRequiredViewAsType(source, R.id.item_task_comment_msg_pic_layout, "field 'mMessagePicturesLayout'", MessagePicturesLayout.class);
    target.mFileListView = Utils.findRequiredViewAsType(source, R.id.item_task_comment_file_list_view, "field 'mFileListView'", FileListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoCommentAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, which marks the binding as spent.
    this.target = null;

    target.mTvInfo = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mMessagePicturesLayout = null;
    target.mFileListView = null;
  }
}
