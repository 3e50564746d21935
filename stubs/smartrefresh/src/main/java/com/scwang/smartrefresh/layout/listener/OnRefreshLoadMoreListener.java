// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener (SmartRefreshLayout), written for this app.
package com.scwang.smartrefresh.layout.listener;

/**
 * Both listeners in one; SmartRefreshLayout.setOnRefreshLoadMoreListener uses it for both.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
