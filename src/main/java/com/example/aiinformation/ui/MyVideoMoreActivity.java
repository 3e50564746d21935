/*
 * Shows a paged list of knowledge videos for the grade and subject passed in the launching intent,
 * with pull-to-refresh and load-more. initWidget reads the ids, sets up the refresh layout and the
 * list, and requests the first page. getData fetches the page in currentPage on an io thread and
 * handles the result on the main thread, where the multi-state view switches between content,
 * empty and error. Each successful response sets maxPage and advances currentPage, so refresh
 * resets currentPage to 1 first, and load-more stops once currentPage passes maxPage. Tapping a
 * row opens KnowledgeVideoActivity for that video.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MoreVideoBeanAdapter;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.MyVideoMoreBean;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyVideoMoreActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener, View.OnClickListener {
    @BindView(R.id.myRc)
    RecyclerView myRc;
    @BindView(R.id.mMultiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.back)
    RelativeLayout back;
    MoreVideoBeanAdapter adapter;
    /**
     * Next page to request; starts at 1 and moves forward only after a successful response.
     */
    int currentPage = 1;
    int gradeId;
    int subjectId;
    /**
     * Taken from the response's count field; it stays 0 until the first response arrives.
     */
    int maxPage;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Both ids fall back to -1 when the extra is absent, and the request is still sent with
        // "-1".
        gradeId = getIntent().getIntExtra("gradeId", -1);
        subjectId = getIntent().getIntExtra("subjectId", -1);
        back.setOnClickListener(this);
        initRefresh();
        initRc();
        // Runs after initRc because onNext writes into adapter.
        getData(true);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public void initRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myRc.setLayoutManager(manager);
        adapter = new MoreVideoBeanAdapter();
        myRc.setAdapter(adapter);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MyVideoMoreBean.DataBean.KnowledgeVideoBeanX>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MyVideoMoreBean.DataBean.KnowledgeVideoBeanX video) {
                super.onItemClick(holder, video);
                Intent intent = new Intent(MyVideoMoreActivity.this, KnowledgeVideoActivity.class);
                // Passes the id from the row's nested knowledge_video object under the key "id".
                intent.putExtra("id", video.getKnowledge_video().getVideo_id());
                startActivity(intent);
            }
        });
    }

    /**
     * isRefres decides whether the list is cleared before the fetched rows are added: true for the
     * first load and for pull-to-refresh, false for load-more.
     */
    public void getData(boolean isRefres) {
        RetrofitFactory.getInstance().create(MyAPI.class).getMainDatd(gradeId + "", subjectId + "", currentPage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<MyVideoMoreBean>() {
            @Override
            public void onNext(MyVideoMoreBean bean) {
                super.onNext(bean);
                // The content or empty view is chosen from the size of this page alone.
                if (bean.getData().getKnowledgeVideo().size() > 0) {
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                } else {
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
                //设置当前最大页数
                maxPage = bean.getData().getCount();
                //当前页码加一
                currentPage++;
                Log.e("999888777", "onNext: " + maxPage);
                if (isRefres) {
                    adapter.clear();
                    adapter.add(bean.getData().getKnowledgeVideo());
                } else {
                    adapter.add(bean.getData().getKnowledgeVideo());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("999888777", "onError: " + e.toString());
                // Rows already in the adapter stay there; only the view state changes.
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        });
    }

    public void initRefresh() {
        mRefresh.setRefreshHeader(new PhoenixHeader(this));

        mRefresh.setRefreshFooter(new BallPulseFooter(this)
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setAnimatingColor(Color.parseColor("#008577")));
        mRefresh.setEnableLoadMore(true);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner closes at once instead of waiting for the reply. currentPage is reset so the
        // request asks for page 1 again.
        mRefresh.finishRefresh();
        currentPage = 1;
        getData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mRefresh.finishLoadMore();
        // Both tests together hold only when currentPage > maxPage. For example, with maxPage 3,
        // page 3 is still fetched while currentPage is 3; after that response currentPage is 4, so
        // the toast shows and no request is made.
        if (currentPage >= maxPage && currentPage != maxPage) {
            Toast.makeText(this, "已加载全部数据", Toast.LENGTH_SHORT).show();
        } else {
            getData(false);
        }
    }

    @Override
    public void onClick(View v) {
        // back is the only view registered with this listener, so any click here closes the
        // screen.
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_video_more;
    }
}
