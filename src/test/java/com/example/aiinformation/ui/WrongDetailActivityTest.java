/*
 * Opens WrongDetailActivity with no extras and no server, after resetting Debounce. It checks that
 * mCirclePercentView and webview6 are bound after setup, and that tapping back and draining the
 * main looper leaves the screen finishing.
 */
package com.example.aiinformation.ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wrong-question detail screen binds its views and its back closes it. */
@RunWith(RobolectricTestRunner.class)
public class WrongDetailActivityTest {

    @Before
    public void setUp() {
        Debounce.reset();
    }

    @Test
    public void itOpensWithItsViewsAndBackClosesIt() {
        WrongDetailActivity a = Robolectric.buildActivity(WrongDetailActivity.class).setup().get();
        assertNotNull(a.mCirclePercentView);
        assertNotNull(a.webview6);
        a.back.performClick();
        // The looper runs before the check so work posted by the click has completed.
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
