/*
 * Fills InputInformationActivity, the first-time profile form opened with a phone extra, through
 * its pickers and checks what it saves or refuses. open() waits until the area list options1Items,
 * read by reflection through ScreenKit.field, has been filled from the server, because the address
 * picker has no rows until then. Each picker opens a dialog in which ScreenKit.clickInLatestDialog
 * presses a labelled button or row. A valid submit finishes the screen, opens grade-and-subject
 * selection and saves the profile, which the test confirms by reading it back through MyAPI.
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import com.example.aiinformation.Calls;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-time profile form, its pickers and its checks. */
@RunWith(RobolectricTestRunner.class)
public class InputInformationActivityTest {
    private static final String PHONE = "13800000041";

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login(PHONE);
    }

    private static InputInformationActivity open() {
        Intent intent = new Intent().putExtra("phone", PHONE);
        InputInformationActivity a = Robolectric.buildActivity(InputInformationActivity.class, intent).setup().get();
        // The private field is reached reflectively and cast to List only to test it for
        // emptiness.
        Calls.idleUntil(() -> !((List<?>) ScreenKit.field(a, "options1Items")).isEmpty());
        return a;
    }

    @Test
    public void aCompleteFormIsSavedAndLeadsToGradeAndSubject() {
        InputInformationActivity a = open();
        // The phone field is prefilled from the Intent extra.
        assertEquals(PHONE, a.et_phone.getText().toString());
        a.et_password.setText("abc123");
        a.et_name.setText("小明");
        ScreenKit.tap(a.tv_sex);
        // Choosing 是 in the sex dialog writes 男 into the field.
        ScreenKit.clickInLatestDialog("是");
        assertEquals("男", a.tv_sex.getText().toString());
        ScreenKit.tap(a.tv_birthday);
        ScreenKit.clickInLatestDialog("确定");
        // Confirming the date picker without changing it still writes a date, so only its
        // yyyy-MM-dd shape is checked.
        assertTrue(a.tv_birthday.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        a.et_school.setText("实验小学");
        ScreenKit.tap(a.tv_grade);
        ScreenKit.clickInLatestDialog("三年级");
        assertEquals("三年级", a.tv_grade.getText().toString());
        ScreenKit.tap(a.tv_address);
        // Confirming the address picker accepts its default area, which needs the loaded areas
        // open() waited for.
        ScreenKit.clickInLatestDialog("确定");
        ScreenKit.tap(a.commmet);
        Calls.idleUntil(a::isFinishing);

        assertEquals("com.example.aiinformation.ui.SelectGradeAndSubjectActivity",
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Reading the profile back from the server proves the name was saved, not just shown.
        assertEquals("小明", Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).myUserData()).getData().getUser_name());
    }

    @Test
    public void confirmingTheAddressBeforeTheAreasArriveLeavesItEmpty() {
        // created and resumed without idling the main looper, so the area answer has not been delivered
        InputInformationActivity a = Robolectric.buildActivity(InputInformationActivity.class,
                new Intent().putExtra("phone", PHONE)).create().start().resume().get();
        a.tv_address.performClick();
        ScreenKit.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // With no areas loaded, confirming the picker writes an empty address.
        assertEquals("", a.tv_address.getText().toString());
    }

    @Test
    public void aShortPasswordOrAMissingFieldStopsTheForm() {
        InputInformationActivity a = open();
        // The checks run in a fixed order and stop at the first failure: password length, then
        // name, then birthday. A 5-character password is refused, while 6 characters pass on to
        // the name check.
        a.et_password.setText("12345");
        ScreenKit.tap(a.commmet);
        assertEquals("密码长度要大于6位", ShadowToast.getTextOfLatestToast());
        a.et_password.setText("123456");
        ScreenKit.tap(a.commmet);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        a.et_name.setText("小明");
        ScreenKit.tap(a.commmet);
        assertEquals("请填写生日", ShadowToast.getTextOfLatestToast());

        assertFalse(a.isFinishing());
        // No refused submit starts another screen or closes this one.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
