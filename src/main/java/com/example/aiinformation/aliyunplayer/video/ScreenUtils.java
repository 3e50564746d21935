package com.example.aiinformation.aliyunplayer.video;

import android.content.Context;

/**
 * Screen size helpers for the player screens.
 */
public class ScreenUtils {

    /**
     * Width of the screen in pixels, in the current orientation.
     */
    public static int getWidth(Context context) {
        // Changes with rotation, so read it again after the orientation changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
