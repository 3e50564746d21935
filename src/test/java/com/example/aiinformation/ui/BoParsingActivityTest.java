/*
 * Only checks that BoParsingActivity can be created, started and resumed under Robolectric without
 * finishing itself.
 */
package com.example.aiinformation.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/** The empty screen opens on its own layout. */
@RunWith(RobolectricTestRunner.class)
public class BoParsingActivityTest {

    @Test
    public void opens() {
        BoParsingActivity a = Robolectric.buildActivity(BoParsingActivity.class).setup().get();
        assertFalse(a.isFinishing());
    }
}
