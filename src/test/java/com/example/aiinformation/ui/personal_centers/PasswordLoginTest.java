/*
 * setPassword logs PHONE in, saves a password through SetNewPasswordActivity, then overwrites the
 * stored token with "-1". loginWith opens PassWordLoginActivity with PHONE in its intent, types a
 * password and clicks login. The tests check that the saved password reaches MainActivity with a
 * token other than "-1", that a wrong one is refused with no next screen, and that empty or
 * too-short input is rejected.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.Intent;
import android.view.View;

import com.example.aiinformation.Calls;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The password login: a password set on the account (SetNewPasswordActivity) logs in (PassWordLoginActivity). */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {
    private static final String PHONE = "13800000081";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
    }

    /**
     * Idling the main looper after the click runs the work the click posted before the caller
     * checks toasts or started activities.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void setPassword(String password) {
        Calls.login(PHONE);
        SetNewPasswordActivity a = Robolectric.buildActivity(SetNewPasswordActivity.class).setup().get();
        a.editText.setText(password);
        click(a.commit);
        Calls.idleUntil(a::isFinishing);
        // With the token set to "-1", only a successful password login can leave a different value
        // behind, which the first test asserts.
        ShareUtils.putString(a, "token", "-1");
    }

    private static PassWordLoginActivity loginWith(String password) {
        Intent intent = new Intent().putExtra("phone", PHONE);
        PassWordLoginActivity a = Robolectric.buildActivity(PassWordLoginActivity.class, intent).setup().get();
        // The phone field is filled from the intent's phone extra.
        assertEquals(PHONE, a.phone.getText().toString());
        a.password.setText(password);
        click(a.login);
        return a;
    }

    @Test
    public void aPasswordSetOnTheAccountLogsIn() {
        setPassword("abc12345");
        PassWordLoginActivity a = loginWith("abc12345");
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("com.example.aiinformation.MainActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals("-1", ShareUtils.getString(a, "token", "-1"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        setPassword("abc12345");
        PassWordLoginActivity a = loginWith("abc99999");
        // The refusal comes back asynchronously, so the toast is awaited before asserting that no
        // activity was started.
        Calls.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aShortPasswordIsNotSavedAndEmptyFieldsAreAskedFor() {
        Calls.login(PHONE);
        SetNewPasswordActivity set = Robolectric.buildActivity(SetNewPasswordActivity.class).setup().get();
        click(set.commit);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        set.editText.setText("123");
        click(set.commit);
        // Three characters pass the empty check but fail the six-character minimum; this toast is
        // awaited rather than asserted at once.
        Calls.idleUntil(() -> "密码长度不能少于6位".equals(ShadowToast.getTextOfLatestToast()));

        // An empty password is refused at once: the toast is checked right after the click, with
        // no wait.
        PassWordLoginActivity a = loginWith("");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
