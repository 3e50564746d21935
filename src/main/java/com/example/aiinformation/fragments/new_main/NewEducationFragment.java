/*
 * Shows an education home tab made of a rounded image carousel, up to three featured slots, one
 * daily image, and two lists of teachers and liked items, all filled from one network response.
 * Views are bound from the layout, and initWidget wires the click listeners and the two list
 * adapters. getData fetches the payload on an io thread and applies it on the main thread each
 * time the fragment resumes or is shown again. The response is kept in data, hotData and banners,
 * which click handlers later read by index. Taps on banners, featured slots, the daily image and
 * list rows all go to onAdvertisingClick, which turns an action type and target into a video
 * player, an H5 page or no action.
 */
package com.example.aiinformation.fragments.new_main;

import android.content.Intent;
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

import butterknife.BindView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MyNewTeacherRcAdapter;
import com.example.aiinformation.adapter.MyNewTuiJianRcAdapter;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.new_bean.XueNeangBean;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.MyVipActivity;
import com.example.aiinformation.ui.RegisterActivity;
import com.example.aiinformation.ui.TjhyActivity;
import com.example.aiinformation.ui.family_education.MoreDataActivity;
import com.example.aiinformation.ui.family_education.SearchActivity;
import com.example.aiinformation.utils.GlideImageLoader;
import com.example.aiinformation.utils.ImageUtil;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment is its own click listener, so one onClick picks the action by view id for the nine
 * views registered in initWidget.
 */
public class NewEducationFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.hot1)
    LinearLayout hot1;
    @BindView(R.id.iv_hot1)
    ImageView ivHot1;
    @BindView(R.id.tv_hot1)
    TextView tvHot1;
    @BindView(R.id.hot2)
    LinearLayout hot2;
    @BindView(R.id.iv_hot2)
    ImageView ivHot2;
    @BindView(R.id.tv_hot2)
    TextView tvHot2;
    @BindView(R.id.hot3)
    LinearLayout hot3;
    @BindView(R.id.iv_hot3)
    ImageView ivHot3;
    @BindView(R.id.tv_hot3)
    TextView tvHot3;
    @BindView(R.id.ad1)
    ImageView ad1;
    @BindView(R.id.teacherRc)
    RecyclerView teacherRc;
    @BindView(R.id.likeRc)
    RecyclerView likeRc;
    @BindView(R.id.iv_top20)
    ImageView iv_top20;
    @BindView(R.id.moreData1)
    RelativeLayout moreData1;
    @BindView(R.id.likeMore)
    RelativeLayout likeMore;
    @BindView(R.id.edt_search)
    TextView edt_search;
    @BindView(R.id.pk)
    ImageView pk;


    MyNewTeacherRcAdapter myNewTeacherRcAdapter;
    MyNewTuiJianRcAdapter myNewTuiJianRcAdapter;




    /**
     * This is true until the first onResume has set up the carousel. After that, only onNext
     * rebuilds the carousel.
     */
    boolean isBannerFist = true;
    /**
     * This holds the last response received, and ad1 taps read its first day entry.
     */
    XueNeangBean data;
    List<String> images;
    /**
     * These banner entries back the carousel. OnBannerClick looks up its position here, so this
     * list must keep the same order as images.
     */
    List<XueNeangBean.DataBean.BannerBean> banners;
    /**
     * These are the featured entries from the last response, and hot1 to hot3 taps read indexes 0
     * to 2 from them.
     */
    List<XueNeangBean.DataBean.HotBean> hotData;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new_education;
    }

    /**
     * Both lists are created once and afterwards only cleared and refilled. This lets onResume and
     * initBanner read them before any response has arrived, and an empty banners list gives an
     * empty carousel.
     */
    public NewEducationFragment() {
        images = new ArrayList<>();
        banners =new ArrayList<>();
    }

    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        hot1.setOnClickListener(this);
        hot2.setOnClickListener(this);
        hot3.setOnClickListener(this);
        ad1.setOnClickListener(this);
        iv_top20.setOnClickListener(this);
        moreData1.setOnClickListener(this);
        likeMore.setOnClickListener(this);
        edt_search.setOnClickListener(this);
        pk.setOnClickListener(this);
        // The adapters are created here, before any getData result can call clear or add on them.
        initTeacherRc();
        initLikeRc();

    }



    /***
     * 初始化推荐老师
     */
    public void initTeacherRc(){
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        teacherRc.setLayoutManager(manager);
        myNewTeacherRcAdapter=new MyNewTeacherRcAdapter();
        teacherRc.setAdapter(myNewTeacherRcAdapter);
        // Each teacher row passes on its own action type and target, so tapping a row behaves like
        // tapping an ad.
        myNewTeacherRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<XueNeangBean.DataBean.TeacherBean>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, XueNeangBean.DataBean.TeacherBean bean) {
                super.onItemClick(holder, bean);
                onAdvertisingClick(bean.getAction_type(),bean.getAction_target());
            }
        });

    }
    /***
     * 初始化猜你喜欢
     */
    public void initLikeRc(){
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        likeRc.setLayoutManager(manager);
        myNewTuiJianRcAdapter=new MyNewTuiJianRcAdapter();
        likeRc.setAdapter(myNewTuiJianRcAdapter);
        myNewTuiJianRcAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<XueNeangBean.DataBean.LikeBean>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, XueNeangBean.DataBean.LikeBean bean) {
                super.onItemClick(holder, bean);
                onAdvertisingClick(bean.getAction_type(),bean.getAction_target());
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is asynchronous, so the carousel built just below uses whatever banners
        // already holds. On the first resume that list is empty, and onNext rebuilds the carousel
        // once the response arrives.
        getData();
        Log.e("000789", "initBanner: "+banners.size() );

        // Only the first resume sets up the carousel here. Later resumes rely on onNext calling
        // initBanner again.
        if(isBannerFist){
            initBanner();
            isBannerFist=false;
        }
    }

    /**
     * 从别的tab返回到此Fragment时，当前Fragment会调用该方法
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Data is fetched again only when the fragment becomes visible. Hiding it does nothing.
        if (!hidden){
            getData();
        }

    }

    /**
     * Rebuilds the carousel from banners. It copies the image URLs into images in the same order,
     * so the position given to OnBannerClick indexes banners directly. Each call sets the style,
     * loader, outline and listener again and restarts the carousel.
     */
    public void initBanner(){
        // images is cleared first so repeated calls do not append duplicate URLs. For example,
        // three banners after two calls still give three images, not six.
        images.clear();
        for (int i=0 ;i<banners.size();i++){
            images.add(banners.get(i).getImage_url());
        }
        // 步骤2：不显示指示器和标题
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);

        // 步骤3：加载图片
        mBanner.setImageLoader(new GlideImageLoader());

        // 步骤4：加载图片
        mBanner.setImages(images);



        //设置圆角轮播
        mBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The corner radius is 10 pixels, and the outline uses the view's size at the
                // moment it is queried.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 10);
            }
        });
        // Without clipping, the rounded outline would only shape shadows and would not change how
        // the images are drawn.
        mBanner.setClipToOutline(true);
        // 步骤5：开始轮播
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // If the position has no matching banner entry, or navigation throws, the
                // exception is caught and ignored.
                try {
                    onAdvertisingClick(banners.get(i).getAction_type(),banners.get(i).getAction_target());
                    Log.e("0099", "OnBannerClick: "+ banners.get(i).getAction_target());

                }catch (Exception e){

                }

            }
        });
    }
    /***
     * 获取推荐学科数据
     */
    public void getData(){
      // Every call sends a new request. Results arrive on the main thread so they can touch views.
      // If two requests overlap, for example one from resume and one from unhide, whichever
      // finishes last decides what is shown.
      RetrofitFactory.getInstance().create(MyAPI.class).xueNengJiaoYu()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new BaseSubscriber<XueNeangBean>(){
                  @Override
                  public void onNext(XueNeangBean xueNeangBean) {
                      super.onNext(xueNeangBean);
                      // The response is kept for later ad1 taps.
                      data=xueNeangBean;
                      Log.e("allatrrss", "onError: "+data.getData().getBanner().size() );
                      //数据
                      hotData=data.getData().getHot();
                      // banners is cleared before it is refilled, so it holds only this response's
                      // banners, in server order, when initBanner copies their URLs.
                      banners.clear();
                      banners.addAll(xueNeangBean.getData().getBanner());
                      initBanner();
                      // 初始化数据
                      ImageUtil.loadRadiusImage(xueNeangBean.getData().getDay().get(0).getImage_url(),12,ad1);
                      // Only a hot count of 1, 2 or 3 fills any slot. The slots are hidden first, so
                      // a slot past the new count never shows an entry of an earlier response.
                      int len=xueNeangBean.getData().getHot().size();
                      hot1.setVisibility(View.GONE);
                      hot2.setVisibility(View.GONE);
                      hot3.setVisibility(View.GONE);
                      //热销
                      if(len==1){
                          //展示控件
                          hot1.setVisibility(View.VISIBLE);
                          //加载图片
                          ImageUtil.loadRadiusImage(xueNeangBean.getData().getHot().get(0).getImage_url(),12,ivHot1);
                          //展示数据
                          tvHot1.setText(xueNeangBean.getData().getHot().get(0).getCourse_name());

                      }
                      // Each count is handled as its own exact case, so this branch fills slots 1
                      // and 2 itself and does not build on the len==1 branch.
                      if(len==2){
                          //展示控件
                          hot1.setVisibility(View.VISIBLE);
                          hot2.setVisibility(View.VISIBLE);
                          //加载图片
                          ImageUtil.loadRadiusImage(xueNeangBean.getData().getHot().get(0).getImage_url(),12,ivHot1);
                          //展示数据
                          tvHot1.setText(xueNeangBean.getData().getHot().get(0).getCourse_name());
                          //加载图片
                          ImageUtil.loadRadiusImage(xueNeangBean.getData().getHot().get(1).getImage_url(),12,ivHot2);
                          //展示数据
                          tvHot2.setText(xueNeangBean.getData().getHot().get(1).getCourse_name());

                      }
                      if(len==3){
                          //展示控件
                          hot1.setVisibility(View.VISIBLE);
                          hot2.setVisibility(View.VISIBLE);
                          hot3.setVisibility(View.VISIBLE);
                          //加载图片
                          ImageUtil.loadRadiusImage(xueNeangBean.getData().getHot().get(0).getImage_url(),12,ivHot1);
                          //展示数据
                          tvHot1.setText(xueNeangBean.getData().getHot().get(0).getCourse_name());
                          //加载图片
                          ImageUtil.loadRadiusImage(xueNeangBean.getData().getHot().get(1).getImage_url(),12,ivHot2);
                          //展示数据
                          tvHot2.setText(xueNeangBean.getData().getHot().get(1).getCourse_name());
                          //加载图片
                          Log.e("000789", "onNext: "+xueNeangBean.getData().getHot().get(2).getImage_url() );
                          ImageUtil.loadRadiusImage(xueNeangBean.getData().getHot().get(2).getImage_url(),12,ivHot3);
                          //展示数据
                          tvHot3.setText(xueNeangBean.getData().getHot().get(2).getCourse_name());
                          Log.e("0099", "onNext: "+xueNeangBean.getData().getHot().get(1).getCourse_name() );
                      }
                      // Both adapters are emptied before adding, so each response replaces the
                      // rows of the previous one instead of adding to them.
                      myNewTuiJianRcAdapter.clear();
                      myNewTeacherRcAdapter.clear();
                      myNewTeacherRcAdapter.add(xueNeangBean.getData().getTeacher());
                      myNewTuiJianRcAdapter.add(xueNeangBean.getData().getLike());


                  }

                  @Override
                  public void onError(Throwable e) {
                      super.onError(e);
                      Log.e("allatrrss", "onError: "+e.toString() );
                      // Only the server codes 406 and 407 get special handling, and only while the
                      // fragment is attached; any other error only runs the base class handling and
                      // the log call.
                      if (e instanceof ResultException && getActivity() != null){
                          ResultException resultException=(ResultException)e;
                          // Code 406 shows a renewal toast and opens the VIP page, and code 407
                          // shows a signed-in-elsewhere toast and opens the register page. Both
                          // start the new page from the host activity.
                          if(resultException.getCode()==406){
                              Log.e("857857", "onError: "+resultException.getCode());
                              //到期
                              Toast.makeText(getActivity(),"VIP已到期,请及时续费",Toast.LENGTH_SHORT).show();
                              Intent intent = new Intent(getActivity(), MyVipActivity.class);
                              getActivity().startActivity(intent);

                          }else if(resultException.getCode()==407){
                              Log.e("857857", "onError: "+resultException.getCode());
                              //账户登录过期处理
                              Toast.makeText(getActivity(),"你的账号已在其他设备登陆,该设备已下线",Toast.LENGTH_SHORT).show();
                              Intent intent = new Intent(getActivity(), RegisterActivity.class);
                              getActivity().startActivity(intent);
                          }

                      }

                  }
              });
    }

    /***
     * 跳转到推荐会员
     */
    public void tuojian(){
        // The stored user id is added to the URL as the recommender; if none is stored, it is -1.
        String url = "https://api.app.example/web/Recommend/index?recommender=" + ShareUtils.getSInt(getContext(),"user_id",-1);
        // The URL is passed to TjhyActivity under the extra key url.
        Intent intent = new Intent(getActivity(), TjhyActivity.class);
        intent.putExtra("url",url);
        getActivity().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Three views share one case and all open MoreDataActivity with tag "100". Hot slot taps
        // use hotData indexes 0 to 2, matching the slots filled in onNext.
        switch (view.getId()) {
            case R.id.likeMore:
            case R.id.iv_top20:
            case R.id.moreData1:
                Intent intent = new Intent(getActivity(), MoreDataActivity.class);
                intent.putExtra("tag","100");
                getActivity().startActivity(intent);
                break;
            case R.id.hot1:
                 onAdvertisingClick(hotData.get(0).getAction_type(),hotData.get(0).getAction_target());
                break;
            case R.id.hot2:
                onAdvertisingClick(hotData.get(1).getAction_type(),hotData.get(1).getAction_target());
                break;
            case R.id.hot3:
                onAdvertisingClick(hotData.get(2).getAction_type(),hotData.get(2).getAction_target());
                break;
            case R.id.edt_search:
                // This case calls the fragment's own startActivity, while the other cases call the
                // host activity's.
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.pk:
                tuojian();
                break;
            case R.id.ad1:
                // data is null until the first onNext, so a tap on ad1 before then does nothing.
                if (data == null) {
                    break;
                }
                onAdvertisingClick(data.getData().getDay().get(0).getAction_type(),data.getData().getDay().get(0).getAction_target());
                break;
        }
    }


    /*
 * 广告跳转统一处理类
 * @param action_type            跳转类型 0-无跳转 1-视频 2-图片 3-H5页面跳转
 * @param action_target        目标视频 id 或 h5 地址
 * */
    public void onAdvertisingClick(int actionType,String actionTarget){
        // Types 0 and 2, and any other value not listed, do nothing. Type 1 sends the target as a
        // video id under the extra key id. Type 3 sends it under h5_url together with tag 1, so
        // actionType 3 with a page address opens H5Activity on that address.
        switch (actionType){
            case 0:
                break;
            case 1:
                Intent intent=new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("id",actionTarget);
                getActivity().startActivity(intent);
                break;
            case 2:
                break;
            case 3:
                Intent intent2=new Intent();
                intent2.setClass(getActivity(), H5Activity.class);
                intent2.putExtra("h5_url",actionTarget);
                intent2.putExtra("tag",1);
                getActivity().startActivity(intent2);
                break;
        }
    }
}
