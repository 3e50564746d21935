/*
 * Shows a waiting screen while the player is matched with a PK opponent. It binds to MyPkService
 * and then pushes the player's grade, score, photo and nickname to it every second, while a Timer
 * shows an mm:ss clock. The first rival reported through findPkRival stops that clock, shows the
 * rival's photo and starts a short handler countdown. When the countdown ends, H5Activity opens
 * with a question-page URL built from intent extras and ShareUtils values. If no rival arrives by
 * 05:00 the screen closes, and onDestroy stops the handler, timer and executor, unbinds, and sends
 * a pk_rem_group request.
 */
package com.example.aiinformation.ui.pk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.PkNeedData;
import com.example.aiinformation.bean.PkRemGroup;
import com.example.aiinformation.bean.PkRivalDataBean;
import com.example.aiinformation.myservice.MyPkService;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PkLoadingActivity extends BaseActivity implements ServiceConnection, MyPkService.OnFindPkRival {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.rivalName)
    TextView rivalName;
    @BindView(R.id.tvDan)
    TextView tvDan;
    @BindView(R.id.myName)
    TextView myName;
    @BindView(R.id.userPhoto)
    CircleImageView userPhoto;
    @BindView(R.id.rivalPhoto)
    CircleImageView rivalPhoto;
    @BindView(R.id.start1)
    ImageView start1;
    @BindView(R.id.start2)
    ImageView start2;
    @BindView(R.id.start3)
    ImageView start3;
    @BindView(R.id.start4)
    ImageView start4;

    /**
     * Never added to the layout; it only supplies a base time, taken from
     * SystemClock.elapsedRealtime when it is created, that getTime measures against.
     */
    Chronometer chronometer;
    /**
     * A single thread that runs the once-a-second data push set up in startPk.
     */
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
    String score;
    int myDan;
    String grade_id, groupname, mKnowledgeId;
    MyPkService service;


    @Override
    protected void initWidget() {
        super.initWidget();
        // Binding is asynchronous, so matchmaking only starts later, in onServiceConnected.
        initService();
        myName.setText(ShareUtils.getString(this, "userName", "暂无数据"));
        Glide.with(this).load(ShareUtils.getString(this, "userPhoto", "")).into(userPhoto);
        StatusBarUtil.transparencyBar(this);
        chronometer = new Chronometer(this);
        grade_id = getIntent().getStringExtra("grade_id");
        score = getIntent().getStringExtra("score");
        mKnowledgeId = getIntent().getStringExtra("id");
        gradeId_p = getIntent().getStringExtra("gradeId_p");
        Log.e("14711", "init: " + mKnowledgeId);
        starTime();
        // Integer.parseInt throws if the "score" extra is not a plain integer, and a missing extra
        // fails with a null error, so the screen expects a numeric score string.
        showDan(Integer.parseInt(score));
        startControl(score);
    }

    /**
     * Picks how many star images to show from the last two digits of the score: "125" ends in "25"
     * and shows 1, "150" shows 2, "175" shows 3, "200" ends in "00" and shows 4. Other endings
     * show none.
     */
    public void startControl(String score) {
        Log.e("pkk", "startControl00: " + score);
        // A score of "0" gets one star here and then returns at the length check below, since it
        // is one character long.
        if (score.equals("0")) {
            showStart(1);
        }
        if (score.length() < 2) {
            return;
        }
        String socreResult = score.substring(score.length() - 2);
        Log.e("pk", "startControl: " + socreResult);
        if (socreResult.contains("25")) {
            showStart(1);
        } else if (socreResult.contains("50")) {
            showStart(2);
        } else if (socreResult.contains("75")) {
            showStart(3);
        } else if (socreResult.contains("00")) {
            showStart(4);
        }
    }

    /**
     * Stars are only turned visible here, never hidden, so each count also shows every lower star.
     * Values outside 1 to 4 change nothing.
     */
    public void showStart(int count) {
        switch (count) {
            case 1:
                start1.setVisibility(View.VISIBLE);
                break;
            case 2:
                start1.setVisibility(View.VISIBLE);
                start2.setVisibility(View.VISIBLE);
                break;
            case 3:
                start1.setVisibility(View.VISIBLE);
                start2.setVisibility(View.VISIBLE);
                start3.setVisibility(View.VISIBLE);
                break;
            case 4:
                start1.setVisibility(View.VISIBLE);
                start2.setVisibility(View.VISIBLE);
                start3.setVisibility(View.VISIBLE);
                start4.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Handles the post-match countdown; message 1 is the only message it acts on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 1) {
                // verificationNum starts at 5 and drops by one per second, so the screen shows 4,
                // 3, 2, 1, 0. The message that arrives about six seconds after beginTimeKeeping
                // finds it at 0 and takes the else branch.
                if (verificationNum > 0) {
                    rivalName.setText("匹配成功");
                    verificationNum--;
                    time.setText(verificationNum + "");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    // groupname comes from the rival data set in findPkRival, and the rest from
                    // intent extras and ShareUtils. The user id falls back to -1 when none is
                    // stored.
                    String url = "https://api.pkquiz.example/web/h5_question_page/pk?knowledge_id$" + mKnowledgeId + "&grade_id$" + grade_id + "&groupname$" + groupname + "&subject_id$" + ShareUtils.getString(PkLoadingActivity.this, "subject_id", "")
                            + "&edition_id$" + ShareUtils.getString(PkLoadingActivity.this, "edition_id", "") + "&user_id$" + ShareUtils.getSInt(PkLoadingActivity.this, "user_id", -1) + "&accessUserToken$" + ShareUtils.getString(PkLoadingActivity.this, "token", "")
                            + "&title$" + groupname + "&gradeId_p$" + gradeId_p;
                    Intent intent = new Intent();
                    intent.putExtra("h5_url", url);
                    intent.setClass(PkLoadingActivity.this, H5Activity.class);
                    startActivity(intent);
                    // Closing this screen triggers onDestroy, which also sends the pk_rem_group
                    // request.
                    finish();
                }
            }
        }
    };


    /**
     * Maps the score to a rank label in steps of 100: up to 100 is the first label, 101 to 200 the
     * second, and so on up to 601 to 700. For example, 350 gives the fourth. Any score above 700
     * gets the last label; 700 itself is caught by the earlier "< 701" branch.
     */
    public void showDan(int danScore) {

        if (danScore < 101) {
            tvDan.setText("破碎勋章");
        } else if (danScore < 201) {
            tvDan.setText("英勇黄铜");
        } else if (danScore < 301) {
            tvDan.setText("不屈白银");
        } else if (danScore < 401) {
            tvDan.setText("荣耀黄金");
        } else if (danScore < 501) {
            tvDan.setText("华贵铂金");
        } else if (danScore < 601) {
            tvDan.setText("璀璨钻石");
        } else if (danScore < 701) {
            tvDan.setText("超凡学霸");
        } else if (danScore > 700 || danScore == 700) {
            tvDan.setText("天才少年");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pk_loading;
    }

    /**
     * Runs right away and then every second on mTimer2, applying each tick on the UI thread. It
     * stops only when findPkRival or onDestroy cancels the timer.
     */
    public void starTime() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("999333", "run: ");

                        // The clock has whole-second resolution, so the tick that reads 300
                        // seconds shows "05:00", marks isFiveTime and closes the screen.
                        if (getTime().equals("05:00")) {
                            isFiveTime = true;
                            time.setText("05:00");
                            rivalName.setText("未匹配到对手");
                            finish();
                        } else {
                            // After the time-out, ticks that land before the timer is cancelled
                            // leave the text at "05:00".
                            if (isFiveTime) {
                                return;
                            } else {
                                time.setText(getTime());
                            }
                        }
                    }
                });
            }
        };
        mTimer2.schedule(task, 0, 1000);
    }

    /**
     * Converts the time since the chronometer base into minutes and seconds. For example, 65,300
     * ms gives h=0, m=1, s=5, so "01:05" is returned. Hours are worked out but left out of the
     * result.
     */
    public String getTime() {
        long time = SystemClock.elapsedRealtime() - chronometer.getBase();
        int h = (int) (time / 3600000);
        int m = (int) (time - h * 3600000) / 60000;
        int s = (int) (time - h * 3600000 - m * 60000) / 1000;
        String hh = new DecimalFormat("00").format(h);
        String mm = new DecimalFormat("00").format(m);
        String ss = new DecimalFormat("00").format(s);

        return new String(mm + ":" + ss);
    }

    /**
     * Starts the handler countdown; the first tick comes one second later.
     */
    public void beginTimeKeeping() {
        handler.sendEmptyMessageDelayed(1, 1000);
        Log.e("16097", "findPkRival: 333");
    }


    private boolean isBind = false;

    public void initService() {
        try {
            Intent intent = new Intent(this, MyPkService.class);
            // isBind records whether binding started; it is only logged in onDestroy.
            isBind = bindService(intent, this, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e("14711", "initService: " + e.toString());
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The IBinder must be MyPkService.MyBinder, or the cast throws.
        this.service = ((MyPkService.MyBinder) service).getService();
        // Registers this activity for findPkRival callbacks before the first data push.
        this.service.setOnFindPkRival(this);
        Log.e("14711", "initService: ");
        startPk();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    /**
     * Set once the five-minute limit is hit, so later clock ticks stop overwriting the time text.
     */
    boolean isFiveTime = false;
    final Timer mTimer2 = new Timer();


    /**
     * Builds a new PkNeedData from the current fields and ShareUtils values every 1000 ms,
     * starting at once, and hands it to the service. This continues until the executor is shut
     * down in onDestroy.
     */
    public void startPk() {
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {

                PkNeedData data = new PkNeedData();
                data.setGrade_id(grade_id);
                data.setScore(score);
                data.setProfile_picture(ShareUtils.getString(PkLoadingActivity.this, "userPhoto", ""));
                data.setNickname(ShareUtils.getString(PkLoadingActivity.this, "userName", "暂无数据"));
                service.setData(data);
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);

    }

    /**
     * Holds the rival's photo URL for the Runnable posted to the UI thread.
     */
    String image = "";
    /**
     * Guards findPkRival so that only the first non-null rival result is acted on.
     */
    boolean isFist = true;
    /**
     * Countdown steps left before the question page opens.
     */
    int verificationNum = 5;

    @Override
    public void findPkRival(PkRivalDataBean pkRivalDataBean) {
        Log.e("16097", "findPkRival: " + "111");
        if (pkRivalDataBean != null && isFist) {
            Log.e("16097", "findPkRival: " + "222");
            // Stops the matchmaking clock so it can no longer hit the five-minute close.
            mTimer2.cancel();
            groupname = pkRivalDataBean.getData().getGroupname();
            image = pkRivalDataBean.getData().getProfile_picture();
            beginTimeKeeping();
            // The image load is posted with runOnUiThread because it targets a view.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(PkLoadingActivity.this).load(image).into(rivalPhoto);
                }
            });
            isFist = false;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.e("16008", "onDestroy: " + isBind);
        // Drops pending countdown messages, so the handler cannot open H5Activity after this
        // screen is gone.
        handler.removeCallbacksAndMessages(null);
        mTimer2.cancel();
        unbindService(this);
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
        }
        // Sends the pk_rem_group request on an io thread and handles the reply on the main thread.
        // A reply code of 1 is logged as success; errors are only logged.
        RetrofitFactory.getInstance().create(VipAPI.class).pk_rem_group().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkRemGroup>() {
                    @Override
                    public void onNext(PkRemGroup pkRemGroup) {
                        super.onNext(pkRemGroup);
                        if (pkRemGroup.getCode() == 1) {
                            Log.e("18181", "清除成功:" );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("18181", "清除失败: " + e.toString());
                    }
                });
    }

    /**
     * Read from the "gradeId_p" extra and passed on unchanged in the question-page URL.
     */
    String gradeId_p;
}
