package com.example.aiinformation.ui.personal_centers;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.Calls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The balance records, with the empty and error states. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
    }

    @Test
    public void noRecordsShowsTheEmptyState() {
        Calls.login("13800000091");
        BalanceActivity a = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        Calls.idleUntil(() -> a.subjectRcInfor.getVisibility() == View.GONE);
        // Child 1 of the multi-state view holds the message text; the empty and error cases differ
        // only in what it says.
        assertEquals("暂无数据", ((TextView) a.mMultiStateView.getChildAt(1)).getText().toString());

        a.back.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutALoginTheErrorStateShows() {
        // No Calls.login here, so the records request goes without a user, which is what leads to
        // the error state.
        BalanceActivity a = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        Calls.idleUntil(() -> a.subjectRcInfor.getVisibility() == View.GONE);
        assertEquals("加载失败，请稍后重试", ((TextView) a.mMultiStateView.getChildAt(1)).getText().toString());
    }
}
