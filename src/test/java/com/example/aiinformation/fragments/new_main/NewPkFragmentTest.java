/*
 * Drives the PK tab inside MainActivity against the stub server, starting from a subject selection
 * written into shared preferences as the AI tab leaves it. The single test waits for the
 * asynchronous level and shop rows, checks the level locks, then clicks through the duel start,
 * the switch to the surge ranking and its "more" screen. Each click is checked by the intent it
 * starts and the extras it carries, or by a value the fragment writes back to preferences.
 */
package com.example.aiinformation.fragments.new_main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.aiinformation.Calls;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.pk.GradeNumberOrsurgeNumberActivity;
import com.example.aiinformation.ui.pk.SelectPkInforActivity;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.drain;
import static com.example.aiinformation.fragments.FragHost.fragment;
import static com.example.aiinformation.fragments.FragHost.main;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The PK tab, hosted by MainActivity, with the selection the AI tab stored. */
@RunWith(RobolectricTestRunner.class)
public class NewPkFragmentTest {
    /**
     * A phone number used only by this test class, so its logged-in user is separate from other
     * tests' users.
     */
    private static final String PHONE = "13800000203";
    private Context ctx;

    @Before
    public void setUp() {
        // The server is started and then reset, so every test begins from the same server-side
        // data.
        StandInServer.start();
        StandInServer.reset();
        ctx = App.getContext();
    }

    @Test
    public void levelLocksShowAndADuelStartsWithTheStoredSelection() {
        Calls.login(PHONE);
        ShareUtils.putString(ctx, "mission_allGrade_id", "1");
        ShareUtils.putString(ctx, "mission_gradeId", "11");
        ShareUtils.putString(ctx, "mission_subject_id", "2");
        // The edition id is stored as the text "null", yet the duel intent below is expected to
        // carry edition "1".
        ShareUtils.putString(ctx, "mission_edition_id", "null");
        ShareUtils.putString(ctx, "mission_bookVerName", "人教版");
        ShareUtils.putString(ctx, "mission_infor", "数学一年级上册");
        NewPkFragment f = fragment(main(), NewPkFragment.class);
        // The level text and the shop row are filled from asynchronous answers, so assertions made
        // before both are shown would read empty or hidden views.
        idleUntil(() -> f.tvLevel.getText().length() > 0 && f.llShop.getVisibility() == View.VISIBLE);

        assertEquals("LV.1", f.tvLevel.getText().toString());
        assertEquals("2级开启", f.tvCat.getText().toString());
        assertEquals("3级开启", f.tvShop.getText().toString());
        assertEquals(View.GONE, f.llMoban.getVisibility());
        assertEquals(View.VISIBLE, f.rl_list.getVisibility());
        // Loading the tab copies mission_gradeId ("11") into the plain "gradeId" preference.
        assertEquals("11", ShareUtils.getString(ctx, "gradeId", ""));
        drain(f.getActivity());

        f.beginPk.performClick();
        Intent duel = started(f.getActivity(), SelectPkInforActivity.class);
        assertEquals("11", duel.getStringExtra("gradeId"));
        assertEquals("1", duel.getStringExtra("edition_id"));
        assertEquals("1", duel.getStringExtra("allGradeId"));
        // The dan extra is the fragment's own myDan field turned into a string.
        assertEquals(f.myDan + "", duel.getStringExtra("dan"));
        // Starting a duel stores the mission_infor text under pkresultinfor.
        assertEquals("数学一年级上册", ShareUtils.getString(ctx, "pkresultinfor", ""));

        f.surgeNumber.performClick();
        assertTrue(f.tvSurgeNumber.isSelected());
        assertFalse(f.tvGradeNumber.isSelected());
        // Pressing "more" is only checked once the surge list has rows.
        idleUntil(() -> f.mySurgeAdapter != null && f.mySurgeAdapter.getItemCount() > 0);
        f.moreData.performClick();
        // The "more" screen gets gradeId "1", which is the allGrade id, not the mission grade "11"
        // that the duel used.
        assertEquals("1", started(f.getActivity(), GradeNumberOrsurgeNumberActivity.class).getStringExtra("gradeId"));
    }
}
