/*
 * Binds knowledge-tree beans parsed from JSON into each adapter through the Rows helpers, then
 * reads back texts and star visibility. A node with haveData and children gets the
 * subject_item_have_data card, with child names joined by commas, a percentage and a count string.
 * A bean without children gets a leaf row, which is the PK layout in the PK adapters. Leaf rows
 * show a mastery band chosen from proficiency and stars chosen from start. A rebound row must not
 * keep stars from the item it showed before.
 */
package com.example.aiinformation.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX;
import com.example.aiinformation.bean.SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX;
import com.example.aiinformation.bean.SubjectInforBean.DataBean.ResKnowageBean.ChildrenBeanXX.ChildrenBeanX.ChildrenBean;
import com.example.aiinformation.widget.RecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.aiinformation.adapter.Rows.bean;
import static com.example.aiinformation.adapter.Rows.row;
import static com.example.aiinformation.adapter.Rows.shown;
import static com.example.aiinformation.adapter.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The knowledge-tree lists: which row a node gets, its summary, mastery band and stars. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeAdaptersTest {
    /**
     * A node with haveData and two children at proficiency 30 and 0, shared by the card tests.
     */
    private static final String NODE = "{'name':'10以内的数','haveData':true,'children':["
            + "{'knowledgeName':'数一数','proficiency':30},{'knowledgeName':'比大小','proficiency':0}]}";

    @Test
    public void aNodeWithChildrenGetsTheSummaryCardAndKeepsItsCountForTheNextScreen() {
        SubjectRcInforAdapter adapter = new SubjectRcInforAdapter();
        RecyclerView rv = Rows.show(adapter);
        ChildrenBeanXX node = bean(NODE, ChildrenBeanXX.class);
        adapter.add(node);
        // Has no children, so it takes the leaf layout.
        adapter.add(bean("{'knowledgeName':'认识钟表','proficiency':45,'start':2}", ChildrenBeanXX.class));

        View card = row(rv, 0);
        assertEquals(R.layout.subject_item_have_data, adapter.getItemViewType(0));
        assertEquals("10以内的数", text(card, R.id.title));
        assertEquals("数一数,比大小", text(card, R.id.subject_infor));
        // Children at 30 and 0 give 50 percent here, not their average of 15.
        assertEquals("50%", text(card, R.id.zhangwo));
        // Binding the card sets this string on the bean itself.
        assertEquals("1/2", node.getInfor());

        View leaf = row(rv, 1);
        assertEquals(R.layout.subject_item_no_data, adapter.getItemViewType(1));
        assertEquals("认识钟表", text(leaf, R.id.subjectTitle));
        // A proficiency of 45 falls in the middle band.
        assertEquals("一般", text(leaf, R.id.zhangwo));
    }

    @Test
    public void aLeafShowsItsMasteryBandAndItsStarsOrThatNothingWasDone() {
        SubjectChildItemAdapter adapter = new SubjectChildItemAdapter();
        RecyclerView rv = Rows.show(adapter);
        // Each pair is proficiency and start. The values 20 and 21, and 60 and 61, sit on either
        // side of band edges, and 81 reaches the top band.
        int[][] leaves = {{20, 0}, {21, 1}, {60, 2}, {61, 3}, {81, 5}};
        for (int[] l : leaves) {
            adapter.add(bean("{'knowledgeName':'k','proficiency':" + l[0] + ",'start':" + l[1] + "}", ChildrenBean.class));
        }
        String[] bands = {"未掌握", "较差", "一般", "良好", "已掌握"};
        for (int i = 0; i < leaves.length; i++) {
            assertEquals(bands[i], text(row(rv, i), R.id.zhangwo));
        }
        View none = row(rv, 0);
        // start 0 shows noTi and hides the stars.
        assertTrue(shown(none, R.id.noTi));
        assertFalse(shown(none, R.id.start1));
        View three = row(rv, 3);
        assertFalse(shown(three, R.id.noTi));
        // start 3 shows stars up to start3 only.
        assertTrue(shown(three, R.id.start3));
        assertFalse(shown(three, R.id.start4));
    }

    @Test
    public void thePkListShowsLeavesAsTitleAndStarsOnly() {
        PkSubjectRcInforAdapter adapter = new PkSubjectRcInforAdapter();
        RecyclerView rv = Rows.show(adapter);
        adapter.add(bean(NODE, ChildrenBeanXX.class));
        adapter.add(bean("{'knowledgeName':'认识钟表','proficiency':45,'start':2}", ChildrenBeanXX.class));

        assertEquals(R.layout.subject_item_have_data, adapter.getItemViewType(0));
        View leaf = row(rv, 1);
        assertEquals(R.layout.pk_subject_infor_item, adapter.getItemViewType(1));
        assertEquals("认识钟表", text(leaf, R.id.subjectTitle));
        assertTrue(shown(leaf, R.id.start2));
        assertFalse(shown(leaf, R.id.start3));
        // The PK leaf layout has no mCircle view at all.
        assertEquals(null, leaf.findViewById(R.id.mCircle));
    }

    @Test
    public void aNodeMarkedWithDataButWithoutChildrenShowsAnEmptySummary() {
        // haveData is true but the child list is empty. The expected result is an empty summary
        // and 0 percent.
        String empty = "{'name':'10以内的数','haveData':true,'children':[]}";
        SubjectRcInforAdapter rc = new SubjectRcInforAdapter();
        PkSubjectRcInforAdapter pk = new PkSubjectRcInforAdapter();
        SubjectItemAdapter item = new SubjectItemAdapter();
        SubjectPkItemAdapter pkItem = new SubjectPkItemAdapter();
        rc.add(bean(empty, ChildrenBeanXX.class));
        pk.add(bean(empty, ChildrenBeanXX.class));
        item.add(bean(empty, ChildrenBeanX.class));
        pkItem.add(bean(empty, ChildrenBeanX.class));
        // All four adapters that can show a node card must render this case the same way.
        for (RecyclerAdapter<?> adapter : new RecyclerAdapter<?>[]{rc, pk, item, pkItem}) {
            View card = row(Rows.show(adapter), 0);
            assertEquals("10以内的数", text(card, R.id.title));
            assertEquals("", text(card, R.id.subject_infor));
            assertEquals("0%", text(card, R.id.zhangwo));
        }
    }

    /** The row showing first, bound again to second. */
    private static <T> View rebound(RecyclerAdapter<T> adapter, Class<T> type, String first, String second) {
        adapter.add(bean(first, type));
        adapter.add(bean(second, type));
        // Rows.rebound does the rebinding.
        return Rows.rebound(adapter);
    }

    @Test
    public void aRowBoundAgainKeepsNoStarsFromItsLastItem() {
        String five = "{'knowledgeName':'a','proficiency':90,'start':5}";
        // A five-star item followed by a one-star item. After the rebind only start1 may remain.
        View row = rebound(new SubjectRcInforAdapter(), ChildrenBeanXX.class, five,
                "{'knowledgeName':'b','proficiency':10,'start':1}");
        assertEquals("b", text(row, R.id.subjectTitle));
        assertTrue(shown(row, R.id.start1));
        assertFalse(shown(row, R.id.start2));
        assertFalse(shown(row, R.id.start5));

        String none = "{'knowledgeName':'c','proficiency':0,'start':0}";
        View[] rows = {rebound(new SubjectItemAdapter(), ChildrenBeanX.class, five, none),
                rebound(new SubjectChildItemAdapter(), ChildrenBean.class, five, none),
                rebound(new PkSubjectRcInforAdapter(), ChildrenBeanXX.class, five, none),
                rebound(new SubjectPkItemAdapter(), ChildrenBeanX.class, five, none),
                rebound(new SubjectPkItemChildAdapter(), ChildrenBean.class, five, none)};
        for (View r : rows) {
            assertEquals("c", text(r, R.id.subjectTitle));
            assertFalse(shown(r, R.id.start1));
            assertFalse(shown(r, R.id.start5));
        }
        // Only the first two adapters, SubjectItemAdapter and SubjectChildItemAdapter, are checked
        // for noTi when start is 0.
        assertTrue(shown(rows[0], R.id.noTi));
        assertTrue(shown(rows[1], R.id.noTi));
    }
}
