/*
 * Looks up ImagePreviewActivity's pager, counter text and progress bar by id, casting each to its
 * declared type, and nulls them in unbind. A missing id or a wrong view type throws at bind time
 * with the field named; a second unbind call throws as well.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnobex.android.view.ViewPagerFixed;
import com.jiandandian.supervision.android.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.image_preview_view_pager, "field 'mViewPager'", ViewPagerFixed.class);
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.image_preview_indicator_tv, "field 'mTvIndicator'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.attachment_file_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // Because target is cleared on the first call, each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvIndicator = null;
    target.mProgressBar = null;
  }
}
