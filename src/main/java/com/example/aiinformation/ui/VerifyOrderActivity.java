/*
 * Loads the pending course order when data initialises, shows its name, number and price, and pays
 * for it by WeChat or Alipay. Paying runs in order: ll_pay checks that a method is chosen, confirm
 * calls v_order_confirm, and only when that succeeds does goWeixinPay or goZhiFuBao request
 * payment data for the stored ordersn. The WeChat path hands a PayReq to the registered IWXAPI.
 * The Alipay path runs PayTask on a worker thread and sends the result map to mHandler, which on
 * status "9000" posts two pay events, saves isPay and closes the screen.
 */
package com.example.aiinformation.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.bean.OrderConfirmBean;
import com.example.aiinformation.aliyunplayer.event.PayOkEvent;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.PayResult;
import com.example.aiinformation.bean.PayShowBean;
import com.example.aiinformation.bean.WeixinBean;
import com.example.aiinformation.bean.ZfbBean;
import com.example.aiinformation.event.OrderPayOkEvent;
import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 确认订单: opened by VideoPlayerActivity once the course order is placed (v_pay_pre_add); shows the pending
 * order (v_pay_pre_show) and pays for it by WeChat or Alipay (v_order_confirm, then app_payment/pay_course).
 */
public class VerifyOrderActivity extends BaseActivity {
    ImageView back;
    TextView title;
    TextView tvName;
    TextView tvNumber;
    TextView tvPrice;
    RadioButton btnWeixin;
    RadioButton btnZhifubao;
    LinearLayout llPay;
    /**
     * Created and registered in initData and used by goWeixinPay to send the PayReq.
     */
    IWXAPI api;
    /**
     * Order number taken from the pay_show response, and null until that response arrives. Both
     * payment calls send whatever it holds when they run.
     */
    private String ordersn;

    /**
     * Built in a field initialiser with no Looper argument, so it binds to the thread that creates
     * the activity. handleMessage then runs there, not on the Alipay worker thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // msg.obj is the Map returned by PayTask.payV2. mHandler is private and goZhiFuBao is
            // the only place in this class that sends to it, which is what makes this unchecked
            // cast hold.
            PayResult result = new PayResult((Map<String, String>) msg.obj);
            // Any status other than "9000" is ignored: no event is posted, no toast is shown and
            // the screen stays open.
            if (TextUtils.equals(result.getResultStatus(), "9000")) {
                EventBus.getDefault().post(new OrderPayOkEvent());
                EventBus.getDefault().post(new PayOkEvent());
                // Records "ok" under the key "isPay" through ShareUtils before the screen closes.
                ShareUtils.putString(VerifyOrderActivity.this, "isPay", "ok");
                finish();
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_verify_order;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        tvName = findViewById(R.id.tv_name);
        tvNumber = findViewById(R.id.tv_number);
        tvPrice = findViewById(R.id.tv_price);
        btnWeixin = findViewById(R.id.btn_weixin);
        btnZhifubao = findViewById(R.id.btn_zhifubao);
        llPay = findViewById(R.id.ll_pay);
        title.setText("确认订单");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With neither button checked, only the toast shows. Otherwise the WeChat button
                // alone decides the route, so Alipay is used whenever WeChat is not checked.
                if (btnWeixin.isChecked() || btnZhifubao.isChecked()) {
                    confirm(btnWeixin.isChecked());
                } else {
                    Toast.makeText(VerifyOrderActivity.this, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // api must be registered here before goWeixinPay can send a request through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // pay_show runs on the io scheduler and its result is delivered on the main thread, where
        // the TextViews may be updated.
        RetrofitFactory.getInstance().create(MyAPI.class).pay_show()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PayShowBean>() {
                    @Override
                    public void onNext(PayShowBean payShowBean) {
                        super.onNext(payShowBean);
                        // Payment depends on this response: the two pay calls read ordersn as it
                        // stands when the user taps.
                        ordersn = payShowBean.getData().getOrdersn();
                        tvName.setText(payShowBean.getData().getCourse_name());
                        tvNumber.setText("订单号：" + ordersn);
                        tvPrice.setText("￥" + payShowBean.getData().getPrice());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1608", "err: " + e.getMessage());
                        Toast.makeText(VerifyOrderActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * weixin is final because the subscriber below reads it after confirm has returned.
     */
    private void confirm(final boolean weixin) {
        // The body of the confirm response is not read. Its success alone starts the chosen
        // payment, and an error stops the flow with a toast.
        RetrofitFactory.getInstance().create(MyAPI.class).v_order_confirm()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderConfirmBean>() {
                    @Override
                    public void onNext(OrderConfirmBean orderConfirmBean) {
                        super.onNext(orderConfirmBean);
                        if (weixin) {
                            goWeixinPay();
                        } else {
                            goZhiFuBao();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1608", "err: " + e.getMessage());
                        Toast.makeText(VerifyOrderActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void goZhiFuBao() {
        // A Retrofit Call is enqueued directly here instead of an Rx chain. On Android, Retrofit
        // delivers onResponse on the main thread by default.
        RetrofitFactory.getInstance().create(MyAPI.class).pay_course_zfb(ordersn, "alipay").enqueue(new Callback<ZfbBean>() {
            @Override
            public void onResponse(Call<ZfbBean> call, Response<ZfbBean> response) {
                // A null body, as Retrofit gives for an unsuccessful response, ends the attempt
                // without any message.
                if (response.body() != null) {
                    final String orderInfo = response.body().getData();
                    // 在子线程中调用支付
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks this worker thread until the Alipay flow finishes, then
                            // returns its result as a Map.
                            PayTask alipay = new PayTask(VerifyOrderActivity.this);
                            Message msg = new Message();
                            msg.obj = alipay.payV2(orderInfo, true);
                            // The result goes back through mHandler, so the EventBus posts and
                            // finish happen on the main thread.
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                }
            }

            @Override
            public void onFailure(Call<ZfbBean> call, Throwable t) {
                // A failed request is only logged, and the user sees nothing.
                Log.e("997711", t.toString());
            }
        });
    }

    private void goWeixinPay() {
        RetrofitFactory.getInstance().create(MyAPI.class).pay_course_wx(ordersn, "wechat").enqueue(new Callback<WeixinBean>() {
            @Override
            public void onResponse(Call<WeixinBean> call, Response<WeixinBean> response) {
                // Every PayReq field except packageValue and extData is copied from the server's
                // WeixinBean; nothing is computed on the device.
                if (response.body() != null) {
                    PayReq req = new PayReq();
                    req.prepayId = response.body().getPrepayid();
                    req.appId = response.body().getAppid();
                    req.partnerId = response.body().getPartnerid();
                    // packageValue is a fixed string rather than a value from the server response.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = response.body().getNoncestr();
                    // timeStamp is a String in PayReq, so the numeric timestamp is turned into
                    // text by string concatenation.
                    req.timeStamp = "" + response.body().getTimestamp();
                    req.sign = response.body().getSign();
                    req.extData = "pay";
                    // After sendReq this activity neither finishes nor posts events. Unlike the
                    // Alipay path, nothing in this class reacts to the WeChat outcome.
                    api.sendReq(req);
                }
            }

            @Override
            public void onFailure(Call<WeixinBean> call, Throwable t) {
                // Only a failed request shows this toast; a null body in onResponse does nothing.
                Toast.makeText(VerifyOrderActivity.this, "微信支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
