/*
 * Covers WeChat login for an account with no phone. WxLogainActivity takes a number and passes it,
 * with the openid, to WxAuthCodeActivity. That screen sends an SMS code. Entering the code
 * StandInServer recorded logs the user in, saves a token, starts MainActivity and finishes; a
 * wrong code only toasts and keeps the screen for another try. The openid is obtained by feeding
 * WXEntryActivity a successful SendAuth response.
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import com.example.aiinformation.Calls;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A WeChat user new to the app gives a phone number, then its SMS code, and is logged in. */
@RunWith(RobolectricTestRunner.class)
public class WxLoginTest {
    /**
     * Formatted on screen as "+86 138 0000 0051": 11 digits split 3-4-4 after the +86 prefix.
     */
    private static final String PHONE = "13800000051";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
    }

    /** WeChat's answer to the login request, for an account that has no phone yet: the openid WxLogainActivity gets. */
    private static String newWeChatOpenid(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 marks the auth response as successful; each test passes its own code string.
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        // WXEntryActivity trades the code after onResp returns, so the test waits for a started
        // activity and returns its openid extra.
        Calls.idleUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return shadowOf(entry).getNextStartedActivity().getStringExtra("openid");
    }

    @Test
    public void aValidNumberMovesOnToTheSmsCodeWithTheOpenid() {
        WxLogainActivity a = Robolectric.buildActivity(WxLogainActivity.class, new Intent().putExtra("openid", "o-abc")).setup().get();
        // Filling the field alone moves on, with no button tap, so the next activity is already
        // queued when it is read.
        a.phone.setText(PHONE);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WxAuthCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phone"));
        assertEquals("o-abc", next.getStringExtra("openid"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theSmsCodeBindsThePhoneToWeChatAndLogsIn() {
        String openid = newWeChatOpenid("wx-code-1");
        Intent intent = new Intent().putExtra("phone", PHONE).putExtra("openid", openid);
        WxAuthCodeActivity a = Robolectric.buildActivity(WxAuthCodeActivity.class, intent).setup().get();
        assertEquals("+86 138 0000 0051", a.myPhone.getText().toString());
        // The code is requested when the screen opens, so the test waits until the server has
        // recorded one for this phone.
        Calls.idleUntil(() -> StandInServer.lastSmsCode(PHONE) != null);

        // Filling the code field triggers verification with no tap, and the login then starts
        // MainActivity.
        a.mMNPasswordEditText.setText(StandInServer.lastSmsCode(PHONE));
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("com.example.aiinformation.MainActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A token other than the "-1" default shows that login stored one.
        assertNotEquals("-1", ShareUtils.getString(a, "token", "-1"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheScreenStaysForAnotherTry() {
        String openid = newWeChatOpenid("wx-code-2");
        Intent intent = new Intent().putExtra("phone", PHONE).putExtra("openid", openid);
        WxAuthCodeActivity a = Robolectric.buildActivity(WxAuthCodeActivity.class, intent).setup().get();
        Calls.idleUntil(() -> StandInServer.lastSmsCode(PHONE) != null);
        String code = StandInServer.lastSmsCode(PHONE);

        // The wrong code is "111111" if the real one is "000000", and "000000" otherwise, so it
        // never matches.
        a.mMNPasswordEditText.setText(code.equals("000000") ? "111111" : "000000");
        Calls.idleUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // The same screen accepts the right code after a refusal, then finishes and starts the
        // next screen.
        a.mMNPasswordEditText.setText(code);
        Calls.idleUntil(a::isFinishing);
        assertNotNull(shadowOf(a).getNextStartedActivity());
    }
}
