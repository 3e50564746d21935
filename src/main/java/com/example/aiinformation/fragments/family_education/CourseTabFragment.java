/*
 * Shows one course category's video list with pull-to-refresh, load-more paging and three tabs:
 * time order, hot and member. onViewCreated reads the category id, wires the tabs, the refresh
 * layout and the list, then fetches page 1. getData requests the current page using the field type
 * on an IO thread, then on the main thread either replaces or appends the adapter's items and
 * advances page. Tab clicks and refresh reset page to 1 before fetching. Every user-driven fetch
 * is skipped unless setUserVisibleHint last reported the tab visible.
 */
package com.example.aiinformation.fragments.family_education;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MyCourseRcAdapter;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.MyCourseTabBean;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseTabFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * 课程页面，左右滑动的选项卡;
     */
    MultiStateView mMultiStateView;
    LinearLayout up_or_down;
    TextView tv_up_or_down;
    ImageView iv_up;
    ImageView iv_down;
    LinearLayout hot;
    TextView tvHot;
    LinearLayout vip;
    TextView tvVip;
    SmartRefreshLayout mRefresh;
    RecyclerView courseRc;
    /**
     * Category id from the arguments bundle, sent as the first request parameter.
     */
    int id;
    List<MyCourseTabBean.DataBean.ReturnVideoBean> courseTabBeans;

    /**
     * getData sends this field as the request's category, so the click handlers must set it before
     * they fetch.
     */
    int type = 1;//1:全部，2：热门，3：vip课程;
    boolean isUp = false;//是否升序排序;
    /**
     * Starts false and is changed only by setUserVisibleHint; while it is false, tab clicks,
     * refresh and load-more do nothing.
     */
    boolean isShow = false;//当前页面是否显示;

    /**
     * Next page to request; it grows by one after each non-empty response, so after page 1 loads
     * it holds 2.
     */
    int page = 1;//从1开始;
    /**
     * Page count from the last non-empty response; it stays 0 until one arrives.
     */
    int maxPage;
    MyCourseRcAdapter adapter;
    public CourseTabFragment() {
        courseTabBeans = new ArrayList<>();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_course_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs an arguments bundle; if the "id" key is absent, Bundle.getInt returns 0.
        id = getArguments().getInt("id");

        // Listeners, the refresh layout and the adapter are set up before the first fetch because
        // onNext writes into adapter.
        initUpOrDown();
        initRefresh();
        initCourseRc();
        // This first load is not gated by isShow, so every created tab fetches page 1 right away.
        getData(1);
    }

    /**
     * The parameter only decides how results are handled: 1 replaces the items, any other value
     * appends them. The request's category comes from the field this.type, which this parameter
     * shadows.
     */
    public void getData(final int type) {

        // Page and type are sent as strings and the second argument is an empty string. The call
        // runs on an IO thread and results arrive on the main thread, where the views may be
        // touched.
        RetrofitFactory.getInstance().create(MyAPI.class).getCourseList(id + "", "", page + "", this.type + "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<MyCourseTabBean>(mMultiStateView) {
            @Override
            public void onNext(MyCourseTabBean myCourseTabBean) {
                super.onNext(myCourseTabBean);
                // page and maxPage change only for a non-empty result. For example, loading page 1
                // with pageCount 3 leaves page at 2 and maxPage at 3.
                if (myCourseTabBean.getData().getReturnVideo().size() > 0) {
                    maxPage = myCourseTabBean.getData().getPageCount();
                    Log.e("1779", "on: " + page + "::" + myCourseTabBean.getData().getReturnVideo().size() + "::" + myCourseTabBean.getData().getPageCount());
                    page++;
                    if (type == 1) {//刷新;
                        adapter.clear();//清空data，添加为adapter;
                        adapter.add(myCourseTabBean.getData().getReturnVideo());
                    } else {//加载更多;
                        adapter.add(myCourseTabBean.getData().getReturnVideo());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty result switches the whole view to its empty state and leaves page
                    // unchanged, during load-more as well as refresh.
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("1779", "onError: " + e.toString());
            }
        });
    }

    public void initCourseRc() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        courseRc.setLayoutManager(manager);
        adapter = new MyCourseRcAdapter();
        courseRc.setAdapter(adapter);
        // Tapping a row opens the video player with that course's id under the "id" extra.
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MyCourseTabBean.DataBean.ReturnVideoBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MyCourseTabBean.DataBean.ReturnVideoBean returnVideoBean) {
                super.onItemClick(holder, returnVideoBean);
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("id", returnVideoBean.getCourse_id());
                getActivity().startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.up_or_down:
                //升序降序切换，并改变选中状态；
                if (isShow) {
                    courseTabBeans.clear();
                    clickUpOrDownAndHot();
                    page = 1;
                    //刷新data数据
                    getData(1);

                }

                break;
            case R.id.hot:
                if (isShow) {
                    page = 1;
                    courseTabBeans.clear();
                    // clickhot sets type to 2 before getData sends it.
                    clickhot();
                    //刷新data数据
                    getData(1);
                }
                break;
            case R.id.vip:
                if (isShow) {
                    page = 1;
                    courseTabBeans.clear();
                    // clickvip sets type to 3 before getData sends it.
                    clickvip();
                    //刷新data数据
                    getData(1);
                }
                break;
        }
    }


    public void initRefresh() {
        mRefresh.setRefreshHeader(new PhoenixHeader(getActivity()));

        // While more items load, the footer stays fixed behind the list and its dots are drawn in
        // the given color.
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.FixedBehind).setAnimatingColor(Color.parseColor("#008577")));
        mRefresh.setEnableLoadMore(true);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the refresh animation at once, before any request returns, then reloads page 1 only
        // when the tab is visible.
        mRefresh.finishRefresh();
        if (isShow) {
            page = 1;
            getData(1);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the load-more animation at once, whether or not a request follows.
        mRefresh.finishLoadMore();
        if (isShow) {
            // Allows pages up to and including maxPage. With maxPage 3, loads run for pages 2 and
            // 3; page then reaches 4 and further pulls fetch nothing. Before any data arrives,
            // page is 1 and maxPage is 0, so load-more stays idle.
            if (page < maxPage || page == maxPage) {
                getData(2);
            }
        }
    }


    /**
     * 只处理当前页面;
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Copies the visibility flag into isShow, which gates clicks, refresh and load-more.
        if (isVisibleToUser) {
            isShow = true;
        } else {
            isShow = false;
        }
    }

    /**
     * 初始化
     */
    public void initUpOrDown() {
        up_or_down.setOnClickListener(this);
        hot.setOnClickListener(this);
        vip.setOnClickListener(this);
        //默认升序
        isUp = true;
        // The start state matches isUp being true: the time tab is selected and the up arrow is
        // lit.
        tv_up_or_down.setSelected(true);
        iv_up.setSelected(true);
    }

    /**
     * 排序点击事件
     */
    private void clickUpOrDownAndHot() {

        //点击按时间排序
        type = 1;
        tv_up_or_down.setSelected(true);
        tvHot.setSelected(false);
        tvVip.setSelected(false);
        // Each call flips isUp and lights the matching arrow; from the start state the first click
        // selects the down arrow. isUp only drives the arrows, since getData does not send it.
        if (isUp) {
            isUp = false;
            iv_down.setSelected(true);//按时间降序
            iv_up.setSelected(false);
        } else {
            isUp = true;
            iv_down.setSelected(false);
            iv_up.setSelected(true);//按时间升序
        }

    }

    /**
     * 热门
     */
    private void clickhot() {
        type = 2;
        tv_up_or_down.setSelected(false);
        tvHot.setSelected(true);
        // The hot and member tabs clear isUp and both arrows, so the next time-tab click sets isUp
        // to true and lights the up arrow.
        isUp = false;
        iv_up.setSelected(false);
        iv_down.setSelected(false);
        tvVip.setSelected(false);
    }

    /**
     * 会员
     */
    private void clickvip() {
        type = 3;
        tv_up_or_down.setSelected(false);
        tvHot.setSelected(false);
        isUp = false;
        iv_up.setSelected(false);
        iv_down.setSelected(false);
        tvVip.setSelected(true);
    }
}
