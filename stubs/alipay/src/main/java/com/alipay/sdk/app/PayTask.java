// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), written for this app; Alipay is a billing service
// that is not rebuilt here, and this is a plain stand-in for it that answers unpaid: every payV2 answers
// resultStatus "6001" (user cancelled). Only a test's own call to setNextResultStatus may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String USER_CANCELLED = "6001";

    private static String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * FOR TESTS ONLY: the resultStatus of the next payV2 answer only (e.g. "9000" for paid); later ones are
     * "6001" again. Nothing in the app calls this.
     */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus != null ? nextResultStatus : USER_CANCELLED;
        nextResultStatus = null;
        return status;
    }

    /** Answers at once (the app calls it on a worker thread): keys resultStatus, memo, result. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // orderInfo and showPayLoading are ignored; the real payV2 sends the order to Alipay.
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", USER_CANCELLED.equals(status) ? "用户取消" : "");
        result.put("result", "");
        return result;
    }
}
