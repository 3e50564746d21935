// Stand-in for the old WeChat pay SDK (com.tencent.mm.sdk), written for this app; WeChat pay is a billing
// service that is not rebuilt here, and this is a plain stand-in for it that answers unpaid.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /** 0 paid, -1 error, -2 user cancelled, ... */
    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    /** The command this answers (5: pay). */
    public abstract int getType();
}
