/*
 * Opens SearchActivity from the education tab's search box, then runs three searches in order on
 * the same screen. A click with an empty field only toasts a request for input. "专注力" lists one
 * course whose row opens VideoPlayerActivity with id "1" and whose load-more reports that
 * everything is loaded. "数学" empties the list and hides the refresh layout.
 */
package com.example.aiinformation.ui.family_education;

import android.view.View;
import android.widget.TextView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.fragments.new_main.NewEducationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.fragment;
import static com.example.aiinformation.fragments.FragHost.main;
import static com.example.aiinformation.fragments.FragHost.row;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;

/** 搜索 from the 学能教育 tab's search box: the courses a word matches, each opening its course. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aWordListsItsCoursesAndAnEmptyWordIsRefused() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login("13800000213");
        NewEducationFragment f = fragment(main(), NewEducationFragment.class);
        f.getView().findViewById(R.id.edt_search).performClick();
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class,
                started(f.getActivity(), SearchActivity.class)).setup().get();

        // Clicked before any text is typed, so only the empty-word branch can run and the refusal
        // toast is checked at once.
        a.tv_search.performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        a.edt_search.setText("专注力");
        a.tv_search.performClick();
        // Results arrive asynchronously, so the exact count is asserted only after waiting for the
        // first row.
        idleUntil(() -> a.adapter.getItemCount() > 0);
        assertEquals(1, a.adapter.getItemCount());
        assertEquals("如何培养孩子的专注力", row(a.myRc, 0).<TextView>findViewById(R.id.title).getText().toString());
        a.mRefresh.autoLoadMore();
        assertEquals("已加载全部数据", ShadowToast.getTextOfLatestToast());
        row(a.myRc, 0).performClick();
        assertEquals("1", started(a, VideoPlayerActivity.class).getStringExtra("id"));

        // The second search runs on the same screen, so reaching zero items shows the earlier
        // result was replaced rather than added to.
        a.edt_search.setText("数学");
        a.tv_search.performClick();
        idleUntil(() -> a.adapter.getItemCount() == 0);
        // An empty result hides the whole refresh layout, not only the list inside it.
        assertEquals(View.GONE, a.mRefresh.getVisibility());
    }
}
