/*
 * Lists the lessons of one course, whose id comes from the fragment's "id" argument. initWidget
 * sets up the list, registers a local receiver for VideoPlayerActivity.UP_DATA, and loads once.
 * Each broadcast runs the same load again, and each load replaces the adapter's rows. onDestroy
 * unregisters the receiver.
 */
package com.example.aiinformation.fragments.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.aliyunplayer.adapter.VideoRcInForAdapter;
import com.example.aiinformation.aliyunplayer.bean.VideoRcInForBean;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课程目录: the course's chapters and their lessons; a lesson tap plays it (VideoRcInForAdapter).
 * Reloaded after a payment (VideoPlayerActivity.UP_DATA), when lessons may have opened.
 */
public class VideoCurriculumFragment extends BaseFragment {
    RecyclerView mRc;
    VideoRcInForAdapter adapter;
    /**
     * Course id read in initWidget; getData uses it on every reload, so initWidget must run before
     * any load.
     */
    String id;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getData();
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_video_curriculum;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The fragment must be created with arguments holding "id"; without arguments this line
        // throws.
        id = getArguments().getString("id");
        mRc = root.findViewById(R.id.video_rc);
        mRc.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VideoRcInForAdapter(getContext());
        mRc.setAdapter(adapter);
        // Registered here and removed only in onDestroy, so reload broadcasts are heard for the
        // fragment's whole life, not just while it is visible.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter(VideoPlayerActivity.UP_DATA));
        getData();
    }

    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class).getVideoRcInFor(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VideoRcInForBean>() {
                    @Override
                    public void onNext(VideoRcInForBean videoRcInForBean) {
                        super.onNext(videoRcInForBean);
                        // Each response replaces the lessons, so a reload after payment shows the
                        // refreshed list rather than a second copy.
                        adapter.clear();
                        adapter.add(videoRcInForBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("VideoCurriculum", "onError: " + e.toString());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initWidget. Without it, the receiver would go on
        // reloading into a destroyed fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }
}
