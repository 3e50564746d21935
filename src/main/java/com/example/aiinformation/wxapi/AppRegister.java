/*
 * Each time this receiver gets a broadcast, it makes a fresh WeChat API handle with no app ID and
 * registers the app ID through it, so WeChat can call the app back.
 */
package com.example.aiinformation.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 向微信注册app
 */
public class AppRegister extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	    final IWXAPI msgApi = WXAPIFactory.createWXAPI(context,null);
        msgApi.registerApp("YOUR_WX_APP_ID");
	}
}
