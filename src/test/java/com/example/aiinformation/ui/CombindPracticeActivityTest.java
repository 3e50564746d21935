package com.example.aiinformation.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The 综合练习 screen opens with its views bound; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class CombindPracticeActivityTest {

    @Test
    public void opensAndBackClosesIt() {
        CombindPracticeActivity a = Robolectric.buildActivity(CombindPracticeActivity.class).setup().get();
        // The tap needs the back view bound; finishing shows its click closes the screen.
        ScreenKit.tap(a.back);
        assertTrue(a.isFinishing());
    }
}
