/*
 * Shows a list of balance records. It sets up a vertical list backed by a BalanceAdapter, fetches
 * records from VipAPI tx_list on an IO thread and passes the reply to the adapter on the main
 * thread. A MultiStateView switches between content, empty and error states based on the reply,
 * and the back view closes the screen.
 */
package com.example.aiinformation.ui.personal_centers;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.BalanceAdapter;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.TxListBean;
import com.example.aiinformation.utils.LogUtils;
import com.kennyc.view.MultiStateView;

import butterknife.BindView;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalanceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.subjectRcInfor)
    RecyclerView subjectRcInfor;

    @BindView(R.id.mMultiStateView)
    MultiStateView mMultiStateView;

    @BindView(R.id.back)
    LinearLayout back;

    /**
     * Created in initSubjectInforRc and filled in onNext, so it must exist before any reply
     * arrives.
     */
    BalanceAdapter balanceAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();

        // Must run before getData, because onNext adds records to balanceAdapter.
        initSubjectInforRc();
        getData();
        back.setOnClickListener(this);
    }
    private void initSubjectInforRc() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        subjectRcInfor.setLayoutManager(linearLayoutManager);
        balanceAdapter = new BalanceAdapter(this);
        subjectRcInfor.setAdapter(balanceAdapter);
    }
    private void getData() {

        // The request runs on Schedulers.io() and the callbacks run on the main thread, which they
        // need because onNext and onError change views.
        RetrofitFactory.getInstance().create(VipAPI.class).tx_list().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TxListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("1899","ssssss::"+e.toString());
                        // Every failure shows the error state; for a ResultException, the extra
                        // log line also records its code.
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        if(e instanceof ResultException){
                            LogUtils.e("1899","ssssss::"+e.toString()+((ResultException) e).getCode());
                        }
                    }
                    @Override
                    public void onNext(TxListBean txListBean) {
                        // A list with no records selects the empty state and any other list
                        // selects the content state; in both cases the list is still handed to the
                        // adapter.
                        if (txListBean.getData().size()<1){
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }else{
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                        balanceAdapter.add(txListBean.getData());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the back view uses this listener, and its click finishes the activity.
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
