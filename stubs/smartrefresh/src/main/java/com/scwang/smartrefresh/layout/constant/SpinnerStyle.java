// Stand-in for com.scwang.smartrefresh.layout.constant.SpinnerStyle (SmartRefreshLayout), written for this app.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves with the content; the stand-in only keeps the value.
 */
public enum SpinnerStyle {
    FixedBehind
}
