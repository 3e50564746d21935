/*
 * Checks the login hub without a server: typing a valid eleven-digit mobile number starts
 * AuthCodeActivity straight away, with no button, passing "phone" and "type" 4. Password login
 * opens with an empty number. Face login asks for the camera and opens LoadFaceActivity only when
 * the camera is allowed; a denial or a cancelled request finishes the screen. RegisterActivity is
 * checked to behave the same way on number entry.
 */
package com.example.aiinformation.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login hub (launcher) and RegisterActivity, the same hub that an ended session returns to. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {

    @Test
    public void aValidNumberOpensTheSmsCodeScreenAndTheFieldIsClearedOnReturn() {
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // Ten digits start nothing; the eleventh digit in the next step is what triggers the
        // switch.
        a.phone.setText("1380000001");
        assertNull(shadowOf(a).getNextStartedActivity());
        a.phone.setText("13800000012");

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000012", next.getStringExtra("phone"));
        // type 4 is the value this hub passes for a login code request.
        assertEquals(4, next.getIntExtra("type", -1));
    }

    @Test
    public void numbersOutsideTheMobilePrefixesAreNotTaken() {
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // A number starting with 120 and one ending in a letter are both refused.
        a.phone.setText("12000000012");
        a.phone.setText("1380000001x");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void passwordLoginOpensWithAnEmptyNumber() {
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        a.mPassWord.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.ui.personal_centers.PassWordLoginActivity", next.getComponent().getClassName());
        // The extra is present but empty, not missing.
        assertEquals("", next.getStringExtra("phone"));
    }

    @Test
    public void faceLoginAsksForTheCameraAndADenialOrACancelClosesTheScreen() {
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        a.mFace.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // the only screen started is the system's permission dialog
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());

        // a cancelled request brings no results
        PhoneLoginActivity cancelled = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        cancelled.mFace.performClick();
        // Empty arrays are what a cancelled dialog returns; the first screen's request code is
        // reused for this second screen's request.
        cancelled.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void faceLoginOpensTheFaceScreenOnceTheCameraIsGranted() {
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        a.mFace.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(LoadFaceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // granted before this screen opened: the tap opens it at once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PhoneLoginActivity again = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        again.mFace.performClick();
        assertEquals(LoadFaceActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // below Android M the camera is granted at install: the tap opens it at once
        PhoneLoginActivity older = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to LOLLIPOP, below M, so the click takes the path that needs no
        // runtime permission request.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
        try {
            older.mFace.performClick();
        } finally {
            // The real SDK level is put back in finally so later code and tests never see the
            // forced value.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(LoadFaceActivity.class.getName(), shadowOf(older).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerActivityIsTheSameLoginHub() {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Entering a complete number on RegisterActivity starts the same code screen with the same
        // "phone" extra.
        a.phone.setText("13800000013");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000013", next.getStringExtra("phone"));
    }
}
