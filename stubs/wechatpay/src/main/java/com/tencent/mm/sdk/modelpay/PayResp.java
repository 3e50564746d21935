// Stand-in for the old WeChat pay SDK (com.tencent.mm.sdk), written for this app; WeChat pay is a billing
// service that is not rebuilt here, and this is a plain stand-in for it that answers unpaid.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    /** PayReq.extData of the request this answers. */
    public String extData;

    @Override
    public int getType() {
        return 5;
    }
}
