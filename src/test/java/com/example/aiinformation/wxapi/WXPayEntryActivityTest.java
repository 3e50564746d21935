/*
 * Sends WeChat pay answers through WXPayEntryActivity and checks what each extData tag leads to.
 * "pay_vip" opens AbilityTestActivity with the stored order number, and "pay_vip2" sends a local
 * "payokok" broadcast and one event. "pay" posts two events, the first of them an OrderPayOkEvent,
 * and a cancel only shows a toast and closes. To get an answer, payAnswer sends a PayReq with a
 * preset result through WXAPIFactory from a plain Activity, then builds WXPayEntryActivity from
 * the intent that the sender was asked to start.
 */
package com.example.aiinformation.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.aiinformation.aliyunplayer.event.PayOkEvent;
import com.example.aiinformation.event.OrderPayOkEvent;
import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat pay's answer for a VIP purchase, a renewal and a course order. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** The answer WeChat pay delivers to WXPayEntryActivity for a PayReq with this extData. */
    private static WXPayEntryActivity payAnswer(String extData, int errCode) {
        Activity payer = Robolectric.buildActivity(Activity.class).setup().get();
        // The result is set before sendReq, so this request is answered with errCode.
        WXAPIFactory.setNextPayResult(errCode);
        PayReq req = new PayReq();
        req.extData = extData;
        WXAPIFactory.createWXAPI(payer, "YOUR_WX_APP_ID").sendReq(req);
        // Idling the main looper makes sure the answer's activity start is recorded before it is
        // read.
        shadowOf(getMainLooper()).idle();
        // Builds WXPayEntryActivity with the intent the sender was asked to start; that intent is
        // how the answer reaches it.
        return Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(payer).getNextStartedActivity()).setup().get();
    }

    /**
     * Collects both payment event types in one list, in order of arrival, so the test can count
     * them and check their order.
     */
    public static class Payments {
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void onPayOk(PayOkEvent e) {
            seen.add(e);
        }

        @Subscribe
        public void onOrderPayOk(OrderPayOkEvent e) {
            seen.add(e);
        }
    }

    @Test
    public void aPaidVipOrderGoesOnToTheAbilityTestWithItsOrderNumber() {
        // The order number is stored beforehand, and the VIP path must read it back and pass it on
        // as the ordersn extra.
        ShareUtils.putString(RuntimeEnvironment.getApplication(), "ordersn", "VIP20200001");
        WXPayEntryActivity a = payAnswer("pay_vip", 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.ui.AbilityTestActivity", next.getComponent().getClassName());
        assertEquals("VIP20200001", next.getStringExtra("ordersn"));
        // A successful payment stores isPay as "ok".
        assertEquals("ok", ShareUtils.getString(a, "isPay", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aCancelledPaymentOnlyCloses() {
        // An errCode of -2 brings the cancel toast; nothing starts and isPay stays unset, so the
        // "" default comes back.
        WXPayEntryActivity a = payAnswer("pay_vip", -2);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", ShareUtils.getString(a, "isPay", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void renewalAndCourseAnswersAnnounceThePayment() {
        Payments payments = new Payments();
        EventBus.getDefault().register(payments);
        List<String> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("payokok"));
        try {
            payAnswer("pay_vip2", 0);
            // LocalBroadcastManager delivers through the main looper, so the looper is idled again
            // before the receiver's broadcasts are counted.
            shadowOf(getMainLooper()).idle();
            assertEquals(1, broadcasts.size());
            assertEquals(1, payments.seen.size());

            payAnswer("pay", 0);
            // EventBus delivers on the posting thread by default, so the two events from "pay" are
            // already counted: one from "pay_vip2" plus two makes three.
            assertEquals(3, payments.seen.size());
            assertTrue(payments.seen.get(1) instanceof OrderPayOkEvent);
        } finally {
            EventBus.getDefault().unregister(payments);
        }
    }
}
