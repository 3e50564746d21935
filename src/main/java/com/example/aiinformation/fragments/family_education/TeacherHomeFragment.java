/*
 * Lists a teacher's videos and opens the video player for a tapped one. initData reads the teacher
 * id from the arguments, sets up a vertical list and its adapter, starts the request, then
 * registers the click listener. getNetData fetches on an IO thread and appends the results on the
 * main thread. An empty result leaves the list as it was.
 */
package com.example.aiinformation.fragments.family_education;

import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.adapter.TeacherListAdapter;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.bean.TeacherHomeFragmentBean;
import com.example.aiinformation.widget.RecyclerAdapter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherHomeFragment extends BaseFragment {
    /**
     * Set from outside this class; it must be non-null by the time initData runs.
     */
    RecyclerView mRC;
    /**
     * 名师首页;
     */
    public TeacherHomeFragment() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_teacher_home;
    }

    TeacherListAdapter adapter;
    String teacher_id;
    @Override
    protected void initData() {
        super.initData();
        // Read as a String, unlike the int id in CourseTabFragment; Bundle.getString returns null
        // when the key is absent.
        teacher_id=getArguments().getString("id");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRC.setLayoutManager(manager);
        adapter=new TeacherListAdapter(getActivity());
        // The adapter exists before getNetData runs, so the response always has a list to add to.
        mRC.setAdapter(adapter);
        getNetData();

        // Tapping a row passes its course id under the "id" extra to the video player, as the
        // course list does.
        adapter.setListener(new RecyclerAdapter.AdapterListenerImpl<TeacherHomeFragmentBean.DataBean.ReturnVideoBean>(){
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, TeacherHomeFragmentBean.DataBean.ReturnVideoBean returnVideoBean) {
                super.onItemClick(holder, returnVideoBean);
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                Log.e("999777888", "onItemClick: "+returnVideoBean.getCourse_id() );
                intent.putExtra("id", returnVideoBean.getCourse_id());
                getActivity().startActivity(intent);
            }

        });
    }

    public void getNetData(){
        RetrofitFactory.getInstance().create(MyAPI.class)
                .getTeacherHomeFragmentData(teacher_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TeacherHomeFragmentBean>(){
                    @Override
                    public void onNext(TeacherHomeFragmentBean bean) {
                        super.onNext(bean);
                        Log.e("15731", "onErrorqq: "+ bean.getData().getReturnVideo().size());
                        // Items are appended without clearing, so each call to getNetData adds the
                        // returned videos after any already shown.
                        if (bean.getData().getReturnVideo().size()>0){
                            adapter.add(bean.getData().getReturnVideo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("15731", "onError: "+e.toString() );
                    }
                });
    }
}
