/*
 * Receives WeChat callbacks for sign-in and sharing, and after a successful sign-in turns the
 * returned code into a user profile and then a server login or account binding. BangDingWX stores
 * the purpose in the static tp and sends an auth request. WeChat then starts this activity, and
 * onCreate or onNewIntent hands the intent to App.mWxApi, which calls onResp. On an OK auth result
 * the code passes through getAccessToken to getUserInfo, two chained OkGo GET requests. The
 * profile then goes through Retrofit and RxJava to bind_wechat when tp is 2, or to WX_login
 * otherwise. A successful share posts FenXiangEvent, and many outcomes end by finishing the
 * activity.
 */
package com.example.aiinformation.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.aiinformation.MainActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.ErrorResponse;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.event.FenXiangEvent;
import com.example.aiinformation.ui.WxLogainActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实现IWXAPIEventHandler，用于响应微信请求回调
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * = 1  登录
     * = 2 绑定
     */
    private static int tp;
    boolean isVip;

    /**
     * Entry point for both sign-in and binding: tp must be set before the request goes out. It is
     * static because the reply arrives in a new instance of this activity that WeChat starts, not
     * in the caller. For example, BangDingWX(2) later sends the profile to bind_wechat.
     */
    public static void BangDingWX(int tp) {
        WXEntryActivity.tp = tp;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_fth";
        // The result does not come back here. WeChat delivers it to this activity through the
        // intent handled in onCreate or onNewIntent.
        App.mWxApi.sendReq(req);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent decodes the WeChat intent and calls onReq or onResp on this handler
        // synchronously.
        App.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers the case where this activity instance is reused, so the new intent, not the
        // original one, is dispatched to onResp.
        App.mWxApi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The response type tells sign-in results apart from share results. Any other type is
        // ignored and the activity stays open.
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                // Only denied, cancelled and OK codes are acted on. The first two just show a
                // toast and close.
                switch (baseResp.errCode) {
                    //用户拒绝授权
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        Toast.makeText(this, "拒绝授权", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    //用户取消授权
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Toast.makeText(this, "取消授权", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    // 授权成功
                    case BaseResp.ErrCode.ERR_OK:
                        // The cast holds because this branch is reached only for COMMAND_SENDAUTH
                        // responses. The one-time code is exchanged in getAccessToken, which in
                        // turn calls getUserInfo.
                        String code = ((SendAuth.Resp) baseResp).code;
                        getAccessToken(code, "YOUR_WX_APP_SECRET");
                        break;
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                //微信分享
                Toast.makeText(WXEntryActivity.this, "微信分享", Toast.LENGTH_SHORT).show();
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                            // Lets subscribers elsewhere in the app react to a completed share
                            // before this screen closes.
                            EventBus.getDefault().post(new FenXiangEvent());
                            finish();
                        }
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        // A share that fails for any code other than OK or cancel gets no handling
                        // here, and the activity remains open.
                        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                            Toast.makeText(WXEntryActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        break;
                }
                break;

        }
    }

    //获取access_token
    public void getAccessToken(String code, String secret) {
        String APPID = "YOUR_WX_APP_ID";
        // Parameters are concatenated without URL encoding, so code and secret are sent exactly as
        // given.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APPID + "&secret=" + secret + "&code=" + code + "&grant_type=authorization_code";
        // Tagging with this activity lets OkGo cancel the request by tag. onSuccess and onError
        // run on the main thread, so the toasts and finish calls are made there.
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // getString throws JSONException if the body lacks access_token or
                            // openid, for example when the server returns an error object. That
                            // path shows the message and closes the screen.
                            String access_token = object.getString("access_token");
                            String openid = object.getString("openid");
                            // Chains straight into the profile request using the token and openid
                            // from this response.
                            getUserInfo(access_token, openid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(WXEntryActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure shows the exception message and closes the
                        // activity.
                        Toast.makeText(WXEntryActivity.this, "" + response.getException().getMessage(), Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }

    //获取用户信息
    public void getUserInfo(String access_token, String openid) {
        // The access_token and openid from the token exchange are placed in the query unencoded.
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {
                            JSONObject object = new JSONObject(response.body());
                            // Re-reads openid from the profile, shadowing the parameter. It is
                            // final so the login callback below can capture it for
                            // WxLogainActivity.
                            final String openid = object.getString("openid");
                            // All five fields are required: a missing unionid, nickname, sex or
                            // headimgurl throws JSONException, which shows a toast and closes the
                            // screen.
                            String unionid = object.getString("unionid");
                            String nickname = object.getString("nickname");
                            int sex = object.getInt("sex");
                            String headimgurl = object.getString("headimgurl");
                            // tp decides the branch: exactly 2 binds the account, and any other
                            // value, including the default 0 when BangDingWX was never called,
                            // logs in.
                            if (tp == 2) {//绑定
                                RetrofitFactory.getInstance().create(VipAPI.class)
                                        .bind_wechat(openid, nickname, unionid)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<ErrorResponse>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Log.e("777999", "onError: "+e.toString() );
                                                finish();
                                                Toast.makeText(WXEntryActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }

                                            @Override
                                            public void onNext(ErrorResponse response) {
                                                // Only code 1 closes the screen, after showing the
                                                // server message. Other codes leave the activity
                                                // open with no feedback.
                                                if (response.getCode() == 1) {
                                                    Toast.makeText(WXEntryActivity.this, "" + response.getMsg(), Toast.LENGTH_LONG).show();
                                                    finish();
                                                }
                                            }
                                        });
                            } else {//登录
                                // The login payload is one JSON string rather than separate
                                // fields. sex is stringified, so an int 1 becomes "1".
                                Map<String, String> map = new HashMap<>();
                                map.put("openid", openid);
                                map.put("unionid", unionid);
                                map.put("nickname", nickname);
                                map.put("sex", sex + "");
                                map.put("headimgurl", headimgurl);
                                String mapJson = new Gson().toJson(map);
                                Log.d("LoginActivity", openid + "--unionid--" + unionid + "--nickname--" + nickname + "--headimgurl--" + headimgurl);
                                RetrofitFactory.getInstance().create(VipAPI.class)
                                        .WX_login(mapJson)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new BaseSubscriber<RegisterBean>() {
                                            @Override
                                            public void onNext(RegisterBean o) {
                                                super.onNext(o);
                                                // Code 1 means the server accepted the login.
                                                // data.type 2 sends the user on to WxLogainActivity
                                                // with the openid. Any other type counts as a
                                                // finished login.
                                                if (o.getCode() == 1) {
                                                    if (o.getData().getType() == 2) {
                                                        Intent intent = new Intent(WXEntryActivity.this, WxLogainActivity.class);
                                                        intent.putExtra("openid", openid);
                                                      startActivity(intent);
                                                        finish();
                                                    } else {
                                                        // Saves the session token and numeric user id before
                                                        // opening MainActivity. parseInt needs user_id to be
                                                        // a decimal string, so "42" is stored as 42.
                                                        ShareUtils.putString(WXEntryActivity.this, "token", o.getData().getUser_token());
                                                        ShareUtils.putInt(WXEntryActivity.this, "user_id", Integer.parseInt(o.getData().getUser_id()));
                                                        Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                // The activity is finished first, but the toast
                                                // still appears because it was created from this
                                                // context before the window closes.
                                                finish();
                                                Toast.makeText(WXEntryActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                            }
                                        });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(WXEntryActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Unlike getAccessToken, a failed profile request shows no toast and does
                        // not finish the activity.
                        super.onError(response);
                    }
                });
    }
}
