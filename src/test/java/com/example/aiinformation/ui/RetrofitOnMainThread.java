package com.example.aiinformation.ui;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit answers Call.enqueue on the main thread on a device but on OkHttp's thread on a plain JVM; with
 * @Config(instrumentedPackages = "retrofit2", shadows = RetrofitOnMainThread.class) a test gets the device way.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class RetrofitOnMainThread {

    /**
     * Callbacks are posted to the main Handler, so they run only when the test idles the main
     * looper, as on a device.
     */
    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
