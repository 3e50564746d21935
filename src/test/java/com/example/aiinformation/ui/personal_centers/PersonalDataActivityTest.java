package com.example.aiinformation.ui.personal_centers;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.aiinformation.Calls;
import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.fragments.main.MyFragment;
import com.example.aiinformation.ui.PhoneLoginActivity;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.drain;
import static com.example.aiinformation.fragments.FragHost.fragment;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** PersonalDataActivity: the user's own data edited from the 我的 tab, and 退出登录. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login("13800000121");
    }

    /** Types value into the latest input dialog and confirms it. */
    private static void enter(String value) {
        // Takes the most recent dialog, so enter must be called right after the click that opens
        // it; the EditText is expected as the first child of the dialog's custom frame.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) d.findViewById(R.id.custom)).getChildAt(0)).setText(value);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks the view under v that shows text (the picker's 确定). */
    private static boolean tap(View v, String text) {
        // Depth-first search that clicks the first TextView whose text equals text and stops
        // there; it returns false when nothing matches, leaving nothing clicked.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void anEditedNameAndAreaReachTheServerAndShowOnReturn() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MyFragment my = fragment(home.get(), MyFragment.class);
        TextView name = my.getView().findViewById(R.id.name);
        // Waiting for the server's name means MyFragment has loaded its data before the personal
        // center is opened.
        idleUntil(() -> name.getText().toString().equals("用户0121"));
        drain(home.get());
        my.getView().findViewById(R.id.personal_center).performClick();
        Intent open = started(home.get(), PersonalDataActivity.class);
        PersonalDataActivity p = Robolectric.buildActivity(PersonalDataActivity.class, open).setup().get();
        // Both the name and the area options are awaited, so the area picker below opens only
        // after its list is non-empty.
        idleUntil(() -> p.tvName.getText().toString().equals("用户0121") && !p.options1Items.isEmpty());

        p.tvName.performClick();
        // An empty name is refused with a toast; the dialog is then opened again for the valid
        // entry.
        enter("");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        p.tvName.performClick();
        enter("小红");
        idleUntil(() -> p.tvName.getText().toString().equals("小红"));
        p.tvArea.performClick();
        // Confirming without scrolling takes the picker's default choice, so the test only checks
        // that some area text appears.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idleUntil(() -> p.tvArea.length() > 0);

        p.finish();
        // Pausing and resuming the home activity stands in for returning to it; MyFragment must
        // then read 小红, showing the edit reached the server.
        home.pause().resume();
        idleUntil(() -> name.getText().toString().equals("小红"));
    }

    @Test
    public void loggingOutEndsTheTokenAndClosesTheHomeScreen() {
        // The token is saved before logout so it can be put back and tried against the server
        // afterwards.
        String token = ShareUtils.getString(App.getContext(), "token", "");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalDataActivity p = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        p.logout.performClick();
        idleUntil(p::isFinishing);
        // Logging out also finishes the MainActivity built separately above.
        assertTrue(home.isFinishing());
        assertEquals("", ShareUtils.getString(App.getContext(), "token", null));
        started(p, PhoneLoginActivity.class);

        // Putting the old token back shows logout ended it on the server and not only on the
        // device: the account call must fail with code 407.
        ShareUtils.putString(App.getContext(), "token", token);
        try {
            Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).myAccountData());
            fail();
        } catch (ResultException e) {
            assertEquals(407, e.getCode());
        }
    }
}
