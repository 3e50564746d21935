/*
 * Shows the user's collected questions for one of nine subjects at a time. initWidget builds the
 * RecyclerView and its CollectionAdapter. getData then asks VipAPI.subjectcollect for the current
 * subjectId on an IO thread and, back on the main thread, sets the MultiStateView to empty,
 * content or error, writes the count into tvNumber and appends the rows to the adapter. A subject
 * tab tap in onViewClicked stores that tab's subjectId, highlights the tab, empties the adapter
 * and reloads. When the adapter reports a row through onSkip, VipAPI.question_collect is called
 * for that row, and a reply code of 1 drops the row from the adapter's list.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.CollectionAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.ResultException;
import com.example.aiinformation.bean.SubjectCollectBean;
import com.example.aiinformation.bean.UpdateBean;
import com.example.aiinformation.utils.LogUtils;
import com.kennyc.view.MultiStateView;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的收藏（题目）
 */
public class MyCollectionActivity extends BaseActivity {


    /**
     * Views assigned by MyCollectionActivity_ViewBinding from the layout ids. They are
     * package-private so that generated class can set them, and unbind sets them back to null.
     */
    RelativeLayout back;
    RelativeLayout bar;
    /**
     * The nine subject tabs, in subjectId order 1 to 9. onViewClicked colours the chosen one with
     * R.color.subject_text and the other eight with R.color.subject_text2.
     */
    TextView tvYuwen;
    TextView tvShuxue;
    TextView tvYingyu;
    TextView tvLishi;
    TextView tvDili;
    TextView tvZhengzhi;
    TextView tvShengwu;
    TextView tvWuli;
    TextView tvHuaxue;
    /**
     * Shows the row count of the last reply followed by 道题, e.g. 12道题.
     */
    TextView tvNumber;
    RecyclerView subjectRcInfor;
    MultiStateView mMultiStateView;
    /**
     * Subject sent to subjectcollect. onViewClicked sets it to 1 through 9 by tab, and the
     * starting value 1 is the same one the tv_yuwen tab sets.
     */
    private int subjectId = 1;

    /**
     * Created in initSubjectInforRc. getData appends to it, onViewClicked clears it, and the
     * removal callback edits its mDataList directly before notifying.
     */
    CollectionAdapter collectionAdapter;

    /**
     * Never assigned or read in this class; the list shown lives in collectionAdapter.
     */
    List<SubjectCollectBean.DataBean> childData;

    @Override
    protected int getContentLayoutId() {
        // Layout for this screen; it must contain every id MyCollectionActivity_ViewBinding looks
        // up as required, such as back, tv_huaxue, tv_number and mMultiStateView.
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The adapter must exist before getData runs, because onNext hands its result to
        // collectionAdapter.add.
        statusBar();
        initSubjectInforRc();
        getData();
    }


    /**
     * Gives the list a vertical LinearLayoutManager, attaches a new CollectionAdapter and
     * registers the removal callback. It must run before getData or onViewClicked touch
     * collectionAdapter.
     */
    private void initSubjectInforRc() {
        //管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        subjectRcInfor.setLayoutManager(manager);
        collectionAdapter = new CollectionAdapter(this);
        subjectRcInfor.setAdapter(collectionAdapter);
        collectionAdapter.setSkipClickeListener(new CollectionAdapter.OnSkipClickeListener() {
            @Override
            public void onSkip(SubjectCollectBean.DataBean row,int pos) {

                // Sends the row id as a string, with the fixed first argument "2", to
                // question_collect. The reply is delivered on the main thread so onNext can change
                // the adapter.
                RetrofitFactory.getInstance().create(VipAPI.class)
                        .question_collect("2", row.getId() + "")
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<UpdateBean>() {
                    @Override
                    public void onNext(UpdateBean bean) {
                        super.onNext(bean);
                        // Only code 1 counts as success: it shows the server message and removes
                        // the row, while any other code leaves the list as it is.
                        if (bean.getCode() == 1) {

                            Toast.makeText(MyCollectionActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            // The tapped row itself is removed, not the index it had when
                            // tapped; if a tab switch has since replaced the list, nothing is.
                            collectionAdapter.mDataList.remove(row);
                            // The adapter is not told about a direct change to mDataList, so
                            // without this call the removed row would stay on screen until the
                            // next refresh.
                            collectionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Leaves handling to BaseSubscriber; the list is not changed when the
                        // request fails.
                        super.onError(e);
                    }
                });
            }
        });
    }

    /**
     * The request for the subject shown; a new tab's request drops the earlier one's reply.
     */
    private Subscription collectRequest;

    /**
     * Loads the collected questions for the current subjectId and appends them to the adapter;
     * callers clear the adapter first, and an earlier request still running is dropped, so
     * subjects don't mix.
     */
    private void getData() {
        // On the first call the field is still null. Example: tapping tv_shuxue and then tv_yingyu
        // quickly unsubscribes the subjectId 2 request here, so only subjectId 3 rows reach the
        // adapter.
        if (collectRequest != null) {
            collectRequest.unsubscribe();
        }
        // The request runs on Schedulers.io and its callbacks run on the main thread. getData
        // returns before any rows arrive, and the views are touched only in onNext and onError.
        collectRequest = RetrofitFactory.getInstance().create(VipAPI.class)
                .subjectcollect(subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SubjectCollectBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("1899", "ssssss::" + e.toString());
                // Any failure, including a ResultException, switches the screen to the error view.
                // Rows already in the adapter are left as they are.
                mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                // A ResultException also carries a code, which is added to the log line.
                if (e instanceof ResultException) {
                    ResultException exception = (ResultException) e;
                    LogUtils.e("1899", "ssssss::" + e.toString() + exception.getCode());
                }
            }

            @Override
            public void onNext(SubjectCollectBean bean) {

                // Assumes getData() is non-null. For example, 0 rows give the empty view and 0道题,
                // and 7 rows give the content view and 7道题.
                if (bean.getData().size() < 1) {
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                } else {
                    mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
                tvNumber.setText(bean.getData().size()+"道题");
                // Appends rather than replaces, which is why every tab switch calls
                // collectionAdapter.clear() before getData.
                collectionAdapter.add(bean.getData());
            }
        });
    }

    /**
     * Handles the clicks that the generated binding forwards for back and the nine tabs. back
     * closes the screen. A tab stores its subjectId, recolours all nine tabs, empties the adapter
     * and reloads; tapping the tab already selected reloads the same subject. Other ids fall
     * through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tv_yuwen:
                // Every tab case keeps this order: subjectId is set before getData reads it, and
                // the adapter is cleared before the new rows are appended.
                subjectId = 1;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                collectionAdapter.clear();
                getData();
                // Runs before the reply arrives, because getData only starts the request, so the
                // emptied list shows while loading.
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_shuxue:
                subjectId = 2;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                collectionAdapter.clear();
                getData();
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_yingyu:
                subjectId = 3;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                collectionAdapter.clear();
                getData();
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_lishi:
                subjectId = 4;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                collectionAdapter.clear();
                getData();
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_dili:
                subjectId = 5;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                collectionAdapter.clear();
                getData();
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_zhengzhi:
                subjectId = 6;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                collectionAdapter.clear();
                getData();
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_shengwu:
                subjectId = 7;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                collectionAdapter.clear();
                getData();
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_wuli:
                subjectId = 8;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text2));
                collectionAdapter.clear();
                getData();
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_huaxue:
                // tv_huaxue has the highest subjectId, 9. A new tab added to this switch needs its
                // own colour line in every case, including this one.
                subjectId = 9;
                tvYuwen.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShuxue.setTextColor(getResources().getColor(R.color.subject_text2));
                tvYingyu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvLishi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvDili.setTextColor(getResources().getColor(R.color.subject_text2));
                tvZhengzhi.setTextColor(getResources().getColor(R.color.subject_text2));
                tvShengwu.setTextColor(getResources().getColor(R.color.subject_text2));
                tvWuli.setTextColor(getResources().getColor(R.color.subject_text2));
                tvHuaxue.setTextColor(getResources().getColor(R.color.subject_text));
                collectionAdapter.clear();
                getData();
                collectionAdapter.notifyDataSetChanged();
                break;
        }
    }
}
