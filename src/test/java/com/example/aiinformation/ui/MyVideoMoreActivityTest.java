/*
 * Checks the paged video list for grade 11 and subject 2. A row tap starts KnowledgeVideoActivity
 * with that row's video_id as the "id" extra. Asking for a further page once the last page has
 * loaded adds no rows and shows "已加载全部数据".
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import com.example.aiinformation.Calls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The knowledge videos of a grade and subject, paged, each opening its player. */
@RunWith(RobolectricTestRunner.class)
public class MyVideoMoreActivityTest {
    private static final String PHONE = "13800000045";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    @Test
    public void aVideoOpensItsPlayerAndTheLastPageEndsLoading() {
        // The grade and subject ids are passed as ints; this activity is expected to read int
        // extras.
        Intent intent = new Intent().putExtra("gradeId", 11).putExtra("subjectId", 2);
        MyVideoMoreActivity a = Robolectric.buildActivity(MyVideoMoreActivity.class, intent).setup().get();
        Calls.idleUntil(() -> a.adapter.getItemCount() > 0);
        // The row count after the first load is kept so the load-more step below can show it added
        // nothing.
        int shown = a.adapter.getItemCount();

        ScreenKit.clickRow(a.myRc, 0);
        Intent player = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity", player.getComponent().getClassName());
        assertEquals(a.adapter.mDataList.get(0).getKnowledge_video().getVideo_id(), player.getStringExtra("id"));

        // autoLoadMore asks for the next page at once; the test expects the first page to already
        // be the last, so the answer is the "all loaded" toast and the same row count.
        a.mRefresh.autoLoadMore();
        assertEquals("已加载全部数据", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, a.adapter.getItemCount());
        ScreenKit.tap(a.back);
        assertTrue(a.isFinishing());
    }
}
