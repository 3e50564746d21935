// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout), written for this app.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A view shown at the top of a SmartRefreshLayout while it refreshes.
 */
public interface RefreshHeader {

    View getView();
}
