/*
 * Tests the PK rankings, the PK history and the opponent list against StandInServer.
 * aDuelWasPlayed sets up two players with one finished duel in grade 7, which gives the rankings
 * two rows and the history one. The other tests cover an empty grade, a refused history call and
 * the opponent list. The ranking and history screens fill their lists after a request, so each
 * test waits for an adapter or a visibility change before checking.
 */
package com.example.aiinformation.ui.pk;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rankings (GradeNumberOrsurgeNumberActivity), the PK history (PkPerformanceActivity), the opponent list. */
@RunWith(RobolectricTestRunner.class)
public class PkRankingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
    }

    /** Two players who have played a settled duel in grade 7; the winner is the app's user. */
    private void aDuelWasPlayed() {
        Duel rival = Duel.player("13800000302");
        Duel me = Duel.player("13800000301");
        String group = Duel.match(me, rival, "71", "小明", "小红");
        // Only the app's user answers, and answers right.
        me.answer(group, true);
        // The result is fetched and awaited before either player is closed.
        Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).pkResult(group));
        me.close();
        rival.close();
    }

    @Test
    public void theRankingsListThePlayersOfTheGrade() {
        aDuelWasPlayed();
        // The rankings open for grade 7, the grade both players played in.
        GradeNumberOrsurgeNumberActivity screen = Robolectric.buildActivity(GradeNumberOrsurgeNumberActivity.class,
                new Intent(app, GradeNumberOrsurgeNumberActivity.class).putExtra("gradeId", "7")).setup().get();
        RecyclerView list = screen.findViewById(R.id.bangRc);
        // The test waits for the adapter to arrive before counting its two rows, one per player.
        Calls.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        // The surge tab retitles the screen at once but replaces the adapter only later, so the
        // test keeps the old adapter and waits for a different instance.
        screen.findViewById(R.id.surge).performClick();
        assertEquals("飙升榜", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        RecyclerView.Adapter<?> before = list.getAdapter();
        Calls.idleUntil(() -> list.getAdapter() != before);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aGradeWithNoPlayersShowsTheEmptyState() {
        // Grade 10 has no players, so the list ends up hidden instead of shown empty.
        Calls.login("13800000303");
        GradeNumberOrsurgeNumberActivity screen = Robolectric.buildActivity(GradeNumberOrsurgeNumberActivity.class,
                new Intent(app, GradeNumberOrsurgeNumberActivity.class).putExtra("gradeId", "10")).setup().get();
        View list = screen.findViewById(R.id.bangRc);
        Calls.idleUntil(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void theHistoryListsMyDuels() {
        aDuelWasPlayed();
        PkPerformanceActivity screen = Robolectric.buildActivity(PkPerformanceActivity.class,
                new Intent(app, PkPerformanceActivity.class).putExtra("gradeId", "7")).setup().get();
        RecyclerView list = screen.findViewById(R.id.pkRc);
        Calls.idleUntil(() -> list.getAdapter() != null);
        // There is one row for the one duel, and back finishes the screen.
        assertEquals(1, list.getAdapter().getItemCount());
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedHistoryCallShowsTheErrorState() {
        // no one logged in: the server refuses the call
        PkPerformanceActivity screen = Robolectric.buildActivity(PkPerformanceActivity.class,
                new Intent(app, PkPerformanceActivity.class).putExtra("gradeId", "7")).setup().get();
        View list = screen.findViewById(R.id.pkRc);
        Calls.idleUntil(() -> list.getVisibility() == View.GONE);
        // After the failed call, the list is hidden and never gets an adapter.
        assertEquals(null, ((RecyclerView) list).getAdapter());
    }

    @Test
    public void theOpponentListShowsFivePlayers() {
        // The five rows are counted right after setup, with no wait and no login, so they are
        // there as soon as the screen is set up.
        PkPersonSelectActivity screen = Robolectric.buildActivity(PkPersonSelectActivity.class).setup().get();
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.pkPersonRc)).getAdapter().getItemCount());
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
