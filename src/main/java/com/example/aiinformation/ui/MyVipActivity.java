/*
 * Runs a VIP purchase screen: it shows the current VIP expiry, lets the user pick a school level
 * and courses, and then pays by WeChat Pay, Alipay or an activation code. On start, initData
 * registers the WeChat API and loads the VIP status. Tapping ll_pay builds a comma-separated
 * course list and opens the payment popup. In that popup, the WeChat and Alipay buttons first
 * create an order that fills the shared price and ordersn fields, and the confirm button sends the
 * stored ordersn to the chosen payment route. The activation-code route opens a second popup
 * instead. A successful Alipay or activation-code payment saves isPay as "ok", broadcasts
 * "payokok" locally and closes the activity.
 */
package com.example.aiinformation.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.GetVipStatus;
import com.example.aiinformation.bean.OrderBean;
import com.example.aiinformation.bean.PayBean;
import com.example.aiinformation.bean.PayResult;
import com.example.aiinformation.bean.WeixinBean;
import com.example.aiinformation.bean.ZfbBean;
import com.example.aiinformation.utils.GsonDConverterFactory;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyVipActivity extends BaseActivity {
    /**
     * WeChat API handle created in initData; goWeixinPay calls sendReq on it, so it must be set
     * before any payment is confirmed.
     */
    IWXAPI api;
    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.ll_pay)
    LinearLayout llPay;

    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_stu)
    TextView tvStu;
    @BindView(R.id.Linear)
    LinearLayout Linear;

    @BindView(R.id.ckb_yuwen)
    CheckBox ckbYuwen;

    @BindView(R.id.ckb_shuxue)
    CheckBox ckbShuxue;

    @BindView(R.id.ckb_yingyu)
    CheckBox ckbYingyu;

    @BindView(R.id.ckb_lishi)
    CheckBox ckbLishi;

    @BindView(R.id.ckb_dili)
    CheckBox ckbDili;

    @BindView(R.id.ckb_zhengzhi)
    CheckBox ckbZhengzhi;

    @BindView(R.id.ckb_shengwu)
    CheckBox ckbShengwu;

    @BindView(R.id.ckb_wuli)
    CheckBox ckbWuli;

    @BindView(R.id.ckb_huaxue)
    CheckBox ckbHuaxue;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private RadioButton btn_weixin;
    private RadioButton btn_zhifubao;
    private RadioButton btn_jihuoma;
    /**
     * Picker entries; the selected index 0, 1 or 2 picks the case in showPickerViewSex.
     */
    private List<String> gradeList = new ArrayList<>(Arrays.asList("小学", "初中", "高中"));
    /**
     * Grade sent with the order and code_buy requests; it starts at the first gradeList entry, so
     * a request made without opening the picker still carries a grade.
     */
    private String gradeId = "小学";
    /**
     * Comma-separated 1-based positions of the checked course boxes, such as "1,3"; set on ll_pay
     * and passed to the activation-code popup.
     */
    private String str ="";

    private TextView iv_qrzf;
    private TextView iv_qrzf2;
    /**
     * Each show call replaces these fields with a new PopupWindow, and the dismiss listeners and
     * click handlers read them through the fields.
     */
    private PopupWindow window;
    private PopupWindow window2;
    private TextView tv_price;

    private EditText tv_number;
    private EditText tv_password;
    private ImageView iv_close;
    /**
     * price and ordersn come from the last successful order response; the WeChat and Alipay calls
     * send whatever ordersn holds when confirm is tapped.
     */
    private String price;
    private String ordersn;


    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);

        // setStatusBarColor only takes effect when the window draws system bar backgrounds and is
        // not translucent, so the flags are changed before the color is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();
        statusBar();
        // api is created here at startup so that it exists before goWeixinPay calls sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        getDate();

    }

    /**
     * Fetches VIP status on an IO thread and handles the result on the main thread, where the
     * TextView may be touched. Only code 1 updates tv_time; other codes leave it unchanged, and
     * errors are logged and shown as a toast.
     */
    private void getDate() {
        RetrofitFactory.getInstance()
                .create(VipAPI.class)
                .get_vip_status()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GetVipStatus>() {
                    @Override
                    public void onNext(GetVipStatus o) {
                        super.onNext(o);
                        if (o.getCode() == 1) {

                          tv_time.setText("VIP到期时间:"+o.getData().getVip_expiry_time());


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1608", "err: " + e.toString());
                        Toast.makeText(MyVipActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }





    //1：年级选择器
    private void showPickerViewSex() {
        // options1 is the index into gradeList; options2 and options3 are unused because only one
        // level of data is set.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                switch (options1) {
                    // The primary level keeps only the first three course boxes visible and hides
                    // the other six.
                    case 0:
                        gradeId = "小学";
                        tvGrade.setText("小学");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        // Hiding a box does not uncheck it, and the ll_pay loop reads isChecked
                        // without looking at visibility.
                        ckbLishi.setVisibility(View.GONE);
                        ckbDili.setVisibility(View.GONE);
                        ckbZhengzhi.setVisibility(View.GONE);
                        ckbShengwu.setVisibility(View.GONE);
                        ckbWuli.setVisibility(View.GONE);
                        ckbHuaxue.setVisibility(View.GONE);
                        break;
                    // Cases 1 and 2 both show all nine course boxes and differ only in the grade
                    // text.
                    case 1:
                        gradeId = "初中";
                        tvGrade.setText("初中");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.VISIBLE);
                        ckbDili.setVisibility(View.VISIBLE);
                        ckbZhengzhi.setVisibility(View.VISIBLE);
                        ckbShengwu.setVisibility(View.VISIBLE);
                        ckbWuli.setVisibility(View.VISIBLE);
                        ckbHuaxue.setVisibility(View.VISIBLE);
                        break;

                    case 2:
                        gradeId = "高中";
                        tvGrade.setText("高中");
                        ckbYuwen.setVisibility(View.VISIBLE);
                        ckbShuxue.setVisibility(View.VISIBLE);
                        ckbYingyu.setVisibility(View.VISIBLE);
                        ckbLishi.setVisibility(View.VISIBLE);
                        ckbDili.setVisibility(View.VISIBLE);
                        ckbZhengzhi.setVisibility(View.VISIBLE);
                        ckbShengwu.setVisibility(View.VISIBLE);
                        ckbWuli.setVisibility(View.VISIBLE);
                        ckbHuaxue.setVisibility(View.VISIBLE);
                        break;


                }

            }
        })
                .setTitleText("年级选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // A single-level picker; the data must be set before show.
        pvOptions.setPicker(gradeList);//添加数据
        pvOptions.show();
    }
    //2：支付弹窗
    public void showPopup(String courses) {
        // Inflated with a null parent, so the layout root's own size params are not applied, and
        // the PopupWindow sizes set below decide the size.
        @SuppressLint("InflateParams") View popupView = LayoutInflater.from(this).inflate(R.layout.popup_pay2, null, false);
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Wires the button handlers before showing; courses is captured by the order requests.
        initPoPupView(window, courses);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is three quarters of the display height in integer math: a 1920-pixel display
        // gives 1920 * 3 / 4 = 1440.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        window.setHeight(height * 3 / 4);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setAnimationStyle(R.style.animTranslate);
        // Dims the activity to half opacity; popubDismiss then installs the listener that restores
        // full opacity, so it must run after window is assigned.
        backgroundAlpha(0.5f);
        popubDismiss();
        window.showAtLocation(tvStu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //2:激活码弹窗
    public void showJihuoPopup(String courses) {
        // Same layout steps as showPopup, for the activation-code popup held in window2.
        @SuppressLint("InflateParams") View popupView = LayoutInflater.from(this).inflate(R.layout.popup_vip_jihuo, null, false);
        window2 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        initPoPup2View(window2, courses);
        window2.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        int height = getWindowManager().getDefaultDisplay().getHeight();
        window2.setHeight(height * 3 / 4);
        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window2.setOutsideTouchable(true);
        window2.setTouchable(true);
        window2.setAnimationStyle(R.style.animTranslate);
        backgroundAlpha(0.5f);
        popubDismiss2();
        window2.showAtLocation(tvStu, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //3:支付弹窗初始化
    private void initPoPupView(PopupWindow window, String courses) {
        // Views are looked up in this popup's content, and the fields are overwritten on each
        // showPopup.
        btn_weixin = window.getContentView().findViewById(R.id.btn_weixin);
        btn_zhifubao = window.getContentView().findViewById(R.id.btn_zhifubao);
        btn_jihuoma = window.getContentView().findViewById(R.id.btn_jihuoma);
        iv_qrzf = window.getContentView().findViewById(R.id.iv_qrzf);
        tv_price = window.getContentView().findViewById(R.id.tv_price);
        // Each tap requests a new order for gradeId and courses and overwrites price and ordersn
        // from a code-1 response; any other code leaves them as they were.
        btn_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setVisibility(View.VISIBLE);
                RetrofitFactory.getInstance()
                        .create(VipAPI.class)
                        .order(gradeId+"",courses)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<OrderBean>() {
                            @Override
                            public void onNext(OrderBean o) {
                                super.onNext(o);
                                if (o.getCode() == 1) {//成功
                                    price = o.getData().getPrice();
                                    tv_price.setText("￥" + price);
                                    ordersn=o.getData().getOrdersn();

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.toString());
                                Toast.makeText(MyVipActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });
        // Same order request as the WeChat button, so both routes share price and ordersn.
        btn_zhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setVisibility(View.VISIBLE);
                RetrofitFactory.getInstance()
                        .create(VipAPI.class)
                        .order(gradeId+"",courses)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<OrderBean>() {
                            @Override
                            public void onNext(OrderBean o) {
                                super.onNext(o);
                                if (o.getCode() == 1) {//成功
                                    price = o.getData().getPrice();
                                    tv_price.setText("￥" + price);
                                    ordersn=o.getData().getOrdersn();

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.toString());
                                Toast.makeText(MyVipActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });


            }
        });
        // The activation code needs no order, so the price line is hidden and no request is made.
        btn_jihuoma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_price.setVisibility(View.GONE);
            }
        });
        // Dismissing first restores the background alpha through the dismiss listener; then the
        // checked radio picks the route, and with none checked only the toast appears.
        iv_qrzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                if (btn_weixin.isChecked()) {//微信

                    goWeixinPay();
                } else if (btn_zhifubao.isChecked()) {//支付宝

                    goZhiFuBao();
                } else if (btn_jihuoma.isChecked()) {//激活码

                   // Opens the second popup with str, the course list built on ll_pay.
                   goJihuoma();
                } else {//其它

                    Toast.makeText(MyVipActivity.this, "请选择一种支付方式", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    //4：激活码弹窗初始化
    private void initPoPup2View(PopupWindow window, String courses) {
        // These fields are read when confirm is tapped, so the number and password are trimmed at
        // that moment.
        tv_number = window.getContentView().findViewById(R.id.tv_number);
        tv_password = window.getContentView().findViewById(R.id.tv_password);
        iv_close = window.getContentView().findViewById(R.id.iv_closs);
        iv_qrzf2 = window.getContentView().findViewById(R.id.iv_qrzf);
        // The popup closes before the request. A success code stores isPay, replaces ordersn with
        // the returned data, shows the server message, broadcasts payokok and finishes; other
        // codes close nothing further and show no message.
        iv_qrzf2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window2.dismiss();
                RetrofitFactory.getInstance()
                        .create(VipAPI.class)
                        .code_buy(tv_number.getText().toString().trim(),tv_password.getText().toString().trim(),gradeId+"",courses)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<PayBean>() {
                            @Override
                            public void onNext(PayBean o) {
                                super.onNext(o);
                                if (o.getCode() == 1) {//成功


                                    ShareUtils.putString(MyVipActivity.this, "isPay", "ok");
                                   ordersn=o.getData();
                                    Toast.makeText(MyVipActivity.this, o.getMsg(), Toast.LENGTH_SHORT).show();
                                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("payokok"));
                                    finish();

                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.e("1608", "err: " + e.toString());
                                Toast.makeText(MyVipActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });


            }
        });
        // Closing without confirming still triggers the dismiss listener, which restores full
        // opacity.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window2.dismiss();
            }
        });
    }


    private void goJihuoma() {
        showJihuoPopup(str);
    }

    /**
     * Requests Alipay order info for the stored ordersn through a plain Retrofit Call. It then
     * runs PayTask on a new thread, because payV2 blocks until the user leaves the Alipay flow,
     * and the result map comes back through mHandler. A null body ends the flow with only a log
     * line.
     */
    private void goZhiFuBao() {
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.vip-service.example/")
                    .addConverterFactory(GsonDConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(RetrofitFactory.initClient())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //支付宝支付
        Call<ZfbBean> call =
                retrofit.create(VipAPI.class)
                        .pay_vip_zfb(ordersn,"alipay");
        // enqueue runs the request asynchronously, and on Android Retrofit delivers onResponse and
        // onFailure on the main thread.
        call.enqueue(new retrofit2.Callback<ZfbBean>() {
            @Override
            public void onResponse(Call<ZfbBean> call, Response<ZfbBean> response) {

                Log.e("997711",response.body()+"555");
                if(response.body() != null){
                    String orderInfo = response.body().getData();
                    final Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(MyVipActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            // The result map travels in msg.obj, and handleMessage casts it back
                            // to Map<String, String>.
                            Message msg = new Message();
                            msg.obj = result;
                            mHandler.sendMessage(msg);

                        }
                    };
                    // 在子线程中发起支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onFailure(Call<ZfbBean> call, Throwable t) {
                Log.e("997711",t.toString());

            }
        });



    }
    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper, and handleMessage may show toasts and finish the activity. Any
     * status other than 9000 is ignored with no message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ShareUtils.putString(MyVipActivity.this, "isPay", "ok");
                Toast.makeText(MyVipActivity.this, "续费成功", Toast.LENGTH_SHORT).show();
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("payokok"));
                finish();
            }
        }
    };
    //微信支付
    private void goWeixinPay() {
        // Requests signed WeChat prepay data for the stored ordersn and forwards it to api as a
        // PayReq. The payment outcome does not come back to this method; only ordersn is saved,
        // under the "ordersn" key, before the request is sent.
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.vip-service.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(RetrofitFactory.initClient())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<WeixinBean> call =
                retrofit.create(VipAPI.class)
                        .pay_vip_wx(ordersn,"wechat");
        Log.i("ordersn",ordersn+"");
        call.enqueue(new retrofit2.Callback<WeixinBean>() {
            @Override
            public void onResponse(Call<WeixinBean> call, Response<WeixinBean> response) {
                if(response.body() != null){
                    Toast.makeText(MyVipActivity.this, "正在打开微信", Toast.LENGTH_SHORT).show();
                    // The order number is stored before sendReq hands control to the WeChat
                    // client.
                    ShareUtils.putString(MyVipActivity.this,"ordersn",ordersn);
                    PayReq req = new PayReq();
                    req.prepayId = response.body().getPrepayid();//预支付交易会话ID
                    req.appId = response.body().getAppid();
                    req.partnerId = response.body().getPartnerid();
                    req.packageValue ="Sign=WXPay";//扩展字段, 这里固定指定Sign=WXPay;
                    req.nonceStr = response.body().getNoncestr();// 随机字符串
                    // PayReq.timeStamp is a String, so the value is converted by concatenation.
                    req.timeStamp = response.body().getTimestamp()+"";//时间戳
                    req.sign = response.body().getSign();//签名
                    req.extData = "pay_vip2";// 扩展字段
                    // sendReq returns whether the request was handed to WeChat; the result is only
                    // logged here.
                    Log.i("111111111",api.sendReq(req)+"");
                }

            }
            @Override
            public void onFailure(Call<WeixinBean> call, Throwable t) {
                Toast.makeText(MyVipActivity.this, "微信支付失败", Toast.LENGTH_SHORT).show();
            }
        });


    }
    /**
     * Butter Knife routes clicks on all three bound views here.
     */
    @OnClick({R.id.back, R.id.ll_grade, R.id.ll_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回键
                finish();
                break;

            case R.id.ll_grade://选择年级
                showPickerViewSex();
                break;
            case R.id.ll_pay://立即购买支付

                // Each child of Linear is cast to CheckBox, so the layout must hold only
                // CheckBoxes. The 1-based position of each checked box is appended with a trailing
                // comma.
                StringBuffer buffer = new StringBuffer();
                int count = Linear.getChildCount();//获取LinearLayout中子控件的个数
                for (int i = 0; i < count; i++) {
                    CheckBox container = (CheckBox) Linear.getChildAt(i);//得到每一个CheckBox的实例
                    if (container.isChecked()) {//如果该控件被选中了
                        buffer.append((i + 1) + "");//将位置序号添加到buffer中
                        buffer.append(",");//并添加一个分隔符
                    }
                }
                // Any checked box adds at least two characters, so a length under 2 means that
                // none are checked.
                if (buffer.length() < 2) {
                    Toast.makeText(this, "请至少选择一个课程", Toast.LENGTH_SHORT).show();
                } else {
                    // Example: with boxes 1 and 3 checked the buffer holds "1,3,", and
                    // deleteCharAt drops the last comma to give "1,3". deleteCharAt changes buffer
                    // itself, so showPopup receives the same "1,3" kept in str.
                    str = buffer.deleteCharAt(buffer.length() - 1).toString();
                    showPopup(buffer.toString());
                }

                break;
        }
    }
    /**
     * The alpha applies to the whole activity window, so 0.5 dims everything behind the popup and
     * 1.0 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    /**
     * Both listeners reset alpha, so dismissal by confirm, close, back or an outside touch undoes
     * the dimming.
     */
    private void popubDismiss() {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }
    private void popubDismiss2() {
        window2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }
}
