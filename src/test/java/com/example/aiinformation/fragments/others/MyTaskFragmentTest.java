/*
 * Checks the 任务 tab in MainActivity: its three daily and two growth tasks, the claim of a finished
 * task through a confirm dialog, and the refusal of an unfinished one. openTab waits through two
 * loads, the first when the fragment is created and a second when the tab is selected. The test
 * then goes on only after that second answer has replaced the list.
 */
package com.example.aiinformation.fragments.others;

import android.app.Dialog;
import android.widget.TextView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.await;
import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.fragment;
import static com.example.aiinformation.fragments.FragHost.main;
import static com.example.aiinformation.fragments.FragHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The 任务 tab: its tasks and the claim of a finished one, hosted by MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskFragmentTest {
    private static final String PHONE = "13800000205";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
    }

    /**
     * Returns the fragment only after the reload started by selecting the tab has been applied, so
     * that clicks act on rows that no longer change.
     */
    private MyTaskFragment openTab() {
        Calls.login(PHONE);
        MainActivity activity = main();
        MyTaskFragment f = fragment(activity, MyTaskFragment.class);
        idleUntil(() -> f.dayAdapter.getItemCount() == 3 && f.growAdapter.getItemCount() == 2);
        // The first row object is kept so that the next wait can tell the reloaded list from the
        // first one by reference, since both have the same counts.
        Object before = f.dayAdapter.mDataList.get(0);
        // showing the tab loads the tasks again: its answer is awaited too
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_task);
        idleUntil(() -> f.dayAdapter.getItemCount() == 3 && f.dayAdapter.mDataList.get(0) != before && f.growAdapter.getItemCount() == 2);
        return f;
    }

    private static String state(MyTaskFragment f, int position) {
        // Reads the state label of the daily-task row at the given position.
        return ((TextView) row(f.dayRc, position).findViewById(R.id.task_state)).getText().toString();
    }

    @Test
    public void theFinishedLoginTaskIsClaimed() {
        MyTaskFragment f = openTab();
        assertEquals("每日登录", ((TextView) row(f.dayRc, 0).findViewById(R.id.task_name)).getText().toString());
        assertEquals("领取", state(f, 0));

        row(f.dayRc, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.commit).performClick();
        // The claim is answered asynchronously, so the success toast marks the moment the row's
        // state can be read.
        idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已领取", state(f, 0));
        // Asks the server directly for the mission data of "1", and expects the first entry's g
        // value to be 3 once the claim has gone through.
        assertEquals(3, await(RetrofitFactory.getInstance().create(MyAPI.class).missionData("1")).getData().get(0).getG());
    }

    @Test
    public void anUnfinishedTaskCannotBeClaimed() {
        MyTaskFragment f = openTab();
        assertEquals("未完成", state(f, 1));
        row(f.dayRc, 1).performClick();
        // No dialog opens for an unfinished task; a toast is shown instead.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("完成任务后可领取", ShadowToast.getTextOfLatestToast());
    }
}
