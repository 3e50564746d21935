// Stand-in for the old WeChat pay SDK (com.tencent.mm.sdk), written for this app; WeChat pay is a billing
// service that is not rebuilt here, and this is a plain stand-in for it that answers unpaid.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    /** Handed back unchanged in PayResp.extData. */
    public String extData;

    @Override
    public int getType() {
        return 5;
    }
}
