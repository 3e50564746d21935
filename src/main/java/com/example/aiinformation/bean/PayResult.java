/*
 * Copies three keys of a payment result map into fields once, in the constructor; only
 * resultStatus has a getter.
 */
package com.example.aiinformation.bean;

import java.util.Map;

/** Alipay's payV2 result map (resultStatus "9000" means paid). */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, so getResultStatus then returns null instead of
        // throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
