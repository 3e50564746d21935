/*
 * Buys course "2" end to end with Retrofit callbacks moved to the main looper through
 * RetrofitOnMainThread. VideoPlayerActivity shows the price, and its pay button places an order
 * and starts VerifyOrderActivity. That screen shows the name, price and order number. With WeChat
 * checked it starts WXPayEntryActivity. After StandInServer marks the order paid, the entry screen
 * toasts 支付成功, the player shows 已购买, and a chapter row becomes playable. A second test shows that
 * paying with no method checked only asks for one.
 */
package com.example.aiinformation.ui;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.fragments.video.VideoCurriculumFragment;
import com.example.aiinformation.myservice.MySocketService;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.fragment;
import static com.example.aiinformation.fragments.FragHost.row;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Buying a course: VideoPlayerActivity places the order, VerifyOrderActivity shows it and pays by WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "retrofit2", shadows = RetrofitOnMainThread.class)
public class VerifyOrderActivityTest {
    private static final String PHONE = "13800000210";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    /**
     * The player's views are reached by id because the test holds no fields for them.
     */
    private static String text(android.app.Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Reads user_buy for video "2" straight from the API, outside any screen.
     */
    private static int userBuy() {
        return Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).getVideoInforData("2")).getData().getUser_buy();
    }

    @Test
    public void theOrderShowsAndWeChatPaysItAndTheCourseOpens() {
        Application app = (Application) App.getContext();
        // Robolectric gives bindService no real service unless a binder is registered for the
        // component, so MySocketService is built here and its binder handed over before the player
        // binds it.
        MySocketService service = Robolectric.buildService(MySocketService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MySocketService.class), service.onBind(null));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(app, VideoPlayerActivity.class).putExtra("id", "2")).setup().get();
        idleUntil(() -> text(player, R.id.tv_price).equals("购买￥99.00"));
        player.findViewById(R.id.pay).performClick();
        // Placing the order runs after the click, so the test waits until the next activity is
        // queued.
        idleUntil(() -> shadowOf(player).peekNextStartedActivity() != null);

        VerifyOrderActivity a = Robolectric.buildActivity(VerifyOrderActivity.class, started(player, VerifyOrderActivity.class)).setup().get();
        idleUntil(() -> a.tvName.getText().toString().equals("高效学习方法"));
        assertEquals("￥99.00", a.tvPrice.getText().toString());
        // The order number is read from the label, with its 订单号： prefix stripped, so the server
        // can be told which order to mark paid.
        String ordersn = a.tvNumber.getText().toString().replace("订单号：", "");

        // Result 0 is queued for the next WeChat pay request before the pay button is pressed.
        WXAPIFactory.setNextPayResult(0);
        a.btnWeixin.setChecked(true);
        a.llPay.performClick();
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent toWeChat = started(a, WXPayEntryActivity.class);
        // Starting WeChat payment leaves user_buy at 2, the same value the API reports for this
        // not-yet-paid course.
        assertEquals(2, userBuy());

        // The order is marked paid before WXPayEntryActivity is built, so its result handling
        // finds a paid order.
        StandInServer.payOrder(ordersn);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, toWeChat).setup().get();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
        idleUntil(() -> text(player, R.id.tv_price).equals("已购买"));
        RecyclerView chapters = (RecyclerView) fragment(player, VideoCurriculumFragment.class).getView();
        // The lambda both taps the second child row of chapter 0 and checks the stored "fistvid".
        // The wait holds until a tap succeeds and "vc212" is saved.
        idleUntil(() -> row(row(chapters, 0).findViewById(R.id.video_infor_child_rc), 1).performClick()
                && ShareUtils.getString(app, "fistvid", "").equals("vc212"));
    }

    @Test
    public void payingWithNoWayPickedAsksForOneAndSendsNothing() {
        // The order is placed through the API instead of the player. VerifyOrderActivity, opened
        // with no extras, still shows this course.
        Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).upDataOrder("2"));
        VerifyOrderActivity a = Robolectric.buildActivity(VerifyOrderActivity.class).setup().get();
        idleUntil(() -> a.tvName.getText().toString().equals("高效学习方法"));
        a.llPay.performClick();
        // Without a payment method checked, the pay press stops at this toast and starts nothing.
        assertEquals("请选择一种支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
