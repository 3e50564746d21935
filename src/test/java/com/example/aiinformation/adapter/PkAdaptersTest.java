/*
 * Checks the PK list adapters using JSON beans from record, which varies only is_success and
 * is_group_leader. PkDataAdapter shows a medal instead of a number for the first three positions
 * and colours the outcome. For the name it shows the challenged user in a 1,1 record and the
 * initiator in a 0,0 record. PkInforListAdapter shows the outcome as the enabled state.
 * PkPersonSelectAdapter's button posts one BeginPkEvent, and the ranking adapters number from one.
 * A row rebound at a top-three position must show the medal again.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.BangBean;
import com.example.aiinformation.bean.PkDataBean;
import com.example.aiinformation.bean.PkMainBean;
import com.example.aiinformation.bean.PkPersonSelectBean;
import com.example.aiinformation.event.BeginPkEvent;
import com.example.aiinformation.widget.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.example.aiinformation.adapter.Rows.bean;
import static com.example.aiinformation.adapter.Rows.row;
import static com.example.aiinformation.adapter.Rows.shown;
import static com.example.aiinformation.adapter.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The PK lists: ranks, win/fail marks, the opponent's name and the start button. */
@RunWith(RobolectricTestRunner.class)
public class PkAdaptersTest {
    /**
     * Collects the events delivered to onBegin while this test object is registered.
     */
    private final List<Object> posted = new ArrayList<>();

    /**
     * EventBus finds this method through the annotation. The test registers itself only around the
     * click.
     */
    @Subscribe
    public void onBegin(BeginPkEvent event) {
        posted.add(event);
    }

    /**
     * Builds a record with 4 of 5 answers right in 30 s, plus the given is_success and
     * is_group_leader.
     */
    private static String record(int success, int leader) {
        return "{'create_date':'2020-10-01','right_question':4,'question_num':5,'time':30,'is_success':" + success
                + ",'is_group_leader':" + leader + ",'challenged':{'user_name':'小丸子'},'initiator':{'user_name':'我'}}";
    }

    @Test
    public void theRecordListMarksTheTopThreeAndShowsOutcomeAndOpponent() {
        PkDataAdapter adapter = new PkDataAdapter();
        RecyclerView rv = Rows.show(adapter);
        adapter.add(bean(record(1, 1), PkDataBean.DataBean.class));
        // Positions 0 to 2 fill the top three, so index 3 is the first row that shows a number.
        for (int i = 0; i < 3; i++) adapter.add(bean(record(0, 0), PkDataBean.DataBean.class));

        View first = row(rv, 0);
        assertTrue(shown(first, R.id.iv_top));
        assertFalse(shown(first, R.id.number));
        assertEquals("成功", text(first, R.id.isWin));
        assertEquals(Color.parseColor("#79dba3"), ((TextView) first.findViewById(R.id.isWin)).getCurrentTextColor());
        assertEquals("小丸子", text(first, R.id.name));
        // Shows right over total, then the time in seconds.
        assertEquals("4/5 30s", text(first, R.id.result));

        View fourth = row(rv, 3);
        assertFalse(shown(fourth, R.id.iv_top));
        // Index 3 shows 4, which is the position plus one.
        assertEquals("4", text(fourth, R.id.number));
        assertEquals("失败", text(fourth, R.id.isWin));
        assertEquals(Color.parseColor("#d00000"), ((TextView) fourth.findViewById(R.id.isWin)).getCurrentTextColor());
        assertEquals("我", text(fourth, R.id.name));
    }

    @Test
    public void theSummaryListShowsTheOutcomeAsTheEnabledState() {
        PkInforListAdapter adapter = new PkInforListAdapter();
        RecyclerView rv = Rows.show(adapter);
        adapter.add(bean(record(1, 1), PkMainBean.DataBean.PkInfoBean.class));
        adapter.add(bean(record(0, 0), PkMainBean.DataBean.PkInfoBean.class));

        // A record with is_success 1 binds isWin as enabled.
        assertTrue(row(rv, 0).findViewById(R.id.isWin).isEnabled());
        assertEquals("小丸子", text(row(rv, 0), R.id.name));
        assertFalse(row(rv, 1).findViewById(R.id.isWin).isEnabled());
        assertEquals("失败", text(row(rv, 1), R.id.isWin));
    }

    @Test
    public void tappingBeginPkPostsTheEvent() {
        PkPersonSelectAdapter adapter = new PkPersonSelectAdapter();
        RecyclerView rv = Rows.show(adapter);
        adapter.add(new PkPersonSelectBean("小丸子"));
        View card = row(rv, 0);
        assertEquals("小丸子", text(card, R.id.name));
        // For this bean, the stars are selected up to start2 and no further.
        assertTrue(card.findViewById(R.id.start2).isSelected());
        assertFalse(card.findViewById(R.id.start3).isSelected());

        EventBus.getDefault().register(this);
        try {
            card.findViewById(R.id.beginPk).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
    }

    @Test
    public void rankingsCountFromOne() {
        BangAdapter bang = new BangAdapter();
        RecyclerView rv = Rows.show(bang);
        BangBean.DataBean first = bean("{'dan':'3','surge':12,'user':{'user_name':'小橙子'}}", BangBean.DataBean.class);
        // Number 0 is shown as rank 1.
        first.setNumber(0);
        bang.add(first);
        View row = row(rv, 0);
        assertEquals("1", text(row, R.id.number));
        assertEquals("小橙子", text(row, R.id.name));
        assertEquals("3", text(row, R.id.score));

        MySurgeAdapter surge = new MySurgeAdapter();
        RecyclerView surgeRv = Rows.show(surge);
        surge.add(first);
        assertEquals("1", text(row(surgeRv, 0), R.id.number));
        // The surge value is shown with a plus sign in front.
        assertEquals("+12", text(row(surgeRv, 0), R.id.score));
    }

    @Test
    public void aRowReusedForATopThreeRankShowsTheMedalAgain() {
        PkDataAdapter adapter = new PkDataAdapter();
        RecyclerView rv = Rows.show(adapter);
        for (int i = 0; i < 4; i++) adapter.add(bean(record(1, 1), PkDataBean.DataBean.class));
        View fourth = row(rv, 3);
        @SuppressWarnings("unchecked")
        RecyclerAdapter.ViewHolder<PkDataBean.DataBean> holder =
                (RecyclerAdapter.ViewHolder<PkDataBean.DataBean>) rv.findViewHolderForAdapterPosition(3);
        // Binds position 0 into the holder that showed position 3. This checks that the medal is
        // turned back on, not left hidden by the earlier numbered bind.
        adapter.bindViewHolder(holder, 0);

        assertTrue(shown(fourth, R.id.iv_top));
        assertFalse(shown(fourth, R.id.number));
    }
}
