/*
 * Builds the PK home screen from one pkMain request keyed by the all-grade id passed in the
 * launching intent. initWidget reads the intent extras, stores several of them through ShareUtils,
 * starts the request, wires the click listeners and starts the banner flipper. When the response
 * arrives, getPkMainData fills the profile card, stars, dan label, ranking status and both
 * RecyclerViews. One ranking list serves two tabs: the grade tab reuses the list kept from the
 * main response, while the surge tab sends a fresh bangData request on each tap and swaps in its
 * own adapter. Requests are kept in one CompositeSubscription and cancelled in onDestroy.
 */
package com.example.aiinformation.ui.pk;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.GradeOrSurgeAdapter;
import com.example.aiinformation.adapter.MySurgeAdapter;
import com.example.aiinformation.adapter.PkInforListAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.BangBean;
import com.example.aiinformation.bean.PkInForBean;
import com.example.aiinformation.bean.PkMainBean;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.PkInForView;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * PK主界面
 */
public class PkMainActivity extends BaseActivity implements View.OnClickListener {

    //    标题栏
    @BindView(R.id.bar)
    RelativeLayout bar;
    //返回键
    @BindView(R.id.back)
    RelativeLayout back;
    /**
     * Four star views; showStart marks the first N of them selected from the last digits of the
     * dan score.
     */
    @BindView(R.id.start1)
    ImageView start1;
    @BindView(R.id.start2)
    ImageView start2;
    @BindView(R.id.start3)
    ImageView start3;
    @BindView(R.id.start4)
    ImageView start4;
    //    翻转控件
    @BindView(R.id.view_flipper)
    ViewFlipper view_flipper;
    //    年级
    @BindView(R.id.gradeNumber)
    RelativeLayout gradeNumber;
    //    飙升
    @BindView(R.id.surgeNumber)
    RelativeLayout surgeNumber;
    //    选中的年级
    @BindView(R.id.tvGradeNumber)
    TextView tvGradeNumber;
    //    选中的飙升
    @BindView(R.id.tvSurgeNumber)
    TextView tvSurgeNumber;
    //    更多数据
    @BindView(R.id.moreData)
    TextView moreData;
    //    年级,飙升的RecyclerView
    @BindView(R.id.gradeOrSurgeRc)
    RecyclerView gradeOrSurgeRc;
    //    更多pk数据
    @BindView(R.id.morePkData)
    TextView morePkData;
    //    Pk信息的Rc
    @BindView(R.id.pkInforRc)
    RecyclerView pkInforRc;
    //    开始Pk
    @BindView(R.id.beginPk)
    RelativeLayout beginPk;
    //    Pk仓库
    @BindView(R.id.pkStore)
    ImageView pkStore;
    //    挑战我
    @BindView(R.id.challenge)
    ImageView challenge;
    //    段位
    @BindView(R.id.tv_dan)
    TextView tvDan;
    //    头像
    @BindView(R.id.user_icon)
    CircleImageView userIcon;
    //    等级
    @BindView(R.id.tv_level)
    TextView tvLevel;
    //    胜率
    @BindView(R.id.win_rate)
    TextView winRate;
    //    胜利场数
    @BindView(R.id.win_number)
    TextView winNumber;
    //    是否上榜
    @BindView(R.id.isBang)
    TextView isBang;
    //    榜单信息
    @BindView(R.id.bangInfor)
    TextView bangInfor;
    //    怎么上榜
    @BindView(R.id.upBang)
    RelativeLayout upBang;

    /**
     * Values read from the launching intent in initWidget; beginPk stores them again under
     * pkresult keys and forwards them as extras to the selection screen.
     */
    String gradeId;
    String subject_id;
    String edition_id;
    String bookVerName;
    String infor;
    /**
     * Each list build creates a fresh adapter, so gradeOrSurgeRc switches between
     * gradeOrSurgeAdapter and mySurgeAdapter as the tabs change.
     */
    GradeOrSurgeAdapter gradeOrSurgeAdapter;
    MySurgeAdapter mySurgeAdapter;
    PkInforListAdapter pkInforListAdapter;

    /**
     * Gender text from the main response; showDan reads it for scores of 701 and up, so it has to
     * be set before showDan runs.
     */
    public String gender;
    //    首页获取数据需要的
    String mAllGradeId;

    //    段位
    int myDan;
    //    榜单
    List<PkMainBean.DataBean.DdsInfoBean> ddsDatas;
    /**
     * Dan score as text, "-1" until the main response replaces it; startControl reads its last two
     * digits and showDan its numeric value.
     */
    String upgrade = "-1";

    //    飙升榜的数据
    List<BangBean.DataBean> surges = new ArrayList<>();
    //    页面的请求,onDestroy时取消
    CompositeSubscription subscriptions = new CompositeSubscription();


    /**
     * Sets up the screen in order: intent extras, stored ids, the main request, click listeners
     * and the banner flipper.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        transparencyBar();
        mAllGradeId = getIntent().getStringExtra("allGrade_id");
        gradeId = getIntent().getStringExtra("gradeId");
        subject_id = getIntent().getStringExtra("subject_id");
        edition_id = getIntent().getStringExtra("edition_id");
        // A missing edition id falls back to "1" before it is stored and later forwarded.
        if (edition_id==null){
            edition_id="1";
        }
        // Stores the three course ids under plain keys; beginPk later stores them again under keys
        // prefixed with pkresult.
        ShareUtils.putString(this,"gradeId",gradeId);
        ShareUtils.putString(this,"subject_id",subject_id);
        ShareUtils.putString(this,"edition_id",edition_id);
        bookVerName = getIntent().getStringExtra("bookVerName");
        infor = getIntent().getStringExtra("infor");
        Log.e("pkkk", "initWidget: " + edition_id + gradeId + mAllGradeId);
        // The request starts before the listeners and flipper are set up; its result is delivered
        // on the main thread and only then fills the views.
        getPkMainData();
        margin(bar, 0, App.getStatusBarHeight(this), 0, 0);
        initView();
        initViewFlipper();
    }

    private void initView() {
        upBang.setOnClickListener(this);
        gradeNumber.setOnClickListener(this);
        surgeNumber.setOnClickListener(this);
        moreData.setOnClickListener(this);
        morePkData.setOnClickListener(this);
        beginPk.setOnClickListener(this);
        pkStore.setOnClickListener(this);
        challenge.setOnClickListener(this);
        back.setOnClickListener(this);
        // Starts on the grade tab; the rows of that tab are filled when the main response arrives.
        gradeNumberOrsurgeNumber("年级");
    }

    /**
     * 初始化年级榜列表,竖直排列
     */
    private void initGradeOrSurgeRc(List<PkMainBean.DataBean.DdsInfoBean> data) {
        // Sets a vertical layout and a new adapter on each call, so switching back from the surge
        // tab replaces the surge adapter instead of mixing rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        gradeOrSurgeRc.setLayoutManager(linearLayoutManager);
        gradeOrSurgeAdapter = new GradeOrSurgeAdapter();
        gradeOrSurgeRc.setAdapter(gradeOrSurgeAdapter);
        gradeOrSurgeAdapter.add(data);

    }

    /**
     * 初始化pkInforRc(pk详情列表)
     */
    private void initPkInforRc(List<PkMainBean.DataBean.PkInfoBean> data) {
        Log.e("999111", "initPkInforRc: " + data.size());
        // Builds the PK detail list once per main response, with a vertical layout and a fresh
        // adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        pkInforRc.setLayoutManager(linearLayoutManager);
        pkInforListAdapter = new PkInforListAdapter();
        pkInforRc.setAdapter(pkInforListAdapter);
        pkInforListAdapter.add(data);
    }

    private void initViewFlipper() {
        view_flipper = findViewById(R.id.view_flipper);
        // Two fixed banner items are added; the flipper cycles between them every 2000 ms.
        PkInForView pkInForView1 = new PkInForView(this, new PkInForBean("小红花"));
        PkInForView pkInForView2 = new PkInForView(this, new PkInForBean("小蓝花"));
        view_flipper.addView(pkInForView1);
        view_flipper.addView(pkInForView2);
        //毫秒为单位 表示2秒
        view_flipper.setFlipInterval(2000);
        view_flipper.startFlipping();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pk_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the main request and any surge request still running, so their callbacks are not
        // delivered to a destroyed screen.
        subscriptions.unsubscribe();
    }

    @Override
    public void onClick(View view) {
        // Ids without a case fall to the default branch and do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gradeNumber:
                gradeNumberOrsurgeNumber("年级");
                // Rebuilds the list from the ddsDatas kept by the last main response; no request
                // is made.
                initGradeOrSurgeRc(ddsDatas);
                break;
            case R.id.surgeNumber:
                gradeNumberOrsurgeNumber("飙升");
                // Each tap on the surge tab sends a new request and rebuilds the list when it
                // answers.
                getSurgeData();
                break;
            case R.id.moreData:
                //更多数据
                Intent intent = new Intent(this, GradeNumberOrsurgeNumberActivity.class);
                intent.putExtra("gradeId", mAllGradeId);
                startActivity(intent);
                break;
            case R.id.upBang:
                //怎么上榜
                Intent upBangIntent = new Intent(this, GradeNumberOrsurgeNumberActivity.class);
                upBangIntent.putExtra("gradeId", mAllGradeId);
                startActivity(upBangIntent);
                break;
            case R.id.morePkData:
                // PkPerformanceActivity reads this gradeId extra as its own all-grade id.
                Intent intent1 = new Intent(this, PkPerformanceActivity.class);
                intent1.putExtra("gradeId", mAllGradeId);
                startActivity(intent1);
                break;
            case R.id.beginPk:
//                先将数据存一波
                ShareUtils.putString(this,"pkresultgradeId",gradeId);
                ShareUtils.putString(this,"pkresultsubject_id",subject_id);
                ShareUtils.putString(this,"pkresultedition_id",edition_id);
                ShareUtils.putString(this,"pkresultbookVerName",bookVerName);
                ShareUtils.putString(this,"pkresultinfor",infor);
                ShareUtils.putString(this,"pkresultdan",myDan+"");
                ShareUtils.putString(this,"pkresultallGradeId",mAllGradeId+"");
                Intent intent1BeginPk = new Intent(this, SelectPkInforActivity.class);
                intent1BeginPk.putExtra("gradeId", gradeId);
                intent1BeginPk.putExtra("subject_id", subject_id);
                intent1BeginPk.putExtra("edition_id", edition_id);
                intent1BeginPk.putExtra("bookVerName", bookVerName);
                intent1BeginPk.putExtra("infor", infor);
                intent1BeginPk.putExtra("dan", myDan + "");
                intent1BeginPk.putExtra("allGradeId", mAllGradeId + "");
                startActivity(intent1BeginPk);
                break;
            default:
                break;
        }
    }

    /**
     * 获取飙升的数据
     */
    public void getSurgeData() {
        // Requests list type "3" for the all-grade id and keeps at most five rows; the
        // subscription joins the others so onDestroy cancels it.
        subscriptions.add(RetrofitFactory.getInstance().create(MyAPI.class)
                .bangData("3", mAllGradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BangBean>() {
                    @Override
                    public void onNext(BangBean bangBean) {
                        super.onNext(bangBean);
//                        只取前五条
                        surges.clear();
                        if (bangBean.getData().size() > 5) {
                            for (int i = 0; i < 5; i++) {
                                surges.add(bangBean.getData().get(i));
                            }
                        } else {
                            surges.addAll(bangBean.getData());
                        }


//                        设置数据
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PkMainActivity.this);
                        gradeOrSurgeRc.setLayoutManager(linearLayoutManager);
                        mySurgeAdapter = new MySurgeAdapter();
                        gradeOrSurgeRc.setAdapter(mySurgeAdapter);
                        mySurgeAdapter.add(surges);


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only reach the base subscriber; the list keeps its previous
                        // content.
                        super.onError(e);
                    }
                }));

    }

    /**
     * 转到挑战对方页面
     */
    public void toPkPersonSelectUi() {
        // Opens the challenge selection screen with no extras.
        startActivity(new Intent(this, PkPersonSelectActivity.class));
    }

    /**
     * 控制星星等级
     */
    public void showStart(int controlSize) {
        // Selects the first controlSize stars, so 3 turns on start1 to start3; values outside 1 to
        // 4 change nothing, and no star is deselected here.
        switch (controlSize) {
            case 1:
                start1.setSelected(true);
                break;
            case 2:
                start1.setSelected(true);
                start2.setSelected(true);
                break;
            case 3:
                start1.setSelected(true);
                start2.setSelected(true);
                start3.setSelected(true);
                break;
            case 4:
                start1.setSelected(true);
                start2.setSelected(true);
                start3.setSelected(true);
                start4.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * 更改便签
     */
    private void gradeNumberOrsurgeNumber(String types) {
        // Marks exactly one of the two tab labels selected; any other text leaves both as they
        // are.
        if (types.equals("年级")) {
            tvGradeNumber.setSelected(true);
            tvSurgeNumber.setSelected(false);
        } else if (types.equals("飙升")) {
            tvGradeNumber.setSelected(false);
            tvSurgeNumber.setSelected(true);
        }
    }

    /**
     * 获取PKMain页面
     */
    public void getPkMainData() {
        // Loads the main PK data for the all-grade id and fills the screen from it on the main
        // thread.
        subscriptions.add(RetrofitFactory.getInstance().create(MyAPI.class)
                .pkMain(mAllGradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkMainBean>() {
                    @Override
                    public void onNext(PkMainBean pkMainBean) {
                        super.onNext(pkMainBean);
//                        记录性别
                        gender = pkMainBean.getData().getUserInfo().getUser().getGender().getText();
//                        保存token
                        App.saveToken(pkMainBean.getAccessUserToken());
//                        保存学生名字
                        ShareUtils.putString(PkMainActivity.this,"userName",pkMainBean.getData().getUserInfo().getUser().getUser_name());
//                        保存学生头像
                        ShareUtils.putString(PkMainActivity.this,"userPhoto",pkMainBean.getData().getUserInfo().getUser().getProfile_picture());
                        Log.e("pk", "onNext222: "+pkMainBean.getData().getUserInfo().getUser().getProfile_picture() );
//                        获取段位,段位以积分式记录的
                        upgrade = pkMainBean.getData().getUserInfo().getDan();

                        // startControl works on the text form and showDan on the parsed number;
                        // Integer.parseInt throws on text that is not a whole number.
                        startControl(upgrade);
                        showDan(Integer.parseInt(upgrade));
//                        获取个人头像
                        Glide.with(PkMainActivity.this).load(pkMainBean.getData().getUserInfo().getUser().getProfile_picture()).into(userIcon);
                        tvLevel.setText("LV." + pkMainBean.getData().getUserInfo().getUser_data().getLevel());
                        winRate.setText(pkMainBean.getData().getUserInfo().getOdds() + "%");
                        winNumber.setText(pkMainBean.getData().getUserInfo().getWin_number() + "");
                        // The name shown for a listed user comes from the first ddsInfo entry;
                        // with no entries an empty name is passed.
                        if (pkMainBean.getData().getDdsInfo().size() > 0) {
                            onTheList(pkMainBean.getData().getBang(), pkMainBean.getData().getDdsInfo().get(0).getUser().getUser_name());
                        } else {
                            onTheList(pkMainBean.getData().getBang(), "");
                        }
//                        滚动榜
                        ddsDatas = pkMainBean.getData().getDdsInfo();
                        // Kept in ddsDatas so the grade tab can rebuild the list without a new
                        // request.
                        initGradeOrSurgeRc(ddsDatas);
//                        滚动pk表
                        initPkInforRc(pkMainBean.getData().getPkInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("pkkk", "onNext111: " + e.toString());
                    }
                }));
    }

    /**
     * 开始拿到等级,控制星星的出现
     */
    public void startControl(String upgrade) {
        // Picks a star count from the last two digits of the dan score: 25 gives one, 50 two, 75
        // three, 00 four; for example "125" gives one star, "300" four, and "130" matches none and
        // leaves the stars unchanged.
        Log.e("pkk", "startControl: " + upgrade);
        // A score of "0" shows one star and then returns at the length check below, since it has
        // only one character.
        if (upgrade.equals("0")){
            showStart(1);
        }
//        取后两位来进行匹配,匹配像25,50,75,00这样的结尾
        if (upgrade.length() < 2) {
            return;
        }
        String cutUpgrade = upgrade.substring(upgrade.length() - 2);
        Log.e("pk", "startControl: " + cutUpgrade);
        // The cut is exactly two characters long, so contains works as an equality test.
        if (cutUpgrade.contains("25")) {
            showStart(1);
        } else if (cutUpgrade.contains("50")) {
            showStart(2);
        } else if (cutUpgrade.contains("75")) {
            showStart(3);
        } else if (cutUpgrade.contains("00")) {
            showStart(4);
        }
    }

    /**
     * 控制段位等级
     */
    public void showDan(int upgrade) {
        // myDan keeps the numeric score that beginPk forwards as the dan extra.
        myDan = upgrade;
        Log.e("12332", "showDan: " + upgrade);
        // Each 100 points moves up one tier: up to 100 is the first, 101 to 200 the second, and so
        // on to 601 to 700; 250, for example, falls in the third, and negative scores land in the
        // first.
        if (upgrade < 101) {
            tvDan.setText("破碎勋章");
        } else if (upgrade < 201) {
            tvDan.setText("英勇黄铜");
        } else if (upgrade < 301) {
            tvDan.setText("不屈白银");
        } else if (upgrade < 401) {
            tvDan.setText("荣耀黄金");
        } else if (upgrade < 501) {
            tvDan.setText("华贵铂金");
        } else if (upgrade < 601) {
            tvDan.setText("璀璨钻石");
        } else if (upgrade < 701) {
            tvDan.setText("超凡学霸");
        } else if (upgrade > 700 || upgrade == 700) {
            if (gender.equals("男")) {
                tvDan.setText("天才少年");
            } else if (gender.equals("女")) {
                tvDan.setText("天才少女");
            } else {
                tvDan.setText("天才少年");
            }
        }
    }

    /**
     * 控制是否上榜
     * onTheList表示如果大于0,证明该生上榜,否则表示未上榜
     */
    public void onTheList(int onTheList, String name) {
        // A positive bang value shows the listed label with the given name; zero or a negative
        // value shows the unlisted label and clears the name.
        if (onTheList > 0) {
            isBang.setText("上榜");
            bangInfor.setText(name);
        } else {
            isBang.setText("暂未上榜");
            bangInfor.setText("");
        }
    }


}
