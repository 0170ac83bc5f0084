/*
 * Looks up the alarm detail screen's eight text views by id in the given root view and assigns
 * each one to the matching activity field. unbind sets all eight fields to null. The activity
 * reads these fields only when a response arrives, so they must be bound before then.
 */
package com.calnobex.android.activity.platform;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

/**
 * Holds the activity until unbind and releases it there, so that a bound view does not keep the
 * screen alive.
 */
public class PlatformGPSAlarmDetailActivity_ViewBinding implements Unbinder {
    private PlatformGPSAlarmDetailActivity target;

    @UiThread
    public PlatformGPSAlarmDetailActivity_ViewBinding(PlatformGPSAlarmDetailActivity target, View
            source) {
        this.target = target;
        // Each lookup throws if its id is missing from the layout or the view is not a TextView.
        // The field name in the message identifies which binding failed.
        target.mTvDeviceSno = Utils.findRequiredViewAsType(source, R.id.deviceSno_tv, "field 'mTvDeviceSno'", TextView.class);
        target.mTvAlarmType = Utils.findRequiredViewAsType(source, R.id.alarmType_tv, "field 'mTvAlarmType'", TextView.class);
        target.mTvAlarmStartTime = Utils.findRequiredViewAsType(source, R.id
                .alarmStartTime_tv, "field 'mTvAlarmStartTime'", TextView.class);
        target.mTvGPSBusinessState = Utils.findRequiredViewAsType(source, R.id
                .gpsBusinessState_tv, "field 'mTvGPSBusinessState'", TextView.class);
        target.mTvDealWithUser = Utils.findRequiredViewAsType(source, R.id.dealWithUser_tv, "field 'mTvDealWithUser'", TextView.class);
        target.mTvDealWithAt = Utils.findRequiredViewAsType(source, R.id.dealWithAt_tv, "field 'mTvDealWithAt'", TextView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'mTvState'", TextView.class);
        target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'mTvRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformGPSAlarmDetailActivity target = this.target;
        // Guards against a second unbind: target is cleared on the first call, so a repeated call
        // throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every bound field is cleared, so the views no longer hold references after unbind.
        target.mTvDeviceSno = null;
        target.mTvAlarmType = null;
        target.mTvAlarmStartTime = null;
        target.mTvGPSBusinessState = null;
        target.mTvDealWithUser = null;
        target.mTvDealWithAt = null;
        target.mTvState = null;
        target.mTvRemark = null;
    }
}
