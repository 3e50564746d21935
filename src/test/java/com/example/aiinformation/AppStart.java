package com.example.aiinformation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app for a person, as its host does: the server stand-in, then the launcher activity that the manifest
 * names (found through the package manager), and prints the visible texts of the first screen. Not a test: run it
 * with `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Started first, so the calls the first screen makes during setup have a server to reach.
        StandInServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity, which would fail on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume. visible() attaches the window so the decor view
        // gets laid out.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // Runs the work already posted to the main looper, such as answers delivered there, before
        // the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + launcher.getName() + ":");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Skips a view that is INVISIBLE or GONE together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
