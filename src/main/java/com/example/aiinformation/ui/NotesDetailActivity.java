/*
 * Shows one note and its attached quiz question, loaded by the id passed in the launching intent
 * under "nid". initWidget reads that id, configures the seven WebViews, then requests the note.
 * The response fills in the note text and chooses how many option rows to show from the question
 * type and from whether option E is empty. It then renders the title, options and explanation as
 * HTML and arms the video link. Tapping that link looks up videos for the question's first
 * knowledge point and opens the first video in KnowledgeVideoActivity. The view fields are written
 * by NotesDetailActivity_ViewBinding, so they must be bound before initWidget uses them.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.GetVideoIdBean;
import com.example.aiinformation.bean.NotesDetailBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotesDetailActivity extends BaseActivity {

    /**
     * Note id taken from the intent; it is -1 when no "nid" extra was passed, and that value is
     * still sent to notesdetail.
     */
    private int nid;
    /**
     * These view fields are package-private and have no initializer because
     * NotesDetailActivity_ViewBinding, in this package, assigns them and clears them on unbind.
     */
    LinearLayout back;
    TextView title;
    RelativeLayout toolBar;
    TextView tvContent;
    WebView webview;
    TextView tvA;
    WebView webview1;
    LinearLayout ll1;
    TextView tvB;
    WebView webview2;
    LinearLayout ll2;
    TextView tvC;
    WebView webview3;
    LinearLayout ll3;
    TextView tvD;
    WebView webview4;
    LinearLayout ll4;
    TextView tvE;
    WebView webview5;
    LinearLayout ll5;
    TextView tvZhengque;
    TextView tvJiexi;
    TextView tvVideo;
    WebView webview6;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_notes_detail;
    }

    /**
     * The order matters: nid must be read before getData sends it. setWebView runs first, so the
     * viewport and zoom settings are in place when the first HTML arrives.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        nid = getIntent().getIntExtra("nid", -1);
        Log.e("nid","nid: "+nid);
        setWebView();
        getData();
    }

    /**
     * Requests the note detail on the IO scheduler and delivers the result on the main thread,
     * which onNext needs because it updates views. A response whose code is not 1 changes nothing
     * on screen, and failures are only logged.
     */
    private void getData() {
        RetrofitFactory.getInstance().create(VipAPI.class).notesdetail(nid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NotesDetailBean>() {
                    @Override
                    public void onNext(NotesDetailBean notesDetailBean) {
                        super.onNext(notesDetailBean);
                        // Everything below runs only for code 1, including the answer, the
                        // explanation and the video listener.
                        if (notesDetailBean.getCode() == 1) {
                            // Concatenating with "" turns the content into a String for setText.
                            tvContent.setText("" + notesDetailBean.getData().getContent());
                            // 四个或者五个选项
                        if (notesDetailBean.getData().getQuestions().getQtype().equals("单选题")|| notesDetailBean.getData().getQuestions().getQtype().equals("单项选择") ||
                                notesDetailBean.getData().getQuestions().getQtype().equals("单项选择题")||notesDetailBean.getData().getQuestions().getQtype().equals("选择题")) {
                            // For the single-choice types matched above, an empty option_e means
                            // four options: rows 1 to 4 are shown, row 5 is hidden, and only A to
                            // D are loaded.
                            if (notesDetailBean.getData().getQuestions().getOption_e().equals("")) {
                                ll1.setVisibility(View.VISIBLE);
                                ll2.setVisibility(View.VISIBLE);
                                ll3.setVisibility(View.VISIBLE);
                                ll4.setVisibility(View.VISIBLE);
                                ll5.setVisibility(View.GONE);

                                // The question text arrives as HTML, so it goes into a WebView
                                // rather than a TextView. The null base URL leaves relative links
                                // with no origin to resolve against.
                                webview.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getTitle(), "text/html", "utf-8", null);
                                webview1.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_a(), "text/html", "utf-8", null);
                                webview2.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_b(), "text/html", "utf-8", null);
                                webview3.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_c(), "text/html", "utf-8", null);
                                webview4.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_d(), "text/html", "utf-8", null);
                            } else {
                                ll1.setVisibility(View.VISIBLE);
                                ll2.setVisibility(View.VISIBLE);
                                ll3.setVisibility(View.VISIBLE);
                                ll4.setVisibility(View.VISIBLE);
                                ll5.setVisibility(View.VISIBLE);

                                // This performs the same loads as the four-option case, plus
                                // option E in webview5, whose row was just made visible.
                                webview.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getTitle(), "text/html", "utf-8", null);
                                webview1.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_a(), "text/html", "utf-8", null);
                                webview2.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_b(), "text/html", "utf-8", null);
                                webview3.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_c(), "text/html", "utf-8", null);
                                webview4.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_d(), "text/html", "utf-8", null);
                                webview5.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_e(), "text/html", "utf-8", null);
                            }
                        } else if (notesDetailBean.getData().getQuestions().getQtype().equals("双选题") ||
                                notesDetailBean.getData().getQuestions().getQtype().equals("多选题") || notesDetailBean.getData().getQuestions().getQtype().equals("多项选择题")
                                ||notesDetailBean.getData().getQuestions().getQtype().equals("选词填空-句子")||
                                notesDetailBean.getData().getQuestions().getQtype().equals("选词填空-短文")) {
                            // The multiple-choice and fill-in types use the same four-or-five
                            // layout. For example, a "多选题" whose option_e is "" shows rows 1 to 4,
                            // hides row 5 and leaves webview5 unloaded.
                            if (notesDetailBean.getData().getQuestions().getOption_e().equals("")) {
                                ll1.setVisibility(View.VISIBLE);
                                ll2.setVisibility(View.VISIBLE);
                                ll3.setVisibility(View.VISIBLE);
                                ll4.setVisibility(View.VISIBLE);
                                ll5.setVisibility(View.GONE);
                                webview.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getTitle(), "text/html", "utf-8", null);
                                webview1.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_a(), "text/html", "utf-8", null);
                                webview2.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_b(), "text/html", "utf-8", null);
                                webview3.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_c(), "text/html", "utf-8", null);
                                webview4.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_d(), "text/html", "utf-8", null);
                            } else {
                                ll1.setVisibility(View.VISIBLE);
                                ll2.setVisibility(View.VISIBLE);
                                ll3.setVisibility(View.VISIBLE);
                                ll4.setVisibility(View.VISIBLE);
                                ll5.setVisibility(View.VISIBLE);
                                webview.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getTitle(), "text/html", "utf-8", null);
                                webview1.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_a(), "text/html", "utf-8", null);
                                webview2.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_b(), "text/html", "utf-8", null);
                                webview3.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_c(), "text/html", "utf-8", null);
                                webview4.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_d(), "text/html", "utf-8", null);
                                webview5.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_e(), "text/html", "utf-8", null);
                            }
                        } else if (notesDetailBean.getData().getQuestions().getQtype().equals("判断题")) {
                            // A true/false question ("判断题") has only options A and B, so rows 3 to
                            // 5 are hidden and only the title, A and B are loaded. A qtype that
                            // matches none of the branches leaves the rows and the title WebView
                            // as the layout set them.
                            ll1.setVisibility(View.VISIBLE);
                            ll2.setVisibility(View.VISIBLE);
                            ll3.setVisibility(View.GONE);
                            ll4.setVisibility(View.GONE);
                            ll5.setVisibility(View.GONE);
                            webview.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getTitle(), "text/html", "utf-8", null);
                            webview1.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_a(), "text/html", "utf-8", null);
                            webview2.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getOption_b(), "text/html", "utf-8", null);

                        }
                        // The answer, explanation label and explanation WebView are made visible
                        // for every successful response, whatever the question type.
                        tvZhengque.setVisibility(View.VISIBLE);
                        // The answer is appended straight after the label, so an answer1 of "B"
                        // shows as "正确答案B".
                        tvZhengque.setText("正确答案" + notesDetailBean.getData().getQuestions().getAnswer1());
                        tvJiexi.setVisibility(View.VISIBLE);
                        webview6.setVisibility(View.VISIBLE);
                        // The explanation (parse) is also HTML, so it is rendered in webview6.
                        webview6.loadDataWithBaseURL(null, notesDetailBean.getData().getQuestions().getParse(), "text/html", "utf-8", null);
                        // The listener is set only after a successful load, so the video link does
                        // nothing until a note has arrived. It reads the notesDetailBean captured
                        // from this response.
                        tvVideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses only the first knowledge id in the list; a question with
                                // none has no video to look up.
                                if (notesDetailBean.getData().getQuestions().getQuestion_knowledge_basic_id().isEmpty()) {
                                    return;
                                }
                                // The knowledge id becomes a String through the "" + concatenation
                                // before it is passed to get_video_id. As with the note request,
                                // the lookup runs on IO and the result comes back on the main
                                // thread.
                                RetrofitFactory.getInstance().create(VipAPI.class).get_video_id(""+ notesDetailBean.getData().getQuestions()
                                .getQuestion_knowledge_basic_id().get(0).getKnowledge_basic_id())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseSubscriber<GetVideoIdBean>() {
                                            @Override
                                            public void onNext(GetVideoIdBean getVideoIdBean) {
                                                super.onNext(getVideoIdBean);
                                                // Only the first video in the response is opened;
                                                // its id goes to KnowledgeVideoActivity as a string
                                                // under "id". An empty list opens nothing.
                                                if(getVideoIdBean.getCode()==1 && !getVideoIdBean.getData().isEmpty())
                                                {
                                                    Log.e("19999","Video_id: "+getVideoIdBean.getData().get(0).getVideo_id());
                                                    Intent intent = new Intent(NotesDetailActivity.this,KnowledgeVideoActivity.class);
                                                    // KnowledgeVideoActivity receives the id as a String
                                                    // extra, so it has to read "id" as a string, not an
                                                    // int.
                                                    intent.putExtra("id",""+getVideoIdBean.getData().get(0).getVideo_id());
                                                    startActivity(intent);

                                                }
                                            }

                                            // A failed video lookup is only logged; nothing on
                                            // screen changes and nothing is retried.
                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                Log.e("1608", "err: " + e.toString());
                                            }
                                        });
                            }
                        });
                    }
                    }

                    // A failed note request is only logged, and the views stay as the layout
                    // defined them.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("18181", "err: " + e.toString());
                    }
                });
    }

    /**
     * Applies the same three settings to each of the seven WebViews. setTextZoom(300) draws text
     * at 300% of its normal size. Only settings change here; getData, which runs afterwards, does
     * the loading.
     */
    private void setWebView() {
        WebSettings wSet = webview.getSettings();
        wSet.setUseWideViewPort(true);// 将图片调整到适合webView的大小
        wSet.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wSet.setTextZoom(300);
        WebSettings wSet1 = webview1.getSettings();
        wSet1.setUseWideViewPort(true);// 将图片调整到适合webView的大小
        wSet1.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wSet1.setTextZoom(300);
        WebSettings wSet2 = webview2.getSettings();
        wSet2.setUseWideViewPort(true);// 将图片调整到适合webView的大小
        wSet2.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wSet2.setTextZoom(300);
        WebSettings wSet3 = webview3.getSettings();
        wSet3.setUseWideViewPort(true);// 将图片调整到适合webView的大小
        wSet3.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wSet3.setTextZoom(300);
        WebSettings wSet4 = webview4.getSettings();
        wSet4.setUseWideViewPort(true);// 将图片调整到适合webView的大小
        wSet4.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wSet4.setTextZoom(300);
        WebSettings wSet5 = webview5.getSettings();
        wSet5.setUseWideViewPort(true);// 将图片调整到适合webView的大小
        wSet5.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wSet5.setTextZoom(300);
        WebSettings wSet6 = webview6.getSettings();
        wSet6.setUseWideViewPort(true);// 将图片调整到适合webView的大小.
        wSet6.setLoadWithOverviewMode(true); // 缩放至屏幕的大小.
        wSet6.setTextZoom(300);
    }

    /**
     * This is reached from the back view's debounced listener in the binding. Only R.id.back is
     * handled, and it finishes the activity; any other id falls through the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
