/*
 * Stand-in for the app's servers: the two sockets. ws://ws.socket-host.example pairs two players who ask for a duel
 * (findPkUser) in the same grade and sends each the start message the app reads (raw "开始做题", data.groupname,
 * data.profile_picture of the opponent); it also takes the duel's answers (submitQuestion) and the video progress
 * reports (duration) and tells the in-duel clock (timeTisk). wss://ws.quizapp.example gives an invite group name
 * (getGropuName, "获取成功") and records the WeChat invite (wechatUser).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import stubserver.Store.PkGroup;
import stubserver.Store.User;

import static stubserver.Routes.GSON;
import static stubserver.Routes.m;
import static stubserver.Store.s;

/**
 * Each instance serves one of the two sockets: with invite set it answers only the invite actions,
 * otherwise only the duel actions. onMessage reads each frame's action and the first object of its
 * params array, then handles it while holding the Store's lock, which StandInServer's test calls
 * also take; bad JSON gets code 405 and an exception inside a handler gets 500. Waiting players
 * are kept per socket in arrival order, so a duel request is paired with the oldest other user
 * waiting for the same grade. matched keeps each socket's group so a repeated request re-sends the
 * start, and a closing or failed socket is dropped from both maps.
 */
final class Sockets extends WebSocketListener {
    /** A player waiting for an opponent on one socket. */
    static final class Waiting {
        User user;
        WebSocket socket;
        String grade, picture, nickname;
    }

    private final StandInServer server;
    private final boolean invite;
    private final Map<WebSocket, Waiting> waiting = new LinkedHashMap<>();
    private final Map<WebSocket, PkGroup> matched = new LinkedHashMap<>();

    Sockets(StandInServer server, boolean invite) {
        this.server = server;
        this.invite = invite;
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        JsonObject frame, params;
        String action;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
            action = s(frame, "action");
            JsonElement list = frame.get("params");
            params = list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0
                    ? list.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            send(socket, m("code", 405, "msg", "消息格式错误"));
            return;
        }
        Store st = server.store;
        synchronized (st) {
            try {
                answer(st, socket, action, params);
            } catch (RuntimeException e) {
                System.out.println("[stand-in] socket " + action + ": " + e);
                send(socket, m("code", 500, "msg", "服务器错误"));
            }
        }
    }

    private void answer(Store st, WebSocket socket, String action, JsonObject params) {
        User user = null;
        try {
            user = st.users.get(Integer.parseInt(s(params, "user_id")));
        } catch (NumberFormatException ignored) {
        }
        if (invite) {
            onInvite(st, socket, action, params, user);
        } else {
            onMatch(st, socket, action, params, user);
        }
    }

    private void onInvite(Store st, WebSocket socket, String action, JsonObject params, User user) {
        if (action.equals("getGropuName")) {
            if (user == null) {
                send(socket, m("code", 405, "msg", "请先登录"));
                return;
            }
            String name = "yq" + (++st.seq);
            st.invites.put(name, user.id);
            send(socket, m("code", 1, "msg", "获取成功", "data", name));
        } else if (action.equals("wechatUser")) {
            String name = s(params, "groupname");
            if (!st.invites.containsKey(name)) {
                send(socket, m("code", 405, "msg", "对局不存在"));
                return;
            }
            st.sharedInvites.add(name);
            send(socket, m("code", 1, "msg", "已发出邀请", "data", m("groupname", name)));
        } else {
            send(socket, m("code", 405, "msg", "未知操作"));
        }
    }

    private void onMatch(Store st, WebSocket socket, String action, JsonObject params, User user) {
        switch (action) {
            case "findPkUser":
                findPkUser(st, socket, params, user);
                break;
            case "submitQuestion": {
                PkGroup g = st.pkGroups.get(s(params, "groupname"));
                if (g == null || user == null || !g.players.contains(user) || g.settled) {
                    send(socket, m("code", 405, "msg", "对局不存在"));
                    return;
                }
                int[] a = g.answers.computeIfAbsent(user.id, k -> new int[2]);
                a[0] += s(params, "is_right").equals("1") ? 1 : 0;
                a[1]++;
                g.lastAnswer.put(user.id, System.currentTimeMillis());
                send(socket, m("code", 1, "msg", "提交成功", "data", m("groupname", g.name, "user_id", user.id,
                        "right_question", a[0], "answered", a[1])));
                break;
            }
            case "timeTisk": {
                // The in-duel clock (MyPkQuestionService): the seconds since the group formed and each side's answers.
                PkGroup g = st.pkGroups.get(s(params, "groupname"));
                if (g == null || user == null || !g.players.contains(user)) {
                    send(socket, m("code", 405, "msg", "对局不存在"));
                    return;
                }
                List<Object> sides = new ArrayList<>();
                for (User p : g.players) {
                    int[] a = g.answers.getOrDefault(p.id, new int[2]);
                    sides.add(m("user_id", p.id, "right_question", a[0], "answered", a[1]));
                }
                send(socket, m("code", 1, "msg", "获取成功", "data", m("groupname", g.name, "all_question", s(params, "all_question"),
                        "time", (System.currentTimeMillis() - g.formed) / 1000, "players", sides)));
                break;
            }
            case "duration": {
                if (user == null) {
                    send(socket, m("code", 405, "msg", "请先登录"));
                    return;
                }
                int lesson;
                try {
                    lesson = Integer.parseInt(s(params, "lesson_id"));
                } catch (NumberFormatException e) {
                    send(socket, m("code", 405, "msg", "课时不存在"));
                    return;
                }
                if (!st.lessons.containsKey(lesson)) {
                    send(socket, m("code", 405, "msg", "课时不存在"));
                    return;
                }
                if (user.progress.put(lesson, new String[]{s(params, "duration_now"), s(params, "duration_all")}) == null) {
                    user.count("video");
                }
                send(socket, m("code", 1, "msg", "记录成功"));
                break;
            }
            default:
                send(socket, m("code", 405, "msg", "未知操作"));
        }
    }

    /** Pairs two players of the same grade; a repeat on a socket that is already paired re-sends its start. */
    private void findPkUser(Store st, WebSocket socket, JsonObject params, User user) {
        if (user == null) {
            send(socket, m("code", 405, "msg", "请先登录"));
            return;
        }
        PkGroup g = matched.get(socket);
        if (g != null && st.pkGroups.get(g.name) == g) {
            sendStart(g, g.players.get(0) == user ? 1 : 0, socket);
            return;
        }
        String grade = s(params, "grade_id");
        for (Iterator<Waiting> it = waiting.values().iterator(); it.hasNext(); ) {
            Waiting w = it.next();
            if (w.user == user || !w.grade.equals(grade)) continue;
            it.remove();
            g = new PkGroup();
            g.name = "pk" + (++st.seq);
            g.grade = grade;
            g.formed = System.currentTimeMillis();
            g.players.add(w.user);
            g.players.add(user);
            g.pictures.add(w.picture);
            g.pictures.add(s(params, "profile_picture"));
            g.nicknames.add(w.nickname);
            g.nicknames.add(s(params, "nickname"));
            st.pkGroups.put(g.name, g);
            matched.put(w.socket, g);
            matched.put(socket, g);
            sendStart(g, 1, w.socket);
            sendStart(g, 0, socket);
            return;
        }
        boolean fresh = !waiting.containsKey(socket);
        waiting.values().removeIf(w -> w.user == user && w.socket != socket);
        Waiting w = fresh ? new Waiting() : waiting.get(socket);
        w.user = user;
        w.socket = socket;
        w.grade = grade;
        w.picture = s(params, "profile_picture");
        w.nickname = s(params, "nickname");
        waiting.put(socket, w);
        if (fresh) send(socket, m("code", 1, "msg", "正在匹配对手"));
    }

    /** The start message for one side; opponent is the index of the other player. */
    private void sendStart(PkGroup g, int opponent, WebSocket socket) {
        send(socket, m("code", 1, "msg", "开始做题", "data", m("groupname", g.name, "grade_id", g.grade,
                "user_id", g.players.get(opponent).id, "nickname", g.nicknames.get(opponent),
                "profile_picture", g.pictures.get(opponent))));
    }

    /** pk_rem_group: the user stops waiting; a group already formed stays. */
    void leave(User user) {
        waiting.values().removeIf(w -> w.user == user);
    }

    void clear() {
        synchronized (server.store) {
            waiting.clear();
            matched.clear();
        }
    }

    private static void send(WebSocket socket, Map<String, Object> frame) {
        socket.send(GSON.toJson(frame));
    }

    private void gone(WebSocket socket) {
        synchronized (server.store) {
            waiting.remove(socket);
            matched.remove(socket);
        }
    }

    @Override
    public void onOpen(WebSocket socket, Response response) {
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        socket.close(1000, null);
        gone(socket);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        gone(socket);
    }
}
