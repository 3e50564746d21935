/*
 * Form screen for a shipping address, with a name, a phone, a province/city/county picker and a
 * detail line. initWidget starts loading the area tree and reads an Intent type. Type 1 fills the
 * form from extras, including the three area ids, and later submits with the address id; type 2
 * starts empty and submits a new address. The picker writes the chosen ids into shared fields, and
 * the submit click checks these before sending. When a request succeeds, the returned token is
 * saved, OrderAddOverEvent is posted and the screen closes.
 */
package com.example.aiinformation.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.aiinformation.R;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AllAreaBean;
import com.example.aiinformation.bean.UpDataAddressBean;
import com.example.aiinformation.event.OrderAddOverEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressAddActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.conmmet)
    RelativeLayout conmmet;
    @BindView(R.id.tv_commmet)
    TextView tv_commmet;
    @BindView(R.id.et_name)
    EditText tv_name;
    @BindView(R.id.et_phone)
    EditText tv_phone;
    @BindView(R.id.et_address)
    TextView et_address;

    @BindView(R.id.et_xx_address)
    EditText tv_personParticularAddress;

    @BindView(R.id.address)
    LinearLayout address;
    /**
     * type stays -1 when the extra is absent; the submit click then validates but sends nothing,
     * because only 1 and 2 are handled.
     */
    int type = -1;
    int addresID;
    String name;
    String phone;
    String area;
    String personParticularAddress = "";


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back.setOnClickListener(this);
        conmmet.setOnClickListener(this);
        address.setOnClickListener(this);
        // The area list loads asynchronously; opening the picker before it arrives shows empty
        // options, and confirming them picks nothing.
        getAreaall();
        type = getIntent().getIntExtra("type", -1);
        // Read only on the type 1 path, where it is passed as the first argument of
        // putDataAddressEt.
        addresID = getIntent().getIntExtra("addresid", -1);
        Log.e("oooppp", "initWidget: " + type);
        if (type == 1) {
            tv_commmet.setText("保存");
            name = getIntent().getStringExtra("name");
            tv_name.setText(name);
            phone = getIntent().getStringExtra("phone");
            tv_phone.setText(phone);
            area = getIntent().getStringExtra("area");
            et_address.setText(area);
            personParticularAddress = getIntent().getStringExtra("personParticularAddress");
            tv_personParticularAddress.setText(personParticularAddress);
            // Pre-filling the ids lets an edit be submitted without reopening the picker; a
            // missing extra leaves -1, which the submit click rejects.
            provinceId = getIntent().getIntExtra("provinceId", -1);
            cityId = getIntent().getIntExtra("cityId", -1);
            regionId = getIntent().getIntExtra("regionId", -1);
        } else if (type == 2) {
            tv_commmet.setText("提交");
        }
    }

    /**
     * getAreaall keeps these three lists index-aligned: options1Items[i] is a province,
     * options2Items[i] holds its cities, and options3Items[i][c] holds the counties of city c. The
     * picker takes them in this shape, and onOptionsSelect reads them back with the same indices.
     */
    private List<AllAreaBean.DataBean> options1Items = new ArrayList<>();
    private List<ArrayList<AllAreaBean.DataBean.CityBean>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<AllAreaBean.DataBean.CityBean.CountyBean>>> options3Items = new ArrayList<>();

    /**
     * A new picker is built on each open over the current lists, so a list that loads after an
     * earlier open shows up the next time.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Confirmed before the area list loaded, or after it failed: nothing to pick, so
                // the ids stay as they were.
                if (options1Items.isEmpty()) {
                    return;
                }
                //返回的分别是三个级别的选中位置
                Log.e("allatrr", "onOptionsSelect: " + "省ID:" +
                        options1Items.get(options1).getId() + "市ID:" +
                        options2Items.get(options1).get(options2).getId() + "地区ID:" +
                        options3Items.get(options1).get(options2).get(options3).getId());
                // Example: options (2, 1, 0) take the ids from province 2, that province's city 1
                // and that city's first county; the same three lookups build the text shown in
                // et_address.
                provinceId = options1Items.get(options1).getId();
                cityId = options2Items.get(options1).get(options2).getId();
                regionId = options3Items.get(options1).get(options2).get(options3).getId();

                et_address.setText(
                        options1Items.get(options1).getPickerViewText() + "  " +
                                options2Items.get(options1).get(options2).getPickerViewText() + "  " +
                                options3Items.get(options1).get(options2).get(options3).getPickerViewText() + ""
                );

            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Loads the whole area tree on the io scheduler and rebuilds the picker lists on the main
     * thread. The province list is taken as returned, while the city and county lists are appended
     * per province in the same loop, which keeps index i aligned across all three when they start
     * empty.
     */
    public void getAreaall() {

        RetrofitFactory.getInstance().create(MyAPI.class)
                .getAllArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AllAreaBean>() {
                    @Override
                    public void onNext(AllAreaBean allAreaBean) {
                        super.onNext(allAreaBean);
                        Log.e("allatrr", "on: " + allAreaBean.getData().size());
                        options1Items = allAreaBean.getData();
                        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                            ArrayList<AllAreaBean.DataBean.CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
                            ArrayList<ArrayList<AllAreaBean.DataBean.CityBean.CountyBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                            for (int c = 0; c < options1Items.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                                CityList.add(options1Items.get(i).getCity().get(c));//添加城市


                                ArrayList<AllAreaBean.DataBean.CityBean.CountyBean> City_AreaList = new ArrayList<>();
                                //该城市的所有地区列表
                                if (options1Items.get(i).getCity().get(c).getCounty() == null
                                        || options1Items.get(i).getCity().get(c).getCounty().size() == 0) {
                                    City_AreaList.add(new AllAreaBean.DataBean.CityBean.CountyBean(-1, ""));
                                } else {
                                    City_AreaList.addAll(options1Items.get(i).getCity().get(c).getCounty());
                                }
                                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                            }
                            options2Items.add(CityList);
                            options3Items.add(Province_AreaList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure is only logged; the lists stay empty, so the picker shows
                        // nothing and its confirm returns early.
                        Log.e("allatrr", "onError: " + e.toString());
                    }
                });

    }

    /**
     * Area ids chosen in the picker or pre-filled for an edit. -1 means not chosen, and submit
     * refuses while any of the three is -1.
     */
    int provinceId = -1;
    int cityId = -1;
    int regionId = -1;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.conmmet:
                // The area check runs first, so on a blank form the user is asked to pick an area
                // before being told about the name.
                if (provinceId == -1 || cityId == -1 || regionId == -1) {
                    Toast.makeText(this, "请选择所属地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each field is read and checked in turn, and the first empty one stops the submit
                // with its own toast. A field that holds only spaces passes.
                name = tv_name.getText().toString();
                if (name.equals("") || name == null) {
                    Toast.makeText(this, "请输入收货人名字", Toast.LENGTH_SHORT).show();
                    return;
                }
                phone = tv_phone.getText().toString();
                if (phone.equals("") || phone == null) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                personParticularAddress = tv_personParticularAddress.getText().toString();
                if (personParticularAddress.equals("") || personParticularAddress == null) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("777111", "onClick: " + phone);
                if (type == 1) {
                    // Arguments are passed as (province, city, county); the method hands them
                    // on in the API's (city, province, county) order.
                    putDataAddressEt(addresID, name, phone, provinceId, cityId, regionId, personParticularAddress);
                } else if (type == 2) {
                    putDataAddress(name, phone, provinceId, cityId, regionId, personParticularAddress);
                }

                break;
            case R.id.address:
                // Hides the keyboard, which may be open from a text field, before the picker
                // appears; the phone field's window token identifies the whole activity window.
                hideSoftInput(this, tv_phone);
                showPickerView();
                break;
        }
    }

    /**
     * Sends the edit request for addrid. On success it saves the token from the response, shows
     * the server message, posts OrderAddOverEvent to registered subscribers and closes the screen.
     * On failure it only logs, leaving the form open for another try.
     */
    public void putDataAddressEt(int addrid, String name, String moblie, int provinceid, int cityid, int counntyid, String detaile) {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .upDataAdressEt(addrid, name, moblie, cityid, provinceid, counntyid, detaile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpDataAddressBean>() {
                    @Override
                    public void onNext(UpDataAddressBean upDataAddressBean) {
                        super.onNext(upDataAddressBean);
                        App.saveToken(upDataAddressBean.getAccessUserToken());
                        Toast.makeText(AddressAddActivity.this, upDataAddressBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new OrderAddOverEvent());
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("777111", "onError: " + e.toString());
                    }
                });

    }

    /**
     * Creates a new address; like putDataAddressEt it takes (province, city, county) and hands
     * them on in the API's (city, province, county) order.
     */
    public void putDataAddress(String name, String moblie, int provinceid, int cityid, int counntyid, String detaile) {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .upDataAdress(name, moblie, cityid, provinceid, counntyid, detaile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UpDataAddressBean>() {
                    @Override
                    public void onNext(UpDataAddressBean upDataAddressBean) {
                        super.onNext(upDataAddressBean);
                        // Same success path as the edit request. The event is posted without
                        // sticky, so only subscribers registered at this moment receive it, and
                        // then the screen finishes.
                        App.saveToken(upDataAddressBean.getAccessUserToken());
                        Toast.makeText(AddressAddActivity.this, upDataAddressBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new OrderAddOverEvent());
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("777111", "onError: " + e.toString());
                    }
                });

    }

    /**
     * Any exception from getting the input manager or hiding the keyboard is printed and
     * swallowed, so callers go on to open the picker either way.
     */
    public static void hideSoftInput(BaseActivity activity, EditText editText) {
        try {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
