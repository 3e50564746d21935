/*
 * Drives AddressListActivity under Robolectric against StandInServer. Each test starts and clears
 * the server, logs one phone in, and may seed addresses through the same MyAPI client the screen
 * uses, so the list shows server state. open() keeps the ActivityController in opened so tearDown
 * can destroy it, which means every test must call open() before it ends. The list loads
 * asynchronously, so assertions wait with Calls.idleUntil before reading the adapter, the started
 * Intent's extras or the MultiStateView text.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;

import com.example.aiinformation.Calls;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.event.OrderAddOverEvent;
import com.example.aiinformation.utils.ShareUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The address list, its rows opening the edit form and the add button. */
@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {
    private static final String PHONE = "13800000032";

    @Before
    public void setUp() {
        StandInServer.start();
        // The exact item counts asserted below assume reset has emptied whatever an earlier test
        // left on the server.
        StandInServer.reset();
        // The list request needs a stored token; the error-state test later overwrites this one.
        Calls.login(PHONE);
    }

    /**
     * Assigned only in open(); tearDown dereferences it, so a test that never opens the screen
     * would fail there.
     */
    private ActivityController<AddressListActivity> opened;

    /** Unregisters the screen from the bus, so later tests' events do not reach it. */
    @After
    public void tearDown() {
        opened.destroy();
    }

    private AddressListActivity open() {
        // setup() runs create, start and resume, so the first list request is already under way
        // when get() returns.
        opened = Robolectric.buildActivity(AddressListActivity.class).setup();
        return opened.get();
    }

    private static void addAddress(String name) {
        // Calls.await blocks until the save answers, so the address exists before the screen first
        // loads; the last region id, 110108, is what the edit Intent must carry back as regionId.
        Calls.await(RetrofitFactory.getInstance().create(MyAPI.class)
                .upDataAdress(name, "13900000000", 110100, 110000, 110108, "中关村1号"));
    }

    @Test
    public void aRowOpensTheFormFilledForEditing() {
        addAddress("李四");
        AddressListActivity a = open();
        // A count of 1 shows the seeded address was fetched; only then is the recycler expected
        // visible instead of the empty state.
        Calls.idleUntil(() -> a.addressAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, a.subjectRcInfor.getVisibility());

        ScreenKit.clickRow(a.subjectRcInfor, 0);
        // getNextStartedActivity consumes the Intent, so it is read once and kept.
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressAddActivity.class.getName(), edit.getComponent().getClassName());
        // 1 marks the edit form, against the 2 that the add button sends in the next test.
        assertEquals(1, edit.getIntExtra("type", -1));
        assertEquals("李四", edit.getStringExtra("name"));
        assertEquals("13900000000", edit.getStringExtra("phone"));
        // area is a joined place-name string for the row, not the numeric ids sent in addAddress.
        assertEquals("北京市北京市海淀区", edit.getStringExtra("area"));
        assertEquals(110108, edit.getIntExtra("regionId", -1));
        // The address id is assigned by the server, so it is read from the adapter rather than
        // written out.
        assertEquals(a.addressAdapter.mDataList.get(0).getAddress_id(), edit.getIntExtra("addresid", -1));
    }

    @Test
    public void theAddButtonOpensABlankFormAndASavedAddressReloadsTheList() {
        AddressListActivity a = open();
        // With no addresses the recycler is hidden and the empty-state text is shown.
        Calls.idleUntil(() -> a.subjectRcInfor.getVisibility() == View.GONE);
        assertNotNull(ScreenKit.withText(a.mMultiStateView, "暂无数据"));

        ScreenKit.tap(a.tvCommmet);
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(2, add.getIntExtra("type", -1));

        addAddress("王五");
        // The screen reloads its list when OrderAddOverEvent arrives, so the address saved just
        // before appears without reopening.
        EventBus.getDefault().post(new OrderAddOverEvent());
        Calls.idleUntil(() -> a.addressAdapter.getItemCount() == 1);
        assertEquals("王五", a.addressAdapter.mDataList.get(0).getA_name());
    }

    @Test
    public void withoutALoginTheListShowsTheErrorState() {
        // A token of "-1" makes the list request fail, so the error text replaces the list.
        ShareUtils.putString(App.getContext(), "token", "-1");
        AddressListActivity a = open();
        Calls.idleUntil(() -> ScreenKit.withText(a.mMultiStateView, "加载失败，请稍后重试") != null);
        assertEquals(View.GONE, a.subjectRcInfor.getVisibility());
    }
}
