/*
 * Checks the note detail screen, opened with an "nid" taken from the server's notes list. The
 * screen shows the note text, the question and explanation in two web views, option rows that suit
 * the question type, and the correct answer. A video link opens KnowledgeVideoActivity. An unknown
 * nid shows the server's refusal and leaves the content empty.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;

import com.example.aiinformation.Calls;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One saved note with its question, answer, explanation and the knowledge video. */
@RunWith(RobolectricTestRunner.class)
public class NotesDetailActivityTest {
    private VipAPI vip;

    @Before
    public void setUp() {
        // Debounce is reset first, as in the other screens' setups, so clicks here are not
        // affected by an earlier test.
        Debounce.reset();
        StandInServer.start();
        StandInServer.reset();
        Calls.login("13800000031");
        vip = RetrofitFactory.getInstance().create(VipAPI.class);
    }

    /** Saves a note on a question as the practice screens do, and opens it as MyNotesListActivity does. */
    private NotesDetailActivity openNote(String questionId, String note) {
        // After a reset only this note exists, so the first entry of noteslist is the one just
        // saved.
        Calls.await(vip.question_notes(questionId, note));
        int nid = Calls.await(vip.noteslist()).getData().get(0).getN_id();
        NotesDetailActivity a = Robolectric.buildActivity(NotesDetailActivity.class, new Intent().putExtra("nid", nid)).setup().get();
        // The note text appearing means the detail request has been answered.
        Calls.idleUntil(() -> a.tvContent.getText().toString().equals(note));
        return a;
    }

    @Test
    public void theNoteShowsItsQuestionAnswerAndVideo() {
        NotesDetailActivity a = openNote("1", "先数苹果再数梨");
        // The first web view holds question 1's text, which mentions 苹果.
        assertTrue(shadowOf(a.webview).getLastLoadDataWithBaseURL().data.contains("苹果"));
        // Question 1 is expected to have fewer than five options, so the fifth option row stays
        // hidden.
        assertEquals(View.GONE, a.ll5.getVisibility());
        assertEquals("正确答案B", a.tvZhengque.getText().toString());
        // The explanation web view carries "3+2=5"; the note text sits separately in tvContent.
        assertTrue(shadowOf(a.webview6).getLastLoadDataWithBaseURL().data.contains("3+2=5"));

        a.tvVideo.performClick();
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals("com.example.aiinformation.aliyunplayer.KnowledgeVideoActivity", video.getComponent().getClassName());
        // The video id comes from the question's knowledge video on the server.
        assertEquals("vk1101", video.getStringExtra("id"));
    }

    @Test
    public void aTrueFalseQuestionShowsTwoOptionRows() {
        NotesDetailActivity a = openNote("2", "一到五");
        // Question 2 is true/false: the second option row shows and the third is hidden, and the
        // answer is shown as √.
        assertEquals(View.VISIBLE, a.ll2.getVisibility());
        assertEquals(View.GONE, a.ll3.getVisibility());
        assertEquals("正确答案√", a.tvZhengque.getText().toString());
    }

    @Test
    public void anUnknownNoteShowsTheServersRefusal() {
        // No note has id 999 after a reset, so the server refuses it with "笔记不存在".
        NotesDetailActivity a = Robolectric.buildActivity(NotesDetailActivity.class, new Intent().putExtra("nid", 999)).setup().get();
        Calls.idleUntil(() -> "笔记不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", a.tvContent.getText().toString());
    }
}
