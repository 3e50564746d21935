package com.example.aiinformation.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** J22: the binding-only error book opens with its views bound; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class ErrorBookActivityTest {

    @Test
    public void opensAndBackClosesIt() {
        ErrorBookActivity a = Robolectric.buildActivity(ErrorBookActivity.class).setup().get();
        ScreenKit.tap(a.back);
        assertTrue(a.isFinishing());
    }
}
