/*
 * Drives MyAITestActivity as opened with grade ids and an optional subject. A ViewPager holds one
 * page per subject, and an edition must be picked on the shown page before begin starts the test.
 * open() waits for the adapter and the edition list teachingMaterialBeas, then lays the window out
 * by hand so the shown page has views in which to find subjectVer. Tests read the h5_url of the
 * started Intent, whose subject_id and title follow the page shown when begin is tapped.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Choosing subject and edition for the AI test, as NewAiFragment opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class MyAITestActivityTest {
    private static final String PHONE = "13800000043";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    private static MyAITestActivity open() {
        // gradeId and mingradeId are strings while subjectid is an int; subjectid 2 selects the
        // page at index 1, as the first test asserts.
        Intent intent = new Intent().putExtra("gradeId", "1").putExtra("mingradeId", "11")
                .putExtra("subjectid", 2).putExtra("subjectName", "数学");
        MyAITestActivity a = Robolectric.buildActivity(MyAITestActivity.class, intent).setup().get();
        // Both the adapter and the edition list must be present before any page can offer an
        // edition.
        Calls.idleUntil(() -> a.adapter != null && !a.teachingMaterialBeas.isEmpty());
        layOut(a);
        return a;
    }

    private static void layOut(MyAITestActivity a) {
        View root = a.getWindow().getDecorView();
        // Measuring and laying out the decor at a fixed 1080x1920 lets the ViewPager build and
        // attach the shown page, so adapter.getView() can find subjectVer; it is repeated after
        // each page change.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Taps the shown page's 请选择版本 and picks the first edition in the dialog. */
    private static void chooseEdition(MyAITestActivity a) {
        // adapter.getView() is the page currently shown, so the edition applies to that subject
        // only.
        ScreenKit.tap(a.adapter.getView().findViewById(R.id.subjectVer));
        RecyclerView editions = (RecyclerView) ScreenKit.withClass(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        ScreenKit.clickRow(editions, 0);
    }

    @Test
    public void theOfferedSubjectStartsTheTestOnceAnEditionIsChosen() {
        MyAITestActivity a = open();
        assertEquals(1, a.mViewPager.getCurrentItem());
        ScreenKit.tap(a.begin);
        // Without an edition begin only shows a toast and starts nothing.
        assertEquals("请选择版本", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        chooseEdition(a);
        // The first edition offered is the one written into the page's label.
        assertEquals("人教版", ((android.widget.TextView) a.adapter.getView().findViewById(R.id.subjectVer)).getText().toString());
        ScreenKit.tap(a.begin);
        // grade_id comes from gradeId, not mingradeId, and the subject id 2 and title follow the
        // shown page.
        assertEquals("https://api.edu-app.example/web/h5_question_page/inittest?grade_id$1&accessUserToken$"
                        + ShareUtils.getString(a, "token", "") + "&subject_id$2&title$数学&ai$1",
                shadowOf(a).getNextStartedActivity().getStringExtra("h5_url"));
    }

    @Test
    public void withoutAChosenSubjectTheFirstPagesSubjectStartsTheTest() {
        // With no subject extras the pager stays on page 0, the subject with id 1.
        Intent intent = new Intent().putExtra("gradeId", "1").putExtra("mingradeId", "11");
        MyAITestActivity a = Robolectric.buildActivity(MyAITestActivity.class, intent).setup().get();
        Calls.idleUntil(() -> a.adapter != null && !a.teachingMaterialBeas.isEmpty());
        layOut(a);
        chooseEdition(a);
        ScreenKit.tap(a.begin);
        String url = shadowOf(a).getNextStartedActivity().getStringExtra("h5_url");
        assertEquals(true, url.endsWith("&subject_id$1&title$语文&ai$1"));
    }

    @Test
    public void swipingToAnotherSubjectAsksForItsEditionAgain() {
        MyAITestActivity a = open();
        chooseEdition(a);
        // Moving to index 2 shows a page with no edition chosen, so begin asks again until one is
        // picked there.
        a.mViewPager.setCurrentItem(2);
        layOut(a);
        ScreenKit.tap(a.begin);
        assertEquals("请选择版本", ShadowToast.getTextOfLatestToast());

        chooseEdition(a);
        ScreenKit.tap(a.begin);
        String url = shadowOf(a).getNextStartedActivity().getStringExtra("h5_url");
        assertEquals(true, url.endsWith("&subject_id$3&title$英语&ai$1"));
    }
}
