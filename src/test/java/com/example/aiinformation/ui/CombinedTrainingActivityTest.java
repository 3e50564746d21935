/*
 * Exercises CombinedTrainingActivity, which lists papers for the grade, subject and tag passed in
 * its Intent. The adapter may still be null until the first load answers, so tests wait on it,
 * then click rows and read the h5_url of the next started Intent. The isJieXi extra decides
 * whether that url opens the paper or its analysis. The type filter is chosen from a RecyclerView
 * inside the latest dialog, and the refresh layout is driven directly with autoRefresh and
 * autoLoadMore. StandInServer's papers for each subject fix the expected counts.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The paper list of a grade and subject, filtered by type, opening a paper or its analysis. */
@RunWith(RobolectricTestRunner.class)
public class CombinedTrainingActivityTest {
    private static final String PHONE = "13800000040";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    private static CombinedTrainingActivity open(String subject, boolean jieXi) {
        // The tag extra becomes the screen title; the other extras select which papers the server
        // returns.
        Intent intent = new Intent().putExtra("gradeId", 1).putExtra("subjectId", 2).putExtra("subjectName", subject)
                .putExtra("allGradeName", "一年级").putExtra("tag", "真题模拟").putExtra("isJieXi", jieXi);
        return Robolectric.buildActivity(CombinedTrainingActivity.class, intent).setup().get();
    }

    @Test
    public void aPaperOpensInTheWebPageAndATypeFiltersTheList() {
        CombinedTrainingActivity a = open("数学", false);
        assertEquals("真题模拟", a.mTitle.getText().toString());
        // The null check is needed because the adapter may not exist until the first answer
        // arrives.
        Calls.idleUntil(() -> a.adapter != null && a.adapter.getItemCount() == 2);
        ScreenKit.clickRow(a.typeInforRc, 0);
        // Query values are joined with $ instead of =, and the url carries the stored token plus
        // the clicked paper's name as its title.
        assertEquals("https://h5.exam-portal.example/web/h5_question_page/paper?paper_id$1&accessUserToken$"
                        + ShareUtils.getString(a, "token", "") + "&title$一年级数学上册期中测试卷",
                shadowOf(a).getNextStartedActivity().getStringExtra("h5_url"));

        ScreenKit.tap(a.showType);
        // The type picker is a dialog, so its list is found by class inside the dialog's decor
        // view; row 2 is the type whose name then shows in typeName.
        RecyclerView types = (RecyclerView) ScreenKit.withClass(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        ScreenKit.clickRow(types, 2);
        // Choosing a type triggers a new load that shrinks the list from 2 papers to 1.
        Calls.idleUntil(() -> a.adapter.getItemCount() == 1);
        assertEquals("期末试卷", a.typeName.getText().toString());
        assertTrue(a.typeIv.isSelected());
        assertEquals("一年级数学上册期末测试卷", a.adapter.mDataList.get(0).getPaperName());

        // Loading more after the last page shows a toast and leaves the count at 1 instead of
        // appending rows.
        a.mRefresh.autoLoadMore();
        assertEquals("已加载全部数据", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.adapter.getItemCount());
    }

    @Test
    public void fromTheAnalysisEntryAPaperOpensItsAnalysis() {
        CombinedTrainingActivity a = open("数学", true);
        Calls.idleUntil(() -> a.adapter != null && a.adapter.getItemCount() == 2);
        ScreenKit.clickRow(a.typeInforRc, 1);
        // With isJieXi true the same row opens the analysis url, here for the second paper.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("h5_url")
                .startsWith("https://h5.exam-portal.example/web/h5_question_page/getquestionjx?paper_id$2&"));
    }

    @Test
    public void aFailedTypeListShowsTheErrorAndAPullLoadsThePapers() {
        // start().stop() leaves the server down, so the first request fails and the refresh layout
        // is hidden behind the error state.
        StandInServer.start().stop();
        CombinedTrainingActivity a = open("数学", false);
        Calls.idleUntil(() -> a.mRefresh.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, ScreenKit.withText(a.mMultiStateView, "加载失败，请稍后重试").getVisibility());

        StandInServer.start();
        Calls.login(PHONE);
        // The test logs in again after restarting the server; the pull then loads both papers and
        // shows the refresh layout again.
        a.mRefresh.autoRefresh();
        Calls.idleUntil(() -> a.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, a.mRefresh.getVisibility());
    }

    @Test
    public void aSubjectWithoutPapersShowsTheEmptyState() {
        // A subject with no papers also hides the refresh layout, but the adapter exists and is
        // empty.
        CombinedTrainingActivity a = open("物理", false);
        Calls.idleUntil(() -> a.mRefresh.getVisibility() == View.GONE);
        assertEquals(0, a.adapter.getItemCount());
    }
}
