// Stand-in for OkGo (com.lzy.okgo), written for this app: GET requests handed on to okhttp3,
// answers delivered on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkGo() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** The shared okhttp client every request goes through. */
    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }
}
