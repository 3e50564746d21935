/*
 * Tests face login in LoadFaceActivity against StandInServer, which is told which picture bytes
 * belong to a phone. Tapping commit before any picture exists asks for one. The tests then feed
 * bytes straight into mPictureCallback as if the camera had taken them, and the screen sends them
 * off for matching. A match finishes the screen, opens MainActivity and stores a token and user
 * id; unmatched bytes show a failure toast and leave the screen open.
 */
package com.example.aiinformation.ui;

import com.example.aiinformation.Calls;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face login with a picture from the front camera. */
@RunWith(RobolectricTestRunner.class)
public class LoadFaceActivityTest {
    private static final String PHONE = "13800000042";
    /**
     * Registered for PHONE in both tests; the second test shows that different bytes are not
     * matched.
     */
    private static final byte[] FACE = "a registered face picture".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
    }

    @Test
    public void aRegisteredFaceLogsInAndOpensHome() {
        // Registration comes before the screen opens, so the match can succeed on the first
        // picture.
        StandInServer.registerFace(PHONE, FACE);
        LoadFaceActivity a = Robolectric.buildActivity(LoadFaceActivity.class).setup().get();
        ScreenKit.tap(a.commit);
        // Calling the callback directly replaces a real camera shot; the screen's own mCamera is
        // passed as the camera argument.
        a.mPictureCallback.onPictureTaken(FACE, a.mCamera);
        Calls.idleUntil(a::isFinishing);

        assertEquals("com.example.aiinformation.MainActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNotEquals("", ShareUtils.getString(a, "token", ""));
        assertTrue(ShareUtils.getSInt(a, "user_id", -1) > 0);
    }

    @Test
    public void anEmptyOrUnknownPictureIsRefused() {
        StandInServer.registerFace(PHONE, FACE);
        LoadFaceActivity a = Robolectric.buildActivity(LoadFaceActivity.class).setup().get();
        ScreenKit.tap(a.commit);
        // Committing with no picture yet only shows a toast.
        Calls.idleUntil(() -> "请先拍照".equals(ShadowToast.getTextOfLatestToast()));
        a.mPictureCallback.onPictureTaken("someone else".getBytes(StandardCharsets.UTF_8), a.mCamera);
        Calls.idleUntil(() -> "人脸识别失败,未找到匹配的用户".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed match the screen stays open for another try.
        assertFalse(a.isFinishing());
    }
}
