/*
 * Screen that checks the user's current phone with an SMS code before moving on to binding a new
 * one. initData reads the phone from the intent, shows it formatted, requests a code and starts a
 * 60-second countdown on the resend label; tapping that label requests a code and counts down
 * again. When the code input reports a complete entry, register sends phone and code to the
 * server. Success opens BindNewPhoneActivity with the same phone and closes this screen, while
 * errors either keep the screen open for a retry or close it. The countdown state is kept in
 * verificationNum and countDownTimer, and onDestroy stops the timer.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.OldPhoneVerificationBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.SmsCodeBean;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyPhoneActivity extends BaseActivity implements View.OnClickListener {

    TextView back;//返回
    TextView my_phone;//手机号
    MNPasswordEditText mnPasswordEditText;//验证码
    TextView verification_code;//重新发送验证码
    RelativeLayout pass_word_login;//密码登录
    /**
     * Number taken from the launching intent in initData and reused by every code request and by
     * register.
     */
    String phone;
    boolean isVip;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back.setOnClickListener(this);
        pass_word_login.setOnClickListener(this);
        verification_code.setOnClickListener(this);
        mnPasswordEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {

            @Override
            public void onTextChange(String text, boolean isComplete) {
                // Only a full-length entry triggers verification, so partial typing sends no
                // request.
                if (isComplete) {
                    register(text);
                }
            }
        });
    }

    /**
     * The call runs on the io scheduler and its result is handled on the main thread, so the
     * callbacks may touch views and start activities.
     */
    public void register(String code) {

        LogUtils.e("1608", "phone:" + phone);
        RetrofitFactory.getInstance().create(MyAPI.class)
                .oldPhoneVerification(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OldPhoneVerificationBean>() {
                    @Override
                    public void onNext(OldPhoneVerificationBean oldPhoneVerificationBean) {
                        super.onNext(oldPhoneVerificationBean);
                        // The next screen receives the same phone number, and finish removes this
                        // screen from the back stack.
                        Intent intent = new Intent(VerifyPhoneActivity.this, BindNewPhoneActivity.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608", e.toString());
                        // A ResultException with code 405 shows its message and leaves the screen
                        // open so the code can be entered again; any other ResultException closes
                        // the screen and shows the message; any other failure closes it with no
                        // message.
                        if (e instanceof ResultException) {
                            if (((ResultException) e).getCode() == 405) {

                                Toast.makeText(VerifyPhoneActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                finish();
                                Toast.makeText(VerifyPhoneActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();

                            }

                        } else {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // Precondition: the launching intent carries a "phone" extra; without it the label reads
        // +86null.
        phone = getIntent().getStringExtra("phone");
        String methodPhone = "+86" + phone;
        my_phone.setText(getStandardFormatPhone(methodPhone));
        // A code is requested as soon as the screen opens and the resend label is locked, so the
        // user need not tap it first.
        getSmsCode(phone);
        beginTimeKeeping();
    }

    /**
     * Inserts a space after the characters at indices 2, 5 and 9, e.g. "+8612345678901" becomes
     * "+86 123 4567 8901"; shorter input gets fewer spaces, and empty input returns an empty
     * string.
     */
    public String getStandardFormatPhone(String phone) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < phone.length(); i++) {
            String s = String.valueOf(phone.charAt(i));
            if (i == 2) {
                stringBuffer.append(s + " ");
            } else if (i == 5) {
                stringBuffer.append(s + " ");
            } else if (i == 9) {
                stringBuffer.append(s + " ");
            } else {
                stringBuffer.append(s);
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        // The flag changes and setStatusBarColor exist only from Lollipop on, so older devices
        // keep only what the two StatusBarUtil calls set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pass_word_login:
                Intent intent = new Intent(this, PassWordLoginActivity.class);
                startActivity(intent);
                break;
            // Resend asks for a new code and restarts the countdown, which disables this label
            // again on its first tick.
            case R.id.verification_code:
                getSmsCode(phone);
                beginTimeKeeping();
                break;
        }
    }

    /**
     * Seconds shown on the resend label; decremented on each tick and reset to 60 when the timer
     * finishes.
     */
    int verificationNum = 60;
    CountDownTimer countDownTimer;

    public void beginTimeKeeping() {
        // 60 seconds in total with a tick each second; each tick disables the label and onFinish
        // enables it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verification_code.setEnabled(false);
                verificationNum = verificationNum - 1;
                String text = "倒计时 " + verificationNum + " 秒 ";
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // Spans use fixed offsets into "倒计时 NN 秒 ": 0–4 greys the leading word and space,
                // 4–6 colours a two-digit count red and 6–8 greys the space and 秒. With a
                // one-digit count such as 9, the red span covers "9 " and the last grey span
                // covers "秒 ".
                style.setSpan(new ForegroundColorSpan(Color.RED), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置文字颜色
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                verification_code.setText(style);
            }

            @Override
            public void onFinish() {
                // Resetting to 60 lets the next countdown start from the full value.
                verification_code.setEnabled(true);
                verificationNum = 60;
                SpannableStringBuilder style = new SpannableStringBuilder("重新发送验证码");
                verification_code.setText(style);
            }
        };
        countDownTimer.start();
    }

    /**
     * Success ignores the response body and a failure is only logged, so the countdown runs
     * whether or not a code was actually sent.
     */
    public void getSmsCode(String phone) {
        //获取短信验证码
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
                        LogUtils.e("1608", e.toString());

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update the label; the null check covers the case
        // where beginTimeKeeping never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
