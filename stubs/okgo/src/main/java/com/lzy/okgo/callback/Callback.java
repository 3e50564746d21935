// Stand-in for OkGo's Callback (com.lzy.okgo.callback), written for this app.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Turns the okhttp answer into the body type; runs on okhttp's thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Runs on the main thread. */
    void onSuccess(Response<T> response);

    /** Runs on the main thread; response.getException() holds the cause. */
    void onError(Response<T> response);
}
