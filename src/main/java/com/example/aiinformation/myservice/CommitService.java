/*
 * A bound service that sends a submitQuestion request over a WebSocket and hands each reply to a
 * registered callback. A client binds, gets the service through MyBinder, sets the callback, then
 * calls setData. The first setData with a stored user id opens the socket, and onOpen sends the
 * request; later calls resend over the open socket. The socket, the data and the first-run flag
 * are shared between the caller's thread and OkHttp's listener thread.
 */
package com.example.aiinformation.myservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.example.aiinformation.bean.CommitData;
import com.example.aiinformation.bean.CommitDataBean;
import com.example.aiinformation.bean.CommitServiceBean;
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

public class CommitService extends Service {
    WebSocket MyWebSocket;
    private CommitData data;
    String seedJson;
    int userId;
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
    /**
     * True until a connection is attempted; onFailure sets it back so the next setData connects
     * again.
     */
    boolean isFist = true;
    /**
     * Receives each parsed reply; it has to be set before the first message arrives, since
     * onMessage calls it.
     */
    OnFindPkRival2 onFindPkRival2;

    public OnFindPkRival2 getOnFindPkRival2() {
        return onFindPkRival2;
    }

    public void setOnFindPkRival2(OnFindPkRival2 onFindPkRival2) {
        this.onFindPkRival2 = onFindPkRival2;
    }

    public CommitData getData() {
        return data;
    }

    public void setData(CommitData data) {
        this.data = data;
        Log.e("14711", ": ");
        userId = ShareUtils.getSInt(this, "user_id", -1);
        // A missing user id reads as -1, and then neither branch contacts the server.
        if (isFist && userId != -1) {
            isFist = false;
            setListener();
        } else {
            if (MyWebSocket != null) {
                if (userId != -1) {
                    getSeedStr();
                }
            }
        }
    }

    public CommitService() {
    }

    private final IBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class MyBinder extends Binder {
        public CommitService getService() {
            return CommitService.this;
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
            // Stored before sending, since getSeedStr and later setData calls send through this
            // field.
            MyWebSocket = webSocket;
            super.onOpen(webSocket, response);
            getSeedStr();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            isFist = true;
            Log.e("1608", "onOpen9999999999: " + t.toString());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.e("16008", "onMessage000000000: " + text);
            Gson gson = new Gson();
            CommitDataBean dataBean = gson.fromJson(text, CommitDataBean.class);
            // Each text frame is parsed whole as a CommitDataBean and passed on from OkHttp's
            // listener thread, not the main thread.
            onFindPkRival2.findPkRival2(dataBean);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scheduledExecutorService.shutdownNow();
        if (MyWebSocket != null) {
            MyWebSocket.cancel();
        }
        Log.e("1608", "onDestroy: ");
    }

    /**
     * Wraps groupname, is_right and the user id as the single entry of the params list, sends it
     * as JSON and returns the same string, which also stays in seedJson.
     */
    public String getSeedStr() {
        List<CommitServiceBean.ParamsBean> params = new ArrayList<>();
        CommitServiceBean serviceBean = new CommitServiceBean();
        serviceBean.setAction("submitQuestion");
        serviceBean.setController("Pk");
        CommitServiceBean.ParamsBean paramsBean = new CommitServiceBean.ParamsBean();
        paramsBean.setGroupname(data.getGroupname());
        paramsBean.setIs_right(data.getIs_right());
        paramsBean.setUser_id(userId + "");
        params.add(paramsBean);
        serviceBean.setParams(params);
        Gson gson = new Gson();
        seedJson = gson.toJson(serviceBean);
        Log.e("1608", "getSeedStrwww: " + data.getGroupname() + seedJson);
        Log.e("160113", "onOpen: 1155:::::::" + seedJson);
        MyWebSocket.send(seedJson);
        Log.e("160113", "onOpen: 55:::::::" + seedJson);
        return seedJson;
    }

    public interface OnFindPkRival2 {
        void findPkRival2(CommitDataBean data);
    }
}
