/*
 * Opens AbilityTestCompleteActivity with a report id and type, taps back, and checks that the
 * screen starts MainActivity with the isAbilityTestCompleteActivity flag and finishes itself.
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report screen a finished practice opens; back leads home, which then offers VIP. */
@RunWith(RobolectricTestRunner.class)
public class AbilityTestCompleteActivityTest {

    @Test
    public void backLeadsHomeSayingATestWasJustCompleted() {
        Intent intent = new Intent().putExtra("report_id", "R1").putExtra("type", "1");
        AbilityTestCompleteActivity a = Robolectric.buildActivity(AbilityTestCompleteActivity.class, intent).setup().get();
        // The report id from the intent is kept in the reportId field.
        assertEquals("R1", a.reportId);
        ScreenKit.tap(a.ivBack);

        Intent home = shadowOf(a).getNextStartedActivity();
        // MainActivity is matched by its class name string.
        assertEquals("com.example.aiinformation.MainActivity", home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("isAbilityTestCompleteActivity", false));
        assertTrue(a.isFinishing());
    }
}
