/*
 * Finds the file-name text view of an attachment row, stores it in the holder's field, and sets
 * the field back to null on unbind. unbind works only once per instance and throws on a second
 * call.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class AttachmentsAdapter$AttachmentsViewHolder_ViewBinding implements Unbinder {
  private AttachmentsAdapter.AttachmentsViewHolder target;

  @UiThread
  public AttachmentsAdapter$AttachmentsViewHolder_ViewBinding(
      AttachmentsAdapter.AttachmentsViewHolder target, View source) {
    this.target = target;

    // This throws if the id is missing from the row or the view is not a TextView.
    target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.item_attachments_file_name_tv, "field 'mTvFileName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachmentsAdapter.AttachmentsViewHolder target = this.target;
    // After the first unbind the target is null, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFileName = null;
  }
}
