/*
 * Binds MyInfoCapitalActivity's six TextView fields by id from the source view and clears them
 * again in unbind. unbind nulls the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class MyInfoCapitalActivity_ViewBinding implements Unbinder {
    private MyInfoCapitalActivity target;

    @UiThread
    public MyInfoCapitalActivity_ViewBinding(MyInfoCapitalActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not a TextView. The
        // quoted text names the field in that exception.
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mTvCompanyName'", TextView.class);
        target.mTvCompanyShortName = Utils.findRequiredViewAsType(source, R.id.company_short_name_tv, "field 'mTvCompanyShortName'", TextView.class);
        target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.company_address_tv, "field 'mTvCompanyAddress'", TextView.class);
        target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.contacts_tv, "field 'mTvContacts'", TextView.class);
        target.mTvTelephone = Utils.findRequiredViewAsType(source, R.id.telephone_tv, "field 'mTvTelephone'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.email_tv, "field 'mTvEmail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled.
        MyInfoCapitalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCompanyName = null;
        target.mTvCompanyShortName = null;
        target.mTvCompanyAddress = null;
        target.mTvContacts = null;
        target.mTvTelephone = null;
        target.mTvEmail = null;
    }
}
