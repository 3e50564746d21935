/*
 * Shows a web page inside the app. initWidget looks up its three views by hand, sets the title,
 * enables JavaScript, keeps followed links inside the WebView and loads the address from the
 * intent's "url" extra. The back view closes the screen.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

/**
 * 推荐会员: the recommend page whose address ("url", with the recommender's user id) MyFragment and
 * NewEducationFragment pass, shown in a WebView.
 */
public class TjhyActivity extends BaseActivity {
    ImageView back;
    TextView title;
    WebView webView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tjhy;
    }

    /**
     * Views are found here with findViewById rather than through a binding class, so the ids back,
     * title and webView must exist in activity_tjhy.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        webView = findViewById(R.id.webView);
        title.setText("推荐会员");
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes followed links load in this WebView instead of being handed
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // getStringExtra returns null if the caller did not put a "url" extra.
        webView.loadUrl(getIntent().getStringExtra("url"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
