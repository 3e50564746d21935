package com.example.aiinformation.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AlreadyRegisterBean;
import com.example.aiinformation.ui.personal_centers.PassWordLoginActivity;
import com.example.aiinformation.utils.StatusBarUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机号登陆界面
 */

//动态权限
public class PhoneLoginActivity extends BaseActivity implements TextWatcher
        , View.OnClickListener {
    /**
     * Bound by the generated PhoneLoginActivity_ViewBinding; the binding throws if the layout has
     * no view with this id.
     */
    @BindView(R.id.phone)
    EditText phone;


    @BindView(R.id.passwordLogin)
    RelativeLayout mPassWord;

    @BindView(R.id.wechatLogin)
    RelativeLayout mWecht;

    @BindView(R.id.faceLogin)
    RelativeLayout mFace;

    /**
     * Set once the camera is known to be held: in onRequestPermissionsResult, or by the face tap
     * when the permission was granted before (or below Android M).
     */
    boolean havePermission = false;
    /**
     * Starts at -1 and is set to 2 only when isAlready gets a response; nothing in this class
     * reads it.
     */
    int type = -1;

    //请求码
    private final int REQUEST_CODE = 1;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        //在这里去实现  监听手机 输入 的内容怎么写
        //最好的方式 让 activity 去实现 textwacher 的接口   这样我们就可以监听输入框了
        phone.addTextChangedListener(this);
        //mPassWord 按钮实现监听就行了   mFace  mWecht 同理实现监听
        mPassWord.setOnClickListener(this);
        mWecht.setOnClickListener(this);
        mFace.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置输入框为空
        phone.setText("");
    }

    @Override
    public void statusBar() {

        //设置状态栏黑色字体
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));

        }
    }

    /**
     * Fires on every keystroke, so the code page opens as soon as the text becomes a valid
     * 11-digit number, with no submit button.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // 在这里去实现  手机输入框 设置11位数后  进入到 获取验证码的页面上去
        //获得 输入框的内容   这是个 CharSequence  我们需要将它转换成 String 类型的 通过 toString
        String phoneString = charSequence.toString();

        // Once this opens the code page, onResume clears the field on return so that the same
        // number does not trigger the page again.
        if (isPhone(phoneString)) {
            //跳转到 验证码界面     AuthCodeActivity  需要 传过去   phone 跟 type  type == 4  用来判断
            AuthCodeActivity.toAuthCodeUi(this, phoneString, 4);
        }
    }

    //校验手机号是否注册
    public void isAlready(String phone) {
        Log.e("allatrr", "isAlready: " + phone);
        // The request runs on the io scheduler and its results come back on the main thread, so
        // the callbacks below may start activities and touch views.
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getisAlreadyRegister(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AlreadyRegisterBean>() {

                    @Override
                    public void onNext(AlreadyRegisterBean alreadyRegisterBean) {
                        super.onNext(alreadyRegisterBean);
                        type = 2;


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //如果捕获到 说这个手机号已经注册 让他现在登录页进入密码登录界面
                        if (e.toString().contains("已经注册")) {
                            Intent intent = new Intent(PhoneLoginActivity.this, PassWordLoginActivity.class);
                            // Passes the checked number on, whereas the password button passes an
                            // empty string.
                            intent.putExtra("phone", phone);
                            startActivity(intent);
                            finish();
                        }
                        Log.e("allatrr", "onError: " + e.toString());
                    }
                });
    }

    /**
     * 正则
     */
    public static boolean isPhone(String number) {
        // The length check runs before the regex is compiled, so most keystrokes return early. A
        // null number would throw here.
        if (number.length() != 11){
            return false;
        }
        // Accepts 11 digits whose first three are an allowed prefix, followed by exactly 8 more
        // digits. Because the commas and pipes sit inside character classes they are literal, so
        // for example "14,", "17," and "19|" also match as prefixes.
        String regex = "^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$";
        // The pattern is compiled again on every call, which means once per keystroke of an
        // 11-character input.
        Pattern p = Pattern.compile(regex);

        Matcher m = p.matcher(number);
        return m.matches();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.faceLogin:
                //人脸识别登录
                Log.e("88899", "onClick: ");
                // Without a recorded grant, this click checks the permission: the face screen
                // opens at once if it is held, else from the permission callback.
                if (havePermission) {
                    LoadFaceActivity.toFaceLoginUi(this);
                } else {
                    Log.e("88899", "onClick22: ");
                    getPersimmions();

                }

                break;
            case R.id.wechatLogin: {
                //微信登录
                SendAuth.Req req = new SendAuth.Req();
                // The scope asks for the user's basic profile. The reply does not come back to
                // this activity.
                req.scope = "snsapi_userinfo";//应用的作用域，获取个人信息
                req.state = "wechat_sdk_fth";
                App.mWxApi.sendReq(req); //像微信发送请求
            }
            break;
            case R.id.passwordLogin:
            {//密码登录 跳转
                Intent intent=new Intent(this,PassWordLoginActivity.class);
                intent.putExtra("phone","");
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE:
                // A cancelled request brings no results and counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    havePermission = true;
                    LoadFaceActivity.toFaceLoginUi(this);
                } else {
                    havePermission = false;
                    // A denial closes the whole login screen, not just the face option.
                    finish();
                }
                break;
            default:
                break;
        }
    }


    private void getPersimmions(){
        // Below M, camera permission is granted at install, so no request is made here and the
        // face screen opens from this tap.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            List<String> permissions = new ArrayList<String>();
            if(ContextCompat.checkSelfPermission(this , Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                permissions.add(Manifest.permission.CAMERA);
            }
            // If the camera is already granted, no request is sent and no callback arrives, so the
            // face screen opens from this tap.
            if (!permissions.isEmpty()) {
                String[] permissionsArray = permissions.toArray(new String[permissions.size()]);
                ActivityCompat.requestPermissions(this, permissionsArray,REQUEST_CODE);
            } else {
                havePermission = true;
                LoadFaceActivity.toFaceLoginUi(this);
            }
        } else {
            havePermission = true;
            LoadFaceActivity.toFaceLoginUi(this);
        }
    }



}
