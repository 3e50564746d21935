/*
 * Shows ListBottomSheetDialogFragment for a course id in a bare FragmentActivity and exercises it
 * against StandInServer with a logged-in test phone. Some tests first put comments and likes on
 * the server through MyAPI, so the sheet's first load already sees them. The helpers read the
 * sheet's RecyclerView item count and whether the BGARefreshLayout shows any child besides the
 * list. Tests poll these with idleUntil because loads finish asynchronously. The tests cover
 * posting and liking, paging to the end, an empty refresh and reopening after a dismiss.
 */
package com.example.aiinformation.aliyunplayer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubserver.StandInServer;

import static com.example.aiinformation.Calls.await;
import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The comment sheet of a course, shown as VideoPlayerActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class ListBottomSheetDialogFragmentTest {
    private static final String PHONE = "13800000207";
    private MyAPI api;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
        // This API client comes from the same RetrofitFactory and puts comments and likes on
        // StandInServer before the sheet opens.
        api = RetrofitFactory.getInstance().create(MyAPI.class);
    }

    private ListBottomSheetDialogFragment open(String courseId) {
        ListBottomSheetDialogFragment sheet = new ListBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", courseId);
        sheet.setArguments(bundle);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // executePendingTransactions applies the show at once, so getView is non-null by the time
        // open returns.
        sheet.show(host.getSupportFragmentManager(), "8");
        host.getSupportFragmentManager().executePendingTransactions();
        return sheet;
    }

    private static int count(ListBottomSheetDialogFragment sheet) {
        return ((RecyclerView) sheet.getView().findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    /** Whether the refresh header or the load-more footer shows. */
    private static boolean spinning(BGARefreshLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // Any visible child other than the list counts, which covers both the refresh header
            // and the load-more footer.
            if (child.getId() != R.id.rv && child.getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }

    @Test
    public void aWrittenCommentAppearsAndIsLikedOnce() {
        ListBottomSheetDialogFragment sheet = open("1");
        sheet.getView().findViewById(R.id.view_to_pl).performClick();
        // The comment input is a separate dialog, reached as the latest dialog Robolectric
        // recorded.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et)).setText("讲得很清楚");
        input.findViewById(R.id.btn_pl).performClick();
        idleUntil(() -> count(sheet) == 1);

        View comment = row(sheet.getView().findViewById(R.id.rv), 0);
        assertEquals("讲得很清楚", ((TextView) comment.findViewById(R.id.comment_infor)).getText().toString());
        comment.findViewById(R.id.zan).performClick();
        idleUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) comment.findViewById(R.id.comment_number)).getText().toString());
    }

    @Test
    public void pagesLoadUpToTheLastAndALikedCommentIsNotSentAgain() {
        // Eleven comments go to course 2, posted in order with each awaited, so 评论11 is the
        // newest.
        for (int i = 1; i <= 11; i++) await(api.putComment(2, "评论" + i, 0, 0));
        // This likes the first comment of page 1, the same one the sheet later shows at row 0.
        await(api.putZan(await(api.getCommentInfor(2, 0, "1")).getData().getList().get(0).getComment_id()));
        ListBottomSheetDialogFragment sheet = open("2");
        // The first load shows 10 of the 11 comments.
        idleUntil(() -> count(sheet) == 10);

        BGARefreshLayout layout = sheet.getView().findViewById(R.id.case_bga_refresh);
        // Calling the load-more handler directly asks for the next page, which adds the 11th
        // comment.
        sheet.onBGARefreshLayoutBeginLoadingMore(layout);
        idleUntil(() -> count(sheet) == 11);
        // With every comment loaded, a further load-more request returns false.
        assertFalse(sheet.onBGARefreshLayoutBeginLoadingMore(layout));

        RecyclerView rv = sheet.getView().findViewById(R.id.rv);
        View liked = row(rv, 0);
        // Row 0 holds the newest comment, 评论11, the one already liked through the API.
        assertEquals("评论11", ((TextView) liked.findViewById(R.id.comment_infor)).getText().toString());
        ShadowToast.reset();
        liked.findViewById(R.id.zan).performClick();
        assertEquals("1", ((TextView) liked.findViewById(R.id.comment_number)).getText().toString());
        // Tapping like on an already liked comment leaves the count at 1 and raises no toast, so
        // the like was not sent again.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aRefreshThatFindsNoCommentsEnds() {
        ListBottomSheetDialogFragment sheet = open("3");
        BGARefreshLayout layout = sheet.getView().findViewById(R.id.case_bga_refresh);
        layout.beginRefreshing();
        assertTrue(spinning(layout));
        // Course 3 has no comments in this test, and the refresh header must go away once the
        // empty answer arrives.
        idleUntil(() -> !spinning(layout));
    }

    @Test
    public void aSheetClosedBeforeItsCommentsCameReopensAtTheFirstPage() {
        for (int i = 1; i <= 11; i++) await(api.putComment(3, "评论" + i, 0, 0));
        ListBottomSheetDialogFragment sheet = open("3");
        FragmentManager host = sheet.requireFragmentManager();
        // The sheet is dismissed right after opening, before its first comment load is known to
        // have finished.
        sheet.dismiss();
        host.executePendingTransactions();
        await(api.getCommentInfor(3, 0, "1"));
        sheet.show(host, "8");
        host.executePendingTransactions();
        await(api.getCommentInfor(3, 0, "1"));
        // After reopening on the same manager, the sheet shows 10 rows again starting with 评论11:
        // the first page, not a later one.
        idleUntil(() -> count(sheet) == 10);
        View first = row(sheet.getView().findViewById(R.id.rv), 0);
        assertEquals("评论11", ((TextView) first.findViewById(R.id.comment_infor)).getText().toString());
    }
}
