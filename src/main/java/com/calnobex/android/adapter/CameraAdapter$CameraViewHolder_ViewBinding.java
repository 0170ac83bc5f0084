/*
 * Finds the cover image, install-position text and camera-number text of a camera row, and stores
 * them in the holder's fields. unbind sets all three fields back to null. It works once per
 * instance and throws on any repeat call.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class CameraAdapter$CameraViewHolder_ViewBinding implements Unbinder {
  private CameraAdapter.CameraViewHolder target;

  @UiThread
  public CameraAdapter$CameraViewHolder_ViewBinding(CameraAdapter.CameraViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and it names the
    // quoted field in the message.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.item_camera_cover_pic_iv, "field 'mIvPic'", ImageView.class);
    target.mTvInstallPosition = Utils.findRequiredViewAsType(source, R.id.item_camera_install_position_tv, "field 'mTvInstallPosition'", TextView.class);
    target.mTvCameraSno = Utils.findRequiredViewAsType(source, R.id.item_camera_cameraSno_tv, "field 'mTvCameraSno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraAdapter.CameraViewHolder target = this.target;
    // A null target means this instance was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later call fail at the check above.
    this.target = null;

    target.mIvPic = null;
    target.mTvInstallPosition = null;
    target.mTvCameraSno = null;
  }
}
