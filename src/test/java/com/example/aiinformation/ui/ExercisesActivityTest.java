/*
 * Only checks that ExercisesActivity can be created, started and resumed under Robolectric without
 * finishing itself; no server or login is set up.
 */
package com.example.aiinformation.ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

/** ExercisesActivity opens through its binder, which binds nothing. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesActivityTest {

    @Test
    public void opens() {
        ExercisesActivity a = Robolectric.buildActivity(ExercisesActivity.class).setup().get();
        assertFalse(a.isFinishing());
    }
}
