/*
 * Checks the practice screen for subject 2 and grade 71, which loads three questions. Answers are
 * chosen with the option views and tvCommmet is tapped in turns: submit shows the correct answer,
 * the next tap moves on and "完成" ends at the report. Each answer is recorded in the private
 * quesBeans list, which is read by reflection and serialised with Gson. The collect and note
 * controls are checked against the server, and subject 9, with no questions, makes every control
 * do nothing.
 */
package com.example.aiinformation.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.api.VipAPI;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The timed question set of a grade and subject, its collect button and its notes popup. */
@RunWith(RobolectricTestRunner.class)
public class PracticeActivityTest {
    private VipAPI vip;

    @Before
    public void setUp() {
        Debounce.reset();
        StandInServer.start();
        StandInServer.reset();
        Calls.login("13800000101");
        vip = RetrofitFactory.getInstance().create(VipAPI.class);
    }

    private static PracticeActivity open() {
        // Subject 2 at grade 71 is the set with three questions; subject 9 at the same grade has
        // none.
        Intent intent = new Intent().putExtra("subjectId", 2).putExtra("gradeId", 71);
        PracticeActivity a = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        // The counter label appearing means the question set has loaded.
        Calls.idleUntil(() -> a.tv_size.getText().toString().equals("共3题 第1题"));
        return a;
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void answeringEveryQuestionEndsInTheReport() {
        PracticeActivity a = open();
        click(a.tvCommmet);
        assertEquals("请选择答案后再提交", ShadowToast.getTextOfLatestToast());

        // C, √ and B are the right answers to the three questions in order; A is the √ option on
        // the true/false question.
        View[] answers = {a.tvC, a.tvA, a.tvB};
        String[] shown = {"正确答案C", "正确答案√", "正确答案B"};
        // 65 seconds of looper time pass before the first answer, so its recorded time is "65".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(65));
        for (int i = 0; i < answers.length; i++) {
            click(answers[i]);
            click(a.tvCommmet);
            assertEquals(shown[i], a.tvZhengque.getText().toString());
            // After submitting, the button reads "下一题" for the first two questions and "完成" on the
            // third.
            assertEquals(i < 2 ? "下一题" : "完成", a.tvCommmet.getText().toString());
            if (i < 2) {
                click(a.tvCommmet);
                assertEquals("共3题 第" + (i + 2) + "题", a.tv_size.getText().toString());
                // Moving on hides the previous correct answer again.
                assertEquals(View.GONE, a.tvZhengque.getVisibility());
            }
        }
        // The first record is question 13 answered "C" in 65 seconds, with the time kept as a
        // string.
        assertTrue(new Gson().toJson(ScreenKit.field(a, "quesBeans")).startsWith("[{\"id\":13,\"user_question\":\"C\",\"time\":\"65\"}"));
        click(a.tvCommmet);
        Calls.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(AbilityTestCompleteActivity.class.getName(), report.getComponent().getClassName());
        // The report is opened with type "1" and a non-empty report id from the server, and this
        // screen finishes.
        assertEquals("1", report.getStringExtra("type"));
        assertTrue(report.getStringExtra("report_id").length() > 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aMultipleChoiceAnswerKeepsEveryTappedOption() throws Exception {
        PracticeActivity a = open();
        // QuestionAlllist is private, so the second question's qtype is changed by reflection to
        // make it multiple choice.
        Object second = ((List<?>) ScreenKit.field(a, "QuestionAlllist")).get(1);
        Field qtype = second.getClass().getDeclaredField("qtype");
        qtype.setAccessible(true);
        qtype.set(second, "多选题");
        // The first question is answered and passed with two taps, submit then next, to reach the
        // changed question.
        click(a.tvC);
        click(a.tvCommmet);
        click(a.tvCommmet);
        // Tapping B, A, B ends as "AB": the second B neither drops B nor adds it twice, and the
        // letters come out in A-to-B order, not in tap order.
        click(a.tvB);
        click(a.tvA);
        click(a.tvB);
        click(a.tvCommmet);
        assertTrue(new Gson().toJson(ScreenKit.field(a, "quesBeans")).contains("\"user_question\":\"AB\""));
    }

    @Test
    public void questionHtmlResolvesAgainstTheAppsAssetFolder() {
        PracticeActivity a = open();
        // Both web views load their HTML with the MathJax asset as base URL, so relative paths in
        // the question resolve inside the app's assets.
        assertEquals("file:///android_asset/MathJax.js", shadowOf(a.webview).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("file:///android_asset/MathJax.js", shadowOf(a.webview1).getLastLoadDataWithBaseURL().baseUrl);
    }

    @Test
    public void withoutQuestionsCollectNoteAndSubmitDoNothing() {
        Intent intent = new Intent().putExtra("subjectId", 9).putExtra("gradeId", 71);
        PracticeActivity a = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();
        // The empty set is reported by the "数据为空" toast, which is what the test waits on.
        Calls.idleUntil(() -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
        click(a.ll_shoucnag);
        click(a.ll_biji);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.btn_save_pop));
        click(a.tvA);
        click(a.tvCommmet);
        // Submit does not advance or change the label when there is no question.
        assertEquals("提交", a.tvCommmet.getText().toString());
        // The collect tap reached nothing on the server for subject 9.
        assertEquals(0, Calls.await(vip.subjectcollect(9)).getData().size());
    }

    @Test
    public void aTrueFalseQuestionShowsTwoOptions() {
        PracticeActivity a = open();
        click(a.tvC);
        click(a.tvCommmet);
        click(a.tvCommmet);
        assertEquals(View.VISIBLE, a.ll2.getVisibility());
        assertEquals(View.GONE, a.ll3.getVisibility());
    }

    @Test
    public void collectingAndUncollectingReachTheServer() {
        PracticeActivity a = open();
        // Each tap on the collect control toggles it, and the server count follows: one after
        // collecting, zero after uncollecting.
        click(a.ll_shoucnag);
        Calls.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Calls.await(vip.subjectcollect(2)).getData().size());

        click(a.ll_shoucnag);
        Calls.idleUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Calls.await(vip.subjectcollect(2)).getData().size());
    }

    @Test
    public void aNoteIsSavedOnTheQuestionAndOpensWithItNextTime() {
        PracticeActivity a = open();
        click(a.ll_biji);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.text_info)).setText("负数带负号");
        click(popup.getContentView().findViewById(R.id.btn_save_pop));
        // A successful save closes the popup, so its closing is what the test waits on before
        // reading the toast.
        Calls.idleUntil(() -> !popup.isShowing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("负数带负号", Calls.await(vip.noteslist()).getData().get(0).getContent());

        // Opening the popup again on the same question fills the field with the saved note.
        click(a.ll_biji);
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("负数带负号", ((EditText) again.getContentView().findViewById(R.id.text_info)).getText().toString());
        // The cancel button closes the popup without saving.
        click(again.getContentView().findViewById(R.id.btn_quxiao_pop));
        assertFalse(again.isShowing());
    }
}
