/*
 * Feeds MySocketService a lesson as VideoPlayerActivity does, with a player seeked to 42 s, and
 * reads the reported position back from the server through getVideoInforData. One test hands the
 * same lesson over twice and counts the live tasks on the service's scheduled executor. The other
 * makes the first connection fail and checks that a later hand-over still reports. Every check
 * polls the API, because reporting runs on the service's own executor and socket.
 */
package com.example.aiinformation.myservice;

import android.app.Activity;

import com.example.aiinformation.Calls;
import com.example.aiinformation.aliyunplayer.bean.MyServiceBean;
import com.example.aiinformation.aliyunplayer.video.AliyunVodPlayerView;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;

/** The video progress report: MySocketService fed as VideoPlayerActivity feeds it. */
@RunWith(RobolectricTestRunner.class)
public class MySocketServiceTest {
    private final MyAPI api = RetrofitFactory.getInstance().create(MyAPI.class);

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        // Logging in makes the service's reports belong to this user, whose video info the API
        // returns.
        Calls.login("13800000901");
    }

    /** Course 1, chapter 11, lesson 111 "什么是专注力" (VideoPlayerActivity's MyServiceBean), its player at 42 s. */
    private static MyServiceBean lesson() {
        // The player view needs an Activity context, so a throwaway activity is built and set up.
        AliyunVodPlayerView player = new AliyunVodPlayerView(Robolectric.buildActivity(Activity.class).setup().get());
        // 42000 ms is the position expected back as duration_now "42000".
        player.seekTo(42000);
        return new MyServiceBean("如何培养孩子的专注力", "1", "11", "320", "111", "什么是专注力", "vc111", player);
    }

    @Test
    public void thePlayingPositionIsReportedForTheLessonByOneTaskUntilTheServiceGoes() throws Exception {
        ServiceController<MySocketService> service = Robolectric.buildService(MySocketService.class).create();
        MyServiceBean lesson = lesson();
        service.get().setServiceBean(lesson);
        // Polls the server until the report for course "1" shows the player's position.
        Calls.idleUntil(() -> "42000".equals(Calls.await(api.getVideoInforData("1")).getData().getDuration_now()));
        // the first frame of the same lesson hands it over again (VideoPlayerActivity.onRenderingStart)
        service.get().setServiceBean(lesson);
        // The cast exposes the executor's queue, so that its pending tasks can be counted.
        ScheduledThreadPoolExecutor pool = (ScheduledThreadPoolExecutor) service.get().scheduledExecutorService;
        // An empty task is run and awaited before the queue is counted.
        pool.submit(() -> { }).get();
        // Exactly one uncancelled task remains, so the second hand-over of the same lesson leaves
        // a single reporting task rather than two.
        assertEquals(1, pool.getQueue().stream().filter(task -> !((Future<?>) task).isCancelled()).count());
        service.destroy();
        Calls.idleUntil(() -> !service.get().MyWebSocket.send("{}"));
        // After the service is destroyed, the stored position stays at the last reported 42000.
        assertEquals("42000", Calls.await(api.getVideoInforData("1")).getData().getDuration_now());
    }

    @Test
    public void aFirstConnectionThatFailsIsMadeAgainAndThePositionReported() throws Exception {
        ServiceController<MySocketService> service = Robolectric.buildService(MySocketService.class).create();
        MyServiceBean lesson = lesson();
        // no server to reach: the first run's connection fails
        StandInServer.start().stop();
        service.get().setServiceBean(lesson);
        // Awaiting an empty task on the executor lets the first run take place before isFist is
        // polled.
        service.get().scheduledExecutorService.submit(() -> { }).get();
        Calls.idleUntil(() -> service.get().isFist);
        // the server is back: the lesson's next hand-over connects and reports
        StandInServer.start();
        // The restarted server needs a fresh login before the next hand-over can report for this
        // user.
        Calls.login("13800000901");
        service.get().setServiceBean(lesson);
        Calls.idleUntil(() -> "42000".equals(Calls.await(api.getVideoInforData("1")).getData().getDuration_now()));
        service.destroy();
    }
}
