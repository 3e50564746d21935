/*
 * Checks the AI tab against StandInServer, mostly as MainActivity hosts it. A user with a VIP
 * expiry a day ahead gets a bought grade: the tab shows 一年级, writes the purchase flag false and
 * the grade id 1, and its tiles and past papers open with grade, subject and token in their
 * extras. A user without a purchase sees the same first grade, but tiles and other subjects lead
 * to the VIP screen. Other tests send the purchase broadcast, and host the tab alone with an
 * expired VIP and with a retired token.
 */
package com.example.aiinformation.fragments.new_main;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.aiinformation.Calls;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.MyVipActivity;
import com.example.aiinformation.ui.RegisterActivity;
import com.example.aiinformation.ui.SubjectInforActivity;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.alone;
import static com.example.aiinformation.fragments.FragHost.drain;
import static com.example.aiinformation.fragments.FragHost.fragment;
import static com.example.aiinformation.fragments.FragHost.main;
import static com.example.aiinformation.fragments.FragHost.row;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AI tab and its purchase broadcast, hosted by MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class NewAiFragmentTest {
    private static final String PHONE = "13800000201";
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private Context ctx;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        ctx = App.getContext();
    }

    @Test
    public void aBoughtGradeIsChosenAndItsTilesAndPapersOpen() {
        StandInServer.setVip(PHONE, System.currentTimeMillis() + DAY);
        Calls.login(PHONE);
        NewAiFragment f = fragment(main(), NewAiFragment.class);
        // Waits for the past-paper list to fill before anything is read or tapped.
        idleUntil(() -> f.pastPaperAdapter.getItemCount() > 0);

        assertEquals("一年级", f.mStuGrade.getText().toString());
        assertFalse(ShareUtils.getBoolean(ctx, "mission_isNotBuy", true));
        assertEquals("1", ShareUtils.getString(ctx, "mission_allGrade_id", ""));
        // Drops the screens started while loading, so each started() below sees only the screen
        // opened by its own tap.
        drain(f.getActivity());

        f.rl_zhishidian.performClick();
        Intent learn = started(f.getActivity(), SubjectInforActivity.class);
        // The learn tile passes grade id 11 and subject id 1, with the book name 语文一年级上册 as infor.
        assertEquals(11, learn.getIntExtra("gradeid", -1));
        assertEquals(1, learn.getIntExtra("subjectid", -1));
        assertEquals("语文一年级上册", learn.getStringExtra("infor"));

        row(f.pastPapersRc, 0).performClick();
        String url = started(f.getActivity(), H5Activity.class).getStringExtra("h5_url");
        // The paper page is on the study-service host and carries paper 3 and the token as
        // name$value pairs; only the prefix is checked.
        assertTrue(url, url.startsWith("https://api.study-service.example/web/h5_question_page/paper?paper_id$3&accessUserToken$"
                + ShareUtils.getString(ctx, "token", "")));
    }

    @Test
    public void withoutAPurchaseTheFirstGradeShowsAndItsTilesAndSubjectsAskForVip() {
        Calls.login(PHONE);
        NewAiFragment f = fragment(main(), NewAiFragment.class);
        // This time the wait is on the subject adapter, not on the past papers.
        idleUntil(() -> f.adapter.getItemCount() > 0);

        assertEquals("一年级", f.mStuGrade.getText().toString());
        assertTrue(ShareUtils.getBoolean(ctx, "mission_isNotBuy", false));
        drain(f.getActivity());
        f.rl_cuotiben.performClick();
        started(f.getActivity(), MyVipActivity.class);

        // Tapping the second subject opens the VIP screen with the 未购买的课程 toast, and the stored
        // subject id reads 1 afterwards.
        row(f.subject_rc, 1).performClick();
        started(f.getActivity(), MyVipActivity.class);
        assertEquals("未购买的课程", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ShareUtils.getString(ctx, "mission_subject_id", ""));
    }

    @Test
    public void aPurchaseBroadcastReloadsTheBoughtGrade() {
        Calls.login(PHONE);
        NewAiFragment f = fragment(main(), NewAiFragment.class);
        idleUntil(() -> f.adapter.getItemCount() > 0);
        assertTrue(ShareUtils.getBoolean(ctx, "mission_isNotBuy", false));

        StandInServer.setVip(PHONE, System.currentTimeMillis() + DAY);
        // The VIP is granted on the server first, so the reload set off by the PAY_0K broadcast
        // finds the bought grade.
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent(NewAiFragment.PAY_0K));
        // Advances the main looper's clock by two seconds, so delayed tasks posted after the
        // broadcast run before the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> f.pastPaperAdapter.getItemCount() > 0);
        assertFalse(ShareUtils.getBoolean(ctx, "mission_isNotBuy", true));
    }

    @Test
    public void anExpiredVipOrASecondLoginLeavesTheTab() {
        StandInServer.setVip(PHONE, System.currentTimeMillis() - DAY);
        Calls.login(PHONE);
        // Hosted alone with an expired VIP, the tab opens the VIP screen and shows the expiry
        // toast.
        NewAiFragment expired = alone(new NewAiFragment());
        idleUntil(() -> shadowOf(expired.getActivity()).peekNextStartedActivity() != null);
        started(expired.getActivity(), MyVipActivity.class);
        assertTrue(ShadowToast.showedToast("VIP已到期,请及时续费"));

        StandInServer.setVip(PHONE, 0);
        String first = Calls.login(PHONE).getData().getUser_token();
        // The second login retires the first token; putting the first back makes the next tab's
        // request use a refused token, which opens the login screen.
        Calls.login(PHONE);
        ShareUtils.putString(ctx, "token", first);
        NewAiFragment elsewhere = alone(new NewAiFragment());
        idleUntil(() -> shadowOf(elsewhere.getActivity()).peekNextStartedActivity() != null);
        started(elsewhere.getActivity(), RegisterActivity.class);
    }
}
