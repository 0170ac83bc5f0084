/*
 * Connects the comment screen's views to CommentActivity's fields and sends taps on the confirm
 * text view to the activity's onClick. unbind undoes both. The constructor needs a view tree that
 * holds all four ids. unbind may run only once, because it throws when target is already null.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiandandian.supervision.android.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    /**
     * Holds the confirm view so unbind can detach its click listener after the activity's own
     * field has been nulled.
     */
    private View viewConfirm;

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.activity_comment_content_et, "field 'mEtContent'", EditText.class);
        target.mTvMaxTextCount = Utils.findRequiredViewAsType(source, R.id.activity_comment_max_text_count_tv, "field 'mTvMaxTextCount'", TextView.class);
        target.mRvPicture = Utils.findRequiredViewAsType(source, R.id.activity_comment_picture_recycle_view, "field 'mRvPicture'", RecyclerView.class);
        // The view is found once as a plain View, so the same instance is cast into mTvConfirm and
        // also given the listener.
        view = Utils.findRequiredView(source, R.id.activity_comment_confirm_tv, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.activity_comment_confirm_tv, "field 'mTvConfirm'", TextView.class);
        viewConfirm = view;
        // The debouncing listener drops rapid repeated taps before forwarding one to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtContent = null;
        target.mTvMaxTextCount = null;
        target.mRvPicture = null;
        target.mTvConfirm = null;

        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
