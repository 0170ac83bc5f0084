/*
 * Shows the message screen and sizes a placeholder view to the device's status bar height, so that
 * the views laid out after it sit below the status bar. The height is set once in onCreateView,
 * right after the base class returns the inflated view.
 */
package com.calnobex.android.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.calnobex.android.base.BaseFragment;
import com.jiandandian.supervision.android.R;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.fake_status_bar_height_view)
    View mFakeStatusBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        adjustStatusBarHeight();

        return view;
    }

    private void adjustStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no such dimension, and then the fallback
        // below is kept.
        int heightResourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The fallback is 45 raw pixels, not density-independent units.
        int statusBarHeight = 45;
        if (heightResourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(heightResourceId);
        }

        // The cast holds only while the placeholder's parent is a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFakeStatusBar.getLayoutParams();
        params.height = statusBarHeight;
        mFakeStatusBar.setLayoutParams(params);
    }
}
