/*
 * Opens AboutActivity for a logged-in user and checks that the privacy, service and feedback rows
 * each open H5Activity with a page URL that carries the stored token. It also checks that back
 * finishes the screen and that the version check answers with a toast rather than an update
 * dialog.
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import com.example.aiinformation.Calls;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy, service and feedback pages, and the version check. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private static final String PHONE = "13800000038";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    private static AboutActivity open() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // open returns only once the fankui field has been assigned, so the row views are ready to
        // be tapped.
        Calls.idleUntil(() -> a.fankui != null);
        return a;
    }

    @Test
    public void eachRowOpensItsPageWithTheTokenAndNoScratchPad() {
        AboutActivity a = open();
        // The token that login saved in preferences, which each page URL must carry.
        String token = ShareUtils.getString(a, "token", "");
        ScreenKit.tap(a.rlYstk);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The token is joined with "$" instead of "=", as in the other page URLs.
        assertEquals("http://api.app.example/web/agreement/privacy?accessUserToken$" + token, page.getStringExtra("h5_url"));
        // The privacy page is started with the int extra tag set to 1.
        assertEquals(1, page.getIntExtra("tag", -1));
        ScreenKit.tap(a.rlFwxy);
        assertEquals("http://api.app.example/web/agreement/vip?accessUserToken$" + token,
                shadowOf(a).getNextStartedActivity().getStringExtra("h5_url"));
        ScreenKit.tap(a.rlFkjy);
        assertEquals("http://api.app.example/web/app_user_center/feedback?accessUserToken$" + token,
                shadowOf(a).getNextStartedActivity().getStringExtra("h5_url"));

        ScreenKit.tap(a.myBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void theInstalledBuildIsTheNewestSoNoUpdateIsOffered() {
        AboutActivity a = open();
        ScreenKit.tap(a.rlJcbb);
        Calls.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // No fragment tagged UpdateFragment has been added, so no update is offered.
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("UpdateFragment"));
    }
}
