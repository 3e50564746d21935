package com.example.aiinformation.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The 错题本 screen opens with its views bound; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class ErrorBookActivityTest {

    @Test
    public void opensAndBackClosesIt() {
        // setup() brings the screen up; the tap below needs back bound and its click to close the
        // screen.
        ErrorBookActivity a = Robolectric.buildActivity(ErrorBookActivity.class).setup().get();
        ScreenKit.tap(a.back);
        assertTrue(a.isFinishing());
    }
}
