/*
 * Lists the user's saved addresses in a RecyclerView and lets them open AddressAddActivity, either
 * filled from a tapped row (type 1) or blank from tv_commmet (type 2). getData requests the
 * addresslist endpoint on an io thread and handles the reply on the main thread. The reply fills
 * addressAdapter, and mMultiStateView switches between content, empty and error states. The
 * activity registers with EventBus in initWidget and unregisters in onDestroy. While it is
 * registered, each OrderAddOverEvent re-runs getData, so the list reloads without the screen being
 * reopened.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.AddressListAdapter;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AddressListBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.event.OrderAddOverEvent;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.kennyc.view.MultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListActivity extends BaseActivity {


    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.bar)
    RelativeLayout bar;
    @BindView(R.id.subjectRcInfor)
    RecyclerView subjectRcInfor;
    /**
     * Not bound by ButterKnife; it stays null until initSubjectInforRc creates it, and getData's
     * onNext depends on that.
     */
    AddressListAdapter addressAdapter;
    @BindView(R.id.mMultiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.tv_commmet)
    TextView tvCommmet;
    @BindView(R.id.conmmet)
    RelativeLayout conmmet;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Must be paired with the unregister in onDestroy, because EventBus keeps a reference to
        // every registered subscriber until it is removed.
        EventBus.getDefault().register(this);

        statusBar();
        initSubjectInforRc();
        // Runs after initSubjectInforRc because onNext writes into addressAdapter, which must
        // already exist.
        getData();
    }

    private void initSubjectInforRc() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        subjectRcInfor.setLayoutManager(linearLayoutManager);
        addressAdapter = new AddressListAdapter(this);
        subjectRcInfor.setAdapter(addressAdapter);
        // The listener is set on the adapter rather than on the RecyclerView, so each click
        // delivers the row's DataBean directly.
        addressAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<AddressListBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, AddressListBean.DataBean dataBean) {
                super.onItemClick(holder, dataBean);
                Intent intent = new Intent(AddressListActivity.this, AddressAddActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("name", dataBean.getA_name());
                // The three region texts are joined with no separator; for example, "A" + "B" +
                // "C" gives "ABC". Their ids travel separately as provinceId, cityId and regionId.
                // A null province, city or county throws here.
                intent.putExtra("area", dataBean.getProvince().getText() + dataBean.getCity().getText() + dataBean.getCounty().getText());
                intent.putExtra("personParticularAddress", dataBean.getAddress());
                intent.putExtra("provinceId", dataBean.getProvince().getValue());
                intent.putExtra("cityId", dataBean.getCity().getValue());
                intent.putExtra("regionId", dataBean.getCounty().getValue());
                intent.putExtra("addresid", dataBean.getAddress_id());
                intent.putExtra("phone", dataBean.getA_telephone());
                startActivity(intent);
            }
        });

    }

    /**
     * Each call starts a new request and replaces the adapter contents when it answers. It is
     * called once at start and again for every OrderAddOverEvent.
     */
    private void getData() {
        RetrofitFactory.getInstance().create(VipAPI.class).addresslist().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("1899", "ssssss::" + e.toString());
                        // The error state is set on any failure; the code is logged only when the
                        // error is a ResultException.
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        if (e instanceof ResultException) {
                            LogUtils.e("1899", "ssssss::" + e.toString() + ((ResultException) e).getCode());
                        }
                    }

                    @Override
                    public void onNext(AddressListBean addressListBean) {
                        // An empty list shows the empty state and a non-empty one the content, but
                        // the adapter is cleared and refilled in both cases so stale rows never
                        // stay. A null data list would throw here.
                        if (addressListBean.getData().size() < 1) {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        } else {
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        addressAdapter.clear();
                        addressAdapter.add(addressListBean.getData());
                    }
                });
    }

    /**
     * MAIN mode delivers the event on the UI thread whatever thread posted it, so getData
     * subscribes from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upData(OrderAddOverEvent orderAddOverEvent) {
        getData();
    }


    /**
     * Bound by the generated ViewBinding, which routes clicks on both ids here; a view with any
     * other id does nothing.
     */
    @OnClick({R.id.back, R.id.tv_commmet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_commmet:
                Intent intent = new Intent(this, AddressAddActivity.class);
                // Type 2 sends no address extras, unlike the row click, which sends type 1 with
                // all fields filled.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy. Without it, later OrderAddOverEvents would still reach
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
