/*
 * Stand-in for SmartRefreshLayout 1.1.x (not served here): the states a SmartRefreshLayout is in
 * (the states this stand-in goes through).
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    Refreshing,
    Loading;

    public boolean isOpening() {
        return this == Refreshing || this == Loading;
    }
}
