/*
 * Shows and edits the signed-in user's profile. onResume fetches the account data each time the
 * page comes back into view and fills the text views; the phone number it returns is also kept in
 * phone for the change-phone screen. Each edit path sends one change and then calls getData again,
 * so the page redraws from the server's answer rather than from the local choice. The edit paths
 * are a text dialog, a sex list, a date picker and a three-level area picker. The area lists are
 * fetched once in initWidget and must arrive before the area picker has anything to show.
 */
package com.example.aiinformation.ui.personal_centers;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AllAreaBean;
import com.example.aiinformation.bean.CommitMyData;
import com.example.aiinformation.bean.LogOurBean;
import com.example.aiinformation.bean.MyAccountBean;
import com.example.aiinformation.bean.UpDataAreaOkBean;
import com.example.aiinformation.event.LogoutEvent;
import com.example.aiinformation.ui.InputInformationActivity;
import com.example.aiinformation.ui.PhoneLoginActivity;
import com.example.aiinformation.utils.ShareUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人资料: shows the account's phone number and the user's own data (MyAPI.myAccountData); 更换手机号 opens
 * VerifyPhoneActivity with it, 设置密码 opens SetNewPasswordActivity. Name and school are edited with a plain
 * input, sex, birthday and area with InputInformationActivity's pickers, and sent with
 * MyAPI.commitMyDataBean / MyAPI.toUpDataArea. 退出登录 ends the session (MyAPI.toLogout).
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {
    ImageView back;
    TextView tvPhone;
    RelativeLayout changePhone;
    RelativeLayout setPassword;
    TextView tvName;
    TextView tvSex;
    TextView tvBirthday;
    TextView tvSchool;
    TextView tvArea;
    TextView logout;
    /**
     * The account phone number from the last getData response. It is null until then, and while it
     * is null a tap on 更换手机号 does nothing.
     */
    String phone;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back = findViewById(R.id.back);
        tvPhone = findViewById(R.id.tv_phone);
        changePhone = findViewById(R.id.change_phone);
        setPassword = findViewById(R.id.set_password);
        tvName = findViewById(R.id.tv_name);
        tvSex = findViewById(R.id.tv_sex);
        tvBirthday = findViewById(R.id.tv_birthday);
        tvSchool = findViewById(R.id.tv_school);
        tvArea = findViewById(R.id.tv_area);
        logout = findViewById(R.id.logout);
        back.setOnClickListener(this);
        changePhone.setOnClickListener(this);
        setPassword.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        tvSchool.setOnClickListener(this);
        tvArea.setOnClickListener(this);
        logout.setOnClickListener(this);
        // Area data is loaded once per activity instance, while profile data is loaded in onResume
        // instead.
        getAreaall();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made elsewhere, such as on the phone and
        // password screens opened from this page.
        getData();
    }

    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .myAccountData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<MyAccountBean>() {
                    @Override
                    public void onNext(MyAccountBean bean) {
                        super.onNext(bean);
                        phone = bean.getData().getTelephone();
                        tvPhone.setText(phone);
                        tvName.setText(bean.getData().getUser_name());
                        String sex = bean.getData().getSex();
                        // Sex codes map "1" to 男 and "2" to 女; any other value, null included,
                        // shows an empty field.
                        tvSex.setText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
                        tvBirthday.setText(bean.getData().getBirthday());
                        tvSchool.setText(bean.getData().getSchool());
                        tvArea.setText(bean.getData().getArea());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.change_phone:
                if (phone != null) {
                    Intent intent = new Intent(this, VerifyPhoneActivity.class);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                }
                break;
            case R.id.set_password:
                startActivity(new Intent(this, SetNewPasswordActivity.class));
                break;
            case R.id.tv_name:
                // Each text field is saved under its own server key, "user_name" for the name and
                // "school" for the school, with its own empty-input message.
                showInputDialog("姓名", "user_name", tvName, "请填写姓名");
                break;
            case R.id.tv_school:
                showInputDialog("所在学校", "school", tvSchool, "请填写所在学校");
                break;
            case R.id.tv_sex:
                showGenderDialog();
                break;
            case R.id.tv_birthday:
                selectBirthday();
                break;
            case R.id.tv_area:
                showPickerView();
                break;
            case R.id.logout:
                toLogout();
                break;
        }
    }

    /**
     * The input is prefilled with the field's current text. key is the name sent to commit, and tv
     * only supplies the starting text; the view itself is updated later by getData.
     */
    private void showInputDialog(String title, final String key, TextView tv, final String empty) {
        final EditText et = new EditText(this);
        et.setText(tv.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String value = et.getText().toString();
                        // The value is not trimmed, so only a truly empty box is refused and a
                        // space-only entry is sent. On refusal the dialog still closes after the
                        // toast, as AlertDialog buttons dismiss it.
                        if (value.equals("")) {
                            Toast.makeText(PersonalDataActivity.this, empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        commit(key, value);
                    }
                }).show();
    }

    /**
     * Labels shown in the sex dialog. Each label's index plus one is the code sent, matching the
     * mapping getData reads back.
     */
    String[] item = new String[]{"男", "女"};
    /**
     * Index of the radio item last tapped; the confirm button turns it into the sex code.
     */
    private int selecteditem = 0;

    public void showGenderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择您的性别");
        builder.setSingleChoiceItems(item, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                selecteditem = i;
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Index 0 (男) is sent as "1", and index 1 (女) as "2".
                commit("sex", (selecteditem + 1) + "");
            }
        });
        builder.show();
    }

    public void selectBirthday() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker reports a Date, which getStringDate turns into the text sent as
                // "birthday". The field changes only after the commit succeeds and getData
                // returns.
                commit("birthday", InputInformationActivity.getStringDate(date));
            }
        })  .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .build().show();
    }

    /**
     * Three parallel picker columns: the provinces, then each province's cities, then each
     * province and city's counties. The indexes line up, so options3Items.get(p).get(c) belongs to
     * options2Items.get(p).get(c).
     */
    List<AllAreaBean.DataBean> options1Items = new ArrayList<>();
    private List<ArrayList<AllAreaBean.DataBean.CityBean>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<AllAreaBean.DataBean.CityBean.CountyBean>>> options3Items = new ArrayList<>();

    public void getAreaall() {
        RetrofitFactory.getInstance().create(MyAPI.class).getAllArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AllAreaBean>() {
                    @Override
                    public void onNext(AllAreaBean bean) {
                        super.onNext(bean);
                        // The province list is taken straight from the response, but the two lower
                        // levels are appended to the existing lists, so they stay aligned only
                        // because getAreaall runs once.
                        options1Items = bean.getData();
                        for (AllAreaBean.DataBean province : options1Items) {
                            ArrayList<ArrayList<AllAreaBean.DataBean.CityBean.CountyBean>> arrayLists = new ArrayList<>();
                            for (AllAreaBean.DataBean.CityBean city : province.getCity()) {
                                ArrayList<AllAreaBean.DataBean.CityBean.CountyBean> arrayList = new ArrayList<>();
                                // A city with a null or empty county list gets a single
                                // placeholder built from -1 and an empty string, so the third
                                // column always has an item to select.
                                if (city.getCounty() != null && city.getCounty().size() != 0) {
                                    arrayList.addAll(city.getCounty());
                                } else {
                                    arrayList.add(new AllAreaBean.DataBean.CityBean.CountyBean(-1, ""));
                                }
                                arrayLists.add(arrayList);
                            }
                            // Copied into a new ArrayList because the second level is declared as
                            // a list of ArrayList.
                            options2Items.add(new ArrayList<>(province.getCity()));
                            options3Items.add(arrayLists);
                        }
                    }
                });
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indexes come from the picker these lists were set on, so each get
                // lands in the matching parallel list; ids are sent, not names.
                upDataArea(options1Items.get(options1).getId(), options2Items.get(options1).get(options2).getId(),
                        options3Items.get(options1).get(options2).get(options3).getId());
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .build();
        // The lists are passed as they are when the picker opens; if getAreaall has not answered
        // yet, they are empty.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /** Sends one item of the user's data; on success the page shows what the server keeps. */
    public void commit(String key, String value) {
        RetrofitFactory.getInstance().create(MyAPI.class).commitMyDataBean(key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CommitMyData>() {
                    @Override
                    public void onNext(CommitMyData bean) {
                        super.onNext(bean);
                        // Re-fetching redraws every field from the server's copy instead of
                        // writing the edited value into the view.
                        getData();
                    }
                });
    }

    public void upDataArea(int province, int city, int county) {
        RetrofitFactory.getInstance().create(MyAPI.class).toUpDataArea(province, city, county)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpDataAreaOkBean>() {
                    @Override
                    public void onNext(UpDataAreaOkBean bean) {
                        super.onNext(bean);
                        // As in commit, the new area text comes from the refetched profile.
                        getData();
                    }
                });
    }

    /** 退出登录: ends the session on the server, forgets the token, closes the home screen and opens the login. */
    public void toLogout() {
        RetrofitFactory.getInstance().create(MyAPI.class).toLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LogOurBean>() {
                    @Override
                    public void onNext(LogOurBean bean) {
                        super.onNext(bean);
                        // This runs only after the server confirms the logout, and the stored
                        // token is blanked before the event is posted or any screen opens.
                        ShareUtils.putString(PersonalDataActivity.this, "token", "");
                        // Posted on the default EventBus so that any registered subscriber can
                        // react to the logout.
                        EventBus.getDefault().post(new LogoutEvent());
                        startActivity(new Intent(PersonalDataActivity.this, PhoneLoginActivity.class));
                        // finish closes this page, so back from the login screen does not return
                        // to it.
                        finish();
                    }
                });
    }
}
