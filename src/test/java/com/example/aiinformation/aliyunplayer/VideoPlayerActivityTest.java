/*
 * Opens VideoPlayerActivity for a course id against StandInServer, with a logged-in phone and
 * MySocketService bound through Robolectric. It then waits until the price label shows that the
 * course details have arrived. Lessons are reached through VideoCurriculumFragment, whose root
 * RecyclerView holds chapter rows, each nesting a RecyclerView of lessons. Tests read the vid
 * stored under "fistvid" in ShareUtils to see which lesson is chosen, and watch player state,
 * toasts and started activities to check each action. Course 1 covers free enrolment, collecting,
 * following, lesson choice and poster saving; course 2 covers the VIP labels and paid lessons.
 */
package com.example.aiinformation.aliyunplayer;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.app.App;
import com.example.aiinformation.fragments.video.VideoCurriculumFragment;
import com.example.aiinformation.fragments.video.VideoInforFragment;
import com.example.aiinformation.myservice.MySocketService;
import com.example.aiinformation.ui.VerifyOrderActivity;
import com.example.aiinformation.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.fragment;
import static com.example.aiinformation.fragments.FragHost.row;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A course screen with its 详情 page and its catalogue: details, playback, enrolment, collect,
 * follow, lesson choice and the paid-lesson rules.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private static final String PHONE = "13800000206";
    private Context ctx;

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        ctx = App.getContext();
        Calls.login(PHONE);
        MySocketService service = Robolectric.buildService(MySocketService.class).create().get();
        // Robolectric answers the activity's bindService for MySocketService with this service's
        // binder, so the binding succeeds inside the test.
        shadowOf((Application) ctx).setComponentNameAndServiceForBindService(
                new ComponentName(ctx, MySocketService.class), service.onBind(null));
    }

    private VideoPlayerActivity open(String courseId) {
        Intent intent = new Intent(ctx, VideoPlayerActivity.class).putExtra("id", courseId);
        VideoPlayerActivity a = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The price label is filled once the course details arrive; waiting for its 购买￥ prefix
        // makes every later check run on loaded data.
        idleUntil(() -> a.mTvPrice.getText().toString().startsWith("购买￥"));
        return a;
    }

    private static View lesson(VideoPlayerActivity a, int chapter, int position) {
        // The curriculum fragment's root view is the chapter list itself.
        RecyclerView chapters = (RecyclerView) fragment(a, VideoCurriculumFragment.class).getView();
        idleUntil(() -> chapters.getAdapter().getItemCount() > 0);
        // video_infor_child_rc inside a chapter row is that chapter's lesson list.
        RecyclerView lessons = row(chapters, chapter).findViewById(R.id.video_infor_child_rc);
        return row(lessons, position);
    }

    @Test
    public void aFreeCoursePlaysItsFirstLessonAndCanBeEnrolledCollectedAndItsTeacherFollowed() {
        VideoPlayerActivity a = open("1");
        assertEquals("免费报名", a.mTvChangXue.getText().toString());
        // Opening stores the first lesson's vid, vc111, under fistvid.
        assertEquals("vc111", ShareUtils.getString(ctx, "fistvid", ""));
        idleUntil(() -> a.mAliyunVodPlayerView.getPlayerState() == IPlayer.started);

        // mVChangXue is the enrol control, and its label turns to 已报名 once the server accepts.
        a.mVChangXue.performClick();
        idleUntil(() -> "已报名".contentEquals(a.mTvChangXue.getText()));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());

        a.mShouCang.performClick();
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful collect leaves the collect view selected.
        assertTrue(a.mShouCang.isSelected());

        VideoInforFragment info = fragment(a, VideoInforFragment.class);
        assertEquals("王老师", info.getView().<TextView>findViewById(R.id.teacher_name).getText().toString());
        info.getView().findViewById(R.id.follow).performClick();
        idleUntil(() -> "已关注".contentEquals(info.getView().<TextView>findViewById(R.id.tv_gz).getText()));
        // Following the teacher updates both the follow label and the follower count, here to
        // 1人关注.
        assertEquals("1人关注", info.getView().<TextView>findViewById(R.id.follow_number).getText().toString());
    }

    @Test
    public void aChosenLessonPlaysNext() {
        VideoPlayerActivity a = open("1");
        // Choosing lesson 1 of chapter 0 updates fistvid to vc112 and lesson_name right away,
        // before the new playback starts.
        lesson(a, 0, 1).performClick();
        assertEquals("vc112", ShareUtils.getString(ctx, "fistvid", ""));
        assertEquals("专注力小游戏", a.lesson_name);
        idleUntil(() -> a.mAliyunVodPlayerView.getPlayerState() == IPlayer.started);
    }

    @Test
    public void leavingTheCourseUnbindsTheProgressService() {
        Intent intent = new Intent(ctx, VideoPlayerActivity.class).putExtra("id", "1");
        ActivityController<VideoPlayerActivity> screen = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        screen.destroy();
        // The activity itself is the ServiceConnection, so after destroy it must be among the
        // connections Robolectric records as unbound.
        assertTrue(shadowOf((Application) ctx).getUnboundServiceConnections().contains(screen.get()));
    }

    @Test
    public void aPosterThatIsNotSavedIsReportedSoWithoutACrash() {
        VideoPlayerActivity a = open("1");
        // with no album folder (DCIM/Camera) the course's poster cannot be written
        a.getBitMap(Calls.await(RetrofitFactory.getInstance().create(MyAPI.class).poster("1")).getData().getUrl());
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片保存"));
        assertEquals("图片保存失败,请稍后再试...", ShadowToast.getTextOfLatestToast());
        // with the album, an answer that is no picture (a 404 page) decodes to no bitmap, as on a device
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        // Without this switch Robolectric's BitmapFactory returns a bitmap even for invalid data.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ShadowToast.reset();
        Calls.noCrash(() -> {
            a.getBitMap("http://api.app.example/static/file/poster_gone.png");
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        });
        assertEquals("图片保存失败,请稍后再试...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVipCourseAsksToJoinOrBuyAndKeepsItsPaidLessonsShut() {
        VideoPlayerActivity a = open("2");
        // Course 2 shows 购买￥99.00 and offers 加入Vip畅学 in place of free enrolment.
        assertEquals("购买￥99.00", a.mTvPrice.getText().toString());
        assertEquals("加入Vip畅学", a.mTvChangXue.getText().toString());

        lesson(a, 0, 1).performClick();
        assertEquals("付费课程,购买后观看", ShadowToast.getTextOfLatestToast());
        // The paid lesson is refused: fistvid stays vc211, the first lesson, and only the toast
        // reacts.
        assertEquals("vc211", ShareUtils.getString(ctx, "fistvid", ""));

        // pay leads to an activity start; once one is pending, started checks that it is
        // VerifyOrderActivity.
        a.pay.performClick();
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        started(a, VerifyOrderActivity.class);
    }
}
