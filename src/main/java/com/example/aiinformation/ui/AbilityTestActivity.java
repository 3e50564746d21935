/*
 * Reads an order number from the launching intent, saves it with ShareUtils, and asks the server
 * which subjects were bought under that order. When the reply holds at least one subject id, it
 * keeps the grade id, filters a fixed table of nine subjects down to the bought ids, and shows
 * them in a four-column grid. Tapping a grid item makes it the only selected one and records its
 * id and name. The start button stays blocked until a subject is chosen, then opens H5Activity
 * with a page address built from grade id, stored token and subject id.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.SchoolsSubjectAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.SchoolSubjectsBean;
import com.example.aiinformation.bean.UserBuySubjectBean;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.utils.StatusBarUtil;
import com.example.aiinformation.widget.RecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AbilityTestActivity extends BaseActivity implements View.OnClickListener{

    // 开始答题
    RelativeLayout begin_test;

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // begin_test must already hold the bound view here, or this call throws
        // NullPointerException.
        begin_test.setOnClickListener(this);
        // 获取 ordersn
        ordersn = getIntent().getStringExtra("ordersn");
        // getStringExtra gives null when the intent has no "ordersn" extra, so null is what gets
        // stored and requested then.
        ShareUtils.putString(this, "ordersn", ordersn);
        getNeedData();
    }

    //获取科目
    public void getNeedData() {
        // The request runs on an IO thread and its result arrives on the main thread, which lets
        // onNext build the grid directly.
        RetrofitFactory.getInstance()
                .create(MyAPI.class)
                .userbuySubject(ordersn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<UserBuySubjectBean>() {
                    @Override
                    public void onNext(UserBuySubjectBean userBuySubjectBean) {
                        super.onNext(userBuySubjectBean);
                        // An empty subject list leaves the grid unset and selectSubjectId at -1,
                        // so the start button only ever shows the toast.
                        if (userBuySubjectBean.getData().getSubject().size() > 0){
                            // 获取 年级 id
                            gradeId = userBuySubjectBean.getData().getGrade_id();
                            // 后台返回数据
                            for (int i = 0; i < userBuySubjectBean.getData().getSubject().size(); i++) {
                                // The bought ids only serve the membership test below; list, like
                                // the two subject lists, is appended to and never cleared.
                                list.add(userBuySubjectBean.getData().getSubject().get(i));
                            }

                            // 全部科目
                            Collections.addAll(schoolSubjectsBeans,
                                    new SchoolSubjectsBean(R.mipmap.icon_chineseliterature_uncheck,"语文",R.mipmap.icon_chineseliterature_selected,1),
                                    new SchoolSubjectsBean(R.drawable.icon_mathematics_uncheck,"数学",R.drawable.icon_mathematics_selected,2),
                                    new SchoolSubjectsBean(R.drawable.icon_english_uncheck,"英语",R.drawable.icon_english_selected,3),
                                    new SchoolSubjectsBean(R.drawable.icon_history_uncheck,"历史",R.drawable.icon_history_selected,4),
                                    new SchoolSubjectsBean(R.drawable.icon_geographic_uncheck,"地理",R.drawable.icon_geographic_selected,5),
                                    new SchoolSubjectsBean(R.drawable.icon_political_uncheck,"政治",R.drawable.icon_political_selected,6),
                                    new SchoolSubjectsBean(R.drawable.icon_biological_uncheck,"生物",R.drawable.icon_biological_selected,7),
                                    new SchoolSubjectsBean(R.drawable.icon_physical_uncheck,"物理",R.drawable.icon_physical_selected,8),
                                    new SchoolSubjectsBean(R.drawable.icon_chemical_uncheck,"化学",R.drawable.icon_chemical_selected,9));

                            // An entry is shown only when its id is among the bought ids, and the
                            // table order wins over the server order: ids [3, 1] show 语文 first,
                            // then 英语.
                            for (int i = 0; i < schoolSubjectsBeans.size(); i++) {
                                if (list.contains(schoolSubjectsBeans.get(i).getId())) {
                                    schoolSubjectsShowBeans.add(schoolSubjectsBeans.get(i));
                                }
                            }
                            // The grid is built only after the filtered list is filled, so the
                            // adapter never receives a partial list.
                            initRecyclerView();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Failures go only to the base subscriber; nothing here fills the grid, so
                        // the screen keeps no subjects and no selection.
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    // 科目
    SchoolsSubjectAdapter adapter = new SchoolsSubjectAdapter();
    // 科目列表
    RecyclerView mSchoolSubjects;
    // 科目
    List<SchoolSubjectsBean> schoolSubjectsBeans = new ArrayList<>();
    // 显示的数据
    List<SchoolSubjectsBean> schoolSubjectsShowBeans = new ArrayList<>();
    // 已购科目 id
    List<Integer> list = new ArrayList<>();

    public void initRecyclerView(){
        // Four columns fit the nine subjects into at most three rows (4, 4, 1).
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        // 默认GridLayoutManager.VERTICAL
        mSchoolSubjects.setLayoutManager(layoutManager);
        adapter.add(schoolSubjectsShowBeans);
        mSchoolSubjects.setAdapter(adapter);
        // Selection lives on the items themselves, and the chosen id and name are copied into the
        // activity fields for onClick.
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<SchoolSubjectsBean>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, SchoolSubjectsBean data) {
                super.onItemClick(holder, data);
                selectSubjectId = data.getId();
                // Every item's flag is cleared first so that exactly one item ends up selected.
                for (int i = 0; i < adapter.mDataList.size(); i++) {
                    adapter.mDataList.get(i).setSeclect(false);
                }
                data.setSeclect(true);
                selectSubject = data.getSchoolSubject();
                // A full refresh is used because the previously selected item, wherever it is,
                // must redraw as unselected.
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 沉浸式状态栏
    @Override
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        // 黑色
        StatusBarUtil.statusBarLightMode(this);
        // setStatusBarColor exists only from API 21; the translucent flag is cleared and the
        // draw-background flag added so that the colour actually shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.bar));
        }
    }

    int gradeId;
    String selectSubject;
    /**
     * -1 stands for no subject chosen; onClick refuses to continue while it holds this value.
     */
    int selectSubjectId = -1;
    String ordersn;
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // 开始答题
            case R.id.begin_test:
                if (selectSubjectId == -1){
                    Toast.makeText(this,"请先选择科目",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    Log.e("777111", "onItemClick: " + gradeId);
                    // Example: gradeId 7 and subject id 3 give
                    // "...grade_id$7&accessUserToken$<token>&subject_id$3"; with no stored token
                    // the empty default is inserted.
                    String h5_url="https://api.sample-host.example/web/h5_question_page/inittest?grade_id"+
                            "$"+gradeId+"&accessUserToken$"+ ShareUtils.getString(this,"token","")+"&subject_id"+
                            "$"+selectSubjectId;
                    Intent intent = new Intent();
                    intent.putExtra("h5_url",h5_url);
                    intent.setClass(this, H5Activity.class);
                    startActivity(intent);
                    break;
                }
        }
    }

    // 布局
    @Override
    protected int getContentLayoutId() {

        return R.layout.activity_ability_test;
    }
}
