/*
 * Butter Knife binding for JustFileDetailActivity. The constructor fills the activity's two bound
 * views from the source view by id, and unbind clears them again.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class JustFileDetailActivity_ViewBinding implements Unbinder {
    private JustFileDetailActivity target;

    @UiThread
    public JustFileDetailActivity_ViewBinding(JustFileDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, so a layout mismatch fails at bind time.
        target.mRLMain = Utils.findRequiredViewAsType(source, R.id.file_detail_main_rl, "field 'mRLMain'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.attachment_file_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JustFileDetailActivity target = this.target;
        // A second unbind throws here, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRLMain = null;
        target.mProgressBar = null;
    }
}
