/*
 * Opens a course in VideoPlayerActivity, waits for its info fragment to show the teacher, taps the
 * portrait, and builds TeacherHomeActivity from the intent that click started. It then checks the
 * teacher's name and introduction, that the courses fragment lists two courses, and that the
 * second row opens VideoPlayerActivity with id "3". The player binds to MySocketService, so a
 * service instance is created and registered with the shadow application before the player starts.
 */
package com.example.aiinformation.ui.family_education;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.aliyunplayer.VideoPlayerActivity;
import com.example.aiinformation.app.App;
import com.example.aiinformation.fragments.family_education.TeacherHomeFragment;
import com.example.aiinformation.fragments.video.VideoInforFragment;
import com.example.aiinformation.myservice.MySocketService;
import com.example.aiinformation.ui.Debounce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

import static com.example.aiinformation.Calls.idleUntil;
import static com.example.aiinformation.fragments.FragHost.fragment;
import static com.example.aiinformation.fragments.FragHost.row;
import static com.example.aiinformation.fragments.FragHost.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 讲师主页 from a course's 详情 tab: the teacher and their courses, each opening its course. */
@RunWith(RobolectricTestRunner.class)
public class TeacherHomeActivityTest {

    @Test
    public void thePortraitOpensTheTeacherWithTheirCourses() {
        StandInServer.start();
        StandInServer.reset();
        // Debounce's state is reset before any click is made in this test.
        Debounce.reset();
        Calls.login("13800000212");
        Application app = (Application) App.getContext();
        MySocketService service = Robolectric.buildService(MySocketService.class).create().get();
        // Robolectric does not start services for bindService; mapping this ComponentName to the
        // service's own binder lets the player's bind connect to the instance made above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MySocketService.class), service.onBind(null));
        Intent course = new Intent(app, VideoPlayerActivity.class).putExtra("id", "1");
        VideoPlayerActivity v = Robolectric.buildActivity(VideoPlayerActivity.class, course).setup().get();
        View info = fragment(v, VideoInforFragment.class).getView();
        // Waiting for the teacher's name means the course details have loaded before the portrait
        // is clicked.
        idleUntil(() -> "王老师".contentEquals(info.<TextView>findViewById(R.id.teacher_name).getText()));
        info.findViewById(R.id.teacher_portrait).performClick();

        TeacherHomeActivity a = Robolectric.buildActivity(TeacherHomeActivity.class,
                started(v, TeacherHomeActivity.class)).setup().get();
        idleUntil(() -> "王老师".contentEquals(a.mTeacherName.getText()));
        assertEquals("家庭教育指导师，从教十五年。", a.mIntroduction.getText().toString());
        // The fragment's root view is cast straight to RecyclerView, so this holds only while its
        // layout has the list as its root.
        RecyclerView courses = (RecyclerView) fragment(a, TeacherHomeFragment.class).getView();
        idleUntil(() -> courses.getAdapter().getItemCount() > 0);
        assertEquals(2, courses.getAdapter().getItemCount());
        // Index 1 is the second of the two courses, so the checks below cover their order and not
        // just the first item.
        View second = row(courses, 1);
        assertEquals("亲子沟通的艺术", second.<TextView>findViewById(R.id.title).getText().toString());

        second.performClick();
        assertEquals("3", started(a, VideoPlayerActivity.class).getStringExtra("id"));
    }
}
