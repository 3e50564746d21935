/*
 * Runs SubjectPracticeActivity for a knowledge point against StandInServer after a login. For
 * point 1106 the server gives two questions. tvCommmet first checks an answer, then moves to the
 * next question, and on the last question reads 完成 and submits. Submitting starts
 * AbilityTestCompleteActivity with type "3" and finishes the screen. Private answer state
 * (quesBeans, QuestionAlllist) is read through ScreenKit.field and serialized with Gson. For the
 * unknown id 9999 the screen shows 知识点不存在, and collect, note, answer and submit change nothing.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.bean.KquestionBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import stubserver.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practice on the questions of one knowledge point, ending in its report. */
@RunWith(RobolectricTestRunner.class)
public class SubjectPracticeActivityTest {

    @Before
    public void setUp() {
        Debounce.reset();
        StandInServer.start();
        StandInServer.reset();
        Calls.login("13800000111");
    }

    private static SubjectPracticeActivity open(String id) {
        return Robolectric.buildActivity(SubjectPracticeActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theKnowledgePointsQuestionsEndInTheReport() {
        SubjectPracticeActivity a = Robolectric.buildActivity(SubjectPracticeActivity.class, new Intent().putExtra("id", "1106")).setup().get();
        // "共2题 第1题" means two questions with the first one showing; it is the sign that loading
        // finished.
        Calls.idleUntil(() -> a.tv_size.getText().toString().equals("共2题 第1题"));
        // The main looper clock is moved 65 seconds before answering, and the saved answer later
        // records "time":"65", so time per question follows that clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(65));
        click(a.tvA);
        // This first press of tvCommmet checks the answer and reveals 正确答案A. The next press, just
        // after the assert, moves on to question two.
        click(a.tvCommmet);
        assertEquals("正确答案A", a.tvZhengque.getText().toString());
        // quesBeans is private, so it is read by reflection and turned into JSON to find the
        // recorded time.
        assertTrue(new Gson().toJson(ScreenKit.field(a, "quesBeans")).contains("\"time\":\"65\""));
        click(a.tvCommmet);
        click(a.tvB);
        click(a.tvCommmet);
        assertEquals("正确答案x", a.tvZhengque.getText().toString());
        assertEquals("完成", a.tvCommmet.getText().toString());

        click(a.tvCommmet);
        // The report screen starts only after the submission returns, hence the wait.
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(AbilityTestCompleteActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("3", report.getStringExtra("type"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aMultipleChoiceAnswerKeepsEveryTappedOptionAndTheHtmlUsesTheAssetFolder() throws Exception {
        SubjectPracticeActivity a = open("1106");
        Calls.idleUntil(() -> a.tv_size.getText().toString().equals("共2题 第1题"));
        assertEquals("file:///android_asset/MathJax.js", shadowOf(a.webview).getLastLoadDataWithBaseURL().baseUrl);
        // The second question's private qtype is set to 多选题 by reflection, so the multiple-choice
        // path runs on the loaded data.
        Object second = ((List<KquestionBean.DataBean.QuestionAllBean>) ScreenKit.field(a, "QuestionAlllist")).get(1).getQuestions();
        Field qtype = second.getClass().getDeclaredField("qtype");
        qtype.setAccessible(true);
        qtype.set(second, "多选题");
        click(a.tvA);
        click(a.tvCommmet);
        click(a.tvCommmet);
        // From the taps B, A, B the assert expects exactly "AB". No letter repeats and A comes
        // before B.
        click(a.tvB);
        click(a.tvA);
        click(a.tvB);
        click(a.tvCommmet);
        assertTrue(new Gson().toJson(ScreenKit.field(a, "quesBeans")).contains("\"user_question\":\"AB\""));
    }

    @Test
    public void withoutQuestionsCollectNoteAndSubmitDoNothing() {
        SubjectPracticeActivity a = open("9999");
        Calls.idleUntil(() -> "知识点不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(a.ll_shoucnag);
        click(a.ll_biji);
        // Pressing 笔记 opens a popup window, and its save button is pressed with no question
        // loaded.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_save_pop));
        click(a.tvA);
        click(a.tvCommmet);
        // The label staying 提交 shows the submit press did not advance or finish anything.
        assertEquals("提交", a.tvCommmet.getText().toString());
    }

    @Test
    public void anUnknownKnowledgePointShowsNoQuestion() {
        SubjectPracticeActivity a = Robolectric.buildActivity(SubjectPracticeActivity.class, new Intent().putExtra("id", "9999")).setup().get();
        Calls.idleUntil(() -> "知识点不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no question loaded the counter text stays empty.
        assertEquals("", a.tv_size.getText().toString());
    }
}
