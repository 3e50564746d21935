/*
 * Runs one timed practice session for a subject and grade: it fetches a question group from the
 * server, shows one question at a time, collects the user's answers and posts them all for
 * judging. initData loads the list and calls getQuestion for index 0. Each option tap builds DaAn,
 * and the bottom button cycles through "提交", "下一题" and "完成". seTparse reveals the answer and
 * records a QuesBean, getQuestion shows the next question, and the final JSON batch opens the
 * report screen. The fields number, type, DaAn, shoucang and biji all describe the current
 * question, so they must change together when number advances.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.QuestionNumberAdapteer;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.InitQuesJudgeBean;
import com.example.aiinformation.bean.InitTestBean;
import com.example.aiinformation.bean.QuesBean;
import com.example.aiinformation.bean.UpdateBean;
import com.example.aiinformation.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shares state between the click handler, the request callbacks and the display methods. Every
 * callback is observed on the main thread, so no field here is touched from two threads.
 */
public class PracticeActivity extends BaseActivity {


    /**
     * Horizontal strip of question numbers, filled through QuestionNumberAdapteer once the list
     * arrives.
     */
    @BindView(R.id.rv_number)
    RecyclerView rv_number;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv_A)
    TextView tvA;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.webview1)
    WebView webview1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_B)
    TextView tvB;
    @BindView(R.id.webview2)
    WebView webview2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.tv_C)
    TextView tvC;
    @BindView(R.id.webview3)
    WebView webview3;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.tv_D)
    TextView tvD;
    @BindView(R.id.webview4)
    WebView webview4;
    @BindView(R.id.ll5)
    LinearLayout ll5;
    @BindView(R.id.tv_E)
    TextView tvE;
    @BindView(R.id.webview5)
    WebView webview5;
    @BindView(R.id.tv_zhengque)
    TextView tvZhengque;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.tv_jiexi)
    TextView tvJiexi;
    @BindView(R.id.webview6)
    WebView webview6;
    @BindView(R.id.tv_commmet)
    TextView tvCommmet;
    @BindView(R.id.re_commet)
    RelativeLayout conmmet;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.toool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_ljzc)
    Chronometer tvLjzc;
    @BindView(R.id.ll_bot)
    LinearLayout llBot;

    private int type = 1;//1 单选 2 多选 3判断
    /**
     * Zero-based index into QuestionAlllist of the question on screen. It only grows, by one per
     * "下一题" tap, and that button appears only while number + 1 is below the list size.
     */
    private int number = 0;
    /**
     * Answer being built for the current question from option taps, then sorted and stored in
     * seTparse. "下一题" clears it back to empty.
     */
    private String DaAn = "";


    /**
     * Group id returned by init_test. It is sent back unchanged with the answers so the server can
     * match them to this session.
     */
    private String qGroupId = "";
    /**
     * Taken from the launching Intent, with 0 when the extra is absent. It is sent as a string to
     * init_test.
     */
    private int subjectId = 0;
    private int gradeId = 0;

    /**
     * Replaced wholesale by the server list on a successful load. Until then it is empty, which
     * the collect, note and submit paths check before indexing it.
     */
    private List<InitTestBean.DataBean.QuestionAllBean> QuestionAlllist = new ArrayList<>();

    /**
     * One entry per submitted question, in the order answered. The whole list is serialized as the
     * "完成" payload.
     */
    private List<QuesBean> quesBeans = new ArrayList<>();

    /**
     * Created anew on each note tap. The save callback reads and dismisses this same instance.
     */
    private CreateUserPopWin createUserPopWin;

    QuestionNumberAdapteer questionNumberAdapteer;


    @BindView(R.id.ll_shoucnag)
    LinearLayout ll_shoucnag;
    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.ll_biji)
    LinearLayout ll_biji;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_practice;
    }

    /**
     * Copied from is_collect in getQuestion and flipped only after the server confirms a collect
     * request. It chooses which request the next tap sends.
     */
    private int shoucang = 0;//0 未收藏 1已收藏
    /**
     * Note text of the current question, passed to the note popup. After a confirmed save it holds
     * the saved text, so reopening the popup shows that text.
     */
    private String biji = "";

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
    }

    @Override
    protected void initData() {
        super.initData();

        setWebView();
        Intent intent = getIntent();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_number.setLayoutManager(linearLayoutManager);
        questionNumberAdapteer = new QuestionNumberAdapteer();
        rv_number.setAdapter(questionNumberAdapteer);


        subjectId = intent.getIntExtra("subjectId", 0);
        gradeId = intent.getIntExtra("gradeId", 0);


        // Runs the request on an IO thread and delivers the result on the main thread, so onNext
        // can touch views directly.
        RetrofitFactory.getInstance().create(VipAPI.class)
                .init_test(subjectId + "", gradeId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<InitTestBean>() {
                    @Override
                    public void onNext(InitTestBean initTestBean) {
                        super.onNext(initTestBean);
                        Log.e("1608", "onNext: " + initTestBean.getMsg());
                        // Only code 1 loads questions. Any other code leaves the list empty and
                        // the screen blank, apart from the log.
                        if (initTestBean.getCode() == 1) {

                            qGroupId = initTestBean.getData().getQGroupId();

                            QuestionAlllist = initTestBean.getData().getQuestionAll();

                            // The adapter receives the same list object that getQuestion reads, so
                            // the number strip and the question shown share one data source.
                            questionNumberAdapteer.add(QuestionAlllist);

                            // Shows the first question, since number is still 0 at this point.
                            getQuestion();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network failure is only logged. The list stays empty, so the guarded
                        // buttons do nothing.
                        Log.e("1608", "err: " + e.toString());
                    }
                });


    }

    /**
     * Renders QuestionAlllist[number]. It hides the answer area, restarts the timer, picks type
     * and the number of option rows from the question data, loads the HTML into the web views and
     * syncs the collect icon. It must be called only after the list has loaded, and each time
     * number changes.
     */
    private void getQuestion() {

        // Hides the correct answer and analysis that seTparse revealed for the previous question.
        tvZhengque.setVisibility(View.GONE);
        tvJiexi.setVisibility(View.GONE);
        webview6.setVisibility(View.GONE);


        // Loads this question's stored note, so the popup opens with it.
        biji = QuestionAlllist.get(number).getNotes();

        // Resetting the base to now starts this question's timer at zero. seTparse measures
        // against this same base.
        tvLjzc.setBase(SystemClock.elapsedRealtime());
        // Computed immediately after setBase, so the difference is close to 0 ms and minute is 0,
        // which gives the format "00:%s".
        int minute = (int) ((SystemClock.elapsedRealtime() - tvLjzc.getBase()) / 1000 / 60);

        // Chronometer replaces %s with its own elapsed string. The text shown is this prefix, a
        // colon, and then that string. seTparse records the seconds since this base.
        tvLjzc.setFormat("0" + String.valueOf(minute) + ":%s");
        tvLjzc.start();
        // Shows the question type string followed directly by the question id, with no separator.
        tvType.setText(QuestionAlllist.get(number).getQtype() + QuestionAlllist.get(number).getId());
        // number is zero-based, hence the +1. For example, 10 questions at number 2 reads "共10题
        // 第3题".
        tv_size.setText("共" + QuestionAlllist.size() + "题 第" + (number + 1) + "题");

        // These four type strings count as single choice. The first empty option among C, D and E
        // decides how many rows show: empty C shows A–B, empty D shows A–C, empty E shows A–D, and
        // otherwise all five show. A question with C empty shows two rows even if D is filled.
        if (QuestionAlllist.get(number).getQtype().equals("单选题") || QuestionAlllist.get(number).getQtype().equals("单项选择") || QuestionAlllist.get(number).getQtype().equals("单项选择题") || QuestionAlllist.get(number).getQtype().equals("选择题")) {

            type = 1;

            // Rows that are hidden keep whatever HTML their web view held from an earlier
            // question. They are not reloaded here.
            if (QuestionAlllist.get(number).getOption_c().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getTitle(), "text/html", "utf-8", null);

                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_a(), "text/html", "utf-8", null);

                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_b(), "text/html", "utf-8", null);


            } else if (QuestionAlllist.get(number).getOption_d().equals("")) {

                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);

                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getTitle(), "text/html", "utf-8", null);

                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_a(), "text/html", "utf-8", null);

                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_b(), "text/html", "utf-8", null);

                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_c(), "text/html", "utf-8", null);
            } else if (QuestionAlllist.get(number).getOption_e().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.GONE);

                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getTitle(), "text/html", "utf-8", null);

                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_a(), "text/html", "utf-8", null);

                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_b(), "text/html", "utf-8", null);

                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_c(), "text/html", "utf-8", null);

                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_d(), "text/html", "utf-8", null);

            } else {

                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);

                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getTitle(), "text/html", "utf-8", null);

                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_a(), "text/html", "utf-8", null);

                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_b(), "text/html", "utf-8", null);

                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_c(), "text/html", "utf-8", null);

                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_d(), "text/html", "utf-8", null);

                webview5.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_e(), "text/html", "utf-8", null);
            }
        } else if (QuestionAlllist.get(number).getQtype().equals("双选题") || QuestionAlllist.get(number).getQtype().equals("多选题") || QuestionAlllist.get(number).getQtype().equals("多项选择题") || QuestionAlllist.get(number).getQtype().equals("选词填空-句子") || QuestionAlllist.get(number).getQtype().equals("选词填空-短文")) {
            // Multi-answer types, including the two word-fill types, follow the same row rule as
            // single choice. Only the tap behaviour differs, because type 2 lets letters
            // accumulate in DaAn.
            type = 2;

            if (QuestionAlllist.get(number).getOption_c().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getTitle(), "text/html", "utf-8", null);

                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_a(), "text/html", "utf-8", null);

                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_b(), "text/html", "utf-8", null);


            } else if (QuestionAlllist.get(number).getOption_d().equals("")) {

                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);

                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getTitle(), "text/html", "utf-8", null);

                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_a(), "text/html", "utf-8", null);

                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_b(), "text/html", "utf-8", null);

                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_c(), "text/html", "utf-8", null);
            } else if (QuestionAlllist.get(number).getOption_e().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.GONE);

                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getTitle(), "text/html", "utf-8", null);

                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_a(), "text/html", "utf-8", null);

                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_b(), "text/html", "utf-8", null);

                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_c(), "text/html", "utf-8", null);

                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_d(), "text/html", "utf-8", null);

            } else {

                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);

                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getTitle(), "text/html", "utf-8", null);

                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_a(), "text/html", "utf-8", null);

                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_b(), "text/html", "utf-8", null);

                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_c(), "text/html", "utf-8", null);

                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_d(), "text/html", "utf-8", null);

                webview5.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_e(), "text/html", "utf-8", null);
            }
        } else if (QuestionAlllist.get(number).getQtype().equals("判断题")) {
            // True/false always shows just rows A and B. Taps on C, D and E have no effect for
            // type 3.
            type = 3;
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
            ll5.setVisibility(View.GONE);

            webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getTitle(), "text/html", "utf-8", null);

            webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_a(), "text/html", "utf-8", null);

            webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getOption_b(), "text/html", "utf-8", null);
        }


        // A qtype that matches none of the lists above still reaches this point, leaving type, the
        // rows and the web views as the previous question set them.
        if (QuestionAlllist.get(number).getIs_collect() == 0) {
            iv_shoucang.setBackground(getResources().getDrawable(R.mipmap.icon_collection_uncheck));
            shoucang = 0;
        } else {
            iv_shoucang.setBackground(getResources().getDrawable(R.mipmap.icon_collection_selected));
            shoucang = 1;
        }

    }

    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    /**
     * Base URL for every loadDataWithBaseURL call, so relative references inside the question HTML
     * resolve against the app's asset folder.
     */
    String baseUrl = "file:///android_asset/MathJax.js";

    //初始化WebView的各项设置
    protected void setWebView() {
        // All seven web views get identical settings: wide viewport with overview mode, so content
        // fits the view width, text zoom at 300 percent, and JavaScript enabled for the loaded
        // HTML.
        WebSettings webSettings = webview.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextZoom(300);
        webSettings.setJavaScriptEnabled(true);

        WebSettings webSettings1 = webview1.getSettings();
        webSettings1.setUseWideViewPort(true);
        webSettings1.setLoadWithOverviewMode(true);
        webSettings1.setTextZoom(300);
        webSettings1.setJavaScriptEnabled(true);

        WebSettings webSettings2 = webview2.getSettings();
        webSettings2.setUseWideViewPort(true);
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setTextZoom(300);
        webSettings2.setJavaScriptEnabled(true);

        WebSettings webSettings3 = webview3.getSettings();
        webSettings3.setUseWideViewPort(true);
        webSettings3.setLoadWithOverviewMode(true);
        webSettings3.setTextZoom(300);
        webSettings3.setJavaScriptEnabled(true);

        WebSettings webSettings4 = webview4.getSettings();
        webSettings4.setUseWideViewPort(true);
        webSettings4.setLoadWithOverviewMode(true);
        webSettings4.setTextZoom(300);
        webSettings4.setJavaScriptEnabled(true);

        WebSettings webSettings5 = webview5.getSettings();
        webSettings5.setUseWideViewPort(true);
        webSettings5.setLoadWithOverviewMode(true);
        webSettings5.setTextZoom(300);
        webSettings5.setJavaScriptEnabled(true);

        WebSettings webSettings6 = webview6.getSettings();
        webSettings6.setUseWideViewPort(true);
        webSettings6.setLoadWithOverviewMode(true);
        webSettings6.setTextZoom(300);
        webSettings6.setJavaScriptEnabled(true);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_A, R.id.tv_B, R.id.tv_C, R.id.tv_D, R.id.tv_E, R.id.tv_commmet, R.id.ll_shoucnag, R.id.ll_biji, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.ll_biji:
                // The listener handles the popup's cancel and save buttons. Cancel only dismisses,
                // while save sends the trimmed note text for the current question id.
                createUserPopWin = new CreateUserPopWin(biji, this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {

                            case R.id.btn_quxiao_pop:
                                createUserPopWin.dismiss();
                                break;
                            case R.id.btn_save_pop:

                                // The text is read when save is tapped, not when the popup opens,
                                // so edits made in the popup are what gets sent.
                                String info = createUserPopWin.text_info.getText().toString().trim();
                                // Before the list loads, or after it failed, there is no question
                                // to save the note on.
                                if (QuestionAlllist.isEmpty()) {
                                    break;
                                }

                                RetrofitFactory.getInstance().create(VipAPI.class)
                                        .question_notes(QuestionAlllist.get(number).getId() + "", info)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseSubscriber<UpdateBean>() {
                                            @Override
                                            public void onNext(UpdateBean updateBean) {
                                                super.onNext(updateBean);
                                                if (updateBean.getCode() == 1) {
                                                    // Only a code 1 reply updates biji and closes the
                                                    // popup. Any other reply leaves the popup open with
                                                    // the text still in it.
                                                    biji = info;
                                                    Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                                                    createUserPopWin.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                Log.e("1608", "err: " + e.toString());
                                            }
                                        });

                                break;
                        }
                    }
                });
                //显示窗口
                backgroundAlpha(0.5f);

                // The dismiss listener is attached before the popup is shown. Every way of closing
                // it then restores the full window alpha set back from 0.5.
                popubDismiss();
                // Centers the popup over the window. The title view serves only as the anchor for
                // the window token.
                createUserPopWin.showAtLocation(title, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
                break;
            case R.id.ll_shoucnag:
                // Before the list loads, or after it failed, there is no question to collect.
                if (QuestionAlllist.isEmpty()) {
                    break;
                }

                // The icon and shoucang change only in the success callback. A failed request
                // leaves both as they were, so the next tap sends the same request again.
                if (shoucang == 0) {
                    // "1" is sent when the question is not collected, and success marks it
                    // collected.
                    RetrofitFactory.getInstance().create(VipAPI.class)
                            .question_collect("1", QuestionAlllist.get(number).getId() + "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<UpdateBean>() {
                                @Override
                                public void onNext(UpdateBean updateBean) {
                                    super.onNext(updateBean);
                                    if (updateBean.getCode() == 1) {

                                        shoucang = 1;
                                        iv_shoucang.setBackground(getResources().getDrawable(R.mipmap.icon_collection_selected));
                                        Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    Log.e("1608", "err: " + e.toString());
                                }
                            });

                } else {
                    // "2" is sent when the question is collected, and success marks it not
                    // collected.
                    RetrofitFactory.getInstance().create(VipAPI.class)
                            .question_collect("2", QuestionAlllist.get(number).getId() + "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<UpdateBean>() {
                                @Override
                                public void onNext(UpdateBean updateBean) {
                                    super.onNext(updateBean);
                                    if (updateBean.getCode() == 1) {

                                        shoucang = 0;

                                        iv_shoucang.setBackground(getResources().getDrawable(R.mipmap.icon_collection_uncheck));
                                        Toast.makeText(getApplicationContext(), "取消收藏", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    Log.e("1608", "err: " + e.toString());
                                }
                            });

                }


                break;

            case R.id.tv_A:
                // For single choice, tapping one option marks it and sets the other four to the
                // not-done image. The last tap decides DaAn; multiple choice adds each tapped
                // letter once.
                if (type == 1) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    DaAn = "A";
                } else if (type == 2) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    if (!DaAn.contains("A")) {
                        DaAn += "A";
                    }
                } else if (type == 3) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    DaAn = "√";
                }
                break;
            case R.id.tv_B:
                if (type == 1) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    DaAn = "B";
                } else if (type == 2) {
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    if (!DaAn.contains("B")) {
                        DaAn += "B";
                    }
                } else if (type == 3) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    DaAn = "x";
                }
                break;
            case R.id.tv_C:
                if (type == 1) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    DaAn = "C";
                } else if (type == 2) {
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    if (!DaAn.contains("C")) {
                        DaAn += "C";
                    }
                }
                break;
            case R.id.tv_D:
                if (type == 1) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    DaAn = "D";
                } else if (type == 2) {
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    if (!DaAn.contains("D")) {
                        DaAn += "D";
                    }
                }

                break;
            case R.id.tv_E:
                if (type == 1) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    DaAn = "E";
                } else if (type == 2) {
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_correct));
                    if (!DaAn.contains("E")) {
                        DaAn += "E";
                    }
                }
                break;
            case R.id.tv_commmet:
                // The button label doubles as the state of the screen: "提交" means awaiting an
                // answer, "下一题" means the answer was shown and more questions remain, and "完成"
                // means the last question was answered.
                if (tvCommmet.getText().equals("提交")) {

                    // An empty DaAn blocks submission, so seTparse always records an answer. With
                    // no question (before the list loads, or after it failed) it does nothing.
                    if (DaAn.equals("")) {
                        Toast.makeText(this, "请选择答案后再提交", Toast.LENGTH_SHORT).show();
                    } else if (!QuestionAlllist.isEmpty()) {
                        seTparse();
                    }

                } else if (tvCommmet.getText().equals("下一题")) {
                    // DaAn must be cleared before the next question, or the next submission would
                    // carry this question's letters.
                    DaAn = "";
                    tvCommmet.setText("提交");
                    // This cannot pass the end of the list, because seTparse shows "下一题" only when
                    // number + 1 is below the list size.
                    number++;

                    getQuestion();
                } else if (tvCommmet.getText().equals("完成")) {

                    // Serializes every recorded QuesBean into one JSON array, sent with qGroupId
                    // in a single request.
                    Gson gson = new Gson();
                    String json = gson.toJson(quesBeans);

                    RetrofitFactory.getInstance().create(VipAPI.class)
                            .init_ques_judge(qGroupId, json)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<InitQuesJudgeBean>() {
                                @Override
                                public void onNext(InitQuesJudgeBean initQuesJudgeBean) {
                                    super.onNext(initQuesJudgeBean);
                                    Log.e("1608", "onNext: " + initQuesJudgeBean.getMsg());
                                    if (initQuesJudgeBean.getCode() == 1) {

                                        Intent intent = new Intent();
                                        // The returned data becomes the report_id extra as a
                                        // string, and the activity closes only on code 1. Any
                                        // other reply keeps the screen on "完成" so the user can tap
                                        // again.
                                        intent.putExtra("report_id", initQuesJudgeBean.getData() + "");
                                        intent.putExtra("type", "1");
                                        intent.setClass(PracticeActivity.this, AbilityTestCompleteActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    Log.e("1608", "err: " + e.toString());
                                }
                            });


                }
                break;
        }
    }

    /**
     * 设置窗口背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changing the window's alpha dims the whole activity behind the popup. 0.5 half-dims it
        // and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * PopupWindow消失, 屏幕变亮
     */
    private void popubDismiss() {
        //添加pop窗口关闭事件
        createUserPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Runs on every dismissal, whether from cancel, a successful save or a touch outside
            // the popup.
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Finalizes the current question after a non-empty answer. It unmarks all five options,
     * switches the button to "完成" on the last question or "下一题" otherwise, and reveals the correct
     * answer and analysis. It then appends a QuesBean with the id, sorted answer and elapsed
     * seconds.
     */
    private void seTparse() {
        // The option marks are cleared here, so the next question starts with every label
        // unmarked.
        tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        // With 5 questions, number 4 gives 4 + 1 == 5, so the last question offers "完成" instead of
        // "下一题".
        if (number + 1 == QuestionAlllist.size()) {
            tvCommmet.setText("完成");
        } else {
            tvCommmet.setText("下一题");

        }

        // Stopping the chronometer freezes its text at the time recorded for this question. The
        // time display stays fixed while the analysis is shown.
        tvLjzc.stop();
        // Shows the server's answer1 next to the label and loads the parse HTML into the analysis
        // web view.
        tvZhengque.setVisibility(View.VISIBLE);
        tvZhengque.setText("正确答案" + QuestionAlllist.get(number).getAnswer1());
        tvJiexi.setVisibility(View.VISIBLE);
        webview6.setVisibility(View.VISIBLE);
        webview6.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getParse(), "text/html", "utf-8", null);

        // Seconds since the base set in getQuestion, the time the chronometer shows after its
        // prefix (e.g. "00:01:05" gives 65).
        int seconds = (int) ((SystemClock.elapsedRealtime() - tvLjzc.getBase()) / 1000);

        // The id links this entry to the server question it answers.
        QuesBean quesBean = new QuesBean();
        quesBean.setId(QuestionAlllist.get(number).getId());
        // DaAn holds a single letter, or "√" or "x", set by the last option tap; for multiple
        // choice it holds each tapped letter once, recorded in option order (e.g. "AC").
        char[] letters = DaAn.toCharArray();
        // Sorting by char value puts the letters in option order, so tapping C then A stores "AC".
        // Single-letter answers and "√" or "x" come out unchanged.
        Arrays.sort(letters);
        quesBean.setUser_question(new String(letters));
        quesBean.setTime(seconds + "");

        // A question submitted twice would be added twice. The flow prevents this, because "提交" is
        // replaced as soon as this method runs.
        quesBeans.add(quesBean);
    }
}
