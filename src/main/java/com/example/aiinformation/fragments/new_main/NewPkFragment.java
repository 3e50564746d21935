/*
 * Drives a PK home screen. On creation it reads the saved grade, subject and edition choices from
 * shared preferences, starts several independent Retrofit/RxJava requests and fills the bound
 * views from each response on the main thread. The pk_start response locks sections by level,
 * intoPk and pkMain refresh the saved access token, and pkMain also supplies the dan (stars and
 * title), win stats, the ranking list and the PK record list. Clicks switch the ranking list
 * between the grade rows kept in ddsDatas and surge rows fetched on demand, and open other screens
 * with the saved choices as extras.
 */
package com.example.aiinformation.fragments.new_main;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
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
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.BangBean;
import com.example.aiinformation.bean.GiftTagBean;
import com.example.aiinformation.bean.IntoPkBean;
import com.example.aiinformation.bean.MyUserDataBean;
import com.example.aiinformation.bean.PkMainBean;
import com.example.aiinformation.bean.PkStartBean;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.pk.GradeNumberOrsurgeNumberActivity;
import com.example.aiinformation.ui.pk.PkPerformanceActivity;
import com.example.aiinformation.ui.pk.PkPersonSelectActivity;
import com.example.aiinformation.ui.pk.SelectPkInforActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * PK首页
 */
public class NewPkFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.upBang)
    RelativeLayout upBang;
    @BindView(R.id.isBang)
    TextView isBang;
    @BindView(R.id.bangInfor)
    TextView bangInfor;
    @BindView(R.id.moreData)
    TextView moreData;
    @BindView(R.id.tvPk)
    TextView tvPk;
    @BindView(R.id.pkStore)
    ImageView pkStore;
    @BindView(R.id.challenge)
    ImageView challenge;
    @BindView(R.id.beginPk)
    RelativeLayout beginPk;
    /**
     * One RecyclerView shared by both ranking tabs; whichever adapter was set last decides whether
     * grade rows or surge rows are shown.
     */
    @BindView(R.id.gradeOrSurgeRc)
    RecyclerView gradeOrSurgeRc;
    @BindView(R.id.pkInforRc)
    RecyclerView pkInforRc;
    @BindView(R.id.view_flipper)
    ViewFlipper view_flipper;
    /**
     * start1 to start4 form the star row; showStart only ever selects them, so a star stays lit
     * until the view is recreated.
     */
    @BindView(R.id.start1)
    ImageView start1;
    @BindView(R.id.start2)
    ImageView start2;
    @BindView(R.id.start3)
    ImageView start3;
    @BindView(R.id.start4)
    ImageView start4;
    @BindView(R.id.gradeNumber)
    RelativeLayout gradeNumber;
    @BindView(R.id.surgeNumber)
    RelativeLayout surgeNumber;
    @BindView(R.id.userIcon)
    CircleImageView userIcon;
    @BindView(R.id.winRate)
    TextView winRate;
    @BindView(R.id.winNumber)
    TextView winNumber;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.bar)
    RelativeLayout bar;

    @BindView(R.id.tvDan)
    TextView tvDan;

    @BindView(R.id.tvShop)
    TextView tvShop;
    @BindView(R.id.tvCat)
    TextView tvCat;

    @BindView(R.id.tv_bang)
    TextView tv_bang;

    @BindView(R.id.ll_cat)
    LinearLayout llCat;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_moban)
    LinearLayout llMoban;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.ll_bang_mo)
    LinearLayout ll_bang_mo;
    @BindView(R.id.morePkData)
    TextView morePkData;
    /**
     * The two tab labels whose selected state marks the active ranking tab;
     * gradeNumberOrsurgeNumber keeps at most one of them selected.
     */
    @BindView(R.id.tvSurgeNumber)
    TextView tvSurgeNumber;
    @BindView(R.id.tvGradeNumber)
    TextView tvGradeNumber;

    MySurgeAdapter mySurgeAdapter;
    GradeOrSurgeAdapter gradeOrSurgeAdapter;
    PkInforListAdapter pkInforListAdapter;
    /**
     * Grade ranking rows from the last pkMain response; kept so the grade tab can be rebuilt
     * without a new request, and null until that response arrives.
     */
    List<PkMainBean.DataBean.DdsInfoBean> ddsDatas;
    //保存我的等级（段位）
    int myDan;

    /**
     * Selection values read from shared preferences; they are reloaded in initWidget, onResume and
     * onHiddenChanged, and beginPk passes them on to the next screen.
     */
    String mAllGradeId;
    String gradeId;
    String subject_id;
    String edition_id;
    String bookVerName;
    String infor;

    /**
     * Reads the selections, mirrors gradeId, subject_id and edition_id under unprefixed keys, then
     * starts the requests and wires clicks. The three requests run concurrently and their results
     * arrive later on the main thread, so initView has always finished before any response touches
     * the views.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mAllGradeId = ShareUtils.getString(getActivity(), "mission_allGrade_id", "");
        gradeId = ShareUtils.getString(getActivity(), "mission_gradeId", "");
        subject_id = ShareUtils.getString(getActivity(), "mission_subject_id", "");
        edition_id = ShareUtils.getString(getActivity(), "mission_edition_id", "");
        bookVerName = ShareUtils.getString(getActivity(), "mission_bookVerName", "");
        infor = ShareUtils.getString(getActivity(), "mission_infor", "");
        // The raw edition_id is saved before the fallback below, so a stored empty value stays
        // empty in preferences while the field becomes "1".
        ShareUtils.putString(getContext(), "gradeId", gradeId);
        ShareUtils.putString(getContext(), "subject_id", subject_id);
        ShareUtils.putString(getContext(), "edition_id", edition_id);
        // An empty value, a missing one or the literal text "null" all fall back to edition "1";
        // for example a stored "" saves "" under "edition_id" but leaves the field as "1".
        if (edition_id == null || edition_id.equals("") || edition_id.equals("null")) {
            edition_id = "1";
        }
        Log.e("pkkk", "initWidget: " + edition_id + gradeId + mAllGradeId);
        getlvData();
        /**
         * 获取Token
         */
        enterPk();
        /**
         * 请求PK首页的接口
         */
        getPkMainData();
        initView();
        initViewFlipper();
    }

    /**
     * Fetches which features are open at the user's level and locks the closed ones. Nothing
     * changes unless the code is 1. The pk block runs first, and the cat, shop and bang blocks
     * after it can override what it set, so the last matching block wins for llCat, llShop,
     * pkStore, moreData and the list views.
     */
    private void getlvData() {
        RetrofitFactory.getInstance().create(VipAPI.class)
                .pk_start()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkStartBean>() {
                    @Override
                    public void onNext(PkStartBean pkStartBean) {
                        super.onNext(pkStartBean);
                        // setOnClickListener in initView makes a view clickable, and this response
                        // is delivered after initView has run, so the setClickable(false) calls
                        // below still take effect.
                        if (pkStartBean.getCode() == 1) {
                            // PK closed: each lock overlay shows its required level, the ranking
                            // title and list are hidden and the PK entry points stop taking
                            // clicks. If the shop is open, the shop block below makes pkStore
                            // clickable again and hides llShop.
                            if (pkStartBean.getData().getPk().getOpen() == 0) {
                                moreData.setClickable(false);
                                morePkData.setClickable(false);
                                tv_bang.setText(pkStartBean.getData().getBang().getLaver() + "级开启");
                                tvPk.setText("未满" + pkStartBean.getData().getPk().getLaver() + "级，再接再厉，快去做任务提升等级吧！");
                                tvCat.setText(pkStartBean.getData().getCat().getLaver() + "级开启");
                                tvShop.setText(pkStartBean.getData().getShop().getLaver() + "级开启");
                                llCat.setVisibility(View.VISIBLE);
                                llShop.setVisibility(View.VISIBLE);
                                llMoban.setVisibility(View.VISIBLE);
                                ll_bang_mo.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.GONE);
                                rl_list.setVisibility(View.GONE);
                                challenge.setClickable(false);
                                pkStore.setClickable(false);
                                beginPk.setClickable(false);
                            } else {
                                llMoban.setVisibility(View.GONE);
                            }
                            // Each feature is checked on its own; open is 0 for closed and
                            // anything else counts as open.
                            if (pkStartBean.getData().getCat().getOpen() == 0) {
                                tvCat.setText(pkStartBean.getData().getCat().getLaver() + "级开启");
                                llCat.setClickable(false);
                                llCat.setVisibility(View.VISIBLE);
                            } else {
                                llCat.setVisibility(View.GONE);
                                llCat.setClickable(true);
                            }
                            if (pkStartBean.getData().getShop().getOpen() == 0) {
                                tvShop.setText(pkStartBean.getData().getShop().getLaver() + "级开启");
                                llShop.setVisibility(View.VISIBLE);
                                pkStore.setClickable(false);
                            } else {
                                llShop.setVisibility(View.GONE);
                                pkStore.setClickable(true);
                            }
                            // The ranking lock also controls the list views, so with bang open the
                            // title and list are shown again even if the pk block hid them.
                            if (pkStartBean.getData().getBang().getOpen() == 0) {
                                tv_bang.setText(pkStartBean.getData().getBang().getLaver() + "级开启");
                                moreData.setClickable(false);
                                morePkData.setClickable(false);
                                ll_bang_mo.setVisibility(View.VISIBLE);
                                ll_title.setVisibility(View.GONE);
                                rl_list.setVisibility(View.GONE);
                            } else {
                                moreData.setClickable(true);
                                morePkData.setClickable(true);
                                ll_bang_mo.setVisibility(View.GONE);
                                ll_title.setVisibility(View.VISIBLE);
                                rl_list.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1989", "onError: " + e.toString());
                    }
                });
    }

    /***
     * 重新读取保存的年级、科目和教材版本
     */
    @Override
    public void onResume() {
        super.onResume();
        mAllGradeId = ShareUtils.getString(getActivity(), "mission_allGrade_id", "");
        gradeId = ShareUtils.getString(getActivity(), "mission_gradeId", "");
        subject_id = ShareUtils.getString(getActivity(), "mission_subject_id", "");
        edition_id = ShareUtils.getString(getActivity(), "mission_edition_id", "");
        bookVerName = ShareUtils.getString(getActivity(), "mission_bookVerName", "");
        infor = ShareUtils.getString(getActivity(), "mission_infor", "");
        ShareUtils.putString(getContext(), "gradeId", gradeId);
        ShareUtils.putString(getContext(), "subject_id", subject_id);
        ShareUtils.putString(getContext(), "edition_id", edition_id);
        if (edition_id == null || edition_id.equals("") || edition_id.equals("null")) {
            edition_id = "1";
        }
        Log.e("pkkk", " onResume: :" + gradeId + "::" + subject_id + "::" + edition_id);
    }

    /**
     * Runs when a hide/show transaction reveals this fragment. It reloads the selections and then
     * refetches pkMain so that the ranking and dan match the newly chosen grade in mAllGradeId.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mAllGradeId = ShareUtils.getString(getActivity(), "mission_allGrade_id", "");
            gradeId = ShareUtils.getString(getActivity(), "mission_gradeId", "");
            subject_id = ShareUtils.getString(getActivity(), "mission_subject_id", "");
            edition_id = ShareUtils.getString(getActivity(), "mission_edition_id", "");
            bookVerName = ShareUtils.getString(getActivity(), "mission_bookVerName", "");
            infor = ShareUtils.getString(getActivity(), "mission_infor", "");
            ShareUtils.putString(getContext(), "gradeId", gradeId);
            ShareUtils.putString(getContext(), "subject_id", subject_id);
            ShareUtils.putString(getContext(), "edition_id", edition_id);
            if (edition_id == null || edition_id.equals("") || edition_id.equals("null")) {
                edition_id = "1";
            }
            getPkMainData();
        }
    }

    /**
     * Sends mAllGradeId to intoPk; the "" prefix turns a null id into the text "null" rather than
     * a null argument. On success it saves the returned token and records in preferences that PK
     * has been entered.
     */
    public void enterPk() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .intoPk("" + mAllGradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IntoPkBean>() {
                    @Override
                    public void onNext(IntoPkBean intoPkBean) {
                        super.onNext(intoPkBean);
                        Log.e("1989", "onNest: ");
                        App.saveToken(intoPkBean.getAccessUserToken());
                        ShareUtils.putBoolean(getActivity(), "isOpenPk", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1989", "onError: " + e.toString());

                    }
                });
    }


    /**
     * Registers this fragment as the click handler for every view that onClick handles, and starts
     * with the grade tab highlighted so the highlight matches what getPkMainData will later put
     * into gradeOrSurgeRc.
     */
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
        /**
         *默认勾选年级
         */
        gradeNumberOrsurgeNumber("年级");
    }

    /**
     * Makes the status bar transparent through StatusBarUtil, then on Lollipop and later clears
     * the translucent flag and paints the bar with the subject_text color; the flag changes must
     * come before setStatusBarColor.
     */
    public void statusBar() {
        StatusBarUtil.transparencyBar(getActivity());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.subject_text));
        }
    }

    /**
     * 初始化年级和飙升
     */
    private void initGradeOrSurgeRc(List<PkMainBean.DataBean.DdsInfoBean> list) {
        // Installs a new layout manager and adapter on each call rather than reusing them, which
        // also replaces a surge adapter if the surge tab was active.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        gradeOrSurgeRc.setLayoutManager(manager);
        gradeOrSurgeAdapter = new GradeOrSurgeAdapter();
        gradeOrSurgeRc.setAdapter(gradeOrSurgeAdapter);
        gradeOrSurgeAdapter.add(list);
    }

    /**
     * 初始化PK信息列表
     */
    private void initPkInforRc(List<PkMainBean.DataBean.PkInfoBean> list) {
        // Like initGradeOrSurgeRc, each pkMain response builds a fresh adapter, so rows never pile
        // up across refreshes.
        Log.e("999111", "initPkInforRc: " + list.size());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        pkInforRc.setLayoutManager(manager);
        pkInforListAdapter = new PkInforListAdapter();
        pkInforRc.setAdapter(pkInforListAdapter);
        pkInforListAdapter.add(list);
    }


    @Override
    public void onClick(View v) {
        // The grade tab reuses the cached ddsDatas, while the surge tab always requests new data.
        // The more and ranking entries open the same kind of list screen with mAllGradeId.
        switch (v.getId()) {
            case R.id.surgeNumber:
                gradeNumberOrsurgeNumber("飙升");
                getSurgeData();
                break;
            case R.id.gradeNumber:
                gradeNumberOrsurgeNumber("年级");
                initGradeOrSurgeRc(ddsDatas);
                break;
            case R.id.moreData:
                Intent intent = new Intent(getContext(), GradeNumberOrsurgeNumberActivity.class);
                intent.putExtra("gradeId", mAllGradeId);
                startActivity(intent);
                break;
            case R.id.morePkData:
                intent = new Intent(getContext(), PkPerformanceActivity.class);
                intent.putExtra("gradeId", mAllGradeId);
                startActivity(intent);
                break;
            case R.id.upBang:
                intent = new Intent(getContext(), GradeNumberOrsurgeNumberActivity.class);
                intent.putExtra("gradeId", mAllGradeId);
                startActivity(intent);
                break;
            // Saves the current selections, the dan and the full grade id under pkresult-prefixed
            // keys and also sends them as extras to the selection screen. myDan is 0 until pkMain
            // has answered, so an early tap sends dan "0".
            case R.id.beginPk:

                ShareUtils.putString(getContext(), "pkresultgradeId", gradeId);
                ShareUtils.putString(getContext(), "pkresultsubject_id", subject_id);
                ShareUtils.putString(getContext(), "pkresultedition_id", edition_id);
                ShareUtils.putString(getContext(), "pkresultbookVerName", bookVerName);
                ShareUtils.putString(getContext(), "pkresultinfor", infor);
                ShareUtils.putString(getContext(), "pkresultdan", myDan + "");
                ShareUtils.putString(getContext(), "pkresultallGradeId", mAllGradeId + "");
                Log.e("pkkk", "onClickuuuuu: :" + gradeId + "::" + subject_id + "::" + edition_id);
                Intent intent1 = new Intent(getContext(), SelectPkInforActivity.class);
                intent1.putExtra("gradeId", gradeId);
                intent1.putExtra("subject_id", subject_id);
                intent1.putExtra("edition_id", edition_id);
                intent1.putExtra("bookVerName", bookVerName);
                intent1.putExtra("infor", infor);
                intent1.putExtra("dan", myDan + "");
                intent1.putExtra("allGradeId", mAllGradeId + "");
                startActivity(intent1);


                break;
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_new_pk;
    }


    /**
     * Claims the item tagged "2" and opens the page at the cat URL in an H5Activity, with the
     * token as query parameter. It reads data from the last myUserData response, so it is meant to
     * be called only from getData once data is set.
     */
    public void getPet() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getGiftTag("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftTagBean>() {
                    @Override
                    public void onNext(GiftTagBean giftTagBean) {
                        super.onNext(giftTagBean);
                        App.saveToken(giftTagBean.getAccessUserToken());
                        String token = giftTagBean.getAccessUserToken();
                        String pet_url = data.getData().getCat_url();
                        // The token is joined with a plain concatenation, e.g. a cat_url of /cat
                        // and a token abc give /cat?token=abc.
                        String h5_url = pet_url + "?token=" + token;
                        Intent intent = new Intent(getActivity(), H5Activity.class);
                        intent.putExtra("tag", 1);
                        intent.putExtra("h5_url", h5_url);
                        getActivity().startActivity(intent);
                        Toast.makeText(getContext(), "" + giftTagBean.getMsg(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("8881122", "onError: " + e.toString());
                        // An error whose text contains "已经领取" still opens the same page, using the
                        // token saved in preferences instead of one from the response; any other
                        // error only gets logged.
                        if (e.toString().contains("已经领取")) {
                            String pet_url = data.getData().getCat_url();
                            String token = ShareUtils.getString(getActivity(), "token", "");
                            String h5_url = pet_url + "?token=" + token;
                            Intent intent = new Intent(getActivity(), H5Activity.class);
                            intent.putExtra("h5_url", h5_url);
                            intent.putExtra("tag", 1);
                            getActivity().startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Latest user data response; getData fills it and getPet reads its cat URL.
     */
    MyUserDataBean data;

    /**
     * Loads the user data first and only then calls getPet, which is the order getPet needs
     * because it reads data.
     */
    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .myUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyUserDataBean>() {
                    @Override
                    public void onNext(MyUserDataBean myUserDataBean) {
                        super.onNext(myUserDataBean);
                        data = myUserDataBean;
                        getPet();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("8881122", "onError: " + e.toString());
                    }
                });
    }

    /**
     * Requests the surge ranking for the current grade and shows at most its first five rows in
     * the shared list view; this replaces the grade adapter until the grade tab is tapped again.
     */
    public void getSurgeData() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .bangData("3", mAllGradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BangBean>() {
                    @Override
                    public void onNext(BangBean bangBean) {
                        super.onNext(bangBean);
                        // surges is reused across requests, so it is cleared first; otherwise rows
                        // from earlier taps would be shown twice.
                        surges.clear();
                        //最多显示前5条
                        if (bangBean.getData().size() > 5) {
                            // Eight returned rows keep indices 0 to 4, while three rows are copied
                            // whole by addAll.
                            for (int i = 0; i < 5; i++) {
                                surges.add(bangBean.getData().get(i));
                            }
                        } else {
                            surges.addAll(bangBean.getData());
                        }
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        gradeOrSurgeRc.setLayoutManager(manager);
                        mySurgeAdapter = new MySurgeAdapter();
                        gradeOrSurgeRc.setAdapter(mySurgeAdapter);
                        mySurgeAdapter.add(surges);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Rows handed to the surge adapter; owned by this fragment and refilled on each surge
     * response.
     */
    List<BangBean.DataBean> surges = new ArrayList<>();

    /**
     * Opens the PK opponent selection screen with no extras.
     */
    public void toPkPersonSelectUi() {
        Intent intent = new Intent(getContext(), PkPersonSelectActivity.class);
        startActivity(intent);
    }

    /**
     * 展示星星
     */
    public void showStart(int num) {

        // Lights the first num stars, from 1 to 4; any other value, 0 included, changes nothing.
        // Earlier selections are never cleared, so a later call with a smaller num leaves the
        // extra stars lit.
        switch (num) {
            //一颗
            case 1:
                start1.setSelected(true);
                break;
            //2颗
            case 2:
                start1.setSelected(true);
                start2.setSelected(true);
                break;
            //3颗
            case 3:
                start1.setSelected(true);
                start2.setSelected(true);
                start3.setSelected(true);
                break;
            //4颗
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
     * 勾选年级或飙升
     */
    private void gradeNumberOrsurgeNumber(String type) {
        // Any other text leaves both tabs as they are; callers pass only the two strings checked
        // here.
        if (type.equals("年级")) {
            tvGradeNumber.setSelected(true);
            tvSurgeNumber.setSelected(false);
        } else if (type.equals("飙升")) {
            tvGradeNumber.setSelected(false);
            tvSurgeNumber.setSelected(true);
        }
    }

    //保存用户性别
    public String gender;
    //段位
    String upgrade = "-1";

    /**
     * 请求Pk首页的接口
     */
    public void getPkMainData() {
        // Loads the PK home data for mAllGradeId, saves the token, user name and photo, then fills
        // the dan, avatar, level, win rate and win count, the ranking status and both lists.
        RetrofitFactory.getInstance().create(MyAPI.class)
                .pkMain(mAllGradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkMainBean>() {
                    @Override
                    public void onNext(PkMainBean pkMainBean) {
                        super.onNext(pkMainBean);
                        // gender must be set before showDan runs below, because showDan reads it
                        // for dans of 701 and above.
                        gender = pkMainBean.getData().getUserInfo().getUser().getGender().getText();
                        App.saveToken(pkMainBean.getAccessUserToken());
                        ShareUtils.putString(getContext(), "userName", pkMainBean.getData().getUserInfo().getUser().getUser_name());
                        ShareUtils.putString(getContext(), "userPhoto", pkMainBean.getData().getUserInfo().getUser().getProfile_picture());
                        Log.e("pk", "onNext222: " + pkMainBean.getData().getUserInfo().getUser().getProfile_picture());
                        //段位
                        upgrade = pkMainBean.getData().getUserInfo().getDan();
                        // The same dan string feeds both star and title display; parseInt needs
                        // plain decimal text, e.g. "250" gives the value 250 for showDan.
                        startControl(upgrade);
                        showDan(Integer.parseInt(upgrade));
                        //头像
                        Glide.with(getContext()).load(pkMainBean.getData().getUserInfo().getUser().getProfile_picture()).into(userIcon);
                        //等级
                        tvLevel.setText("LV." + pkMainBean.getData().getUserInfo().getUser_data().getLevel());
                        //胜率
                        winRate.setText(pkMainBean.getData().getUserInfo().getOdds() + "%");
                        //胜利场次
                        winNumber.setText(pkMainBean.getData().getUserInfo().getWin_number() + "");
                        // The first ranking row's user name is shown as the ranking entry when the
                        // user is ranked; with no rows an empty name is passed.
                        if (pkMainBean.getData().getDdsInfo().size() > 0) {
                            onTheList(pkMainBean.getData().getBang(), pkMainBean.getData().getDdsInfo().get(0).getUser().getUser_name());
                        } else {
                            onTheList(pkMainBean.getData().getBang(), "");
                        }
                        // Cached so the grade tab can redraw from it later without another
                        // request.
                        ddsDatas = pkMainBean.getData().getDdsInfo();
                        initGradeOrSurgeRc(ddsDatas);
                        initPkInforRc(pkMainBean.getData().getPkInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("pkkk", "onNext111: " + e.toString());
                    }
                });
    }

    /**
     * 显示多少星星
     **/
    public void startControl(String dan) {
        // Derives the star count from the last two characters of the dan string. "0" lights one
        // star and returns at the length check. "-1" has last two characters "-1", which match
        // nothing, so no star is lit.
        Log.e("pkk", "startControl: " + dan);
        //段位-1 或者0
        if (dan.equals("0")) {
            showStart(1);
        }
        if (dan.length() < 2) {
            return;
        }
        // For example "125" gives "25" and one star, "150" gives two, "175" gives three and "200"
        // gives "00" and four; other endings such as "130" light none.
        String top = dan.substring(dan.length() - 2);
        Log.e("pk", "startControl: " + top);
        if (top.contains("25")) {
            showStart(1);
        } else if (top.contains("50")) {
            showStart(2);
        } else if (top.contains("75")) {
            showStart(3);
        } else if (top.contains("00")) {
            showStart(4);
        }
        return;
    }

    /**
     * 显示段位等级
     **/
    public void showDan(int grade) {
        // Also stores the value in myDan so that beginPk can pass it on. Titles go by ranges of
        // 100, e.g. 250 is under 301 and gets the third title.
        myDan = grade;
        Log.e("12332", "showDan: " + grade);
        if (grade < 101) {
            tvDan.setText("破碎勋章");
        } else if (grade < 201) {
            tvDan.setText("英勇黄铜");
        } else if (grade < 301) {
            tvDan.setText("不屈白银");
        } else if (grade < 401) {
            tvDan.setText("荣耀黄金");
        } else if (grade < 501) {
            tvDan.setText("华贵铂金");
        } else if (grade < 601) {
            tvDan.setText("璀璨钻石");
        } else if (grade < 701) {
            // Values from 700 up are taken by this branch, so the gender check is reached only for
            // 701 and above.
            tvDan.setText("超凡学霸");
        } else if (grade > 700 || grade == 700) {
            //男
            if (gender.equals("男")) {
                tvDan.setText("天才少年");
            } else if (gender.equals("女")) {
                //女
                tvDan.setText("天才少女");
            } else {
                tvDan.setText("天才少年");
            }
        }
    }

    /**
     * 显示是否上榜
     **/
    public void onTheList(int bangBang, String name) {
        // bangBang above zero counts as ranked and shows the given name; zero or a negative value
        // clears the name and shows the unranked text.
        if (bangBang > 0) {
            isBang.setText("上榜");
            bangInfor.setText(name);
        } else {
            isBang.setText("暂未上榜");
            bangInfor.setText("");
        }
    }

    /**
     * Called from initWidget after initView; the body is empty, so view_flipper keeps its layout
     * state.
     */
    private void initViewFlipper() {

    }


}
