/*
 * Drives QuestionDetailActivity against StandInServer under Robolectric. Each test first resets
 * Debounce and the server, logs a user in, opens the screen for a question id and waits until the
 * knowledge-point text is filled in. The tests then check the loaded source, knowledge point and
 * explanation HTML. They also check that tapping the video label starts KnowledgeVideoActivity
 * with the point's video id, or only shows a toast when the point has none, and that back finishes
 * the screen.
 */
package com.example.aiinformation.ui;

import android.content.Intent;

import com.example.aiinformation.Calls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The source, knowledge point and explanation of one question, and its knowledge video. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    @Before
    public void setUp() {
        // Debounce is static state, so it is reset before each test and nothing from an earlier
        // test carries into this test's clicks.
        Debounce.reset();
        StandInServer.start();
        StandInServer.reset();
        Calls.login("13800000041");
    }

    private QuestionDetailActivity open(int id) {
        QuestionDetailActivity a = Robolectric.buildActivity(QuestionDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        // setup returns before the question arrives, and an empty knowledge-point text means
        // nothing has loaded yet, so the helper polls until the text is non-empty.
        Calls.idleUntil(() -> a.tvZhishidian.getText().length() > 0);
        return a;
    }

    @Test
    public void theQuestionShowsItsSourceKnowledgePointAndVideo() {
        QuestionDetailActivity a = open(1);
        assertEquals("一年级上册 第一单元", a.tvStly.getText().toString());
        assertEquals("数一数", a.tvZhishidian.getText().toString());
        // The explanation is handed to webview6 as HTML data, so the check reads the content of
        // the last loadDataWithBaseURL call rather than view text.
        assertTrue(shadowOf(a.webview6).getLastLoadDataWithBaseURL().data.contains("3+2=5"));

        a.tvVideo.performClick();
        // The video lookup runs after the click, so the test waits for a queued started activity
        // before taking it.
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity", video.getComponent().getClassName());
        assertEquals("vk1101", video.getStringExtra("id"));
    }

    @Test
    public void aKnowledgePointWithoutVideoOpensNothing() {
        QuestionDetailActivity a = open(3);
        a.tvVideo.performClick();
        // For question 3 the click ends only in a toast, and the test waits for it before checking
        // that nothing was started.
        Calls.idleUntil(() -> "该知识点暂无视频".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void backCloses() {
        QuestionDetailActivity a = open(1);
        a.back.performClick();
        // The main looper is drained so that work posted by the click runs before isFinishing is
        // read.
        shadowOf(getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
