/*
 * Stand-in for SmartRefreshLayout 1.1.x (not served here): one listener for refresh and load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
