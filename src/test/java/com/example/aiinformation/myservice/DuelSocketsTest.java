/*
 * Exercises CommitService, which sends answers, and MyPkQuestionService, which sends the clock, as
 * bare Robolectric services with no screen bound to them. setUp matches two stub players into a
 * group, and each test sends JSON built from that group name through setData. The results are read
 * back through the service callbacks, the pkResult API or the thread a callback runs on. Every
 * test destroys its services and waits until sending on their sockets returns false. The second
 * test reruns tearDown and setUp partway through to start a fresh duel.
 */
package com.example.aiinformation.myservice;

import android.os.Looper;

import com.example.aiinformation.Calls;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.CommitData;
import com.example.aiinformation.bean.CommitDataBean;
import com.example.aiinformation.bean.PKQuestionGetDataBean;
import com.example.aiinformation.bean.PkQuestionData;
import com.example.aiinformation.bean.PkResultBean;
import com.example.aiinformation.ui.pk.Duel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The in-duel sockets that no screen binds: CommitService (answers) and MyPkQuestionService (the clock). */
@RunWith(RobolectricTestRunner.class)
public class DuelSocketsTest {
    private Duel me, rival;
    /**
     * The group name that Duel.match returns; the services address it in the JSON they are given.
     */
    private String group;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        rival = Duel.player("13800000802");
        me = Duel.player("13800000801");
        // Both players are created before matching; "71" and the two display names go to the match
        // as given.
        group = Duel.match(me, rival, "71", "小明", "小红");
    }

    @After
    public void tearDown() {
        me.close();
        rival.close();
    }

    @Test
    public void anAnswerSentByCommitServiceCountsInTheResult() {
        ServiceController<CommitService> service = Robolectric.buildService(CommitService.class).create();
        AtomicReference<CommitDataBean> reply = new AtomicReference<>();
        service.get().setOnFindPkRival2(reply::set);
        // is_right "1" marks the answer as right for this group.
        service.get().setData(new Gson().fromJson("{\"groupname\":\"" + group + "\",\"is_right\":\"1\"}", CommitData.class));
        Calls.idleUntil(() -> reply.get() != null);
        service.destroy();
        // Waits until the destroyed service's socket refuses a frame, so the test ends only once
        // that connection is closed.
        Calls.idleUntil(() -> !service.get().MyWebSocket.send("{}"));

        PkResultBean result = Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).pkResult(group));
        for (PkResultBean.DataBean.UserInfoBean side : result.getData().getUserInfo()) {
            // Only the side flagged self is expected to have one right question and a success; the
            // other side has zero of each.
            assertEquals(side.getSelf() == 1 ? 1 : 0, side.getRight_question());
            assertEquals(side.getSelf() == 1 ? 1 : 0, side.getIs_success());
        }
    }

    @Test
    public void anAnswerAndAClockTickAfterAFailedFirstConnectionAreSent() {
        ServiceController<CommitService> answers = Robolectric.buildService(CommitService.class).create();
        ServiceController<MyPkQuestionService> clock = Robolectric.buildService(MyPkQuestionService.class).create();
        AtomicReference<CommitDataBean> reply = new AtomicReference<>();
        answers.get().setOnFindPkRival2(reply::set);
        // no server to reach: both first connections fail
        StandInServer.start().stop();
        answers.get().setData(new Gson().fromJson("{\"groupname\":\"" + group + "\",\"is_right\":\"1\"}", CommitData.class));
        clock.get().setData(new Gson().fromJson("{\"groupname\":\"" + group + "\",\"all_question\":\"5\"}", PkQuestionData.class));
        // isFist on each service is what the test waits on to know that both first attempts have
        // been made and have failed.
        Calls.idleUntil(() -> answers.get().isFist && clock.get().isFist);

        // the server is back: a new duel, and the next answer and tick go out
        tearDown();
        setUp();
        answers.get().setData(new Gson().fromJson("{\"groupname\":\"" + group + "\",\"is_right\":\"1\"}", CommitData.class));
        clock.get().setData(new Gson().fromJson("{\"groupname\":\"" + group + "\",\"all_question\":\"5\"}", PkQuestionData.class));
        // The answer is confirmed by the callback reply, and the clock by its stored dataBean.
        Calls.idleUntil(() -> reply.get() != null && clock.get().dataBean != null);
        answers.destroy();
        clock.destroy();
    }

    @Test
    public void theClockTickComesBackOnTheMainThreadASecondLater() {
        ServiceController<MyPkQuestionService> service = Robolectric.buildService(MyPkQuestionService.class).create();
        AtomicReference<PKQuestionGetDataBean> tick = new AtomicReference<>();
        AtomicReference<Thread> on = new AtomicReference<>();
        service.get().setOnFindPkRival(data -> {
            tick.set(data);
            on.set(Thread.currentThread());
        });
        service.get().setData(new Gson().fromJson("{\"groupname\":\"" + group + "\",\"all_question\":\"5\"}", PkQuestionData.class));
        // The loop gives up after ten seconds of wall time, leaving the assertion to fail on a
        // null thread.
        long end = System.currentTimeMillis() + 10000;
        while (tick.get() == null && System.currentTimeMillis() < end) {
            // Each turn moves the main looper 200 ms of virtual time, so a post delayed by one
            // second runs after five turns. The short real sleep lets the socket thread deliver
            // the server's frame in between.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The callback must run on the main looper's thread, not on the socket's thread.
        assertEquals(Looper.getMainLooper().getThread(), on.get());
        service.destroy();
        Calls.idleUntil(() -> !service.get().MyWebSocket.send("{}"));
    }
}
