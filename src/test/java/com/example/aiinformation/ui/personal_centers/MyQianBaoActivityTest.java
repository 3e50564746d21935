/*
 * Builds the wallet with a price extra, checks the amount is shown after a ￥ sign and a space, and
 * checks that the balance item starts BalanceActivity.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The wallet that MyFragment opens with the balance, and its link to the balance records. */
@RunWith(RobolectricTestRunner.class)
public class MyQianBaoActivityTest {

    @Test
    public void theBalanceIsShownAndItsRecordsOpen() {
        // The price goes in as a string and is expected back unchanged, so "12.50" keeps its
        // trailing zero.
        MyQianBaoActivity a = Robolectric.buildActivity(MyQianBaoActivity.class, new Intent().putExtra("price", "12.50")).setup().get();
        assertEquals("￥ 12.50", a.tvPrice.getText().toString());
        a.balance.performClick();
        assertEquals(BalanceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
