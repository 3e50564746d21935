/*
 * Shows an about screen that fetches three web links on start, checks for a newer app version on
 * request, and opens those links in H5Activity. initWidget calls getData, whose response fills
 * privacy, vip and fankui on the main thread; a later click appends the saved token to one of
 * them. The version check first stores the installed version code in code. upData then compares
 * the server's ver_code with it and shows either an update dialog or a toast.
 * AboutActivity_ViewBinding assigns the view fields and routes clicks on five views to
 * onViewClicked.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.GetTiaoYueBean;
import com.example.aiinformation.bean.UpDataBean;
import com.example.aiinformation.utils.ShareUtils;
import com.ycbjie.ycupdatelib.UpdateFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutActivity extends BaseActivity {
    RelativeLayout container;
    ImageView back;
    TextView mTitle;
    ImageView myBack;
    ImageView ivIcon;
    TextView tvBanbenhao;
    LinearLayout commit;
    RelativeLayout rlJcbb;
    RelativeLayout rlYstk;
    RelativeLayout rlFwxy;
    RelativeLayout rlFkjy;
    RelativeLayout userInfor6;
    /**
     * Installed version code, stored by the rl_jcbb click just before upData runs. It stays 0
     * until then, so any positive server version would count as newer.
     */
    int code;
    /**
     * File name handed to the update dialog, rebuilt on each newer-version response.
     */
    String apkName;

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        getData();

    }

    /**
     * Link bases filled by getData. They stay null until a response with code 1 arrives, and each
     * later such response overwrites them.
     */
    String privacy;
    String vip;
    String fankui;

    /**
     * Requests the links on an io thread and handles the reply on the main thread. A code other
     * than 1 leaves the fields unchanged, and a failure is only logged.
     */
    private void getData() {
        RetrofitFactory
                .getInstance()
                .create(VipAPI.class)
                .get_tiao_yue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<GetTiaoYueBean>() {
                    @Override
                    public void onNext(GetTiaoYueBean getTiaoYueBean) {
                        super.onNext(getTiaoYueBean);
                        if (getTiaoYueBean.getCode() == 1) {
                            privacy = getTiaoYueBean.getData().getPrivacy();
                            vip = getTiaoYueBean.getData().getVip();
                            fankui = getTiaoYueBean.getData().getFankui();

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
     * Reads this package's version code from PackageManager and returns 0 if the lookup throws
     * NameNotFoundException.
     */
    private int getVersionCode() {
        PackageManager manager = getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Asks the server for the latest version with argument 1 on an io thread, then compares on the
     * main thread. A ver_code that is not a whole number makes parseInt throw.
     */
    public void upData() {
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .updata(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("777111", "onNext: " + e.toString());
                    }

                    @Override
                    public void onNext(UpDataBean upDataBean) {
                        Log.e("777999", "onNext012: " + upDataBean.getData().getVer_code());
                        // The test is strictly greater, so an equal version counts as current.
                        // Example: installed 5 and server "6" show the dialog, while server "5"
                        // shows the toast.
                        if (Integer.parseInt(upDataBean.getData().getVer_code()) > code) {
                            String content = upDataBean.getData().getContent();
                            String downloadUrl = upDataBean.getData().getDownload_url();
                            // Math.random() lies in [0, 1), so the product is below 101 and the
                            // cast yields 0 to 100.
                            int num = (int)(Math.random() * 101);
                            // Example: ver_no 1.2, ver_id 7 and num 42 give apk1.2742. The random
                            // suffix makes repeated checks usually produce different names.
                            apkName ="apk" +upDataBean.getData().getVer_no() + upDataBean.getData().getVer_id() + num;
                            UpdateFragment.showFragment(AboutActivity.this, false, downloadUrl, apkName, content, "com.example.aiinformation");

                        } else {
                            Toast.makeText(AboutActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about;
    }


    /**
     * Dispatches on the clicked view's id. The three link rows open H5Activity with the stored
     * link, the token from ShareUtils (empty when none is saved) and tag 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myBack:
                finish();
                break;
            case R.id.rl_jcbb:
                // code must be set before upData runs, because upData compares against it.
                code = getVersionCode();
                upData();
                break;
            case R.id.rl_ystk:
                Intent intent = new Intent(this, H5Activity.class);
                // Example: link L and token abc give L?accessUserToken$abc.
                intent.putExtra("h5_url", privacy + "?accessUserToken$" + ShareUtils.getString(this, "token", ""));
                intent.putExtra("tag", 1);
                startActivity(intent);

                break;
            case R.id.rl_fwxy:
                Intent intent1 = new Intent(this, H5Activity.class);
                intent1.putExtra("h5_url", vip + "?accessUserToken$" + ShareUtils.getString(this, "token", ""));
                intent1.putExtra("tag", 1);
                startActivity(intent1);

                break;
            case R.id.rl_fkjy:
                Intent intent2 = new Intent(this, H5Activity.class);
                intent2.putExtra("h5_url", fankui + "?accessUserToken$" + ShareUtils.getString(this, "token", ""));
                intent2.putExtra("tag", 1);
                startActivity(intent2);

                break;
            default:
                break;
        }
    }
}
