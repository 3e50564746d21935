/*
 * A bound service that sends a timeTisk request for a quiz group over a WebSocket. It passes each
 * reply to a registered callback one second later, on the handler's thread. Callers bind, fetch
 * the service from MyBinder, set the callback and call setData. The first setData with a stored
 * user id connects, and onOpen sends the request; later calls resend on the open socket. Replies
 * are parsed on OkHttp's thread into a shared field, which the handler reads when its delayed
 * message runs.
 */
package com.example.aiinformation.myservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.example.aiinformation.bean.MyPkQuestionServiceBean;
import com.example.aiinformation.bean.PKQuestionGetDataBean;
import com.example.aiinformation.bean.PkQuestionData;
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

public class MyPkQuestionService extends Service {
    /**
     * Holds the latest parsed reply; a message arriving within the delay overwrites it, so an
     * earlier pending delivery hands over the newer reply.
     */
    PKQuestionGetDataBean dataBean;
    OnFindPkRival onFindPkRival;
    WebSocket MyWebSocket;
    private PkQuestionData data;
    private MyPkQuestionServiceBean serviceBean;
    String seedJson;
    int userId;
    /**
     * True until a connection is attempted; onFailure sets it back so the next setData connects
     * again.
     */
    boolean isFist = true;
    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);

    public OnFindPkRival getOnFindPkRival() {
        return onFindPkRival;
    }

    public void setOnFindPkRival(OnFindPkRival onFindPkRival) {
        this.onFindPkRival = onFindPkRival;
    }

    public PkQuestionData getData() {
        return data;
    }

    public void setData(PkQuestionData data) {
        this.data = data;
        Log.e("14711", ": ");
        // A missing user id reads as -1, which leaves both branches without any network call.
        userId = ShareUtils.getSInt(this, "user_id", -1);
        if (isFist && userId != -1) {
            isFist = false;
            setListener();
        } else {
            // Until onOpen runs, the socket field is null, so no request is sent here; the open
            // handler sends using this data.
            if (MyWebSocket != null) {
                if (userId != -1) {
                    getSeedStr();
                }
            }
        }
    }

    public MyPkQuestionService() {
    }

    private final IBinder binder = new MyBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class MyBinder extends Binder {
        public MyPkQuestionService getService() {
            return MyPkQuestionService.this;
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
            isFist = true;
            Log.e("160112", "onOpen9999999999: " + t.toString());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.e("160112", "onMessage000000000: " + text);
            Log.e("160112", "onMessage000000000: " + Thread.currentThread());
            Gson gson = new Gson();
            dataBean = gson.fromJson(text, PKQuestionGetDataBean.class);
            // Posts message code 1 with a one-second delay; the reply is read from dataBean when
            // the handler runs, not captured now.
            handler.sendEmptyMessageDelayed(1, 1000);
        }

    }

    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates the service.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                onFindPkRival.findPkRival(dataBean);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        scheduledExecutorService.shutdownNow();
        // Drops any reply still waiting out its one-second delay, so the callback is not run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        if (MyWebSocket != null) {
            MyWebSocket.cancel();
        }
        Log.e("160112", "onDestroy: ");
    }

    public String getSeedStr() {
        // With no data set yet, nothing is sent and the previous seedJson, or null, is returned.
        if (data != null) {
            Log.e("160112", "getSeedStr: " + Thread.currentThread());
            List<MyPkQuestionServiceBean.ParamsBean> params = new ArrayList<>();
            MyPkQuestionServiceBean serviceBean = new MyPkQuestionServiceBean();
            // The params carry groupname, all_question and the user id as a single list entry.
            serviceBean.setAction("timeTisk");
            serviceBean.setController("Pk");
            MyPkQuestionServiceBean.ParamsBean paramsBean = new MyPkQuestionServiceBean.ParamsBean();
            paramsBean.setGroupname(data.getGroupname());
            paramsBean.setAll_question(data.getAll_question());
            paramsBean.setUser_id(userId + "");
            params.add(paramsBean);
            serviceBean.setParams(params);
            Gson gson = new Gson();
            seedJson = gson.toJson(serviceBean);
            Log.e("1608", "getSeedStrwww: " + data.getGroupname() + seedJson);
            MyWebSocket.send(seedJson);
            Log.e("160112", "onOpen: 55:::::::" + seedJson);
        }
        return seedJson;
    }

    public interface OnFindPkRival {
        void findPkRival(PKQuestionGetDataBean data);
    }
}
