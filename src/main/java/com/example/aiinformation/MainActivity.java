/*
 * Runs the app's main screen: five tab fragments share one container under a bottom navigation
 * bar, and a tap shows one fragment and hides the other four. initWidget sets things up in order:
 * status bar, navigation listener, fragment manager, fragments, EventBus registration, then an
 * update check against the installed version code and a call to the task endpoint. A successful
 * task call stores the isEnterTask flag. EventBus events can select a tab from elsewhere or finish
 * the activity, and the registration is dropped in onDestroy. The back key must be pressed twice
 * within two seconds to close all of the app's tasks.
 */
package com.example.aiinformation;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.InitTaskBean;
import com.example.aiinformation.bean.UpDataBean;
import com.example.aiinformation.event.EducationEvent;
import com.example.aiinformation.event.LogoutEvent;
import com.example.aiinformation.event.ToUserInforEvent;
import com.example.aiinformation.fragments.main.MyFragment;
import com.example.aiinformation.fragments.new_main.NewAiFragment;
import com.example.aiinformation.fragments.new_main.NewEducationFragment;
import com.example.aiinformation.fragments.new_main.NewPkFragment;
import com.example.aiinformation.fragments.others.MyTaskFragment;
import com.example.aiinformation.utils.NavHelper;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.example.aiinformation.widget.VIPDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ycbjie.ycupdatelib.UpdateFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The bottom bar's item listener decides which fragment shows. As NavHelper's tab listener, the
 * class also receives onTabChanged.
 */
public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener , NavHelper.OnTabChangedListener<Integer>{
    @BindView(R.id.navigation)
    BottomNavigationView mNavigation;
    @BindView(R.id.lay_container)
    RelativeLayout lay_container;
    /**
     * One fragment per tab, assigned in initFragment and shown or hidden by show, which needs all
     * five to be non-null.
     */
    private Fragment NewAiFragment;
    private Fragment NewEducationFragment;
    private Fragment MyTaskFragment;
    private Fragment MyFragment;
    private Fragment NewPkFragment;
    private NavHelper<Integer> mNavHelper;
    /**
     * Holds the five fragments in the order ai, education, task, pk, my once initFragment has run,
     * on both the fresh and the restored path.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Support fragment manager, assigned in initWidget before initFragment reads it.
     */
    FragmentManager manager;
    /**
     * Installed version code, set before upData starts so that its response can be compared
     * against it.
     */
    int code;
    /**
     * True only when the launching intent carried the isAbilityTestCompleteActivity extra, in
     * which case a VIPDialog opens at start.
     */
    boolean  isAbilityTestCompleteActivity;
    private String apkName;

   /**
    * The bottom bar's menu, cached by initNav so that toUserInfor can act on it later.
    */
   Menu menu;
    /**
     * Reads this package's versionCode from PackageManager. If the lookup throws
     * NameNotFoundException, it prints the trace and returns 0, so any positive server version
     * counts as newer.
     */
    private int getVersionCode() {
        int versionCode = 0;
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        return versionCode;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        initNav();
        manager = getSupportFragmentManager();
        // This must follow the manager assignment, because initFragment looks fragments up and
        // adds them through the manager.
        initFragment();

        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only while the activity lives.
        EventBus.getDefault().register(this);


        // Example: with installed code 5, a server ver_code of "6" leads upData to offer an
        // update, while "5" does not.
        code =getVersionCode() ;
        Log.e("777111", "initWidget: "+ code);
        upData();

        isAbilityTestCompleteActivity = getIntent().getBooleanExtra("isAbilityTestCompleteActivity", false);

        // A null tint list makes the bar draw its icons in their own colors instead of tinting
        // them.
        mNavigation.setItemIconTintList(null);
        if (isAbilityTestCompleteActivity){
            VIPDialog vipDialog = new VIPDialog( this);
            vipDialog.show();
        }


        // The request runs on an IO thread and delivers on the main thread. This subscriber
        // overrides only onNext, so only a successful reply stores isEnterTask as true.
        RetrofitFactory.getInstance().create(MyAPI.class).toTask()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<InitTaskBean>() {
                    @Override
                    public void onNext(InitTaskBean initTaskBean) {
                        super.onNext(initTaskBean);
                        ShareUtils.putBoolean(MainActivity.this,"isEnterTask",true);

                    }
                });




    }
    public void  initFragment(){
        // On a recreation (e.g. after a rotation) the manager has already restored the five
        // fragments, shown or hidden as they were: they are taken back by tag, not added again.
        boolean restored = manager.findFragmentByTag("ai") != null;
        NewAiFragment = restored ? manager.findFragmentByTag("ai") : new NewAiFragment();
        NewEducationFragment = restored ? manager.findFragmentByTag("education") : new  NewEducationFragment();
        MyTaskFragment = restored ? manager.findFragmentByTag("task") : new MyTaskFragment();
        NewPkFragment = restored ? manager.findFragmentByTag("pk") : new NewPkFragment();
        MyFragment = restored ? manager.findFragmentByTag("my") : new MyFragment();

        fragments.add(NewAiFragment);
        fragments.add(NewEducationFragment);
        fragments.add(MyTaskFragment);
        fragments.add(NewPkFragment);
        fragments.add(MyFragment);
        if (restored) {
            return;
        }

        // Each fragment is added in its own transaction under the tag that initFragment searches
        // for on a recreation. The ai fragment is added last.
        manager.beginTransaction().add(R.id.lay_container,NewEducationFragment,"education").commit();
        manager.beginTransaction().add(R.id.lay_container,MyTaskFragment,"task").commit();
        manager.beginTransaction().add(R.id.lay_container,NewPkFragment,"pk").commit();
        manager.beginTransaction().add(R.id.lay_container,MyFragment,"my").commit();

        manager.beginTransaction().add(R.id.lay_container,NewAiFragment,"ai").commit();
        // Only the home tab's fragment shows at start, the tab that the bottom bar selects first.
        show(R.id.action_home, manager);


    }

    /**
     * Maps a menu item id to exactly one visible fragment: the matching one is shown and the other
     * four are hidden, each change committed in a separate transaction. An id outside the five
     * cases changes nothing. Example: action_knowledge shows NewEducationFragment and hides the
     * rest.
     */
    public void show(int p, FragmentManager managertion) {
        switch (p) {
            case R.id.action_home:
                managertion.beginTransaction().show(NewAiFragment).commit();
                managertion.beginTransaction().hide(NewEducationFragment).commit();
                managertion.beginTransaction().hide(MyTaskFragment).commit();
                managertion.beginTransaction().hide(NewPkFragment).commit();
                managertion.beginTransaction().hide(MyFragment).commit();
                break;
            case R.id.action_task:

                managertion.beginTransaction().hide(NewAiFragment).commit();
                managertion.beginTransaction().hide(NewEducationFragment).commit();
                managertion.beginTransaction().show(MyTaskFragment).commit();
                managertion.beginTransaction().hide(NewPkFragment).commit();
                managertion.beginTransaction().hide(MyFragment).commit();
                break;
            case R.id.action_knowledge:
                managertion.beginTransaction().hide(NewAiFragment).commit();
                managertion.beginTransaction().show(NewEducationFragment).commit();
                managertion.beginTransaction().hide(MyTaskFragment).commit();
                managertion.beginTransaction().hide(NewPkFragment).commit();
                managertion.beginTransaction().hide(MyFragment).commit();
                break;

            case R.id.action_explore:
                managertion.beginTransaction().hide(NewAiFragment).commit();
                managertion.beginTransaction().hide(NewEducationFragment).commit();
                managertion.beginTransaction().hide(MyTaskFragment).commit();
                managertion.beginTransaction().show(NewPkFragment).commit();
                managertion.beginTransaction().hide(MyFragment).commit();
                break;
            case R.id.action_shorthand:
                managertion.beginTransaction().hide(NewAiFragment).commit();
                managertion.beginTransaction().hide(NewEducationFragment).commit();
                managertion.beginTransaction().hide(MyTaskFragment).commit();
                managertion.beginTransaction().hide(NewPkFragment).commit();
                managertion.beginTransaction().show(MyFragment).commit();
                break;

        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("777111", "onStop: ");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("777111", "onRestart: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("777111", "initWidget:onResume ");

    }

    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
        // On API 21 and above, clearing FLAG_TRANSLUCENT_STATUS and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets setStatusBarColor paint the bar with R.color.bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    /**
     * Registers five tabs with NavHelper. Each tab is keyed by a menu id and carries a string
     * resource as its extra, which onTabChanged switches on. The bar's own selections go to
     * onNavigationItemSelected.
     */
    public void initNav() {
        mNavHelper = new NavHelper<>(this, R.id.lay_container,
                getSupportFragmentManager(), this);
        mNavHelper
                .add(R.id.action_home, new NavHelper.Tab<>(NewAiFragment.class, R.string.action_ai))
                .add(R.id.action_knowledge, new NavHelper.Tab<>(NewEducationFragment.class, R.string.action_education))
                .add(R.id.action_task, new NavHelper.Tab<>(MyTaskFragment.class, R.string.action_grow_up))
                .add(R.id.action_explore, new NavHelper.Tab<>(NewPkFragment.class, R.string.action_explore))
                .add(R.id.action_shorthand, new NavHelper.Tab<>(MyFragment.class, R.string.action_my));
        mNavigation.setOnNavigationItemSelectedListener(this);
        menu = mNavigation.getMenu();
    }

    /**
     * Returning true for every item lets the bar mark the tapped item as selected. Each case hands
     * its id to show.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home:
                show(R.id.action_home, getSupportFragmentManager());
                break;
            case R.id.action_task:
                // Every tap on the task tab repeats the toTask request regardless of the
                // isEnterTask flag. The fragment switches at once, without waiting for the reply.
                RetrofitFactory.getInstance().create(MyAPI.class).toTask()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<InitTaskBean>() {
                            @Override
                            public void onNext(InitTaskBean initTaskBean) {
                                super.onNext(initTaskBean);
                                ShareUtils.putBoolean(MainActivity.this,"isEnterTask",true);

                            }
                        });
                show(R.id.action_task, getSupportFragmentManager());
                break;
            case R.id.action_knowledge:
                show(R.id.action_knowledge, getSupportFragmentManager());
                break;
            case R.id.action_explore:
                show(R.id.action_explore, getSupportFragmentManager());
                break;
            case R.id.action_shorthand:
                show(R.id.action_shorthand, getSupportFragmentManager());
                break;
        }
        return true;
    }


    /**
     * Acts only when the new tab's extra is action_grow_up and isEnterTask is still false. Once
     * this code has set the flag to true, later switches here send no request.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onTabChanged(NavHelper.Tab<Integer> newTab, NavHelper.Tab<Integer> oldTab) {
        switch (newTab.extra) {
            case R.string.action_grow_up:
                if (!ShareUtils.getBoolean(MainActivity.this,"isEnterTask",false)){
                    RetrofitFactory.getInstance().create(MyAPI.class).toTask()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<InitTaskBean>() {
                                @Override
                                public void onNext(InitTaskBean initTaskBean) {
                                    super.onNext(initTaskBean);
                                    ShareUtils.putBoolean(MainActivity.this,"isEnterTask",true);

                                }
                            });
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toEducation(EducationEvent event) {

    }
    /**
     * Any exception from the block is caught and dropped. It checks the menu item at index 2 right
     * away; a background thread then sleeps 500 ms before the action_explore item is performed. An
     * interrupt during the sleep prints the trace and skips the action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUserInfor(ToUserInforEvent event) {
        Log.e("999111", "toUserInfor: 个人中心");
        try {

        mNavigation.getMenu().getItem(2).setChecked(true);
            // wait briefly, then trigger the menu action on the main thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                        // Menu actions touch views, so the call is posted to the UI thread instead
                        // of running on the sleeping thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                menu.performIdentifierAction(R.id.action_explore, Menu.FLAG_ALWAYS_PERFORM_CLOSE);
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }catch (Exception e){

        }
    }
    /**
     * A logout event finishes this activity, and onDestroy then unregisters it from EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLogout(LogoutEvent event) {


        finish();

    }

    /**
     * Calls the update endpoint with argument 1 and offers an update only when the server's
     * ver_code, parsed as an int, is greater than code. Equal or lower values do nothing, and
     * errors are only logged.
     */
    public void upData() {

        RetrofitFactory.getInstance().create(MyAPI.class).updata(1)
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
                        Log.e("777999", "onNext012: "+ upDataBean.getData().getVer_code());
                        // parseInt throws on a ver_code that is not a decimal integer, so such a
                        // response never reaches the update dialog.
                        if (Integer.parseInt( upDataBean.getData().getVer_code())>code){
                        String content=  upDataBean.getData().getContent();
                        String download_url =  upDataBean.getData().getDownload_url();
                         // Math.random()*101, truncated, gives 0 to 100 inclusive, which is
                         // appended to the file name. Example: ver_no "1.2", ver_id 7 and random
                         // 42 give apkName "apk1.2742".
                         int random=(int)(Math.random()*101);

                            int forced_update  = upDataBean.getData().getForced_update();
                            Log.e("888111", "onNextsssaaa:: "+forced_update);
                             apkName = "apk"+ upDataBean.getData().getVer_no()
                                     + upDataBean.getData().getVer_id() + random;
                            Log.e("888111", "onNextsssaaa:: "+apkName);
                    // Only a forced_update of exactly 1 passes true to showFragment; any other
                    // value passes false.
                    if (forced_update==1){
                        Log.e("16098", "onNext: 11");

                        UpdateFragment.showFragment(MainActivity.this, true, download_url, apkName, content, "com.example.aiinformation");
                    }else {
                        UpdateFragment.showFragment(MainActivity.this, false, download_url, apkName, content, "com.example.aiinformation");

                    }
                    }
                }
                });
    }

    /**
     * The back key never reaches super.onKeyDown, so the activity's default back handling does not
     * start. All other keys pass through.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time in ms of the last back press that showed the toast. Starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;

    //    再按一次退出程序
    private void exit() {

        // Example: a press at time t shows the toast and stores t. Another press at t+1500 ms
        // calls exitAPP, while one at t+2500 ms shows the toast again and restarts the two-second
        // window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            exitAPP();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.e("777111", "initWidget:onDestroy ");
    }

    //    结束程序
    private void exitAPP() {

        // Finishes and removes each task that getAppTasks lists for this app, not only the task
        // holding this activity.
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTaskList = am.getAppTasks();
        for (ActivityManager.AppTask appTask : appTaskList) {
            appTask.finishAndRemoveTask();
        }
    }
}
