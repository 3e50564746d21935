/*
 * Lets the user buy a VIP for a grade and subject, using WeChat, Alipay, a number and password
 * entered in a popup, or a free request. initWidget reads gradeId and subjectId from the intent,
 * and initData registers the WeChat API and loads the subject's name and icon. Tapping the WeChat
 * or Alipay radio button requests an order whose reply sets price and ordersn; tapping ll_pay then
 * picks a path by whichever button is checked. Each path that succeeds stores "isPay" = "ok"
 * through ShareUtils, opens MainActivity and finishes this screen. The Alipay result comes back to
 * mHandler from a background thread.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.example.aiinformation.MainActivity;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.GetGradePicBean;
import com.example.aiinformation.bean.OrderBean;
import com.example.aiinformation.bean.PayBean;
import com.example.aiinformation.bean.PayResult;
import com.example.aiinformation.bean.WeixinBean;
import com.example.aiinformation.bean.ZfbBean;
import com.example.aiinformation.utils.GsonDConverterFactory;
import com.example.aiinformation.utils.ShareUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewVipPayActivity extends BaseActivity {
    LinearLayout llPay;
    RadioButton btnWeixin;
    RadioButton btnZhifubao;
    RadioButton btnJihuoma;
    RadioButton btnMfsy;
    RadioGroup sfRadioGroup;
    TextView tvPrice;
    TextView tv_pay;
    TextView tvSubject;
    ImageView ivSubject;
    TextView tvHyxy;
    /**
     * gradeId comes from the intent; price is filled in only when an order request succeeds.
     */
    private String gradeId, price;
    /**
     * Set by a successful order request, and overwritten by the data of a successful code_buy or
     * free_buy reply; the WeChat and Alipay pay calls send whatever value it holds at that moment.
     */
    private String ordersn;
    /**
     * The 1 here never reaches a request, because initWidget overwrites it with the intent extra,
     * or with -1 if the extra is missing.
     */
    private int subjectId = 1;
    IWXAPI api;
    private EditText tv_number;
    private EditText tv_password;
    private ImageView iv_close;
    /**
     * A new window is made each time the popup opens; the popup's listeners act on this field, so
     * they always refer to the latest window.
     */
    private PopupWindow window2;
    private TextView iv_qrzf2;


    /**
     * Created while the activity is built on the main thread, so handleMessage runs there even
     * though the Alipay thread posts to it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            PayResult result = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = result.getResultStatus();
            // Only the status "9000" moves on to MainActivity; any other status leaves the screen
            // as it is and shows nothing.
            if (TextUtils.equals(resultStatus, "9000")) {
                ShareUtils.putString(NewVipPayActivity.this, "isPay", "ok");
                Intent intent = new Intent(NewVipPayActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_new_vip_pay;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        Intent intent = getIntent();
        gradeId = intent.getStringExtra("gradeId");
        // A missing extra gives -1, which is then sent as the string "-1" in every request.
        subjectId = intent.getIntExtra("subjectId", -1);
    }

    @Override
    protected void initData() {
        super.initData();
        statusBar();
        // The API must be created and registered with the app id before goWeixinPay calls sendReq
        // on it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        getDate();
    }

    private void getDate() {
        // The subject id goes out as a string; on success the reply's name and icon fill tvSubject
        // and ivSubject.
        RetrofitFactory.getInstance().create(VipAPI.class).get_grade_pic(subjectId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GetGradePicBean>() {
                    @Override
                    public void onNext(GetGradePicBean getGradePicBean) {
                        super.onNext(getGradePicBean);
                        // Any code other than 1 is ignored, with no message to the user.
                        if (getGradePicBean.getCode() == 1) {
                            tvSubject.setText(getGradePicBean.getData().getName());
                            Glide.with(NewVipPayActivity.this).load(getGradePicBean.getData().getIcon()).into(ivSubject);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1608", "err: " + e.getMessage());
                        Toast.makeText(NewVipPayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Handles clicks by view id: the payment radio buttons set up the price and the button text,
     * and ll_pay starts the chosen payment.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay:
                // The buttons are checked in a fixed order, and the first one found checked
                // decides the path; with none checked, a toast asks the user to pick one.
                if (btnWeixin.isChecked()) {
                    goWeixinPay();
                } else if (btnZhifubao.isChecked()) {
                    goZhiFuBao();
                } else if (btnJihuoma.isChecked()) {
                    goJihuoma();
                } else if (btnMfsy.isChecked()) {
                    goMfsy();
                } else {
                    Toast.makeText(this, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_weixin:
                tv_pay.setText("确认支付");
                tvPrice.setVisibility(View.VISIBLE);
                // The WeChat and Alipay cases send the same order request; price and ordersn end
                // up holding whichever reply arrives last.
                RetrofitFactory.getInstance().create(VipAPI.class).order(gradeId + "", subjectId + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<OrderBean>() {
                            @Override
                            public void onNext(OrderBean orderBean) {
                                super.onNext(orderBean);
                                if (orderBean.getCode() == 1) {
                                    price = orderBean.getData().getPrice();
                                    tvPrice.setText("￥" + price);
                                    ordersn = orderBean.getData().getOrdersn();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.getMessage());
                                Toast.makeText(NewVipPayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.btn_zhifubao:
                tv_pay.setText("确认支付");
                tvPrice.setVisibility(View.VISIBLE);
                RetrofitFactory.getInstance().create(VipAPI.class).order(gradeId + "", subjectId + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<OrderBean>() {
                            @Override
                            public void onNext(OrderBean orderBean) {
                                super.onNext(orderBean);
                                if (orderBean.getCode() == 1) {
                                    price = orderBean.getData().getPrice();
                                    tvPrice.setText("￥" + price);
                                    ordersn = orderBean.getData().getOrdersn();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.getMessage());
                                Toast.makeText(NewVipPayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.btn_jihuoma:
                // These two choices make no order request, so ordersn keeps any value set earlier.
                tvPrice.setVisibility(View.GONE);
                tv_pay.setText("激活码激活");
                break;
            case R.id.btn_mfsy:
                tvPrice.setVisibility(View.GONE);
                tv_pay.setText("免费开通");
                break;
            case R.id.tv_hyxy:
                Intent intent = new Intent();
                // H5Activity receives the page address through the "h5_url" extra.
                intent.putExtra("h5_url", "http://vipserver.example/web/agreement/vip");
                intent.setClass(this, H5Activity.class);
                startActivity(intent);
                break;
        }
    }

    private void goJihuoma() {
        showJihuoPopup();
    }

    public void showJihuoPopup() {
        // Inflated with no parent; the PopupWindow is built with focusable set to true, so its
        // EditTexts can take input.
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_vip_jihuo, null, false);
        window2 = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的View
        NewVipPayActivity.this.initPoPup2View(window2);
        //设置PopupWindow弹出窗体的宽
        window2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        // Three quarters of the screen height: for example, 1920 px gives 1920 * 3 / 4 = 1440 px.
        int realHeight = screenHeight * 3 / 4;

        window2.setHeight(realHeight);
        //设置PopupWindow弹出窗体的背景
        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置PopupWindow弹出窗体可点击
        window2.setOutsideTouchable(true);
        window2.setTouchable(true);
        // 设置PopupWindow弹出窗体动画效果
        window2.setAnimationStyle(R.style.animTranslate);
        // The activity is dimmed to 0.5 while the popup is shown; popubDismiss2 restores 1 on
        // every dismissal, whether by close button, confirm or an outside touch.
        backgroundAlpha(0.5f);
        //添加新弹出窗口关闭监听
        popubDismiss2();
        // tvPrice only supplies the window token; the popup is placed at the bottom centre of the
        // screen.
        window2.showAtLocation(tvPrice, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    private void initPoPup2View(PopupWindow window) {
        tv_number = (EditText) window.getContentView().findViewById(R.id.tv_number);
        tv_password = (EditText) window.getContentView().findViewById(R.id.tv_password);
        iv_close = (ImageView) window.getContentView().findViewById(R.id.iv_closs);
        iv_qrzf2 = (TextView) window.getContentView().findViewById(R.id.iv_qrzf);

        iv_qrzf2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the background alpha before the request runs.
                window2.dismiss();
                // Both inputs are trimmed and sent as they are, even when empty; gradeId and
                // subjectId are sent with them.
                RetrofitFactory.getInstance().create(VipAPI.class).code_buy(tv_number.getText().toString().trim(), tv_password.getText().toString().trim(), gradeId + "", subjectId + "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<PayBean>() {


                            @Override
                            public void onNext(PayBean payBean) {
                                super.onNext(payBean);
                                // Only code 1 counts as success, and it shows the server's
                                // message; any other code is ignored silently.
                                if (payBean.getCode() == 1) {
                                    ShareUtils.putString(NewVipPayActivity.this, "isPay", "ok");
                                    ordersn = payBean.getData();
                                    Toast.makeText(NewVipPayActivity.this, payBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(NewVipPayActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.toString());
                                Toast.makeText(NewVipPayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window2.dismiss();
            }
        });

    }


    /**
     * Asks the server for free access for the grade and subject; errors are only logged, so the
     * user sees nothing on failure.
     */
    private void goMfsy() {

        RetrofitFactory.getInstance().create(VipAPI.class).free_buy(gradeId + "", subjectId + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PayBean>() {


                    @Override
                    public void onNext(PayBean payBean) {
                        super.onNext(payBean);
                        if (payBean.getCode() == 1) {
                            ShareUtils.putString(NewVipPayActivity.this, "isPay", "ok");
                            ordersn = payBean.getData();
                            Toast.makeText(NewVipPayActivity.this, payBean.getMsg(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(NewVipPayActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1608", "err: " + e.toString());
                    }
                });
    }

    /**
     * Builds its own Retrofit with GsonDConverterFactory and the RxJava adapter, then uses a plain
     * Call with enqueue, so the callbacks run on the main thread.
     */
    private void goZhiFuBao() {
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://vipserver.example/")
                    .addConverterFactory(GsonDConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(RetrofitFactory.initClient())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ordersn must already hold the reply of an order request, which the Alipay radio button
        // starts.
        Call<ZfbBean> call = retrofit.create(VipAPI.class).pay_vip_zfb(ordersn, "alipay");
        call.enqueue(new Callback<ZfbBean>() {
            @Override
            public void onResponse(Call<ZfbBean> call, Response<ZfbBean> response) {
                // A null body only logs and stops; no payment starts.
                Log.e("997711", response.body() + "555");
                if (response.body() != null) {
                    String orderInfo = response.body().getData();
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
                    // second argument asks the SDK to show its loading view.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(NewVipPayActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            // The result map is carried in msg.obj; mHandler casts it back and
                            // reads its result status on the main thread.
                            Message msg = new Message();
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    // 在子线程中调用支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();


                }
            }

            @Override
            public void onFailure(Call<ZfbBean> call, Throwable t) {
                Log.e("997711", t.toString());
            }
        });
    }

    /**
     * Uses the plain Gson converter and no call adapter, which is enough because pay_vip_wx
     * returns a Call.
     */
    private void goWeixinPay() {
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://vipserver.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(RetrofitFactory.initClient())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<WeixinBean> call = retrofit.create(VipAPI.class).pay_vip_wx(ordersn, "wechat");
        // Logs ordersn so you can see what is sent.
        Log.i("ordersn", ordersn + "");
        call.enqueue(new Callback<WeixinBean>() {
            @Override
            public void onResponse(Call<WeixinBean> call, Response<WeixinBean> response) {
                if (response.body() != null) {
                    Toast.makeText(NewVipPayActivity.this, "正在打开微信", Toast.LENGTH_SHORT).show();
                    // Stores ordersn under "ordersn" before control passes to WeChat.
                    ShareUtils.putString(NewVipPayActivity.this, "ordersn", ordersn);
                    PayReq req = new PayReq();
                    req.prepayId = response.body().getPrepayid();
                    req.appId = response.body().getAppid();
                    req.partnerId = response.body().getPartnerid();
                    // WeChat's app payment expects this fixed package value, and the other fields
                    // are copied straight from the server's reply.
                    req.packageValue = "Sign=WXPay";
                    req.nonceStr = response.body().getNoncestr();
                    // The timestamp is turned into a string by concatenation, for example
                    // 1700000000 becomes "1700000000".
                    req.timeStamp = "" + response.body().getTimestamp();
                    req.sign = response.body().getSign();
                    // extData is carried through WeChat and returned in its payment response.
                    req.extData = "pay_vip";
                    // sendReq only reports whether the request was handed to WeChat; the result is
                    // only logged.
                    boolean sent = api.sendReq(req);
                    Log.i("111111111", sent + "");
                }
            }

            @Override
            public void onFailure(Call<WeixinBean> call, Throwable t) {
                Toast.makeText(NewVipPayActivity.this, "微信支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 窗口透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha, for example 0.5 to dim it behind the popup
        // and 1 to restore it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 添加新弹出窗口关闭事件
     */
    private void popubDismiss2() {
        // Registered before showAtLocation, so every way the popup closes goes through onDismiss.
        window2.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
}
