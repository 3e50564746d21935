/*
 * Drives two screens that need no server data. CheckTheParsingActivity starts with the extras
 * PkResultActivity passes, and selecting the third question moves the selection off the first. In
 * PkPraticeActivity, choosing D after B leaves only D selected. Both end with the back button
 * finishing the screen, and the main looper is idled after every click so the next click is not
 * ignored.
 */
package com.example.aiinformation.ui.pk;

import android.content.Intent;
import android.os.Looper;

import com.example.aiinformation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens with no server data of their own: the duel analysis and the native duel screen. */
@RunWith(RobolectricTestRunner.class)
public class PkAnalysisScreensTest {

    /** Lets ButterKnife's click debouncing re-arm, as the next frame would. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAnalysisSwitchesQuestionsAndGoesBack() {
        // as PkResultActivity's "查看解析" starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckTheParsingActivity.class)
                .putExtra("qGroupId", "pk1").putExtra("gradeId", "71");
        CheckTheParsingActivity screen = Robolectric.buildActivity(CheckTheParsingActivity.class, intent).setup().get();
        // The first question starts selected without any click.
        assertTrue(screen.findViewById(R.id.ll_diyi).isSelected());
        screen.findViewById(R.id.ll_disan).performClick();
        idle();
        assertTrue(screen.findViewById(R.id.ll_disan).isSelected());
        assertFalse(screen.findViewById(R.id.ll_diyi).isSelected());
        screen.findViewById(R.id.back).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDuelScreenMarksOneOptionAndGoesBack() {
        PkPraticeActivity screen = Robolectric.buildActivity(PkPraticeActivity.class).setup().get();
        // Two options are clicked in turn to show that selection is exclusive: the later click
        // clears the earlier one.
        screen.findViewById(R.id.tv_B).performClick();
        idle();
        screen.findViewById(R.id.tv_D).performClick();
        idle();
        assertTrue(screen.findViewById(R.id.tv_D).isSelected());
        assertFalse(screen.findViewById(R.id.tv_B).isSelected());
        screen.findViewById(R.id.back).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }
}
