/*
 * Drives AuthCodeActivity the way the phone-login screen launches it, with a phone number and type
 * 4 in the Intent. open() waits until StandInServer has recorded an SMS code for that phone, which
 * shows the screen requested one on start; tests then read the same code back to enter it. Setting
 * the code text alone triggers the check, with no button press. On success the screen finishes,
 * opens MainActivity and stores a token and user id through ShareUtils. The countdown test
 * advances the main looper's clock to run the resend timer.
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

import java.time.Duration;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with the SMS code, as PhoneLoginActivity opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class AuthCodeActivityTest {
    private static final String PHONE = "13800000035";

    @Before
    public void setUp() {
        StandInServer.start();
        // No login here, because logging in is what the screen under test does.
        StandInServer.reset();
    }

    private static AuthCodeActivity open() {
        // The phone extra feeds both the code request and the formatted label checked below.
        Intent intent = new Intent().putExtra("phone", PHONE).putExtra("type", 4);
        AuthCodeActivity a = Robolectric.buildActivity(AuthCodeActivity.class, intent).setup().get();
        // Waiting on the server record, not on the UI, ensures the code request has finished
        // before a test reads lastSmsCode.
        Calls.idleUntil(() -> StandInServer.lastSmsCode(PHONE) != null);
        return a;
    }

    @Test
    public void theTextedCodeLogsInAndOpensHome() {
        AuthCodeActivity a = open();
        // The raw number is shown with a +86 prefix and grouped 3-4-4.
        assertEquals("+86 138 0000 0035", a.my_phone.getText().toString());
        a.mnPasswordEditText.setText(StandInServer.lastSmsCode(PHONE));
        Calls.idleUntil(a::isFinishing);

        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.MainActivity", home.getComponent().getClassName());
        // Both the token and a positive user id must be persisted for the login to count.
        assertNotEquals("", ShareUtils.getString(a, "token", ""));
        assertTrue(ShareUtils.getSInt(a, "user_id", -1) > 0);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheScreenStaysForAnotherTry() {
        AuthCodeActivity a = open();
        String code = StandInServer.lastSmsCode(PHONE);
        // Picks whichever of two fixed codes differs from the real one, so the wrong entry can
        // never match by chance.
        a.mnPasswordEditText.setText(code.equals("000000") ? "111111" : "000000");
        Calls.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // The real code still works after a refusal, so a wrong try does not lock the form.
        a.mnPasswordEditText.setText(code);
        Calls.idleUntil(a::isFinishing);
        assertNotNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void theCountdownEndsInAResendThatSendsANewCode() {
        AuthCodeActivity a = open();
        // After one simulated second the button is disabled and shows a countdown; another 60
        // seconds is enough for it to run out and re-enable.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(a.verification_code.isEnabled());
        assertTrue(a.verification_code.getText().toString().startsWith("倒计时 "));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(a.verification_code.isEnabled());
        assertEquals("重新发送验证码", a.verification_code.getText().toString());

        // Clearing the server first means a non-null lastSmsCode afterwards can only come from the
        // resend.
        StandInServer.reset();
        ScreenKit.tap(a.verification_code);
        Calls.idleUntil(() -> StandInServer.lastSmsCode(PHONE) != null);
        // The resend restarts the countdown, so one more second leaves the button disabled again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(a.verification_code.isEnabled());
    }

    @Test
    public void passwordLoginIsOneTapAway() {
        AuthCodeActivity a = open();
        ScreenKit.tap(a.pass_word_login);
        assertEquals("com.example.aiinformation.ui.personal_centers.PassWordLoginActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
