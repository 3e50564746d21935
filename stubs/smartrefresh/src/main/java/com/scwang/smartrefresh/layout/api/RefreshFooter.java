// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter (SmartRefreshLayout), written for this app.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A view shown at the bottom of a SmartRefreshLayout while it loads more.
 */
public interface RefreshFooter {

    View getView();
}
