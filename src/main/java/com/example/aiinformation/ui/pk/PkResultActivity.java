/*
 * Shows the outcome of one PK match, identified by a group id from the launching intent.
 * initWidget reads that id, starts the one network request in getData, wires the three clickable
 * areas and reads the match settings kept through ShareUtils. The response handler then fills the
 * rank title, stars, win or loss image, progress bar and both players' names, times, scores and
 * avatars on the main thread. The stored settings are read back only when the user opens the
 * answer review or starts another match, and both screens get them as intent extras. The
 * subscription kept in resultCall is cancelled in onDestroy.
 */
package com.example.aiinformation.ui.pk;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.PkResultBean;
import com.example.aiinformation.utils.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PkResultActivity extends BaseActivity implements View.OnClickListener {
    ImageView start1;
    ImageView start2;
    ImageView start3;
    ImageView start4;
    RelativeLayout load;
    RelativeLayout loading;
    RelativeLayout back;
    ImageView iv_iswin;
    TextView essence;
    CircleImageView user_icon;
    TextView user_name;
    TextView my_time;
    TextView user_win_number;
    CircleImageView rival_icon;
    TextView rival_name;
    TextView rival_time;
    TextView rival_win_number;
    RelativeLayout mCheckTheParsing;
    TextView tvDan;
    TextView user_lv;
    TextView tv_integral;
    RelativeLayout again;

    /**
     * Defaults to empty, so the request in getData still gets a non-null argument when the intent
     * has no such extra.
     */
    String qGroupId = "";


    /**
     * Filled from ShareUtils in initWidget and only forwarded as extras by onClick. myDan is the
     * stored value and is separate from the dan field the server returns.
     */
    String subject_id, edition_id, bookVerName, infor, myDan, mAllGradeId;
    /**
     * Numeric rank score parsed from the response; showDan uses it to pick the rank title.
     */
    int dan;
    String gradeId;

    /**
     * Set in onNext from the user list: the entry whose self flag is 1 becomes myData and the
     * other becomes rivalData.
     */
    PkResultBean.DataBean.UserInfoBean myData, rivalData;
    /**
     * Handle on the pkResult request, kept so onDestroy can cancel delivery once the screen
     * closes.
     */
    Subscription resultCall;

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, so the empty default is kept in
        // that case.
        if (intent.getStringExtra("qGroupId") != null) {
            qGroupId = intent.getStringExtra("qGroupId");
        }
        Log.e("999777", "initWidget: " + qGroupId);

        // Starting the request before the settings below are read does not affect the response
        // handler, which uses none of them.
        getData();

        back.setOnClickListener(this);
        mCheckTheParsing.setOnClickListener(this);
        again.setOnClickListener(this);
        //再来一局
        gradeId = ShareUtils.getString(PkResultActivity.this, "pkresultgradeId", "");
        // Each pkresult-prefixed key falls back to an empty string when nothing was stored;
        // onClick passes the values on unchanged.
        subject_id = ShareUtils.getString(PkResultActivity.this, "pkresultsubject_id", "");
        edition_id = ShareUtils.getString(PkResultActivity.this, "pkresultedition_id", "");
        bookVerName = ShareUtils.getString(PkResultActivity.this, "pkresultbookVerName", "");
        infor = ShareUtils.getString(PkResultActivity.this, "pkresultinfor", "");
        myDan = ShareUtils.getString(PkResultActivity.this, "pkresultdan", "");
        mAllGradeId = ShareUtils.getString(PkResultActivity.this, "pkresultallGradeId", "");
    }

    //百分比规则自定义
    ViewTreeObserver vto;

    /**
     * Sets how far the loading bar reaches, reading number as points out of 100 of the width of
     * load; the caller passes the player's integral value.
     */
    public void initLoad(int number) {
        vto = load.getViewTreeObserver();
        // A pre-draw listener runs only once the view is measured, so the width is non-zero. It
        // removes itself after setting the margin once.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int mWidth = load.getMeasuredWidth() / 100;
                // Integer division gives whole pixels per point. For a measured width of 640,
                // mWidth is 6, and number 40 passes 60 * 6 = 360 as the third of the four margin
                // values.
                margin(loading, 0, 0, (100 - number) * mWidth, 0);
                load.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    public void getData() {

        // pkResult runs on an IO thread and its result is delivered on the main thread, which lets
        // onNext and onError update views directly.
        resultCall = RetrofitFactory.getInstance().create(MyAPI.class).pkResult(qGroupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkResultBean>() {
                    @Override
                    public void onNext(PkResultBean pkResultBean) {
                        super.onNext(pkResultBean);
                        Log.e("16008", "onNext:11 " );
                        // The access token carried by the response goes to App.saveToken before
                        // anything else is read from it.
                        App.saveToken(pkResultBean.getAccessUserToken());
                        // getDan must be a decimal integer string or parseInt throws here. The
                        // same string then drives the stars in startControl, while the parsed
                        // number picks the title.
                        dan = Integer.parseInt(pkResultBean.getData().getDan());
                        user_lv.setText("LV." + pkResultBean.getData().getLevel());
                        showDan(dan);
                        startControl(pkResultBean.getData().getDan());

                        // Player details are filled only when the list has at least two entries;
                        // otherwise that part of the screen keeps its layout defaults.
                        if (pkResultBean.getData().getUserInfo().size() > 1) {
                            // Index 0 is checked first, so if both entries had self 1, the first
                            // would be taken as the current user.
                            if (pkResultBean.getData().getUserInfo().get(0).getSelf() == 1) {
                                myData = pkResultBean.getData().getUserInfo().get(0);
                                rivalData = pkResultBean.getData().getUserInfo().get(1);

                            } else if (pkResultBean.getData().getUserInfo().get(1).getSelf() == 1) {
                                myData = pkResultBean.getData().getUserInfo().get(1);
                                rivalData = pkResultBean.getData().getUserInfo().get(0);

                            }

                            // is_success 1 shows the win image and 0 shows the failure image; any
                            // other value leaves iv_iswin as it was.
                            if (myData.getIs_success() == 1) {
                                Glide.with(PkResultActivity.this)
                                        .load(R.mipmap.pk_win)
                                        .into(iv_iswin);
                            }else if(myData.getIs_success() == 0){
                                Glide.with(PkResultActivity.this)
                                        .load(R.mipmap.pk_failure)
                                        .into(iv_iswin);

                            }else {
                               myData.getIs_success();
                            }
                            essence.setText("蓝色精粹 +" + myData.getBriefing());
                            Log.e("16008", "onNext:11 " );
                            // The same integral value sets both the bar length and the
                            // plus-prefixed text below.
                            initLoad(myData.getIntegral());
                            Log.e("16008", "onNext:22 " + myData.getInitiator().getUser_name());
                            tv_integral.setText("+" + myData.getIntegral());
                            Log.e("16008", "onNext:33 " + myData.getInitiator().getUser_name());
                            user_name.setText(myData.getInitiator().getUser_name());
                            // getTime yields a colon-joined pair such as 02:05; appending the
                            // empty string only turns the result into text.
                            my_time.setText(getTime(myData.getTime()) + "");



                            user_win_number.setText("答对" + myData.getRight_question() + "题");
                            rival_name.setText(rivalData.getInitiator().getUser_name());
                            rival_time.setText(getTime(rivalData.getTime()) + "");
                            rival_win_number.setText("答对" + rivalData.getRight_question() + "题");

                            // Glide.with(this activity) ties both avatar loads to the activity's
                            // lifecycle.
                            Glide.with(PkResultActivity.this)
                                    .load(myData.getInitiator().getProfile_picture())
                                    .into(user_icon);
                            Glide.with(PkResultActivity.this)
                                    .load(rivalData.getInitiator().getProfile_picture())
                                    .into(rival_icon);


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are logged and the exception text is shown in a short toast. No
                        // result view is updated, so the screen keeps its layout defaults.
                        super.onError(e);
                        Log.e("999777", "onError: " + e.toString());
                        Toast.makeText(PkResultActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                    }

                });
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the answer review for this match; unlike the replay button, it also sends
            // qGroupId.
            case R.id.mCheckTheParsing://查看解析
                intent = new Intent(this, CheckTheParsingActivity.class);
                intent.putExtra("qGroupId", qGroupId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("subject_id", subject_id);
                intent.putExtra("edition_id", edition_id);
                intent.putExtra("bookVerName", bookVerName);
                intent.putExtra("infor", infor);
                intent.putExtra("dan", myDan);
                intent.putExtra("allGradeId", mAllGradeId);
                startActivity(intent);
                break;
            // Returns to match setup with the same stored settings, so a new match can start from
            // them.
            case R.id.again://再来一局
                intent = new Intent(this, SelectPkInforActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("subject_id", subject_id);
                intent.putExtra("edition_id", edition_id);
                intent.putExtra("bookVerName", bookVerName);
                intent.putExtra("infor", infor);
                intent.putExtra("dan", myDan);
                intent.putExtra("allGradeId", mAllGradeId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pk_result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the subscription means a response arriving after the activity is destroyed
        // does not reach onNext.
        resultCall.unsubscribe();
    }

    /**
     * Selects the first count stars. Count values outside 1 to 4 change nothing. Stars are only
     * ever selected, never cleared.
     */
    public void showStart(int count) {
        switch (count) {
            case 1:
                start1.setSelected(true);
                break;
            case 2:
                start1.setSelected(true);
                start2.setSelected(true);
                break;
            case 3:
                start1.setSelected(true);
                start2.setSelected(true);
                start3.setSelected(true);
                break;
            case 4:
                start1.setSelected(true);
                start2.setSelected(true);
                start3.setSelected(true);
                start4.setSelected(true);
                break;
        }
    }

    /**
     * Maps the rank string to stars by its last two digits. A value ending in 50, such as 1250,
     * selects two stars; one ending in 00, such as 1300, selects four; one ending in 30, such as
     * 130, selects none. The single digit 0 selects one star and then returns at the length check,
     * while any other one-character value selects nothing.
     */
    public void startControl(String danScore) {
        Log.e("pkk", "startControl: " + danScore);
        // Throws NullPointerException if danScore is null.
        if (danScore.equals("0")) {
            showStart(1);
        }

        if (danScore.length() < 2) {
            return;
        }
        String s = danScore.substring(danScore.length() - 2);//拿出后两位
        Log.e("pk", "startControl: " + s);

        // s always has exactly two characters here, so each contains check acts as an equality
        // test.
        if (s.contains("25")) {
            showStart(1);
        } else if (s.contains("50")) {
            showStart(2);
        } else if (s.contains("75")) {
            showStart(3);
        } else if (s.contains("00")) {
            showStart(4);
        }
    }

    //段位登记初步规则
    public void showDan(int danScore) {
        // Each tier spans 100 points with an inclusive upper bound. Negative values and 0 to 100
        // give the first title, 101 to 200 the second, 350 the fourth, 601 to 700 the seventh, and
        // 701 upward the last.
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

    /**
     * Builds two zero-padded fields joined by a colon: the first from time % 3600 / 60 and the
     * second from time % 60. For example, 3725 gives 02:05 and 59 gives 00:59.
     */
    public String getTime(int time) {
        DecimalFormat df = new DecimalFormat("00");
        String hour = df.format(time / 3600); //小时
        hour = new DecimalFormat("00").format(time % 3600 / 60);
        String minute = new DecimalFormat("00").format(time % 60);

        return new String(hour + ":" + minute);

    }
}
