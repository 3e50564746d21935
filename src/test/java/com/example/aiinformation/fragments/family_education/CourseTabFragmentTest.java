/*
 * Checks a category's course list and a teacher's course list, each hosted alone in a plain
 * activity after a login against a freshly reset StandInServer. Each test waits on the main looper
 * until the list adapter reaches the expected size. It then reads or taps rows and checks which
 * screen opens and with which id extra.
 */
package com.example.aiinformation.fragments.family_education;

import android.os.Bundle;
import android.view.View;

import com.example.aiinformation.Calls;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.alone;
import static com.example.aiinformation.fragments.FragHost.row;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;

/** The paged course list of a category and a teacher's courses: alone in an activity. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabFragmentTest {
    private static final String PHONE = "13800000210";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    /**
     * The category goes into the "id" argument, set before hosting so the fragment has it when it
     * starts.
     */
    private static CourseTabFragment tab(int category) {
        CourseTabFragment f = new CourseTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", category);
        f.setArguments(bundle);
        return alone(f);
    }

    @Test
    public void theHotChipSortsByViewsAndARowOpensTheCourse() {
        CourseTabFragment f = tab(0);
        idleUntil(() -> f.adapter.getItemCount() == 3);
        // Marks the fragment as shown before the hot chip is tapped.
        f.setUserVisibleHint(true);
        f.hot.performClick();
        // The hot sort is confirmed by order: after the tap the list still holds three courses,
        // with id 1 first and id 3 last, so row 1 is course 2.
        idleUntil(() -> f.adapter.getItemCount() == 3 && "1".equals(f.adapter.mDataList.get(0).getCourse_id()));
        assertEquals("3", f.adapter.mDataList.get(2).getCourse_id());

        row(f.courseRc, 1).performClick();
        assertEquals("2", started(f.getActivity(), VideoPlayerActivity.class).getStringExtra("id"));
    }

    @Test
    public void aCategoryWithoutCoursesShowsTheEmptyState() {
        CourseTabFragment f = tab(99);
        // The wait ends once the state view holds more than one child; by then the refresh layout
        // must be gone and the list empty.
        idleUntil(() -> f.mMultiStateView.getChildCount() > 1);
        assertEquals(View.GONE, f.mRefresh.getVisibility());
        assertEquals(0, f.adapter.getItemCount());
    }

    @Test
    public void aTeachersCoursesOpenTheirScreen() {
        TeacherHomeFragment f = new TeacherHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", "1");
        f.setArguments(bundle);
        alone(f);
        // Teacher 1 has two courses; the second row opens course 3.
        idleUntil(() -> f.adapter.getItemCount() == 2);
        row(f.mRC, 1).performClick();
        assertEquals("3", started(f.getActivity(), VideoPlayerActivity.class).getStringExtra("id"));
    }
}
