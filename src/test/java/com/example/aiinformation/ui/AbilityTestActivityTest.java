/*
 * Places an order for 小学 with subjects "1,3" in setUp, then opens AbilityTestActivity with that
 * order number. A paid order lists its two subjects, and the chosen subject starts the H5 test; an
 * unpaid order only shows a toast. The URL of the H5 page is built from the grade id, the stored
 * token and the id of the chosen subject.
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import com.example.aiinformation.Calls;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** After a paid order, choosing one of its subjects for the ability test. */
@RunWith(RobolectricTestRunner.class)
public class AbilityTestActivityTest {
    private static final String PHONE = "13800000037";
    private String ordersn;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
        // Subjects 1 and 3 come back as the rows 语文 and 英语, in that order.
        ordersn = Calls.await(RetrofitFactory.getInstance().create(VipAPI.class).order("小学", "1,3")).getData().getOrdersn();
    }

    private AbilityTestActivity open() {
        Intent intent = new Intent().putExtra("ordersn", ordersn);
        return Robolectric.buildActivity(AbilityTestActivity.class, intent).setup().get();
    }

    @Test
    public void theBoughtSubjectsAreOfferedAndTheChosenOneStartsTheTest() {
        StandInServer.payOrder(ordersn);
        AbilityTestActivity a = open();
        // Opening the screen copies the intent's ordersn into preferences.
        assertEquals(ordersn, ShareUtils.getString(a, "ordersn", ""));
        Calls.idleUntil(() -> a.adapter.getItemCount() == 2);
        assertEquals("语文", a.adapter.mDataList.get(0).getSchoolSubject());
        assertEquals("英语", a.adapter.mDataList.get(1).getSchoolSubject());

        a.begin_test.performClick();
        // Starting before any subject is chosen only warns.
        assertEquals("请先选择科目", ShadowToast.getTextOfLatestToast());
        ScreenKit.clickRow(a.mSchoolSubjects, 1);
        a.begin_test.performClick();
        Intent test = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), test.getComponent().getClassName());
        // The chosen row 1 (英语) gives subject_id 3. The URL joins keys and values with "$" instead
        // of "=", with grade_id 1 and the user's token.
        assertEquals("https://api.sample-host.example/web/h5_question_page/inittest?grade_id$1&accessUserToken$"
                + ShareUtils.getString(a, "token", "") + "&subject_id$3", test.getStringExtra("h5_url"));
    }

    @Test
    public void anUnpaidOrderOffersNoSubject() {
        AbilityTestActivity a = open();
        Calls.idleUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, a.adapter.getItemCount());
        // For an unpaid order the subject list is never given an adapter.
        assertNull(a.mSchoolSubjects.getAdapter());
    }
}
