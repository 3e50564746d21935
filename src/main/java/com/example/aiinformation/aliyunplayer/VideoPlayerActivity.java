/*
 * Plays a course's lessons in an Aliyun VOD player view and drives the purchase, enrollment,
 * favorite and share controls below it. Lesson choices arrive as EventBus events (PlayEvent,
 * PlayInForEvent), apparently from the tab pages. Each one stores the lesson fields, hands them to
 * the bound MySocketService as a MyServiceBean, records browsing history and calls getData.
 * getData fetches STS credentials over OkHttp on a background thread and posts message 1 to
 * handler, which gives the VidSts to the player on the main thread. onRenderingStart seeks to the
 * saved position once per new lesson, and payment or activation events send a delayed local
 * UP_DATA broadcast.
 */
package com.example.aiinformation.aliyunplayer;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.VidSts;
import com.aliyun.utils.VcPlayerLog;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.adapter.AllVideoPageAdapter;
import com.example.aiinformation.aliyunplayer.bean.BaoMingBean;
import com.example.aiinformation.aliyunplayer.bean.BrowsingHistoryBean;
import com.example.aiinformation.aliyunplayer.bean.ErrorResponse;
import com.example.aiinformation.aliyunplayer.bean.MyServiceBean;
import com.example.aiinformation.aliyunplayer.bean.PayBean;
import com.example.aiinformation.aliyunplayer.bean.PosterBean;
import com.example.aiinformation.aliyunplayer.bean.SCBean;
import com.example.aiinformation.aliyunplayer.bean.ShareBean;
import com.example.aiinformation.aliyunplayer.bean.UpDataHistory;
import com.example.aiinformation.aliyunplayer.bean.UpDataOrderBean;
import com.example.aiinformation.aliyunplayer.event.JiHuoEvent;
import com.example.aiinformation.event.OrderPayOkEvent;
import com.example.aiinformation.aliyunplayer.event.PayOkEvent;
import com.example.aiinformation.aliyunplayer.event.PlayEvent;
import com.example.aiinformation.aliyunplayer.event.PlayInForEvent;
import com.example.aiinformation.aliyunplayer.video.AliyunVodPlayerView;
import com.example.aiinformation.aliyunplayer.video.ScreenUtils;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.myservice.MySocketService;
import com.example.aiinformation.ui.VerifyOrderActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.wega.library.loadingDialog.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the player callbacks and ServiceConnection itself, so initVideo and initService
 * register this activity and every callback below runs against the same fields.
 */
public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener, ServiceConnection, IPlayer.OnRenderingStartListener,
        AliyunVodPlayerView.OnTimeExpiredErrorListener, IPlayer.OnCompletionListener, AliyunVodPlayerView.OnPlayStateBtnClickListener, IPlayer.OnPreparedListener, IPlayer.OnInfoListener {
    /**
     * Bottom sheet opened by the comment button; onCreate gives it the course id as its "id"
     * argument before it can be shown.
     */
    ListBottomSheetDialogFragment fragment = new ListBottomSheetDialogFragment();
    TabLayout mTabLayout;
    ViewPager mViewPage;
    RelativeLayout mVChangXue;
    TextView mShouCang;
    /**
     * Tab titles, filled once by initTabData and passed to AllVideoPageAdapter together with the
     * course id.
     */
    private final List<String> tabs = new ArrayList<>();
    TextView mComment;
    TextView mTvChangXue;
    AllVideoPageAdapter allVideoPageAdapter;
    ImageView mFenXiang;
    AliyunVodPlayerView mAliyunVodPlayerView;
    /**
     * Last parsed STS response; written from the OkHttp callback thread in getData.
     */
    PayBean payBean;
    /**
     * Video id of the current lesson, replaced by each play event; onTimeExpiredError uses it to
     * fetch fresh credentials.
     */
    String Vid;
    /**
     * Course id from the intent extra "id"; baoMing and getShouCangData parse it with
     * Integer.parseInt, so those paths need a numeric string.
     */
    String id;
    RelativeLayout bottom_view;
    private String url;
    private String title;
    private String img;
    private String imgURl;
    private String introduction;
    /**
     * Poster file name from the poster response; after a successful save mHandler sends it back
     * through d_poster.
     */
    private String imgFileName;
    private LoadingDialog loadingDialog;
    Bitmap mBitmap;
    String str;
    private String cover;
    /**
     * Used only for direct platform shares from the share board; only a successful result gives
     * feedback, as a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(VideoPlayerActivity.this, "分享成功", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
    /**
     * What-codes for mHandler: SAVE_SUCCESS 0 here, with SAVE_FAILURE 1 and SAVE_BEGIN 2 declared
     * further down.
     */
    private static final int SAVE_SUCCESS = 0;
    String chapter_id;
    String lesson_id;
    String course_id;
    String duration_all;
    private String course_name;
    /**
     * Built with the no-argument Handler constructor during field setup, so it uses the main
     * looper and lets the download and save worker threads show toasts and close the loading
     * dialog safely on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    Toast.makeText(VideoPlayerActivity.this, "图片保存成功,请到相册查找", Toast.LENGTH_SHORT).show();
                    loadingDialog.cancel();
                    // Once the image is in the gallery, reports imgFileName to the server; the
                    // reply goes only to BaseSubscriber's default handling.
                    RetrofitFactory.getInstance().create(MyAPI.class).d_poster(imgFileName)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<ErrorResponse>() {
                                @Override
                                public void onNext(ErrorResponse errorResponse) {
                                    super.onNext(errorResponse);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                    break;
                // Reached from getBitMap when decoding gives no bitmap, and from saveBitmap when
                // opening or writing the file throws.
                case SAVE_FAILURE:
                    Toast.makeText(VideoPlayerActivity.this, "图片保存失败,请稍后再试...", Toast.LENGTH_SHORT).show();
                    loadingDialog.cancel();
                    break;
                case SAVE_BEGIN:
                    Toast.makeText(VideoPlayerActivity.this, "开始保存图片...", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    /**
     * Receives message 1 from getData once aliyunVidSts holds the new vid and credentials, so the
     * player source is set on the main thread rather than on the OkHttp callback thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The view is set to null in onDestroy, and a credential request can still finish
                // after that.
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setVidSts(aliyunVidSts);
                    // Auto-play makes the player start as soon as the new source is prepared, with
                    // no separate start call.
                    mAliyunVodPlayerView.setAutoPlay(true);
                }
            }

        }
    };
    /**
     * True until the first rendered frame has been seek-adjusted; sendBroadcast sets it back to
     * true so the next render seeks again.
     */
    boolean isFistPlay = true;
    MySocketService service;
    /**
     * Favorite state from PlayEvent: 1 marks the button selected, 0 clears it, and the starting -1
     * leaves the button as it is.
     */
    int shouCang = -1;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    String lesson_name = "";
    /**
     * userVip, type, price and userBuy come from PlayEvent and go into changeUI and onClick; in
     * the checks, userBuy 1 means bought or enrolled and 2 means not yet.
     */
    int userVip = -1;
    int type;
    String price;
    int userBuy;
    /**
     * Copied from the play events; when it is 0, onRenderingStart stops playback at the first
     * frame. It starts at 10, so playback is allowed before any event arrives.
     */
    int look = 10;
    /**
     * Set by PlayInForEvent so that the next first frame seeks to 0 instead of the saved position.
     */
    boolean isNewPlay = false;
    /**
     * Static and holding only a weak reference, so the player view's listener does not keep a
     * destroyed activity alive; a brightness change is applied both to the window and to the
     * player view.
     */
    private static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<VideoPlayerActivity> weakReference;
        public MyOnScreenBrightnessListener(VideoPlayerActivity activity) {
            weakReference = new WeakReference<>(activity);
        }
        @Override
        public void onScreenBrightness(int brightness) {
            VideoPlayerActivity activity = weakReference.get();
            if (activity != null) {
                //亮度调整
                activity.setWindowBrightness(brightness);
                if (activity.mAliyunVodPlayerView != null) {
                    activity.mAliyunVodPlayerView.setScreenBrightness(brightness);
                }
            }
        }
    }
    /**
     * One shared instance that getData overwrites on each call and handler passes to the player.
     */
    VidSts aliyunVidSts = new VidSts();

    /**
     * Action of the local broadcast sent three seconds after a payment, activation or
     * order-payment event.
     */
    public static final String UP_DATA = "com.example.player.action.UPDATA";

    RelativeLayout pay;
    /**
     * Opposite of the favorite button's selected state: true means the next tap marks the course
     * as a favorite.
     */
    boolean isShouCang;

    /**
     * Portrait top margin for the player, needed because statusBar makes the status bar
     * transparent.
     */
    private int statusBarHeight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme only affects the window when it runs before super.onCreate; the listed devices
        // keep the manifest theme.
        if (!isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Registered before any view exists; PlayEvent handlers then touch views, so
        // setContentView above must already have run, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(VideoPlayerActivity.this);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        statusBarHeight = App.getStatusBarHeight(VideoPlayerActivity.this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        Log.e("12345", "onCreate: " + id);
        // The fragment gets the course id through its arguments, which must be set before it is
        // shown.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        // Binding is asynchronous, so service stays null until onServiceConnected; the event
        // handlers call service.setServiceBean and need that connection to be done.
        initService();
        initView();
        initData();
        statusBar();
        // Runs last, after the layout is inflated; before this mAliyunVodPlayerView is null and
        // updatePlayerViewMode does nothing.
        initVideo();
    }
    private void initView() {
        pay = findViewById(R.id.pay);
        mFenXiang = findViewById(R.id.vid_fen_xiang);
        // Starts hidden, and landscape mode hides it again in updatePlayerViewMode.
        mFenXiang.setVisibility(View.GONE);
        mFenXiang.setOnClickListener(this);
        mTvChangXue = findViewById(R.id.changxue);
        // mTvPrice is declared further down the class; changeUI and baoMing write to it.
        mTvPrice = findViewById(R.id.tv_price);
        mVChangXue = findViewById(R.id.view_changxue);
        mVChangXue.setOnClickListener(this);
        mComment = findViewById(R.id.comment);
        mComment.setOnClickListener(this);
        pay.setOnClickListener(this);
        bottom_view = findViewById(R.id.bottom_view);
        mViewPage = findViewById(R.id.video_vp);
        mTabLayout = findViewById(R.id.video_tab);
        mShouCang = findViewById(R.id.tv_shoucang);
        mShouCang.setOnClickListener(this);
    }
    private void initData() {

        initTabData();

    }
    public void initVideo() {
        mAliyunVodPlayerView = findViewById(R.id.mVideo);
        // Each callback is routed to this activity, and onRenderingStart drives the seek and the
        // service update.
        mAliyunVodPlayerView.setOnFirstFrameStartListener(this);
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(this);
        mAliyunVodPlayerView.setOnCompletionListener(this);
        // Keeps the display on for the whole time the player view is attached.
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setOnInfoListener(this);
        mAliyunVodPlayerView.setOnPreparedListener(this);
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(this);
        // 设置本地缓存播放
        String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        mAliyunVodPlayerView.setPlayingCache(false, cachePath, 3600, 300);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        // Weak-reference listener, so the player view does not hold the activity strongly.
        mAliyunVodPlayerView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));
    }
    /**
     * BIND_AUTO_CREATE starts MySocketService if it is not running; an exception is only logged,
     * and service then stays null.
     */
    public void initService() {
        Intent service = new Intent(VideoPlayerActivity.this, MySocketService.class);
        try {
            bindService(service, this, Service.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e("14711", "initService: " + e.toString());

        }

    }
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast is valid only for the binder returned by MySocketService; any other binder
        // throws ClassCastException here.
        MySocketService.MyBinder b = (MySocketService.MyBinder) binder;
        service = b.getService();
        Log.e("14711", "initService: ");

    }
    /**
     * Turns the player's 0 to 255 brightness into the window's 0.0 to 1.0 range, e.g. 128 / 255.0f
     * ≈ 0.502.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }
    /**
     * Matches Build.DEVICE against a fixed list of device codes, and for two of them also
     * Build.MANUFACTURER. A match skips the custom theme in onCreate and the fullscreen flags in
     * landscape.
     */
    protected boolean isStrangePhone() {
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE) || ("V4".equalsIgnoreCase(Build.DEVICE) &&
                        "Meitu".equalsIgnoreCase(Build.MANUFACTURER)
        ) || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Layout is set again here because orientation may have changed while the activity was in
        // the background.
        updatePlayerViewMode();
        //设置后台是否继续播放
        if (mAliyunVodPlayerView != null) {
            // Turns auto-play back on, after onStop turned it off, before the view resumes.
            mAliyunVodPlayerView.setAutoPlay(true);
            mAliyunVodPlayerView.onResume();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            //设置后台是否继续播放
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onStop();
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }
    /**
     * Only views whose layout params support margins are changed; for other params the call does
     * nothing.
     */
    public void margin(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams)view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
    /**
     * Portrait: the player sits below the status bar with 16:9 height from the screen width, e.g.
     * width 1080 gives (int)(1080 * 9 / 16) = 607, and the bottom bar is shown. Landscape: the
     * player fills the parent, the bottom bar and share button are hidden, and immersive
     * fullscreen is applied except on the listed devices.
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                margin(mAliyunVodPlayerView, 0, statusBarHeight, 0, 0);
                bottom_view.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //显示状态栏
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                // The params object is changed in place; the requestLayout from margin() lays the
                // view out again with the new size.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                params.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                margin(mAliyunVodPlayerView, 0, 0, 0, 0);
                bottom_view.setVisibility(View.GONE);
                mFenXiang.setVisibility(View.GONE);
                //隐藏状态栏
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // IMMERSIVE_STICKY lets the bars appear briefly after a swipe and hide again,
                    // so the video keeps the whole screen.
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

    }

    /**
     * A transparent status bar with dark icons is why portrait mode needs the statusBarHeight top
     * margin.
     */
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
    }
    @Override
    public void onInfo(InfoBean infoBean) {
        // The extra value is read and then dropped; info events have no effect.
        infoBean.getExtraValue();

    }
    @Override
    public void onPrepared() {

    }
    /**
     * Called at the first rendered frame of each source. A locked lesson (look 0) is stopped here;
     * otherwise, on the first play or after a lesson switch, playback seeks to the saved position
     * and the service gets the lesson fields.
     */
    @Override
    public void onRenderingStart() {
        Log.e("1578", "onFirstFrameStartQQQQQQQQ: " + look);
        // Playback is stopped after the first frame renders, so a locked lesson shows at most that
        // frame.
        if (look == 0) {
            mAliyunVodPlayerView.getmAliyunVodPlayer().stop();
            return;
        }
        // Seeks only when a saved position exists and this is the first play or a new lesson; e.g.
        // a PlayEvent with mDurationNow "125" on first play gives seekTo(125), while after
        // PlayInForEvent the value is first forced to "0".
        if (mDurationTime != null && !mDurationTime.equals("") && (isFistPlay || isNewPlay)) {
            Log.e("1578", "onFirstFrameStart: " + mDurationTime);
            if (isNewPlay) {
                mDurationTime = "0";
            }
            int time = 0;
            // A non-numeric position throws and is swallowed, so playback just starts from the
            // beginning.
            try {
                time = Integer.parseInt(mDurationTime);
                mAliyunVodPlayerView.seekTo(time);
            } catch (Exception e) {

            }
            // Both flags are cleared so later renders, such as after rePlay on completion, do not
            // seek again.
            isFistPlay = false;
            isNewPlay = false;
            // Waits one second off the main thread, then gives the service a bean built from the
            // fields at that moment; the sleep lets playback settle after the seek before the
            // service reads the player view.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        MyServiceBean myServiceBean = new MyServiceBean(course_name,
                                course_id,
                                chapter_id,
                                duration_all,
                                lesson_id,
                                lesson_name,
                                Vid,
                                mAliyunVodPlayerView);
                        service.setServiceBean(myServiceBean);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
    /**
     * Static, so it is shared by every instance of this activity; PlayEvent sets it and
     * onRenderingStart may reset it to "0".
     */
    static String mDurationTime;
    @Override
    public void onTimeExpiredError() {
        getData(Vid);
    }
    TextView mTvPrice;
    @Override
    public void onCompletion() {
        mAliyunVodPlayerView.rePlay();
    }

    @Override
    public void onPlayBtnClick(int status) {
        Log.e("19998", "onPlayBtnClick: " + mAliyunVodPlayerView.getDuration());
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
    /**
     * Two fixed tabs, details and catalogue, whose pages are built by AllVideoPageAdapter from the
     * course id.
     */
    private void initTabData() {
        tabs.add("详情");
        tabs.add("目录");
        initViewPager();
    }

    private void initViewPager() {
        Log.e("997733", "onResponse: 888888");
        allVideoPageAdapter = new AllVideoPageAdapter(getSupportFragmentManager(), tabs, id);
        mViewPage.setAdapter(allVideoPageAdapter);
        mTabLayout.setupWithViewPager(mViewPage);
    }
    /**
     * Handles the full lesson description. getData starts first using only the event's video id;
     * the remaining fields are then copied, passed to the service, stored in preferences, and used
     * to set the favorite and purchase UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent1(final PlayEvent event) {
        Log.e("997733", "onResponse9999::" + " 888888" + event.getmVideoId());
        Vid = event.getmVideoId();
        // An empty or null video id skips the credential fetch, so the player keeps its current
        // source.
        if (Vid != null && !Vid.equals("")) {
            getData(Vid);
        }
        cover = event.getCover();
        Vid = event.getmVideoId();
        lesson_id = event.getLesson_id();
        lesson_name = event.getLessonName();
        chapter_id = event.getChapter_id();
        course_name = event.getCourse_name();
        duration_all = event.getDuration_all();
        course_id = event.getCourse_id();
        look = event.getLook();
        shouCang = event.getIsShouCang();
        userBuy = event.getUserBuy();
        type = event.getType();
        price = event.getPrice();
        userVip = event.getUserVip();
        // Only warns; the actual block happens when onRenderingStart sees look 0.
        if (look == 0) {
            Toast.makeText(this, "此为付费课程,请购买后观看", Toast.LENGTH_SHORT).show();
        }
        // Stores a first-load flag and the video id through ShareUtils preferences, under the keys
        // "isFistLoad" and "fistvid".
        ShareUtils.putBoolean(VideoPlayerActivity.this, "isFistLoad", true);
        ShareUtils.putString(VideoPlayerActivity.this, "fistvid", Vid);
        mDurationTime = event.getmDurationNow();
        Log.e("9999", "onReceiveEvent1: " + 111);
        MyServiceBean myServiceBean = new MyServiceBean(course_name,
                course_id,
                chapter_id, duration_all,
                lesson_id,
                lesson_name,
                Vid,
                mAliyunVodPlayerView);
        // Needs the service connection to be done; service is null until onServiceConnected runs.
        service.setServiceBean(myServiceBean);
        // History is recorded only for a non-null, non-empty lesson id, under the course id from
        // the intent.
        if (lesson_id != null) {
            if (!lesson_id.equals("")) {
                upDataHistory(id, lesson_id);
            }
        }
        // isShouCang is kept the opposite of the selected state so onClick's toggle starts from
        // the right side.
        if (shouCang == 1) {
            mShouCang.setSelected(true);
            isShouCang = false;
        } else if (shouCang == 0) {
            mShouCang.setSelected(false);
            isShouCang = true;
        }

        Log.e("9999", "onReceiveEvent1: " + 2222);
        Log.e("1779", "onReceiveEvent1: type:" + type + "userbuy:" + userBuy + "userVip:" + userVip + "look:" + look);
        changeUI(userBuy, type, price, userVip);
    }
    /**
     * Switches lesson within the same course. It keeps course_name, course_id and chapter_id from
     * the last PlayEvent, marks isNewPlay so the next first frame starts at 0, and fetches
     * credentials for the new vid. Both id and the event's lesson id must be non-null, since
     * equals is called on them directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void comeForPlayinforRc(PlayInForEvent event) {
        isNewPlay = true;
        Vid = event.getVid();
        look = event.getLook();
        ShareUtils.putString(VideoPlayerActivity.this, "fistvid", Vid);
        lesson_id = event.getLesson_id();
        lesson_name = event.getLesson_name();


        duration_all = event.getDuration_all();
        MyServiceBean myServiceBean = new MyServiceBean(course_name,
                course_id,
                chapter_id,
                duration_all,
                lesson_id,
                lesson_name,
                Vid,
                mAliyunVodPlayerView);
        service.setServiceBean(myServiceBean);
        if (Vid != null && !Vid.equals("")) {
            getData(Vid);
        }
        if (!id.equals("")) {
            if (!lesson_id.equals("")) {
                upDataHistory(id, lesson_id);
            }
        }
    }
    /**
     * Returns early when no "token" is stored. Otherwise it serializes a one-entry data list
     * holding the course and lesson ids with Gson and posts it; the result is only logged.
     */
    public void upDataHistory(String course_id, String lesson_id) {
        String token = ShareUtils.getString(App.getContext(), "token", "");
        if (token.equals("")){
            return;
        }
        String gsonString = "";
        Gson gson = new Gson();

        UpDataHistory upDataHistory = new UpDataHistory();
        List<UpDataHistory.DataBean> data = new ArrayList<>();
        UpDataHistory.DataBean dataBean = new UpDataHistory.DataBean();
        dataBean.setCourse_id(course_id);
        dataBean.setLesson_id(lesson_id);
        data.add(dataBean);
        upDataHistory.setData(data);
        gsonString = gson.toJson(upDataHistory);
        Log.e("1655", "onNext:11 " + gsonString);
        RetrofitFactory.getInstance().create(MyAPI.class).upDataHistory(gsonString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BrowsingHistoryBean>() {
                    @Override
                    public void onNext(BrowsingHistoryBean browsingHistoryBean) {
                        super.onNext(browsingHistoryBean);
                        Log.e("19955", "onNext:1991 " + browsingHistoryBean.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("19955", "onNext:11111 " + e.toString());
                    }
                });
    }
    /**
     * Builds a new OkHttpClient and makes a fixed GET for STS credentials; the callback runs on an
     * OkHttp thread. A failed request, a non-success status or a missing data object just returns,
     * and the player keeps its previous source.
     */
    public void getData(String vids) {
        Log.e("1655", "onNext:55 " + vids);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url("https://api.host.example/v1/admin/getststoken")
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("1699", "onFailure: " + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String gsonString;
                Gson gson = new Gson();
                // The body is read before the status check; string() consumes it, so it can be
                // read only once.
                gsonString = response.body().string();
                Log.e("1699", "onResponse: "+vids);
                if (!response.isSuccessful()) return;
                payBean = gson.fromJson(gsonString, PayBean.class);
                if (payBean == null || payBean.getData() == null) return;

                // Only the shared VidSts is touched on this thread; applying it to the player
                // waits for handler's message 1 on the main thread.
                aliyunVidSts.setVid(vids);
                aliyunVidSts.setAccessKeyId(payBean.getData().getAccessKeyId());
                aliyunVidSts.setAccessKeySecret(payBean.getData().getAccessKeySecret());
                aliyunVidSts.setSecurityToken(payBean.getData().getSecurityToken());
                Log.e("17799", "onResponse: vid: " + vids);
                handler.sendEmptyMessage(1);
            }
        });
    }
    /**
     * Set by changeUI: isMFBM for a free course not yet enrolled, isLJBM for the enroll-now cases;
     * baoMing uses them to choose which labels change after success.
     */
    boolean isMFBM = false;
    boolean isLJBM = false;
    public void baoMing() {
        Log.e("1779", "onError: " );
        // The local variable hides the course id field; Integer.parseInt throws
        // NumberFormatException when the field is not numeric.
        int id = Integer.parseInt(this.id);
        RetrofitFactory.getInstance().create(MyAPI.class).getBM(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaoMingBean>() {
                    @Override
                    public void onNext(BaoMingBean baoMingBean) {
                        super.onNext(baoMingBean);
                        // onNext does not check a response code: the labels change from the flags,
                        // and the server's message is always shown as a toast.
                        if (isMFBM) {
                            mVChangXue.setBackgroundResource(R.color.black);
                            mTvChangXue.setText("已报名");
                            mVChangXue.setEnabled(false);
                        }
                        if (isLJBM) {
                            mTvPrice.setText("已购买");
                            mTvChangXue.setText("已报名");
                            pay.setEnabled(false);
                            mVChangXue.setEnabled(false);
                        }
                        Toast.makeText(VideoPlayerActivity.this, baoMingBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1779", "onError: " + e.toString());
                    }
                });
    }
    /**
     * Sends the favorite request only when a "cid" preference other than the default "no" is
     * stored; the request uses the intent's course id, and the server message is shown. The button
     * state has already been toggled locally before this is called.
     */
    public void getShouCangData() {
        String cid = ShareUtils.getString(this, "cid", "no");
        int id = Integer.parseInt(this.id);
        int course_id;
        if (!cid.equals("no")) {
            course_id = Integer.parseInt(cid);
            RetrofitFactory.getInstance().create(MyAPI.class).getSC(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<SCBean>() {
                        @Override
                        public void onNext(SCBean scBean) {
                            super.onNext(scBean);
                            Log.e("1655", "onError: ");
                            Toast.makeText(VideoPlayerActivity.this, scBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.e("1655", "onError:::: " + e);
                        }
                    });
        }

    }
    /**
     * Creates an order for the course; a response code of 1 opens VerifyOrderActivity, and any
     * other code does nothing visible.
     */
    public void toPay() {
        RetrofitFactory.getInstance().create(MyAPI.class).upDataOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpDataOrderBean>() {
                    @Override
                    public void onNext(UpDataOrderBean upDataOrderBean) {
                        super.onNext(upDataOrderBean);
                        if (upDataOrderBean.getCode() == 1) {
                            Intent intent = new Intent();
                            intent.setClass(VideoPlayerActivity.this, VerifyOrderActivity.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    @Override
    public void onClick(View v) {
        // The favorite branch toggles the button and isShouCang before the request, so the UI
        // changes even if the request fails.
        switch (v.getId()) {
            case R.id.comment:
                Log.e("1608", "onDestroy: ");
                fragment.show(getSupportFragmentManager(), "8");
                break;
            case R.id.tv_shoucang:
                if (isShouCang) {
                    mShouCang.setSelected(true);
                    isShouCang = false;
                    getShouCangData();
                } else {
                    mShouCang.setSelected(false);
                    isShouCang = true;
                    getShouCangData();
                }
                break;
            case R.id.vid_fen_xiang:
                shareVideo();
                break;
            case R.id.view_changxue:
                Log.e("1779", "onError: 2");
                // Enrollment is allowed in three cases: a free course not yet enrolled (type 0,
                // userBuy 2), a VIP user on an unbought type 1 course, and a VIP user on a type 3
                // course; any other combination does nothing.
                if (type == 0 && userBuy == 2) {
                    baoMing();
                    return;
                }
                if (userVip == 1 && userBuy == 2 && type == 1) {
                    baoMing();
                }
                if (type == 3 && userVip == 1) {
                    baoMing();
                }
                break;
            case R.id.pay:
                toPay();
                break;
        }
    }
    /**
     * Requests share data for the course page and, on code 1, builds a web share, using a default
     * text when the title or description is empty. It opens a board with four social platforms and
     * one custom button. The custom button makes a poster image and saves it; a platform tap
     * shares directly with shareListener.
     */
    public void shareVideo() {
        Log.e("888889", "shareVideo: ");
        RetrofitFactory.getInstance().create(MyAPI.class).share("c_detail", "" + id, course_name, cover)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ShareBean>() {
                    @Override
                    public void onNext(ShareBean shareBean) {
                        super.onNext(shareBean);
                        if (shareBean.getCode() == 1) {
                            title = shareBean.getData().getTitle();
                            url = shareBean.getData().getUrl();
                            img = shareBean.getData().getCover();
                            introduction = shareBean.getData().getIntroduction();
                            UMImage image = new UMImage(VideoPlayerActivity.this, img);
                            UMWeb web = new UMWeb(url);
                            String shareTitle = title;
                            String description = introduction;
                            // An empty title or description falls back to a fixed default text, so
                            // the share card is not left blank.
                            if (shareTitle.equals("")) {
                                shareTitle = "好学好知";
                            }
                            if (description.equals("")) {
                                description = "好学好知";
                            }
                            web.setTitle(shareTitle);
                            web.setThumb(image);
                            web.setDescription(description);
                            new ShareAction(VideoPlayerActivity.this)
                                    .withText(shareTitle)
                                    .withMedia(web)
                                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
                                            SHARE_MEDIA.QZONE)
                                    .addButton("umeng_sharebutton_custom", "umeng_sharebutton_custom",
                                            "umeng_socialize_menu_default", "umeng_socialize_menu_default")
                                    .setShareboardclickCallback(new ShareBoardlistener() {
                                        @Override
                                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                            // Custom board buttons arrive with a null platform and
                                            // are identified by the keyword given to addButton.
                                            if (share_media == null) {
                                                if (snsPlatform.mShowWord.equals("umeng_sharebutton_custom")) {
                                                    // The loading dialog stays up until mHandler gets a
                                                    // save result or the poster request fails.
                                                    loadingDialog.loading();
                                                    RetrofitFactory.getInstance().create(MyAPI.class).poster(id + "")
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new BaseSubscriber<PosterBean>() {
                                                                @Override
                                                                public void onNext(PosterBean posterBean) {
                                                                    super.onNext(posterBean);
                                                                    if (posterBean.getCode() == 1) {
                                                                        imgFileName = posterBean.getData().getFile();
                                                                        imgURl = posterBean.getData().getUrl();
                                                                        // The image download and save run off the main
                                                                        // thread; SAVE_BEGIN is posted first so its toast
                                                                        // comes before the result toast.
                                                                        new Thread(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                                                                                getBitMap(imgURl);
                                                                            }
                                                                        }).start();
                                                                    }

                                                                }

                                                                @Override
                                                                public void onError(Throwable e) {
                                                                    super.onError(e);
                                                                    loadingDialog.cancel();
                                                                }
                                                            });
                                                }
                                            } else {
                                                new ShareAction(VideoPlayerActivity.this)
                                                        .withText(title)
                                                        .withMedia(web)
                                                        .setPlatform(share_media)
                                                        .setCallback(shareListener)
                                                        .share();
                                            }
                                        }
                                    })
                                    .open();
                        } else {
                            Toast.makeText(VideoPlayerActivity.this, "" + shareBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Results from the platform apps must be passed on to UMShareAPI, or the share callbacks are
     * not delivered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Enqueues the download and returns null at once; the image is decoded and saved in the OkHttp
     * callback. A stream that cannot be decoded posts SAVE_FAILURE.
     */
    public Bitmap getBitMap(String imgURl) {
        Log.e("1888", "getBitMap: " + imgURl);
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(imgURl)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = response.body().byteStream();
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                mBitmap = bitmap;
                Log.e("1888", "onResponse: " + bitmap);
                if (bitmap == null) {
                    mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                    return;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // The file name is the current time in yyyyMMddHHmmss form, 14 digits, plus
                // ".JPEG", so saves made in different seconds do not clash.
                saveBitmap(mBitmap, simpleDateFormat.format(new Date()) + ".JPEG");
            }
        });
        return null;
    }
    /**
     * Writes the bitmap as JPEG at quality 90 to DCIM/Camera, replacing any file with the same
     * name, and inserts a copy into MediaStore. An exception while opening or writing posts
     * SAVE_FAILURE and returns before the scan broadcast.
     */
    public void saveBitmap(Bitmap bitmap, String str) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        File file = new File(path + str);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                MediaStore.Images.Media.insertImage(this.getContentResolver(),
                        file.getAbsolutePath(), str, null); //保存到系统默认目录
            }

        } catch(FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } catch(IOException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        //通知系统图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path + str)));
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * Sets the price label, then switches on course type. Type 0 hides pay and shows free
     * enrollment. Type 1 shows both buttons, labelled by VIP and purchase state. Type 2 shows only
     * pay. Type 3 always shows as bought, with VIP renewal or enroll-now. Any other type leaves
     * visibility unchanged.
     */
    private void changeUI(int userBuy, int type, String price, int userVip) {
        mTvPrice.setText("购买￥" + price);
        switch (type) {
            case 0:
                pay.setVisibility(View.GONE);
                mVChangXue.setVisibility(View.VISIBLE);
                if (userBuy == 1) {
                    mTvChangXue.setText("已报名");
                    mVChangXue.setEnabled(false);
                } else if (userBuy == 2) {
                    // Marks the free-enrollment case so a later baoMing success turns the button
                    // black and shows it as enrolled.
                    isMFBM = true;
                    mVChangXue.setBackgroundResource(R.color.colorBluePrimary);
                    mTvChangXue.setTextColor(getResources().getColor(R.color.white));
                    mTvChangXue.setText("免费报名");
                }
                break;
            case 1:
                pay.setVisibility(View.VISIBLE);
                mVChangXue.setVisibility(View.VISIBLE);
                if (userVip == 1 && userBuy == 1) {
                    mTvPrice.setText("已购买");
                    mTvChangXue.setText("已报名");
                    pay.setEnabled(false);
                    mVChangXue.setEnabled(false);
                }
                if (userVip == 1 && userBuy == 2) {
                    isLJBM = true;
                    mTvPrice.setText("购买￥" + price);
                    mTvChangXue.setText("立即报名");
                }
                // Non-VIP users on a type 1 course get the join-VIP label; the button keeps its
                // enabled state, and onClick does nothing for userVip 0 on type 1.
                if (userVip == 0 && userBuy == 2) {
                    mTvPrice.setText("购买￥" + price);
                    mTvChangXue.setText("加入Vip畅学");
                }
                if (userVip == 0 && userBuy == 1) {
                    mTvPrice.setText("已购买");
                    pay.setEnabled(false);
                    mTvChangXue.setText("加入Vip畅学");
                }
                break;
            case 2:
                mVChangXue.setVisibility(View.GONE);
                pay.setVisibility(View.VISIBLE);
                if (userBuy == 1) {
                    mTvPrice.setText("已购买");
                    pay.setEnabled(false);
                } else if (userBuy == 2) {
                    mTvPrice.setText("购买￥" + price);
                }
                break;
            case 3:
                pay.setVisibility(View.VISIBLE);
                mVChangXue.setVisibility(View.VISIBLE);
                if (userVip == 0) {
                    mTvPrice.setText("已购买");
                    pay.setEnabled(false);
                    mVChangXue.setEnabled(true);
                    mVChangXue.setVisibility(View.VISIBLE);
                    mTvChangXue.setText("续费VIP");
                } else {
                    // VIP users on a type 3 course can enroll; isLJBM makes a baoMing success mark
                    // both buttons as done.
                    isLJBM = true;
                    mTvPrice.setText("已购买");
                    pay.setEnabled(false);
                    mVChangXue.setEnabled(true);
                    mVChangXue.setVisibility(View.VISIBLE);
                    mTvChangXue.setText("立即报名");
                }

                break;
        }
    }

    /**
     * A private no-argument overload, distinct from Context.sendBroadcast(Intent). It resets the
     * flags so the next first frame seeks to the saved position again, then sends UP_DATA through
     * LocalBroadcastManager; it is called from worker threads.
     */
    private void sendBroadcast() {
        Log.e("77991133", "send: ");
        isNewPlay = false;
        isFistPlay = true;
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(UP_DATA));
    }
    /**
     * Waits three seconds on a new thread before broadcasting, so the main thread is not blocked
     * during the delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayOk(PayOkEvent event) {
        Log.e("77991133", "vip_pay: ");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    sendBroadcast();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
    /**
     * Activation success uses the same three-second delayed broadcast as payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJiHuoOk(JiHuoEvent event) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    sendBroadcast();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Order payment success uses the same three-second delayed broadcast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayOk(OrderPayOkEvent event) {
        Log.e("77991133", "onOrderPayOk: ");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    sendBroadcast();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    @Override
    protected void onDestroy() {
        // Unregisters EventBus and unbinds the service that onCreate registered and bound, then
        // releases the player.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbindService(this);
        Log.e("1608", "onDestroy: ");
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            // Nulling the field makes handler's pending message 1 and the brightness listener skip
            // the destroyed view.
            mAliyunVodPlayerView = null;
        }
    }
}
