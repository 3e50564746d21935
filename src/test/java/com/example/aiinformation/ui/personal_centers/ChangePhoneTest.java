package com.example.aiinformation.ui.personal_centers;

import android.content.Intent;

import com.example.aiinformation.Calls;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing the phone number: the account page (PersonalDataActivity) opens the check of the current
 * number (VerifyPhoneActivity), which leads to binding a new one (BindNewPhoneActivity); BindPhoneActivity
 * offers the SMS check.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    /**
     * OLD and NEW differ, so the final account lookup can tell whether the bind took effect.
     */
    private static final String OLD = "13800000071";
    private static final String NEW = "13900000071";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(OLD);
    }

    @Test
    public void theCurrentNumberIsCheckedThenTheNewOneIsBound() {
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        Calls.idleUntil(() -> data.tvPhone.getText().toString().equals(OLD));
        data.changePhone.performClick();
        Intent verify = shadowOf(data).getNextStartedActivity();
        assertEquals(VerifyPhoneActivity.class.getName(), verify.getComponent().getClassName());

        VerifyPhoneActivity v = Robolectric.buildActivity(VerifyPhoneActivity.class, verify).setup().get();
        // The number is shown with the country prefix and split 3-4-4, so 13800000071 becomes +86
        // 138 0000 0071.
        assertEquals("+86 138 0000 0071", v.my_phone.getText().toString());
        // No click is made before this wait, so the screen sends OLD a code by itself on opening;
        // the test reads that code back from the server.
        Calls.idleUntil(() -> StandInServer.lastSmsCode(OLD) != null);
        // Only the code is typed and no button is clicked, so the check must run as soon as the
        // full code is entered.
        v.mnPasswordEditText.setText(StandInServer.lastSmsCode(OLD));
        Calls.idleUntil(() -> shadowOf(v).peekNextStartedActivity() != null);
        Intent bind = shadowOf(v).getNextStartedActivity();
        assertEquals(BindNewPhoneActivity.class.getName(), bind.getComponent().getClassName());

        BindNewPhoneActivity b = Robolectric.buildActivity(BindNewPhoneActivity.class, bind).setup().get();
        b.et_phone.setText(NEW);
        b.verification_code.performClick();
        Calls.idleUntil(() -> StandInServer.lastSmsCode(NEW) != null);
        b.et_code.setText(StandInServer.lastSmsCode(NEW));
        b.toBind.performClick();
        // The toast and the account lookup are checked only after the bind screen finishes, by
        // which point the server must have saved NEW.
        Calls.idleUntil(b::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW, Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).myAccountData()).getData().getTelephone());
    }

    @Test
    public void aWrongCodeForTheCurrentNumberKeepsTheCheckForAnotherTry() {
        Intent intent = new Intent().putExtra("phone", OLD);
        VerifyPhoneActivity v = Robolectric.buildActivity(VerifyPhoneActivity.class, intent).setup().get();
        Calls.idleUntil(() -> StandInServer.lastSmsCode(OLD) != null);
        String code = StandInServer.lastSmsCode(OLD);
        // Picks a six-digit code certain to differ from the real one, whichever one the server
        // generated.
        v.mnPasswordEditText.setText(code.equals("000000") ? "111111" : "000000");
        Calls.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(v.isFinishing());
        assertNull(shadowOf(v).getNextStartedActivity());

        // The right code still works on the same screen after the miss, so a wrong attempt neither
        // closes the check nor spends the code.
        v.mnPasswordEditText.setText(code);
        Calls.idleUntil(v::isFinishing);
        assertEquals(BindNewPhoneActivity.class.getName(), shadowOf(v).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindingANewNumberWithoutTheCheckIsRefused() {
        // Built directly, without going through VerifyPhoneActivity, so OLD was never checked in
        // this test.
        BindNewPhoneActivity b = Robolectric.buildActivity(BindNewPhoneActivity.class).setup().get();
        b.toBind.performClick();
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());
        // Idling the main looper lets the work from the refused click finish before the next
        // steps.
        shadowOf(getMainLooper()).idle();

        b.et_phone.setText(NEW);
        b.verification_code.performClick();
        Calls.idleUntil(() -> StandInServer.lastSmsCode(NEW) != null);
        b.et_code.setText(StandInServer.lastSmsCode(NEW));
        b.toBind.performClick();
        Calls.idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("请先验证原手机号"));
        // The refusal leaves the account on OLD even though NEW's own code was valid.
        assertEquals(OLD, Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).myAccountData()).getData().getTelephone());
    }

    @Test
    public void bindPhoneOffersTheSmsCheck() {
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        a.phoneVerify.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.ui.AuthCodeActivity", next.getComponent().getClassName());
        // The phone extra is compared with a fixed number, not with the logged-in OLD.
        assertEquals("13000000000", next.getStringExtra("phone"));
        a.faceVerify.performClick();
        // The face option starts no activity at all.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
