/*
 * Checks the 学能教育 tab against StandInServer. After a login, the tab hosted by MainActivity fills
 * its hot list, ads and teacher courses. Once the teacher adapter has items, the test taps each
 * entry and checks the screen and extra it opens, including the recommend link built from the
 * logged-in user id. With a VIP that ran out a second ago, the tab hosted alone opens the VIP
 * screen, keeps its hot rows hidden and starts nothing on an ad tap. A refusal that arrives after
 * the tab is removed must not crash.
 */
package com.example.aiinformation.fragments.new_main;

import android.content.Intent;
import android.view.View;

import com.example.aiinformation.Calls;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.MyVipActivity;
import com.example.aiinformation.ui.TjhyActivity;
import com.example.aiinformation.ui.family_education.MoreDataActivity;
import com.example.aiinformation.ui.family_education.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import stubserver.StandInServer;

import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.alone;
import static com.example.aiinformation.fragments.FragHost.drain;
import static com.example.aiinformation.fragments.FragHost.fragment;
import static com.example.aiinformation.fragments.FragHost.main;
import static com.example.aiinformation.fragments.FragHost.row;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 学能教育 tab, hosted by MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class NewEducationFragmentTest {
    private static final String PHONE = "13800000202";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
    }

    @Test
    public void theFeedShowsAndEveryEntryOpensItsScreen() {
        // The user id returned by the login is needed for the recommend link checked at the end.
        String me = Calls.login(PHONE).getData().getUser_id();
        NewEducationFragment f = fragment(main(), NewEducationFragment.class);
        idleUntil(() -> f.myNewTeacherRcAdapter.getItemCount() > 0);
        // Once the feed has loaded, the third hot row is visible and the first shows its title.
        assertEquals(View.VISIBLE, f.hot3.getVisibility());
        assertEquals("如何培养孩子的专注力", f.tvHot1.getText().toString());
        drain(f.getActivity());

        f.hot1.performClick();
        assertEquals("1", started(f.getActivity(), VideoPlayerActivity.class).getStringExtra("id"));
        // The first ad opens course 1, as the first hot entry does.
        f.ad1.performClick();
        assertEquals("1", started(f.getActivity(), VideoPlayerActivity.class).getStringExtra("id"));
        row(f.teacherRc, 1).performClick();
        assertEquals("2", started(f.getActivity(), VideoPlayerActivity.class).getStringExtra("id"));
        // Called directly with type 3 and a URL: the H5 screen gets that URL and tag 1.
        f.onAdvertisingClick(3, "http://api.app.example/web/activity/summer");
        Intent h5 = started(f.getActivity(), H5Activity.class);
        assertEquals("http://api.app.example/web/activity/summer", h5.getStringExtra("h5_url"));
        assertEquals(1, h5.getIntExtra("tag", -1));

        f.likeMore.performClick();
        assertEquals("100", started(f.getActivity(), MoreDataActivity.class).getStringExtra("tag"));
        f.edt_search.performClick();
        started(f.getActivity(), SearchActivity.class);
        f.pk.performClick();
        // This tab builds the recommend link on https, with the user id from the login as
        // recommender.
        assertEquals("https://api.app.example/web/Recommend/index?recommender=" + me,
                started(f.getActivity(), TjhyActivity.class).getStringExtra("url"));
    }

    @Test
    public void anExpiredVipOpensTheVipScreen() {
        // An expiry 1000 ms in the past means the VIP has already run out.
        StandInServer.setVip(PHONE, System.currentTimeMillis() - 1000);
        Calls.login(PHONE);
        NewEducationFragment f = alone(new NewEducationFragment());
        idleUntil(() -> shadowOf(f.getActivity()).peekNextStartedActivity() != null);
        started(f.getActivity(), MyVipActivity.class);
        assertEquals(View.GONE, f.hot1.getVisibility());
        f.ad1.performClick();
        // After the refusal, a tap on the first ad must start no screen.
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
    }

    @Test
    public void aRefusalThatArrivesAfterTheTabHasGoneIsDropped() {
        Calls.noCrash(() -> {
            StandInServer.setVip(PHONE, System.currentTimeMillis() - 1000);
            Calls.login(PHONE);
            NewEducationFragment f = alone(new NewEducationFragment());
            // Removing the tab right after hosting makes the refusal arrive after it has gone; the
            // expiry toast shows that the refusal was handled.
            f.getFragmentManager().beginTransaction().remove(f).commitNow();
            idleUntil(() -> "VIP已到期,请及时续费".equals(ShadowToast.getTextOfLatestToast()));
        });
    }
}
