/*
 * Opens SubjectInforActivity with the extras NewAiFragment passes: grade 11, a subject id, edition
 * 1 and a title. Before that it logs in and keeps the user token. Tests wait for the lists to
 * load, then check the header counts. A leaf row must open H5Activity with a URL built from the
 * token and knowledge id. A node with children opens ActivitySubjectInforItem, whose rows arrive
 * through a sticky EventBus event. Other tests cover the empty state for a subject without a tree,
 * and an edition switch that is saved, broadcast locally and shown again by the next opening.
 */
package com.example.aiinformation.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.event.SubjectChildEvent;
import com.example.aiinformation.utils.ShareUtils;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The knowledge tree of a grade, subject and edition, opened as NewAiFragment opens it. */
@RunWith(RobolectricTestRunner.class)
public class SubjectInforActivityTest {
    /**
     * Kept from login because the expected H5 URL contains this token.
     */
    private String token;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        token = Calls.login("13800000121").getData().getUser_token();
    }

    /**
     * Only subjectId varies between tests; the extra keys must match the ones the screen reads.
     */
    private static SubjectInforActivity open(int subjectId) {
        Intent intent = new Intent().putExtra("gradeid", 11).putExtra("subjectid", subjectId)
                .putExtra("edition_id", 1).putExtra("infor", "数学");
        return Robolectric.buildActivity(SubjectInforActivity.class, intent).setup().get();
    }

    /**
     * A RecyclerView binds no holders until it is measured and laid out, so it is given a
     * 1080x1920 frame after scrolling. Without this, findViewHolderForAdapterPosition returns null
     * and the click throws.
     */
    private static void clickRow(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aLeafOpensItsPageAndANodeWithChildrenOpensItsList() {
        SubjectInforActivity a = open(2);
        // Both conditions are awaited because the left list and the "/10" total count can fill at
        // different times.
        Calls.idleUntil(() -> a.subjectInforAdapter.getItemCount() == 2 && a.tv_allKnowledgeCount.getText().toString().equals("/10"));
        assertEquals("数学", a.tv_suvject.getText().toString());
        assertEquals("人教版", a.bookVerName.getText().toString());
        assertEquals("0", a.tv_studyKnowledgeCount.getText().toString());
        assertEquals(2, a.subjectRcInforAdapter.getItemCount());

        clickRow(a.subjectRcInfor, 0);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // Pairs are written as key$value and joined with &. endsWith leaves the host and path
        // unchecked and pins only the query.
        assertTrue(page.getStringExtra("h5_url").endsWith("?accessUserToken$" + token
                + "&knowledgeid$1101&title$数一数&gradeId_p$1&subject_id$2"));

        // Selecting row 1 of subjectRc changes what subjectRcInfor lists, and its row 0 there has
        // children, so the same kind of tap now opens the list screen instead of H5.
        clickRow(a.subjectRc, 1);
        clickRow(a.subjectRcInfor, 0);
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivitySubjectInforItem.class.getName(), list.getComponent().getClassName());
        assertEquals("1~5的认识", list.getStringExtra("title"));
        // The item screen is built from the captured intent only after the sticky
        // SubjectChildEvent exists, because its two rows come from that event.
        Calls.idleUntil(() -> EventBus.getDefault().getStickyEvent(SubjectChildEvent.class) != null);
        ActivityController<ActivitySubjectInforItem> item = Robolectric.buildActivity(ActivitySubjectInforItem.class, list).setup();
        assertEquals(2, item.get().subjectItemAdapter.getItemCount());
        item.destroy();
    }

    @Test
    public void aSubjectWithoutATreeShowsTheEmptyState() {
        SubjectInforActivity a = open(3);
        // A hidden subject_lay signals that loading finished with no tree to show.
        Calls.idleUntil(() -> a.subject_lay.getVisibility() == View.GONE);
        // The empty-state view is taken as the last child of mMultiStateView.
        TextView empty = (TextView) a.mMultiStateView.getChildAt(a.mMultiStateView.getChildCount() - 1);
        assertEquals("暂无数据", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void anotherEditionIsKeptAndAnnounced() {
        List<String> heard = new ArrayList<>();
        // The receiver is registered before the screen opens so that the edition broadcast cannot
        // be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, new IntentFilter(SubjectInforActivity.BOOK_VER_CHANGE_ACTION));
        SubjectInforActivity a = open(2);
        Calls.idleUntil(() -> a.subjectInforAdapter.getItemCount() == 2);

        // The edition choice is made by calling the handler directly with id 2. It is then stored
        // as the string "2" under mission_edition_id.
        a.onItemClick(2, "北师大版");
        assertEquals("北师大版", a.bookVerName.getText().toString());
        assertEquals("2", ShareUtils.getString(a, "mission_edition_id", ""));
        // The local broadcast is delivered through the main looper, so the count is checked only
        // after idling.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, heard.size());

        // The new screen still gets edition_id 1 in its intent but shows 北师大版, so the saved choice
        // wins over the extra.
        SubjectInforActivity next = open(2);
        assertEquals("北师大版", next.bookVerName.getText().toString());
    }
}
