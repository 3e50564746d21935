/*
 * Shows the user's notes in a list. initWidget sets up the RecyclerView with a NotesAdapter.
 * getData then requests VipAPI.noteslist on an IO thread and, on the main thread, sets the
 * MultiStateView to empty, content or error and appends the notes to the adapter. Tapping a note
 * opens NotesDetailActivity with that note's n_id as the "nid" extra, and back closes the screen.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.NotesAdapter;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.NotesListBean;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.utils.LogUtils;
import com.example.aiinformation.widget.RecyclerAdapter;
import com.kennyc.view.MultiStateView;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的笔记列表
 */
public class MyNotesListActivity extends BaseActivity {


    RelativeLayout back;
    RelativeLayout bar;
    RecyclerView subjectRcInfor;
    MultiStateView mMultiStateView;

    NotesAdapter notesAdapter;

    /**
     * Never assigned or read in this class; the notes shown live in notesAdapter.
     */
    List<NotesListBean.DataBean> childData;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_notes_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        initSubjectInforRc();
        // initSubjectInforRc must run first, since onNext appends to notesAdapter.
        getData();
    }

    private void initSubjectInforRc() {
        //管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        subjectRcInfor.setLayoutManager(manager);
        notesAdapter = new NotesAdapter(this);
        subjectRcInfor.setAdapter(notesAdapter);
        notesAdapter.setListener(new RecyclerAdapter.AdapterListenerImpl<NotesListBean.DataBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, NotesListBean.DataBean data) {
                super.onItemClick(holder, data);

                Intent intent = new Intent(MyNotesListActivity.this, NotesDetailActivity.class);
                // Passes the tapped note's n_id under the key "nid", which is the key the
                // receiving activity has to read.
                intent.putExtra("nid", data.getN_id());
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // Called only once, from initWidget, and nothing here refreshes it, so the list shows the
        // notes as they were when the screen opened.
        RetrofitFactory.getInstance().create(VipAPI.class)
                .noteslist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NotesListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("1899", "ssssss::" + e.toString());
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                if (e instanceof ResultException) {
                    ResultException exception = (ResultException) e;
                    LogUtils.e("1899", "ssssss::" + e.toString() + exception.getCode());
                }
            }

            @Override
            public void onNext(NotesListBean bean) {

                // Assumes getData() is non-null. With 0 notes the empty view shows, otherwise the
                // content view.
                if (bean.getData().size() < 1) {
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                } else {
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                // Appends, and the adapter is still empty here because this is the single load
                // into a new adapter.
                notesAdapter.add(bean.getData());
            }
        });
    }

    /**
     * Only the back id is handled; any other clicked view does nothing.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            this.finish();
        }
    }
}
