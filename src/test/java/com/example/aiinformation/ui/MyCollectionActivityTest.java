/*
 * Checks the collection screen against a freshly reset server holding three collected questions,
 * where each subject tab lists only its own subject's questions. Each test opens the activity,
 * waits on its asynchronous loads with Calls.idleUntil, and then checks three things together: the
 * adapter count, the "N道题" label and the server's own list from subjectcollect. Two tests use
 * timing on purpose. One holds a cancel request on a TestScheduler across a tab switch. The other
 * switches tabs twice in quick succession, so a late answer for the first tab must not overwrite
 * the second tab.
 */
package com.example.aiinformation.ui;

import android.view.View;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Collected questions per subject tab, and taking one out of the collection. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {
    /**
     * Each shown test class logs in with its own number, so the collections created here belong to
     * this user alone.
     */
    private static final String PHONE = "13800000033";
    private VipAPI vip;

    @Before
    public void setUp() {
        StandInServer.start();
        // reset() comes after start() so collections and notes left by an earlier test never reach
        // this one's counts.
        StandInServer.reset();
        Calls.login(PHONE);
        // The three collections are made through the API before any activity is built, so the
        // screen's first load already sees them.
        vip = RetrofitFactory.getInstance().create(VipAPI.class);
        Calls.await(vip.question_collect("1", "1"));
        Calls.await(vip.question_collect("1", "3"));
        Calls.await(vip.question_collect("1", "11"));
    }

    @Test
    public void eachTabShowsItsSubjectsQuestionsAndACancelRemovesOne() {
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Of the three collections, the default tab is expected to hold one and the maths tab two;
        // the test waits until the first load has filled the adapter.
        Calls.idleUntil(() -> a.collectionAdapter.getItemCount() == 1);
        assertEquals("1道题", a.tvNumber.getText().toString());

        ScreenKit.tap(a.tvShuxue);
        Calls.idleUntil(() -> a.collectionAdapter.getItemCount() == 2);
        assertEquals("2道题", a.tvNumber.getText().toString());
        // The selected tab shows the subject_text colour, which is how the chosen subject is
        // marked.
        assertEquals(a.getResources().getColor(R.color.subject_text), a.tvShuxue.getCurrentTextColor());

        // The id is read before the cancel, so the server check can show that this exact row went,
        // and not merely that one row did.
        int removed = a.collectionAdapter.mDataList.get(0).getId();
        ScreenKit.tap(ScreenKit.row(a.subjectRcInfor, 0).findViewById(R.id.tv_cancel));
        Calls.idleUntil(() -> a.collectionAdapter.getItemCount() == 1);
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        // Subject 2 had two collected questions; after one cancel the server holds 2 - 1 = 1.
        assertEquals(1, Calls.await(vip.subjectcollect(2)).getData().size());
        assertTrue(Calls.await(vip.subjectcollect(2)).getData().get(0).getId() != removed);
    }

    @Test
    public void aCancelAnsweredAfterATabSwitchLeavesTheNewTabsRows() {
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ScreenKit.tap(a.tvShuxue);
        Calls.idleUntil(() -> a.collectionAdapter.getItemCount() == 2);
        // Replacing the IO scheduler with a TestScheduler queues the cancel request's work until
        // triggerActions, so its answer can be made to arrive after the tab switch.
        TestScheduler held = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> held);
        try {
            ScreenKit.tap(ScreenKit.row(a.subjectRcInfor, 0).findViewById(R.id.tv_cancel));
        } finally {
            // The hook is reset straight after the tap, so the 语文 tab's load below runs on the
            // real IO scheduler and only the cancel stays held.
            RxJavaHooks.reset();
        }
        ScreenKit.tap(a.tvYuwen);
        Calls.idleUntil(() -> a.collectionAdapter.getItemCount() == 1);
        // Releasing the held cancel only now means its answer lands while the 语文 tab is showing;
        // that tab's single row must survive it.
        held.triggerActions();
        Calls.idleUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, a.collectionAdapter.getItemCount());
        // The cancel still took effect on the server: two maths questions less one leaves one.
        assertEquals(1, Calls.await(vip.subjectcollect(2)).getData().size());
    }

    @Test
    public void aQuickSecondTabShowsOnlyItsOwnSubject() {
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        Calls.idleUntil(() -> a.collectionAdapter.getItemCount() == 1);
        ScreenKit.tap(a.tvShuxue);
        ScreenKit.tap(a.tvWuli);
        Calls.idleUntil(() -> "0道题".equals(a.tvNumber.getText().toString()));
        // One more subject-2 round trip gives any late maths answer its chance to land before the
        // label is checked again; it must still read zero.
        Calls.await(vip.subjectcollect(2));
        assertEquals("0道题", a.tvNumber.getText().toString());
        assertEquals(0, a.collectionAdapter.getItemCount());
    }

    @Test
    public void aSubjectWithNothingCollectedShowsTheEmptyState() {
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        Calls.idleUntil(() -> a.collectionAdapter.getItemCount() == 1);
        ScreenKit.tap(a.tvWuli);
        Calls.idleUntil(() -> "0道题".equals(a.tvNumber.getText().toString()));
        assertEquals(0, a.collectionAdapter.getItemCount());
        // With nothing collected the list view is hidden entirely, not just shown empty.
        assertEquals(View.GONE, a.subjectRcInfor.getVisibility());
    }
}
