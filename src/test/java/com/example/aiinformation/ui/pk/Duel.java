package com.example.aiinformation.ui.pk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiinformation.Calls;
import com.example.aiinformation.bean.RegisterBean;
import com.google.gson.JsonParser;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Test helper: a PK player on its own socket to the match server, standing in for a second phone
 * or for the H5 duel page. Logging one in (Calls.login) makes it the app's current user too.
 */
public final class Duel {
    public final int userId;
    public final String token;
    /**
     * OkHttp delivers frames on its own thread; the blocking queue hands them to the test thread.
     */
    private final BlockingQueue<String> frames = new LinkedBlockingQueue<>();
    private final WebSocket socket;

    private Duel(RegisterBean login) {
        // user_id arrives as a string and must parse as an int.
        userId = Integer.parseInt(login.getData().getUser_id());
        token = login.getData().getUser_token();
        socket = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://ws.socket-host.example").build(),
                new WebSocketListener() {
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        frames.add(text);
                    }
                });
    }

    public static Duel player(String phone) {
        return new Duel(Calls.login(phone));
    }

    /** Asks for an opponent, as MyPkService does. */
    public void find(String gradeId, String nickname) {
        // Score "0" and an empty picture are sent every time; only the grade and nickname vary.
        send("findPkUser", "\"grade_id\":\"" + gradeId + "\",\"score\":\"0\",\"profile_picture\":\"\",\"nickname\":\"" + nickname + "\"");
    }

    /** Answers one duel question, as the duel page does (CommitService's submitQuestion). */
    public void answer(String group, boolean right) {
        // Blocks up to 10 s for the server's acknowledgement, so one answer is acknowledged before
        // the next is sent.
        send("submitQuestion", "\"groupname\":\"" + group + "\",\"is_right\":\"" + (right ? 1 : 0) + "\"");
        next("提交成功");
    }

    private void send(String action, String params) {
        // Every request carries this player's user_id in the single params object.
        socket.send("{\"action\":\"" + action + "\",\"controller\":\"Pk\",\"params\":[{" + params
                + ",\"user_id\":\"" + userId + "\"}]}");
    }

    /** The next frame containing text, within 10 s; null if none came. */
    public String next(String text) {
        // The deadline is fixed once, so frames that don't match do not extend the 10 s wait; they
        // are dropped from the queue.
        long end = System.currentTimeMillis() + 10000;
        try {
            // A poll with a zero or negative timeout returns at once, so the loop ends with null
            // when time runs out.
            for (String f; (f = frames.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
                if (f.contains(text)) return f;
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return null;
    }

    /** Pairs two players in a grade; returns the duel's group name. */
    public static String match(Duel a, Duel b, String gradeId, String nameA, String nameB) {
        a.find(gradeId, nameA);
        b.find(gradeId, nameB);
        // Each player waits for its own start frame, and both must name the same group.
        String group = groupOf(a.next("开始做题"));
        if (!group.equals(groupOf(b.next("开始做题")))) throw new AssertionError("two groups");
        return group;
    }

    public static String groupOf(String startFrame) {
        return JsonParser.parseString(startFrame).getAsJsonObject().getAsJsonObject("data").get("groupname").getAsString();
    }

    public void close() {
        socket.cancel();
    }

    /** Lays a list out (the test's window is not drawn) and taps its row. */
    public static void tapRow(RecyclerView list, int position) {
        // Scrolling first binds the row; without the layout below,
        // findViewHolderForAdapterPosition returns null and the click throws.
        list.scrollToPosition(position);
        // 1080 px wide exactly, and up to 4000 px tall, so the rows have room to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
