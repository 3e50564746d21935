// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout), written for this app.
package com.scwang.smartrefresh.layout.api;

/**
 * What a refresh / load-more listener is handed: the layout that asked, which it can close again.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    boolean autoRefresh();

    boolean autoLoadMore();
}
