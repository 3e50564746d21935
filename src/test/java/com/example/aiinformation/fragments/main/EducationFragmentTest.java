/*
 * Checks EducationFragment hosted alone after a login. With the "interestselectok" preference set
 * to "ok", the sections fill and the test waits until the lesson adapter exists and holds three
 * items. It then taps a category, a recommended course and the more-free entry. Without that
 * preference, the interest picker is the screen that gets started.
 */
package com.example.aiinformation.fragments.main;

import com.example.aiinformation.Calls;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.family_education.FamilyCourseActivity;
import com.example.aiinformation.ui.family_education.InterestActivity;
import com.example.aiinformation.ui.family_education.MoreDataActivity;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.alone;
import static com.example.aiinformation.fragments.FragHost.drain;
import static com.example.aiinformation.fragments.FragHost.row;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;

/** The old family-education home, which nothing hosts: alone in an activity. */
@RunWith(RobolectricTestRunner.class)
public class EducationFragmentTest {
    private static final String PHONE = "13800000209";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    @Test
    public void theSectionsLoadInTurnAndOpenCategoriesAndCourses() {
        // Without this preference the fragment starts InterestActivity instead, as the second test
        // shows.
        ShareUtils.putString(App.getContext(), "interestselectok", "ok");
        EducationFragment f = alone(new EducationFragment());
        // The adapter is null until its section has loaded, so the null check has to come before
        // the count.
        idleUntil(() -> f.lessonRcAdapter != null && f.lessonRcAdapter.getItemCount() == 3);
        // Discards the screens started while loading, so each started() below sees only the screen
        // opened by its own tap.
        drain(f.getActivity());

        row(f.mAccountRc, 0).performClick();
        assertEquals("亲子沟通", started(f.getActivity(), FamilyCourseActivity.class).getStringExtra("name"));
        row(f.mRecommendRc, 0).performClick();
        assertEquals("1", started(f.getActivity(), VideoPlayerActivity.class).getStringExtra("id"));
        f.to_more_free.performClick();
        assertEquals("100", started(f.getActivity(), MoreDataActivity.class).getStringExtra("tag"));
    }

    @Test
    public void withoutChosenInterestsThePickerOpens() {
        EducationFragment f = alone(new EducationFragment());
        // No wait is needed: the picker is already queued when hosting returns.
        started(f.getActivity(), InterestActivity.class);
    }
}
