package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;

import com.example.aiinformation.Calls;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notes list, each note opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyNotesListActivityTest {
    private static final String PHONE = "13800000044";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    @Test
    public void aNoteOpensItsDetailByItsId() {
        // The note is saved through the API before the activity opens, so the list's first load
        // contains exactly this one note.
        Calls.await(RetrofitFactory.getInstance().create(VipAPI.class).question_notes("1", "3+2=5"));
        MyNotesListActivity a = Robolectric.buildActivity(MyNotesListActivity.class).setup().get();
        Calls.idleUntil(() -> a.notesAdapter.getItemCount() == 1);

        ScreenKit.clickRow(a.subjectRcInfor, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.ui.NotesDetailActivity", detail.getComponent().getClassName());
        // The id must be positive and must match the extra read with a default of -1, so a missing
        // extra fails the check instead of passing by chance.
        int nid = a.notesAdapter.mDataList.get(0).getN_id();
        assertTrue(nid > 0);
        assertEquals(nid, detail.getIntExtra("nid", -1));
        // The back view finishes the activity rather than starting another screen.
        ScreenKit.tap(a.back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void noNotesShowTheEmptyState() {
        MyNotesListActivity a = Robolectric.buildActivity(MyNotesListActivity.class).setup().get();
        // Only the visibility change is waited on, because an empty answer leaves the adapter
        // count at zero from the start and gives nothing to wait for.
        Calls.idleUntil(() -> a.subjectRcInfor.getVisibility() == View.GONE);
        assertNotNull(ScreenKit.withText(a.mMultiStateView, "暂无数据"));
    }
}
