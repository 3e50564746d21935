/*
 * A bound service that reports video playback progress over a WebSocket every ten seconds. A
 * client binds, gets the service through MyBinder and calls setServiceBean with the course, lesson
 * and video ids and the player view. That starts a repeating task on a single-thread scheduler.
 * The task connects on its first run and afterwards sends the player's duration and current
 * position. The scheduler thread, OkHttp's listener thread and the caller all touch the shared
 * socket, bean and flag fields.
 */
package com.example.aiinformation.myservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.aliyun.player.IPlayer;
import com.example.aiinformation.aliyunplayer.bean.MyServiceBean;
import com.example.aiinformation.aliyunplayer.bean.MyUpdataBean;
import com.example.aiinformation.aliyunplayer.video.AliyunVodPlayerView;
import com.example.aiinformation.utils.ShareUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class MySocketService extends Service {
    /**
     * Replaced from the bean on every getSeedStr, so a value given through the setter is
     * overwritten at the next report.
     */
    AliyunVodPlayerView aliyunVodPlayerView;
    WebSocket MyWebSocket;
    private MyServiceBean serviceBean;
    String seedJson;
    int mUserId;


    public MySocketService() {
    }


    private final IBinder binder = new MyBinder();

    public MyServiceBean getServiceBean() {
        return serviceBean;
    }

    public AliyunVodPlayerView getAliyunVodPlayerView() {
        return aliyunVodPlayerView;
    }

    public void setAliyunVodPlayerView(AliyunVodPlayerView aliyunVodPlayerView) {
        this.aliyunVodPlayerView = aliyunVodPlayerView;
    }

    public void setServiceBean(MyServiceBean serviceBean) {
        this.serviceBean = serviceBean;
        // A missing user id reads as -1; the task still runs every ten seconds, but neither of its
        // branches does anything.
        mUserId = ShareUtils.getSInt(this, "user_id", -1);
        try {
            // Every 10 seconds: connect on the first run (and again after a failed connection), report
            // progress afterwards; each call replaces the task of the call before
            if (reportTask != null) {
                // Passing false lets a report that is already running finish rather than
                // interrupting its send.
                reportTask.cancel(false);
            }
            reportTask = scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    if (isFist && mUserId != -1) {
                        isFist = false;
                        setListener();
                    } else {
                        // On the tick right after setListener the socket may still be null, so
                        // that tick sends nothing; onOpen sends the first report.
                        if (MyWebSocket != null) {
                            if (mUserId != -1) {
                                getSeedStr();
                            }
                        }
                    }
                }
            }, 0, 10000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Log.e("160799", "setServiceBean: " + e.toString());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class MyBinder extends Binder {
        public MySocketService getService() {
            return MySocketService.this;
        }
    }

    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
    ScheduledFuture<?> reportTask;
    boolean isFist = true;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow cancels the repeating report task and stops the scheduler's thread.
        scheduledExecutorService.shutdownNow();
        if (MyWebSocket != null) {
            MyWebSocket.cancel();
        }
        Log.e("1608", "onDestroy: ");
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

    /**
     * Builds a duration report from the bean's course, chapter, lesson and video ids and the user
     * id, sends it and returns the JSON.
     */
    public String getSeedStr() {
        Log.e("1608", "getSeedStrwww: " + serviceBean);
        aliyunVodPlayerView = serviceBean.getAliyunVodPlayerView();
        if (serviceBean != null) {
            MyUpdataBean dataBean = new MyUpdataBean();
            dataBean.setAction("duration");
            dataBean.setController("Video");
            ArrayList<MyUpdataBean.Data> datas = new ArrayList<>();
            MyUpdataBean.Data data1 = new MyUpdataBean.Data();
            data1.setCourse_name(serviceBean.getCourse_name());//课程名字
            data1.setLesson_name(serviceBean.getLesson_name());
            data1.setCourse_id(serviceBean.getCourse_id());//课程id
            data1.setChapter_id(serviceBean.getChapter_id());//章节id
            data1.setLesson_id(serviceBean.getLesson_id());//lessonid
            data1.setVideo_id(serviceBean.getVideo_id());//videoid
            data1.setUser_id(String.valueOf(mUserId));//userid

            data1.setDuration_all(aliyunVodPlayerView.getDuration() + "");
            // timeNow grows by 4000 for each report made while playing and stays put when paused.
            // It is reset to 0 once it reaches the duration. For example, with a duration of 10000
            // it goes 4000, then 8000, then 12000, which the check below cuts back to 0.
            if (aliyunVodPlayerView.getDuration() > timeNow) {
                if (aliyunVodPlayerView.getPlayerState() == IPlayer.started) {
                    timeNow += 1000 * 4;
                } else if (aliyunVodPlayerView.getPlayerState() == IPlayer.paused) {
                    timeNow = timeNow;
                }
            } else {
                timeNow = 0;
            }
            Log.e("777999", "getSeedStr: " + aliyunVodPlayerView.getPlayerState());
            if (timeNow > aliyunVodPlayerView.getDuration()) {
                timeNow = 0;
            }
            data1.setDuration_now(String.valueOf(aliyunVodPlayerView.getControlView().getVideoPosition()));
            datas.add(data1);
            dataBean.setParams(datas);
            Gson gson = new Gson();
            seedJson = gson.toJson(dataBean);
            MyWebSocket.send(seedJson);
            Log.e("1608", "onOpen: 55:::::::" + seedJson);
            Log.e("1608", "onMessage: 5566");
        }
        return seedJson;
    }

    /**
     * Advanced by getSeedStr across reports, and shared between the scheduler and listener
     * threads.
     */
    int timeNow = 0;

    private final class EchoWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // Stored before the first report so later ticks can send through it.
            MyWebSocket = webSocket;
            super.onOpen(webSocket, response);
            getSeedStr();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // Setting the flag lets the next ten-second tick reconnect instead of trying to send.
            isFist = true;
            Log.e("1608", "onOpen9999999999: " + t.toString());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.e("1608", "onMessage000000000: " + text);
        }
    }
}
