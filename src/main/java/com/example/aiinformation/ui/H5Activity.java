/*
 * Shows the web page named by the h5_url intent extra in a WebView, sending the saved token as an
 * accessusertoken header, and lets the page's scripts call back into the app. onCreate wires
 * everything up: status bar colouring, a drawing overlay that three buttons control, a chrome
 * client that moves HTML5 full-screen video into its own container and flips orientation, and a
 * WebView client that loads every navigation itself. Five JavaScript bridge objects either open
 * other activities or fetch share data and open a share panel whose result shareListener reports.
 * onDestroy clears the WebView's cache and history.
 */
package com.example.aiinformation.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.aliyunplayer.bean.ShareBean;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.ui.pk.PkResultActivity;
import com.example.aiinformation.utils.PaxWebChromeClient;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.example.aiinformation.widget.MyPainterView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class H5Activity extends AppCompatActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    /**
     * Not bound by ButterKnife; onCreate fetches it with findViewById and it holds the page's
     * full-screen video view while that view is shown.
     */
    private RelativeLayout flVideoContainer;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;

    @BindView(R.id.lianxiben)
    RelativeLayout lianxiben;
    @BindView(R.id.myPainterView)
    MyPainterView myPainterView;
    @BindView(R.id.guanbi)
    RelativeLayout guanbi;
    @BindView(R.id.qingchu)
    RelativeLayout qingchu;

    @BindView(R.id.view)
    RelativeLayout view;

    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * These four fields are written only by a successful share response and are read right away to
     * build the share panel.
     */
    private String title;
    private String img;
    private String H5url;
    String url;
    /**
     * Kept as a field so onActivityResult can pass activity results on to the chrome client.
     */
    PaxWebChromeClient client;

    /**
     * The first URL loaded; its host decides which later navigations carry the token header.
     */
    String userurl;

    private String introduction;

    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        // setStatusBarColor only has an effect once the translucent-status flag is cleared and the
        // window draws its own system bar backgrounds, hence the two flag changes before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //清除透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        // Must follow setContentView, because the binding looks up the annotated views in the
        // layout just inflated.
        ButterKnife.bind(this);
        statusBar();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                H5Activity.this.finish();
            }
        });
        // Shows the drawing overlay together with its close and clear buttons; guanbi hides all
        // three again, and qingchu only wipes the drawing.
        lianxiben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myPainterView.setVisibility(View.VISIBLE);
                guanbi.setVisibility(View.VISIBLE);
                qingchu.setVisibility(View.VISIBLE);
            }
        });
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guanbi.setVisibility(View.GONE);
                qingchu.setVisibility(View.GONE);
                myPainterView.setVisibility(View.GONE);
            }
        });
        qingchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myPainterView.clear();
            }
        });

        flVideoContainer = findViewById(R.id.flVideoContainer);
        toolBarTitle = findViewById(R.id.tool_bar_title);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                H5Activity.this.finish();
            }
        });
        // With no extra the default -1 applies, so the drawing button is hidden only when a caller
        // passes tag 1 and is shown in every other case.
        tag = getIntent().getIntExtra("tag", -1);
        if (tag == 1) {
            lianxiben.setVisibility(View.GONE);
        } else {
            lianxiben.setVisibility(View.VISIBLE);
        }
        client = new PaxWebChromeClient(this, toolBarTitle) {
            WebChromeClient.CustomViewCallback mCallback;

            // Entering page full-screen video: orientation is flipped, the WebView is swapped for
            // the container holding the supplied view, and the navigation bar is hidden.
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                //设置全屏
                fullScreen();

                flVideoContainer.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                hideNavigationBar();
                flVideoContainer.addView(view);
                mCallback = callback;
                super.onShowCustomView(view, callback);
                Log.e("777", "onShowCustomView: ");
            }

            @Override
            public void onHideCustomView() {
                // fullScreen flips orientation again from the current one, so a video entered in
                // portrait goes landscape here and returns to portrait on hide.
                fullScreen();

                showNavigationBar();
                webView.setVisibility(View.VISIBLE);
                flVideoContainer.setVisibility(View.GONE);
                // Removing the view leaves the container empty for the next full-screen request.
                flVideoContainer.removeAllViews();
                super.onHideCustomView();
                Log.e("777", "onHideCustomView: ");
            }

        };

        url = getIntent().getStringExtra("h5_url");
        Log.e("5555", "onCreate: " + url);
        userurl = url;
        // JavaScript must be enabled for the page to reach the bridge objects added at the end of
        // onCreate.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }


        // 支持缩放
        settings.setSupportZoom(true);
        // Built-in controls enable pinch zoom, and the next setting hides their on-screen buttons.
        settings.setBuiltInZoomControls(true);

        // 隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);

        webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // LOAD_NO_CACHE makes every load go to the network instead of the WebView's cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  //禁用缓存。
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With this mode an HTTPS page may also load HTTP sub-resources.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        // The header reaches this first load only; later navigations get their headers in
        // shouldOverrideUrlLoading below.
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("accessusertoken", ShareUtils.getString(this, "token", ""));
        webView.loadUrl(userurl, extraHeaders);

        webView.setWebChromeClient(client);
        webView.setWebViewClient(new WebViewClient() {

            // Loads every link in this WebView rather than handing it to another app;
            // TextUtils.equals also counts two null hosts as the same host.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                // 只有本页所在的主机才带上 token
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(userurl).getHost())) {
                    extraHeaders.put("accessusertoken", ShareUtils.getString(H5Activity.this, "token", ""));
                }
                // Example: with the first page on host a, a link to host a is loaded with the
                // token header and a link to host b without it; returning true stops the WebView
                // loading the same URL a second time.
                view.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // the system calls this form (API 24+): load as above, the token header only for the page's host
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("1608", "onReceived:" + error);
            }

            // Cancelling means a page with a certificate error is not shown; the error is only
            // logged.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e("1608", "onReceivedSslError:" + error);
                handler.cancel();
            }
        });
        // Each object becomes a global under the given name, so page script calls, for example,
        // androidlogin.login(...); only methods marked @JavascriptInterface are exposed.
        webView.addJavascriptInterface(new Login(this), "androidlogin");
        webView.addJavascriptInterface(new pk(this), "androidpk");
        webView.addJavascriptInterface(new course(this), "goCourseDel");
        webView.addJavascriptInterface(new share(this), "findshare");
        webView.addJavascriptInterface(new video(this), "androidvideo");
    }

    /**
     * 在横屏与竖屏之间切换
     */
    private void fullScreen() {
        //获取屏幕方向
        int orientation = getResources().getConfiguration().orientation;
        // The target is picked from the current configuration, so each call flips portrait to
        // landscape or landscape to portrait.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
        }
    }

    /**
     * Keeps the window's full-screen flags in step with orientation: portrait shows the status bar
     * and landscape hides it, while any other orientation value leaves the flags unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//显示状态栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
                break;
            default:
                break;
        }
    }


    /**
     * Adds nothing to the default; the toolbar's navigation listener calls it before finishing the
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * webview的cookie
     *
     * @param context          context
     * @param url              url
     * @param accessUserToken  token
     */
    public static void synchronousWebCookies(Context context, String url, String accessUserToken) {
        // Does nothing unless both the URL and the token are non-empty.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(accessUserToken)) {
            // Before Lollipop the sync manager must be created before getInstance is used below.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context);
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Every stored cookie is removed first, so afterwards this URL's only cookie is the
            // token string.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();

            cookieManager.setCookie(url, "" + accessUserToken);
            CookieSyncManager.getInstance().sync();
            String newCookie = cookieManager.getCookie(url);
            // 不把 cookie 的内容写入日志
            Log.i("同步后cookie", "cookie set: " + (newCookie != null));
        }
    }

    /**
     * The chrome client sees the result before the default handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        client.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void hideNavigationBar() {
        View v = getWindow().getDecorView();
        // Hides both the navigation bar and the status bar; without an immersive flag, the system
        // shows them again on the next touch.
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void showNavigationBar() {
        View v = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every flag set by hideNavigationBar.
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Exposed to page script as findshare; its method requests share details for an id from the
     * server and opens the share panel.
     */
    public class share {
        Context context;

        public share(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void share(String id) {
            Log.e("123", "" + id);
            // Only the id varies in the request; observeOn moves onNext and onError to the main
            // thread, where opening the share panel needs to run.
            RetrofitFactory.getInstance()
                    .create(MyAPI.class)
                    .share("f_detail", id + "", "", "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ShareBean>() {
                        @Override
                        public void onNext(ShareBean shareBean) {
                            super.onNext(shareBean);
                            // Only a response code of 1 opens the panel; any other code leaves the
                            // screen as it is.
                            if (shareBean.getCode() == 1) {
                                title = shareBean.getData().getTitle();
                                H5url = shareBean.getData().getUrl();
                                img = shareBean.getData().getCover();
                                introduction = shareBean.getData().getIntroduction();

                                UMImage image = new UMImage(H5Activity.this, img);
                                UMWeb web = new UMWeb(H5url);
                                String shareTitle = title;
                                String description = introduction;
                                // An empty title or description is replaced by a fixed label, so
                                // the shared card never shows blank text.
                                if (shareTitle.equals("")) {
                                    shareTitle = "好学好知";
                                }
                                if (description.equals("")) {
                                    description = "好学好知";
                                }
                                web.setTitle(shareTitle);//标题
                                web.setThumb(image);  //缩略图
                                web.setDescription(description);
                                // The panel offers four share targets, and shareListener reports
                                // how the chosen share ended.
                                new ShareAction(H5Activity.this).withText(shareTitle)
                                        .withMedia(web)
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                                        .setCallback(shareListener).open();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Only a successful share gives feedback, a short toast; start, error and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(H5Activity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Exposed as androidlogin; it hands a report id, a type and five values to
     * AbilityTestCompleteActivity and closes this page.
     */
    public class Login {
        Context context;

        public Login(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void login(String report_id, String type, String value1, String value2, String value3, String value4, String value5) {
            Intent intent = new Intent();
            intent.setClass(H5Activity.this, AbilityTestCompleteActivity.class);
            // Concatenating with "" turns a null argument into the text "null", so every extra is
            // a non-null String.
            intent.putExtra("report_id", "" + report_id);
            intent.putExtra("type", "" + type);
            intent.putExtra("value1", "" + value1);
            intent.putExtra("value2", "" + value2);
            intent.putExtra("value3", "" + value3);
            intent.putExtra("value4", "" + value4);
            intent.putExtra("value5", "" + value5);
            startActivity(intent);
            H5Activity.this.finish();
        }
    }

    /**
     * Exposed as androidpk; it opens PkResultActivity for the given question group and closes this
     * page.
     */
    public class pk {
        Context context;

        public pk(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void pk(String qGroupId) {
            Intent intent = new Intent();
            intent.putExtra("qGroupId", "" + qGroupId);
            intent.setClass(H5Activity.this, PkResultActivity.class);
            startActivity(intent);
            H5Activity.this.finish();
        }

    }

    /**
     * Exposed as goCourseDel; it opens VideoPlayerActivity and leaves this page open beneath it.
     */
    public class course {
        Context context;

        public course(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void course(String course_id) {
            Intent intent = new Intent();
            intent.setClass(H5Activity.this, VideoPlayerActivity.class);
            // Passed as given, so a null course id stays null, unlike the video bridge, which
            // stringifies its id.
            intent.putExtra("id", course_id);
            startActivity(intent);
        }

    }
    /**
     * Exposed as androidvideo; it opens KnowledgeVideoActivity with the id as a String and leaves
     * this page open.
     */
    public class video {
        Context context;

        public video(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void video(String video_id) {
            Intent intent = new Intent();
            intent.putExtra("id",""+video_id);
            intent.setClass(H5Activity.this, KnowledgeVideoActivity.class);
            startActivity(intent);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also deletes the cache's disk files; nulling the field afterwards drops the
        // activity's reference to the WebView.
        webView.clearCache(true);
        view.removeAllViews();
        webView.clearHistory();
        webView.removeAllViews();
        webView = null;
    }
    
    /**
     * Read from the intent in onCreate; only the value 1 changes behaviour, by hiding the drawing
     * button.
     */
    int tag = -1;

}
