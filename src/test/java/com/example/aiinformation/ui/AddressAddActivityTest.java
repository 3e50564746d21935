/*
 * Tests AddressAddActivity in its add mode (type 2) and its edit mode (type 1) against the stub
 * server. The saved result is read back through the address list API. open waits until the area
 * picker's province list has loaded, and one test blocks that load to show what the picker does
 * without it. A successful save posts an OrderAddOverEvent, which this class catches by
 * subscribing itself around the tap, and then the screen finishes.
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import com.example.aiinformation.Calls;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.bean.AddressListBean;
import com.example.aiinformation.event.OrderAddOverEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding (type 2) and editing (type 1) a delivery address. */
@RunWith(RobolectricTestRunner.class)
public class AddressAddActivityTest {
    private static final String PHONE = "13800000031";
    /**
     * Set by the subscriber when the screen announces a saved address.
     */
    private boolean told;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    private AddressAddActivity open(Intent intent) {
        AddressAddActivity a = Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
        // Reads the activity's options1Items list and waits until it is not empty, so the area
        // picker has data before it is opened.
        Calls.idleUntil(() -> !((List<?>) ScreenKit.field(a, "options1Items")).isEmpty());
        return a;
    }

    private static List<AddressListBean.DataBean> stored() {
        // The user's addresses as the server now holds them.
        return Calls.await(RetrofitFactory.getInstance().create(VipAPI.class).addresslist()).getData();
    }

    @Subscribe
    public void on(OrderAddOverEvent event) {
        told = true;
    }

    @Test
    public void aNewAddressWithAPickedAreaIsStoredAndAnnounced() {
        AddressAddActivity a = open(new Intent().putExtra("type", 2));
        ScreenKit.tap(a.address);
        // Confirming without scrolling keeps the first entry at each level, which gives 北京市, 北京市,
        // 东城区.
        ScreenKit.clickInLatestDialog("确定");
        assertEquals("北京市  北京市  东城区", a.et_address.getText().toString());
        a.tv_name.setText("张三");
        a.tv_phone.setText("13900000000");
        a.tv_personParticularAddress.setText("长安街1号");
        EventBus.getDefault().register(this);
        try {
            ScreenKit.tap(a.conmmet);
            // The save is answered asynchronously, and the screen finishes only after the answer
            // arrives.
            Calls.idleUntil(a::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }

        assertTrue(told);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        AddressListBean.DataBean saved = stored().get(0);
        assertEquals("张三", saved.getA_name());
        // The picked areas are sent as codes, 110000 for the province and 110101 for the county.
        assertEquals(110000, saved.getProvince().getValue());
        assertEquals(110101, saved.getCounty().getValue());
        assertEquals("长安街1号", saved.getAddress());
    }

    @Test
    public void editingSendsTheChangesForTheSameAddress() {
        Calls.await(RetrofitFactory.getInstance().create(MyAPI.class)
                .upDataAdress("张三", "13900000000", 110100, 110000, 110101, "长安街1号"));
        AddressListBean.DataBean old = stored().get(0);
        Intent edit = new Intent().putExtra("type", 1).putExtra("name", old.getA_name())
                .putExtra("phone", old.getA_telephone()).putExtra("area", "北京市北京市东城区")
                .putExtra("personParticularAddress", old.getAddress()).putExtra("addresid", old.getAddress_id())
                .putExtra("provinceId", 110000).putExtra("cityId", 110100).putExtra("regionId", 110101);
        AddressAddActivity a = open(edit);
        // In edit mode the submit button reads 保存.
        assertEquals("保存", a.tv_commmet.getText().toString());
        assertEquals("13900000000", a.tv_phone.getText().toString());
        a.tv_personParticularAddress.setText("长安街2号");
        ScreenKit.tap(a.conmmet);
        Calls.idleUntil(a::isFinishing);

        // Editing changes the one stored address rather than adding a second one.
        assertEquals(1, stored().size());
        assertEquals("长安街2号", stored().get(0).getAddress());
        assertEquals(110101, stored().get(0).getCounty().getValue());
    }

    @Test
    public void confirmingThePickerBeforeTheAreasLoadPicksNothing() {
        // Work on the IO scheduler goes to a TestScheduler that is never advanced, so the area
        // list never loads. The hook is reset in finally, so later tests get real schedulers while
        // work subscribed during setup stays stuck.
        RxJavaHooks.setOnIOScheduler(s -> new TestScheduler());
        AddressAddActivity a;
        try {
            a = Robolectric.buildActivity(AddressAddActivity.class, new Intent().putExtra("type", 2)).setup().get();
        } finally {
            RxJavaHooks.reset();
        }
        ScreenKit.tap(a.address);
        ScreenKit.clickInLatestDialog("确定");
        // With no areas loaded, confirming the picker leaves the area field empty.
        assertEquals("", a.et_address.getText().toString());
        ScreenKit.tap(a.conmmet);
        assertEquals("请选择所属地区", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIncompleteFormSaysWhatIsMissingAndSendsNothing() {
        AddressAddActivity a = open(new Intent().putExtra("type", 2));
        ScreenKit.tap(a.conmmet);
        // The checks run in a fixed order, and each tap reports only the first missing field.
        assertEquals("请选择所属地区", ShadowToast.getTextOfLatestToast());

        ScreenKit.tap(a.address);
        ScreenKit.clickInLatestDialog("确定");
        ScreenKit.tap(a.conmmet);
        assertEquals("请输入收货人名字", ShadowToast.getTextOfLatestToast());
        a.tv_name.setText("张三");
        ScreenKit.tap(a.conmmet);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        a.tv_phone.setText("13900000000");
        ScreenKit.tap(a.conmmet);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());

        // Running what is queued on the main looper shows that nothing pending finishes the
        // screen.
        shadowOf(getMainLooper()).idle();
        assertFalse(a.isFinishing());
        // The server stores no address after an incomplete form.
        assertTrue(stored().isEmpty());
    }
}
