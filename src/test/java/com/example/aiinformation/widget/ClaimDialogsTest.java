/*
 * Tests three reward dialogs against StandInServer, each shown over a bare Activity. MedalDialog
 * and MissionEveryDataDialog get their rows through setData and setDataBean, built from JSON or
 * fetched with MyAPI, while VIPDialog is given none. Pressing commit closes the dialog, and a
 * toast reports the outcome when a claim is sent. The tests cover a medal earned in a duel, a
 * medal not earned, every constructor form, a task claimed twice, and the VIP gift before and
 * after the account has VIP.
 */
package com.example.aiinformation.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.MissionDataBean;
import com.example.aiinformation.bean.MyMedalBean;
import com.example.aiinformation.ui.pk.Duel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Claiming rewards: a medal (MedalDialog), a task's reward (MissionEveryDataDialog), the VIP gift (VIPDialog), from any constructor. */
@RunWith(RobolectricTestRunner.class)
public class ClaimDialogsTest {
    /**
     * The app's user in every test here; the duel test's rival uses another number.
     */
    private static final String PHONE = "13800000601";
    private Activity host;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        // A plain Activity is enough to host the dialogs.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds the row with m_id and receive set. The dialog reads receive 0 as 不能领取, 1 as 可以领取 and
     * 2 as 已经领取, so medal(3, 1) gives medal 3 ready to claim.
     */
    private static MyMedalBean.DataBean medal(int id, int receive) {
        // a row of the medal list (MyAPI.getMedal) as the medal screen would hand it over
        return new Gson().fromJson("{\"m_id\":" + id + ",\"name\":\"PK新星\",\"conditions\":\"赢得1场PK\",\"receive\":" + receive + "}",
                MyMedalBean.DataBean.class);
    }

    @Test
    public void aMedalEarnedInADuelIsClaimedOnce() {
        // First a duel that the app's user wins is played and its result fetched, so that the
        // medal has been earned.
        Duel rival = Duel.player("13800000602");
        Duel me = Duel.player(PHONE);
        String group = Duel.match(me, rival, "71", "小明", "小红");
        me.answer(group, true);
        Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).pkResult(group));
        me.close();
        rival.close();

        MedalDialog dialog = new MedalDialog(host);
        dialog.setData(medal(3, 1));
        dialog.show();
        assertEquals("可以领取", ((TextView) dialog.findViewById(R.id.tv_commmet)).getText().toString());
        // The claim waits on a request, so the test waits for the dialog to close before reading
        // the toast.
        dialog.findViewById(R.id.commit).performClick();
        Calls.idleUntil(() -> !dialog.isShowing());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMedalNotEarnedOnlyCloses() {
        Calls.login(PHONE);
        MedalDialog dialog = new MedalDialog(host);
        dialog.setData(medal(3, 0));
        dialog.show();
        assertEquals("不能领取", ((TextView) dialog.findViewById(R.id.tv_commmet)).getText().toString());
        // With receive 0, the button closes the dialog at once and no toast is shown.
        dialog.findViewById(R.id.commit).performClick();
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDialogBuiltWithAThemeOrACancelListenerOpens() {
        // A task row with reward 10, which the dialog shows as 经验 +10.
        MissionDataBean.DataBean task = new Gson().fromJson("{\"t_id\":1,\"briefing\":2,\"reward\":10}", MissionDataBean.DataBean.class);
        MedalDialog themed = new MedalDialog(host, android.R.style.Theme_Dialog);
        MedalDialog cancellable = new MedalDialog(host, true, null);
        themed.setData(medal(3, 0));
        cancellable.setData(medal(3, 2));
        MissionEveryDataDialog themedTask = new MissionEveryDataDialog(host, android.R.style.Theme_Dialog);
        MissionEveryDataDialog cancellableTask = new MissionEveryDataDialog(host, true, null);
        themedTask.setDataBean(task);
        cancellableTask.setDataBean(task);
        // All six dialogs, made with the theme and cancel-listener constructors, must show without
        // error.
        Dialog[] dialogs = {themed, cancellable, themedTask, cancellableTask,
                new VIPDialog(host, android.R.style.Theme_Dialog), new VIPDialog(host, true, null)};
        for (Dialog dialog : dialogs) {
            dialog.show();
            assertTrue(dialog.isShowing());
        }
        assertEquals("已经领取", ((TextView) cancellable.findViewById(R.id.tv_commmet)).getText().toString());
        assertEquals("经验 +10", ((TextView) themedTask.findViewById(R.id.jingyan)).getText().toString());
    }

    @Test
    public void aDoneTaskIsClaimedAndASecondClaimFails() {
        Calls.login(PHONE);
        // The first task from missionData 1 is the one claimed. setType(1) and a listener that
        // keeps the row the dialog passes back are set before the dialog is shown.
        MissionDataBean.DataBean login = Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).missionData("1")).getData().get(0);
        AtomicReference<MissionDataBean.DataBean> claimed = new AtomicReference<>();
        MissionEveryDataDialog dialog = new MissionEveryDataDialog(host);
        dialog.setDataBean(login);
        dialog.setType(1);
        dialog.setOnGetOkListener(claimed::set);
        dialog.show();
        assertEquals("蓝色精粹 +2", ((TextView) dialog.findViewById(R.id.jingcui)).getText().toString());
        assertEquals("经验 +10", ((TextView) dialog.findViewById(R.id.jingyan)).getText().toString());
        dialog.findViewById(R.id.commit).performClick();
        Calls.idleUntil(() -> !dialog.isShowing());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // The listener received the claimed row with getG() of 3.
        assertEquals(3, claimed.get().getG());

        // Showing the dialog and pressing again for the same task gives 领取失败, so a task can be
        // claimed only once.
        dialog.show();
        dialog.findViewById(R.id.commit).performClick();
        Calls.idleUntil(() -> !dialog.isShowing());
        assertEquals("领取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theVipGiftNeedsVip() {
        Calls.login(PHONE);
        VIPDialog refused = new VIPDialog(host);
        refused.show();
        refused.findViewById(R.id.commit).performClick();
        Calls.idleUntil(() -> !refused.isShowing());
        assertEquals("开通VIP后才能领取礼包", ShadowToast.getTextOfLatestToast());

        // VIP is set to end one day from now, since 86_400_000 ms is 24 × 60 × 60 × 1000. A new
        // dialog can then claim the gift.
        StandInServer.setVip(PHONE, System.currentTimeMillis() + 86_400_000L);
        VIPDialog dialog = new VIPDialog(host);
        dialog.show();
        dialog.findViewById(R.id.commit).performClick();
        Calls.idleUntil(() -> !dialog.isShowing());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }
}
