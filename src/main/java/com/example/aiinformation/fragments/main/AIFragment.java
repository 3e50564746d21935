/*
 * A home screen fragment that sets up several sections and keeps the learner's current grade,
 * subject and textbook choice. The sections are a pull-to-refresh layout over a paged
 * recommendation list, a banner carousel with its own dot row, a row of three shortcuts, a
 * horizontal subject row and an auto-scrolling announcement line. initData runs its setup and
 * first network requests only once, guarded by isFist. Each response arrives on the main thread
 * and writes shared fields such as subject_id, gradeId, allGrade_id, edition_id, bookVerName,
 * subjectName and infor. Those fields are copied into ShareUtils under "mission_*" keys and passed
 * as intent extras. The grade dialog and the textbook dialog report choices back through the
 * listener interfaces this class implements.
 */
package com.example.aiinformation.fragments.main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.HotRcAdapter;
import com.example.aiinformation.adapter.RecommendAdapter;
import com.example.aiinformation.adapter.SubjectRcAdapter;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.aliyunplayer.bean.AIBannerBean;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.AIRecommendData;
import com.example.aiinformation.bean.GiftTagBean;
import com.example.aiinformation.bean.HotBean;
import com.example.aiinformation.bean.InitTaskBean;
import com.example.aiinformation.bean.IntoPkBean;
import com.example.aiinformation.bean.MainFistModules;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.bean.MyUserDataBean;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.event.AiSubjectInforEvent;
import com.example.aiinformation.interfaces.OnSubjectItemClickListener;
import com.example.aiinformation.ui.CombinedTrainingActivity;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.SubjectInforActivity;
import com.example.aiinformation.ui.mission.MissionEveryDataActivity;
import com.example.aiinformation.ui.pk.PkMainActivity;
import com.example.aiinformation.utils.GlideImageLoader;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.AiDialog;
import com.example.aiinformation.widget.AutoVerticalScrollTextView;
import com.example.aiinformation.widget.Point;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.example.aiinformation.widget.SubjectDialog;
import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered as the click listener for its own views, as the grade dialog's grade and subject
 * callbacks, as the textbook dialog's item callback, and for both refresh and load-more.
 */
public class AIFragment extends BaseFragment implements View.OnClickListener, AiDialog.OnGradeSelectListener, OnRefreshListener, OnRefreshLoadMoreListener, OnSubjectItemClickListener, SubjectDialog.OnItemClickListener {
    /**
     * Set from the server's countData on each recommendation response and clamped to be no less
     * than 0; onLoadMore compares currentPage against it.
     */
    int maxPage = 1;
    /**
     * The next recommendation page to request. After the first load in initData it is 2, and
     * onRefresh resets it to 2.
     */
    int currentPage = 1;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mStuGrade)
    TextView mStuGrade;
    @BindView(R.id.hot_rc)
    RecyclerView hotRc;

    @BindView(R.id.text)
    AutoVerticalScrollTextView verticalScrollTV;

    /**
     * Fixed lines handed to the vertical scroller by autoText; they are not fetched from the
     * server.
     */
    String[] strings = {"孙一兑换了云上汽车ESLOE水杯", "周二兑换了云上汽车ESLOE水杯", "吴三兑换了炫彩时代雨点杯两件套", "郑四兑换了炫彩多用组合盆", "钱五兑换了炫彩多用组合盆"};
    List<String> list;
    @BindView(R.id.recommedn_rc)
    RecyclerView mRecommendRc;
    HotRcAdapter hotRcAdapter;
    RecommendAdapter recommendAdapter;
    /**
     * Filled by initHotRc with three entries via Collections.addAll, so each call of initHotRc
     * would append another three; initData calls it only once.
     */
    ArrayList<HotBean> hotBeans = new ArrayList<>();
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ivSubject)
    ImageView ivSubject;
    /**
     * Rebuilt by initBanner from banners so that index i of images, points and banners refers to
     * the same slide.
     */
    List<String> images = new ArrayList<>();
    /**
     * One dot view per banner; onPageSelected marks the dot whose index equals the selected page.
     */
    List<Point> points = new ArrayList<>();
    @BindView(R.id.point_container)
    LinearLayout point_container;


    //    科目
    @BindView(R.id.subject_rc)
    RecyclerView subject_rc;
    @BindView(R.id.subject_text)
    TextView mSubjectText;
    @BindView(R.id.bookVersion)
    TextView mbookVersion;
    @BindView(R.id.book_type)
    RelativeLayout mBookType;

    @BindView(R.id.subject_num)
    TextView subject_num;
    @BindView(R.id.knowledgenum)
    TextView knowledgeNum;
    @BindView(R.id.answerNum)
    TextView answerNum;
    int isBuy;
    boolean isShow;
    SubjectRcAdapter adapter;
    List<MySubjectBean.DataBean> subjects = new ArrayList<>();
    //    年级选择的dialog
    AiDialog dialog;
    int allGrade_id;//综合训练子类可以用到的请求参数
    String subjectName;//科目名字
    String allGradeName;//年级名字，
    int subject_id;//科目id
    int gradeId;//学科数据信息id

    String bookVerName;//教材版本名字
    /**
     * Stays 1 until getTeachingMaterial picks the first edition, the textbook dialog reports a
     * choice, or a grade dialog event supplies one.
     */
    int edition_id = 1;//教材版本id
    //    教材的dialog
    SubjectDialog subjectDialog;
    List<TeachingMaterialBean.DataBean> teachingMaterialBeas = new ArrayList<>();
    List<String> recommendData = new ArrayList<>();
    //    首次进入这个页面
    boolean isFist = true;
    //    综合训练按钮
    @BindView(R.id.combinedTraining)
    ImageView combinedTraining;
    //    pk按钮
    @BindView(R.id.pk)
    ImageView pk;
    //    获取数据
    MyUserDataBean data;
    /**
     * Built by getData as the subject name followed by the child grade name. Subject taps replace
     * everything before index 2, so a value like "数学一年级" becomes "语文一年级" after tapping "语文".
     */
    String infor;

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        mStuGrade.setOnClickListener(this);
        pk.setOnClickListener(this);
        dialog = new AiDialog(getActivity());
        dialog.setGradeSelectListener(this);
        dialog.setSubjectItemClickListener(this);
        mBookType.setOnClickListener(this);
        combinedTraining.setOnClickListener(this);
        ivSubject.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isShow = true;
        } else {
            isShow = false;
        }
    }

    //    初始化数据
    @Override
    protected void initData() {
        super.initData();
        // Created outside the isFist guard, so each initData call gets a new textbook dialog with
        // this fragment as its listener. Its list is filled later by getTeachingMaterial.
        subjectDialog = new SubjectDialog(getActivity());
        subjectDialog.setOnItemClickListener(this);

        // Adapters and the refresh layout are set up before the requests are sent, because the
        // response handlers add to recommendAdapter and to the subject adapter.
        if (isFist) {
            initRefresh();
            getMyData();
            autoText();
            initHotRc();
            initRecommendRc();
            initSubjectRc();
            getData();
            getBannerData();
            getRecommendData(currentPage, true);
            // Page 1 was just requested, so the first load-more asks for page 2.
            currentPage++;
        }
        isFist = false;


    }

    //    初始化任务，学伴，精粹商城 的数据
    public void initHotRc() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        hotRc.setLayoutManager(manager);
        hotRcAdapter = new HotRcAdapter();
        Collections.addAll(hotBeans, new HotBean(R.mipmap.icon_task, "任务"), new HotBean(R.mipmap.icon_farm, "学伴"), new HotBean(R.mipmap.icon_integralmall, "精粹商城"));
        hotRcAdapter.add(hotBeans);
        hotRc.setAdapter(hotRcAdapter);
        hotRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<HotBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, HotBean hotBean) {
                super.onItemClick(holder, hotBean);
                if (hotBean.getContent().equals("任务")) {
                    enterTask();
                }
                if (hotBean.getContent().equals("学伴")) {
                    // data is set only by getMyData's response. A tap on "学伴" before that response
                    // arrives, or after it failed, does nothing.
                    if (data == null) {
                        return;
                    }
                    // When the pet value is 1, the H5 page opens right away with cat_url plus the
                    // "token" stored by getData's response. Otherwise getPet fetches a new token
                    // first.
                    if (data.getData().getPet() == 1) {
                        String url = data.getData().getCat_url() + "?token=" + ShareUtils.getString(getContext(), "token", "");
                        Intent intent = new Intent(getActivity(), H5Activity.class);
                        intent.putExtra("h5_url", url);
                        getActivity().startActivity(intent);
                        return;
                    }
                    getPet();
                }
            }
        });
    }

    /**
     * Requests the gift tag with argument "2", stores the returned access token through
     * App.saveToken, and opens cat_url with that token appended. It reads data, so it relies on
     * being reached only after the caller's null check.
     */
    public void getPet() {
        RetrofitFactory.getInstance().create(MyAPI.class).getGiftTag("2").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<GiftTagBean>() {
            @Override
            public void onNext(GiftTagBean giftTagBean) {
                super.onNext(giftTagBean);
                App.saveToken(giftTagBean.getAccessUserToken());
                String giftToken = giftTagBean.getAccessUserToken();
                String url = data.getData().getCat_url() + "?token=" + giftToken;
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("h5_url", url);
                getActivity().startActivity(intent);
                // Shows whatever message the server returned, after the H5 page has been started.
                Toast.makeText(getContext(), "" + giftTagBean.getMsg(), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("8881122", "onError: " + e.toString());
            }
        });
    }

    //    进入任务中心
    public void enterTask() {
        if (ShareUtils.getBoolean(getActivity(), "isEnterTask", false)) {
            ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
            ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
            ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
            ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
            ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
            ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
            ShareUtils.putString(this.getActivity(), "mission_bookVerName", bookVerName + "");
            ShareUtils.putString(this.getActivity(), "mission_infor", infor + "");
            Intent intent = new Intent(getActivity(), MissionEveryDataActivity.class);

            getContext().startActivity(intent);
        } else {
            RetrofitFactory.getInstance().create(MyAPI.class).toTask().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<InitTaskBean>() {
                @Override
                public void onNext(InitTaskBean initTaskBean) {
                    super.onNext(initTaskBean);
                    // Only code 1 sets the flag and opens the task screen. Any other code does
                    // nothing, and an error is only logged, so the flag stays false and the next
                    // tap tries again.
                    if (initTaskBean.getCode() == 1) {
                        App.saveToken(initTaskBean.getAccessUserToken());
                        ShareUtils.putBoolean(getActivity(), "isEnterTask", true);
                        ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                        ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                        ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                        ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                        ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                        ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                        ShareUtils.putString(AIFragment.this.getActivity(), "mission_bookVerName", bookVerName + "");
                        ShareUtils.putString(getActivity(), "mission_infor", infor + "");
                        Intent intent = new Intent(getActivity(), MissionEveryDataActivity.class);
                        getContext().startActivity(intent);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.e("777666", "onNext: 开通失败");
                }
            });
        }
    }

    public void autoText() {
        // Arrays.asList wraps the fixed array rather than copying it, so the scroller shows
        // exactly the entries of strings in their declared order.
        list = Arrays.asList(strings);
        verticalScrollTV.setList(list);
        //设置停留时长间隔
        verticalScrollTV.setTextStillTime(3000);
        //设置动画时间间隔
        verticalScrollTV.setAnimTime(300);
        //开始滚动
        verticalScrollTV.startAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMainFistModuleData();

        // The "isLogout" preference defaults to true, so the first resume, and any resume after it
        // is set to true again, rebuilds the textbook dialog and clears the preference.
        if (ShareUtils.getBoolean(getActivity(), "isLogout", true)) {
            ShareUtils.putBoolean(getActivity(), "isLogout", false);
            isFist = true;
            subjectDialog = new SubjectDialog(getActivity());
            subjectDialog.setOnItemClickListener(this);
            isFist = false;
        }


        // Only the first resume fetches banners here; later resumes keep the carousel built from
        // the last response.
        if (isBannerFist) {
            getBannerData();
            isBannerFist = false;
        }

    }

    int bannerSize;

    /**
     * Rebuilds the carousel from banners. It clears the dots, images and dot views first, so a
     * second response replaces the slides instead of adding to them. The library indicator is
     * turned off because the Point views in point_container act as the indicator.
     */
    public void initBanner() {
        point_container.removeAllViews();
        points.clear();
        images.clear();
//        图片的处理
        for (int i = 0; i < banners.size(); i++) {
            images.add(banners.get(i).getCover());
        }
//点的处理，根据banner数量创建小圆点
        for (int i = 0; i < banners.size(); i++) {
            Point view = new Point(getActivity());
            points.add(view);
            point_container.addView(view);
        }
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        Log.e("banner", "initBanner888: " + images.size());
        mBanner.setImages(images);
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline rounds the corners with a radius of 10 pixels, and setClipToOutline
                // below makes the images follow it.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
            }
        });
        mBanner.setClipToOutline(true);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Passes the slide's course id as a string extra. Any exception from the lookup or
                // the launch is caught and dropped, so a failed tap leaves the user on this
                // screen.
                try {
                    Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                    intent.putExtra("id", "" + banners.get(position).getCourse_id());
                    getActivity().startActivity(intent);
                    Log.e("0099", "OnBannerClick: " + position);
                } catch (Exception e) {

                }

            }
        });
//        初始化点
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Exactly one dot is selected when position is within banners; for example, with 3
                // banners and position 1 only points[1] is selected.
                for (int i = 0; i < banners.size(); i++) {
                    points.get(i).setSelected(i == position);
                }


                // With a single banner, the first dot is forced to the selected state.
                if (banners.size() == 1) {
                    points.get(0).setSelected(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Read and cleared in onResume so the banner is fetched there only once.
     */
    boolean isBannerFist = true;
    //    创建banner请求的数据
    List<AIBannerBean.DataBean> banners = new ArrayList<>();

    /**
     * An empty banner list in the response keeps the current slides. A non-empty list replaces
     * banners and rebuilds the carousel. Errors are passed to BaseSubscriber only.
     */
    public void getBannerData() {
        RetrofitFactory.getInstance().create(MyAPI.class).getBanner().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<AIBannerBean>() {
            @Override
            public void onNext(AIBannerBean bannerBean) {
                super.onNext(bannerBean);
                if (bannerBean.getData().size() > 0) {
                    banners.clear();
                    banners.addAll(bannerBean.getData());
                    Log.e("banner", "onError: " + bannerBean.getData().size());
                    initBanner();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Sets up the vertical recommendation list. A tap opens the knowledge video screen with the
     * item's video_id.
     */
    public void initRecommendRc() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecommendRc.setLayoutManager(manager);
        recommendAdapter = new RecommendAdapter();

        mRecommendRc.setAdapter(recommendAdapter);
        recommendAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AIRecommendData.DataBean.ResDataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AIRecommendData.DataBean.ResDataBean resDataBean) {
                super.onItemClick(holder, resDataBean);
                Intent intent = new Intent(getActivity(), KnowledgeVideoActivity.class);
                intent.putExtra("id", resDataBean.getVideo_id());
                getActivity().startActivity(intent);
            }
        });
    }

    //    　请求首页推荐数据
    public void getRecommendData(int page, boolean isRefresh) {
        RetrofitFactory.getInstance().create(MyAPI.class).getAIRecommend(page + "", "10").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<AIRecommendData>() {
            @Override
            public void onNext(AIRecommendData aiRecommendData) {
                super.onNext(aiRecommendData);
                maxPage = aiRecommendData.getData().getCountData();
                // A countData of -3 or 0 gives a maxPage of 0; positive values are kept as they
                // are.
                if (maxPage < 0 || maxPage == 0) {
                    maxPage = 0;
                }
                if (isRefresh) {
                    recommendAdapter.clear();
                }
                recommendAdapter.add(aiRecommendData.getData().getResData());

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_ai;
    }

    //    加载更多和刷新
    public void initRefresh() {
        mRefresh.setRefreshHeader(new PhoenixHeader(getActivity()));
        mRefresh.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.FixedBehind).setAnimatingColor(Color.parseColor("#008577")));
        mRefresh.setEnableLoadMore(true);
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnRefreshLoadMoreListener(this);

    }

    //    科目选择
    public void initSubjectRc() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        subject_rc.setLayoutManager(manager);
        adapter = new SubjectRcAdapter();
        subject_rc.setAdapter(adapter);
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MySubjectBean.DataBean.ChildBean.SubjectBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MySubjectBean.DataBean.ChildBean.SubjectBean iSubject) {
                super.onItemClick(holder, iSubject);
                if (iSubject.getIs_buy() == 0) {
                    Toast.makeText(getActivity(), "未购买的课程", Toast.LENGTH_SHORT).show();
                    return;
                }
                subjectName = iSubject.getSubjectName();
                for (int i = 0; i < adapter.mDataList.size(); i++) {
                    adapter.mDataList.get(i).setSelect(false);
                }
                subject_id = iSubject.getSubjectId();
                Log.e("1677", "::: " + allGrade_id + "::" + subject_id);
                if (dialog != null) {
                    dialog.setmSubjectId(subject_id);
                }
                // The selected item is found by the holder's adapter position, so the flag is set
                // on the tapped row even though all flags were cleared just above.
                adapter.mDataList.get(holder.getAdapterPosition()).setSelect(true);
                adapter.notifyDataSetChanged();
                mSubjectText.setText(iSubject.getSubjectName());

                infor = iSubject.getSubjectName() + infor.substring(2, infor.length());
                // gradeId is unchanged and subject_id is now the tapped subject, so the counts and
                // cover reload for that subject.
                getMainFistModuleData();//刷新页面数据
                ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                ShareUtils.putString(AIFragment.this.getActivity(), "mission_bookVerName", bookVerName + "");
                ShareUtils.putString(AIFragment.this.getActivity(), "mission_infor", infor + "");

            }
        });
    }

    /**
     * Registers this fragment again for the grade dialog's two callbacks, the same registration
     * that initWidget performs.
     */
    public void setSubjectItemClickListener() {
        dialog.setSubjectItemClickListener(this);
        dialog.setGradeSelectListener(this);
    }

    /**
     * getData uses only the first grade entry with is_buy 1, then clears this flag so later
     * entries in the same response are skipped.
     */
    boolean isFistLoad = true;

    @Override
    public void onGradeSelect(int gradeId, String gradeName) {

    }

    //刚进入页面获取我的学科数据
    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class).getSubject().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MySubjectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("1608", e.toString());
            }

            @Override
            public void onNext(MySubjectBean subjectBean) {
                Log.e("9987", "onNext:111 ");
                // Walks the grade entries in order. For data such as [grade A with is_buy 0, grade
                // B with is_buy 1], i is 1 when the block runs, and grade B's first child and that
                // child's first subject become the current choice.
                for (int i = 0; i < subjectBean.getData().size(); i++) {
                    if (isFistLoad) {
                        Log.e("9987", "onNext: 9999999222" + subjectBean.getData().get(i).getIs_buy());
                        if (subjectBean.getData().get(i).getIs_buy()==1){
                            ImageUtil.loadRadiusImage(subjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getCover(), 10, ivSubject);
                            infor = subjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectName() + subjectBean.getData().get(i).getChild().get(0).getGradeName();
                            subjectName = subjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectName();
                            allGrade_id = subjectBean.getData().get(i).getGradeId();
                            allGradeName = subjectBean.getData().get(i).getGradeName();
                            subject_id = subjectBean.getData().get(i).getChild().get(0).getSubject().get(0).getSubjectId();
                            gradeId = subjectBean.getData().get(i).getChild().get(0).getGradeId();
                            mStuGrade.setText(subjectBean.getData().get(i).getGradeName());
                            subject_num.setText(subjectBean.getData().get(i).getChild().get(0).getGradeName());
                            knowledgeNum.setText(subjectBean.getData().get(i).getChild().get(0).getSubject_count() + "");
                            answerNum.setText(subjectBean.getData().get(i).getChild().get(0).getQuestion_count() + "");
                            Log.e("9986", "onNext: " + subjectBean.getData().get(i).getChild().get(0).getSubject_count() + subjectBean.getData().get(i).getChild().get(0).getQuestion_count());

                            mSubjectText.setText(subjectName);
                            // Copies every grade entry into subjects, bought or not, so the grade
                            // dialog lists all of them. This happens once because isFistLoad is
                            // cleared below.
                            for (int j = 0; j < subjectBean.getData().size(); j++) {
                                subjects.add(subjectBean.getData().get(j));
                            }
                            // subjects was empty before the copy above and was filled in the same
                            // order, so subjects.get(i) is the grade entry chosen here; its first
                            // child's subjects fill the row, and the first one is marked selected.
                            adapter.add(subjects.get(i).getChild().get(0).getSubject());
                            adapter.mDataList.get(0).setSelect(true);

                            dialog.setSubjects(subjects);
                            dialog.setAllGrageId(subjectBean.getData().get(i).getGradeId());
                            dialog.setmSubjectId(subject_id);
                            dialog.setBookVerName(bookVerName);
                            dialog.setEdition_id(edition_id);
                            isFistLoad = false;
                            // Sent after gradeId and subject_id are assigned above, because the
                            // textbook request takes them as parameters.
                            getTeachingMaterial();
                            ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                            ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                            ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                            ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                            ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                            ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                            ShareUtils.putString(AIFragment.this.getActivity(), "mission_bookVerName", bookVerName + "");
                            ShareUtils.putString(AIFragment.this.getActivity(), "mission_infor", infor + "");
                            getMainFistModuleData();
                        }

                    }

                }

                // getPet's caller reads this "token" value when it builds the H5 link.
                ShareUtils.putString(getActivity(), "token", subjectBean.getAccessUserToken());
            }
        });
    }

    //    用户进入ai页面获取主界面数据。
    public void getMainFistModuleData() {
        Log.e("9998", "getMainFistModuleData: " + gradeId + "::" + subject_id);
        RetrofitFactory.getInstance().create(MyAPI.class).getMainFistModule(gradeId + "", subject_id + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<MainFistModules>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MainFistModules mainFistModules) {
                knowledgeNum.setText(mainFistModules.getData().getSubject_count() + "");
                answerNum.setText(mainFistModules.getData().getQuestion_count() + "");
                ImageUtil.loadRadiusImage(mainFistModules.getData().getCover(), 12, ivSubject);
            }
        });
    }

    //获取教材列表
    public void getTeachingMaterial() {
        RetrofitFactory.getInstance().create(MyAPI.class).getTeachingMaterial(gradeId + "", subject_id + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TeachingMaterialBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("19900", "onError: " + e.toString());
            }

            @Override
            public void onNext(TeachingMaterialBean teachingMaterialBean) {
                teachingMaterialBeas.clear();
                teachingMaterialBeas.addAll(teachingMaterialBean.getData());
                edition_id = teachingMaterialBean.getData().get(0).getId();
                Log.e("1999", "onNext: " + teachingMaterialBeas.size());
                subjectDialog.setTeachingMaterialBeas(teachingMaterialBeas);
                mbookVersion.setText(teachingMaterialBean.getData().get(0).getName());
                ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
                ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
                ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
                ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
                ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
                ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
                ShareUtils.putString(AIFragment.this.getActivity(), "mission_bookVerName", bookVerName + "");
                ShareUtils.putString(AIFragment.this.getActivity(), "mission_infor", infor + "");
                if (dialog != null) {
                    Log.e("1999", "onNext: " + edition_id);
                    dialog.setEdition_id(edition_id);
                    bookVerName = teachingMaterialBean.getData().get(0).getName();
                    dialog.setBookVerName(bookVerName);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mStuGrade:
                if (subjects.size() > 0) {
                    Log.e("777111", "onClick: "+edition_id );
                    dialog.setEdition_id(edition_id);
                    dialog.setBookVerName(bookVerName);
                    dialog.show();
                }
                break;
            case R.id.book_type:
                subjectDialog.setTeachingMaterialBeas(teachingMaterialBeas);
                subjectDialog.show();
                break;
            case R.id.combinedTraining:
                Intent intent = new Intent(getActivity(), CombinedTrainingActivity.class);
                // The "gradeId" extra for combined training carries allGrade_id, the top-level
                // grade, not gradeId.
                intent.putExtra("gradeId", allGrade_id);
                intent.putExtra("subjectId", subject_id);
                intent.putExtra("subjectName", subjectName);
                intent.putExtra("allGradeName", allGradeName);
                //进入综合训练页面
                startActivity(intent);

                break;
            case R.id.ivSubject:
                Intent intent2 = new Intent(getActivity(), SubjectInforActivity.class);
                intent2.putExtra("subjectid", subject_id);
                // The subject screen gets the child grade gradeId under "gradeid", together with
                // the current edition, infor and textbook name.
                intent2.putExtra("gradeid", gradeId);
                intent2.putExtra("edition_id", edition_id);
                intent2.putExtra("infor", infor);
                intent2.putExtra("bookVerName", bookVerName);
                getActivity().startActivity(intent2);
                Log.e("777111", "onClick: subjectid::" + subject_id + "gradeid:" + gradeId + "edition_id:" + edition_id + "infor:" + infor + "bookVerName:" + bookVerName);
                break;
            case R.id.pk:
                Log.e("qwer", "onClick: " + "年级:" + mStuGrade.getText().toString() + "科目:" + mSubjectText.getText().toString() + "教材版本:" + mbookVersion.getText().toString());
                Log.e("999777", "onClick: gradeId:" + gradeId + " allGrade_id:" + allGrade_id);

                /*开启pk对战*/
                if (ShareUtils.getBoolean(getActivity(), "isOpenPk", false)) {
                    Intent intent1 = new Intent(getActivity(), PkMainActivity.class);
                    intent1.putExtra("allGrade_id", allGrade_id + "");
                    intent1.putExtra("gradeId", gradeId + "");
                    intent1.putExtra("subject_id", subject_id + "");
                    intent1.putExtra("edition_id", edition_id + "");
                    intent1.putExtra("bookVerName", bookVerName);
                    intent1.putExtra("infor", infor);
                    getActivity().startActivity(intent1);
                    Log.e("1799", "onClick: allGrade_id::" + allGrade_id + "::gradeId: " + gradeId + "subject_id::" + subject_id + "edition_id::" + edition_id + "infor:" + infor + bookVerName);
                    return;
                }
                enterPk();

                break;
        }
    }

    //开通pk对战
    public void enterPk() {
        RetrofitFactory.getInstance().create(MyAPI.class).intoPk(allGrade_id + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<IntoPkBean>() {
            @Override
            public void onNext(IntoPkBean intoPkBean) {
                super.onNext(intoPkBean);
                App.saveToken(intoPkBean.getAccessUserToken());
                ShareUtils.putBoolean(AIFragment.this.getActivity(), "isOpenPk", true);
                Intent intent = new Intent(getActivity(), PkMainActivity.class);
                intent.putExtra("allGrade_id", allGrade_id + "");
                intent.putExtra("gradeId", gradeId + "");
                intent.putExtra("subject_id", subject_id + "");
                intent.putExtra("edition_id", edition_id + "");
                intent.putExtra("bookVerName", bookVerName);
                intent.putExtra("infor", infor);
                getActivity().startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mRefresh.finishLoadMore();
        // This is true only when currentPage is greater than maxPage. With a maxPage of 3, page 3
        // still loads and moves currentPage to 4, and the next pull shows the all-loaded toast.
        if (currentPage >= maxPage && currentPage != maxPage) {
            Toast.makeText(getContext(), "已加载全部数据", Toast.LENGTH_SHORT).show();
            return;
        }

        getRecommendData(currentPage, false);
        currentPage++;

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        getRecommendData(currentPage, true);
        currentPage = 2;
        mRefresh.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        verticalScrollTV.stopAutoScroll();
    }

    /**
     * Set by onSubjectItemClick to record whether the last grade dialog event was the case with no
     * matching subject.
     */
    boolean isNoName = false;

    //    接受科目item的点击事件，更新页面状态
    @Override
    public void onSubjectItemClick(AiSubjectInforEvent subjectInforEvent) {
        adapter.clear();
        // The first subject is marked here, but the loops below reset every flag and re-mark only
        // the subjects whose name equals the text now shown in mSubjectText.
        subjectInforEvent.getListSubjects().get(0).setSelect(true);
        subject_id = subjectInforEvent.getSubjectId();
        allGrade_id = subjectInforEvent.getAllGradeId();
        allGradeName = subjectInforEvent.getAllGradeName();
        if (dialog != null) {
            dialog.setmSubjectId(subject_id);
            dialog.setAllGrageId(allGrade_id);
        }
        // Extras are added while the event is read, but the intent is started only on the path
        // where the event has a subject.
        Intent intent = new Intent(getActivity(), SubjectInforActivity.class);
        mStuGrade.setText(subjectInforEvent.getGadeName());
        Log.e("1677", "onReceiveEvent1: " + subjectInforEvent.getGadeName());
        Log.e("999333", "onReceiveEvent1: " + subjectInforEvent.getGradeId() + "::" + subjectInforEvent.getSubjectId());
        ImageUtil.loadRadiusImage(subjectInforEvent.getUrl(), 10, ivSubject);
        intent.putExtra("subjectid", subjectInforEvent.getSubjectId());
        subject_num.setText(subjectInforEvent.getGradeInFor());
        knowledgeNum.setText(subjectInforEvent.getSubjectCount());
        answerNum.setText(subjectInforEvent.getQuestion_count());
        isBuy = subjectInforEvent.getIsBuy();
        gradeId = subjectInforEvent.getGradeId();
        edition_id = subjectInforEvent.getEdition_id();
        bookVerName = subjectInforEvent.getBookVerName();
        infor = subjectInforEvent.getInfor();
        Log.e("17799", "onSubjectItemClick: " + infor);
        intent.putExtra("gradeid", subjectInforEvent.getGradeId());
        intent.putExtra("edition_id", subjectInforEvent.getEdition_id());
        intent.putExtra("infor", subjectInforEvent.getInfor());
        intent.putExtra("bookVerName", subjectInforEvent.getBookVerName());
        if (subjectInforEvent.isNoName()) {
            // The shown subject and subjectName fall back to the first subject in the event's list
            // before the row is rebuilt.
            mSubjectText.setText(subjectInforEvent.getListSubjects().get(0).getSubjectName());
            subjectName = subjectInforEvent.getListSubjects().get(0).getSubjectName();
            Toast.makeText(getActivity(), "选中年级无相关学科", Toast.LENGTH_LONG).show();
            isNoName = true;
            dialog.dismiss();
            for (int i = 0; i < subjectInforEvent.getListSubjects().size(); i++) {
                subjectInforEvent.getListSubjects().get(i).setSelect(false);
                if (mSubjectText.getText().toString().equals(subjectInforEvent.getListSubjects().get(i).getSubjectName())) {
                    subjectInforEvent.getListSubjects().get(i).setSelect(true);
                    dialog.setmSubjectId(subjectInforEvent.getListSubjects().get(i).getSubjectId());
                }
            }
            adapter.add(subjectInforEvent.getListSubjects());

            return;
        }
        subjectName = subjectInforEvent.getSubjectName();
        isNoName = false;
        for (int i = 0; i < subjectInforEvent.getListSubjects().size(); i++) {
            subjectInforEvent.getListSubjects().get(i).setSelect(false);
            // mSubjectText is not changed on this path, so the selected row and the dialog's
            // subject id follow the subject name already on screen.
            if (mSubjectText.getText().toString().equals(subjectInforEvent.getListSubjects().get(i).getSubjectName())) {
                subjectInforEvent.getListSubjects().get(i).setSelect(true);
                dialog.setmSubjectId(subjectInforEvent.getListSubjects().get(i).getSubjectId());

            }
        }
        adapter.add(subjectInforEvent.getListSubjects());


        getActivity().startActivity(intent);
        ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
        ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
        ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
        ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
        ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
        ShareUtils.putString(getActivity(), "mission_edition_id", edition_id + "");
        ShareUtils.putString(AIFragment.this.getActivity(), "mission_bookVerName", bookVerName + "");
        ShareUtils.putString(AIFragment.this.getActivity(), "mission_infor", infor + "");
        dialog.dismiss();

    }

    @Override
    public void onItemClick(int edition_id, String bookVerName) {
        this.bookVerName = bookVerName;
        this.edition_id = edition_id;
        if (dialog == null) {
            Log.e("1999", "haha: ");
        } else {
            dialog.setEdition_id(this.edition_id);
            dialog.setBookVerName(this.bookVerName);
        }
        Log.e("1999", "haha: " + edition_id);
        mbookVersion.setText(bookVerName);
        ShareUtils.putString(getActivity(), "mission_subjectName", subjectName);
        ShareUtils.putString(getActivity(), "mission_allGradeName", allGradeName);
        ShareUtils.putString(getActivity(), "mission_allGrade_id", allGrade_id + "");
        ShareUtils.putString(getActivity(), "mission_gradeId", gradeId + "");
        ShareUtils.putString(getActivity(), "mission_subject_id", subject_id + "");
        ShareUtils.putString(AIFragment.this.getActivity(), "mission_edition_id", edition_id + "");
        ShareUtils.putString(AIFragment.this.getActivity(), "mission_bookVerName", bookVerName + "");
        ShareUtils.putString(AIFragment.this.getActivity(), "mission_infor", infor + "");
    }

    /**
     * Stores the user data response in data for the shortcut row. On failure the error is logged
     * and data stays null, so taps on that shortcut do nothing.
     */
    public void getMyData() {
        RetrofitFactory.getInstance().create(MyAPI.class).myUserData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<MyUserDataBean>() {
            @Override
            public void onNext(MyUserDataBean userDataBean) {
                super.onNext(userDataBean);
                data = userDataBean;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("8881122", "onError: " + e.toString());
            }
        });
    }

}
