/*
 * Shows the analysis one question tab at a time: initWidget selects the first tab, and
 * onViewClicked either closes the screen on back or moves the selection to the tapped tab. The
 * current tab is kept only as the views' selected state, with no separate index field.
 */
package com.example.aiinformation.ui.pk;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * 查看解析: the analysis of a finished duel's five questions, one tab per question. Started by
 * PkResultActivity; its views are bound by CheckTheParsingActivity_ViewBinding.
 */
public class CheckTheParsingActivity extends BaseActivity {
    RelativeLayout back;
    RelativeLayout bar;
    TextView tv1;
    TextView tvDaan1;
    /**
     * llDiyi through llDiwu are the five question tabs in order; selectQuestion keeps exactly one
     * of them selected.
     */
    LinearLayout llDiyi;
    TextView tv2;
    TextView tvDaan2;
    LinearLayout llDier;
    TextView tv3;
    TextView tvDaan3;
    LinearLayout llDisan;
    TextView tv4;
    TextView tvDaan4;
    LinearLayout llDisi;
    TextView tv5;
    TextView tvDaan5;
    LinearLayout llDiwu;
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
    TextView tvCommmet;
    RelativeLayout conmmet;
    LinearLayout llBot;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_check_the_parsing;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // Starting on the first question means one tab is selected before any tap.
        selectQuestion(llDiyi);
    }

    /**
     * Marks the tapped question tab as the current one.
     */
    private void selectQuestion(LinearLayout tab) {
        // Each tab is compared by reference with the given one, so exactly one of the five ends up
        // selected. A view that is none of them clears all five.
        llDiyi.setSelected(tab == llDiyi);
        llDier.setSelected(tab == llDier);
        llDisan.setSelected(tab == llDisan);
        llDisi.setSelected(tab == llDisi);
        llDiwu.setSelected(tab == llDiwu);
    }

    /**
     * Handles back and the five tabs; any other id falls to default and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_diyi:
            case R.id.ll_dier:
            case R.id.ll_disan:
            case R.id.ll_disi:
            case R.id.ll_diwu:
                // The cast assumes these five ids are on LinearLayout views. The tapped view
                // itself is passed, so the reference check in selectQuestion matches its field.
                selectQuestion((LinearLayout) view);
                break;
            default:
                break;
        }
    }
}
