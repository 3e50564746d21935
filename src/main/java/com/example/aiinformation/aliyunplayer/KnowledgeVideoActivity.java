/*
 * Landscape video player for the video named by the intent's "id" extra. On creation it registers
 * itself as the player's listener, then fetches temporary STS credentials over HTTP. The response
 * thread fills the shared aliyunVidSts and messages the handler, which hands that source to the
 * player with autoplay on the main thread. Expired credentials trigger the same fetch again, and
 * finished playback restarts. Lifecycle, focus and configuration callbacks resize the player and
 * toggle the system bars through updatePlayerViewMode. Brightness gestures reach the window
 * through a weakly held listener.
 */
package com.example.aiinformation.aliyunplayer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.source.VidSts;
import com.aliyun.utils.VcPlayerLog;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.bean.PayBean;
import com.example.aiinformation.aliyunplayer.video.AliyunVodPlayerView;
import com.example.aiinformation.aliyunplayer.video.ScreenUtils;
import com.example.aiinformation.app.App;
import com.example.aiinformation.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class KnowledgeVideoActivity extends AppCompatActivity
        implements IPlayer.OnRenderingStartListener, AliyunVodPlayerView.OnTimeExpiredErrorListener,
        IPlayer.OnCompletionListener, IPlayer.OnInfoListener, IPlayer.OnPreparedListener, AliyunVodPlayerView.OnPlayStateBtnClickListener {

    AliyunVodPlayerView mAliyunVodPlayerView;
    String vid = "059621f70bee484ea01a28ebc22bac9f";
    private int statusBarHeight;
    /**
     * Created as a field while the activity is constructed, so the no-argument constructor ties it
     * to the main thread's Looper. This lets a source filled on the network thread be applied to
     * the view on the UI thread. Only message 1 is handled, and it does nothing once the view is
     * null.
     */
    Handler handler =  new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                if (mAliyunVodPlayerView!=null) {
                    mAliyunVodPlayerView.setVidSts(aliyunVidSts);
                    mAliyunVodPlayerView.setAutoPlay(true);
                }

            }
        }
    };
    /**
     * A single source object is reused across fetches. Each successful response overwrites its vid
     * and its three credential fields before message 1 is sent.
     */
    VidSts aliyunVidSts = new VidSts();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it. The devices listed in isStrangePhone keep their default theme.
        if (!isStrangePhone()) {
            setTheme(R.style.NoActionTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_video);


        // Landscape is requested only when it is not already the requested orientation.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        statusBar();

        // Kept for updatePlayerViewMode, which uses it as the top margin in portrait so the player
        // sits below the status bar.
        statusBarHeight = App.getStatusBarHeight(this);
        // Replaces the field's initial value. Every later fetch, including the one after
        // credentials expire, uses this id.
        vid = getIntent().getStringExtra("id");
        initView();
    }
    public void initView() {
        mAliyunVodPlayerView = findViewById(R.id.mVideo);
        mAliyunVodPlayerView.setKnowledgeActivity(true);
        mAliyunVodPlayerView.setOnFirstFrameStartListener(this);
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(this);
        mAliyunVodPlayerView.setOnCompletionListener(this);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setOnInfoListener(this);
        mAliyunVodPlayerView.setOnPreparedListener(this);
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(this);


        // Playback cache (disabled): max duration in seconds, max size in MB
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        mAliyunVodPlayerView.setPlayingCache(false, path, 60 * 60, 300);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);

        // The listener holds the activity weakly, so being held by the player view does not keep a
        // finished activity reachable.
        mAliyunVodPlayerView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));


        // Playback cannot start until this asynchronous fetch completes and the handler receives
        // message 1.
        getData(vid);


    }
    @Override
    public void onRenderingStart() {

    }

    // STS credentials expired: fetch new ones
    @Override
    public void onTimeExpiredError() {
        // Uses the same vid again. The new credentials overwrite the old ones in aliyunVidSts, and
        // the handler calls setVidSts again.
        getData(vid);

    }

    @Override
    public void onCompletion() {
        // Restarts from the beginning on completion, so the video loops for as long as the
        // activity runs.
        mAliyunVodPlayerView.rePlay();

    }

    @Override
    public void onInfo(InfoBean infoBean) {
    }

    @Override
    public void onPrepared() {
    }
    @Override
    public void onPlayBtnClick(int playState) {

    }
    PayBean payBean;

    /**
     * Enqueues the request on OkHttp's background thread and returns at once. onFailure only logs,
     * so a network error leaves the player without a source until a later expiry callback calls
     * this again.
     */
    public void getData(String vid) {

        Log.e("1655", "onNext:55 " + vid);
        OkHttpClient client = new OkHttpClient();


        Request request = new Request.Builder().url("https://api.videoservice.example/v1/admin/getststoken").get().build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                Log.e("1699", "onFailure: " + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();

                // A response body can be consumed only once, so its text is kept here for parsing
                // below.
                String body = response.body().string();

                Log.e("1699", "onResponse: " + vid);
                // An error status, or a body without the data with credentials, leaves the player
                // without a source.
                if (!response.isSuccessful()) return;
                payBean = gson.fromJson(body, PayBean.class);
                if (payBean == null || payBean.getData() == null) return;

                // All four fields are filled before the message is sent, so the handler applies a
                // complete source.
                aliyunVidSts.setVid(vid);
                aliyunVidSts.setAccessKeyId(payBean.getData().getAccessKeyId());

                aliyunVidSts.setAccessKeySecret(payBean.getData().getAccessKeySecret());

                aliyunVidSts.setSecurityToken(payBean.getData().getSecurityToken());

                Log.e("17799", "onResponse: " + "vid: " + vid + "Acid: " + payBean.getData().getAccessKeyId());

                handler.sendEmptyMessage(1);

            }
        });


    }

    /**
     * A static class with a WeakReference holds no implicit reference to the activity. Once the
     * activity has been collected, the callback does nothing. Otherwise the window and the player
     * view both get the same brightness value.
     */
    private static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {

        private WeakReference<KnowledgeVideoActivity> weakReference;

        public MyOnScreenBrightnessListener(KnowledgeVideoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            KnowledgeVideoActivity activity = weakReference.get();
            if (activity != null) {
                activity.setWindowBrightness(brightness);
                if (activity.mAliyunVodPlayerView != null) {
                    activity.mAliyunVodPlayerView.setScreenBrightness(brightness);
                }
            }
        }
    }

    /**
     * Sets the window brightness.
     *
     * @param brightness value from 0 to 255
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps the 0–255 range onto the window's 0.0–1.0 scale. For example, 128 gives 128 /
        // 255.0f ≈ 0.502, and 255 gives 1.0.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }
    /**
     * Returns true only for the listed device names, compared without regard to case. Two of them
     * also require a matching manufacturer. On such devices onCreate skips the custom theme, and
     * landscape skips the fullscreen and immersive flags.
     */
    protected boolean isStrangePhone() {
        boolean strangePhone = "mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE) && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE) && "Meizu".equalsIgnoreCase(Build.MANUFACTURER));
        VcPlayerLog.e("lfj1115 ", " Build.Device = "
                + Build.DEVICE + " , isStrange = " + strangePhone);
        return strangePhone;
    }
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
    }
    /**
     * Adjusts the player layout to the current screen orientation.
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // In portrait, the top margin equals the status bar height and the fullscreen flag
                // is cleared, so the player sits under a visible status bar.
                margin(mAliyunVodPlayerView, 0, statusBarHeight, 0, 0);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                // Portrait: full width, 16:9 height
                RelativeLayout.LayoutParams aliVcPlayerViewLayoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // Example: a screen 1080 pixels wide gives 1080 * 9 / 16 = 607.5, which the cast
                // truncates to 607. The params object is edited in place rather than set again.
                aliVcPlayerViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16.0f);
                aliVcPlayerViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                margin(mAliyunVodPlayerView, 0, 0, 0, 0);

                // On the listed devices, landscape keeps the system bars, and only the margins and
                // size change.
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                // Landscape: fill the whole screen
                RelativeLayout.LayoutParams aliVcPlayerViewLayoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                aliVcPlayerViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliVcPlayerViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    public void margin(View view, int left, int top, int right, int bottom) {
        // Only views whose layout params support margins are changed. Any other view is left as
        // is, with no layout request.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on resume so the size and bar flags match the current orientation, and
        // autoplay is turned back on after onStop turned it off.
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(true);
            mAliyunVodPlayerView.onResume();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            // Autoplay is turned off before stopping so the player does not start again while the
            // activity is not visible.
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
        // Runs on every focus change, gained or lost, so the layout and the landscape bar flags
        // are applied again each time.
        updatePlayerViewMode();
    }
}
