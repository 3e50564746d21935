/*
 * Shows a centred dialog whose one button calls getGiftTag through the API. A tap on commit sends
 * the request with argument "1" on an io thread. Back on the main thread, the reply's token is
 * saved, its message is toasted, and the dialog closes. An error also closes it, after the base
 * subscriber's handling.
 */
package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.GiftTagBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VIPDialog extends Dialog implements View.OnClickListener {
    Context context;
    ImageView commit;

    public VIPDialog(Context context) {
        super(context);
        this.context = context;
    }

    public VIPDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected VIPDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_dialog_item);
        // Outside taps don't close it; back does.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setWindowAnimations(R.style.animTranslate);
        // Only gravity and animation are changed here; unlike the other dialogs, no width or
        // height is set.
        lp.gravity = Gravity.CENTER;
        initView();
    }

    private void initView() {
        commit = findViewById(R.id.commit);
        commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                giftTag();
                break;
        }
    }

    /**
     * Calls getGiftTag with "1"; both the success and the error path dismiss the dialog.
     */
    public void giftTag() {
        RetrofitFactory.getInstance().create(MyAPI.class).getGiftTag("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GiftTagBean>() {
                    @Override
                    public void onNext(GiftTagBean giftTagBean) {
                        super.onNext(giftTagBean);
                        // Saves the token returned with the reply first, as the other API calls
                        // here do.
                        App.saveToken(giftTagBean.getAccessUserToken());
                        // Prefixing "" turns a null message into the text "null".
                        Toast.makeText(context, "" + giftTagBean.getMsg(), Toast.LENGTH_LONG).show();
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error also closes the dialog, after the base handling runs.
                        dismiss();
                    }
                });
    }
}
