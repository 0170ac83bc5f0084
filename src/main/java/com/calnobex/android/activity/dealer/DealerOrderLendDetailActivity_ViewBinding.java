/*
 * Connects the lend detail activity's fields to nine views found in a given source view, and later
 * disconnects them. The constructor fills each field by id, and unbind drops both the held
 * activity and every field; unbind can succeed only once per binding.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerOrderLendDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity's fields. It becomes null after unbind, which
   * is how a second call is detected.
   */
  private DealerOrderLendDetailActivity target;

  @UiThread
  public DealerOrderLendDetailActivity_ViewBinding(DealerOrderLendDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the stated
    // class. The quoted text names the field in that error.
    target.mTvLendDate = Utils.findRequiredViewAsType(source, R.id.lend_date_tv, "field 'mTvLendDate'", TextView.class);
    target.mTvGarageName = Utils.findRequiredViewAsType(source, R.id.garage_name_tv, "field 'mTvGarageName'", TextView.class);
    target.mTvEstimatedReturnDate = Utils.findRequiredViewAsType(source, R.id.estimated_return_date_tv, "field 'mTvEstimatedReturnDate'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'mTvReason'", TextView.class);
    target.mTvReturnDate = Utils.findRequiredViewAsType(source, R.id.return_date_tv, "field 'mTvReturnDate'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
    target.mTvLendDuration = Utils.findRequiredViewAsType(source, R.id.lend_duration_tv, "field 'mTvLendDuration'", TextView.class);
    target.mLLLendRecordAttachments = Utils.findRequiredViewAsType(source, R.id.lendRecordAttachments_files_ll, "field 'mLLLendRecordAttachments'", LinearLayout.class);
    target.mLLReturnRecordAttachments = Utils.findRequiredViewAsType(source, R.id.returnRecordAttachments_files_ll, "field 'mLLReturnRecordAttachments'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerOrderLendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call to unbind hits the check above and throws.
    this.target = null;

    target.mTvLendDate = null;
    target.mTvGarageName = null;
    target.mTvEstimatedReturnDate = null;
    target.mTvReason = null;
    target.mTvReturnDate = null;
    target.mTvState = null;
    target.mTvLendDuration = null;
    target.mLLLendRecordAttachments = null;
    target.mLLReturnRecordAttachments = null;
  }
}
