/*
 * Drives the VIP screen from its loaded status through subject checkboxes, a grade picker and a
 * payment popup. After the subjects are checked, the pay view opens a popup, a method button is
 * chosen inside it and iv_qrzf confirms. The quoted price, the started WeChat screen, the saved
 * "ordersn" or "isPay" preference and the server's expiry time are checked as the results. The
 * class config instruments retrofit2 so the RetrofitOnMainThread shadow can apply to its classes.
 */
package com.example.aiinformation.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** VIP status, choosing grade and subjects, and buying by WeChat or activation code. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = RetrofitOnMainThread.class)
public class MyVipActivityTest {
    private static final String PHONE = "13800000034";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    /**
     * Waiting for tv_time to be filled means the VIP status request has been answered before a
     * test touches the screen.
     */
    private static MyVipActivity open() {
        MyVipActivity a = Robolectric.buildActivity(MyVipActivity.class).setup().get();
        Calls.idleUntil(() -> a.tv_time.getText().length() > 0);
        return a;
    }

    /**
     * Reads the expiry straight from the server; "未开通" means VIP has not been opened for this
     * user.
     */
    private static String vipUntil() {
        return Calls.await(RetrofitFactory.getInstance().create(VipAPI.class).get_vip_status()).getData().getVip_expiry_time();
    }

    /**
     * The latest popup is fetched again on every call, so after one popup gives way to another the
     * lookup reaches the new one.
     */
    private static View inPopup(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void weChatOrdersTheCheckedSubjectsAndHandsThePayRequestToWeChat() {
        MyVipActivity a = open();
        // A new user starts without VIP, which the label shows before anything is bought.
        assertEquals("VIP到期时间:未开通", a.tv_time.getText().toString());
        a.ckbYuwen.setChecked(true);
        a.ckbYingyu.setChecked(true);
        ScreenKit.tap(a.llPay);
        ScreenKit.tap(inPopup(R.id.btn_weixin));
        TextView price = (TextView) inPopup(R.id.tv_price);
        // ¥196.00 is the price the server quotes for these two checked subjects at the default
        // grade stage.
        Calls.idleUntil(() -> price.getText().toString().equals("￥196.00"));
        ScreenKit.tap(inPopup(R.id.iv_qrzf));
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

        Intent toWeChat = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.wxapi.WXPayEntryActivity", toWeChat.getComponent().getClassName());
        // A WeChat order stores its order number under "ordersn"; the expiry stays unchanged
        // because no payment has completed yet.
        assertNotEquals("", ShareUtils.getString(a, "ordersn", ""));
        assertEquals("未开通", vipUntil());
    }

    @Test
    public void theGradePickerSetsTheStageSentWithTheOrder() {
        MyVipActivity a = open();
        // At the default stage the 物理 checkbox is hidden; it appears only once the junior stage is
        // picked.
        assertEquals(View.GONE, a.ckbWuli.getVisibility());
        ScreenKit.tap(a.llGrade);
        NumberPicker stage = (NumberPicker) ScreenKit.withClass(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        // Value 1 in the stage picker is shown as "初中" once the dialog is confirmed.
        stage.setValue(1);
        ScreenKit.clickInLatestDialog("确定");
        assertEquals("初中", a.tvGrade.getText().toString());
        assertEquals(View.VISIBLE, a.ckbWuli.getVisibility());

        a.ckbWuli.setChecked(true);
        ScreenKit.tap(a.llPay);
        ScreenKit.tap(inPopup(R.id.btn_zhifubao));
        TextView price = (TextView) inPopup(R.id.tv_price);
        // A single 物理 subject at the junior stage is quoted ¥128.00, which shows the picked stage
        // reached the price request.
        Calls.idleUntil(() -> price.getText().toString().equals("￥128.00"));
    }

    @Test
    public void anActivationCodeOpensVipAndTellsTheAppItIsPaid() {
        StandInServer.addActivationCode("VIP0001", "123456");
        // An array holds the flag because the anonymous receiver can only capture an effectively
        // final variable.
        boolean[] told = new boolean[1];
        MyVipActivity a = open();
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = true;
            }
        }, new IntentFilter("payokok"));
        a.ckbShuxue.setChecked(true);
        ScreenKit.tap(a.llPay);
        ScreenKit.tap(inPopup(R.id.btn_jihuoma));
        // The first confirm, with activation code chosen, brings up the popup whose number and
        // password fields are filled next; the second confirm submits them.
        ScreenKit.tap(inPopup(R.id.iv_qrzf));
        ((EditText) inPopup(R.id.tv_number)).setText("VIP0001");
        ((EditText) inPopup(R.id.tv_password)).setText("123456");
        ScreenKit.tap(inPopup(R.id.iv_qrzf));
        // Success finishes the screen, so the test waits on that rather than on a fixed delay.
        Calls.idleUntil(a::isFinishing);

        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        // A successful activation sets "isPay" to "ok" and broadcasts "payokok" locally, which the
        // receiver above records.
        assertEquals("ok", ShareUtils.getString(a, "isPay", ""));
        assertEquals(true, told[0]);
        assertNotEquals("未开通", vipUntil());
    }

    @Test
    public void noSubjectOrAWrongCodeBuysNothing() {
        MyVipActivity a = open();
        ScreenKit.tap(a.llPay);
        // With no subject checked the pay tap stops at a toast and opens no popup.
        assertEquals("请至少选择一个课程", ShadowToast.getTextOfLatestToast());

        a.ckbShuxue.setChecked(true);
        ScreenKit.tap(a.llPay);
        ScreenKit.tap(inPopup(R.id.iv_qrzf));
        // Confirming without picking a payment method is refused with its own toast.
        assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());

        ScreenKit.tap(a.llPay);
        ScreenKit.tap(inPopup(R.id.btn_jihuoma));
        ScreenKit.tap(inPopup(R.id.iv_qrzf));
        ((EditText) inPopup(R.id.tv_number)).setText("VIP0002");
        ((EditText) inPopup(R.id.tv_password)).setText("000000");
        ScreenKit.tap(inPopup(R.id.iv_qrzf));
        // A code the server does not know is refused, the screen stays open and VIP remains
        // unopened.
        Calls.idleUntil(() -> "激活码或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("未开通", vipUntil());
    }
}
