/*
 * Connects IndexActivity to its inflated layout. The constructor finds each required view by id
 * inside source, casts it and stores it in the activity's package-private fields. It also routes
 * clicks on the four bottom-tab containers to the activity's onClick. unbind reverses this by
 * nulling every bound field and removing the click listeners, and the target field doubles as the
 * flag that the bindings are live.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class IndexActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings were already cleared.
     */
    private IndexActivity target;
    /**
     * The four clickable tab containers are kept only so unbind can detach their listeners.
     */
    private View approveView;
    private View homeView;
    private View myView;
    private View superviseView;

    @UiThread
    public IndexActivity_ViewBinding(final IndexActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, and the description string names the member in that error.
        target.mIvHome = Utils.findRequiredViewAsType(source, R.id.view_bottom_home_iv, "field 'mIvHome'", ImageView.class);
        target.mTvHomeTitle = Utils.findRequiredViewAsType(source, R.id.view_bottom_home_title_tv, "field 'mTvHomeTitle'", TextView.class);
        target.mIvSupervise = Utils.findRequiredViewAsType(source, R.id.view_bottom_supervise_iv, "field 'mIvSupervise'", ImageView.class);
        target.mTvSuperviseTitle = Utils.findRequiredViewAsType(source, R.id.view_bottom_supervise_title_tv, "field 'mTvSuperviseTitle'", TextView.class);
        target.mIvApprove = Utils.findRequiredViewAsType(source, R.id.view_bottom_approve_iv, "field 'mIvApprove'", ImageView.class);
        target.mTvApproveTitle = Utils.findRequiredViewAsType(source, R.id.view_bottom_approve_title_iv, "field 'mTvApproveTitle'", TextView.class);
        target.mTvApproveNotification = Utils.findRequiredViewAsType(source, R.id.view_bottom_approve_notification_tv, "field 'mTvApproveNotification'", TextView.class);
        target.mIvMy = Utils.findRequiredViewAsType(source, R.id.view_bottom_my_iv, "field 'mIvMy'", ImageView.class);
        target.mTvMyTitle = Utils.findRequiredViewAsType(source, R.id.view_bottom_my_title_tv, "field 'mTvMyTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.view_bottom_home_view, "method 'onClick'");
        this.homeView = view;
        // DebouncingOnClickListener guards against rapid repeated clicks before passing the view
        // to IndexActivity.onClick, which picks the tab by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.view_bottom_supervise_view, "method 'onClick'");
        this.superviseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.view_bottom_approve_view, "method 'onClick'");
        this.approveView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.view_bottom_my_view, "method 'onClick'");
        this.myView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvHome = null;
        target.mTvHomeTitle = null;
        target.mIvSupervise = null;
        target.mTvSuperviseTitle = null;
        target.mIvApprove = null;
        target.mTvApproveTitle = null;
        target.mTvApproveNotification = null;
        target.mIvMy = null;
        target.mTvMyTitle = null;
        // Detaching the listeners drops the views' references to the anonymous classes, which hold
        // the activity.
        this.homeView.setOnClickListener(null);
        this.homeView = null;
        this.superviseView.setOnClickListener(null);
        this.superviseView = null;
        this.approveView.setOnClickListener(null);
        this.approveView = null;
        this.myView.setOnClickListener(null);
        this.myView = null;
    }
}
