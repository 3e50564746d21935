/*
 * Presents the reward for one task, shown as two amounts from its data, in a centred dialog sized
 * from the screen, and claims the reward when the commit button is tapped. Callers set the task
 * data, the type code and the OnGetOkListener before showing the dialog, because onStart, onClick
 * and the success handler read them. The claim request sends the task id and type as strings. On
 * success the returned access token is stored through App, the task's g field is set to 3, the
 * listener receives the updated task, and the dialog closes. A failed request shows a toast and
 * also closes the dialog.
 */
package com.example.aiinformation.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.bean.AwardBean;
import com.example.aiinformation.bean.MissionDataBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MissionEveryDataDialog extends Dialog implements View.OnClickListener {
    TextView jingcui;
    TextView jingyan;
    RelativeLayout commit;
    Context context;
    MissionDataBean.DataBean dataBean;
    int type;
    int pos;

    public interface OnGetOkListener {
        void onGetOk(MissionDataBean.DataBean everyDataBean);
    }

    public OnGetOkListener getOnGetOkListener() {
        return onGetOkListener;
    }

    public void setOnGetOkListener(OnGetOkListener onGetOkListener) {
        this.onGetOkListener = onGetOkListener;
    }

    /**
     * Notified with the claimed task after a successful claim.
     */
    OnGetOkListener onGetOkListener;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MissionDataBean.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(MissionDataBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Every constructor stores context, which onCreate uses for the window service.
     */
    public MissionEveryDataDialog(Context context) {
        super(context);
        this.context = context;
    }

    public MissionEveryDataDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected MissionEveryDataDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mission_item);
        setCancelable(true);
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.height = (int) (d.getHeight() * 0.45); // 高度设置为屏幕的0.45
        // Width is 75% of the display width; on a 1080 by 1920 screen the window gets 810 by 864
        // pixels.
        lp.width = (int) (d.getWidth() * 0.75);

        this.getWindow().setWindowAnimations(R.style.animTranslate);
        lp.gravity = Gravity.CENTER;
        jingcui = findViewById(R.id.jingcui);
        jingyan = findViewById(R.id.jingyan);
        commit = findViewById(R.id.commit);
        commit.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Values are set again on each show, so a dialog reused with another task shows that
        // task's amounts.
        jingcui.setText("蓝色精粹 +" + dataBean.getBriefing());
        jingyan.setText("经验 +" + dataBean.getReward());

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                Log.e("1899", "onClick: " + dataBean.getT_id() + "::" + type);
                // Both id and type are turned into strings by concatenation for the request; type
                // is the last value set, or 0 if setType was never called.
                getData(dataBean.getT_id() + "", type + "");
                break;
        }
    }


    public void getData(String t_id, String type) {
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .getAwardBean(t_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AwardBean>() {

                    @Override
                    public void onNext(AwardBean awardBean) {
                        super.onNext(awardBean);
                        // The access token from the reply replaces the stored one before the task
                        // is updated.
                        App.saveToken(awardBean.getAccessUserToken());
                        // The task object is changed in place before the listener receives it, so
                        // any holder of the same reference already sees g as 3.
                        dataBean.setG(3);
                        onGetOkListener.onGetOk(dataBean);
                        Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
                        MissionEveryDataDialog.this.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("1899", "onError: " + e.toString());
                        // A failed claim leaves the task unchanged and does not call the listener.
                        Toast.makeText(context, "领取失败", Toast.LENGTH_SHORT).show();
                        MissionEveryDataDialog.this.dismiss();
                    }
                });
    }
}
