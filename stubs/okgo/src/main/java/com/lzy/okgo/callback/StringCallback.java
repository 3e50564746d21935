// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback), written for this app: the answer body as a String.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import okhttp3.ResponseBody;

public abstract class StringCallback implements Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body gives "" here, unlike OkGo's string converter, which returns null.
        return body == null ? "" : body.string();
    }

    @Override
    public void onError(Response<String> response) {
    }
}
