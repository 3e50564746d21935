/*
 * A bound service that sends a findPkUser request over a WebSocket and hands back replies that
 * contain a marker text. The request is built from the user's grade, score, picture and nickname.
 * Callers bind, take the service from MyBinder, set the callback and call setData. The first
 * setData with a stored user id connects, onOpen sends the request, and later calls resend it on
 * the open socket. clear separately calls the pk_rem_group API and only logs whether the returned
 * code was 1.
 */
package com.example.aiinformation.myservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.bean.MyPKServiceBean;
import com.example.aiinformation.bean.PkNeedData;
import com.example.aiinformation.bean.PkRemGroup;
import com.example.aiinformation.bean.PkRivalDataBean;
import com.example.aiinformation.utils.ShareUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyPkService extends Service {
    OnFindPkRival onFindPkRival;
    /**
     * Set in onOpen; getSeedStr sends through it, and onDestroy cancels it.
     */
    WebSocket MyWebSocket;
    private PkNeedData data;
    private MyPKServiceBean serviceBean;
    String seedJson;
    int userId;
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
    /**
     * Starts true; setData clears it before connecting, and onFailure sets it again so the next
     * setData opens a new connection.
     */
    boolean isFist = true;

    public OnFindPkRival getOnFindPkRival() {
        return onFindPkRival;
    }

    public void setOnFindPkRival(OnFindPkRival onFindPkRival) {
        this.onFindPkRival = onFindPkRival;
    }

    public PkNeedData getData() {
        return data;
    }

    public void setData(PkNeedData data) {
        this.data = data;
        Log.e("14711", ": ");
        userId = ShareUtils.getSInt(this, "user_id", -1);
        // No stored user id gives -1, and then neither branch contacts the server.
        if (isFist && userId != -1) {
            isFist = false;
            setListener();
        } else {
            // While the connection is opening, the socket field is null, so this data waits for
            // onOpen to send it.
            if (MyWebSocket != null) {
                if (userId != -1) {
                    getSeedStr();
                }
            }
        }
    }

    public MyPkService() {
    }

    private final IBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class MyBinder extends Binder {
        public MyPkService getService() {
            return MyPkService.this;
        }
    }

    private void setListener() {
        Log.e("99778855", "setListener: ");
        final OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(3, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(3, TimeUnit.SECONDS)//设置连接超时时间
                .build();
        Request request = new Request.Builder().url("ws://ws.socket-host.example").build();
        //创建一个WebSocket链接，并添加事件
        client.newWebSocket(request, new EchoWebSocketListener());
        // shutdown accepts no new calls on the dispatcher but lets the already queued connection
        // attempt finish.
        client.dispatcher().executorService().shutdown();
    }

    private final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            MyWebSocket = webSocket;
            super.onOpen(webSocket, response);
            getSeedStr();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // Resetting the flag makes the next setData with a user id open a new connection
            // instead of sending.
            isFist = true;
            Log.e("16008", "onOpen9999999999: " + t.toString());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.e("16008", "onMessage000000000: " + text);
            // Replies without the marker text are logged and dropped; matching ones are parsed as
            // PkRivalDataBean and passed to the callback on OkHttp's thread.
            if (text.contains("开始做题")) {
                Gson gson = new Gson();
                PkRivalDataBean dataBean = gson.fromJson(text, PkRivalDataBean.class);
                onFindPkRival.findPkRival(dataBean);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scheduledExecutorService.shutdownNow();
        if (MyWebSocket != null) {
            MyWebSocket.cancel();
        }
        Log.e("1608", "onDestroy9999: ");
    }

    public String getSeedStr() {
        // With no data, nothing is sent and the previous seedJson, or null, is returned.
        if (data != null) {
            List<MyPKServiceBean.ParamsBean> params = new ArrayList<>();
            MyPKServiceBean serviceBean = new MyPKServiceBean();
            serviceBean.setAction("findPkUser");
            serviceBean.setController("Pk");
            MyPKServiceBean.ParamsBean paramsBean = new MyPKServiceBean.ParamsBean();
            // Grade, score, user id, picture and nickname go in as the single entry of params.
            paramsBean.setGrade_id(data.getGrade_id());
            paramsBean.setScore(data.getScore());
            paramsBean.setUser_id(userId + "");
            paramsBean.setProfile_picture(data.getProfile_picture());
            paramsBean.setNickname(data.getNickname());
            params.add(paramsBean);
            serviceBean.setParams(params);
            Gson gson = new Gson();
            seedJson = gson.toJson(serviceBean);
            Log.e("1608", "getSeedStrwww: " + data.getScore() + seedJson);
            MyWebSocket.send(seedJson);
            Log.e("16008", "onOpen: 55:::::::" + seedJson);
        }
        return seedJson;
    }

    public void clear() {
        // The request runs on the io scheduler and its result is delivered on the main thread;
        // nothing else in this service depends on it.
        RetrofitFactory.getInstance().create(VipAPI.class)
                .pk_rem_group()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkRemGroup>() {
                    @Override
                    public void onNext(PkRemGroup pkRemGroup) {
                        super.onNext(pkRemGroup);
                        // A code of 1 is logged as success; any other code passes without a log.
                        if (pkRemGroup.getCode()==1) {
                            Log.e("18181", "清除成功:");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("18181", "清除失败: "+e.toString());
                    }
                });
    }

    /**
     * Implemented by the caller to receive each reply that contains the marker text.
     */
    public interface OnFindPkRival {
        void findPkRival(PkRivalDataBean data);
    }
}
