/*
 * Builds the agreement popup in a Robolectric activity with a listener that records view ids, then
 * clicks its three views in a fixed order. It checks that the listener saw exactly that order,
 * that the popup is not focusable, and that its width is the display width times 0.8 cut to an
 * int.
 */
package com.example.aiinformation.ui;

import android.app.Activity;
import android.view.View;

import com.example.aiinformation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The agreement popup hands its three views' clicks to the caller's listener. */
@RunWith(RobolectricTestRunner.class)
public class XieYiPopWinTest {

    @Test
    public void agreeCancelAndTheAgreementTextReachTheCallersListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        // Ids are appended in click order, so the list checks both how many callbacks came and
        // their order; a view wired to fire twice would add a duplicate and fail the equality.
        XieYiPopWin popup = new XieYiPopWin(activity, v -> clicked.add(v.getId()));
        View content = popup.getContentView();

        content.findViewById(R.id.text_xieyi).performClick();
        content.findViewById(R.id.btn_tongyi).performClick();
        content.findViewById(R.id.btn_quxiao).performClick();

        assertEquals(java.util.Arrays.asList(R.id.text_xieyi, R.id.btn_tongyi, R.id.btn_quxiao), clicked);
        assertFalse(popup.isFocusable());
        // The int cast truncates, so a display 1001 pixels wide must give a popup exactly 800
        // wide, not 801.
        assertEquals((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8), popup.getWidth());
    }
}
