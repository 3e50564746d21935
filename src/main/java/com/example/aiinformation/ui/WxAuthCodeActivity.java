/*
 * Runs the SMS-code step of a login that links a phone number to an openid. initData reads phone
 * and openid from the launching intent, shows the number with a +86 prefix and spaces, requests a
 * code and starts a 60-second resend countdown. When the code entry widget reports a complete
 * code, register sends openid, phone and code to wechat_login2; on success it stores the token and
 * user id and opens MainActivity. The resend view repeats the request and restarts the countdown,
 * and onDestroy cancels the timer.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.SmsCodeBean;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.utils.ShareUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxAuthCodeActivity extends BaseActivity {
    TextView back;
    TextView myPhone;
    MNPasswordEditText mMNPasswordEditText;
    TextView verificationCode;
    CountDownTimer countDownTimer;
    /**
     * Seconds left on the display; each tick decrements it, and onFinish resets it to 60 so the
     * next countdown starts from the top.
     */
    int verificationNum=60;
    String phone;
    String openid;
    boolean isVip;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wx_auth_code;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // The listener fires on every change, but only a fully entered code is sent to register.
        mMNPasswordEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String content,boolean textComplete) {

                if (textComplete){
                    register(content);
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        phone = getIntent().getStringExtra("phone");
        openid = getIntent().getStringExtra("openid");
        // The +86 prefix is for display only; getSmsCode and register both receive the bare phone
        // string.
        String phones="+86"+phone;
        myPhone.setText(getStandardFormatPhone(phones));
        getSmsCode(phone);
        beginTimeKeeping();
    }
    //中间加空格
    public String getStandardFormatPhone(String phone){
        StringBuffer stringBuffer=new StringBuffer();
        for (int i=0;i<phone.length();i++){
            String s=String.valueOf(phone.charAt(i));
            if (i==2){
                stringBuffer.append(s+" ");
            }else {
                if (i==5){
                    stringBuffer.append(s+" ");
                }else {
                    if (i==9){
                        stringBuffer.append(s+" ");
                    }else {
                        stringBuffer.append(s);
                    }
                }
            }

        }
        return stringBuffer.toString();
    }
    public void beginTimeKeeping(){
       // Each call builds a new 60000 ms timer ticking every 1000 ms and replaces the reference in
       // countDownTimer, which onDestroy cancels.
       countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long ms) {
                // The resend view stays disabled while ticks arrive, so onViewClicked cannot
                // restart the timer mid-countdown.
                verificationCode.setEnabled(false);
                verificationNum--;
                // For "倒计时 59 秒 " the number sits at indices 4–5, so the red span 4–6 covers it
                // and the grey spans cover the prefix and " 秒"; with one digit, as in "倒计时 9 秒 ",
                // the spans still fit within the eight characters.
                String content="倒计时 "+verificationNum+" 秒 ";
                SpannableStringBuilder spannableString=new SpannableStringBuilder(content);
                spannableString.setSpan(new ForegroundColorSpan(Color.RED),4,6,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),6,8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                verificationCode.setText(spannableString);
            }

            // Re-enables the resend view and replaces the countdown with a plain resend prompt.
            public void onFinish() {
                verificationCode.setEnabled(true);
                verificationNum=60;
                String content="重新发送验证码";
                SpannableStringBuilder spannableString=new SpannableStringBuilder(content);
                verificationCode.setText(spannableString);
            }

        };
        countDownTimer.start();
    }

    /**
     * Only errors are handled visibly: the result is logged through the superclass and the
     * exception text is shown in a toast.
     */
    public void getSmsCode(String phone){
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getSmsCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<SmsCodeBean>(){
                    @Override
                    public void onNext(SmsCodeBean smsCodeBean) {
                        super.onNext(smsCodeBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608",e.toString());
                        Toast.makeText(WxAuthCodeActivity.this,""+e.toString(),Toast.LENGTH_SHORT).show();
                    }
                });


    }
    /**
     * Called with the entered code; the outcome decides whether the screen proceeds, stays open or
     * closes.
     */
    public void register(String code){
        LogUtils.e("1608","phone:"+phone+"::"+code);
        RetrofitFactory.getInstance()
                .create(VipAPI.class)
                .wechat_login2(openid,phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<RegisterBean>(){
                    @Override
                    public void onNext(RegisterBean registerBean) {
                        super.onNext(registerBean);
                        Log.e("allatrr", "onNext: "+registerBean.getData().getType() );
                        // The token and the parsed numeric user id are saved before MainActivity
                        // is opened.
                        ShareUtils.putString(WxAuthCodeActivity.this,"token",registerBean.getData().getUser_token());
                        ShareUtils.putInt(WxAuthCodeActivity.this,"user_id",Integer.parseInt(registerBean.getData().getUser_id()));
                            Intent intent=new Intent(WxAuthCodeActivity.this, MainActivity.class);
                            startActivity(intent);
                        // Finishing removes this screen, so going back from MainActivity does not
                        // return to code entry.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e("1608",e.toString());
                        // A 405 (wrong code) keeps the screen open for another try; every other error closes it.
                        if (e instanceof ResultException){
                            //405
                            if (((ResultException) e).getCode()==405){
                                Toast.makeText(WxAuthCodeActivity.this,""+e.getMessage(),Toast.LENGTH_LONG).show();
                            }else {                                finish();
                                Toast.makeText(WxAuthCodeActivity.this,""+e.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Errors that are not ResultException close the screen without a
                            // toast.
                            finish();
                        }
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null only if beginTimeKeeping never ran; cancelling stops ticks from
        // updating views after the activity is destroyed.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

    /**
     * Receives clicks from both views wired in the generated binding and tells them apart by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.verification_code:
                getSmsCode(phone);
                beginTimeKeeping();
                break;
        }
    }
}
