/*
 * Runs an elapsed-time counter for as long as the screen exists and lets the player pick one of
 * five options; back closes the screen. The counter starts in initWidget and stops in onDestroy.
 * The chosen answer is kept only as the option views' selected state. The progress bars, names and
 * webviews are bound but not filled by this class.
 */
package com.example.aiinformation.ui.pk;

import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A native duel screen: both players with their progress, the elapsed time, the question and its
 * options A-E. Its views are bound by PkPraticeActivity_ViewBinding; nothing starts it.
 */
public class PkPraticeActivity extends BaseActivity {
    LinearLayout back;
    TextView title;
    /**
     * Counts up from its base; started in initWidget and stopped in onDestroy.
     */
    Chronometer tvLjzc;
    RelativeLayout toolBar;
    CircleImageView cvHead;
    TextView tvName;
    ProgressBar progressbar1;
    TextView tvName2;
    ProgressBar progressbar2;
    CircleImageView cvHead2;
    ProgressBar progressbar3;
    TextView tvXinxi;
    TextView tvType;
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
    WebView webview6;
    TextView tvCommmet;
    RelativeLayout conmmet;
    LinearLayout llBot;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pk_pratice;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // The base is not reset here, so the shown time counts from the Chronometer's own base.
        tvLjzc.start();
    }

    /**
     * Marks the tapped option as the chosen answer.
     */
    private void choose(TextView option) {
        // Reference comparison leaves exactly one option selected. Tapping the selected option
        // again keeps it selected rather than toggling it off.
        tvA.setSelected(option == tvA);
        tvB.setSelected(option == tvB);
        tvC.setSelected(option == tvC);
        tvD.setSelected(option == tvD);
        tvE.setSelected(option == tvE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_A:
            case R.id.tv_B:
            case R.id.tv_C:
            case R.id.tv_D:
            case R.id.tv_E:
                // The cast assumes these ids are on TextView options. The tapped view itself is
                // passed, so it matches one of tvA to tvE by identity.
                choose((TextView) view);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticking so the counter no longer updates after the screen is gone.
        tvLjzc.stop();
    }
}
