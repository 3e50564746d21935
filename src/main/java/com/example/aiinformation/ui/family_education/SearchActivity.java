/*
 * Searches courses by a typed word and pages the results into a pull-to-refresh list. Nothing
 * loads on open. The search text or a pull-down calls search, which stores the trimmed word in kw,
 * resets page to 1 and fetches with type 1; a pull-up fetches the next page with the same kw. kw,
 * page and maxPage are shared between these paths, so a later pull-up keeps using the last
 * accepted word even if the box has since been edited. Responses are handled on the main thread.
 */
package com.example.aiinformation.ui.family_education;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.CourseRcAdapter;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.MyCourseTabBean;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索: the course search opened from the family-education search box. Sends the word as kw
 * (getCourseList, every category, type 1) and pages the matching courses; a row opens
 * VideoPlayerActivity with its course id.
 */
public class SearchActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    ImageView back;
    EditText edt_search;
    TextView tv_search;
    MultiStateView mMultiStateView;
    SmartRefreshLayout mRefresh;
    RecyclerView myRc;
    CourseRcAdapter<MyCourseTabBean.DataBean.ReturnVideoBean> adapter;
    /**
     * The last accepted search word. It is empty until the first search, and only search changes
     * it.
     */
    String kw = "";
    /**
     * Next page to request. Each new search resets it to 1, and each non-empty result advances it.
     */
    int page = 1;//从1开始;
    /**
     * Page count from the latest non-empty result. It is 0 before any search, so a pull-up then
     * only shows the toast.
     */
    int maxPage;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        edt_search = findViewById(R.id.edt_search);
        tv_search = findViewById(R.id.tv_search);
        mMultiStateView = findViewById(R.id.mMultiStateView);
        mRefresh = findViewById(R.id.mRefresh);
        myRc = findViewById(R.id.myRc);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        initRefresh();
        initRc();
    }

    public void initRc() {
        myRc.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseRcAdapter<>();
        myRc.setAdapter(adapter);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MyCourseTabBean.DataBean.ReturnVideoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MyCourseTabBean.DataBean.ReturnVideoBean bean) {
                super.onItemClick(holder, bean);
                Intent intent = new Intent(SearchActivity.this, VideoPlayerActivity.class);
                intent.putExtra("id", bean.getCourse_id());
                startActivity(intent);
            }
        });
    }

    /**
     * A new search from page 1; an empty word is refused.
     */
    public void search() {
        // The word is trimmed, so a box holding only spaces counts as empty and leaves both kw and
        // page unchanged.
        String word = edt_search.getText().toString().trim();
        if (word.isEmpty()) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        kw = word;
        // Reset together with kw so the new word starts at its first page rather than where the
        // previous search stopped.
        page = 1;
        getData(1);
    }

    /**
     * type 1 replaces the list, 2 appends to it.
     */
    public void getData(final int type) {
        // The arguments are "0", kw, the page as a string and "1". kw is read at request time, not
        // from the edit box.
        RetrofitFactory.getInstance().create(MyAPI.class).getCourseList("0", kw, page + "", "1")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<MyCourseTabBean>(mMultiStateView) {
            @Override
            public void onNext(MyCourseTabBean bean) {
                super.onNext(bean);
                // The list is cleared before the size check, so a new search that finds nothing
                // empties the list and then shows the empty state.
                if (type == 1) {//新的搜索;
                    adapter.clear();
                }
                if (bean.getData().getReturnVideo().size() > 0) {
                    // Each non-empty page advances page. A two-page result leaves page at 3 after
                    // both loads, and the next pull-up finds 3 > 2 and toasts.
                    maxPage = bean.getData().getPageCount();
                    page++;
                    adapter.add(bean.getData().getReturnVideo());
                } else {
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // page is not advanced on failure, so a pull-up asks for the same page again.
                Log.e("SearchActivity", "onError: " + e.toString());
            }
        });
    }

    public void initRefresh() {
        mRefresh.setRefreshHeader(new PhoenixHeader(this));
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.FixedBehind).setAnimatingColor(Color.parseColor("#008577")));
        mRefresh.setEnableLoadMore(true);
        // OnRefreshLoadMoreListener carries both onRefresh and onLoadMore, so this one
        // registration serves both gestures.
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mRefresh.finishRefresh();
        // A pull-down reruns search with whatever is now in the box. An empty box is refused, and
        // the list stays as it was.
        search();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mRefresh.finishLoadMore();
        // Same rule as a page count check: the next page is fetched while page has not passed
        // maxPage.
        if (page <= maxPage) {
            getData(2);
        } else {
            Toast.makeText(this, "已加载全部数据", Toast.LENGTH_SHORT).show();
        }
    }
}
