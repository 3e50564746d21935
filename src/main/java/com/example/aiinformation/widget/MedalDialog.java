/*
 * Shows one medal's icon, name, conditions and receive status in a centred dialog, and lets the
 * user claim the medal when its status allows. The caller sets the medal with setData before show,
 * because onStart reads it each time the dialog starts, while onCreate only inflates the layout
 * and finds the views. The commit button branches on the receive code. Codes 0 and 2 just close
 * the dialog, and code 1 posts the medal id to the server. The reply then decides which toast
 * appears, and the dialog closes on success, on a different message and on error alike.
 */
package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.CommitMedalBean;
import com.example.aiinformation.bean.MyMedalBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MedalDialog extends Dialog implements View.OnClickListener {
    RelativeLayout close;
    RelativeLayout commit;
    ImageView icon;
    TextView title;
    TextView titleInfor;
    TextView tv_commmet;
    Context context;
    /**
     * Medal shown by the dialog. Its receive field is handled as 0, 1 or 2 below; any other value
     * sets no status text and makes the commit button do nothing.
     */
    MyMedalBean.DataBean data;

    public MyMedalBean.DataBean getData() {
        return data;
    }

    public void setData(MyMedalBean.DataBean data) {
        this.data = data;
    }

    /**
     * Every constructor stores context, which onCreate and the toasts use.
     */
    public MedalDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MedalDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected MedalDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medal_dialog_item);
        // Taps outside the dialog do not close it, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window dialogWindow = this.getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog background.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        this.getWindow().setWindowAnimations(R.style.animTranslate);
        lp.gravity = Gravity.CENTER;

        initView();
    }

    private void initView() {
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        commit = findViewById(R.id.commit);
        commit.setOnClickListener(this);

        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        titleInfor = findViewById(R.id.titleInfor);
        tv_commmet = findViewById(R.id.tv_commmet);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binding happens here rather than in onCreate, so a dialog that is reused with new data
        // shows the new medal the next time it is shown.
        Glide.with(icon.getContext()).load(data.getIcon_color()).into(icon);
        title.setText(data.getName());
        titleInfor.setText(data.getConditions());
        // Status text per receive code: 0 means it cannot be claimed, 1 means it can be claimed,
        // and 2 means it has already been claimed.
        if (data.getReceive() == 0) {
            tv_commmet.setText("不能领取");
        }
        if (data.getReceive() == 1) {
            tv_commmet.setText("可以领取");
        }
        if (data.getReceive() == 2) {
            tv_commmet.setText("已经领取");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                this.dismiss();
                break;
            case R.id.commit:
                // Only code 1 reaches the server; codes 0 and 2 act like close, and any other code
                // leaves the dialog open.
                int type = data.getReceive();
                switch (type) {
                    case 0:
                        this.dismiss();
                        break;
                    case 1:
                        // The numeric medal id becomes a string by concatenation, because
                        // commitMedal takes text.
                        commitMedal(data.getM_id() + "");
                        break;
                    case 2:
                        this.dismiss();
                        break;
                }
                break;
        }
    }

    public void commitMedal(String id) {
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .commitMedal(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CommitMedalBean>() {

                    @Override
                    public void onNext(CommitMedalBean commitMedalBean) {
                        super.onNext(commitMedalBean);
                        // Success is detected by comparing the server message with the exact
                        // success text. Any other message, even a success worded differently,
                        // shows the fallback toast instead.
                        if (commitMedalBean.getMsg().equals("领取成功")) {
                            Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
                            MedalDialog.this.dismiss();
                        } else {
                            Toast.makeText(context, "暂无领取", Toast.LENGTH_SHORT).show();
                            MedalDialog.this.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request closes the dialog without showing a toast.
                        MedalDialog.this.dismiss();
                    }
                });
    }
}
