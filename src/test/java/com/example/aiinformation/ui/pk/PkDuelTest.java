/*
 * Drives the PK duel end to end under Robolectric against StandInServer. A second player made with
 * Duel asks for the same grade while the app waits on PkLoadingActivity, whose binding to
 * MyPkService is routed to a service the test builds itself. The tests check the pairing and the
 * page opened after it, a first request made while no server is up, the five-minute wait with no
 * opponent, and the result screen with its two buttons. Every screen opened through start is kept
 * in screens, so tearDown can take it down along with the service and the rival.
 */
package com.example.aiinformation.ui.pk;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.PkNeedData;
import com.example.aiinformation.bean.PkResultBean;
import com.example.aiinformation.myservice.MyPkService;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The duel: matching on PkLoadingActivity (MyPkService), the server's pairing, and PkResultActivity. */
@RunWith(RobolectricTestRunner.class)
public class PkDuelTest {
    /**
     * The app's user logs in as ME, and RIVAL is the number of the second player made by
     * Duel.player.
     */
    private static final String ME = "13800000101", RIVAL = "13800000102";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the activities opened by start, destroyed in tearDown. A test that destroys
     * one itself removes it from the list first, so it is not destroyed twice.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private ServiceController<MyPkService> service;
    /**
     * The second player is made in setUp and closed in tearDown, so a test that replaces it closes
     * the old one first.
     */
    private Duel rival;

    @Before
    public void setUp() {
        // The server is started and then reset before the rival or any screen talks to it.
        StandInServer.start();
        StandInServer.reset();
        rival = Duel.player(RIVAL);
        // create() runs the service's onCreate, so its binder can be handed out below.
        service = Robolectric.buildService(MyPkService.class).create();
        Intent bind = new Intent(app, MyPkService.class);
        // From here on, a bindService call for this intent connects to the service built above, so
        // the activities and the test share one MyPkService instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, MyPkService.class), service.get().onBind(bind));
        // This is the name the waiting screen shows for the app's user, checked later as 小明.
        ShareUtils.putString(app, "userName", "小明");
    }

    @After
    public void tearDown() {
        // Each listed screen is paused, stopped and destroyed in that order, then the service is
        // destroyed and the rival closed.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        service.destroy();
        rival.close();
    }

    /**
     * Extras come as key, value pairs: ("a","1","b","2") puts a=1 and b=2, and an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. setup() takes the activity through create,
     * start and resume before it is returned.
     */
    private <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(app, screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        return c.get();
    }

    private PkLoadingActivity waiting() {
        // as SelectPkInforDialog's "立即PK" starts it
        return start(PkLoadingActivity.class, "grade_id", "71", "score", "0", "id", "7101", "gradeId_p", "7");
    }

    @Test
    public void twoPlayersOfAGradeAreMatchedAndTheDuelPageOpens() {
        Calls.login(ME);
        // user_id is read after login, with -1 if none was stored, so it can be checked in the
        // duel page's URL.
        int me = ShareUtils.getSInt(app, "user_id", -1);
        PkLoadingActivity screen = waiting();
        // The rival asks for a match in grade 71, the grade the waiting screen was started with.
        rival.find("71", "小红");
        Calls.idleUntil(() -> screen.groupname != null);
        // The group named in the rival's 开始做题 message must be the one the app's screen received,
        // so both players were put in the same duel.
        String group = Duel.groupOf(rival.next("开始做题"));
        assertEquals(group, screen.groupname);

        // The main looper clock is moved six seconds in one-second steps before the screen's text
        // and the next activity are checked.
        for (int second = 0; second < 6; second++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("匹配成功", ((TextView) screen.findViewById(R.id.rivalName)).getText().toString());
        // The page that follows is H5Activity. Its h5_url carries knowledge id 7101, grade 71 and
        // the group, then the user id and the token saved at login.
        Intent h5 = shadowOf(screen).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        String url = h5.getStringExtra("h5_url");
        assertTrue(url, url.startsWith("https://"));
        assertTrue(url, url.contains("/web/h5_question_page/pk?knowledge_id$7101&grade_id$71&groupname$" + group));
        assertTrue(url, url.contains("&user_id$" + me + "&accessUserToken$" + ShareUtils.getString(app, "token", "")));
        // The waiting screen finishes itself once the duel page has been started.
        assertTrue(screen.isFinishing());

        // leaving the waiting screen clears the wait (pk_rem_group) but keeps the group just formed
        screens.remove(0).pause().stop().destroy();
        // pkResult is called through the app's own Retrofit API and awaited on the test thread.
        PkResultBean result = Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).pkResult(group));
        assertEquals(2, result.getData().getUserInfo().size());
    }

    @Test
    public void aFirstRequestThatCannotConnectIsMadeAgainAndTheMatchFound() {
        Calls.login(ME);
        // the waiting screen's first request, with no server to reach
        StandInServer.start().stop();
        // setData is called on the service directly with only the grade set, while no server is
        // listening.
        PkNeedData ask = new PkNeedData();
        ask.setGrade_id("71");
        service.get().setData(ask);
        // isFist is read from the service by reflection, and the test waits for it to turn true
        // after the failed request.
        Calls.idleUntil(() -> ReflectionHelpers.<Boolean>getField(service.get(), "isFist"));

        // the server is back: the waiting screen's next requests reach it
        StandInServer.start();
        // After the restart, the rival is rebuilt and the app's user logs in again before a
        // waiting screen is opened.
        rival.close();
        rival = Duel.player(RIVAL);
        Calls.login(ME);
        PkLoadingActivity screen = waiting();
        rival.find("71", "小红");
        // This time it is the screen's own isFist that is waited on, until it turns false.
        Calls.idleUntil(() -> !screen.isFist);
        // Whatever is left on the main looper runs, so groupname is set before it is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Duel.groupOf(rival.next("开始做题")), screen.groupname);
    }

    @Test
    public void withNoOpponentTheWaitEndsAtFiveMinutes() {
        Calls.login(ME);
        PkLoadingActivity screen = waiting();
        // myName shows the userName stored in setUp. tvDan shows 破碎勋章 for the score 0 the screen
        // was started with.
        assertEquals("小明", ((TextView) screen.findViewById(R.id.myName)).getText().toString());
        assertEquals("破碎勋章", ((TextView) screen.findViewById(R.id.tvDan)).getText().toString());

        // Nobody else asks for grade 71, so moving the clock five minutes reaches the end of the
        // wait, and the screen finishes showing 未匹配到对手.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Calls.idleUntil(screen::isFinishing);
        assertEquals("未匹配到对手", ((TextView) screen.findViewById(R.id.rivalName)).getText().toString());
        // the clock's timer ends with the screen
        screens.remove(0).pause().stop().destroy();
        // Once the screen is destroyed, scheduling on mTimer2 must throw IllegalStateException, as
        // a cancelled java.util.Timer does.
        assertThrows(IllegalStateException.class, () -> screen.mTimer2.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 60000));
    }

    @Test
    public void theResultShowsBothSidesAndLeadsToAnalysisAndAnotherRound() {
        Duel me = Duel.player(ME);
        // Duel.match pairs the two players in grade 71 under the names 小明 and 小红 and returns their
        // group.
        String group = Duel.match(me, rival, "71", "小明", "小红");
        // The app's user answers right and the rival answers wrong.
        me.answer(group, true);
        rival.answer(group, false);
        me.close();
        // what PkMainActivity's "开始PK" stored for the result screen
        for (String k : new String[]{"gradeId", "subject_id", "edition_id", "bookVerName", "infor", "dan", "allGradeId"}) {
            ShareUtils.putString(app, "pkresult" + k, k.equals("dan") ? "0" : "v-" + k);
        }

        // the duel page ends through H5Activity's androidpk.pk(qGroupId), which starts it so;
        // a screen closed before its answer comes is not touched by it
        PkResultActivity left = Robolectric.buildActivity(PkResultActivity.class,
                new Intent(app, PkResultActivity.class).putExtra("qGroupId", group)).create().destroy().get();
        // The live screen for the same group. Its user_name filling in marks the arrival of the
        // answer.
        PkResultActivity screen = start(PkResultActivity.class, "qGroupId", group);
        TextView myName = screen.findViewById(R.id.user_name);
        Calls.idleUntil(() -> myName.getText().length() > 0);
        // The screen destroyed earlier keeps an empty user_lv.
        assertEquals("", text(left, R.id.user_lv));
        assertEquals("小明", myName.getText().toString());
        // With one right answer against none, the user's side reads 答对1题, +20 and 蓝色精粹 +10, and
        // the rival's side reads 答对0题.
        assertEquals("答对1题", text(screen, R.id.user_win_number));
        assertEquals("小红", text(screen, R.id.rival_name));
        assertEquals("答对0题", text(screen, R.id.rival_win_number));
        assertEquals("+20", text(screen, R.id.tv_integral));
        assertEquals("蓝色精粹 +10", text(screen, R.id.essence));
        assertEquals("破碎勋章", text(screen, R.id.myLv));
        // For the tier shown as 破碎勋章, the view start1 is selected.
        assertTrue(screen.findViewById(R.id.start1).isSelected());

        // The analysis button opens CheckTheParsingActivity for the same group.
        screen.findViewById(R.id.mCheckTheParsing).performClick();
        Intent parsing = shadowOf(screen).getNextStartedActivity();
        assertEquals(CheckTheParsingActivity.class.getName(), parsing.getComponent().getClassName());
        assertEquals(group, parsing.getStringExtra("qGroupId"));
        // The again button opens SelectPkInforActivity with the values stored above under the
        // pkresult keys.
        screen.findViewById(R.id.again).performClick();
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectPkInforActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("v-gradeId", again.getStringExtra("gradeId"));
        assertEquals("0", again.getStringExtra("dan"));
        assertEquals("v-allGradeId", again.getStringExtra("allGradeId"));
    }

    @Test
    public void anUnknownDuelIsRefusedOnTheResultScreen() {
        Calls.login(ME);
        // pk999 names no duel, so the screen reports it with a toast containing 对局不存在.
        start(PkResultActivity.class, "qGroupId", "pk999");
        Calls.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("对局不存在"));
    }

    /**
     * Reads the text of a TextView on the given activity.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
