/*
 * Finds the image view of a bank-attachment thumbnail row, stores it in the holder, and sets it
 * back to null on unbind. unbind works once per instance and then throws if called again.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class BankInfoImgAdapter$ImgViewHolder_ViewBinding implements Unbinder {
  private BankInfoImgAdapter.ImgViewHolder target;

  @UiThread
  public BankInfoImgAdapter$ImgViewHolder_ViewBinding(BankInfoImgAdapter.ImgViewHolder target,
      View source) {
    this.target = target;

    // This throws if the id is missing or the view is not an ImageView.
    target.mIvFile = Utils.findRequiredViewAsType(source, R.id.item_bank_info_img_iv, "field 'mIvFile'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankInfoImgAdapter.ImgViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFile = null;
  }
}
