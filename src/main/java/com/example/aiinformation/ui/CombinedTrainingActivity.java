/*
 * Lists practice papers for the subject and grade names received through the Intent, filters them
 * by a paper type chosen in a dialog, and opens a tapped paper in H5Activity. initData reads the
 * extras, installs an adapter and requests the type list; when that list arrives it fills the
 * dialog and loads page 1 without a type filter. Choosing a type rebuilds the adapter and reloads
 * page 1 with that type, while pull-to-refresh and load-more call getData and share currentPage
 * and maxPage. After each request starts, currentPage holds the next page to ask for. Requests run
 * on the io scheduler and deliver results on the main thread, where they switch mMultiStateView
 * between content, empty and error.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.TypeSubjectInforAdapter;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.SubjectTypeInforBean;
import com.example.aiinformation.bean.TypeDataBean;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.example.aiinformation.widget.SubjectTypeDialog;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own listener for dialog selections, the back and type clicks,
 * pull-to-refresh and load-more.
 */
public class CombinedTrainingActivity extends BaseActivity implements SubjectTypeDialog.OnItemClickListener, View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    ImageView back, typeIv;
    TextView mTitle, typeName;
    RecyclerView typeInforRc;
    MultiStateView mMultiStateView;
    SubjectTypeDialog dialog;
    SmartRefreshLayout mRefresh;

    TypeSubjectInforAdapter adapter;
    /**
     * Type filter sent to the server; an empty string means no filter, and getData rewrites the
     * "全部" entry to empty before sending.
     */
    String paperType = "";
    int grade_id;
    int subject_id;
    String subjectName;
    String allGradeName;
    LinearLayout showType;


    /**
     * Type list shown in the dialog, with an extra "全部" entry added at index 0 by getMyTypeData.
     */
    List<TypeDataBean.DataBean> types;
    /**
     * Number of pages at 10 papers per page, recomputed from each response's total.
     */
    int maxPage = 1;
    /**
     * Next page to request; every fetch is followed by an increment, so after loading page 1 this
     * is 2.
     */
    int currentPage = 1;
    String tag;
    /**
     * Chooses whether a tapped paper opens the analysis page or the answering page.
     */
    boolean isJiexi = false;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_combined_training;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        //返回
        back.setOnClickListener(this);
        //展示类别Dialog
        showType.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog must exist before getMyTypeData runs, because its success callback passes the
        // type list to dialog.setTypeBean.
        dialog = new SubjectTypeDialog(this);
        dialog.setOnItemClickListener(this);
        //年级ID
        grade_id = getIntent().getIntExtra("gradeId", -1);
        //科目ID
        subject_id = getIntent().getIntExtra("subjectId", -1);
        //科目名称
        subjectName = getIntent().getStringExtra("subjectName");
        //班级名称
        allGradeName = getIntent().getStringExtra("allGradeName");
        //是否是解析状态进入
        isJiexi = getIntent().getBooleanExtra("isJieXi", false);
        tag = getIntent().getStringExtra("tag");

        // tag + "" yields "null" when tag is null, so a null tag and the literal text "null" both
        // fall back to the default title.
        if ((tag + "").equals("null") || tag == null) {
            tag = "综合训练场";
        }
        mTitle.setText(tag + "");
        Log.e("aassdd", "initData: " + isJiexi);

        //初始化Rc（题型返回前下拉刷新也有列表）
        initFistRc();
        getMyTypeData();

        initRefresh();

    }

    /**
     * 题型数据（RC）
     */

    boolean isFist = false;

    /**
     * Replaces the layout manager and adapter with new ones named after the current paperType, so
     * rows from the previous filter disappear before the reload fills the list.
     */
    public void initRc() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        typeInforRc.setLayoutManager(manager);
        adapter = new TypeSubjectInforAdapter();
        adapter.setName(paperType);

        typeInforRc.setAdapter(adapter);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectTypeInforBean.DataBean.PaperDataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectTypeInforBean.DataBean.PaperDataBean Bean) {
                super.onItemClick(holder, Bean);
                // Both branches build the same query with "$" between keys and values; only the
                // page path differs. The access token comes from ShareUtils under "token", or is
                // empty if none is stored.
                if (isJiexi) {
                    Log.e("aassdd", "onItemClick: " + isJiexi);
                    String s = "https://h5.exam-portal.example/web/h5_question_page/getquestionjx?paper_id$" +
                            Bean.getId() +
                            "&accessUserToken$" +
                            ShareUtils.getString(CombinedTrainingActivity.this, "token", "") +
                            "&title$" +
                            Bean.getPaperName();
                    Intent intent = new Intent();
                    intent.putExtra("h5_url", s);
                    intent.setClass(CombinedTrainingActivity.this, H5Activity.class);
                    startActivity(intent);
                } else {
                    Log.e("aassdd", "onItemClick: " + isJiexi);
                    String s = "https://h5.exam-portal.example/web/h5_question_page/paper?paper_id$" +
                            Bean.getId() +
                            "&accessUserToken$" +
                            ShareUtils.getString(CombinedTrainingActivity.this, "token", "") +
                            "&title$" +
                            Bean.getPaperName();
                    Intent intent = new Intent();
                    intent.putExtra("h5_url", s);
                    intent.setClass(CombinedTrainingActivity.this, H5Activity.class);
                    startActivity(intent);
                }

            }
        });
    }

    public void initRefresh() {

        // Sets the pull-down header and the load-more footer; the listeners registered below send
        // both gestures to onRefresh and onLoadMore.
        mRefresh.setRefreshHeader(new PhoenixHeader(this));

        //设置 Footer 为 球脉冲 样式
        mRefresh.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setAnimatingColor(Color.parseColor("#008577")));
        //设置启用加载更多
        mRefresh.setEnableLoadMore(true);
        //下拉刷新动作监听
        mRefresh.setOnRefreshListener(this);
        //加载动作监听
        mRefresh.setOnRefreshLoadMoreListener(this);
    }


    /**
     * 请求题型数据
     */
    public void getMyTypeData() {
        // Loads the paper types once; a failure only shows the error state, and there is no retry
        // here.
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getTypeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TypeDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onNext(TypeDataBean typeDataBean) {
                        //设置类型
                        types = typeDataBean.getData();
                        // A new unselected entry named "全部" is placed first, so the dialog always
                        // offers it ahead of the server's types.
                        TypeDataBean.DataBean bean = new TypeDataBean.DataBean();
                        bean.setSelect(false);
                        bean.setName("全部");
                        types.add(0, bean);
                        dialog.setTypeBean(types);

                        // Takes the name of the first entry in the response data as the current
                        // type.
                        paperType = typeDataBean.getData().get(0).getName();
                        //初始化Rc
                        initFistRc();
                        //设置习题数据
                        getFistData(currentPage, true);
                        // Advances past the page just requested so the next load-more asks for the
                        // following page.
                        currentPage++;
                    }
                });
    }

    /**
     * 请求所有题型数据
     *
     * @param page
     * @param Refresh
     */
    public void getData(final int page, final boolean Refresh) {


        // Rewrites the field itself, so once "全部" has been chosen every later refresh or load-more
        // also sends an empty filter.
        if (paperType.equals("全部")) {
            paperType = "";
        }

        Log.e("666111", "getData: " +
                "paperType:" +
                paperType +
                "subjectName" +
                subjectName +
                "allGradeName" +
                allGradeName +
                "limit:" +
                10 +
                "currentPage" +
                page

        );
        // Page size is fixed at 10, matching the divisor used for maxPage; both limit and page are
        // sent as strings.
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getSubjectTypeInfor
                        (
                                paperType,
                                subjectName,
                                allGradeName,
                                10 + "",
                                page + ""
                        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubjectTypeInforBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        Log.e("1987", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(SubjectTypeInforBean bean) {
                        Log.e("666111", "onNext: "+bean.getData().getPaper_data().size());
                        // The view state reflects only this response: an empty page shows the
                        // empty view, and any rows show content.
                        if (bean.getData().getPaper_data().size() < 1) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        // Rounds up to whole pages: a total of 25 gives (25 + 9) / 10 = 3, a total
                        // of 10 gives 1, and a total of 0 gives 0.
                        maxPage = (bean.getData().getTotal() + 9) / 10;
                        Log.e("1987", "UUUUUU: " + bean.getData().getPaper_data().size() + ":" + maxPage);

                        // A negative total could give a negative page count, so anything at or
                        // below zero is pinned to 0.
                        if (maxPage < 0 || maxPage == 0) {
                            maxPage = 0;
                        }
                        // Refresh replaces the list; a load-more page (Refresh false) is appended
                        // after the rows already shown.
                        if (Refresh) {
                            adapter.clear();
                        }
                        adapter.add(bean.getData().getPaper_data());
                    }
                });
    }


    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);//透明状态栏
        StatusBarUtil.statusBarLightMode(this);
        // The status bar colour can only be set from API 21 on; on older devices only the two
        // StatusBarUtil calls take effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }

    }

    /**
     * dialog 条目点击事件
     *
     * @param position
     */
    @Override
    public void onItemClick(int position, String s) {
        // Shows the chosen type name and marks the type selector as active with a highlight
        // colour.
        typeName.setText(s);
        typeIv.setSelected(true);
        typeName.setTextColor(Color.parseColor("#4a93ee"));
        paperType = s;
        // The adapter is rebuilt before the request so the new page replaces rows of the old
        // filter; the paging then restarts at 1 and moves to 2.
        initRc();
        Log.e("999000", "onItemClick: " + s);
        currentPage = 1;
        getData(currentPage, true);
        currentPage++;
    }

    @Override
    public void onClick(View view) {
        // Only the back button and the type selector are registered with this listener in
        // initWidget.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.type:
                dialog.show();
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

        Log.e("1987", "onRefresh: " + currentPage + ":" + maxPage);
        // The footer animation is stopped at once, before any new page arrives.
        mRefresh.finishLoadMore();
        // This holds only when currentPage is greater than maxPage. With a total of 25, maxPage is
        // 3: after page 1, loads fetch pages 2 and 3, and the next attempt with currentPage 4
        // shows the toast.
        if (currentPage >= maxPage && currentPage != maxPage) {
            Toast.makeText(CombinedTrainingActivity.this, "已加载全部数据", Toast.LENGTH_SHORT).show();

        } else {

            getData(currentPage, false);
            currentPage++;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        Log.e("1987", "onLoadMore: ");
        // Restarts paging: page 1 replaces the list and currentPage moves on to 2.
        currentPage = 1;
        getData(currentPage, true);
        currentPage++;
        // The refresh indicator is closed right away rather than when the response arrives.
        mRefresh.finishRefresh();
    }

    /**
     * Same setup as initRc, except the adapter is named with an empty type, which matches the
     * unfiltered first load.
     */
    public void initFistRc() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        typeInforRc.setLayoutManager(manager);
        adapter = new TypeSubjectInforAdapter();
        adapter.setName("");

        typeInforRc.setAdapter(adapter);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SubjectTypeInforBean.DataBean.PaperDataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SubjectTypeInforBean.DataBean.PaperDataBean Bean) {
                super.onItemClick(holder, Bean);
                if (isJiexi) {
                    Log.e("aassdd", "onItemClick: " + isJiexi);
                    String s = "https://h5.exam-portal.example/web/h5_question_page/getquestionjx?paper_id$" +
                            Bean.getId() +
                            "&accessUserToken$" +
                            ShareUtils.getString(CombinedTrainingActivity.this, "token", "") +
                            "&title$" +
                            Bean.getPaperName();
                    Intent intent = new Intent();
                    intent.putExtra("h5_url", s);
                    intent.setClass(CombinedTrainingActivity.this, H5Activity.class);
                    startActivity(intent);
                } else {
                    Log.e("aassdd", "onItemClick: " + isJiexi);
                    String s = "https://h5.exam-portal.example/web/h5_question_page/paper?paper_id$" +
                            Bean.getId() +
                            "&accessUserToken$" +
                            ShareUtils.getString(CombinedTrainingActivity.this, "token", "") +
                            "&title$" +
                            Bean.getPaperName();
                    Intent intent = new Intent();
                    intent.putExtra("h5_url", s);
                    intent.setClass(CombinedTrainingActivity.this, H5Activity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Same as getData, except that it always sends an empty type and leaves paperType untouched,
     * so it always loads papers of every type.
     */
    public void getFistData(final int page, final boolean Refresh) {

        Log.e("666111", "getData: " +
                "paperType:" +
                paperType +
                "subjectName" +
                subjectName +
                "allGradeName" +
                allGradeName +
                "limit:" +
                10 +
                "currentPage" +
                page

        );
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getSubjectTypeInfor
                        (
                                "",
                                subjectName,
                                allGradeName,
                                10 + "",
                                page + ""
                        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubjectTypeInforBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        Log.e("1987", "onError: " + e.toString());
                    }

                    @Override
                    public void onNext(SubjectTypeInforBean bean) {
                        if (bean.getData().getPaper_data().size() < 1) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        maxPage = (bean.getData().getTotal() + 9) / 10;
                        Log.e("1987", "UUUUUU: " + bean.getData().getPaper_data().size() + ":" + maxPage);

                        if (maxPage < 0 || maxPage == 0) {
                            maxPage = 0;
                        }
                        if (Refresh) {
                            adapter.clear();
                        }
                        adapter.add(bean.getData().getPaper_data());
                    }
                });
    }
}
