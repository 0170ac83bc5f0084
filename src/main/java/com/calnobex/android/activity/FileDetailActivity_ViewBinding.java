/*
 * Binds FileDetailActivity's three annotated view fields to views looked up by id in the given
 * source view, and clears them again on unbind. findRequiredViewAsType fails at binding time if a
 * view is missing or has the wrong type.
 */
package com.calnobex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.jiandandian.supervision.android.R;

public class FileDetailActivity_ViewBinding implements Unbinder {
    private FileDetailActivity target;

    @UiThread
    public FileDetailActivity_ViewBinding(FileDetailActivity target, View source) {
        this.target = target;

        target.mRLMain = Utils.findRequiredViewAsType(source, R.id.file_detail_main_rl, "field 'mRLMain'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.attachment_file_progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mIvFile = Utils.findRequiredViewAsType(source, R.id.file_detail_img_iv, "field 'mIvFile'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FileDetailActivity target = this.target;
        // unbind works only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRLMain = null;
        target.mProgressBar = null;
        target.mIvFile = null;
    }
}
