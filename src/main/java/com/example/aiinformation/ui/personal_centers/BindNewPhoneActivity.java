/*
 * Binds a new phone number to the account. Tapping the code button checks the phone field,
 * requests an SMS code through MyAPI and starts a 60-second countdown on that button. Tapping
 * toBind checks both fields and sends them to bindNewPhone; toBindPhone handles the reply. onClick
 * stores both inputs in the phone and code fields before toBindPhone reads them.
 */
package com.example.aiinformation.ui.personal_centers;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.BindNewPhone;
import com.example.aiinformation.bean.SmsCodeBean;
import com.example.aiinformation.utils.LogUtils;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindNewPhoneActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.phone)
    EditText et_phone;

    @BindView(R.id.code)
    EditText et_code;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.verification_code)
    TextView verification_code;
    @BindView(R.id.toBind)
    RelativeLayout toBind;
    /**
     * Seconds left shown on the button; onTick lowers it by one before showing it, so the first
     * tick shows 59, and onFinish sets it back to 60.
     */
    int verificationNum = 60;
    /**
     * Kept so onDestroy can cancel it; each accepted code request replaces it with a new timer.
     */
    CountDownTimer countDownTimer;
    /**
     * Set in onClick from the text fields and read by toBindPhone, which takes no parameters.
     */
    String phone,code;



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();

        verification_code.setOnClickListener(this);
        back.setOnClickListener(this);
        toBind.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.verification_code:
                phone = et_phone.getText().toString();
                if (phone.equals("")||phone==null){
                    Toast.makeText(this,"请输入新手机号",Toast.LENGTH_SHORT).show();
                }else{
                    getSmsCode(phone);
                    // The countdown starts at once, whether or not the SMS request succeeds.
                    beginTimeKeeping();
                }
                break;
                case R.id.back:
                    finish();
                    break;
            // The phone is checked before the code, so if both are empty only the phone prompt
            // shows.
            case R.id.toBind:
                phone = et_phone.getText().toString();
                code = et_code.getText().toString();
                if(phone.equals("")||phone==null){
                    Toast.makeText(this,"请输入新手机号",Toast.LENGTH_SHORT).show();
                }else{
                    if(code.equals("")||code==null){
                        Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
                    }else{
                        toBindPhone();
                    }
                }
                break;

        }
    }
    public void toBindPhone() {


        // Sends the phone and code that onClick stored last; the callbacks run on the main thread
        // so they can show toasts and finish the activity.
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .bindNewPhone(phone,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BindNewPhone>(){
                    @Override
                    public void onNext(BindNewPhone bindNewPhone) {
                        super.onNext(bindNewPhone);
                        // Only code 1 saves the returned token and closes the screen; any other
                        // code arrives in onError, which shows it and leaves the screen open.
                        if(bindNewPhone.getCode()==1){
                            App.saveToken(bindNewPhone.getAccessUserToken());
                            Toast.makeText(BindNewPhoneActivity.this, ""+bindNewPhone.getMsg(),Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The raw error text goes to a toast and to the log, and the screen stays
                        // open so the user can try again.
                        Toast.makeText(BindNewPhoneActivity.this, ""+e.toString(),Toast.LENGTH_SHORT).show();
                        Log.e("777111", "onError: "+e.toString() );
                    }
                });

    }



    public void beginTimeKeeping() {
        // 60000 ms in total, with one tick every 1000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {



            @Override
            public void onTick(long millisUntilFinished) {
                // The button is disabled on every tick, so no second countdown or SMS request can
                // start while this one runs.
                verification_code.setEnabled(false);
                verificationNum = verificationNum - 1;

                String sCode = "倒计时 " + verificationNum + " 秒 ";
                SpannableStringBuilder style = new SpannableStringBuilder(sCode);
                // "倒计时 " fills indices 0 to 3, so the red span 4 to 6 covers two digits, as with
                // 59 in "倒计时 59 秒 ", and the text around it is grey. Once the count is one digit,
                // as in "倒计时 9 秒 ", the red span covers the digit and the space after it.
                style.setSpan(new ForegroundColorSpan(Color.RED), 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 6, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                verification_code.setText(style);
            }

            @Override
            public void onFinish() {
                // Re-enables the button and resets the count so the next request counts down from
                // 60 again; the button text becomes a resend prompt.
                verification_code.setEnabled(true);
                verificationNum = 60;
                SpannableStringBuilder style = new SpannableStringBuilder("重新发送验证码");
                verification_code.setText(style);
            }
        };
        countDownTimer.start();
    }

    public void getSmsCode(String phone) {

        // The reply is used only through BaseSubscriber's own handling, and errors are only
        // logged.
        RetrofitFactory.getInstance().create(MyAPI.class).getSmsCode(phone)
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
                        LogUtils.e("1608",e.toString());
                    }
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null until the first code request; cancelling it stops ticks that would
        // otherwise update verification_code after the screen is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}
