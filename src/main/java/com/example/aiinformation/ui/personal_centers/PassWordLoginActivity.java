/*
 * Logs in with a phone number and password. initWidget can prefill the number from the intent.
 * Pressing login trims both fields and toasts on the first empty one; otherwise it sends them to
 * the account login request. On a successful response, the token and user id are stored through
 * ShareUtils, MainActivity is started, and this screen finishes.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.MyAccountLoginBean;
import com.example.aiinformation.utils.ShareUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 密码登录: phone number (the "phone" extra fills it in) and password, logged in with
 * MyAPI.accountLogin; the token and user id are kept as the other logins keep them, then MainActivity opens.
 */
public class PassWordLoginActivity extends BaseActivity implements View.OnClickListener {
    ImageView back;
    EditText phone;
    EditText password;
    RelativeLayout login;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pass_word_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        phone = findViewById(R.id.phone);
        password = findViewById(R.id.password);
        login = findViewById(R.id.login);
        String number = getIntent().getStringExtra("phone");
        // The field is prefilled only when the extra is present; otherwise it keeps its layout
        // content.
        if (number != null) {
            phone.setText(number);
        }
        back.setOnClickListener(this);
        login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.login:
                String number = phone.getText().toString().trim();
                // The password is trimmed like the number, so surrounding spaces are never sent.
                String pwd = password.getText().toString().trim();
                // The phone number is checked first, so with both fields blank only the phone
                // toast appears.
                if (number.equals("")) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (pwd.equals("")) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    login(number, pwd);
                }
                break;
        }
    }

    private void login(String number, String pwd) {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .accountLogin(number, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyAccountLoginBean>() {
                    @Override
                    public void onNext(MyAccountLoginBean bean) {
                        super.onNext(bean);
                        // The token and id are written before MainActivity is started.
                        ShareUtils.putString(PassWordLoginActivity.this, "token", bean.getData().getUser_token());
                        // user_id arrives as a string and is stored as an int. parseInt throws
                        // NumberFormatException if it is not a plain decimal number within int
                        // range.
                        ShareUtils.putInt(PassWordLoginActivity.this, "user_id", Integer.parseInt(bean.getData().getUser_id()));
                        startActivity(new Intent(PassWordLoginActivity.this, MainActivity.class));
                        // Finishing removes the login screen from the back stack, so back from
                        // MainActivity does not return here.
                        finish();
                    }
                });
    }
}
