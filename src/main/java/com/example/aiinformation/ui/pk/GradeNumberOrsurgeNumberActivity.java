/*
 * Shows one of two ranking lists for a grade and switches between them with two tabs. initWidget
 * reads the grade id from the intent, makes this activity the click listener for the back button
 * and both tabs, and loads ranking "1"; the grade tab reloads "1" and the surge tab loads "3".
 * getSurgeData fetches through MyAPI.bangData on an IO thread, then on the main thread fills
 * datas, numbers its entries and hands them to a fresh BangAdapter, while mMultiStateView switches
 * between content, empty and error.
 */
package com.example.aiinformation.ui.pk;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.BangAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.BangBean;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GradeNumberOrsurgeNumberActivity extends BaseActivity implements View.OnClickListener {

    MultiStateView mMultiStateView;
    RelativeLayout back;
    TextView title;
    RelativeLayout gradeNumber;
    TextView tvGradeNumber;
    RelativeLayout surge;
    TextView tvSurgeNumber;
    RecyclerView bangRc;
    BangAdapter bangAdapter;
    /**
     * Holds the rows of the last successful response; each onNext clears it before refilling.
     */
    List<BangBean.DataBean>datas=new ArrayList<>();
    String mAllGradeId;

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // Null when the intent carries no gradeId extra; it is sent unchanged with every request.
        mAllGradeId = getIntent().getStringExtra("gradeId");
        back.setOnClickListener(this);
        gradeNumber.setOnClickListener(this);
        surge.setOnClickListener(this);
        // Loads the same ranking as the grade tab but leaves the tab colors and title as the
        // layout sets them.
        getSurgeData("1");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_grade_number_orsurge_number;
    }

    @Override
    public void onClick(View v) {
        // The tapped tab gets the blue highlight and the other returns to dark grey before the
        // request starts, so the colors change even if the request later fails.
        switch (v.getId()){
            case R.id. gradeNumber:
                tvGradeNumber.setTextColor(Color.parseColor("#4a93ee"));
                tvSurgeNumber.setTextColor(Color.parseColor("#333333"));
                title.setText("年级榜");
                getSurgeData("1");
                break;
            case R.id. back:
                finish();
                break;
            case R.id. surge:
                tvGradeNumber.setTextColor(Color.parseColor("#333333"));
                tvSurgeNumber.setTextColor(Color.parseColor("#4a93ee"));
                title.setText("飙升榜");
                getSurgeData("3");
                break;
        }
    }
public void getSurgeData(String id){
    RetrofitFactory.getInstance()
            .create(MyAPI.class)
            .bangData(id,mAllGradeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscriber<BangBean>(){
                @Override
                public void onNext(BangBean bangBean) {
                    super.onNext(bangBean);
                    Log.e("1987", "onNext: "+bangBean.getData().size() );
                    // The list shows, or the empty view; a null data list would throw here
                    // before either is set.
                    if (bangBean.getData().size()>0){
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }else {
                        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                    }
                    // Clearing before addAll replaces the previous ranking instead of appending to
                    // it.
                    datas.clear();
                    datas.addAll(bangBean.getData());
                    LinearLayoutManager linearLayoutManager= new LinearLayoutManager(GradeNumberOrsurgeNumberActivity.this);
                    bangRc.setLayoutManager(linearLayoutManager);
                    // A new layout manager and adapter are attached on every response, so the list
                    // never holds rows from an earlier request.
                    bangAdapter = new BangAdapter();
                    bangRc.setAdapter(bangAdapter);
                    // Numbers are zero-based positions, set before add so the adapter receives
                    // them: with three rows the entries get 0, 1 and 2.
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setNumber(i);
                    }
                    bangAdapter.add(datas);


                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The error view shows on any failure; datas keeps the previous ranking but the
                    // list is hidden.
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            });
}

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
