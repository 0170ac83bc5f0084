/*
 * Finds the four text views, the attachment container and the nested attachment RecyclerView of a
 * dealer-bank row, and stores them in the holder's fields. unbind sets all six fields back to
 * null. It works once per instance and throws on any later call.
 */
package com.calnobex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class BanksInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BanksInfoAdapter.ViewHolder target;

  @UiThread
  public BanksInfoAdapter$ViewHolder_ViewBinding(BanksInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.item_dealer_bank_name_tv, "field 'mTvBankName'", TextView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.item_dealer_bankCardNumber_tv, "field 'mTvCardNumber'", TextView.class);
    target.mTvDeposit = Utils.findRequiredViewAsType(source, R.id.item_dealer_bankOfDeposit_tv, "field 'mTvDeposit'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.item_dealer_accountName_tv, "field 'mTvAccountName'", TextView.class);
    // The LinearLayout wraps the attachment strip and takes the tap that opens the preview, while
    // the RecyclerView inside it shows the thumbnails.
    target.mLLAttachments = Utils.findRequiredViewAsType(source, R.id.item_attachments_recycler_view_ll, "field 'mLLAttachments'", LinearLayout.class);
    // This throws if the id is missing or the view is not a RecyclerView.
    target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.item_attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanksInfoAdapter.ViewHolder target = this.target;
    // A repeat unbind stops here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBankName = null;
    target.mTvCardNumber = null;
    target.mTvDeposit = null;
    target.mTvAccountName = null;
    target.mLLAttachments = null;
    target.mRvAttachments = null;
  }
}
