/*
 * Shows a cover-flow pager of subjects for a grade and launches an H5 AI test for the chosen
 * subject and textbook version. initWidget reads grade ids and an optional preselected subject
 * from the intent. getData then fetches the subject list, and initPagerData builds the pager and
 * jumps to the preselected page. Each page selection refetches textbook versions through
 * getTeachingMaterial into the shared list the SubjectDialog shows, and resets the chosen version,
 * which onItemClick sets again. The begin button checks that a subject and a version are set, then
 * opens H5Activity with a URL built from the current subject state.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.AiPagerFrAdapter;
import com.example.aiinformation.adapter.MyAIPagerAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.AIPagerDataBean;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.utils.ShareUtils;
import com.example.aiinformation.widget.SubjectDialog;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAITestActivity extends BaseActivity implements MyAIPagerAdapter.OnAIPagerItemClickListener, View.OnClickListener, SubjectDialog.OnItemClickListener {


    /**
     * These fields are assigned by MyAITestActivity_ViewBinding, so they must stay non-private and
     * are only usable after binding.
     */
    @BindView(R.id.mPagerContainer)
    PagerContainer mPagetContainer;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.begin)
    RelativeLayout begin;

    @BindView(R.id.back)
    LinearLayout back;
    //年级id
    String gradeId = "";
    /**
     * Grade id passed to the version lookup and the adapter, while gradeId goes to the pager data
     * request and the test URL.
     */
    String mingradeId = "";
    //科目id
    String subjectId = "";
    //教材版本名
    String bookVerName = "请选择版本";
    /**
     * Version picker; each getTeachingMaterial response replaces its item list, and its selection
     * arrives in onItemClick.
     */
    SubjectDialog dialog;

    /**
     * 适配器
     */
    MyAIPagerAdapter adapter;

    /**
     * Subject id from the intent, or -1; initPagerData replaces -1 with the first subject's id.
     */
    int initSubjectId;
    int pos;
    /**
     * Pager index whose subject matches initSubjectId; it stays 0 when nothing matches.
     */
    int initPos = 0;
    //点击事件是否改变
    boolean viewChange = false;
    // 判断用户是否是第一次点击进来，
    boolean isFistss = true;
    //   科目名称
    String subjectName;
    /**
     * Subject name from the intent; the test URL uses it when the user starts without swiping.
     */
    String initSubjectName;
    //教材版本id
    String bookVerId;

    /**
     * Version list shared with the dialog; each response clears it and refills it.
     */
    List<TeachingMaterialBean.DataBean> teachingMaterialBeas = new ArrayList<>();
    // 是否是第一次进来,第一次更换版本；
    boolean isFists = true;
    AiPagerFrAdapter aiPagerFrAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_aitest;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        back.setOnClickListener(this);
        dialog = new SubjectDialog(this);
        dialog.setOnItemClickListener(this);
        gradeId = getIntent().getStringExtra("gradeId");
        mingradeId = getIntent().getStringExtra("mingradeId");
        begin.setOnClickListener(this);
        // -1 means no preselected subject, so the pager opens on page 0 and takes its subject.
        initSubjectId = getIntent().getIntExtra("subjectid", -1);
        initSubjectName = getIntent().getStringExtra("subjectName");
        Log.e("00099", "initWidget87: " + initSubjectId);
        // The pager is built only once this request answers.
        getData();
    }

    /**
     * Fetches subjects on an io thread and handles the result on the main thread, where the views
     * may be touched. An empty list leaves the pager unbuilt, and errors are only logged.
     */
    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class)
                .aiPagerData(gradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AIPagerDataBean>() {

                    @Override
                    public void onNext(AIPagerDataBean aiPagerDataBean) {
                        super.onNext(aiPagerDataBean);
                        if (aiPagerDataBean.getData().size() > 0) {
                            Log.e("00099", "initWidget: " + aiPagerDataBean.getData().size());
                            for (int j = 0; j < aiPagerDataBean.getData().size(); j++) {
                                // With no preselected subject, initPos stays 0. Otherwise each
                                // match overwrites initPos, so among duplicates the last one wins;
                                // for example, ids [3, 7, 9] with initSubjectId 7 give initPos 1.
                                if (initSubjectId == -1) {
                                    Log.e("00099", "onNext:1111 " + initPos);
                                } else {
                                    if (initSubjectId == aiPagerDataBean.getData().get(j).getSubject_id()) {
                                        initPos = j;
                                        Log.e("00099", "onNext: " + initPos);
                                    }
                                }

                            }
                            initPagerData(aiPagerDataBean.getData());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("00088", "onError333: " + e.toString());
                    }
                });
    }


    /**
     * 初始化轮播图
     */
    private void initPagerData(List<AIPagerDataBean.DataBean> dataBeans) {
        // subjectId and subjectName start as page 0's subject even when initPos points elsewhere.
        // Until the user swipes, the begin handler makes up for this by falling back to
        // initSubjectId and initSubjectName.
        subjectId = dataBeans.get(0).getSubject_id() + "";
        subjectName = dataBeans.get(0).getName() + "";
        // Without a preselected subject the pager shows page 0, so that is the initial subject.
        if (initSubjectId == -1) {
            initSubjectId = dataBeans.get(0).getSubject_id();
            initSubjectName = subjectName;
        }
        // This is the first call, so it fetches versions for initSubjectId, the subject of the
        // page shown first.
        getTeachingMaterial();
        adapter = new MyAIPagerAdapter(dataBeans, this, this);
        adapter.setGradeId(mingradeId);
        mViewPager.setAdapter(adapter);
        // Keeping every page alive means views of pages that leave the screen are not destroyed
        // while swiping.
        mViewPager.setOffscreenPageLimit(dataBeans.size());
        // The jump happens before the listener is added, so it does not fire onPageSelected and
        // viewChange stays false until the user swipes.
        mViewPager.setCurrentItem(initPos);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                // Records that the current subject came from a user swipe; the first begin click
                // checks this flag.
                viewChange = true;
                subjectId = adapter.getList().get(position).getSubject_id() + "";
                subjectName = adapter.getList().get(position).getName() + "";
                // isFists is already false here, so the versions are refetched for the new
                // subject. The old choice is cleared below, so the user must pick again.
                getTeachingMaterial();
                TextView subjectVer = adapter.getView().findViewById(R.id.subjectVer);
                subjectVer.setText("请选择版本");
                bookVerName = "请选择版本";
                Log.e("999777", "onPageSelected: " + subjectName + ":::" + subjectId + ":::" + subjectVer.getText());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Cover-flow styling: side pages are scaled down by 0.2, and the negative page margin
        // draws neighbouring pages overlapping.
        new CoverFlow.Builder()
                .with(mViewPager)
                .scale(0.2f)
                .pagerMargin(-30f)
                .spaceSize(0f)
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.begin:
                // Blocks starting while no subject is set, meaning an empty id or "0".
                if (subjectId.equals("0") || subjectId.equals("") || subjectId == null) {
                    Toast.makeText(this, "请选择科目版本", Toast.LENGTH_SHORT).show();
                } else if (bookVerName.equals("请选择版本")) {
                    //自定义位置
                    int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
                    Toast toast = Toast.makeText(this, "请选择版本", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.TOP, 0, screenHeight / 4);
                    toast.show();
                } else {
                    //第一次点击判断是滑动还是点击
                    if (isFistss) {
                        isFistss = false;
                        //滑动了
                        if (viewChange) {
                            // The test URL carries the grade id, the stored token (with "" as the
                            // default), the subject id and the subject name in the server's own
                            // parameter format. H5Activity reads it from the "h5_url" extra.
                            String url = "https://api.edu-app.example/web/h5_question_page/inittest?grade_id$" + gradeId + "&accessUserToken$"
                                    + ShareUtils.getString(this, "token", "") + "&subject_id$" + subjectId + "&title$" + subjectName + "&ai$1";
                            Intent intent = new Intent(this, H5Activity.class);
                            intent.putExtra("h5_url", url);
                            startActivity(intent);
                        } else {
                            //没滑动
                            subjectId = initSubjectId + "";
                            subjectName = initSubjectName;
                            String url = "https://api.edu-app.example/web/h5_question_page/inittest?grade_id$" + gradeId + "&accessUserToken$"
                                    + ShareUtils.getString(this, "token", "") + "&subject_id$" + initSubjectId + "&title$" + initSubjectName + "&ai$1";
                            Intent intent = new Intent(this, H5Activity.class);
                            intent.putExtra("h5_url", url);
                            startActivity(intent);
                        }
                    } else {
                        // Later clicks use the current subject, which is by now either the
                        // swiped-to page or the copied initial subject.
                        String url = "https://api.edu-app.example/web/h5_question_page/inittest?grade_id$" + gradeId + "&accessUserToken$"
                                + ShareUtils.getString(this, "token", "") + "&subject_id$" + subjectId + "&title$" + subjectName + "&ai$1";
                        Intent intent = new Intent(this, H5Activity.class);
                        intent.putExtra("h5_url", url);
                        startActivity(intent);

                    }
                }
                break;
        }
    }

    @Override
    public void pagerItemClick(String logo, String name, List<String> list) {
        // Opens the version picker; the page's logo, name and list are not used here.
        dialog.show();
    }

    @Override
    public void onItemClick(int id, String name) {
        // A real version name lets the begin check pass; onPageSelected resets it to the
        // placeholder.
        bookVerName = name;
        bookVerId = id + "";
        // Shows the choice in the subjectVer view found through the adapter.
        TextView subjectVer = adapter.getView().findViewById(R.id.subjectVer);
        subjectVer.setText(name);
        Log.e("999777", "onItemClick: " + name + "::" + id + "::" + subjectId);
    }

    /**
     * The first call queries versions for initSubjectId, the subject shown first; later calls use
     * subjectId, the page just selected. Both branches replace the shared list and hand it to the
     * dialog. Errors are only logged, leaving the previous list in place.
     */
    public void getTeachingMaterial() {
        if (isFists) {
            isFists = false;
            RetrofitFactory.getInstance().create(MyAPI.class)
                    .getTeachingMaterial("" + mingradeId, "" + initSubjectId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TeachingMaterialBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("19900", "onError: " + e.toString());
                        }

                        @Override
                        public void onNext(TeachingMaterialBean teachingMaterialBean) {
                            teachingMaterialBeas.clear();
                            teachingMaterialBeas.addAll(teachingMaterialBean.getData());
                            dialog.setTeachingMaterialBeas(teachingMaterialBeas);
                            Log.e("1999", "onNext: " + teachingMaterialBeas.size());
                        }
                    });
        } else {
            Log.e("999777", "getTeachingMaterial: " + subjectId);
            RetrofitFactory.getInstance().create(MyAPI.class)
                    .getTeachingMaterial("" + mingradeId, "" + subjectId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TeachingMaterialBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("19900", "onError: " + e.toString());
                        }

                        @Override
                        public void onNext(TeachingMaterialBean teachingMaterialBean) {
                            teachingMaterialBeas.clear();
                            teachingMaterialBeas.addAll(teachingMaterialBean.getData());
                            dialog.setTeachingMaterialBeas(teachingMaterialBeas);
                            Log.e("1999", "onNext: " + teachingMaterialBeas.size());
                        }
                    });
        }


    }

}
