/*
 * Shows the PK history list for a grade id passed by the launching screen. initWidget reads the
 * id, wires the back button and calls getData, which requests the records and switches the
 * multi-state layout to content, empty or error before filling the list.
 */
package com.example.aiinformation.ui.pk;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.PkDataAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.PkDataBean;
import com.kennyc.view.MultiStateView;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pk历史数据
 */
public class PkPerformanceActivity extends BaseActivity implements View.OnClickListener {

    //    数据信息
    @BindView(R.id.pkRc)
    RecyclerView pkRc;
    //    返回键
    @BindView(R.id.back)
    RelativeLayout back;
    //    多状态布局
    @BindView(R.id.mMultiStateView)
    MultiStateView mMultiStateView;

    /**
     * Read from the gradeId extra; PkMainActivity puts its all-grade id there.
     */
    String mAllGradeId;

    PkDataAdapter pkDataAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pk_performance;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        mAllGradeId = getIntent().getStringExtra("gradeId");
        back.setOnClickListener(this);
        getData();
    }

    public void getData() {

        // Requests type "2" records for the id and handles the answer on the main thread.
        RetrofitFactory.getInstance().create(MyAPI.class)
                .pkData("2", mAllGradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PkDataBean>() {
                    @Override
                    public void onNext(PkDataBean pkDataBean) {
                        super.onNext(pkDataBean);
//                        没有数据,多状态布局刷新
                        if (pkDataBean.getData().size()>0){
                            // 0: 内容
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }else {
                            // 2: 空
                            mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }

                        // The list is built in both the content and the empty case, with a
                        // vertical layout and a new adapter holding the returned rows.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PkPerformanceActivity.this);
                        pkRc.setLayoutManager(linearLayoutManager);
                        pkDataAdapter = new PkDataAdapter();
                        pkRc.setAdapter(pkDataAdapter);
                        pkDataAdapter.add(pkDataBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //有错误,请求失败 (1: 错误)
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only back registers this listener, so any click here ends the screen.
        finish();
    }
}
