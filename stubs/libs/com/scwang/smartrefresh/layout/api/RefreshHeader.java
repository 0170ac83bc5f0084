/*
 * Stand-in for SmartRefreshLayout 1.1.x (not served here): a refresh header is a view that
 * SmartRefreshLayout shows above its content while it is pulled or refreshing.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

public interface RefreshHeader {

    /** The view SmartRefreshLayout adds above its content. */
    @NonNull
    View getView();

    /** Called while the header is pulled or moved back; percent is offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Called when the refresh starts. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Called when the refresh ends; returns the delay in ms before the header is hidden. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
