/*
 * Fills a NoticeViewHolder's check box and four text fields from the row view by id, and clears
 * them again in unbind.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

/**
 * Binds the check box and the four TextViews of a notice row by id.
 */
public class NoticeAdapter$NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.NoticeViewHolder target;

  @UiThread
  public NoticeAdapter$NoticeViewHolder_ViewBinding(NoticeAdapter.NoticeViewHolder target, View source) {
    this.target = target;

    // Each lookup fails during construction, naming the quoted field, if the row layout lacks the
    // id or the view has the wrong type.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.item_notice_select_cb, "field 'mCbSelect'", CheckBox.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_notice_title_tv, "field 'mTvTitle'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.item_notice_state_tv, "field 'mTvState'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.item_notice_content_tv, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_notice_time_tv, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.NoticeViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here; this binding sets no listeners, so there is nothing else to
    // undo.
    target.mCbSelect = null;
    target.mTvTitle = null;
    target.mTvState = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
