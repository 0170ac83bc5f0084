/*
 * Assigns the eleven views of PlatformComplainRecordDetailActivity from the source view: ten
 * TextViews for the record fields and one RecyclerView for attachments. Each lookup throws if its
 * id is missing or the view has another type, so a layout without one of these ids fails when the
 * binding is constructed. unbind reverses this once.
 */
package com.calnobex.android.activity.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class PlatformComplainRecordDetailActivity_ViewBinding implements Unbinder {
  private PlatformComplainRecordDetailActivity target;

  @UiThread
  public PlatformComplainRecordDetailActivity_ViewBinding(
      PlatformComplainRecordDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if this lookup fails.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mTvOrderNumber'", TextView.class);
    target.mTvDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name_tv, "field 'mTvDealerName'", TextView.class);
    target.mTvCapitalName = Utils.findRequiredViewAsType(source, R.id.capital_name_tv, "field 'mTvCapitalName'", TextView.class);
    target.mTvComplainDate = Utils.findRequiredViewAsType(source, R.id.complain_date_tv, "field 'mTvComplainDate'", TextView.class);
    target.mTvUserType = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'mTvUserType'", TextView.class);
    target.mTvComplainTypeName = Utils.findRequiredViewAsType(source, R.id.complain_type_name_tv, "field 'mTvComplainTypeName'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.contacts_tv, "field 'mTvContacts'", TextView.class);
    target.mTvTelephone = Utils.findRequiredViewAsType(source, R.id.telephone_tv, "field 'mTvTelephone'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mTvContent'", TextView.class);
    target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.complain_detail_attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformComplainRecordDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every assigned field lets the activity drop its view references. No listeners were
    // added, so none need removing.
    target.mTvOrderNumber = null;
    target.mTvDealerName = null;
    target.mTvCapitalName = null;
    target.mTvComplainDate = null;
    target.mTvUserType = null;
    target.mTvComplainTypeName = null;
    target.mTvState = null;
    target.mTvContacts = null;
    target.mTvTelephone = null;
    target.mTvContent = null;
    target.mRvAttachments = null;
  }
}
