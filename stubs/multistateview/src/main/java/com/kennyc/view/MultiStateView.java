// Stand-in for com.kennyc.view.MultiStateView (Kenny Campagna's MultiStateView 1.x), written for this app.
package com.kennyc.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows one of four states over the same spot: the content (the children given in the layout),
 * an error text, an empty text or a loading spinner. Starts on the content. The error, empty and
 * loading views are made in code the first time they are needed; layout attributes are ignored.
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View mErrorView;
    private View mEmptyView;
    private View mLoadingView;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewState(int state) {
        // A state with no view of its own gets a made-up one here, unlike Kenny Campagna's
        // MultiStateView, which throws when that view was never set.
        if (state == VIEW_STATE_ERROR && mErrorView == null) {
            mErrorView = makeText("加载失败，请稍后重试");
        } else if (state == VIEW_STATE_EMPTY && mEmptyView == null) {
            mEmptyView = makeText("暂无数据");
        } else if (state == VIEW_STATE_LOADING && mLoadingView == null) {
            mLoadingView = new ProgressBar(getContext());
            addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childState;
            if (child == mErrorView) {
                childState = VIEW_STATE_ERROR;
            } else if (child == mEmptyView) {
                childState = VIEW_STATE_EMPTY;
            } else if (child == mLoadingView) {
                childState = VIEW_STATE_LOADING;
            } else {
                childState = VIEW_STATE_CONTENT;
            }
            child.setVisibility(childState == state ? VISIBLE : GONE);
        }
    }

    private TextView makeText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }
}
