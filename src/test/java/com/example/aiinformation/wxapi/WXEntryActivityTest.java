/*
 * Hands WXEntryActivity the answers the WeChat SDK would deliver, by calling onResp directly with
 * SendAuth.Resp or SendMessageToWX.Resp objects. It then checks where the screen goes: to the
 * phone-binding screen or to MainActivity after a login code, to a toast and finish on refusal or
 * cancel, and to a posted FenXiangEvent after a completed share. Login lookups reach
 * StandInServer, which setUp starts and resets before each test. Results that arrive after network
 * work are waited for with Calls.idleUntil instead of being read at once.
 */
package com.example.aiinformation.wxapi;

import android.content.Intent;

import com.example.aiinformation.Calls;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.event.FenXiangEvent;
import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat's answers to the login request and to a share. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
    }

    /**
     * Builds a fresh, set-up WXEntryActivity and passes the auth response straight to onResp,
     * skipping the SDK's intent handling.
     */
    private static WXEntryActivity answerLogin(int errCode, String code) {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        a.onResp(resp);
        return a;
    }

    private static Intent awaitStarted(WXEntryActivity a) {
        // Login work finishes later, so this waits with peek, which does not consume the start,
        // and then takes the intent with get.
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void aNewWeChatUserIsAskedForAPhoneAndABoundOneIsLoggedIn() {
        WXEntryActivity first = answerLogin(BaseResp.ErrCode.ERR_OK, "wx-code-9");
        // On the first answer for code "wx-code-9" no phone is bound to the openid yet, so
        // WxLogainActivity opens and carries that openid as an extra.
        Intent bind = awaitStarted(first);
        assertEquals("com.example.aiinformation.ui.WxLogainActivity", bind.getComponent().getClassName());
        String openid = bind.getStringExtra("openid");

        // the phone step (WxAuthCodeActivity) binds the number to this openid
        Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).getSmsCode("13800000061"));
        Calls.await(RetrofitFactory.getInstance().create(VipAPI.class)
                .wechat_login2(openid, "13800000061", StandInServer.lastSmsCode("13800000061")));

        // The same code now resolves to the bound user, so MainActivity opens; the "-1" default
        // shows that a token was stored, and user_id must be positive.
        WXEntryActivity again = answerLogin(BaseResp.ErrCode.ERR_OK, "wx-code-9");
        assertEquals("com.example.aiinformation.MainActivity", awaitStarted(again).getComponent().getClassName());
        assertNotEquals("-1", ShareUtils.getString(again, "token", "-1"));
        assertTrue(ShareUtils.getSInt(again, "user_id", 0) > 0);
    }

    @Test
    public void aDeniedLoginGoesNowhere() {
        WXEntryActivity a = answerLogin(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("拒绝授权", ShadowToast.getTextOfLatestToast());
        // A denied login starts no activity at all.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aCancelledLoginOrShareClosesTheScreen() {
        // A denied or cancelled login finishes the screen, and so does a cancelled share.
        assertTrue(answerLogin(BaseResp.ErrCode.ERR_AUTH_DENIED, null).isFinishing());
        assertTrue(answerLogin(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        a.onResp(cancelled);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSignInReplyWithoutItsFieldsClosesTheScreenWithTheReason() {
        WXEntryActivity refused = answerLogin(BaseResp.ErrCode.ERR_OK, ""); // WeChat answers errcode, no access_token
        // The token exchange finishes later, so the test waits for the screen to finish instead of
        // checking at once.
        Calls.idleUntil(refused::isFinishing);
        WXEntryActivity expired = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // getUserInfo is public and is called directly; the reply has no openid, so the org.json
        // message "No value for openid" becomes the toast before the screen finishes.
        expired.getUserInfo("expired-token", "o123"); // errcode again: no openid, unionid...
        Calls.idleUntil(expired::isFinishing);
        assertEquals("No value for openid", ShadowToast.getTextOfLatestToast());
    }

    public static class Shares {
        final List<FenXiangEvent> seen = new ArrayList<>();

        @Subscribe
        public void onShare(FenXiangEvent e) {
            seen.add(e);
        }
    }

    @Test
    public void aDoneShareIsAnnouncedAndACancelledOneIsNot() {
        Shares shares = new Shares();
        // The subscriber is removed in finally, so the shared default bus keeps no subscriber from
        // this test.
        EventBus.getDefault().register(shares);
        try {
            WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            a.onResp(cancelled);
            assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
            // A cancelled share shows a toast but posts no event.
            assertEquals(0, shares.seen.size());

            SendMessageToWX.Resp done = new SendMessageToWX.Resp();
            done.errCode = BaseResp.ErrCode.ERR_OK;
            a.onResp(done);
            // A successful share posts exactly one event and closes the screen.
            assertEquals(1, shares.seen.size());
            assertTrue(a.isFinishing());
        } finally {
            EventBus.getDefault().unregister(shares);
        }
    }
}
