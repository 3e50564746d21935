/*
 * Stand-in for the app's servers: the in-memory state of the server stand-in (users, tokens, SMS codes,
 * answers, notes, collections, addresses, orders, PK groups...) and the data set it ships
 * (stand-in-data.json). Nothing is written to disk.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final long DAY = 24L * 3600 * 1000;
    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject data;
    final JsonObject pages;
    final Map<Integer, JsonObject> grades = new LinkedHashMap<>();     // both big grades and their halves
    final Map<Integer, Integer> bigGradeOf = new HashMap<>();          // half grade (or big grade) -> big grade
    final Map<Integer, JsonObject> subjects = new LinkedHashMap<>();
    final Map<Integer, JsonObject> knowledge = new LinkedHashMap<>();  // node id -> node (+ gradeId, subjectId, editionId)
    final Map<Integer, Integer> parentOf = new HashMap<>();
    final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    final Map<Integer, JsonObject> lessons = new LinkedHashMap<>();    // lesson id -> lesson (+ course_id, chapter_id)
    final Map<Integer, JsonObject> teachers = new LinkedHashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Set<String> oldTokens = new HashSet<>();
    final Map<String, String[]> sms = new HashMap<>();                 // phone -> {code, sent millis}
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, String> wxTokens = new HashMap<>();              // WeChat access_token -> openid
    final Set<String> wxOpenids = new HashSet<>();                     // openids the WeChat stand-in issued
    final Map<String, Practice> practices = new HashMap<>();
    final Map<String, Report> reports = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, String> activationCodes = new HashMap<>();       // number -> password
    final List<Comment> comments = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();                 // served under /static/file/<name>
    final Map<String, PkGroup> pkGroups = new LinkedHashMap<>();
    final Map<String, Integer> invites = new LinkedHashMap<>();        // invite group name -> owner user id
    final Set<String> sharedInvites = new HashSet<>();
    int seq = 1000;
    int stsRefusals;                                                   // STS requests still to answer 500 (a test's call)

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/stand-in-data.json")) {
            if (in == null) throw new IllegalStateException("stand-in-data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        pages = data.getAsJsonObject("pages");
        for (JsonElement e : data.getAsJsonArray("subjects")) subjects.put(i(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("grades")) {
            int big = i(e, "gradeId");
            grades.put(big, e.getAsJsonObject());
            bigGradeOf.put(big, big);
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("child")) {
                grades.put(i(c, "gradeId"), c.getAsJsonObject());
                bigGradeOf.put(i(c, "gradeId"), big);
            }
        }
        for (JsonElement t : data.getAsJsonArray("knowledge")) {
            JsonObject tree = t.getAsJsonObject();
            for (JsonElement g : tree.getAsJsonArray("groups")) index(tree, g.getAsJsonObject(), 0);
        }
        for (JsonElement e : data.getAsJsonArray("questions")) questions.put(i(e, "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("teachers")) teachers.put(i(e, "teacher_id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            courses.put(i(c, "course_id"), c);
            for (JsonElement ch : c.getAsJsonArray("chapters")) {
                for (JsonElement l : ch.getAsJsonObject().getAsJsonArray("lessons")) {
                    JsonObject lesson = l.getAsJsonObject();
                    lesson.addProperty("course_id", i(c, "course_id"));
                    lesson.addProperty("chapter_id", i(ch, "chapter_id"));
                    lessons.put(i(lesson, "lesson_id"), lesson);
                }
            }
        }
    }

    private void index(JsonObject tree, JsonObject node, int parent) {
        if (node.has("id")) {
            int id = i(node, "id");
            node.addProperty("gradeId", i(tree, "gradeId"));
            node.addProperty("subjectId", i(tree, "subjectId"));
            node.addProperty("editionId", i(tree, "editionId"));
            knowledge.put(id, node);
            if (parent != 0) parentOf.put(id, parent);
            parent = id;
        }
        if (!node.has("children")) node.add("children", new JsonArray());
        for (JsonElement c : node.getAsJsonArray("children")) index(tree, c.getAsJsonObject(), parent);
    }

    // ---------------------------------------------------------------- small helpers

    static int i(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    static String s(JsonElement o, String k) {
        JsonElement v = o.getAsJsonObject().get(k);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    String page(String k) {
        return s(pages, k);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha256(byte[] in) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(in)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hashPassword(String salt, String pwd) {
        return salt + ":" + sha256((salt + pwd).getBytes(StandardCharsets.UTF_8));
    }

    static boolean checkPassword(String stored, String pwd) {
        return stored != null && stored.equals(hashPassword(stored.substring(0, stored.indexOf(':')), pwd));
    }

    int bigGrade(int gradeId) {
        Integer g = bigGradeOf.get(gradeId);
        return g == null ? 0 : g;
    }

    String subjectName(int id) {
        JsonObject s = subjects.get(id);
        return s == null ? "" : s(s, "name");
    }

    static String subjectIcon(int id) {
        return "http://api.app.example/static/subject/" + id + ".png";
    }

    /** The knowledge tree for a grade half, subject and edition, or null. */
    JsonObject tree(int gradeId, int subjectId, int editionId) {
        for (JsonElement t : data.getAsJsonArray("knowledge")) {
            if (i(t, "gradeId") == gradeId && i(t, "subjectId") == subjectId && i(t, "editionId") == editionId) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** Question ids under a knowledge node, its own and its descendants'. */
    List<Integer> questionsUnder(int knowledgeId) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            int k = i(q, "knowledgeId");
            while (k != 0) {
                if (k == knowledgeId) {
                    out.add(i(q, "id"));
                    break;
                }
                Integer p = parentOf.get(k);
                k = p == null ? 0 : p;
            }
        }
        return out;
    }

    /** Question ids of a subject in a grade (a half grade, or a big grade for both its halves). */
    List<Integer> questionsOf(int gradeId, int subjectId) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            JsonObject k = knowledge.get(i(q, "knowledgeId"));
            if (k == null || i(k, "subjectId") != subjectId) continue;
            int g = i(k, "gradeId");
            if (g == gradeId || bigGrade(g) == gradeId) out.add(i(q, "id"));
        }
        return out;
    }

    // ---------------------------------------------------------------- users and tokens

    User user(String phone) {
        User u = byPhone.get(phone);
        if (u == null) {
            u = new User();
            u.id = users.size() + 1;
            u.phone = phone;
            u.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            u.picture = page("default_picture");
            users.put(u.id, u);
            byPhone.put(phone, u);
        }
        return u;
    }

    /** Issues a new token; the user's earlier token now answers 407 (logged in elsewhere). */
    String login(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
            oldTokens.add(u.token);
        }
        u.token = randomHex(16);
        tokens.put(u.token, u);
        u.count("login");
        return u.token;
    }

    String newSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(phone, code);
        System.out.println("[stand-in SMS] " + phone + " 验证码 " + code);
        return code;
    }

    /** True when code is the live SMS code for phone; a matching code is used up. */
    boolean takeSms(String phone, String code) {
        String[] sent = sms.get(phone);
        if (sent == null || System.currentTimeMillis() - Long.parseLong(sent[1]) > 10 * 60 * 1000) return false;
        if (!sent[0].equals(code)) return false;
        sms.remove(phone);
        return true;
    }

    String nextSn(String prefix) {
        return prefix + now("yyyyMMddHHmmss") + (++seq);
    }

    // ---------------------------------------------------------------- state classes

    static final class User {
        int id;
        String phone, pwd, name, picture, token, openid, unionid, face;
        String sex = "0", birthday = "", school = "", grade = "";
        int province = -1, city = -1, county = -1;
        final Map<String, Long> bought = new HashMap<>();      // "*" or "<big grade>:<subject>" -> until millis
        boolean trialAllowed, trialUsed;
        long phoneVerified;
        int level = 1, integral, briefing, pet, dan, win, pkPlayed;
        String balance = "0.00";
        final Set<String> gifts = new HashSet<>();
        final Map<Integer, Note> notes = new LinkedHashMap<>();  // question id -> note
        final LinkedHashSet<Integer> collects = new LinkedHashSet<>();
        final Map<Integer, int[]> answered = new HashMap<>();    // question id -> {right, total}
        final Map<Integer, Integer> wrong = new LinkedHashMap<>();
        final List<String> reports = new ArrayList<>();
        final Map<String, Integer> totals = new HashMap<>();
        final Map<String, Integer> today = new HashMap<>();
        String day = "";
        final Map<Integer, String> taskClaims = new HashMap<>(); // t_id -> day claimed ("" for once-only tasks)
        final Set<Integer> medals = new HashSet<>();
        final List<Address> addresses = new ArrayList<>();
        final LinkedHashSet<Integer> enrolled = new LinkedHashSet<>(), courseCollects = new LinkedHashSet<>(),
                follows = new LinkedHashSet<>(), likes = new LinkedHashSet<>();
        final List<int[]> history = new ArrayList<>();           // {course, lesson}
        final Map<Integer, String[]> progress = new HashMap<>(); // lesson id -> {duration_now, duration_all}
        final Set<Integer> pkGrades = new HashSet<>();           // big grades where PK was opened
        final List<Map<String, Object>> pkRecords = new ArrayList<>();

        void count(String action) {
            String d = now("yyyy-MM-dd");
            if (!d.equals(day)) {
                day = d;
                today.clear();
            }
            totals.merge(action, 1, Integer::sum);
            today.merge(action, 1, Integer::sum);
        }

        int today(String action) {
            return now("yyyy-MM-dd").equals(day) ? today.getOrDefault(action, 0) : 0;
        }

        void addExperience(int n) {
            integral += n;
            while (integral >= 100) {
                integral -= 100;
                level++;
            }
        }

        boolean vip() {
            long now = System.currentTimeMillis();
            for (long until : bought.values()) if (until > now) return true;
            return false;
        }

        boolean bought(int bigGrade, int subject) {
            long now = System.currentTimeMillis();
            return bought.getOrDefault("*", 0L) > now || bought.getOrDefault(bigGrade + ":" + subject, 0L) > now;
        }

        boolean expired() {
            return !bought.isEmpty() && !vip();
        }

        long vipUntil() {
            long max = 0;
            for (long until : bought.values()) max = Math.max(max, until);
            return max;
        }

        void grant(int bigGrade, List<Integer> subjects, long millis) {
            for (int s : subjects) {
                String key = bigGrade + ":" + s;
                bought.put(key, Math.max(bought.getOrDefault(key, 0L), System.currentTimeMillis()) + millis);
            }
        }
    }

    static final class Note {
        int nid, questionId;
        String content, date;
    }

    static final class Address {
        int id, province, city, county;
        String name, telephone, address;
    }

    static final class Practice {
        String id, kind;
        int userId, gradeId, subjectId, knowledgeId;
        List<Integer> questions = new ArrayList<>();
        boolean done;
    }

    static final class Report {
        String id, kind, date;
        int userId, gradeId, subjectId, right, total, time;
        final Map<Integer, int[]> byKnowledge = new LinkedHashMap<>();
        final List<Map<String, Object>> answers = new ArrayList<>();
    }

    static final class Order {
        int id, userId, bigGrade, courseId;
        String sn, kind, gradeLabel, amount, name;
        List<Integer> subjects = new ArrayList<>();
        boolean paid, confirmed;
        long created;
    }

    static final class Comment {
        int id, courseId, parentId, userId, target;
        String content, date;
        final Set<Integer> supporters = new HashSet<>();
    }

    static final class PkGroup {
        String name, grade;
        final List<User> players = new ArrayList<>();          // players.get(0) is the group leader
        final List<String> pictures = new ArrayList<>(), nicknames = new ArrayList<>();
        final Map<Integer, int[]> answers = new HashMap<>();   // user id -> {right, answered}
        final Map<Integer, Long> lastAnswer = new HashMap<>();
        long formed;
        boolean settled;
    }
}
