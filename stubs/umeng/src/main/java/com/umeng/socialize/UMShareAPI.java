// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize), written for this app; Umeng share is a service
// that is not rebuilt here, and this is a plain stand-in for it. No share client is installed here, so no
// client ever hands a result back through onActivityResult.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
