/*
 * Builds the family education home screen: once the views are bound it sets up pull-to-refresh and
 * fetches the main page data, then chains two more requests, one for recommendations and one for
 * lessons. Each response replaces a data list and rebuilds the matching RecyclerView or banner
 * pager with a fresh adapter, so refresh and load-more redraw every section instead of appending
 * to it. Clicks on banners, free trials, new lessons and the ad all pass an action type and target
 * to onAdvertisingClick, which decides whether to open the video player or a web page. On every
 * resume the user is sent to the interest picker until a stored flag says it was completed.
 */
package com.example.aiinformation.fragments.main;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.AccountRcAdapter;
import com.example.aiinformation.adapter.FamilyRecommendAdapter;
import com.example.aiinformation.adapter.FreeTrialRcAdapter;
import com.example.aiinformation.adapter.LessonRcAdapter;
import com.example.aiinformation.adapter.MyPagerAdapter;
import com.example.aiinformation.adapter.NewLessonRcAdapter;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.bean.LessonBean;
import com.example.aiinformation.bean.RecommendBean;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.family_education.FamilyCourseActivity;
import com.example.aiinformation.ui.family_education.InterestActivity;
import com.example.aiinformation.ui.family_education.MoreDataActivity;
import com.example.aiinformation.ui.family_education.SearchActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EducationFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshListener, OnRefreshLoadMoreListener, MyPagerAdapter.OnPagerItemClickListener {

    //data
    List<FamilyEducationBean.DataBean.BannerBean> pagerData = new ArrayList<>();
    /**
     * Each list starts empty and is swapped for the list from the latest response, not copied,
     * before its section is rebuilt.
     */
    List<FamilyEducationBean.DataBean.CategoryBean> accountList = new ArrayList<>();
    List<FamilyEducationBean.DataBean.FreeBean> freeTrialList = new ArrayList<>();
    List<FamilyEducationBean.DataBean.WeekBean> newLessonList = new ArrayList<>();
    List<RecommendBean.DataBean> recommendBeanList = new ArrayList<>();
    List<LessonBean.DataBean> lessonList = new ArrayList<>();

    /**
     * Holds the first ad from the latest main response; it keeps its previous value when a
     * response carries no ads.
     */
    FamilyEducationBean.DataBean.Ad1Bean ad1Bean;
    /**
     * The init methods recreate these adapters on every response, so each field points at the
     * adapter currently attached to its list.
     */
    AccountRcAdapter accountRcAdapter;
    LessonRcAdapter lessonRcAdapter;
    FreeTrialRcAdapter freeTrialRcAdapter;
    FamilyRecommendAdapter recommendAdapter;


    NewLessonRcAdapter newLessonRcAdapter;
    MyPagerAdapter adapter;

    boolean isShow;
    int statusBarHeight;



    /**
     * Filled by the view binding after the layout is inflated and cleared on unbind, so these
     * fields are only valid between those two points.
     */
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.edt_search)
    TextView edtSearch;


    @BindView(R.id.mPagerContainer)
    PagerContainer mPagetContainer;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.mAccountRc)
    RecyclerView mAccountRc;
    @BindView(R.id.free_trial_rc)
    RecyclerView mFreeTrialRc;
    @BindView(R.id.new_lesson_rc)
    RecyclerView mNewLessonRc;
    @BindView(R.id.lessonMainRc)
    RecyclerView mLessonRc;

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.to_more_free)
    LinearLayout to_more_free;

    @BindView(R.id.recommendRc)
    RecyclerView mRecommendRc;

    @BindView(R.id.ad1)
    ImageView ad1;





    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_education;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        edtSearch.setOnClickListener(this);
        to_more_free.setOnClickListener(this);
        // Refresh listeners are attached before the first fetch, and getMainData starts the chain
        // that loads every section.
        initRefresh();
        getMainData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag defaults to an empty string, so a user who never finished the interest picker
        // is sent there on every resume, including the first; only the stored value "ok" stops
        // this.
        String interestselectok = ShareUtils.getString(getActivity(), "interestselectok", "");
        if (!interestselectok.equals("ok")) {
            Intent in = new Intent(getActivity(), InterestActivity.class);
            getActivity().startActivity(in);
        }
    }

    public void initRefresh() {
        // PhoenixHeader shows during pull-to-refresh, and BallPulseFooter shows during load-more,
        // drawn in the given colour and kept fixed behind the list.
        mRefresh.setRefreshHeader(new PhoenixHeader(getContext()));
        mRefresh.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.FixedBehind).setAnimatingColor(Color.parseColor("#008577")));
        mRefresh.setEnableLoadMore(true);
        // This fragment handles both gestures, and both onRefresh and onLoadMore reload the same
        // main data.
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);
    }

    public void getMainData() {
        // The request runs on the IO scheduler and its result arrives on the main thread, so
        // onNext may touch views directly.
        RetrofitFactory.getInstance().create(MyAPI.class).getFamilyEducationData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<FamilyEducationBean>() {
            @Override
            public void onNext(FamilyEducationBean familyEducationBean) {
                super.onNext(familyEducationBean);
                // Sections are rebuilt in page order, each right after its list is replaced, so
                // every init method sees the new data.
                pagerData = familyEducationBean.getData().getBanner();
                initPagerData();
                accountList = familyEducationBean.getData().getCategory();
                initAccountRc();
                freeTrialList = familyEducationBean.getData().getFree();
                initFreeTrialRc();
                newLessonList = familyEducationBean.getData().getWeek();
                initNewLessonRc();
                // Only the first ad is used; an empty ad list leaves the ad as it was.
                if (familyEducationBean.getData().getAd1().size() > 0) {
                    ad1Bean = familyEducationBean.getData().getAd1().get(0);
                    initAd1(ad1Bean);
                }
                // Recommendations are requested only after the main data succeeds, and lessons
                // only after recommendations do; an error at any step only logs it and leaves the
                // later sections unloaded.
                getMyRecommendData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("1779", "onError: " + e.toString());
            }
        });
    }

    public void getMyRecommendData() {
        RetrofitFactory.getInstance().create(MyAPI.class).getRecommendData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<RecommendBean>() {
            @Override
            public void onNext(RecommendBean recommendBean) {
                super.onNext(recommendBean);
                recommendBeanList = recommendBean.getData();
                initRecommendRc();
                getMyLessoData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("1779", "onError: " + e.toString());
            }
        });
    }

    public void getMyLessoData() {
        // Last link of the chain; an error here goes to the base subscriber and is otherwise
        // ignored.
        RetrofitFactory.getInstance().create(MyAPI.class).getLessonData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<LessonBean>() {
            @Override
            public void onNext(LessonBean lessonBean) {
                super.onNext(lessonBean);
                lessonList = lessonBean.getData();
                initlessonRc();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    private void initAccountRc() {
        // Categories are laid out five per row; for example, ten categories fill two rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(),5);
        mAccountRc.setLayoutManager(manager);
        accountRcAdapter = new AccountRcAdapter();
        mAccountRc.setAdapter(accountRcAdapter);
        accountRcAdapter.add(accountList);
        // Tapping a category opens the course list, passing the category name as the "name" extra.
        accountRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<FamilyEducationBean.DataBean.CategoryBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, FamilyEducationBean.DataBean.CategoryBean accountBean) {
                super.onItemClick(holder, accountBean);
                Intent intent = new Intent(getActivity(), FamilyCourseActivity.class);
                intent.putExtra("name",accountBean.getCategory_name());
                getActivity().startActivity(intent);
            }
        });
    }

    private void initFreeTrialRc() {
        // A horizontal, non-reversed strip of free trial items.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        mFreeTrialRc.setLayoutManager(manager);
        freeTrialRcAdapter = new FreeTrialRcAdapter();
        mFreeTrialRc.setAdapter(freeTrialRcAdapter);
        // The listener is set before the items are added; tapping an item routes its action type
        // and target through onAdvertisingClick.
        freeTrialRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<FamilyEducationBean.DataBean.FreeBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, FamilyEducationBean.DataBean.FreeBean freeBean) {
                super.onItemClick(holder, freeBean);
                Log.e("1995","onItemClick: " + freeBean.getAction_type());
                onAdvertisingClick(freeBean.getAction_type(),freeBean.getAction_target());
            }
        });
        freeTrialRcAdapter.add(freeTrialList);
    }

    private void initNewLessonRc() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        mNewLessonRc.setLayoutManager(manager);
        newLessonRcAdapter = new NewLessonRcAdapter();
        mNewLessonRc.setAdapter(newLessonRcAdapter);
        newLessonRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<FamilyEducationBean.DataBean.WeekBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, FamilyEducationBean.DataBean.WeekBean weekBean) {
                super.onItemClick(holder, weekBean);
                onAdvertisingClick(weekBean.getAction_type(),weekBean.getAction_target());
            }
        });
        newLessonRcAdapter.add(newLessonList);
    }
    private void initlessonRc(){
        // A vertical list with no item click handling.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mLessonRc.setLayoutManager(manager);
        lessonRcAdapter = new LessonRcAdapter(getContext());
        mLessonRc.setAdapter(lessonRcAdapter);
        lessonRcAdapter.add(lessonList);
    }

    public void initAd1(FamilyEducationBean.DataBean.Ad1Bean bean) {
        // Glide ties this image load to the fragment's lifecycle.
        Glide.with(this).load(bean.getImage_url()).into(ad1);
        // The click handler captures this bean, so a later refresh replaces both the image and the
        // action by calling this method again.
        ad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdvertisingClick(bean.getAction_type(),bean.getAction_target());
            }
        });
    }

    private void initRecommendRc() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecommendRc.setLayoutManager(manager);
        recommendAdapter = new FamilyRecommendAdapter();
        mRecommendRc.setAdapter(recommendAdapter);
        // Recommended items skip onAdvertisingClick and open the video player directly, with the
        // course id as the "id" extra.
        recommendAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<RecommendBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, RecommendBean.DataBean dataBean) {
                super.onItemClick(holder, dataBean);
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("id",dataBean.getCourse_id());
                getActivity().startActivity(intent);
            }
        });
        recommendAdapter.add(recommendBeanList);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initPagerData() {
        // The pager adapter gets this fragment as its click listener, which sends banner taps to
        // pagerItemClick.
        adapter = new MyPagerAdapter(pagerData, this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // Keeps every banner page alive off screen; with five banners, up to five pages on each
        // side stay attached. ViewPager raises a limit below one to one, so an empty banner list
        // still works.
        mViewPager.setOffscreenPageLimit(pagerData.size());
        // Applies the cover-flow page transform to the banner pager, scaling the side pages by the
        // 0.2 factor and pulling them together with the negative margin.
        new CoverFlow.Builder()
                .with(mViewPager)
                .scale(0.2f)
                .pagerMargin(-30f)
                .spaceSize(0f)
                .build();
    }

    @Override
    public void pagerItemClick(int position, FamilyEducationBean.DataBean.BannerBean bean) {
        Log.e("1608", "onItemClick:111 " + position);
        int action_type = bean.getAction_type();
        String action_target = bean.getAction_target();
        // Banner taps use the same action routing as ads and list items.
        onAdvertisingClick(action_type,action_target);
    }



    @Override
    public void onClick(View v) {
        // Only the two views registered in initWidget reach here; any other id falls through with
        // no effect.
        switch (v.getId()) {
            case R.id.edt_search:
                // Opened with the fragment's own startActivity, unlike the other branches, which
                // go through the activity.
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.to_more_free:
                Intent intent = new Intent(getActivity(), MoreDataActivity.class);
                // The tag is passed as the string "100", not as a number, so the receiver must
                // read it as a string.
                intent.putExtra("tag", "100");
                getActivity().startActivity(intent);
                break;


        }

    }



    //刷新相关监听
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh is called right after the request starts, so the header closes without
        // waiting for the data to arrive.
        getMainData();
        mRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more fetches the same main data again rather than a next page, and rebuilds every
        // section from it.
        getMainData();
        mRefresh.finishLoadMore();
    }

    /**
     * Maps an item's action type to a screen. Type 1 opens the video player with action_target as
     * the "id" extra, type 3 opens the web page activity with action_target as the URL and tag 1,
     * and 0, 2 or any other type do nothing. For example, a banner with type 3 and a page address
     * as its target opens that page.
     */
    public void onAdvertisingClick(int action_type,String action_target){
        switch (action_type){
            case 0:
                break;
            case 1:
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("id",action_target);
                getActivity().startActivity(intent);
                break;
            case 2:
                break;
            case 3:
                Intent h5 = new Intent();
                h5.setClass(getActivity(), H5Activity.class);
                h5.putExtra("h5_url", action_target);
                // Here the tag is an int, unlike the string tag sent to MoreDataActivity.
                h5.putExtra("tag", 1);
                getActivity().startActivity(h5);
                break;
            default:
                break;
        }
    }
}
