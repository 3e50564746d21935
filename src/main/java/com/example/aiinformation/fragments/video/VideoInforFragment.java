/*
 * Loads one course's details by its "id" argument, shows the HTML introduction and the teacher,
 * then posts a PlayEvent with the course's first lesson and the user's state for the player. The
 * same load runs again on each local VideoPlayerActivity.UP_DATA broadcast, which re-posts the
 * event. The follow button toggles following the teacher and keeps a local follower count; careNum
 * and isCare are shared with showCare.
 */
package com.example.aiinformation.fragments.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.aliyunplayer.bean.CareBean;
import com.example.aiinformation.aliyunplayer.bean.VideoInforBean;
import com.example.aiinformation.aliyunplayer.event.PlayEvent;
import com.example.aiinformation.api.BaseSubscriber;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.base.BaseFragment;
import com.example.aiinformation.ui.family_education.TeacherHomeActivity;
import com.example.aiinformation.utils.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课程详情: the course's introduction and its teacher (with a follow button). Once the details
 * arrive it hands the course's first lesson and state to VideoPlayerActivity (PlayEvent); after a
 * payment the player asks for a reload (VideoPlayerActivity.UP_DATA).
 */
public class VideoInforFragment extends BaseFragment {
    /**
     * These view fields are never assigned in this class. They must already be bound when
     * initWidget runs, since mFollow is used there and the other views are used in the load
     * callback.
     */
    WebView webView;
    CircleImageView mTeacherPortrait;
    TextView mTezcherName;
    TextView tv_gz;
    TextView mFollowNumber;
    RelativeLayout mFollow;
    ImageView add_care;

    String id;
    /**
     * Null until the first details arrive; follow and toTeacher do nothing while it is null.
     */
    VideoInforBean.DataBean.TeacherBean teacher;
    /**
     * Starts at the server's care_num on each load, then moves only by one on each successful
     * follow or unfollow.
     */
    int careNum;
    /**
     * Mirrors the follow label now shown; follow always requests the opposite of it.
     */
    boolean isCare;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getData();
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_video_infor;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The fragment must be created with arguments holding "id", or this line throws.
        id = getArguments().getString("id");
        mFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter(VideoPlayerActivity.UP_DATA));
        getData();
    }

    /**
     * Opens the teacher's page (TeacherHomeActivity) of the course shown.
     */
    void toTeacher() {
        // teacher is set only when details arrive, so a tap before then is ignored.
        if (teacher == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), TeacherHomeActivity.class);
        intent.putExtra("teacher_id", teacher.getTeacher_id() + "");
        startActivity(intent);
    }

    public void getData() {
        RetrofitFactory.getInstance().create(MyAPI.class).getVideoInforData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VideoInforBean>() {
                    @Override
                    public void onNext(VideoInforBean videoInforBean) {
                        super.onNext(videoInforBean);
                        VideoInforBean.DataBean data = videoInforBean.getData();
                        // With a null base URL, the HTML has no origin of its own, so relative
                        // links or images in the introduction have nothing to resolve against.
                        webView.loadDataWithBaseURL(null, data.getIntroduction(), "text/html", "utf-8", null);
                        teacher = data.getTeacher();
                        mTezcherName.setText(teacher.getTeacher_name());
                        Glide.with(getActivity()).load(teacher.getPortrait()).into(mTeacherPortrait);
                        careNum = teacher.getCare_num();
                        // is_care 1 means the user already follows; any other value shows the
                        // follow button.
                        showCare(teacher.getIs_care() == 1);
                        // VideoPlayerActivity only sends a collect request once the course is known
                        ShareUtils.putString(getContext(), "cid", data.getCourse_id());

                        // Posted on every load, including reloads after payment, so the player
                        // gets the current purchase and VIP state each time.
                        PlayEvent event = new PlayEvent();
                        event.setmVideoId(data.getVideo_id());
                        event.setCover(data.getCover());
                        event.setLesson_id(data.getLesson_id());
                        event.setLessonName(data.getLesson_name());
                        event.setChapter_id(data.getChapter_id());
                        event.setCourse_name(data.getCourse_name());
                        event.setDuration_all(data.getDuration_all());
                        event.setCourse_id(data.getCourse_id());
                        event.setLook(data.getLook());
                        event.setIsShouCang(data.getIs_collect());
                        event.setUserBuy(data.getUser_buy());
                        event.setType(data.getType());
                        event.setPrice(data.getPrice());
                        event.setUserVip(data.getUser_vip());
                        event.setmDurationNow(data.getDuration_now());
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("VideoInfor", "onError: " + e.toString());
                    }
                });
    }

    private void showCare(boolean care) {
        isCare = care;
        // The label and the plus icon come from one flag, so they always agree, and the count is
        // redrawn from careNum on every call.
        tv_gz.setText(care ? "已关注" : "关注");
        add_care.setVisibility(care ? View.GONE : View.VISIBLE);
        mFollowNumber.setText(careNum + "人关注");
    }

    /**
     * 关注 / 取消关注 (type 1 / 2) the course's teacher.
     */
    public void follow() {
        if (teacher == null) {
            return;
        }
        // care is the requested new state: "1" follows and "2" unfollows. isCare changes only in
        // onNext, so a failed request leaves the button as it was.
        final boolean care = !isCare;
        RetrofitFactory.getInstance().create(MyAPI.class).getGZ(teacher.getTeacher_id() + "", care ? "1" : "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CareBean>() {
                    @Override
                    public void onNext(CareBean careBean) {
                        super.onNext(careBean);
                        // Example: careNum 10 and a successful follow give 11 and 已关注; unfollowing
                        // then returns it to 10. The server's count is not read again until the
                        // next load.
                        careNum += care ? 1 : -1;
                        showCare(care);
                        // Shows whatever message the server sent back.
                        Toast.makeText(getActivity(), careBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initWidget, so a later broadcast no longer reloads
        // this fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }
}
