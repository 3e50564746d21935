/*
 * Tests the knowledge-point picker for a duel against StandInServer with a logged-in user. open
 * starts SelectPkInforActivity and returns it once its group list has rows. follow takes the
 * activity a tap has just started, checks its class and sets it up from that intent, and pkNow
 * presses the dialog's button. With these, the tests walk the tree from groups down to leaves over
 * up to three screens and check the extras a leaf hands on. They also cover a next level opened
 * late, an edition kept from storage and an edition with no knowledge points.
 */
package com.example.aiinformation.ui.pk;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.SelectPkInforDialog;
import com.example.aiinformation.widget.SubjectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the knowledge point of a duel: SelectPkInforActivity, its two sub-levels and the edition picker. */
@RunWith(RobolectricTestRunner.class)
public class SelectPkInforActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login("13800000401");
    }

    /** As PkMainActivity's "开始PK" starts it, for 一年级上册 数学; returns it once its tree is shown. */
    public static ActivityController<SelectPkInforActivity> open(Application app) {
        // A leaf hands gradeId 11 and allGradeId 1 back as grade_id and gradeId_p, and dan 0 as
        // score.
        Intent intent = new Intent(app, SelectPkInforActivity.class)
                .putExtra("gradeId", "11").putExtra("subject_id", "2").putExtra("edition_id", "1")
                .putExtra("bookVerName", "").putExtra("infor", "数学一年级上册").putExtra("dan", "0").putExtra("allGradeId", "1");
        ActivityController<SelectPkInforActivity> screen = Robolectric.buildActivity(SelectPkInforActivity.class, intent).setup();
        RecyclerView groups = screen.get().findViewById(R.id.subjectRc);
        // The adapter is read without a null check, so it is expected to be set by the time setup
        // returns.
        Calls.idleUntil(() -> groups.getAdapter().getItemCount() > 0);
        return screen;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the earliest start not yet taken, so each call follows
        // one tap.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps "立即PK" in the duel dialog now showing and returns what it started. */
    private static Intent pkNow(Activity host) {
        // The latest dialog shown in the test must be a SelectPkInforDialog that is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectPkInforDialog && dialog.isShowing());
        dialog.findViewById(R.id.pkNow).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PkLoadingActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aLeafOpensTheDuelDialogAndANodeItsNextLevel() {
        SelectPkInforActivity screen = open(app).get();
        RecyclerView groups = screen.findViewById(R.id.subjectRc);
        RecyclerView children = screen.findViewById(R.id.subjectRcInfor);
        // The title is the infor extra. Two groups are listed, and the second list shows two
        // children.
        assertEquals("数学一年级上册", ((TextView) screen.findViewById(R.id.tv_subject)).getText().toString());
        assertEquals(2, groups.getAdapter().getItemCount());
        assertEquals(2, children.getAdapter().getItemCount());
        TextView total = screen.findViewById(R.id.allKnowledgeCount);
        // allKnowledgeCount fills in later with text that starts with a slash.
        Calls.idleUntil(() -> total.getText().toString().startsWith("/"));

        // In group 1, child 1 is a leaf. Tapping it opens the duel dialog, and 立即PK starts the
        // waiting screen with knowledge id 1108, grade_id 11, score 0 and gradeId_p 1.
        Duel.tapRow(groups, 1);
        Duel.tapRow(children, 1);
        Intent loading = pkNow(screen);
        assertEquals("1108", loading.getStringExtra("id"));
        assertEquals("11", loading.getStringExtra("grade_id"));
        assertEquals("0", loading.getStringExtra("score"));
        assertEquals("1", loading.getStringExtra("gradeId_p"));

        // Child 0 of the same group is a node. It opens the second level, titled 1~5的认识, with two
        // entries.
        Duel.tapRow(children, 0);
        ActivitySubjectPkInforItem level2 = follow(screen, ActivitySubjectPkInforItem.class);
        assertEquals("1~5的认识", ((TextView) level2.findViewById(R.id.mTitle)).getText().toString());
        RecyclerView list2 = level2.findViewById(R.id.subjectItemRc);
        Calls.idleUntil(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 2);

        // Entry 1 there opens the third level, whose entry 0 is a leaf with id 1106. gradeId_p is
        // still 1 two screens down.
        Duel.tapRow(list2, 1);
        ActivitySubjectChildPkInforItem level3 = follow(level2, ActivitySubjectChildPkInforItem.class);
        RecyclerView list3 = level3.findViewById(R.id.subjectItemRc);
        Calls.idleUntil(() -> list3.getAdapter() != null && list3.getAdapter().getItemCount() == 2);
        Duel.tapRow(list3, 0);
        loading = pkNow(level3);
        assertEquals("1106", loading.getStringExtra("id"));
        assertEquals("1", loading.getStringExtra("gradeId_p"));
    }

    @Test
    public void aNextLevelThatComesUpLateStillListsItsChildren() throws InterruptedException {
        // This follows the same path as above, but each next screen is built only after a real
        // one-second sleep, and it must still list both children.
        SelectPkInforActivity screen = open(app).get();
        Duel.tapRow(screen.findViewById(R.id.subjectRc), 1);
        Duel.tapRow(screen.findViewById(R.id.subjectRcInfor), 0);
        Thread.sleep(1000); // the children are posted before the next screen is up
        ActivitySubjectPkInforItem level2 = follow(screen, ActivitySubjectPkInforItem.class);
        RecyclerView list2 = level2.findViewById(R.id.subjectItemRc);
        Calls.idleUntil(() -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 2);

        Duel.tapRow(list2, 1);
        Thread.sleep(1000);
        ActivitySubjectChildPkInforItem level3 = follow(level2, ActivitySubjectChildPkInforItem.class);
        RecyclerView list3 = level3.findViewById(R.id.subjectItemRc);
        Calls.idleUntil(() -> list3.getAdapter() != null && list3.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theStoredEditionStaysAfterTheEditionsLoad() {
        // 北师大版 picked earlier (SubjectDialog stores it); the caller passes the edition it had
        ShareUtils.putString(app, "mission_edition_id", "2");
        // The intent passes edition 1, yet once the editions load the screen shows 北师大版 and its
        // edition_id is the stored 2.
        SelectPkInforActivity screen = Robolectric.buildActivity(SelectPkInforActivity.class, new Intent(app, SelectPkInforActivity.class)
                .putExtra("gradeId", "11").putExtra("subject_id", "2").putExtra("edition_id", "1").putExtra("bookVerName", "")).setup().get();
        TextView edition = screen.findViewById(R.id.bookVerName);
        Calls.idleUntil(() -> edition.getText().toString().equals("北师大版"));
        assertEquals("2", screen.edition_id);
    }

    @Test
    public void anEditionWithoutKnowledgeShowsTheEmptyState() {
        SelectPkInforActivity screen = open(app).get();
        // 人教版 is shown for edition 1 before the change.
        assertEquals("人教版", ((TextView) screen.findViewById(R.id.bookVerName)).getText().toString());
        screen.findViewById(R.id.bookVer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SubjectDialog && dialog.isShowing());
        // Tapping row 1 of the edition picker closes it, shows 北师大版 and saves 2 under
        // mission_edition_id.
        Duel.tapRow(dialog.findViewById(R.id.subject_dialog_rc), 1);

        assertTrue(!dialog.isShowing());
        assertEquals("北师大版", ((TextView) screen.findViewById(R.id.bookVerName)).getText().toString());
        assertEquals("2", ShareUtils.getString(app, "mission_edition_id", ""));
        View lists = screen.findViewById(R.id.subjectRc);
        // That edition has no knowledge points, so subject_lay and the lists' parent are both
        // hidden.
        Calls.idleUntil(() -> screen.findViewById(R.id.subject_lay).getVisibility() == View.GONE);
        assertEquals(View.GONE, ((View) lists.getParent()).getVisibility());
    }
}
