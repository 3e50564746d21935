/*
 * Drives MainActivity under Robolectric against StandInServer, logging in fresh before each test
 * so the screen finds a token and user id. The tests check five things. All five fragments are
 * added, and only the one for the selected tab is visible. A recreation leaves exactly five
 * fragments in the container and keeps the tab. The first back press only shows a toast. A
 * LogoutEvent finishes the activity, and destroying it unregisters it from EventBus. A
 * ToUserInforEvent reaches the navigation listener on the main thread.
 */
package com.example.aiinformation;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.example.aiinformation.event.LogoutEvent;
import com.example.aiinformation.event.ToUserInforEvent;
import com.example.aiinformation.utils.ShareUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen after login, its five tabs, the task set-up, the back key and the logout event. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // start runs first, then reset clears server state left by earlier tests.
        StandInServer.start();
        StandInServer.reset();
        // Stores token and user_id in ShareUtils, where the screens read them.
        Calls.login("13800000011");
    }

    @Test
    public void eachTabShowsItsOwnFragmentAndTheTaskCentreIsSetUp() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles the main looper until isEnterTask is stored as true.
        Calls.idleUntil(() -> ShareUtils.getBoolean(a, "isEnterTask", false));
        assertEquals(5, a.fragments.size());
        for (Fragment f : a.fragments) {
            assertTrue(f.isAdded());
        }

        int[] tabs = {R.id.action_home, R.id.action_knowledge, R.id.action_task, R.id.action_explore, R.id.action_shorthand};
        for (int i = 0; i < tabs.length; i++) {
            // The tab order matches the fragment list order, so after tab i only fragment i may be
            // visible.
            a.mNavigation.setSelectedItemId(tabs[i]);
            shadowOf(getMainLooper()).idle();
            for (int j = 0; j < a.fragments.size(); j++) {
                Fragment f = a.fragments.get(j);
                assertEquals("tab " + i + ", fragment " + j, i != j, f.isHidden());
            }
        }
    }

    @Test
    public void onlyTheHomeTabShowsAtStartAndARecreationKeepsOneSetOfTabs() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        for (int j = 0; j < 5; j++) {
            assertEquals("fragment " + j, j != 0, c.get().fragments.get(j).isHidden());
        }
        c.get().mNavigation.setSelectedItemId(R.id.action_shorthand);
        shadowOf(getMainLooper()).idle();
        MainActivity b = c.recreate().get();
        shadowOf(getMainLooper()).idle();
        // Counts only the fragments in lay_container. Five restored fragments plus five new ones
        // would give ten.
        assertEquals(5, b.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.lay_container).count());
        for (int j = 0; j < 5; j++) {
            // Index 4 is the shorthand tab that was selected before the recreation.
            assertEquals("fragment " + j, j != 4, b.fragments.get(j).isHidden());
        }
    }

    @Test
    public void backAsksOnceBeforeLeaving() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sends a single back press. The test expects the prompt toast, and the activity must not
        // finish.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aLogoutEventClosesTheHomeScreenAndItLeavesTheBus() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        EventBus.getDefault().post(new LogoutEvent());
        assertTrue(a.isFinishing());
        // Runs the lifecycle through destroy so the unregister step executes.
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(a));
    }

    @Test
    public void theUserInfoEventSwitchesTheTabOnTheMainThread() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AtomicReference<Thread> ran = new AtomicReference<>();
        a.mNavigation.setOnNavigationItemSelectedListener(item -> {
            ran.set(Thread.currentThread());
            return true;
        });
        EventBus.getDefault().post(new ToUserInforEvent());
        // The event is posted from the test thread. idleUntil runs the main looper so that a
        // main-thread delivery can happen.
        Calls.idleUntil(() -> ran.get() != null);
        assertEquals(getMainLooper().getThread(), ran.get());
    }
}
