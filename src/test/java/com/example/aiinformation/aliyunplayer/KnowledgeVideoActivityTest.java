/*
 * Opens KnowledgeVideoActivity for video id vk1101 against StandInServer and checks playback once
 * the activity has fetched its credentials. One test covers the landscape request, play that goes
 * on looping, and a vertical drag that changes the window brightness. The other arranges a refused
 * credential request, calls the expiry handler, and expects the player to start anyway.
 */
package com.example.aiinformation.aliyunplayer;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.aliyun.player.IPlayer;
import com.example.aiinformation.aliyunplayer.video.AliyunVodPlayerView;
import com.example.aiinformation.Calls;
import com.example.aiinformation.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A knowledge video: fetched credentials, landscape playback that loops, and the brightness drag. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeVideoActivityTest {

    @Before
    public void setUp() {
        StandInServer.start();
        // start then reset runs before each test, so state such as a refusal set through refuseSts
        // does not carry into the next test.
        StandInServer.reset();
    }

    @Test
    public void theVideoPlaysInLandscapeLoopsAndADragSetsTheBrightness() {
        Intent intent = new Intent(App.getContext(), KnowledgeVideoActivity.class).putExtra("id", "vk1101");
        KnowledgeVideoActivity a = Robolectric.buildActivity(KnowledgeVideoActivity.class, intent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        AliyunVodPlayerView player = a.mAliyunVodPlayerView;
        idleUntil(() -> player.getPlayerState() == IPlayer.started);

        // After the main looper advances 65 seconds, the player must still be started with its
        // position under 10000 ms, so play went back to the start instead of ending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals(IPlayer.started, player.getPlayerState());
        assertTrue(player.getControlView().getVideoPosition() < 10000);

        long now = SystemClock.uptimeMillis();
        // Points at 90% and 10% of the view's height make an upward drag across most of it, at x 5
        // near the left edge.
        float low = player.getHeight() * 0.9f, high = player.getHeight() * 0.1f;
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, low, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, high, 0));
        // That drag must raise the window's screenBrightness above 0.8.
        assertTrue(a.getWindow().getAttributes().screenBrightness > 0.8f);
    }

    @Test
    public void aRefusedCredentialRequestDoesNotCrashAndTheRenewedOnePlays() {
        Calls.noCrash(() -> {
            StandInServer.refuseSts(1);
            Intent intent = new Intent(App.getContext(), KnowledgeVideoActivity.class).putExtra("id", "vk1101");
            KnowledgeVideoActivity a = Robolectric.buildActivity(KnowledgeVideoActivity.class, intent).setup().get();
            // Calling onTimeExpiredError after the refused request must still lead to fresh
            // credentials and a started player.
            a.onTimeExpiredError();
            idleUntil(() -> a.mAliyunVodPlayerView.getPlayerState() == IPlayer.started);
        });
    }
}
