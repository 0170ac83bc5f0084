/*
 * Finds the picture and delete image views of an upload tile inside a root view and assigns them
 * to the holder, then clears them on unbind. unbind works once. A second call throws because the
 * target is already null.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class UploadPicAdapter$UploadPicViewHolder_ViewBinding implements Unbinder {
  private UploadPicAdapter.UploadPicViewHolder target;

  @UiThread
  public UploadPicAdapter$UploadPicViewHolder_ViewBinding(UploadPicAdapter.UploadPicViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view that is not an ImageView makes this lookup fail with an error naming
    // the field.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.item_picture_upload_pic_iv, "field 'mIvPicture'", ImageView.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.item_picture_upload_delete_iv, "field 'mIvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadPicAdapter.UploadPicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mIvDelete = null;
  }
}
