/*
 * Verification-code screen for a phone number passed in the intent. initData shows the number
 * formatted with a +86 prefix, requests an SMS code and starts a 60-second countdown on the resend
 * label. verificationNum is shared between the timer ticks and onFinish, and onFinish resets it
 * for the next round. When the password-style input reports a complete code, register sends it
 * with the phone to toRegister. On success it stores the token and user id with ShareUtils, opens
 * MainActivity and closes this screen.
 */
package com.example.aiinformation.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.SmsCodeBean;
import com.example.aiinformation.ui.personal_centers.PassWordLoginActivity;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AuthCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.my_phone)
    TextView my_phone;
    /**
     * Set only from the "phone" extra in initData; it stays null if the extra is absent.
     */
    String phone;
    int type;
    @BindView(R.id.verification_code)
    TextView verification_code;
    @BindView(R.id.pass_word_login)
    RelativeLayout pass_word_login;
    @BindView(R.id.mMNPasswordEditText)
    MNPasswordEditText mnPasswordEditText;
    /**
     * Holds the most recent timer so onDestroy can cancel it; each beginTimeKeeping replaces it.
     */
    CountDownTimer countDownTimer;
    boolean isVip;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_auth_code;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        statusBar();
        type = getIntent().getIntExtra("type", -1);
        back.setOnClickListener(this);
        pass_word_login.setOnClickListener(this);
        verification_code.setOnClickListener(this);

        mnPasswordEditText
                .setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
                    @Override
                    public void onTextChange(String text, boolean isComplete) {
                        if (isComplete) {
                            // Fires every time the input becomes complete, so each full entry
                            // sends its own register request.
                            register(text);
                        }
                    }
                });
    }


    /**
     * Seconds shown in the countdown label. Each tick decrements it and onFinish resets it to 60,
     * so the first tick after start shows 59.
     */
    int verificationNum = 60;

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra is read twice; the field is assigned only when the first read is
        // non-null.
        if (getIntent().getStringExtra("phone") != null)
            phone = getIntent().getStringExtra("phone");
        my_phone.setText(getStandardFormatPhone("+86" + phone));
        getSmsCode(phone);
        beginTimeKeeping();
    }

    /**
     * Inserts a space after the characters at indexes 2, 5 and 9. For example, "+8613812345678"
     * becomes "+86 138 1234 5678". Shorter input just gets fewer spaces, and an empty string
     * returns empty.
     */
    public String getStandardFormatPhone(String number) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < number.length(); i++) {
            String s = String.valueOf(number.charAt(i));
            if (i == 2) {
                buffer.append(s + " ");
            } else if (i == 5) {
                buffer.append(s + " ");
            } else if (i == 9) {
                buffer.append(s + " ");
            } else {
                buffer.append(s);
            }
        }
        return buffer.toString();
    }


    /**
     * Overrides the base version. After the util calls, it clears the translucent flag and enables
     * bar-background drawing on Lollipop and above, because the window only applies
     * setStatusBarColor when both of those hold.
     */
    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.bar));
        }
    }

    /**
     * Static entry point that puts the phone and type extras this activity reads in initWidget and
     * initData.
     */
    public static void toAuthCodeUi(Context activity, String phone, int type) {
        Intent intent = new Intent(activity, AuthCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pass_word_login:
                Intent intent = new Intent(AuthCodeActivity.this, PassWordLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.verification_code:
                // The label is clickable only after onFinish re-enables it, so a resend cannot
                // overlap a running countdown.
                getSmsCode(phone);
                beginTimeKeeping();
                break;
        }
    }

    public void beginTimeKeeping() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled on every tick because CountDownTimer calls onTick right after start,
                // which locks the label at once.
                verification_code.setEnabled(false);// 不可点击
                // 每秒回调一次方法
                verificationNum = verificationNum - 1;

                // The 3-character prefix plus a space fills indexes 0 to 3, so the number starts
                // at index 4. For 59, the text is 9 characters: gray 0-4, red 4-6 for "59", gray
                // 6-8.
                SpannableStringBuilder ssb = new SpannableStringBuilder("倒计时 " + verificationNum + " 秒 ");
                //需要的部分着色
                ssb.setSpan(new ForegroundColorSpan(Color.RED), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, 8,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                verification_code.setText(ssb);
            }

            @Override
            public void onFinish() {
                verification_code.setEnabled(true);// 可点击
                verificationNum = 60;
                SpannableStringBuilder ssb = new SpannableStringBuilder("重新发送验证码");

                verification_code.setText(ssb);// 重新获得验证码
            }
        };
        countDownTimer.start();
    }

    /**
     * The reply body is not used. Only failures matter, and they show as a toast after
     * BaseSubscriber's handling. The parameter shadows the field.
     */
    public void getSmsCode(final String phone) {

        RetrofitFactory.getInstance().create(MyAPI.class)
                .getSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SmsCodeBean>() {
                    @Override
                    public void onNext(SmsCodeBean smsCodeBean) {
                        super.onNext(smsCodeBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(AuthCodeActivity.this, "" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void register(String yzm) {
        LogUtils.e("1608", "phone:" + phone);
        RetrofitFactory.getInstance().create(MyAPI.class)
                .toRegister(yzm, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RegisterBean>() {
                    @Override
                    public void onNext(RegisterBean registerBean) {
                        super.onNext(registerBean);
                        // The token and user_id are stored before MainActivity starts, so it can
                        // read them. parseInt throws if user_id is not numeric.
                        ShareUtils.putString(AuthCodeActivity.this, "token", registerBean.getData().getUser_token());
                        ShareUtils.putInt(AuthCodeActivity.this, "user_id", Integer.parseInt(registerBean.getData().getUser_id()));
                        Intent intent = new Intent();
                        intent.setClass(AuthCodeActivity.this, MainActivity.class);
                        startActivity(intent);
                        // finish runs after startActivity so that Back from MainActivity does not
                        // return to this screen.
                        AuthCodeActivity.this.finish();
                        Log.e("allatrr", "onNext: " + registerBean.getData().getType());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608", e.toString());
                        // Any ResultException shows its message as a toast. A 405 (wrong code)
                        // keeps the screen open for another try; every other error closes it.
                        if (e instanceof ResultException) {
                            if (((ResultException) e).getCode() == 405) {
                                Toast.makeText(AuthCodeActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                AuthCodeActivity.this.finish();
                                Toast.makeText(AuthCodeActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            AuthCodeActivity.this.finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until beginTimeKeeping has run. Cancelling stops further ticks from writing to
        // views of the destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
