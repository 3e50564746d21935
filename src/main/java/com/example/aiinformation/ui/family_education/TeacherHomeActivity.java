/*
 * Builds a teacher's home page from the id in the launching intent. The id goes both to the pager
 * adapter, which supplies the tab pages, and to a profile request whose result fills the portrait,
 * name and introduction. The pager is wired first, so the tabs are in place while the profile is
 * still loading. Results are applied on the main thread.
 */
package com.example.aiinformation.ui.family_education;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.adapter.TeacherHomePageAdapter;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseActivity;
import com.example.aiinformation.bean.TeacherHomeBean;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 讲师主页: opened from a course's teacher (VideoInforFragment) with "teacher_id". Shows the
 * teacher (getTeacherHomeData) over the 讲师课程 tab (TeacherHomePageAdapter).
 */
public class TeacherHomeActivity extends BaseActivity {
    ImageView back;
    CircleImageView mTeacherPortrait;
    TextView mTeacherName;
    TextView mIntroduction;
    TabLayout mTabLayout;
    ViewPager mViewPage;
    String teacher_id;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_teacher_home;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        statusBar();
        // Read before the adapter and getData use it; a missing extra leaves it null, and that
        // null is passed on to both.
        teacher_id = getIntent().getStringExtra("teacher_id");
        back = findViewById(R.id.back);
        mTeacherPortrait = findViewById(R.id.teacher_portrait);
        mTeacherName = findViewById(R.id.teacher_name);
        mIntroduction = findViewById(R.id.introduction);
        mTabLayout = findViewById(R.id.teacher_tab);
        mViewPage = findViewById(R.id.teacher_vp);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewPage.setAdapter(new TeacherHomePageAdapter(getSupportFragmentManager(), teacher_id));
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab and page in step.
        mTabLayout.setupWithViewPager(mViewPage);
        getData();
    }

    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class).getTeacherHomeData(teacher_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TeacherHomeBean>() {
                    @Override
                    public void onNext(TeacherHomeBean bean) {
                        super.onNext(bean);
                        // The data object is read without a null check, so a successful response
                        // must carry it.
                        TeacherHomeBean.DataBean data = bean.getData();
                        mTeacherName.setText(data.getTeacher_name());
                        // Glide loads the portrait URL asynchronously into the round image and
                        // ties the load to this activity's lifecycle.
                        Glide.with(TeacherHomeActivity.this).load(data.getPortrait()).into(mTeacherPortrait);
                        mIntroduction.setText(data.getIntroduction());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request only logs. The header fields stay as they were, while
                        // the tabs keep working.
                        Log.e("TeacherHomeActivity", "onError: " + e.toString());
                    }
                });
    }
}
