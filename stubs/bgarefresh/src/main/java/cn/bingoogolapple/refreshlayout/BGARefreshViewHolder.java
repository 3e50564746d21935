// Stand-in for cn.bingoogolapple.refreshlayout.BGARefreshViewHolder (BGARefreshLayout), written for this app.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Makes the header shown while a BGARefreshLayout refreshes and the footer shown while it loads
 * more, with the background colours it is given.
 */
public abstract class BGARefreshViewHolder {

    protected final Context mContext;
    private final boolean mIsLoadingMoreEnabled;
    private int mLoadMoreBackgroundColorRes = -1;
    private int mRefreshViewBackgroundColorRes = -1;
    private View mRefreshHeaderView;
    private View mLoadMoreFooterView;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setLoadMoreBackgroundColorRes(int loadMoreBackgroundColorRes) {
        mLoadMoreBackgroundColorRes = loadMoreBackgroundColorRes;
        if (mLoadMoreFooterView != null) {
            mLoadMoreFooterView.setBackgroundColor(mContext.getResources().getColor(loadMoreBackgroundColorRes));
        }
    }

    public void setRefreshViewBackgroundColorRes(int refreshViewBackgroundColorRes) {
        mRefreshViewBackgroundColorRes = refreshViewBackgroundColorRes;
        if (mRefreshHeaderView != null) {
            mRefreshHeaderView.setBackgroundColor(mContext.getResources().getColor(refreshViewBackgroundColorRes));
        }
    }

    boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            // The header built here is a fixed spinner and text that never change while the user
            // pulls, unlike the library's BGANormalRefreshViewHolder, whose header changes its
            // text as the pull passes the refresh threshold.
            mRefreshHeaderView = makeIndicator("正在刷新...");
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundColor(mContext.getResources().getColor(mRefreshViewBackgroundColorRes));
            }
        }
        return mRefreshHeaderView;
    }

    View getLoadMoreFooterView() {
        if (mLoadMoreFooterView == null) {
            mLoadMoreFooterView = makeIndicator("加载中...");
            if (mLoadMoreBackgroundColorRes != -1) {
                mLoadMoreFooterView.setBackgroundColor(mContext.getResources().getColor(mLoadMoreBackgroundColorRes));
            }
        }
        return mLoadMoreFooterView;
    }

    private View makeIndicator(String text) {
        int pad = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setPadding(pad, pad, pad, pad);
        row.addView(new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall));
        TextView label = new TextView(mContext);
        label.setText(text);
        label.setPadding(pad, 0, 0, 0);
        row.addView(label);
        return row;
    }
}
