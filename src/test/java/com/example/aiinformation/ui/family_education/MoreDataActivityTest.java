package com.example.aiinformation.ui.family_education;

import android.widget.TextView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.fragments.new_main.NewEducationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.fragment;
import static com.example.aiinformation.fragments.FragHost.main;
import static com.example.aiinformation.fragments.FragHost.row;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;

/** 更多课程 from the 学能教育 tab: the free courses, paged, each opening its course. */
@RunWith(RobolectricTestRunner.class)
public class MoreDataActivityTest {

    @Test
    public void theFreeCoursesShowAndTheLastPageEndsLoading() {
        // Resetting after start gives each test the server's initial data, so data left by earlier
        // tests cannot change the counts asserted here.
        StandInServer.start();
        StandInServer.reset();
        Calls.login("13800000211");
        NewEducationFragment f = fragment(main(), NewEducationFragment.class);
        f.getView().findViewById(R.id.likeMore).performClick();
        // The activity is built from the intent the fragment actually started, so any extras the
        // tab puts on it reach the screen under test.
        MoreDataActivity a = Robolectric.buildActivity(MoreDataActivity.class,
                started(f.getActivity(), MoreDataActivity.class)).setup().get();
        // The list fills asynchronously; the exact count of one is asserted only once at least one
        // row has arrived.
        idleUntil(() -> a.adapter.getItemCount() > 0);
        assertEquals(1, a.adapter.getItemCount());
        TextView name = row(a.myRc, 0).findViewById(R.id.title);
        assertEquals("如何培养孩子的专注力", name.getText().toString());

        row(a.myRc, 0).performClick();
        assertEquals("1", started(a, VideoPlayerActivity.class).getStringExtra("id"));
        // With one course and no further page, load-more brings nothing new, so the toast shows
        // and the count stays at one.
        a.mRefresh.autoLoadMore();
        assertEquals("已加载全部数据", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.adapter.getItemCount());
    }
}
