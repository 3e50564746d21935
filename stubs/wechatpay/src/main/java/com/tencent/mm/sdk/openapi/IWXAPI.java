// Stand-in for the old WeChat pay SDK (com.tencent.mm.sdk), written for this app; WeChat pay is a billing
// service that is not rebuilt here, and this is a plain stand-in for it that answers unpaid.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * A PayReq is answered unpaid: a PayResp with errCode -2 (user cancelled) reaches the app's
     * &lt;package&gt;.wxapi.WXPayEntryActivity, whose handleIntent call hands it to its handler.
     */
    boolean sendReq(BaseReq req);

    /** Hands the answer carried by an intent from sendReq to the handler; false if the intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
