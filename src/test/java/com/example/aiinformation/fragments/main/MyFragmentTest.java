/*
 * Checks the 我的 tab against StandInServer, mostly as MainActivity hosts it. startBought gives the
 * number a VIP expiry a day ahead, logs in, and waits until the user data is loaded and the
 * purchase flag reads false. It then drops the screens opened so far, and tests tap entries and
 * check the H5 URLs and extras, including the token in them. Other tests cover a user without a
 * purchase, a token retired by a second login, an expired VIP, and a refusal arriving after the
 * fragment is removed. The update check and an avatar picked through the Picked provider and
 * uploaded are covered too.
 */
package com.example.aiinformation.fragments.main;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.example.aiinformation.Calls;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.MyVipActivity;
import com.example.aiinformation.ui.RegisterActivity;
import com.example.aiinformation.ui.TjhyActivity;
import com.example.aiinformation.ui.personal_centers.MyQianBaoActivity;
import com.example.aiinformation.ui.personal_centers.PersonalDataActivity;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.await;
import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.alone;
import static com.example.aiinformation.fragments.FragHost.drain;
import static com.example.aiinformation.fragments.FragHost.fragment;
import static com.example.aiinformation.fragments.FragHost.main;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab and its avatar upload, hosted by MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private static final String PHONE = "13800000204";
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private Context ctx;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        ctx = App.getContext();
    }

    private MyFragment startBought() {
        StandInServer.setVip(PHONE, System.currentTimeMillis() + DAY);
        Calls.login(PHONE);
        MyFragment f = fragment(main(), MyFragment.class);
        // The flag's default here is true, so a preference not yet written keeps the wait going.
        idleUntil(() -> f.data != null && !ShareUtils.getBoolean(ctx, "mission_isNotBuy", true));
        drain(f.getActivity());
        return f;
    }

    @Test
    public void theUserShowsAndEachEntryOpensItsPage() {
        MyFragment f = startBought();
        String token = ShareUtils.getString(ctx, "token", "");
        assertEquals("Lv.1", f.level.getText().toString());
        // The wallet line is the yen sign, a space and the balance from the loaded user data.
        assertEquals("￥ " + f.data.getData().getUser_data().getBalance(), f.tvPrice.getText().toString());

        f.ll_note.performClick();
        // These H5 addresses pass parameters as name$value pairs; the wrong-question page adds
        // subjectid 1 and gradeid 1 after the token.
        assertEquals("http://api.app.example/web/app_user_center/notes?accessUserToken$" + token,
                started(f.getActivity(), H5Activity.class).getStringExtra("h5_url"));
        f.ll_wrong.performClick();
        assertEquals("http://api.app.example/web/app_user_center/wrongQuestion?accessUserToken$" + token + "&subjectid$1&gradeid$1",
                started(f.getActivity(), H5Activity.class).getStringExtra("h5_url"));
        f.qianbao.performClick();
        // The wallet screen receives the fragment's own price field.
        assertEquals(f.price, started(f.getActivity(), MyQianBaoActivity.class).getStringExtra("price"));
        f.recommend.performClick();
        // The recommender is the stored user_id, read with -1 as its default.
        assertEquals("http://api.app.example/web/Recommend/index?recommender=" + ShareUtils.getSInt(ctx, "user_id", -1),
                started(f.getActivity(), TjhyActivity.class).getStringExtra("url"));

        f.noPet.performClick();
        // The pet page is not read right after the click; the test waits until an intent is
        // queued, after which the havePet view must be visible.
        idleUntil(() -> shadowOf(f.getActivity()).peekNextStartedActivity() != null);
        assertEquals("http://api.app.example/web/app_user_center/cat?token=" + ShareUtils.getString(ctx, "token", ""),
                started(f.getActivity(), H5Activity.class).getStringExtra("h5_url"));
        assertEquals(View.VISIBLE, f.havePet.getVisibility());
    }

    @Test
    public void withoutAPurchaseOnlyThePersonalPagesOpen() {
        Calls.login(PHONE);
        MyFragment f = fragment(main(), MyFragment.class);
        // Here the default is false, so the wait only ends once the flag has been written as true.
        idleUntil(() -> f.data != null && ShareUtils.getBoolean(ctx, "mission_isNotBuy", false));
        drain(f.getActivity());
        f.ll_note.performClick();
        // Without a purchase the notes entry opens the VIP screen, while the personal page still
        // opens.
        started(f.getActivity(), MyVipActivity.class);
        f.personal_center.performClick();
        started(f.getActivity(), PersonalDataActivity.class);
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        MyFragment f = startBought();
        f.icon.performClick();
        // The avatar click asks for a picture with ACTION_PICK; its result is delivered by hand
        // below.
        Intent pick = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = File.createTempFile("avatar", ".png");
        // The upload needs only some file content; the provider hands back nothing but this file's
        // path.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Must be set before the fragment queries the provider, which returns this static field.
        Picked.path = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Picked.class, "frag.picked");
        Uri uri = Uri.parse("content://frag.picked/images/7");
        // Returning the pick as a content URI under frag.picked makes the fragment query Picked
        // for the file path.
        shadowOf(f.getActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        MyAPI api = RetrofitFactory.getInstance().create(MyAPI.class);
        // The upload completes asynchronously, so the test polls the user data until the profile
        // picture path contains "/upload_".
        idleUntil(() -> await(api.myUserData()).getData().getProfile_picture().contains("/upload_"));
    }

    @Test
    public void aSecondLoginElsewhereOpensTheLogin() {
        String first = Calls.login(PHONE).getData().getUser_token();
        // The second login retires the first token; storing the first again makes the fragment's
        // request use a refused token, which opens the login screen.
        Calls.login(PHONE);
        ShareUtils.putString(ctx, "token", first);
        MyFragment f = alone(new MyFragment());
        idleUntil(() -> shadowOf(f.getActivity()).peekNextStartedActivity() != null);
        started(f.getActivity(), RegisterActivity.class);
    }

    @Test
    public void theUpdateCheckFindsTheInstalledBuildTheNewest() {
        MyFragment f = startBought();
        f.upData();
        idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // The toast says the build is the newest, and no UpdateFragment dialog may be added.
        assertNull(f.getActivity().getSupportFragmentManager().findFragmentByTag("UpdateFragment"));
    }

    @Test
    public void beforeTheUserHasLoadedItsRowsDoNothingAndTheGiftWaits() {
        StandInServer.setVip(PHONE, System.currentTimeMillis() - DAY); // run out: the user data is refused
        Calls.login(PHONE);
        // Written before hosting, so the fragment reads false from its first load.
        ShareUtils.putBoolean(ctx, "mission_isNotBuy", false);
        MyFragment f = alone(new MyFragment());
        // Two MyVipActivity starts are expected in turn, one for each refused request.
        for (int i = 0; i < 2; i++) { // both requests, at start and at resume, are refused
            idleUntil(() -> shadowOf(f.getActivity()).peekNextStartedActivity() != null);
            started(f.getActivity(), MyVipActivity.class);
        }
        // These taps run while data is still null; a handler that read it without a check would
        // throw and fail the test.
        f.help.performClick();
        f.recommend.performClick();
        f.iv_guanggao.performClick();
        f.noPet.performClick();

        // Grants a valid VIP and reloads by hand; once data is set, the same pet tap opens the H5
        // page.
        StandInServer.setVip(PHONE, System.currentTimeMillis() + DAY);
        f.getData();
        idleUntil(() -> f.data != null);
        drain(f.getActivity());
        f.noPet.performClick();
        idleUntil(() -> shadowOf(f.getActivity()).peekNextStartedActivity() != null);
        started(f.getActivity(), H5Activity.class);
    }

    @Test
    public void aRefusalThatArrivesAfterTheTabHasGoneIsDropped() {
        Calls.noCrash(() -> {
            StandInServer.setVip(PHONE, System.currentTimeMillis() - DAY);
            Calls.login(PHONE);
            MyFragment f = alone(new MyFragment());
            // Removing the tab right after hosting makes the refusal of the expired VIP arrive
            // after it has gone; the expiry toast shows that the refusal was handled.
            f.getFragmentManager().beginTransaction().remove(f).commitNow();
            idleUntil(() -> "VIP已到期,请及时续费".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    /** The gallery's answer to the picked picture's query: its file path. */
    public static class Picked extends ContentProvider {
        /**
         * Set by the test before the provider is registered, and returned by every query.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row in a single DATA column, whatever the URI, projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes store nothing: insert gives null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
