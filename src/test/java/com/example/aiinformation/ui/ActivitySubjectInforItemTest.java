/*
 * Checks the second and third levels of a knowledge tree, ActivitySubjectInforItem and
 * ActivitySubjectInforChildItem. The children of a level are handed to a screen by EventBus, as
 * SubjectInforActivity hands them on. A leaf row opens an H5 page whose URL carries the knowledge
 * id and title. A branch row starts the next level and posts its children as a
 * SubjectChildChildEvent, which a test catches either by subscribing itself or by reading the
 * sticky event. The node comes from the stub server's subject data. tearDown destroys whichever
 * screen the test stored in opened and clears sticky events.
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import com.example.aiinformation.Calls;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX;
import com.example.aiinformation.event.SubjectChildChildEvent;
import com.example.aiinformation.event.SubjectChildEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The second and third levels of a knowledge tree, handed on by EventBus as SubjectInforActivity does. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySubjectInforItemTest {
    private static final String PHONE = "13800000039";
    private String token;
    /**
     * Set from the EventBus subscriber and read by the polling wait, so it is volatile.
     */
    private volatile List<ChildrenBeanXX.ChildrenBeanX.ChildrenBean> handedOn;
    /**
     * Every test must store the screen it built here, because tearDown destroys it
     * unconditionally.
     */
    private ActivityController<?> opened;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        token = Calls.login(PHONE).getData().getUser_token();
    }

    /** Unregisters the screen from the bus, so later tests' events do not reach it. */
    @After
    public void tearDown() {
        opened.destroy();
        // Sticky events are cleared, so a SubjectChildChildEvent left by one test is not delivered
        // to a screen in the next.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** 1~5的认识 of 一年级上册 数学 (人教版): 认识数字 (a leaf) and 比大小 (two children). */
    private static ChildrenBeanXX node() {
        // The subject data for subject "2", grade "11", edition "1"; the second knowledge block's
        // first child is the node under test.
        return Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).getSubjectInfor("2", "11", "1"))
                .getData().getResKnowage().get(1).getChildren().get(0);
    }

    private String page(int id, String title) {
        // The page URL that a leaf row must open, with "$" in place of "=" and the grade and
        // subject ids of the node's subject data.
        return "http://api.app.example/web/h5_question_page/knowledge?accessUserToken$" + token + "&knowledgeid$" + id
                + "&title$" + title + "&grade_id$11&subject_id$2&gradeId_p$1";
    }

    @Subscribe
    public void on(SubjectChildChildEvent event) {
        // Keeps the children that a branch click hands on.
        handedOn = event.getChildData();
    }

    @Test
    public void aLeafOpensItsPageAndABranchOpensTheNextLevelWithItsChildren() {
        ChildrenBeanXX node = node();
        Intent intent = new Intent().putExtra("title", node.getName()).putExtra("icon", node.getIcon()).putExtra("infor", "说明");
        ActivityController<ActivitySubjectInforItem> c = Robolectric.buildActivity(ActivitySubjectInforItem.class, intent).setup();
        opened = c;
        ActivitySubjectInforItem a = c.get();
        assertEquals("1~5的认识", a.mTitle.getText().toString());
        // The node's children reach the screen only through this event, just as they do from
        // SubjectInforActivity.
        EventBus.getDefault().post(new SubjectChildEvent(node.getChildren()));
        Calls.idleUntil(() -> a.subjectItemAdapter != null && a.subjectItemAdapter.getItemCount() == 2);
        // The leaf row has no children of its own, while the branch row has.
        assertFalse(a.childData.get(0).isHaveData());
        assertTrue(a.childData.get(1).isHaveData());

        ScreenKit.clickRow(a.mSubjectItemRc, 0);
        // Tapping the leaf opens its page, with knowledge id 1104 and its own title.
        assertEquals(page(1104, "认识数字"), shadowOf(a).getNextStartedActivity().getStringExtra("h5_url"));

        // The test subscribes only now, so it catches only what the branch click posts.
        EventBus.getDefault().register(this);
        try {
            ScreenKit.clickRow(a.mSubjectItemRc, 1);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(ActivitySubjectInforChildItem.class.getName(), next.getComponent().getClassName());
            assertEquals("比大小", next.getStringExtra("title"));
            Calls.idleUntil(() -> handedOn != null);
            // The branch 比大小 hands on its two children.
            assertEquals(2, handedOn.size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aBranchsChildrenReachTheNextLevelWhenItRegistersLate() {
        ChildrenBeanXX node = node();
        ActivityController<ActivitySubjectInforItem> c = Robolectric.buildActivity(ActivitySubjectInforItem.class, new Intent()).setup();
        opened = c;
        ActivitySubjectInforItem a = c.get();
        // A blank entry is placed before the real branch, so the branch sits at row 1.
        List<ChildrenBeanXX.ChildrenBeanX> items = new ArrayList<>(Arrays.asList(new ChildrenBeanXX.ChildrenBeanX(), node.getChildren().get(1)));
        EventBus.getDefault().post(new SubjectChildEvent(items));
        Calls.idleUntil(() -> a.subjectItemAdapter != null && a.subjectItemAdapter.getItemCount() == 2);
        assertTrue(a.childData.get(1).isHaveData());

        ScreenKit.clickRow(a.mSubjectItemRc, 1);
        // The child screen is built only after the event is posted; it is expected to receive the
        // children as a sticky event when it registers.
        Calls.idleUntil(() -> EventBus.getDefault().getStickyEvent(SubjectChildChildEvent.class) != null);
        ActivityController<ActivitySubjectInforChildItem> child =
                Robolectric.buildActivity(ActivitySubjectInforChildItem.class, shadowOf(a).getNextStartedActivity()).setup();
        // The late child screen still lists both children.
        assertEquals(2, child.get().subjectItemAdapter.getItemCount());
        // The child screen is destroyed here, because only the first screen is stored in opened
        // for tearDown.
        child.destroy();
    }

    @Test
    public void theThirdLevelListsTheHandedOnChildrenAndOpensTheirPages() {
        ChildrenBeanXX.ChildrenBeanX branch = node().getChildren().get(1);
        Intent intent = new Intent().putExtra("title", branch.getName()).putExtra("icon", branch.getIcon()).putExtra("infor", "");
        ActivityController<ActivitySubjectInforChildItem> c = Robolectric.buildActivity(ActivitySubjectInforChildItem.class, intent).setup();
        opened = c;
        ActivitySubjectInforChildItem a = c.get();
        // The third level receives the branch's children directly, as the second level would post
        // them.
        EventBus.getDefault().post(new SubjectChildChildEvent(branch.getChildren()));
        Calls.idleUntil(() -> a.subjectItemAdapter != null && a.subjectItemAdapter.getItemCount() == 2);

        ScreenKit.clickRow(a.mSubjectItemRc, 1);
        // Row 1 is the branch's second child, 等于号, whose knowledge id is 1107.
        assertEquals(page(1107, "等于号"), shadowOf(a).getNextStartedActivity().getStringExtra("h5_url"));
        // Nothing logged under the tag HHHHH may contain the user's token.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("HHHHH")) assertFalse(log.msg.contains(token));
        ScreenKit.tap(a.back);
        assertTrue(a.isFinishing());
    }
}
