/*
 * Drives the app's list and pager adapters under Robolectric and checks what their rows bind and
 * which host callbacks fire. Each RecyclerView test builds an adapter, attaches it with Rows.show
 * and adds beans that Rows.bean parses from single-quoted JSON. It then lays the list out with
 * Rows.row before reading views, so rows exist only after that call. Callback arguments land in
 * the shared got list in arrival order, and the assertions read that order back. Pager tests
 * instead put a ViewPager into a real activity and idle the main looper so its pages exist before
 * any click.
 */
package com.example.aiinformation.adapter;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.aiinformation.R;
import com.example.aiinformation.bean.AIPagerDataBean;
import com.example.aiinformation.bean.AddressListBean;
import com.example.aiinformation.bean.FamilyEducationBean;
import com.example.aiinformation.bean.MainDataBean;
import com.example.aiinformation.bean.MyCourseTabBean;
import com.example.aiinformation.bean.SubjectCollectBean;
import com.example.aiinformation.bean.TeacherHomeFragmentBean;
import com.example.aiinformation.bean.WrongListBean;
import com.example.aiinformation.widget.RecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.aiinformation.adapter.Rows.bean;
import static com.example.aiinformation.adapter.Rows.row;
import static com.example.aiinformation.adapter.Rows.shown;
import static com.example.aiinformation.adapter.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buttons inside rows and pages that hand their item to the host, rows that show a price, a mark or a question, and tabs. */
@RunWith(RobolectricTestRunner.class)
public class RowCallbacksTest {
    /**
     * Collects callback arguments in arrival order; JUnit makes a fresh test instance for each
     * test method, so every test starts with it empty.
     */
    private final List<Object> got = new ArrayList<>();

    @Test
    public void cancellingACollectedQuestionHandsTheRowAndItsPositionToTheHost() {
        CollectionAdapter adapter = new CollectionAdapter(null);
        RecyclerView rv = Rows.show(adapter);
        // The listener records the bean first and the position second, which got.get(0) and
        // got.get(1) rely on; rows are only bound later, when Rows.row lays the list out.
        adapter.setSkipClickeListener((bean, pos) -> got.addAll(Arrays.asList(bean, pos)));
        adapter.add(bean("{'id':1,'qtype':'单选题','title':'<p>3+2=?</p>'}", SubjectCollectBean.DataBean.class));
        adapter.add(bean("{'id':2,'qtype':'判断题','title':'<p>1+1=2</p>'}", SubjectCollectBean.DataBean.class));

        View second = row(rv, 1);
        assertEquals("判断题", text(second, R.id.tv_type));
        // The title arrives as <p> markup and shows as rendered text; trim drops any whitespace
        // the rendering leaves around it.
        assertEquals("1+1=2", text(second, R.id.tv_title).trim());
        second.findViewById(R.id.tv_cancel).performClick();
        // This checks identity, not equality: the host must receive the very bean held in
        // mDataList at index 1, together with position 1 as an Integer.
        assertSame(adapter.mDataList.get(1), got.get(0));
        assertEquals(1, got.get(1));
    }

    @Test
    public void aPastPaperOpensFromItsButtonAndFromTheRow() {
        PastPaperAdapter adapter = new PastPaperAdapter();
        RecyclerView rv = Rows.show(adapter);
        // The button listener receives only the paper, while the row listener goes through
        // RecyclerAdapter's AdapterListenerImpl and also receives the holder.
        adapter.setMyClickListener(paper -> got.add("button:" + paper.getPaperName()));
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<MainDataBean.DataBean.PaperBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, MainDataBean.DataBean.PaperBean paper) {
                got.add("row:" + paper.getPaperName());
            }
        });
        adapter.add(bean("{'id':7,'paperName':'期中测试卷'}", MainDataBean.DataBean.PaperBean.class));

        View row = row(rv, 0);
        row.findViewById(R.id.toDo).performClick();
        row.performClick();
        assertEquals(Arrays.asList("button:期中测试卷", "row:期中测试卷"), got);
    }

    @Test
    public void aCourseShowsTheVipMarkOrItsPrice() {
        MyCourseRcAdapter adapter = new MyCourseRcAdapter();
        RecyclerView rv = Rows.show(adapter);
        // vip_free and price are string fields filled in by String.format; course 1 gets vip_free
        // '1' and course 2 gets '0'.
        String course = "{'course_id':'%d','course_name':'专注力','teacher_name':'王老师','lesson_num':4,'pv':320,'vip_free':'%s','price':'%s'}";
        adapter.add(bean(String.format(course, 1, "1", "99.00"), MyCourseTabBean.DataBean.ReturnVideoBean.class));
        adapter.add(bean(String.format(course, 2, "0", "19.90"), MyCourseTabBean.DataBean.ReturnVideoBean.class));

        View vip = row(rv, 0);
        // The info line joins lesson_num and pv, so 4 and 320 give "4 讲/ 320播放".
        assertEquals("4 讲/ 320播放", text(vip, R.id.infor));
        assertTrue(shown(vip, R.id.iv_vip));
        assertFalse(shown(vip, R.id.iv_vip2));
        // With vip_free '0' the iv_vip mark hides and iv_vip2 carries the price behind ￥, so 19.90
        // shows as ￥19.90.
        View paid = row(rv, 1);
        assertFalse(shown(paid, R.id.iv_vip));
        assertEquals("￥19.90", text(paid, R.id.iv_vip2));
    }

    @Test
    public void aTeachersCourseRowShowsNoPriceLeftFromTheLastCourseAndBindsWithoutAFlag() {
        TeacherListAdapter adapter = new TeacherListAdapter(null);
        // The third %s inserts either a vip_free field with its trailing comma or nothing, so
        // course 3 has no vip_free at all.
        String course = "{'course_id':'%d','course_name':'%s','teacher_name':'王老师','lesson_num':4,'pv':320,%s'price':'19.90'}";
        adapter.add(bean(String.format(course, 1, "专注力", "'vip_free':'0',"), TeacherHomeFragmentBean.DataBean.ReturnVideoBean.class));
        adapter.add(bean(String.format(course, 2, "亲子沟通", "'vip_free':'1',"), TeacherHomeFragmentBean.DataBean.ReturnVideoBean.class));
        adapter.add(bean(String.format(course, 3, "习惯养成", ""), TeacherHomeFragmentBean.DataBean.ReturnVideoBean.class));

        // Rows.rebound binds the holder first laid out for course 1 (vip_free '0', showing its
        // price) to course 2 (vip_free '1'); the price view must be hidden again rather than keep
        // the earlier binding's state.
        View vip = Rows.rebound(adapter);
        assertTrue(shown(vip, R.id.iv_vip));
        assertFalse(shown(vip, R.id.iv_vip2));
        // Course 3, lacking vip_free, must still bind; its title reaching the row shows that
        // binding ran through.
        assertEquals("习惯养成", text(row(Rows.show(adapter), 2), R.id.title));
    }

    @Test
    public void aWrongQuestionReachesItsWebViewWhole() {
        WorongAdapter adapter = new WorongAdapter(null);
        // The % and # in the title are URL-significant characters, and the test checks that they
        // reach the WebView unchanged.
        String title = "<p>小明答对了80%的题，#1 题</p>";
        adapter.add(bean("{'question_id':5,'answer_total':2,'rate_right':'50','questions':{'qtype':'单选题','title':'" + title + "'}}",
                WrongListBean.DataBean.class));

        View row = row(Rows.show(adapter), 0);
        // The count line joins answer_total and rate_right, with a % appended to the rate, so 2
        // and '50' give "重做次数: 2  正确率：50%".
        assertEquals("重做次数: 2  正确率：50%", text(row, R.id.tv_cuoti));
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call, and its data
        // must equal the title character for character; a question loaded any other way leaves
        // that record empty.
        assertEquals(title, shadowOf((WebView) row.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void eachSubjectTabGetsItsOwnTag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubjectTablayoutAdapter adapter = new SubjectTablayoutAdapter(activity.getSupportFragmentManager(),
                new ArrayList<>(Arrays.asList("语文", "数学")), new ArrayList<>(Arrays.asList(3, 5)));
        assertEquals("数学", adapter.getPageTitle(1));
        // getItem builds the tab's fragment with the tag in its arguments Bundle under "tag",
        // matched to the title by index: tab 0 carries 3 and tab 1 carries 5.
        assertEquals(3, adapter.getItem(0).getArguments().getInt("tag"));
        assertEquals(5, adapter.getItem(1).getArguments().getInt("tag"));
    }

    @Test
    public void onlyTheDefaultAddressIsMarked() {
        AddressListAdapter adapter = new AddressListAdapter(null);
        RecyclerView rv = Rows.show(adapter);
        // is_default is a string field; province, city and county are objects whose text values
        // make up the first part of the address line.
        String address = "{'a_name':'张三','a_telephone':'13800000001','address':'人民路1号','is_default':'%s',"
                + "'province':{'text':'北京市'},'city':{'text':'北京市'},'county':{'text':'东城区'}}";
        adapter.add(bean(String.format(address, "1"), AddressListBean.DataBean.class));
        adapter.add(bean(String.format(address, "0"), AddressListBean.DataBean.class));

        // The line runs province, city and county together, then two spaces, then the street:
        // 北京市+北京市+东城区+"  "+人民路1号.
        assertEquals("北京市北京市东城区  人民路1号", text(row(rv, 0), R.id.tv_address));
        // Only is_default '1' shows the iv_moren mark; row 1, with '0', keeps it hidden.
        assertTrue(shown(row(rv, 0), R.id.iv_moren));
        assertFalse(shown(row(rv, 1), R.id.iv_moren));
    }

    @Test
    public void aSubjectPageAsksForEditionsAndTheShownPageIsTheOneReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AIPagerDataBean.DataBean> subjects = Arrays.asList(
                bean("{'subject_id':1,'name':'语文','logo':''}", AIPagerDataBean.DataBean.class),
                bean("{'subject_id':2,'name':'数学','logo':''}", AIPagerDataBean.DataBean.class));
        // The callback receives logo, name and list; only the name is kept, so got tells which
        // page's button fired.
        MyAIPagerAdapter adapter = new MyAIPagerAdapter(subjects, activity, (logo, name, list) -> got.add(name));
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps both pages instantiated, so page 1
        // exists before it is selected.
        pager.setOffscreenPageLimit(subjects.size());
        // Idling the main looper lets the pager finish the layout passes that instantiate its
        // pages before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // getView must return the view of the page made current by setCurrentItem(1); its name
        // label shows which subject that is.
        View shown = adapter.getView();
        assertEquals("数学", ((TextView) shown.findViewById(R.id.name)).getText().toString());
        // Clicking that page's subjectVer button reports its subject name through the callback, so
        // got holds only 数学.
        shown.findViewById(R.id.subjectVer).performClick();
        assertEquals(Arrays.asList("数学"), got);
    }

    @Test
    public void tappingABannerHandsItsPositionAndBannerToTheHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<FamilyEducationBean.DataBean.BannerBean> banners = Arrays.asList(
                bean("{'image_url':'','action_type':1,'action_target':'1'}", FamilyEducationBean.DataBean.BannerBean.class),
                bean("{'image_url':'','action_type':3,'action_target':'http://x'}", FamilyEducationBean.DataBean.BannerBean.class));
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new MyPagerAdapter(banners, (position, banner) -> got.addAll(Arrays.asList(position, banner))));
        pager.setOffscreenPageLimit(banners.size());
        shadowOf(Looper.getMainLooper()).idle();

        // The click goes to the page view itself, not to a child inside it, and child 1 is
        // expected to be the second banner's page.
        pager.getChildAt(1).performClick();
        assertEquals(1, got.get(0));
        // Position 1 arrives as an Integer, and the banner is the same instance as in the list
        // passed to the adapter.
        assertSame(banners.get(1), got.get(1));
    }
}
