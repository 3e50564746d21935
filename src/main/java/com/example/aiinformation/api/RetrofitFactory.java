/*
 * Builds and caches the single Retrofit instance that turns service interfaces such as MyAPI into
 * working clients. getInstance returns a lazily created singleton, and create asks getRetrofit for
 * the stored Retrofit, building it on first use, then delegates to Retrofit.create. Every request
 * passes through an OkHttp client that logs headers, attaches the saved user token and uses
 * 10-second connect and read timeouts.
 */
package com.example.aiinformation.api;

import com.example.aiinformation.app.App;
import com.example.aiinformation.utils.GsonDConverterFactory;
import com.example.aiinformation.utils.ShareUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitFactory {
    /**
     * The holder class is initialised only on the first getInstance call, and JVM class
     * initialisation runs once, so one RetrofitFactory exists.
     */
    private static class RetrofitFactoryHolder {
        private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    }

    public static RetrofitFactory getInstance() {
        return RetrofitFactoryHolder.INSTANCE;
    }

    /**
     * Stays null until getRetrofit first builds it, then is reused for every create call.
     */
    private Retrofit retrofit;

    private RetrofitFactory() {
    }

    private static HttpLoggingInterceptor initLogInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies carry passwords, SMS codes and tokens, so only headers are logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return loggingInterceptor;
    }

    /**
     * Each call builds a new OkHttpClient; only the one passed to the stored Retrofit is kept.
     */
    public static OkHttpClient initClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(initLogInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        String token = ShareUtils.getString(App.getContext(), "token", "-1");//token为空时传入默认值“-1”

                        Request mRequest = chain.request()
                                .newBuilder()
                                .addHeader("accessUserToken", token)
                                .build();
                        // addHeader appends rather than replaces, so a request that already set
                        // accessUserToken would carry two values.
                        return chain.proceed(mRequest);
                    }
                })
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Builds the Retrofit on the first call and stores it on the singleton; later calls return the
     * stored instance.
     */
    private static Retrofit getRetrofit() {
        if (null != getInstance().retrofit) {
            return getInstance().retrofit;
        } else {
            try {
                getInstance().retrofit = new Retrofit.Builder()
                        .baseUrl("https://api.app.example/")
                        .addConverterFactory(GsonDConverterFactory.create())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .client(initClient())
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return getInstance().retrofit;
    }

    /**
     * Returns a Retrofit-generated implementation of the given interface, e.g.
     * create(MyAPI.class).
     */
    public <T> T create(final Class<T> service) {
        return getRetrofit().create(service);
    }
}
