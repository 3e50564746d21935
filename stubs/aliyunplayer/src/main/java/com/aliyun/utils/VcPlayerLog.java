// Stand-in for the Aliyun player's VcPlayerLog (com.aliyun.utils), written for this app; the Aliyun video
// player is a renderer/device that is not rebuilt here, and this is a plain stand-in for it: it hands on to Log.
package com.aliyun.utils;

import android.util.Log;

public class VcPlayerLog {

    private VcPlayerLog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
