package com.example.aiinformation.ui.personal_centers;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.MyAccountBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人资料: shows the account's phone number (MyAPI.myAccountData); 更换手机号 opens
 * VerifyPhoneActivity with it, 设置密码 opens SetNewPasswordActivity.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {
    ImageView back;
    TextView tvPhone;
    RelativeLayout changePhone;
    RelativeLayout setPassword;
    String phone;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        tvPhone = findViewById(R.id.tv_phone);
        changePhone = findViewById(R.id.change_phone);
        setPassword = findViewById(R.id.set_password);
        back.setOnClickListener(this);
        changePhone.setOnClickListener(this);
        setPassword.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RetrofitFactory.getInstance().create(MyAPI.class)
                .myAccountData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyAccountBean>() {
                    @Override
                    public void onNext(MyAccountBean bean) {
                        super.onNext(bean);
                        phone = bean.getData().getTelephone();
                        tvPhone.setText(phone);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.change_phone:
                if (phone != null) {
                    Intent intent = new Intent(this, VerifyPhoneActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                }
                break;
            case R.id.set_password:
                startActivity(new Intent(this, SetNewPasswordActivity.class));
                break;
        }
    }
}
