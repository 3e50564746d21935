/*
 * Checks the single-subject pay screen for grade "11" and subject 2 across four payment methods
 * chosen by buttons, with llPay starting the payment. WeChat hands off to WXPayEntryActivity.
 * Alipay goes home only when its result status is 9000. The free trial needs a trial granted on
 * the server first, and an activation code is checked by the server. Every test resets Debounce
 * and the server, then logs in; a test's success shows as MainActivity starting and the server's
 * expiry changing.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Buying VIP for one grade and subject by WeChat, Alipay, free trial or activation code. */
@RunWith(RobolectricTestRunner.class)
public class NewVipPayActivityTest {
    private static final String PHONE = "13800000021";
    /**
     * Home screen started after a successful payment or activation.
     */
    private static final String MAIN = "com.example.aiinformation.MainActivity";

    @Before
    public void setUp() {
        // Debounce is reset before anything opens, so each test begins from Debounce's reset state
        // whatever earlier tests clicked.
        Debounce.reset();
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    private NewVipPayActivity open() {
        // Here the grade id is passed as a String and the subject id as an int, as this activity
        // reads them.
        Intent intent = new Intent().putExtra("gradeId", "11").putExtra("subjectId", 2);
        NewVipPayActivity a = Robolectric.buildActivity(NewVipPayActivity.class, intent).setup().get();
        // The subject name appearing means the screen's load has been answered.
        Calls.idleUntil(() -> a.tvSubject.getText().toString().equals("数学"));
        return a;
    }

    /**
     * Runs the click and then drains the main looper, so work the click posted has run before the
     * next assertion.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String vipUntil() {
        return Calls.await(RetrofitFactory.getInstance().create(VipAPI.class).get_vip_status()).getData().getVip_expiry_time();
    }

    /**
     * Consumes the next started intent and returns its class name, or null when nothing was
     * started.
     */
    private static String nextStarted(NewVipPayActivity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    @Config(instrumentedPackages = "retrofit2", shadows = RetrofitOnMainThread.class)
    public void weChatOrdersThePriceAndHandsThePayRequestToWeChat() {
        NewVipPayActivity a = open();
        click(a.btnWeixin);
        // ¥98.00 is the server's price for this one grade and subject.
        Calls.idleUntil(() -> a.tvPrice.getText().toString().equals("￥98.00"));
        click(a.llPay);
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent toWeChat = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.wxapi.WXPayEntryActivity", toWeChat.getComponent().getClassName());
        assertNotEquals("", ShareUtils.getString(a, "ordersn", ""));
        assertEquals("未开通", vipUntil());
    }

    @Test
    public void alipayOpensHomeOnlyWhenAlipayAnswersPaid() {
        NewVipPayActivity a = open();
        click(a.btnZhifubao);
        Calls.idleUntil(() -> a.tvPrice.getText().toString().equals("￥98.00"));
        click(a.llPay);
        // Without a chosen result status the pay attempt must not open home; 1.5 seconds of real
        // time gives a late callback the chance to show up before the null check.
        long until = System.currentTimeMillis() + 1500;
        Calls.idleUntil(() -> System.currentTimeMillis() > until);
        assertNull(nextStarted(a));

        // The next PayTask call returns status 9000, which the activity treats as paid: home
        // starts and "isPay" becomes "ok".
        PayTask.setNextResultStatus("9000");
        click(a.llPay);
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MAIN, nextStarted(a));
        assertEquals("ok", ShareUtils.getString(a, "isPay", ""));
    }

    @Test
    public void theFreeTrialNeedsAGrantAndThenOpensHomeWithVip() {
        NewVipPayActivity a = open();
        click(a.btnMfsy);
        // Choosing the free trial changes the pay button's label.
        assertEquals("免费开通", a.tv_pay.getText().toString());
        click(a.llPay);
        Calls.idleUntil(() -> "暂无免费试用资格".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(a));

        // After the server grants a trial to this number, the same pay tap opens home and sets an
        // expiry.
        StandInServer.grantTrial(PHONE);
        click(a.llPay);
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MAIN, nextStarted(a));
        assertNotEquals("未开通", vipUntil());
    }

    @Test
    public void anActivationCodeIsCheckedByTheServer() {
        StandInServer.addActivationCode("VIP0001", "246810");
        NewVipPayActivity a = open();
        click(a.btnJihuoma);
        assertEquals("激活码激活", a.tv_pay.getText().toString());

        activate(a, "VIP0001", "000000");
        Calls.idleUntil(() -> "激活码或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(a));

        activate(a, "VIP0001", "246810");
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MAIN, nextStarted(a));
        assertNotEquals("未开通", vipUntil());
    }

    /**
     * Opens the code popup through llPay, fills both fields and confirms without draining the
     * looper; callers wait with Calls.idleUntil for the result.
     */
    private static void activate(NewVipPayActivity a, String number, String password) {
        click(a.llPay);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.tv_number)).setText(number);
        ((EditText) content.findViewById(R.id.tv_password)).setText(password);
        content.findViewById(R.id.iv_qrzf).performClick();
    }

    @Test
    public void payingWithNoMethodChosenAsksForOneAndTheAgreementOpens() {
        NewVipPayActivity a = open();
        click(a.llPay);
        // With no method chosen the pay tap only asks for one.
        assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());

        click(a.tvHyxy);
        // The agreement link opens H5Activity with the agreement page as the "h5_url" extra.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://vipserver.example/web/agreement/vip", next.getStringExtra("h5_url"));
    }
}
