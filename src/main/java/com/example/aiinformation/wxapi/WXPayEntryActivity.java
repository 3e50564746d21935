/*
 * Receives WeChat payment results and routes each by the extData string attached when the payment
 * was started: "pay", "pay_vip" or "pay_vip2". onCreate builds its own API handle with the app ID,
 * and both onCreate and onNewIntent feed the intent to it, which calls onResp. On success every
 * branch sets the "isPay" preference to "ok" and posts PayOkEvent. "pay" also posts
 * OrderPayOkEvent, "pay_vip" opens AbilityTestActivity with the saved order number, and "pay_vip2"
 * sends the local broadcast "payokok". Error codes set a result, show a toast or log, and in most
 * cases finish.
 */
package com.example.aiinformation.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.aiinformation.aliyunplayer.event.PayOkEvent;
import com.example.aiinformation.event.OrderPayOkEvent;
import com.example.aiinformation.ui.AbilityTestActivity;
import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
    public static String orderNum;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
    	// The handle is created per instance and reused by onNewIntent, which relies on onCreate
    	// having set api first.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Replacing the stored intent keeps getIntent in step with the intent just dispatched.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Incoming requests are only logged by type number, and none of them changes state.
		switch (req.getType()) {
		case 3:
			Log.i("ll", " ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX");
			break;
		case 4:
			Log.i("ll", "6ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX");

			break;
		case 6:
			Log.i("ll", "6");
			break;
		default:
			break;
		}
	}


    @Override
    public void onResp(BaseResp resp) {
        Log.i("ll", resp.openId+"");
        Log.i("ll", resp.errCode+"");
        Log.i("ll", resp.errStr+"");
        Log.i("ll", resp.transaction+"");

        // Every response is treated as a PayResp. extData must be non-null, because a switch on a
        // null String throws NullPointerException.
        PayResp payResp = (PayResp) resp;
        String extData = payResp.extData;

        switch (extData) {
            case "pay":
                // These error codes follow the SDK's BaseResp.ErrCode values: 0 is OK and -2 is
                // user cancel.
                switch (resp.errCode) {
                    case 0:
                        Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();
                        OrderPayOkEvent orderPayOkEvent = new OrderPayOkEvent();
                        EventBus.getDefault().post(orderPayOkEvent);

                        PayOkEvent event = new PayOkEvent();
                        EventBus.getDefault().post(event);
                          // setResult(1) is used for success, cancel and -4 alike, and 0 only for
                          // -1. Callers cannot tell success from cancel by this value alone.
                          setResult(1);
                        // This flag is a persistent marker that some payment succeeded. It is
                        // never cleared in this class.
                        ShareUtils.putString(this, "isPay", "ok");
                          finish();
                        break;
                    case -1:
                        setResult(0);
                        finish();
                        Log.i("lsy", "\t签名错误");

                        break;
                    case -2:
                        Toast.makeText(this,"取消支付",Toast.LENGTH_SHORT).show();
                        setResult(1);
                        finish();
                        Log.i("lsy", "ERR_USER_CANCEL");

                        break;
                    // -3 and -4 only log or set a result, so the activity stays on screen.
                    case -3:
                        Log.i("lsy", "ERR_SENT_FAILED");
                        break;
                    case -4:
                        setResult(1);
                        Log.i("lsy", "授权绑定失败");

                        break;
                    case -5:
                        finish();
                        Log.i("lsy", "微信版本不支持");

                        break;
                    case 2:
                        Toast.makeText(this,"分享成功",Toast.LENGTH_SHORT).show();
                        finish();

                        break;
                    default:
                        finish();
                        Log.i("lsy", "未知错误");

                        break;
                }

                break;
            case "pay_vip":
                switch (resp.errCode) {
                    case 0:
                        // The order number comes from preferences, written before the payment
                        // started. It defaults to "" if nothing was stored, and that empty value
                        // is still passed on.
                        String ordersn = ShareUtils.getString(this, "ordersn", "");
                        ShareUtils.putString(this, "isPay", "ok");
                        Intent intent = new Intent(this, AbilityTestActivity.class);
                        intent.putExtra("ordersn", ordersn);
                        startActivity(intent);
                        Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();

                        PayOkEvent event = new PayOkEvent();
                        EventBus.getDefault().post(event);
                        setResult(1);
                        finish();
                        break;
                    case -1:
                        setResult(0);
                        finish();
                        Log.i("lsy", "\t签名错误");

                        break;
                    case -2:
                        Toast.makeText(this,"取消支付",Toast.LENGTH_SHORT).show();
                        setResult(1);
                        finish();
                        Log.i("lsy", "ERR_USER_CANCEL");

                        break;
                    case -3:
                        Log.i("lsy", "ERR_SENT_FAILED");
                        break;
                    case -4:
                        setResult(1);
                        Log.i("lsy", "授权绑定失败");

                        break;
                    case -5:
                        finish();
                        Log.i("lsy", "微信版本不支持");

                        break;
                    default:
                        finish();
                        Log.i("lsy", "未知错误");

                        break;
                }

                break;
            case "pay_vip2":
                switch (resp.errCode) {
                    case 0:
                        ShareUtils.putString(this, "isPay", "ok");
                        Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();

                        PayOkEvent event = new PayOkEvent();
                        EventBus.getDefault().post(event);
                        // Besides the EventBus event, this branch notifies in-process receivers
                        // registered for the "payokok" action through the app context.
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("payokok"));
                        setResult(1);
                        finish();
                        break;
                    case -1:
                        setResult(0);
                        finish();
                        Log.i("lsy", "\t签名错误");

                        break;
                    case -2:
                        Toast.makeText(this,"取消支付",Toast.LENGTH_SHORT).show();
                        setResult(1);
                        finish();
                        Log.i("lsy", "ERR_USER_CANCEL");

                        break;
                    case -3:
                        Log.i("lsy", "ERR_SENT_FAILED");
                        break;
                    case -4:
                        setResult(1);
                        Log.i("lsy", "授权绑定失败");

                        break;
                    case -5:
                        finish();
                        Log.i("lsy", "微信版本不支持");

                        break;
                    default:
                        finish();
                        Log.i("lsy", "未知错误");

                        break;
                }

                break;
            default:
                // Any extData outside the three known values reaches here. The activity closes
                // with a share-failure toast only when the response type is 2. Any other type
                // leaves it open.
                if (resp.getType() == 2) {
                    Log.i("WXEntryActivity", ">>>errCode = " + resp.errCode);
                    Toast.makeText(WXPayEntryActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}
