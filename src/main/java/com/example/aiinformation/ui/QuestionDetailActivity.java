/*
 * Shows one question's detail. The id from the intent is sent to questiondetail, and a reply with
 * code 1 fills the source text, the HTML parse in a WebView and the first knowledge name. That
 * reply also arms tvVideo: a tap requests video ids for the first knowledge entry and opens
 * KnowledgeVideoActivity with the first id returned. Both requests run on the io scheduler and
 * deliver results on the main thread, where the views are touched. setWebView runs before getData,
 * so the settings are in place before any HTML loads.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.GetVideoIdBean;
import com.example.aiinformation.bean.QuestionDetailBean;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionDetailActivity extends BaseActivity {

    @BindView(R.id.back)
            RelativeLayout back;
    @BindView(R.id.bar)
            RelativeLayout bar;
    @BindView(R.id.tv_stly)
            TextView tvStly;
    @BindView(R.id.tv_zhishidian)
            TextView tvZhishidian;
    @BindView(R.id.tv_jiexi)
            TextView tvJiexi;
    @BindView(R.id.tv_video)
            TextView tvVideo;
    @BindView(R.id.webview6)
            WebView webview6;
    /**
     * Question id read from the "id" extra in initWidget; it is -1 when the extra is absent, and
     * that value is still sent in the request.
     */
    private int id;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();

        // Must be read before getData, which sends this id; if it were read later, the field's
        // default of 0 would be sent.
        id= getIntent().getIntExtra("id",-1);
        setWebView();
        getData();
    }

    private void setWebView() {

        WebSettings settings = webview6.getSettings();
        settings.setUseWideViewPort(true);//是否支持viewport属性标签
        settings.setLoadWithOverviewMode(true);
        // Text is drawn at 300 percent of normal size, on top of wide-viewport and overview mode,
        // which fit the page to the view's width.
        settings.setTextZoom(300);

    }

    private void getData() {
        RetrofitFactory.getInstance()
                .create(VipAPI.class)
                .questiondetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QuestionDetailBean>() {
                    @Override
                    public void onNext(final QuestionDetailBean questionDetailBean) {
                        super.onNext(questionDetailBean);
                        // Any code other than 1 leaves the views with their layout contents and
                        // tvVideo with no click listener set here.
                        if (questionDetailBean.getCode() == 1) {
                            Log.e("18181", "pkque_judge:" );
                            //来源
                            tvStly.setText(questionDetailBean.getData().getSource());
                            //解析
                            webview6.loadDataWithBaseURL(null, questionDetailBean.getData().getParse(), "text/html", "utf-8", null);
                            // Expects at least one entry in knowledge_info and in its
                            // knowledge_basic list; only the first name is shown.
                            tvZhishidian.setText(questionDetailBean.getData().getKnowledge_info().get(0).getKnowledge_basic().get(0).getKnowledgeName());
                            // The listener captures this final reply, so every tap reads the
                            // knowledge id from it, and each tap sends a new request.
                            tvVideo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Concatenating with an empty string turns knowledge_basic_id
                                    // into a String argument, for example 42 becomes "42".
                                    RetrofitFactory.getInstance()
                                            .create(VipAPI.class)
                                            .get_video_id(""+questionDetailBean.getData().getKnowledge_info().get(0).getKnowledge_basic_id())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new BaseSubscriber<GetVideoIdBean>() {
                                                @Override
                                                public void onNext(GetVideoIdBean getVideoIdBean) {
                                                    super.onNext(getVideoIdBean);
                                                    if (getVideoIdBean.getCode() == 1 && !getVideoIdBean.getData().isEmpty()) {
                                                        // Only the first returned video is used; an empty
                                                        // data list opens nothing.
                                                        Log.e("19999", "Video_id: "+getVideoIdBean.getData().get(0).getVideo_id() );

                                                        Intent intent = new Intent(QuestionDetailActivity.this, KnowledgeVideoActivity.class);
                                                        // The video id is passed as a String under the "id"
                                                        // extra, built the same way by concatenation.
                                                        intent.putExtra("id",""+getVideoIdBean.getData().get(0).getVideo_id());
                                                        startActivity(intent);
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // A failed video-id request is only logged and no
                                                    // screen opens.
                                                    super.onError(e);
                                                    Log.e("1608", "err: " + e.toString());
                                                }
                                            });

                                }
                            });


                        }
                    }

                    // A failed detail request is only logged; the views keep their layout contents
                    // and tvVideo gets no listener.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("18181", "err: " + e.toString());
                    }
                });

    }


    /**
     * Reached through the binding's debounced listener on back; the switch has only the back case,
     * which closes this screen.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
