/*
 * Connects DealerReturnApplyActivity to its layout in the Butter Knife pattern. The constructor
 * looks up each view by id, casts it to the field's type and stores it on the activity. It also
 * routes clicks on the return-date field and the apply button to the activity's onViewClick.
 * unbind reverses this by clearing the fields and the two click listeners, and it may be called
 * only once.
 */
package com.calnobex.android.activity.dealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class DealerReturnApplyActivity_ViewBinding implements Unbinder {

    private DealerReturnApplyActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View returnDateView;

    private View lendApplyView;

    @UiThread
    public DealerReturnApplyActivity_ViewBinding(DealerReturnApplyActivity target, View source) {
        this.target = target;

        // A required view that is missing from the layout, or that has another type, makes the
        // lookup fail; the quoted text names the field in that error.
        target.mCbCar = Utils.findRequiredViewAsType(source, R.id.car_check_box, "field 'mCbCar'", AppCompatCheckBox.class);
        target.mCbCredentials = Utils.findRequiredViewAsType(source, R.id.credentials_box, "field 'mCbCredentials'", AppCompatCheckBox.class);
        target.mCbKey = Utils.findRequiredViewAsType(source, R.id.key_check_box, "field 'mCbKey'", AppCompatCheckBox.class);
        target.mTvGarageName = Utils.findRequiredViewAsType(source, R.id.garage_name_tv, "field 'mTvGarageName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.return_date_input_tv, "field 'mTvReturnDateInput' and method 'onViewClick'");
        target.mTvReturnDateInput = Utils.castView(view, R.id.return_date_input_tv, "field 'mTvReturnDateInput'", TextView.class);
        this.returnDateView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not open two pickers or send two requests.
        returnDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mRvAttachments = Utils.findRequiredViewAsType(source, R.id.attachments_recycler_view, "field 'mRvAttachments'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lend_apply_action_tv, "field 'mTvLendApplyAction' and method 'onViewClick'");
        target.mTvLendApplyAction = Utils.castView(view, R.id.lend_apply_action_tv, "field 'mTvLendApplyAction'", TextView.class);
        this.lendApplyView = view;
        lendApplyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DealerReturnApplyActivity target = this.target;
        // A second call finds target already null and throws, so the bindings are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbCar = null;
        target.mCbCredentials = null;
        target.mCbKey = null;
        target.mTvGarageName = null;
        target.mTvReturnDateInput = null;
        target.mRvAttachments = null;
        target.mTvLendApplyAction = null;

        // Clearing the listeners drops their captured reference to the activity.
        returnDateView.setOnClickListener(null);
        returnDateView = null;
        lendApplyView.setOnClickListener(null);
        lendApplyView = null;
    }
}
