/*
 * Runs five dialog widgets inside a bare Robolectric Activity and checks two things: each picker
 * reports the tapped row through its listener and then closes, and the comment box posts only
 * non-blank text. setUp starts and resets StandInServer and logs in before every test, so each
 * test gets a fresh host screen and the same server data. A picker's rows come either from MyAPI,
 * fetched through Calls.await, or from beans built locally. Each test shows the dialog, taps a row
 * or button, and reads the result from the AtomicReference or AtomicBoolean that the listener
 * filled.
 */
package com.example.aiinformation.widget;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.api.MyAPI;
import com.example.aiinformation.api.RetrofitFactory;
import com.example.aiinformation.bean.MyGradeDialogBean;
import com.example.aiinformation.bean.MySubjectBean;
import com.example.aiinformation.bean.TeachingMaterialBean;
import com.example.aiinformation.bean.TypeDataBean;
import com.example.aiinformation.event.AiSubjectInforEvent;
import com.example.aiinformation.ui.pk.Duel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The pickers and the comment box: SubjectTypeDialog, SubjectDialog, InputDialog, AiDialog and MyGradeDialog. */
@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {
    /**
     * The tests call this API themselves, both to load picker rows and to read back what a dialog
     * posted.
     */
    private final MyAPI api = RetrofitFactory.getInstance().create(MyAPI.class);
    private Activity host;

    @Before
    public void setUp() {
        StandInServer.start();
        // The server is reset after start on every test, so each test begins from the same server
        // state.
        StandInServer.reset();
        // Logs in before any dialog makes a call that needs a user, such as the comment post from
        // InputDialog.
        Calls.login("13800000701");
        // A fully set-up plain Activity gives the dialogs a window to attach to.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aPaperTypeIsPicked() {
        List<TypeDataBean.DataBean> types = Calls.await(api.getTypeData()).getData();
        AtomicReference<String> picked = new AtomicReference<>();
        SubjectTypeDialog dialog = new SubjectTypeDialog(host);
        dialog.setTypeBean(types);
        // The listener joins id and name into one string, so a single assertion checks both: row
        // index 2 must give id "3" followed by name "单元测试".
        dialog.setOnItemClickListener((id, name) -> picked.set(id + name));
        dialog.show();
        // This checks the list object that was passed in, so showing the dialog writes the default
        // selection into the caller's own beans.
        assertTrue(types.get(0).isSelect());
        Duel.tapRow(dialog.findViewById(R.id.type_dialog_rc), 2);
        assertEquals("3单元测试", picked.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aPaperTypeIsPickedFromADialogBuiltWithAThemeOrACancelListener() {
        AtomicReference<String> picked = new AtomicReference<>();
        // The same pick is repeated for the two other constructors, so each of them must wire up
        // the list and the listener like the one-argument form.
        for (SubjectTypeDialog dialog : new SubjectTypeDialog[]{new SubjectTypeDialog(host, android.R.style.Theme_Dialog), new SubjectTypeDialog(host, true, null)}) {
            dialog.setTypeBean(Calls.await(api.getTypeData()).getData());
            dialog.setOnItemClickListener((id, name) -> picked.set(id + name));
            dialog.show();
            Duel.tapRow(dialog.findViewById(R.id.type_dialog_rc), 2);
            assertEquals("3单元测试", picked.get());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void anEditionIsPickedFromADialogBuiltWithAThemeOrACancelListener() {
        // Gson builds the editions from an inline JSON array instead of the server, giving ids 1
        // and 2.
        List<TeachingMaterialBean.DataBean> editions = Arrays.asList(new Gson().fromJson(
                "[{\"id\":1,\"name\":\"人教版\"},{\"id\":2,\"name\":\"北师大版\"}]", TeachingMaterialBean.DataBean[].class));
        AtomicReference<String> picked = new AtomicReference<>();
        for (SubjectDialog dialog : new SubjectDialog[]{new SubjectDialog(host, android.R.style.Theme_Dialog), new SubjectDialog(host, true, null)}) {
            dialog.setTeachingMaterialBeas(editions);
            dialog.setOnItemClickListener((id, name) -> picked.set(id + name));
            dialog.show();
            // Row 1 is the second edition, so the listener gets "2" followed by "北师大版".
            Duel.tapRow(dialog.findViewById(R.id.subject_dialog_rc), 1);
            assertEquals("2北师大版", picked.get());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aCommentIsPostedAndAnEmptyOneIsNot() {
        AtomicBoolean ok = new AtomicBoolean();
        // The same "1" is the last argument of the getCommentInfor read-back at the end of the
        // test.
        InputDialog dialog = new InputDialog(host, "1");
        dialog.setmOk(() -> ok.set(true));
        dialog.show();
        // Sending with the box empty leaves the dialog open and shows no toast, so nothing is
        // posted or reported.
        dialog.findViewById(R.id.btn_pl).performClick();
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et)).setText(" 讲得真好 ");
        dialog.findViewById(R.id.btn_pl).performClick();
        // The post completes asynchronously, so the test waits for the dialog to dismiss itself
        // before checking the mOk callback and the toast.
        Calls.idleUntil(() -> !dialog.isShowing());
        assertTrue(ok.get());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Takes the first entry of the server's comment list to confirm that the trimmed text is
        // what was stored.
        assertEquals("讲得真好", Calls.await(api.getCommentInfor(1, 0, "1")).getData().getList().get(0).getContent());
    }

    @Test
    public void aGradeIsPickedKeepingTheSubjectWhenItHasIt() {
        List<MySubjectBean.DataBean> grades = Calls.await(api.getSubject()).getData();
        AtomicReference<AiSubjectInforEvent> event = new AtomicReference<>();
        AiDialog dialog = new AiDialog(host);
        dialog.setSubjectItemClickListener(event::set);
        dialog.setSubjects(grades);
        // The subject, edition and book version are set before show; the event built on a tap uses
        // them.
        dialog.setmSubjectId(2);
        dialog.setEdition_id(1);
        dialog.setBookVerName("人教版");
        dialog.show();

        // With subject 2 set, tapping row 1 gives allGradeId 7, gradeId 71 and noName false, keeps
        // subject id 2, and builds the info string.
        Duel.tapRow(dialog.findViewById(R.id.ai_dialog_rc), 1);
        assertEquals(7, event.get().getAllGradeId());
        assertEquals(71, event.get().getGradeId());
        assertEquals("七年级", event.get().getGadeName());
        assertFalse(event.get().isNoName());
        assertEquals(2, event.get().getSubjectId());
        assertEquals("数学七年级上册", event.get().getInfor());

        // Changing the subject after show still counts, because the next tap reads the current
        // value: with subject 4, tapping row 0 sets noName and falls back to subject id 1.
        dialog.setmSubjectId(4);
        Duel.tapRow(dialog.findViewById(R.id.ai_dialog_rc), 0);
        assertTrue(event.get().isNoName());
        assertEquals(1, event.get().getSubjectId());
    }

    @Test
    public void aGradeLabelIsPicked() {
        AtomicReference<String> picked = new AtomicReference<>();
        MyGradeDialog dialog = new MyGradeDialog(host);
        dialog.setOnItemClickListener(picked::set);
        dialog.setTeachingMaterialBeas(Arrays.asList(new MyGradeDialogBean("一年级"), new MyGradeDialogBean("高一")));
        dialog.show();
        ((LinearLayout) dialog.findViewById(R.id.grade_list)).getChildAt(1).performClick();
        assertEquals("高一", picked.get());
        assertFalse(dialog.isShowing());
    }
}
