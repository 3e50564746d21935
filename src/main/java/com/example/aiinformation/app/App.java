package com.example.aiinformation.app;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: keeps the app context, the WeChat API used for sign-in and share, and the
 * token store that RetrofitFactory reads.
 */
public class App extends Application {
    /**
     * APP_ID is passed both to createWXAPI and to registerApp, so the two always name the same
     * app.
     */
    private static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Holds the application context rather than an activity's, so it stays valid for the whole
     * process. It is null until onCreate runs.
     */
    private static Context mContext;
    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Registration runs at startup, so mWxApi is set before any screen can reach it.
        registerToWX();
    }

    private void registerToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        mWxApi.registerApp(APP_ID);
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Keeps the token a server answer hands back; RetrofitFactory sends it as accessUserToken.
     */
    public static void saveToken(String token) {
        // Needs onCreate to have run first, because mContext is null before then.
        ShareUtils.putString(mContext, "token", token);
    }

    public static void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such dimen exists, and the height then falls back to 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
