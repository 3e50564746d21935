/*
 * Declares a wrong-question detail screen on the activity_wrong_detail layout and applies
 * statusBar once its widgets are set up. Its view fields are left for a binding class to fill, and
 * tapping back closes the screen.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.widget.CirclePercentView;

/**
 * 错题详情: the accuracy circle, the question with its options, the answer, source, knowledge point,
 * explanation and video link, as bound by WrongDetailActivity_ViewBinding.
 */
public class WrongDetailActivity extends BaseActivity {
    /**
     * Package-private so the binding class in this package can assign them. Each field is null
     * until that binding runs.
     */
    LinearLayout back;
    TextView title;
    RelativeLayout toolBar;
    /**
     * mCirclePercentView has the app's own CirclePercentView type, so the layout must use that
     * same widget class for the binding's type check to pass.
     */
    CirclePercentView mCirclePercentView;
    TextView tvBaifenbi;
    TextView tvNumber;
    LinearLayout sss;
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
    TextView tvStly;
    TextView tvZhishidian;
    TextView tvJiexi;
    TextView tvVideo;
    WebView webview6;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wrong_detail;
    }

    /**
     * Keeps the base class's initWidget work and then adds the statusBar call.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
    }

    /**
     * Only R.id.back has a case; clicks on other ids fall through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
