/*
 * Tests PkMainActivity against StandInServer with one logged-in player who has entered grade 7 and
 * has played no duels. setUp waits until the win rate is filled, so each test starts after the
 * screen's first answer has arrived. The tests check the tier, record and ranking shown, the surge
 * list behind its tab, the extras and stored values that beginPk hands to the knowledge picker,
 * the links to the rankings and the history, and that a screen destroyed early is left unchanged.
 */
package com.example.aiinformation.ui.pk;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.MySurgeAdapter;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The PK home (PkMainActivity): my tier and record, the rankings, and the way into a duel. */
@RunWith(RobolectricTestRunner.class)
public class PkMainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private PkMainActivity screen;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login("13800000201");
        // intoPk for grade 7 is called and awaited on the test thread before the screen is built.
        Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).intoPk("7"));
        // the extras AIFragment gives it
        Intent intent = new Intent(app, PkMainActivity.class)
                .putExtra("allGrade_id", "7").putExtra("gradeId", "71").putExtra("subject_id", "2")
                .putExtra("edition_id", "1").putExtra("bookVerName", "人教版").putExtra("infor", "数学七年级上册");
        screen = Robolectric.buildActivity(PkMainActivity.class, intent).setup().get();
        TextView rate = screen.findViewById(R.id.win_rate);
        // An empty win_rate means the screen's data has not arrived yet, so waiting for text keeps
        // the tests from checking too early.
        Calls.idleUntil(() -> rate.getText().length() > 0);
    }

    @Test
    public void showsMyTierRecordAndRanking() {
        // With no duels played, the tier is 破碎勋章 with start1 selected, the win rate is 0% and the
        // wins are 0.
        assertEquals("破碎勋章", text(R.id.tv_dan));
        assertTrue(screen.findViewById(R.id.start1).isSelected());
        assertEquals("0%", text(R.id.win_rate));
        assertEquals("0", text(R.id.win_number));
        assertEquals("上榜", text(R.id.isBang));
        // The ranking has one row, the app's user, shown with the stored userName. The PK history
        // list is empty.
        assertEquals(ShareUtils.getString(app, "userName", ""), text(R.id.bangInfor));
        assertEquals(1, list(R.id.gradeOrSurgeRc).getAdapter().getItemCount());
        assertEquals(0, list(R.id.pkInforRc).getAdapter().getItemCount());
        assertEquals(2, ((ViewFlipper) screen.findViewById(R.id.view_flipper)).getChildCount());
        // The grade tab starts out selected.
        assertTrue(screen.findViewById(R.id.tvGradeNumber).isSelected());

        // The surge tab swaps in a MySurgeAdapter that is filled after a request, so the test
        // waits for both the adapter type and its one row.
        screen.findViewById(R.id.surgeNumber).performClick();
        Calls.idleUntil(() -> list(R.id.gradeOrSurgeRc).getAdapter() instanceof MySurgeAdapter
                && list(R.id.gradeOrSurgeRc).getAdapter().getItemCount() == 1);
        assertTrue(screen.findViewById(R.id.tvSurgeNumber).isSelected());
    }

    @Test
    public void beginPkKeepsTheChoiceAndOpensTheKnowledgePicker() {
        // beginPk passes gradeId 71 and edition 1 from the extras, dan 0, and allGradeId 7 taken
        // from allGrade_id. It also saves dan and infor under the pkresult keys that the result
        // screen's again button reads.
        screen.findViewById(R.id.beginPk).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectPkInforActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("71", next.getStringExtra("gradeId"));
        assertEquals("1", next.getStringExtra("edition_id"));
        assertEquals("0", next.getStringExtra("dan"));
        assertEquals("7", next.getStringExtra("allGradeId"));
        assertEquals("0", ShareUtils.getString(app, "pkresultdan", ""));
        assertEquals("数学七年级上册", ShareUtils.getString(app, "pkresultinfor", ""));

        // moreData opens the rankings with gradeId 7, which is the allGrade_id and not the 71 of
        // gradeId.
        screen.findViewById(R.id.moreData).performClick();
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GradeNumberOrsurgeNumberActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("gradeId"));
        screen.findViewById(R.id.morePkData).performClick();
        assertEquals(PkPerformanceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScreenClosedBeforeItsAnswerIsNotTouchedByIt() {
        // A second screen with the same intent is created and destroyed before its request can be
        // answered.
        ActivityController<PkMainActivity> left = Robolectric.buildActivity(PkMainActivity.class, screen.getIntent()).create();
        left.destroy();
        // pkMain for grade 7 is awaited on the test thread before the destroyed screen's tv_dan is
        // checked to be still empty.
        Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).pkMain("7"));
        assertEquals("", ((TextView) left.get().findViewById(R.id.tv_dan)).getText().toString());
    }

    /**
     * Both helpers look in the screen opened by setUp.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return screen.findViewById(id);
    }
}
