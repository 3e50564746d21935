/*
 * Declares a practice-question screen on the activity_combind_practice layout. It fills none of
 * its view fields itself; they are left for a binding class to assign. Its click handler acts only
 * on the back view.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * 综合练习: a question screen (options A-E, timer, note and favourite), bound by
 * CombindPracticeActivity_ViewBinding. Nothing in the app starts it; back closes it.
 */
public class CombindPracticeActivity extends BaseActivity {

    /**
     * The fields are package-private so a binding class in this package can assign them. Until
     * that binding runs, each one is null.
     */
    RecyclerView rv_number;
    TextView tv_size;
    LinearLayout back;
    TextView title;
    Chronometer tvLjzc;
    RelativeLayout toolBar;
    TextView tvType;
    WebView webview;
    WebView webview1;
    LinearLayout ll1;
    WebView webview2;
    LinearLayout ll2;
    WebView webview3;
    LinearLayout ll3;
    WebView webview4;
    LinearLayout ll4;
    WebView webview5;
    WebView webview6;
    LinearLayout ll5;
    RelativeLayout conmmet;
    TextView tvA;
    TextView tvB;
    TextView tvC;
    TextView tvD;
    TextView tvE;
    TextView tvZhengque;
    TextView tvJiexi;
    TextView tvCommmet;
    LinearLayout llBot;
    LinearLayout ll_biji;
    LinearLayout ll_shoucnag;
    ImageView iv_shoucang;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_combind_practice;
    }

    /**
     * A click on any view other than R.id.back falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
