// Stand-in for the old WeChat pay SDK (com.tencent.mm.sdk), written for this app; WeChat pay is a billing
// service that is not rebuilt here, and this is a plain stand-in for it that answers unpaid.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    /** The command this request is (5: pay). */
    public abstract int getType();
}
