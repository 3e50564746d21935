/*
 * Checks how three list adapters turn a row's flags or type string into visible state: a selection
 * mark and a lock, the colour and size of a chosen edition, and a two-character badge. Each test
 * adds beans parsed from single-quoted JSON and lays the list out through Rows.row before reading
 * the bound views. The edition test changes the beans in place and calls notifyDataSetChanged, and
 * the badge test rebinds a used holder. Both therefore also check that a row shows its current
 * data rather than what it showed last.
 */
package com.example.aiinformation.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.bean.SubjectTypeInforBean;
import com.example.aiinformation.bean.TeachingMaterialBean;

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

/** Lists whose rows show a selection or a lock. */
@RunWith(RobolectricTestRunner.class)
public class SelectionAdaptersTest {

    @Test
    public void aSubjectTabShowsItsMarkWhenSelectedAndALockUnlessUnlocked() {
        SubjectRcAdapter adapter = new SubjectRcAdapter();
        RecyclerView rv = Rows.show(adapter);
        // select is a JSON boolean and lock a number; the three rows are selected with lock 1,
        // unselected with lock 1, and selected with lock 0.
        String subject = "{'subjectName':'数学','is_buy':1,'select':%s,'lock':%d}";
        adapter.add(bean(String.format(subject, "true", 1), MySubjectBean.DataBean.ChildBean.SubjectBean.class));
        adapter.add(bean(String.format(subject, "false", 1), MySubjectBean.DataBean.ChildBean.SubjectBean.class));
        adapter.add(bean(String.format(subject, "true", 0), MySubjectBean.DataBean.ChildBean.SubjectBean.class));

        assertEquals("数学", text(row(rv, 0), R.id.tv_subject));
        assertTrue(shown(row(rv, 0), R.id.tag));
        // With lock 1 the lock icon stays hidden.
        assertFalse(shown(row(rv, 0), R.id.iv_suo));
        assertFalse(shown(row(rv, 1), R.id.tag));
        // With lock 0 the lock icon shows and the selection mark hides even though select is true,
        // so the lock wins over the selection.
        assertTrue(shown(row(rv, 2), R.id.iv_suo));
        assertFalse(shown(row(rv, 2), R.id.tag));
    }

    @Test
    public void theChosenEditionIsBlueAndLargerAndFollowsTheData() {
        TeachingMaterialAdapter adapter = new TeachingMaterialAdapter();
        RecyclerView rv = Rows.show(adapter);
        adapter.add(bean("{'id':1,'name':'人教版','selected':true}", TeachingMaterialBean.DataBean.class));
        adapter.add(bean("{'id':2,'name':'北师大版','selected':false}", TeachingMaterialBean.DataBean.class));
        // The expected sizes are converted from sp to pixels with the test's display metrics,
        // because getTextSize reports pixels.
        float sp17 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, rv.getResources().getDisplayMetrics());
        float sp15 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, rv.getResources().getDisplayMetrics());

        TextView chosen = row(rv, 0).findViewById(R.id.title);
        TextView other = row(rv, 1).findViewById(R.id.title);
        assertEquals(Color.parseColor("#4a93ee"), chosen.getCurrentTextColor());
        // The 0.01 tolerance absorbs float rounding in the sp-to-pixel conversion.
        assertEquals(sp17, chosen.getTextSize(), 0.01f);
        assertEquals(Color.parseColor("#999999"), other.getCurrentTextColor());
        assertEquals(sp15, other.getTextSize(), 0.01f);

        adapter.mDataList.get(0).setSelected(false);
        adapter.mDataList.get(1).setSelected(true);
        // Only the beans changed; notifyDataSetChanged plus the new layout pass in Rows.row
        // rebinds both rows, so their colours must swap.
        adapter.notifyDataSetChanged();
        assertEquals(Color.parseColor("#999999"), ((TextView) row(rv, 0).findViewById(R.id.title)).getCurrentTextColor());
        assertEquals(Color.parseColor("#4a93ee"), ((TextView) row(rv, 1).findViewById(R.id.title)).getCurrentTextColor());
    }

    @Test
    public void aPaperShowsTheFirstTwoCharactersOfItsTypeAsBadge() {
        TypeSubjectInforAdapter adapter = new TypeSubjectInforAdapter();
        RecyclerView rv = Rows.show(adapter);
        adapter.add(bean("{'id':1,'paperName':'一年级数学期中测试卷','paperType':'期中试卷'}", SubjectTypeInforBean.DataBean.PaperDataBean.class));
        adapter.add(bean("{'id':2,'paperName':'口算练习','paperType':''}", SubjectTypeInforBean.DataBean.PaperDataBean.class));
        // The third type, 卷, is a single character, shorter than the two-character badge, and must
        // still show whole.
        adapter.add(bean("{'id':3,'paperName':'单元小测','paperType':'卷'}", SubjectTypeInforBean.DataBean.PaperDataBean.class));

        View row = row(rv, 0);
        assertEquals("一年级数学期中测试卷", text(row, R.id.title));
        // 期中试卷 is cut to its first two characters, 期中.
        assertEquals("期中", text(row, R.id.my_subject_iv));
        assertEquals("", text(row(rv, 1), R.id.my_subject_iv));
        assertEquals("卷", text(row(rv, 2), R.id.my_subject_iv));

        // The holder bound for row 0, with badge 期中, is rebound to row 1, whose type is empty; the
        // badge must be cleared to "" instead of keeping 期中.
        View reused = Rows.rebound(adapter);
        assertEquals("口算练习", text(reused, R.id.title));
        assertEquals("", text(reused, R.id.my_subject_iv));
    }
}
