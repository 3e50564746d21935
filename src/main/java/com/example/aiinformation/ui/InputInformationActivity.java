/*
 * Collects a new user's profile (password, name, sex, birthday, school, grade, region and phone)
 * and submits it through MyAPI.commitUserSimpleInfor. Sex, birthday, grade and region are chosen
 * from an alert dialog, a date picker, MyGradeDialog and a three-level picker. Each choice is
 * written into its TextView, and the region choice also sets provinceId, cityId and regionId.
 * Region data is fetched once in initWidget and kept in three index-aligned lists that the picker
 * reads. The commit handler reads the views back and stops at the first empty field with a toast;
 * on a response code of 1 it opens SelectGradeAndSubjectActivity and finishes.
 */
package com.example.aiinformation.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AllAreaBean;
import com.example.aiinformation.bean.CommitUserSimpleInforBean;
import com.example.aiinformation.bean.MyGradeDialogBean;
import com.example.aiinformation.widget.MyGradeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InputInformationActivity extends BaseActivity implements View.OnClickListener, MyGradeDialog.OnGradeItemClickListener {

    /**
     * Bound from the layout by InputInformationActivity_ViewBinding, which also nulls these fields
     * on unbind.
     */
    EditText et_password;
    EditText et_name;
    TextView tv_sex;
    TextView tv_birthday;
    EditText et_school;
    TextView tv_grade;
    TextView tv_address;

    RelativeLayout commmet;

    TextView et_phone;

    /**
     * Twelve grade labels, added once in initWidget and handed to the grade dialog.
     */
    List<MyGradeDialogBean> gradeData = new ArrayList<>();
    MyGradeDialog dialog;
    /**
     * Phone passed in by the starting Intent; it is an empty string when the extra is absent, and
     * it is the value that commit sends.
     */
    String phone;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_input_information;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        initView();
        phone = getIntent().getStringExtra("phone");
        // Replacing null with an empty string keeps setText and the later commit call from
        // receiving null.
        if (phone == null) {
            phone = "";
        }
        et_phone.setText(phone);
        getAreaall();
        dialog = new MyGradeDialog(this);
        dialog.setOnItemClickListener(this);
        // Added in this order, which is the order the dialog receives and lists them.
        Collections.addAll(gradeData,new MyGradeDialogBean("一年级"),
                new MyGradeDialogBean("二年级"),
                new MyGradeDialogBean("三年级"),
                new MyGradeDialogBean("四年级"),
                new MyGradeDialogBean("五年级"),
                new MyGradeDialogBean("六年级"),
                new MyGradeDialogBean("七年级"),
                new MyGradeDialogBean("八年级"),
                new MyGradeDialogBean("九年级"),
                new MyGradeDialogBean("高一"),
                new MyGradeDialogBean("高二"),
                new MyGradeDialogBean("高三"));
        dialog.setTeachingMaterialBeas(gradeData);
    }

    private void initView() {

        // Only the picker fields and the commit button get this listener; the EditTexts are typed
        // into directly.
        tv_sex.setOnClickListener(this);
        tv_birthday.setOnClickListener(this);
        tv_grade.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        commmet.setOnClickListener(this);
    }

    /**
     * Returns false only for null or the empty string, so a value made of spaces counts as filled
     * in.
     */
    public boolean isUsable(String input) {
        if (input == null || input.equals("")) {
            return false;
        }
        return true;
    }
    @Override
    public void onClick(View view) {
        // The ids are those of the bound TextViews and the commit button, so each case matches one
        // of the five views registered in initView.
        switch (view.getId()) {
            case R.id.et_sex:
                hideInput();
                showGenderDialog();
                break;
            case R.id.et_birthday:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                hideInput();
                selectBirthday();
                break;
            case R.id.et_address:
                showPickerView();
                break;
            case R.id.et_grade:
                hideInput();
                dialog.show();
                break;
            // Checks run in this order, and the first failing one shows its toast and returns
            // without sending anything.
            case R.id.conmmet:
                //commit
                String password = et_password.getText().toString();
                // A 5-character password such as "abc12" is rejected here, while "abc123" with 6
                // characters passes.
                if (password.length()<6){
                    App.showToast("密码长度要大于6位");
                    return;
                }
                if(!isUsable(password)){
                    Toast.makeText(InputInformationActivity.this,"请填写密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                String name = et_name.getText().toString();
                if(!isUsable(name)){
                    Toast.makeText(InputInformationActivity.this,"请填写姓名",Toast.LENGTH_SHORT).show();
                    return;
                }
                String sex = tv_sex.getText().toString();
                // Maps the shown label to a code: "男" gives "1", "女" gives "2", and any other
                // text, such as an unset field, gives "0".
                String sex_final = "0";
                if (sex.equals("男")) {
                    sex_final =  "1";
                } else if (sex.equals("女")) {
                    sex_final =  "2";
                }
                if(!isUsable(sex_final)){
                    Toast.makeText(InputInformationActivity.this,"请填写性别",Toast.LENGTH_SHORT).show();
                    return;
                }
                String birthday = tv_birthday.getText().toString();
                if(!isUsable(birthday)){
                    Toast.makeText(InputInformationActivity.this,"请填写生日",Toast.LENGTH_SHORT).show();
                    return;
                }
                String school = et_school.getText().toString();
                if(!isUsable(school)){
                    Toast.makeText(InputInformationActivity.this,"请填写所在学校",Toast.LENGTH_SHORT).show();
                    return;
                }
                String grade = tv_grade.getText().toString();
                if(!isUsable(grade)){
                    Toast.makeText(InputInformationActivity.this,"请填写所在年级",Toast.LENGTH_SHORT).show();
                    return;
                }
                String address = tv_address.getText().toString();
                if(!isUsable(address)){
                    Toast.makeText(InputInformationActivity.this,"请填写所在地址",Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone1 = et_phone.getText().toString();
                if(!isUsable(phone1)){
                    Toast.makeText(InputInformationActivity.this,"请填写您的手机号",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The region ids go out as decimal strings, so an id that was never picked is sent
                // as "-1".
                commit(password,name,sex_final,birthday,school,grade,provinceId+"",cityId+"",regionId+"",phone);
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view yet, and then there is no
        // window token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    String[] item = new String[]{"男", "女"};
    /**
     * Starts as item[0] to match the index 0 that showGenderDialog checks, so confirming without a
     * tap sets the first label.
     */
    private String selecteditem = item[0];

    public void showGenderDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择您的性别");
        builder.setSingleChoiceItems(item, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The choice is only remembered here; tv_sex changes when the positive button is
                // pressed, so dismissing the dialog keeps the old value.
                selecteditem = item[i];
            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tv_sex.setText(selecteditem+"");
            }
        });
        builder.show();
    }


    /**
     * Builds a new picker on each call, and the chosen date reaches tv_birthday through
     * getStringDate.
     */
    public void selectBirthday() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_birthday.setText(getStringDate(date));
            }
        })  .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .build();
        pvTime.show();
    }

    public static String getStringDate(Date date) {
        // A new formatter on each call, in the default locale and time zone, giving a four-digit
        // year, two-digit month and two-digit day joined by hyphens.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    /**
     * The three lists are index-aligned: options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the counties of city j in that province.
     */
    private List<AllAreaBean.DataBean> options1Items = new ArrayList<>();
    private List<ArrayList<AllAreaBean.DataBean.CityBean>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<AllAreaBean.DataBean.CityBean.CountyBean>>> options3Items = new ArrayList<>();

    public void getAreaall() {
        // The request runs on an io thread and its result is delivered on the main thread, where
        // the lists and views may be touched.
        RetrofitFactory.getInstance().create(MyAPI.class).getAllArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AllAreaBean>() {
                    @Override
                    public void onNext(AllAreaBean allAreaBean) {
                        super.onNext(allAreaBean);
                        Log.e("allatrr", "on: "+allAreaBean.getData().size() );
                        options1Items = allAreaBean.getData();
                        // Building the city and county lists in the same loop as the provinces
                        // keeps all three levels at matching indices.
                        for (int i = 0; i < options1Items.size(); i++) {
                            ArrayList<AllAreaBean.DataBean.CityBean> cityBean = new ArrayList<>();
                            ArrayList<ArrayList<AllAreaBean.DataBean.CityBean.CountyBean>> arrayLists = new ArrayList<>();
                            for (int j = 0; j < options1Items.get(i).getCity().size(); j++) {
                                cityBean.add(options1Items.get(i).getCity().get(j));
                                ArrayList<AllAreaBean.DataBean.CityBean.CountyBean> arrayList = new ArrayList<>();
                                // A city with a null or empty county list gets one placeholder
                                // with id -1 and empty text, so the third column always has an
                                // entry at index 0, and choosing it sets regionId to -1.
                                if (options1Items.get(i).getCity().get(j).getCounty() != null && options1Items.get(i).getCity().get(j).getCounty().size() != 0) {
                                    arrayList.addAll(options1Items.get(i).getCity().get(j).getCounty());
                                } else {
                                    arrayList.add(new AllAreaBean.DataBean.CityBean.CountyBean(-1,""));
                                }
                                arrayLists.add(arrayList);
                            }
                            options2Items.add(cityBean);
                            options3Items.add(arrayLists);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only logged; the lists stay empty and the address picker has nothing to
                        // offer.
                        Log.e("allatrr", "onError: "+e.toString() );
                    }


                });

    }


    /**
     * These stay -1 until a region is picked in showPickerView.
     */
    int provinceId = -1;
    int cityId = -1;
    int regionId = -1;

    /**
     * 弹出条件选择器
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                // Before the area data has arrived, or after its load failed, the lists are empty
                // and there is nothing to pick.
                if (options1Items.isEmpty()) {
                    return;
                }
                Log.e("allatrr", "onOptionsSelect: 省ID:" + options1Items.get(options1).getId() +
                        "市ID:" + options2Items.get(options1).get(options2).getId() +
                        "地区ID:" + options3Items.get(options1).get(options2).get(options3).getId());
                // For options1 = 2, options2 = 0 and options3 = 1, this takes the third province,
                // its first city and that city's second county.
                provinceId = options1Items.get(options1).getId();
                cityId = options2Items.get(options1).get(options2).getId();
                regionId = options3Items.get(options1).get(options2).get(options3).getId();
                // Shows the three names separated by two spaces.
                tv_address.setText(options1Items.get(options1).getPickerViewText()
                        + "  " + options2Items.get(options1).get(options2).getPickerViewText()
                        + "  " + options3Items.get(options1).get(options2).get(options3).getPickerViewText());
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setCancelColor(Color.WHITE)//取消按钮文字颜色
                .build();
        // Passing all three lists makes the second and third columns follow the selected index of
        // the column before them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    @Override
    public void onItemClick(String grade) {
        tv_grade.setText(grade);
    }



    /**
     * Sends the ten values in one request, and the result arrives on the main thread.
     */
    public void commit(String password, String name, String sex, String birthday, String school, String grade, String province, String city, String region, String phone) {
        RetrofitFactory.getInstance().create(MyAPI.class).commitUserSimpleInfor(password, name,sex,birthday,school,grade,province,city,region,phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CommitUserSimpleInforBean>() {
                    @Override
                    public void onNext(CommitUserSimpleInforBean bean) {
                        super.onNext(bean);
                        // Any other code leaves the user on this screen with no message from this
                        // method.
                        if (bean.getCode() == 1) {
                            Intent intent = new Intent(InputInformationActivity.this,SelectGradeAndSubjectActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged after the super call, and the form stays as filled in.
                        super.onError(e);
                        Log.e("allatrr", "onError: "+e.toString() );
                    }
                });

    }
}
