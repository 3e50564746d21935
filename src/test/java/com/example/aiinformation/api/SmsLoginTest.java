/*
 * Runs the SMS login through the app's Retrofit client against StandInServer, which is started and
 * reset before each test. Each test requests a code, reads back the code the server issued for the
 * number, and exchanges it for a user token. Storing that token under the "token" preference lets
 * later calls authenticate. The three cases are a good code, a wrong code, and a token retired by
 * a second login.
 */
package com.example.aiinformation.api;

import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.MyUserDataBean;
import com.example.aiinformation.bean.RegisterBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Retrofit;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** The SMS login as AuthCodeActivity runs it, through RetrofitFactory, MyAPI and BaseSubscriber. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private static final String PHONE = "13800000001";
    private MyAPI api;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        api = RetrofitFactory.getInstance().create(MyAPI.class);
    }

    @Test
    public void theSmsCodeLogsInOverHttpsAndItsTokenIsAccepted() {
        await(api.getSmsCode(PHONE));
        RegisterBean login = await(api.toRegister(StandInServer.lastSmsCode(PHONE), PHONE));
        // Later calls such as myUserData are expected to send the token kept under this key, so it
        // has to be written before they run.
        ShareUtils.putString(App.getContext(), "token", login.getData().getUser_token());

        MyUserDataBean me = await(api.myUserData());
        assertNotNull(me.getData());
        // The Retrofit instance is a private field of the factory singleton, read by reflection to
        // check that the client targets the HTTPS base URL.
        Retrofit retrofit = ReflectionHelpers.getField(RetrofitFactory.getInstance(), "retrofit");
        assertEquals("https://api.app.example/", retrofit.baseUrl().toString());
    }

    @Test
    public void aWrongCodeIsRefused() {
        await(api.getSmsCode(PHONE));
        String code = StandInServer.lastSmsCode(PHONE);
        // Picks a code that always differs from the one issued: an issued 000000 gives 111111, and
        // any other code gives 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        try {
            await(api.toRegister(wrong, PHONE));
            fail("a wrong code logged in");
        } catch (ResultException e) {
            // The refusal surfaces as a ResultException whose code must not be 1.
            assertNotEquals(1, e.getCode());
        }
    }

    @Test
    public void aSecondLoginElsewhereRetiresTheFirstToken() {
        await(api.getSmsCode(PHONE));
        String first = await(api.toRegister(StandInServer.lastSmsCode(PHONE), PHONE)).getData().getUser_token();
        await(api.getSmsCode(PHONE));
        await(api.toRegister(StandInServer.lastSmsCode(PHONE), PHONE));

        // Puts the first token back as the current one after the second login has replaced it, so
        // the refused call must end with code 407.
        ShareUtils.putString(App.getContext(), "token", first);
        try {
            await(api.myUserData());
            fail("the first token was still accepted");
        } catch (ResultException e) {
            assertEquals(407, e.getCode());
        }
    }
}
