/*
 * Runs a question-by-question practice session for a question group whose id comes from the
 * launching intent. initData configures the web views and the number strip, fetches the group, and
 * getQuestion renders the entry at index number, picking the answer mode and how many option rows
 * to show. Option taps build the answer string DaAn according to type, and the bottom button works
 * as a submit / next / finish state machine keyed on its own text. seTparse reveals the answer and
 * explanation and records a QuesBean per question in quesBeans, which the finish step sends with
 * qGroupId before opening the result screen. Collect and note actions call their own endpoints for
 * the current question.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.SubjectNumberAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.InitQuesJudgeBean;
import com.example.aiinformation.bean.KquestionBean;
import com.example.aiinformation.bean.QuesBean;
import com.example.aiinformation.bean.UpdateBean;
import com.example.aiinformation.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubjectPracticeActivity extends BaseActivity {

    LinearLayout back;
    TextView title;
    LinearLayout ll_shoucnag;
    LinearLayout ll_biji;
    RecyclerView rv_number;
    /**
     * webview shows the question title, webview1 to webview5 show options A to E, and webview6
     * shows the explanation after submission; all seven are configured in setWebView.
     */
    WebView webview, webview1, webview2, webview3,webview4,webview5;
    WebView webview6;
    /**
     * Tap targets for options A to E; their background marks which options are currently chosen.
     */
    TextView tvA, tvB, tvC, tvD, tvE;
    /**
     * Its text ("提交", "下一题" or "完成") is the only record of where the current question is in the
     * submit, next and finish cycle.
     */
    TextView tvCommmet;
    TextView tvZhengque;
    TextView tvJiexi;
    RelativeLayout toolBar;
    RelativeLayout conmmet;
    SubjectNumberAdapter subjectNumberAdapter;
    /**
     * Restarted for every question in getQuestion and stopped on submit; seTparse reads its base
     * to get the seconds spent.
     */
    Chronometer tvLjzc;
    TextView tvType;
    ImageView iv_shoucang;
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    LinearLayout ll5;
    LinearLayout llBot;
    TextView tv_size;
    private String id = "";
    /**
     * Set in getQuestion from the question's type string and read by the option handlers to decide
     * whether a tap replaces DaAn, adds to it, or stores a true/false mark.
     */
    private int type = 1;   //1：单选 2：多选 3：判断
    /**
     * Index into QuestionAlllist of the question on screen; it starts at 0 and only ever
     * increases, via the next-question step.
     */
    private int number = 0;
    /**
     * Answer being built for the current question: one letter in single choice, tapped letters in
     * tap order in multiple choice, "√" or "x" for true/false; empty means nothing chosen yet.
     */
    private String DaAn = "";
    /**
     * Taken from the fetched group and sent back with all answers when the session is finished.
     */
    private String qGroupId = "";
    /**
     * Empty until the group request succeeds, then replaced by the server's list; several handlers
     * check isEmpty before indexing into it.
     */
    private List<KquestionBean.DataBean.QuestionAllBean> QuestionAlllist = new ArrayList<>();
    /**
     * One entry is appended per submitted question, in answering order, and the whole list is
     * serialized at finish.
     */
    private List<QuesBean> quesBeans = new ArrayList<>();
    /**
     * Passed as the base URL for every loadDataWithBaseURL call, so relative references inside
     * question HTML resolve against the app's asset folder.
     */
    String baseUrl = "file:///android_asset/MathJax.js";

    /**
     * A new pop-up is created each time the notes button is tapped; the save handler reads its
     * text field and dismisses it.
     */
    private CreateUserPopWin createUserPopWin;
    /**
     * Mirrors the server's collect state for the current question and decides whether the collect
     * button sends an add ("1") or remove ("2") request.
     */
    private int shoucang = 0;//0没收藏 1收藏
    /**
     * Note text of the current question, preloaded into the notes pop-up; reset from the question
     * data in getQuestion and overwritten after a successful save.
     */
    private String biji = "";

    @Override
    protected void initWidget() {
        // The status bar styling in statusBar runs after the base widget setup.
        super.initWidget();
        statusBar();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_practice;
    }

    @Override
    protected void initData() {
        // setWebView runs before any content is loaded, so every question is rendered with the
        // zoom and JavaScript settings already in place.
        super.initData();
        setWebView();
        Intent intent = getIntent();
        // Without an "id" extra, id stays the empty string and that is what gets requested.
        if (intent.getStringExtra("id") != null) {
            id = intent.getStringExtra("id");
        }
        // Horizontal strip of question numbers, filled from the same list once the request
        // returns.
        LinearLayoutManager manager = new LinearLayoutManager(SubjectPracticeActivity.this, RecyclerView.HORIZONTAL, false);
        rv_number.setLayoutManager(manager);
        subjectNumberAdapter = new SubjectNumberAdapter();
        rv_number.setAdapter(subjectNumberAdapter);
        Log.e("1608", "onNext: " + id);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the views are touched.
        RetrofitFactory.getInstance()
                .create(VipAPI.class)
                .kquestion(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<KquestionBean>() {
                    @Override
                    public void onNext(KquestionBean bean) {
                        super.onNext(bean);
                        // Only code 1 loads questions; any other code, or an error, leaves
                        // QuestionAlllist empty and nothing rendered.
                        if (bean.getCode() == 1) {
                            qGroupId = bean.getData().getQGroupId();
                            // The list from the response replaces the field outright, and the
                            // adapter receives the same list.
                            QuestionAlllist = bean.getData().getQuestionAll();
                            subjectNumberAdapter.add(QuestionAlllist);
                            // Renders the question at index number, which is still 0 on first
                            // load.
                            getQuestion();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1608", "err: " + e.toString());
                    }
                });

    }

    private void getQuestion() {

        // Every value shown below comes from the entry at index number; the answer, its label and
        // the explanation view are hidden again so a new question starts unrevealed.
        biji = QuestionAlllist.get(number).getQuestions().getNotes();
        tvZhengque.setVisibility(View.GONE);
        tvJiexi.setVisibility(View.GONE);
        webview6.setVisibility(View.GONE);
        // Setting the base to now makes the chronometer count from the moment this question is
        // displayed.
        tvLjzc.setBase(SystemClock.elapsedRealtime());
        // Read immediately after setBase, the difference is under a minute, so time is 0 and the
        // format becomes "00:%s"; the chronometer fills %s with its elapsed time, e.g. "01:05"
        // shows as "00:01:05".
        int time = (int) ((SystemClock.elapsedRealtime() - tvLjzc.getBase()) / 1000 / 60);
        tvLjzc.setFormat("0" + String.valueOf(time) + ":%s");
        tvLjzc.start();
        // Type label followed directly by the question id, with no separator.
        tvType.setText(QuestionAlllist.get(number).getQuestions().getQtype() + QuestionAlllist.get(number).getQuestion_id());
        // E.g. 10 questions with number at 2 shows "共10题 第3题".
        tv_size.setText("共" + QuestionAlllist.size() + "题 第" + (number + 1) + "题");

        // Four type strings mean single choice (type 1). The number of option rows is set by the
        // first empty option: empty C shows A and B, empty D shows A to C, empty E shows A to D,
        // otherwise all five; e.g. C set and D empty shows three rows. A type string that matches
        // none of the three groups changes no type, rows or web views.
        if (QuestionAlllist.get(number).getQuestions().getQtype().equals("单选题") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("单项选择") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("单项选择题") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("选择题")
        ) {
            type = 1;
            // Only the rows made visible get new content; hidden rows keep whatever HTML they last
            // showed.
            if (QuestionAlllist.get(number).getQuestions().getOption_c().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);

                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);

            } else if (QuestionAlllist.get(number).getQuestions().getOption_d().equals("")) {

                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);

                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);


            } else if (QuestionAlllist.get(number).getQuestions().getOption_e().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.GONE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);
                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html", "utf-8", null);

            } else {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);
                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html", "utf-8", null);
                webview5.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_e(), "text/html", "utf-8", null);

            }

        } else if (QuestionAlllist.get(number).getQuestions().getQtype().equals("双选题") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("多选题") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("多项选择题") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("选词填空-句子") ||
                QuestionAlllist.get(number).getQuestions().getQtype().equals("选词填空-短文")) {
            // These five type strings are multiple choice (type 2), including both word-fill
            // variants; row visibility follows the same first-empty-option rule as single choice.
            type = 2;

            if (QuestionAlllist.get(number).getQuestions().getOption_c().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);


                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);

            } else if (QuestionAlllist.get(number).getQuestions().getOption_d().equals("")) {

                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);

                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);


            } else if (QuestionAlllist.get(number).getQuestions().getOption_e().equals("")) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.GONE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);
                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html", "utf-8", null);

            } else {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
                webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
                webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
                webview3.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_c(), "text/html", "utf-8", null);
                webview4.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_d(), "text/html", "utf-8", null);
                webview5.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_e(), "text/html", "utf-8", null);

            }


        } else if (QuestionAlllist.get(number).getQuestions().getQtype().equals("判断题")) {
            // True/false (type 3) always shows exactly two rows; the click handler maps A to "√"
            // and B to "x".
            type = 3;
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
            ll5.setVisibility(View.GONE);
            webview.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getTitle(), "text/html", "utf-8", null);
            webview1.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_a(), "text/html", "utf-8", null);
            webview2.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getOption_b(), "text/html", "utf-8", null);
        }

        // An is_collect of 0 shows the empty icon; any other value counts as collected.
        if (QuestionAlllist.get(number).getQuestions().getIs_collect() == 0) {
            iv_shoucang.setBackground(getResources().getDrawable(R.mipmap.icon_collection_uncheck));
            shoucang = 0;
        } else {
            iv_shoucang.setBackground(getResources().getDrawable(R.mipmap.icon_collection_selected));
            shoucang = 1;
        }
    }

    @Override
    public void statusBar() {
        // On API 21 and above the translucent flag is cleared and system bar backgrounds drawing
        // is enabled, which setStatusBarColor needs before the colour takes effect.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    ///加载网页一些设置
    protected void setWebView() {
        //如果设置为 true，那么 WebView 将使用屏幕尺寸信息为 viewport 设置图像的位置尺寸。如果 wide viewport 属性是 false，或者没有设置，那么 layout 宽度一直是屏幕的宽度。
        WebSettings settings = webview.getSettings();
        // The same four settings are applied to all seven web views: wide viewport, overview mode,
        // 300 percent text zoom and JavaScript on, so scripts inside the loaded HTML can run.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 300 renders text at three times its normal size.
        settings.setTextZoom(300);

        settings.setJavaScriptEnabled(true);

        WebSettings settings2 = webview1.getSettings();
        settings2.setUseWideViewPort(true);
        settings2.setLoadWithOverviewMode(true);
        settings2.setTextZoom(300);
        settings2.setJavaScriptEnabled(true);

        WebSettings settings3 = webview2.getSettings();
        settings3.setUseWideViewPort(true);
        settings3.setLoadWithOverviewMode(true);
        settings3.setTextZoom(300);
        settings3.setJavaScriptEnabled(true);

        WebSettings settings4 = webview3.getSettings();
        settings4.setUseWideViewPort(true);
        settings4.setLoadWithOverviewMode(true);
        settings4.setTextZoom(300);
        settings4.setJavaScriptEnabled(true);

        WebSettings settings5= webview4.getSettings();
        settings5.setUseWideViewPort( true);
        settings5.setLoadWithOverviewMode( true);
        settings5.setTextZoom(300);
        settings5.setJavaScriptEnabled(true);

        WebSettings settings6= webview5.getSettings();
        settings6.setUseWideViewPort( true);
        settings6.setLoadWithOverviewMode( true);
        settings6.setTextZoom(300);
        settings6.setJavaScriptEnabled(true);

        // The explanation view is set up here too, although it stays hidden until an answer is
        // submitted.
        WebSettings settings7= webview6.getSettings();
        settings7.setUseWideViewPort( true);
        settings7.setLoadWithOverviewMode( true);
        settings7.setTextZoom(300);
        settings7.setJavaScriptEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects onViewClicked to clicks on the ids listed in its annotation.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back, R.id.tv_A, R.id.tv_B, R.id.tv_C, R.id.tv_D, R.id.tv_E, R.id.tv_commmet, R.id.ll_shoucnag, R.id.ll_biji})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the option cases depend on type and DaAn, and the
        // bottom button case depends on its current text.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_biji:
                // The pop-up receives the current note text and a listener that handles its own
                // save and cancel buttons.
                createUserPopWin = new CreateUserPopWin(biji, SubjectPracticeActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.btn_save_pop: {
                                /*保存*/
                                final String info = createUserPopWin.text_info.getText().toString().trim();
                                // Before the list loads, or after it failed, there is no question
                                // to save the note on.
                                if (QuestionAlllist.isEmpty()) {
                                    break;
                                }
                                // Saves the trimmed text against the current question's id. Only
                                // on code 1 are biji updated and the pop-up dismissed, so after
                                // any other reply the pop-up stays open with the typed text.
                                RetrofitFactory.getInstance()
                                        .create(VipAPI.class)
                                        .question_notes("" + QuestionAlllist.get(number).getQuestion_id(), info)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseSubscriber<UpdateBean>() {
                                            @Override
                                            public void onNext(UpdateBean bean) {
                                                super.onNext(bean);
                                                if (bean.getCode() == 1) {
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
                            case R.id.btn_quxiao_pop: {
                                //取消
                                createUserPopWin.dismiss();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                });
                // Dims the window to half opacity; popubDismiss must be called after
                // createUserPopWin is assigned so its dismiss listener can restore full opacity.
                backgroundAlpha(0.5f);
                popubDismiss();
                // Anchored to the title view and centred with no offset.
                createUserPopWin.showAtLocation(title,
                        Gravity.CENTER, 0, 0);
                break;
            case R.id.ll_shoucnag:
                //收藏
                // Before the list loads, or after it failed, there is no question to collect.
                if (QuestionAlllist.isEmpty()) {
                    break;
                }
                // shoucang selects add ("1") or remove ("2"). State and icon change only when the
                // server replies with code 1, so after a failure the next tap repeats the same
                // request.
                if (shoucang == 0) {
                    /*收藏*/
                    RetrofitFactory.getInstance()
                            .create(VipAPI.class)
                            .question_collect("1", "" + QuestionAlllist.get(number).getQuestion_id())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<UpdateBean>() {
                                @Override
                                public void onNext(UpdateBean bean) {
                                    super.onNext(bean);
                                    if (bean.getCode() == 1) {
                                        /*收藏成功后状态变化*/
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
                    /*取消收藏*/
                    RetrofitFactory.getInstance()
                            .create(VipAPI.class)
                            .question_collect("2", "" + QuestionAlllist.get(number).getQuestion_id())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<UpdateBean>() {
                                @Override
                                public void onNext(UpdateBean bean) {
                                    super.onNext(bean);
                                    if (bean.getCode() == 1) {
                                        /*取消收藏成功后状态变化*/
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


                // Single choice highlights only A and makes it the whole answer; true/false
                // highlights A, clears B and stores "√".
                if (type == 1) {
                    tvA.setBackground(getResources().getDrawable(R.mipmap.bg_correct));

                    tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
                    DaAn = "A";


                } else if (type == 2) {
                    // In multi-choice mode, earlier highlights are not cleared, and DaAn gathers
                    // each tapped letter once.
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
                // Same three modes as option A; for true/false B stores "x".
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
                // Options C to E have no true/false branch; those rows are hidden for true/false
                // questions.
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

                // The label compares by text, so these three strings must match what seTparse and
                // the next step set.
                if (tvCommmet.getText().equals("提交")) {
                    // Submitting with nothing chosen only shows a toast; the label stays "提交".
                    if (DaAn.equals("")) {
                        Toast.makeText(this, "请选择答案后再提交", Toast.LENGTH_SHORT).show();
                    } else if (!QuestionAlllist.isEmpty()) {
                        // No question is there to answer before the list loads or after it failed.
                        seTparse();
                    }
                } else if (tvCommmet.getText().equals("下一题")) {
                    // Clears the answer before moving on; the option highlights were already reset
                    // in seTparse.
                    DaAn = "";
                    tvCommmet.setText("提交");
                    // number is not checked against the list size here, because seTparse shows
                    // "完成" instead of "下一题" on the last question.
                    number++;
                    getQuestion();
                } else if (tvCommmet.getText().equals("完成")) {
                    // All recorded answers go out as one JSON array with the group id; on code 1
                    // the result screen opens with the returned report id and type "3", and this
                    // screen finishes.
                    String jsonStr = new Gson().toJson(quesBeans);
                    Log.e("1608", "qGroupId:" + qGroupId + "jsonStr:" + jsonStr);

                    RetrofitFactory.getInstance()
                            .create(VipAPI.class)
                            .kquse_judge(qGroupId, jsonStr)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<InitQuesJudgeBean>() {
                                @Override
                                public void onNext(InitQuesJudgeBean bean) {
                                    super.onNext(bean);
                                    if (bean.getCode() == 1) {

                                        Log.e("1608", "report_id:" + bean.getData());
                                        Intent intent = new Intent();

                                        intent.putExtra("report_id", "" + bean.getData());
                                        intent.putExtra("type", "3");
                                        intent.setClass(SubjectPracticeActivity.this, AbilityTestCompleteActivity.class);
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
            default:
                break;
        }
    }

    //提交答案解析
    private void seTparse() {
        // Clears every option highlight before revealing the answer.
        tvA.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvB.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvC.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvD.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        tvE.setBackground(getResources().getDrawable(R.mipmap.bg_notdone));
        // E.g. with 5 questions and number at 4, 4 + 1 == 5 so the label becomes "完成". Since the
        // label always leaves "提交", each question is submitted and recorded once.
        if (number + 1 == QuestionAlllist.size()) {
            tvCommmet.setText("完成");
        } else {
            tvCommmet.setText("下一题");

        }
        // Stopping the chronometer freezes its text at the time recorded below.
        tvLjzc.stop();

        tvZhengque.setVisibility(View.VISIBLE);
        // Correct answer from answer1, shown after a fixed label, with the explanation HTML loaded
        // into the otherwise hidden web view.
        tvZhengque.setText("正确答案" + QuestionAlllist.get(number).getQuestions().getAnswer1());
        tvJiexi.setVisibility(View.VISIBLE);
        webview6.setVisibility(View.VISIBLE);
        webview6.loadDataWithBaseURL(baseUrl, QuestionAlllist.get(number).getQuestions().getParse(), "text/html", "utf-8", null);

        // Seconds spent since the base set in getQuestion, the time the chronometer shows after
        // its "00:" prefix (e.g. "00:01:05" gives 65).
        int seconds = (int) ((SystemClock.elapsedRealtime() - tvLjzc.getBase()) / 1000);
        QuesBean bean = new QuesBean();
        bean.setId(QuestionAlllist.get(number).getQuestions().getId());

        // For multiple choice the tapped letters are recorded in option order (e.g. "AC").
        char[] letters = DaAn.toCharArray();
        Arrays.sort(letters);
        bean.setUser_question(new String(letters));
        // Time spent is sent as a decimal string of whole seconds.
        bean.setTime("" + seconds);
        quesBeans.add(bean);

    }

    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window; values run from 0.0 (transparent) to 1.0
        // (opaque), and 0.5f is used while the notes pop-up is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    private void popubDismiss() {
        // Replaces any earlier dismiss listener on the current pop-up, so dismissing it through
        // save, cancel or outside touch always brings the window back to full opacity.
        createUserPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
}
