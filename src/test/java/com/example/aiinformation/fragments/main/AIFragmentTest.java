/*
 * Checks AIFragment hosted alone, for a user with a bought grade and for one without. With a VIP
 * expiry one day ahead, the test waits until the fragment has stored the edition id and filled its
 * recommendations, and discards the screens opened while loading. It then taps the training, PK
 * and video entries and checks each screen's extras. Without VIP and with no wait, a tap on the
 * companion list must start nothing.
 */
package com.example.aiinformation.fragments.main;

import android.content.Context;
import android.content.Intent;

import com.example.aiinformation.Calls;
import com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.CombinedTrainingActivity;
import com.example.aiinformation.ui.pk.PkMainActivity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old AI home, which nothing hosts: alone in an activity. */
@RunWith(RobolectricTestRunner.class)
public class AIFragmentTest {
    private static final String PHONE = "13800000208";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
    }

    @Test
    public void theBoughtGradeLoadsAndOpensTrainingPkAndVideos() {
        Context ctx = App.getContext();
        // The expiry is now plus 24 × 3600 × 1000 = 86,400,000 ms, one day.
        StandInServer.setVip(PHONE, System.currentTimeMillis() + 24 * 3600 * 1000L);
        Calls.login(PHONE);
        AIFragment f = alone(new AIFragment());
        // The wait covers both the stored edition id and a non-empty recommendation list before
        // anything is tapped.
        idleUntil(() -> "1".equals(ShareUtils.getString(ctx, "mission_edition_id", ""))
                && f.recommendAdapter.getItemCount() > 0);
        drain(f.getActivity());

        f.combinedTraining.performClick();
        // The training screen gets grade 1 and the subject name 语文 from the bought grade.
        Intent training = started(f.getActivity(), CombinedTrainingActivity.class);
        assertEquals(1, training.getIntExtra("gradeId", -1));
        assertEquals("语文", training.getStringExtra("subjectName"));

        f.pk.performClick();
        // The PK screen is not read straight after the click; the test waits until an intent is
        // queued, and the isOpenPk flag is then set.
        idleUntil(() -> shadowOf(f.getActivity()).peekNextStartedActivity() != null);
        Intent pk = started(f.getActivity(), PkMainActivity.class);
        assertEquals("1", pk.getStringExtra("edition_id"));
        assertTrue(ShareUtils.getBoolean(ctx, "isOpenPk", false));

        row(f.mRecommendRc, 0).performClick();
        assertEquals("vk1101", started(f.getActivity(), KnowledgeVideoActivity.class).getStringExtra("id"));
    }

    @Test
    public void theCompanionTappedBeforeTheUserDataArrivesDoesNothing() {
        Calls.login(PHONE);
        AIFragment f = alone(new AIFragment());
        // Tapped right after hosting with no idle in between, before the user data can have been
        // handled, so no screen may start.
        row(f.hotRc, 1).performClick();
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
    }
}
