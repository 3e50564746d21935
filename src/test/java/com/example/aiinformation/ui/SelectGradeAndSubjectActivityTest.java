/*
 * Checks the grade and subject picker without a server. Tapping grade and subject radio buttons
 * and then the pay row starts NewVipPayActivity with the chosen ids. While either choice is
 * missing, the pay row only shows a toast.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The grade and subject picker that leads to buying VIP for them. */
@RunWith(RobolectricTestRunner.class)
public class SelectGradeAndSubjectActivityTest {

    @Before
    public void setUp() {
        Debounce.reset();
    }

    /**
     * Each click is followed by draining the main looper, so work the click posted has run before
     * the next step or assert.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theCheckedGradeAndSubjectGoToTheVipPurchase() {
        SelectGradeAndSubjectActivity a = Robolectric.buildActivity(SelectGradeAndSubjectActivity.class).setup().get();
        // These four taps must produce gradeId "71", passed as a string extra, and subjectId 2,
        // passed as an int extra; the extra types differ, which is why the asserts read them
        // differently.
        click(a.rb2);
        click(a.rb13);
        click(a.rbYingyu);
        click(a.rbShuxue);
        click(a.llPay);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewVipPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("71", next.getStringExtra("gradeId"));
        assertEquals(2, next.getIntExtra("subjectId", -1));
    }

    @Test
    public void bothAGradeAndASubjectAreNeeded() {
        SelectGradeAndSubjectActivity a = Robolectric.buildActivity(SelectGradeAndSubjectActivity.class).setup().get();
        // The order of the checks shows up here: with nothing checked the grade message comes
        // first, and only after rb23 is checked does the subject message appear.
        click(a.llPay);
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());
        click(a.rb23);
        click(a.llPay);
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
