// Stand-in for Umeng share's UMImage (com.umeng.socialize.media), written for this app; Umeng share is a
// service that is not rebuilt here, and this is a plain stand-in for it: it only holds the image address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
