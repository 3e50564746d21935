/*
 * Collects a phone number and checks it on every text change. Once the text is 11 digits and
 * matches the prefix pattern, it opens WxAuthCodeActivity with that number and the openid from its
 * own launching intent, then finishes. onResume empties the field, so returning to this screen
 * starts with no number.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.example.aiinformation.R;
import com.example.aiinformation.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WxLogainActivity extends BaseActivity implements TextWatcher {
    EditText phone;
    private String openid;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_wx_logain;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        phone.addTextChangedListener(this);
        openid = getIntent().getStringExtra("openid");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = s.toString();

        //判断是否是电话
        if (isPhone(phone)) {
            isAlready(phone);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    public void isAlready(String phone){
        Intent intent=new Intent(WxLogainActivity.this,WxAuthCodeActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("openid",openid);
        startActivity(intent);
        finish();
    }

    /**
     * 手机号正则
     */
    public static boolean isPhone(String num) {
        // The length check rejects anything but 11 characters before the regex is compiled.
        // "13812345678" passes both checks, while "12812345678" fails the prefix.
        if (num.length() == 11) {
            Pattern p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$");
            Matcher m = p.matcher(num);
            return m.matches();
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the text fires onTextChanged with an empty string, which isPhone rejects, so no
        // navigation follows.
        phone.setText("");
    }
}
