// Stand-in for the old WeChat pay SDK (com.tencent.mm.sdk), written for this app; WeChat pay is a billing
// service that is not rebuilt here, and this is a plain stand-in for it that answers unpaid.
// No payment succeeds: every PayReq is answered with errCode -2 (user cancelled), delivered the way WeChat
// delivers it, by starting <package>.wxapi.WXPayEntryActivity with the answer in the intent's extras, on the
// main thread. Only a test's own call to setNextPayResult may set another answer.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    /** errCode of every pay answer: the user cancelled. */
    private static final int ERR_USER_CANCEL = -2;

    private static final String EXTRA_COMMAND = "standin_wxapi_command";
    private static final String EXTRA_ERR_CODE = "standin_wxapi_err_code";
    private static final String EXTRA_EXT_DATA = "standin_wxapi_ext_data";

    private static Integer nextPayResult;

    private WXAPIFactory() {
    }

    /**
     * appId is ignored here, unlike WeChat's factory, which ties the api to that app id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context);
    }

    /**
     * FOR TESTS ONLY: the errCode of the next pay answer only (e.g. 0 for paid); later ones are -2 again.
     * Nothing in the app calls this.
     */
    public static synchronized void setNextPayResult(int errCode) {
        nextPayResult = errCode;
    }

    private static synchronized int takePayResult() {
        int result = nextPayResult != null ? nextPayResult : ERR_USER_CANCEL;
        nextPayResult = null;
        return result;
    }

    private static final class StandInApi implements IWXAPI {

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof PayReq) || context == null) {
                return false;
            }
            String pkg = context.getPackageName();
            final Intent intent = new Intent();
            intent.setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity");
            intent.putExtra(EXTRA_COMMAND, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, takePayResult());
            intent.putExtra(EXTRA_EXT_DATA, ((PayReq) req).extData);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only intents built by this stub's sendReq are recognised. Command 5 marks a pay
            // answer.
            if (intent == null || handler == null || intent.getIntExtra(EXTRA_COMMAND, 0) != 5) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
            resp.extData = intent.getStringExtra(EXTRA_EXT_DATA);
            handler.onResp(resp);
            return true;
        }
    }
}
