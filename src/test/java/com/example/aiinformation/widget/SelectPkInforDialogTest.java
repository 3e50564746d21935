/*
 * Checks the duel invite flow of SelectPkInforDialog. The dialog opens from a row of
 * SelectPkInforActivity and opens a web socket when shown. A share click does nothing until that
 * socket exists; once it does, the share stores a group name and a flag through ShareUtils and
 * closes the dialog. A FenXiangEvent posted while the screen is paused then leads to an H5Activity
 * start once the screen resumes, with a URL built from those values. The second test starts from
 * stored values alone on the two sub-level screens, and the third checks that every constructor's
 * dialog closes its socket on back and opens a new one on the next show.
 */
package com.example.aiinformation.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.R;
import com.example.aiinformation.event.FenXiangEvent;
import com.example.aiinformation.ui.H5Activity;
import com.example.aiinformation.ui.pk.ActivitySubjectChildPkInforItem;
import com.example.aiinformation.ui.pk.ActivitySubjectPkInforItem;
import com.example.aiinformation.ui.pk.Duel;
import com.example.aiinformation.ui.pk.SelectPkInforActivity;
import com.example.aiinformation.ui.pk.SelectPkInforActivityTest;
import com.example.aiinformation.utils.ShareUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import okhttp3.WebSocket;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting a WeChat friend to a duel from SelectPkInforDialog, and the duel page that opens on return. */
@RunWith(RobolectricTestRunner.class)
public class SelectPkInforDialogTest {
    /**
     * The application context, where both the tests and the screens read and write ShareUtils
     * values.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        Calls.login("13800000501");
    }

    @Test
    public void anInviteSharesTheGroupAndTheReturnOpensTheDuelPage() {
        // Row 0 of the host's subjectRcInfor list opens the dialog, which is then fetched as the
        // latest dialog through ShadowDialog.
        ActivityController<SelectPkInforActivity> host = SelectPkInforActivityTest.open(app);
        RecyclerView children = host.get().findViewById(R.id.subjectRcInfor);
        Duel.tapRow(children, 0);
        SelectPkInforDialog dialog = (SelectPkInforDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.share).performClick(); // before the socket has opened: nothing is sent
        assertTrue(dialog.isShowing());
        // The socket opens asynchronously after show, so the test waits for the public MyWebSocket
        // field to be set before the share that counts.
        Calls.idleUntil(() -> dialog.MyWebSocket != null);

        dialog.findViewById(R.id.share).performClick();
        Calls.idleUntil(() -> !dialog.isShowing());
        String group = ShareUtils.getString(app, "groupname", "");
        // Passing group as the failure message shows the stored name if it lacks the "yq" prefix.
        assertTrue(group, group.startsWith("yq"));
        assertTrue(ShareUtils.getBoolean(app, "isNoChild", false));

        // WeChat reports the share (WXEntryActivity posts FenXiangEvent) and the app comes back
        host.pause();
        // Pausing before the post and resuming after it matches leaving for WeChat and coming
        // back; the started activity is checked only after resume.
        EventBus.getDefault().post(new FenXiangEvent());
        host.resume();
        Intent h5 = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        String url = h5.getStringExtra("h5_url");
        // Pairs are written key$value and joined with &: knowledge 1101, grade 11, the stored
        // group, subject 2 and edition 1 must appear in that order.
        assertTrue(url, url.contains("knowledge_id$1101&grade_id$11&groupname$" + group + "&subject_id$2&edition_id$1"));
        host.pause().stop().destroy();
        // The default "x" shows that destroying the screen stores an empty group name rather than
        // removing the key.
        assertEquals("", ShareUtils.getString(app, "groupname", "x"));
    }

    @Test
    public void theReturnOnTheSubLevelsOpensTheDuelPageOverHttps() {
        // an invite shared from a sub-level's dialog (tag "child") stored these
        ShareUtils.putBoolean(app, "isChild", true);
        for (Class<? extends Activity> level : Arrays.asList(ActivitySubjectPkInforItem.class, ActivitySubjectChildPkInforItem.class)) {
            // groupname is set again on every pass because destroying a screen empties it, as the
            // first test shows; isChild is set once, before the loop.
            ShareUtils.putString(app, "groupname", "yq1");
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(level,
                    new Intent(app, level).putExtra("subject_id", "2").putExtra("edition_id", "1")).setup();
            screen.pause();
            EventBus.getDefault().post(new FenXiangEvent());
            screen.resume();
            String url = shadowOf(screen.get()).getNextStartedActivity().getStringExtra("h5_url");
            // Both sub-levels must build an https URL that contains the stored group followed by
            // the two extras.
            assertTrue(url, url.startsWith("https://") && url.contains("&groupname$yq1&subject_id$2&edition_id$1"));
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theSocketThatAShowOpensIsClosedWhenTheDialogGoes() {
        // A bare Activity hosts these dialogs directly, without the picker screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (SelectPkInforDialog dialog : new SelectPkInforDialog[]{new SelectPkInforDialog(host),
                new SelectPkInforDialog(host, android.R.style.Theme_Dialog), new SelectPkInforDialog(host, true, null)}) {
            dialog.show();
            Calls.idleUntil(() -> dialog.MyWebSocket != null);
            WebSocket first = dialog.MyWebSocket;
            dialog.findViewById(R.id.rl_back).performClick();
            // Back closes the dialog together with its socket: OkHttp's WebSocket.send returns
            // false once the socket is closing or closed.
            assertFalse(first.send("{}"));
            dialog.show();
            // Showing the dialog again must replace the field with a new socket, so the test waits
            // until it differs from the first one.
            Calls.idleUntil(() -> dialog.MyWebSocket != first);
            dialog.dismiss();
        }
    }
}
