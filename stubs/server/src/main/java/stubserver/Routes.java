/*
 * Stand-in for the app's servers: routes every call the app makes (MyAPI and VipAPI on api.app.example, the pay
 * calls on vipserver.example / api.vip-service.example, WeChat's sign-in on api.weixin.qq.com, the video STS token
 * on api.videoservice.example / api.host.example, the sockets on ws.socket-host.example / ws.quizapp.example) by
 * Host header and path, and does the work against the Store. Answers are {"code":1,"msg":"...","data":...}; a
 * refusal is another code with its message.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import stubserver.Store.Address;
import stubserver.Store.Comment;
import stubserver.Store.Note;
import stubserver.Store.Order;
import stubserver.Store.PkGroup;
import stubserver.Store.Practice;
import stubserver.Store.Report;
import stubserver.Store.User;

import static stubserver.Store.i;
import static stubserver.Store.s;

final class Routes extends Dispatcher {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** A 1x1 PNG, the picture behind posters. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    interface Handler {
        Map<String, Object> on(Req r);
    }

    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Req {
        String host, method, path, type;
        byte[] body = new byte[0];
        final Map<String, String> p = new HashMap<>();
        User user;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                throw no("参数错误: " + k);
            }
        }

        int page() {
            String v = s("page");
            return v.isEmpty() ? 1 : Math.max(1, i("page"));
        }
    }

    private final StandInServer server;
    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, Handler> open = new HashMap<>();

    Routes(StandInServer server) {
        this.server = server;
        account();
        learning();
        pk();
        vip();
        courses();
    }

    // ================================================================= plumbing

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) out.put((String) kv[k], kv[k + 1]);
        return out;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return m("code", 1, "msg", msg, "data", data);
    }

    static Refusal no(String msg) {
        return new Refusal(405, msg);
    }

    private Store st() {
        return server.store;
    }

    @Override
    public MockResponse dispatch(RecordedRequest rq) {
        Req r = new Req();
        String host = rq.getHeader("Host");
        r.host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        r.method = rq.getMethod();
        String full = rq.getPath() == null ? "/" : rq.getPath();
        int q = full.indexOf('?');
        r.path = (q < 0 ? full : full.substring(0, q)).replaceFirst("^/+", "");
        if (q >= 0) decodeForm(full.substring(q + 1), r.p);
        r.type = rq.getHeader("Content-Type") == null ? "" : rq.getHeader("Content-Type");
        Buffer body = rq.getBody();
        if (body != null) r.body = body.readByteArray();
        if (r.type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(r.body, StandardCharsets.UTF_8), r.p);
        }
        String token = rq.getHeader("accessUserToken");
        boolean upgrade = "websocket".equalsIgnoreCase(rq.getHeader("Upgrade"));
        switch (r.host) {
            case "ws.socket-host.example":
                return upgrade ? new MockResponse().withWebSocketUpgrade(server.matchSocket) : notFound();
            case "ws.quizapp.example":
                return upgrade ? new MockResponse().withWebSocketUpgrade(server.inviteSocket) : notFound();
            case "api.weixin.qq.com":
                synchronized (st()) {
                    return json(weixin(r));
                }
            case "api.videoservice.example":
            case "api.host.example":
                if (!r.path.equals("v1/admin/getststoken")) return notFound();
                synchronized (st()) {
                    if (st().stsRefusals > 0) {
                        st().stsRefusals--;
                        return new MockResponse().setResponseCode(500);
                    }
                }
                return json(ok("获取成功", m("accessKeyId", "STS." + Store.randomHex(8),
                        "accessKeySecret", Store.randomHex(16), "securityToken", Store.randomHex(32),
                        "expiration", Store.date(System.currentTimeMillis() + 3600 * 1000))));
            case "vipserver.example":
            case "api.vip-service.example":
                if (!r.path.equals("v1/pay_vip_wx") && !r.path.equals("v1/pay_vip_zfb")) return notFound();
                return call(r, token);
            case "api.app.example":
            case "localhost":
                if (r.path.startsWith("static/file/")) {
                    synchronized (st()) {
                        byte[] file = st().files.get(r.path.substring("static/file/".length()));
                        if (file == null) return notFound();
                        return new MockResponse().setHeader("Content-Type", r.path.endsWith(".png") ? "image/png" : "image/jpeg")
                                .setBody(new Buffer().write(file));
                    }
                }
                return call(r, token);
            default:
                return notFound();
        }
    }

    private MockResponse call(Req r, String token) {
        Handler h = open.get(r.path);
        Handler a = api.get(r.path);
        if (h == null && a == null) return notFound();
        Map<String, Object> answer;
        synchronized (st()) {
            try {
                if (a != null) {
                    r.user = st().tokens.get(token);
                    if (r.user == null) {
                        if (token != null && st().oldTokens.contains(token)) {
                            throw new Refusal(407, "你的账号已在其他设备登陆,该设备已下线");
                        }
                        throw no("请先登录");
                    }
                    answer = a.on(r);
                } else {
                    answer = h.on(r);
                }
                if (r.user != null && r.user.token != null && !answer.containsKey("accessUserToken")) {
                    answer.put("accessUserToken", r.user.token);
                }
            } catch (Refusal e) {
                answer = m("code", e.code, "msg", e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("[stand-in] " + r.path + ": " + e);
                e.printStackTrace(System.out);
                answer = m("code", 500, "msg", "服务器错误");
            }
        }
        return json(answer);
    }

    static MockResponse json(Object answer) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(answer));
    }

    static MockResponse notFound() {
        return new MockResponse().setResponseCode(404).setBody("Not Found");
    }

    static void decodeForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int e = pair.indexOf('=');
            String k = e < 0 ? pair : pair.substring(0, e);
            String v = e < 0 ? "" : pair.substring(e + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception ex) {
                into.put(k, v);
            }
        }
    }

    /** The bytes of the first file part of a multipart/form-data body, or null. */
    static byte[] multipartFile(Req r) {
        int b = r.type.indexOf("boundary=");
        if (b < 0) return null;
        byte[] boundary = ("--" + r.type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(r.body, boundary, 0);
        while (at >= 0) {
            int head = at + boundary.length;
            int headEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int next = indexOf(r.body, boundary, head);
            if (headEnd < 0 || next < 0) return null;
            String headers = new String(r.body, head, headEnd - head, StandardCharsets.UTF_8);
            if (headers.contains("filename=")) return Arrays.copyOfRange(r.body, headEnd + 4, next - 2);
            at = next;
        }
        return null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int k = from; k <= hay.length - needle.length; k++) {
            for (int j = 0; j < needle.length; j++) if (hay[k + j] != needle[j]) continue outer;
            return k;
        }
        return -1;
    }

    static boolean phoneOk(String phone) {
        return phone.matches("1\\d{10}");
    }

    static String checkPhone(String phone) {
        if (!phoneOk(phone)) throw no("手机号格式不正确");
        return phone;
    }

    // ================================================================= account: SMS, logins, profile, addresses

    private Map<String, Object> loggedIn(Req r, User u) {
        st().login(u);
        r.user = u;
        return ok("登录成功", m("user_token", u.token, "user_id", String.valueOf(u.id), "type", 1));
    }

    private void account() {
        open.put("sendSms", r -> {
            st().newSms(checkPhone(r.s("telephone")));
            return ok("发送成功", null);
        });
        open.put("v1/login", r -> {
            String phone = checkPhone(r.s("telephone"));
            if (!st().takeSms(phone, r.s("code"))) throw no("验证码错误或已失效");
            return loggedIn(r, st().user(phone));
        });
        open.put("v1/account_login", r -> {
            User u = st().byPhone.get(checkPhone(r.s("telephone")));
            if (u == null || u.pwd == null) throw no("该手机号未注册或未设置密码");
            if (!Store.checkPassword(u.pwd, r.s("login_pwd"))) throw no("账号或密码错误");
            return loggedIn(r, u);
        });
        open.put("v1/judege_pwd", r -> {
            User u = st().byPhone.get(checkPhone(r.s("telephone")));
            if (u != null && u.pwd != null) throw no("该手机号已经注册,请使用密码登录");
            return ok("该手机号未设置密码", null);
        });
        open.put("v1/face_login", r -> {
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(r.s("file_base64"));
            } catch (IllegalArgumentException e) {
                throw no("图片格式错误");
            }
            if (image.length == 0) throw no("请先拍照");
            String face = Store.sha256(image);
            for (User u : st().users.values()) if (face.equals(u.face)) return loggedIn(r, u);
            throw no("人脸识别失败,未找到匹配的用户");
        });
        open.put("v1/WX_login", r -> {
            JsonObject info;
            try {
                info = JsonParser.parseString(r.s("user_info")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw no("微信用户信息错误");
            }
            String openid = s(info, "openid");
            if (!st().wxOpenids.contains(openid)) throw no("微信授权无效");
            for (User u : st().users.values()) if (openid.equals(u.openid)) return loggedIn(r, u);
            return ok("请绑定手机号", m("type", 2));
        });
        open.put("v1/wechat_login2", r -> {
            String openid = r.s("openid");
            String phone = checkPhone(r.s("telephone"));
            if (!st().wxOpenids.contains(openid)) throw no("微信授权无效");
            for (User u : st().users.values()) {
                if (openid.equals(u.openid) && !phone.equals(u.phone)) throw no("该微信已绑定其他手机号");
            }
            if (!st().takeSms(phone, r.s("code"))) throw no("验证码错误或已失效");
            User u = st().user(phone);
            if (u.openid != null && !u.openid.equals(openid)) throw no("该手机号已绑定其他微信");
            u.openid = openid;
            return loggedIn(r, u);
        });
        api.put("v1/bind_wechat", r -> {
            String openid = r.s("openid");
            if (!st().wxOpenids.contains(openid)) throw no("微信授权无效");
            for (User u : st().users.values()) {
                if (openid.equals(u.openid) && u != r.user) throw no("该微信已绑定其他账号");
            }
            r.user.openid = openid;
            r.user.unionid = r.s("unionid");
            return ok("绑定成功", null);
        });
        api.put("v1/loginout", r -> {
            st().tokens.remove(r.user.token);
            st().oldTokens.add(r.user.token);
            r.user.token = null;
            return ok("退出成功", null);
        });
        api.put("v1/pwdedit", r -> {
            String pwd = r.s("login_pwd");
            if (pwd.length() < 6) throw no("密码长度不能少于6位");
            r.user.pwd = Store.hashPassword(Store.randomHex(8), pwd);
            return ok("密码修改成功", null);
        });
        api.put("v1/telephoneverification", r -> {
            String phone = checkPhone(r.s("telephone"));
            if (!phone.equals(r.user.phone)) throw no("手机号与当前账号不一致");
            if (!st().takeSms(phone, r.s("code"))) throw no("验证码错误或已失效");
            r.user.phoneVerified = System.currentTimeMillis();
            return ok("验证成功", null);
        });
        api.put("v1/telephoneedit", r -> {
            String phone = checkPhone(r.s("telephone"));
            if (System.currentTimeMillis() - r.user.phoneVerified > 10 * 60 * 1000) throw no("请先验证原手机号");
            if (st().byPhone.containsKey(phone)) throw no("该手机号已被注册");
            if (!st().takeSms(phone, r.s("code"))) throw no("验证码错误或已失效");
            st().byPhone.remove(r.user.phone);
            r.user.phone = phone;
            st().byPhone.put(phone, r.user);
            r.user.phoneVerified = 0;
            return ok("绑定成功", null);
        });
        api.put("v1/datasecurity", r -> ok("获取成功", m("telephone", r.user.phone, "is_pwd", r.user.pwd == null ? 0 : 1,
                "is_wechat", r.user.openid == null ? 0 : 1, "is_face", r.user.face == null ? 0 : 1,
                "user_name", r.user.name, "sex", r.user.sex, "birthday", r.user.birthday, "school", r.user.school,
                "area", String.join("  ", areaNames(r.user.province, r.user.city, r.user.county)).trim())));
        api.put("v1/datasecurityedit", r -> {
            String v = r.s("value");
            switch (r.s("key")) {
                case "user_name":
                case "name":
                    if (v.isEmpty()) throw no("昵称不能为空");
                    r.user.name = v;
                    break;
                case "sex":
                    if (!v.matches("[012]")) throw no("性别错误");
                    r.user.sex = v;
                    break;
                case "birthday":
                    r.user.birthday = v;
                    break;
                case "school":
                    r.user.school = v;
                    break;
                case "grade":
                    r.user.grade = v;
                    break;
                case "login_pwd":
                    if (v.length() < 6) throw no("密码长度不能少于6位");
                    r.user.pwd = Store.hashPassword(Store.randomHex(8), v);
                    break;
                default:
                    throw no("不支持修改该项");
            }
            return ok("修改成功", null);
        });
        api.put("v1/collect_info", r -> {
            if (r.s("login_pwd").length() < 6) throw no("密码长度要大于6位");
            for (String k : new String[]{"name", "birthday", "school", "grade"}) {
                if (r.s(k).isEmpty()) throw no("请填写完整信息");
            }
            if (!r.s("sex").matches("[012]")) throw no("性别错误");
            int[] area = area(r.i("province"), r.i("city"), r.i("county"), true);
            User u = r.user;
            u.pwd = Store.hashPassword(Store.randomHex(8), r.s("login_pwd"));
            u.name = r.s("name");
            u.sex = r.s("sex");
            u.birthday = r.s("birthday");
            u.school = r.s("school");
            u.grade = r.s("grade");
            u.province = area[0];
            u.city = area[1];
            u.county = area[2];
            return ok("保存成功", null);
        });
        api.put("v1/areaedit", r -> {
            int[] area = area(r.i("province"), r.i("city"), r.i("county"), false);
            r.user.province = area[0];
            r.user.city = area[1];
            r.user.county = area[2];
            return ok("修改成功", null);
        });
        open.put("v1/areaall", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement p : st().data.getAsJsonArray("areas")) {
                List<Object> cities = new ArrayList<>();
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
                    List<Object> counties = new ArrayList<>();
                    for (JsonElement ct : c.getAsJsonObject().getAsJsonArray("county")) {
                        counties.add(m("id", i(ct, "id"), "pickerViewText", s(ct, "name")));
                    }
                    cities.add(m("id", i(c, "id"), "pickerViewText", s(c, "name"), "county", counties));
                }
                out.add(m("id", i(p, "id"), "pickerViewText", s(p, "name"), "city", cities));
            }
            return ok("获取成功", out);
        });
        api.put("v1/addresslist", r -> {
            List<Object> out = new ArrayList<>();
            for (Address a : r.user.addresses) {
                String[] names = areaNames(a.province, a.city, a.county);
                out.add(m("address_id", a.id, "a_name", a.name, "a_telephone", a.telephone, "address", a.address,
                        "is_default", a == r.user.addresses.get(0) ? "1" : "0",
                        "province", m("value", a.province, "text", names[0]),
                        "city", m("value", a.city, "text", names[1]),
                        "county", m("value", a.county, "text", names[2])));
            }
            return ok("获取成功", out);
        });
        Handler saveAddress = r -> {
            Address a;
            if (r.path.equals("v1/addressedit")) {
                int id = r.i("address_id");
                a = r.user.addresses.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> no("地址不存在"));
            } else {
                a = new Address();
            }
            if (r.s("a_name").isEmpty()) throw no("请输入收货人名字");
            String phone = checkPhone(r.s("a_telephone"));
            if (r.s("address").isEmpty()) throw no("请输入详细地址");
            int[] area = area(r.i("province"), r.i("city"), r.i("county"), false);
            a.name = r.s("a_name");
            a.telephone = phone;
            a.address = r.s("address");
            a.province = area[0];
            a.city = area[1];
            a.county = area[2];
            if (a.id == 0) {
                a.id = ++st().seq;
                r.user.addresses.add(a);
                return ok("添加成功", null);
            }
            return ok("修改成功", null);
        };
        api.put("v1/addressadd", saveAddress);
        api.put("v1/addressedit", saveAddress);
        api.put("v1/personalcenter", r -> {
            User u = vipNotExpired(r);
            return ok("获取成功", m("user_id", u.id, "user_name", u.name, "profile_picture", u.picture, "pet", u.pet,
                    "cat_url", st().page("cat_url"), "notenum", u.notes.size(), "wrongnum", u.wrong.size(),
                    "collectnum", u.collects.size(), "notes_url", st().page("notes_url"),
                    "wrong_question_url", st().page("wrong_question_url"), "collection_url", st().page("collection_url"),
                    "address_url", st().page("address_url"), "order_url", st().page("order_url"),
                    "course_url", st().page("course_url"), "medal_url", st().page("medal_url"),
                    "share_url", st().page("share_url"), "agreement_url", st().page("agreement_url"),
                    "recommend_url", st().page("recommend_url"), "is_vip", u.vip() ? 1 : 0,
                    "user_data", m("level", u.level, "integral", u.integral, "balance", u.balance, "briefing", u.briefing)));
        });
        open.put("v1/version", r -> {
            JsonObject app = st().data.getAsJsonObject("app");
            return ok("获取成功", m("ver_code", s(app, "ver_code"), "ver_no", s(app, "ver_no"), "ver_id", s(app, "ver_id"),
                    "content", s(app, "content"), "download_url", s(app, "download_url"),
                    "forced_update", i(app, "forced_update")));
        });
        open.put("v1/get_tiao_yue", r -> ok("获取成功", m("privacy", st().page("privacy"), "vip", st().page("vip"),
                "fankui", st().page("fankui"))));
        api.put("v1/uploadimg", r -> {
            byte[] file = multipartFile(r);
            if (file == null || file.length == 0) throw no("请选择图片");
            String name = "upload_" + r.user.id + "_" + (++st().seq) + (file.length > 3 && file[1] == 'P' ? ".png" : ".jpg");
            st().files.put(name, file);
            return ok("上传成功", m("filepath", "http://api.app.example/static/file/" + name));
        });
        api.put("v1/bind_pro_pic", r -> {
            String path = r.s("filepath");
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (!path.startsWith("http://api.app.example/static/file/upload_" + r.user.id + "_") || !st().files.containsKey(name)) {
                throw no("图片不存在");
            }
            r.user.picture = path;
            return ok("修改成功", null);
        });
    }

    /** Checks an area choice against the data; {province, city, county}. */
    private int[] area(int province, int city, int county, boolean optional) {
        if (optional && province == -1 && city == -1 && county == -1) return new int[]{-1, -1, -1};
        for (JsonElement p : st().data.getAsJsonArray("areas")) {
            if (i(p, "id") != province) continue;
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
                if (i(c, "id") != city) continue;
                JsonArray counties = c.getAsJsonObject().getAsJsonArray("county");
                if (counties.size() == 0 && county == -1) return new int[]{province, city, -1};
                for (JsonElement ct : counties) if (i(ct, "id") == county) return new int[]{province, city, county};
            }
        }
        throw no("请选择所属地区");
    }

    private String[] areaNames(int province, int city, int county) {
        String[] out = {"", "", ""};
        for (JsonElement p : st().data.getAsJsonArray("areas")) {
            if (i(p, "id") != province) continue;
            out[0] = s(p, "name");
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("city")) {
                if (i(c, "id") != city) continue;
                out[1] = s(c, "name");
                for (JsonElement ct : c.getAsJsonObject().getAsJsonArray("county")) if (i(ct, "id") == county) out[2] = s(ct, "name");
            }
        }
        return out;
    }

    /** The calls whose callers handle 406 refuse a user whose VIP has run out. */
    private User vipNotExpired(Req r) {
        if (r.user.expired()) throw new Refusal(406, "VIP已到期,请及时续费");
        return r.user;
    }

    /** WeChat's sign-in stand-in: a code becomes an openid (the same code, the same openid) and a profile. */
    private Map<String, Object> weixin(Req r) {
        if (r.path.equals("sns/oauth2/access_token")) {
            String code = r.s("code");
            if (code.isEmpty() || !"authorization_code".equals(r.s("grant_type")) || r.s("appid").isEmpty()) {
                return m("errcode", 40029, "errmsg", "invalid code");
            }
            String openid = "o" + Store.sha256(("openid:" + code).getBytes(StandardCharsets.UTF_8)).substring(0, 27);
            String token = Store.randomHex(24);
            st().wxTokens.put(token, openid);
            st().wxOpenids.add(openid);
            return m("access_token", token, "expires_in", 7200, "refresh_token", Store.randomHex(24), "openid", openid,
                    "scope", "snsapi_userinfo", "unionid", "u" + openid.substring(1));
        }
        if (r.path.equals("sns/userinfo")) {
            String openid = st().wxTokens.get(r.s("access_token"));
            if (openid == null || !openid.equals(r.s("openid"))) return m("errcode", 40001, "errmsg", "invalid credential");
            return m("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 1,
                    "province", "", "city", "", "country", "CN", "headimgurl", st().page("default_picture"),
                    "privilege", new ArrayList<>(), "unionid", "u" + openid.substring(1));
        }
        return m("errcode", 40066, "errmsg", "invalid url");
    }

    // ================================================================= learning: grades, knowledge, questions, answers

    private Map<String, Object> questionItem(User u, int qid) {
        JsonObject q = st().questions.get(qid);
        Note note = u.notes.get(qid);
        return m("id", qid, "question_id", qid, "qtype", s(q, "qtype"), "title", s(q, "title"),
                "option_a", s(q, "option_a"), "option_b", s(q, "option_b"), "option_c", s(q, "option_c"),
                "option_d", s(q, "option_d"), "option_e", s(q, "option_e"), "answer1", s(q, "answer1"),
                "parse", s(q, "parse"), "notes", note == null ? "" : note.content, "is_collect", u.collects.contains(qid) ? 1 : 0);
    }

    private JsonObject question(Req r, String key) {
        JsonObject q = st().questions.get(r.i(key));
        if (q == null) throw no("题目不存在");
        return q;
    }

    /** Proficiency 0-100 of a knowledge node: the share of right answers to its questions. */
    private int proficiency(User u, int knowledgeId) {
        int right = 0, total = 0;
        for (int q : st().questionsUnder(knowledgeId)) {
            int[] a = u.answered.get(q);
            if (a != null) {
                right += a[0];
                total += a[1];
            }
        }
        return total == 0 ? 0 : right * 100 / total;
    }

    private Map<String, Object> knowledgeNode(User u, JsonObject n) {
        int id = i(n, "id"), prof = proficiency(u, id);
        List<Object> children = new ArrayList<>();
        for (JsonElement c : n.getAsJsonArray("children")) children.add(knowledgeNode(u, c.getAsJsonObject()));
        return m("knowledgeId", id, "name", s(n, "name"), "knowledgeName", s(n, "name"),
                "icon", Store.subjectIcon(i(n, "subjectId")), "gradeId", String.valueOf(i(n, "gradeId")),
                "subjectId", String.valueOf(i(n, "subjectId")), "gradeId_p", String.valueOf(st().bigGrade(i(n, "gradeId"))),
                "knowledge_url", st().page("knowledge_url"), "h5_url", st().page("pk_h5_url"),
                "proficiency", prof, "start", (prof + 10) / 20, "children", children);
    }

    private void leaves(JsonObject n, List<Integer> into) {
        JsonArray children = n.getAsJsonArray("children");
        if (n.has("id") && children.size() == 0) into.add(i(n, "id"));
        for (JsonElement c : children) leaves(c.getAsJsonObject(), into);
    }

    /** The tree for a grade (a half grade, or a big grade's first half), subject and edition. */
    private JsonObject tree(Req r, String grade, String subject, String edition) {
        int g = r.i(grade);
        JsonObject gr = st().grades.get(g);
        if (gr != null && gr.has("child")) g = i(gr.getAsJsonArray("child").get(0), "gradeId");
        return st().tree(g, r.i(subject), r.s(edition).isEmpty() ? 1 : r.i(edition));
    }

    private Practice practice(User u, String kind, List<Integer> qids) {
        Practice p = new Practice();
        p.id = "qg" + (++st().seq);
        p.kind = kind;
        p.userId = u.id;
        p.questions.addAll(qids);
        st().practices.put(p.id, p);
        return p;
    }

    /** Judges the answers [{id, user_question, time}] of a question group against the stored answers. */
    private Map<String, Object> judge(Req r) {
        User u = r.user;
        Practice p = st().practices.get(r.s("q_group_id"));
        if (p == null || p.userId != u.id) throw no("题组不存在");
        if (p.done) throw no("该题组已提交");
        JsonArray answers;
        try {
            answers = JsonParser.parseString(r.s("answers")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw no("答案格式错误");
        }
        Report rep = new Report();
        rep.id = "r" + (++st().seq);
        rep.kind = p.kind;
        rep.userId = u.id;
        rep.date = Store.now("yyyy-MM-dd HH:mm:ss");
        rep.total = p.questions.size();
        Map<Integer, JsonObject> given = new LinkedHashMap<>();
        for (JsonElement a : answers) {
            try {
                given.putIfAbsent(a.getAsJsonObject().get("id").getAsInt(), a.getAsJsonObject());
            } catch (RuntimeException e) {
                throw no("答案格式错误");
            }
        }
        for (int qid : p.questions) {
            JsonObject q = st().questions.get(qid);
            JsonObject a = given.get(qid);
            String mine = a == null ? "" : s(a, "user_question");
            boolean right = !mine.isEmpty() && normal(mine).equals(normal(s(q, "answer1")));
            int time = 0;
            try {
                time = a == null ? 0 : Integer.parseInt(s(a, "time"));
            } catch (NumberFormatException ignored) {
            }
            int[] stat = u.answered.computeIfAbsent(qid, k -> new int[2]);
            stat[0] += right ? 1 : 0;
            stat[1]++;
            if (right) u.wrong.remove(qid);
            else u.wrong.merge(qid, 1, Integer::sum);
            int kid = i(q, "knowledgeId");
            int[] byK = rep.byKnowledge.computeIfAbsent(kid, k -> new int[2]);
            byK[0] += right ? 1 : 0;
            byK[1]++;
            rep.right += right ? 1 : 0;
            rep.time += time;
            JsonObject k = st().knowledge.get(kid);
            rep.gradeId = i(k, "gradeId");
            rep.subjectId = i(k, "subjectId");
            rep.answers.add(m("id", qid, "user_question", mine, "answer1", s(q, "answer1"), "is_right", right ? 1 : 0));
        }
        p.done = true;
        st().reports.put(rep.id, rep);
        u.reports.add(rep.id);
        u.count("practice");
        u.addExperience(5);
        return m("code", 1, "msg", "提交成功", "data", rep.id);
    }

    static String normal(String answer) {
        return answer.trim().toUpperCase().replace("×", "X").replace("✓", "√");
    }

    private void learning() {
        api.put("v1/grade", r -> {
            User u = vipNotExpired(r);
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st().data.getAsJsonArray("grades")) {
                JsonObject big = e.getAsJsonObject();
                int bigBuy = 0;
                List<Object> halves = new ArrayList<>();
                for (JsonElement c : big.getAsJsonArray("child")) {
                    int halfBuy = 0, questions = 0;
                    List<Object> subs = new ArrayList<>();
                    for (JsonElement sid : big.getAsJsonArray("subjects")) {
                        boolean b = u.bought(i(big, "gradeId"), sid.getAsInt());
                        halfBuy |= b ? 1 : 0;
                        questions += st().questionsOf(i(c, "gradeId"), sid.getAsInt()).size();
                        subs.add(m("subjectId", sid.getAsInt(), "subjectName", st().subjectName(sid.getAsInt()),
                                "cover", Store.subjectIcon(sid.getAsInt()), "is_buy", b ? 1 : 0, "lock", b ? 1 : 0));
                    }
                    bigBuy |= halfBuy;
                    halves.add(m("gradeId", i(c, "gradeId"), "gradeName", s(c, "gradeName"), "is_buy", halfBuy,
                            "subject_count", subs.size(), "question_count", questions, "subject", subs));
                }
                out.add(m("gradeId", i(big, "gradeId"), "gradeName", s(big, "gradeName"), "is_buy", bigBuy, "child", halves));
            }
            return ok("获取成功", out);
        });
        api.put("v1/get_subject", r -> {
            JsonObject big = st().grades.get(st().bigGrade(r.i("grade_id")));
            List<Object> out = new ArrayList<>();
            if (big != null) {
                for (JsonElement sid : big.getAsJsonArray("subjects")) {
                    out.add(m("subject_id", sid.getAsInt(), "name", st().subjectName(sid.getAsInt()),
                            "logo", Store.subjectIcon(sid.getAsInt())));
                }
            }
            return ok("获取成功", out);
        });
        api.put("v1/edition", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st().data.getAsJsonArray("editions")) out.add(m("id", i(e, "id"), "name", s(e, "name")));
            return ok("获取成功", out);
        });
        api.put("v1/gra_sub_ques_count", r -> {
            JsonObject big = st().grades.get(st().bigGrade(r.i("grade_id")));
            return ok("获取成功", m("subject_count", big == null ? 0 : big.getAsJsonArray("subjects").size(),
                    "question_count", st().questionsOf(r.i("grade_id"), r.i("subject_id")).size(),
                    "cover", Store.subjectIcon(r.i("subject_id"))));
        });
        api.put("v1/ptype", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st().data.getAsJsonArray("paperTypes")) out.add(m("id", i(e, "id"), "name", s(e, "name")));
            return ok("获取成功", out);
        });
        api.put("v1/plist", r -> {
            List<Object> found = new ArrayList<>();
            for (JsonElement e : st().data.getAsJsonArray("papers")) {
                if (!r.s("subject").isEmpty() && !r.s("subject").equals(st().subjectName(i(e, "subjectId")))) continue;
                if (!r.s("gradeName").isEmpty() && !r.s("gradeName").equals(s(st().grades.get(i(e, "gradeId")), "gradeName"))) continue;
                if (!r.s("paperType").isEmpty() && !r.s("paperType").equals(s(e, "paperType"))) continue;
                found.add(m("id", i(e, "id"), "paperName", s(e, "paperName"), "paperType", s(e, "paperType")));
            }
            int limit = r.s("limit").isEmpty() ? 10 : Math.max(1, r.i("limit"));
            return ok("获取成功", m("total", found.size(), "paper_data", slice(found, r.page(), limit)));
        });
        api.put("v1/klist", r -> {
            JsonObject tree = tree(r, "grade_id", "subject_id", "edition_id");
            if (tree == null) throw no("数据为空");
            List<Object> groups = new ArrayList<>();
            List<Integer> leaves = new ArrayList<>();
            int studied = 0;
            for (JsonElement g : tree.getAsJsonArray("groups")) {
                List<Object> children = new ArrayList<>();
                for (JsonElement c : g.getAsJsonObject().getAsJsonArray("children")) {
                    children.add(knowledgeNode(r.user, c.getAsJsonObject()));
                }
                groups.add(m("name", s(g, "name"), "children", children));
                leaves(g.getAsJsonObject(), leaves);
            }
            for (int leaf : leaves) {
                for (int q : st().questionsUnder(leaf)) {
                    if (r.user.answered.containsKey(q)) {
                        studied++;
                        break;
                    }
                }
            }
            return ok("获取成功", m("resKnowage", groups, "allKnowledgeCount", leaves.size(), "studyKnowledgeCount", studied));
        });
        api.put("v1/get_count_question", r -> {
            JsonObject tree = tree(r, "gradeId", "subjectId", "editionId");
            int count = 0;
            if (tree != null) {
                for (JsonObject q : st().questions.values()) {
                    JsonObject k = st().knowledge.get(i(q, "knowledgeId"));
                    if (i(k, "gradeId") == i(tree, "gradeId") && i(k, "subjectId") == i(tree, "subjectId")
                            && i(k, "editionId") == i(tree, "editionId")) count++;
                }
            }
            Map<String, Object> out = ok("获取成功", m("connt", count));
            out.put("time", System.currentTimeMillis() / 1000);
            return out;
        });
        api.put("v1/ai_tui", r -> {
            List<Object> all = new ArrayList<>();
            for (JsonElement v : st().data.getAsJsonArray("videos")) {
                all.add(m("video_id", s(v, "video_id"), "title", s(v, "title"), "describe", s(v, "describe"), "cover", s(v, "cover")));
            }
            int limit = r.s("limit").isEmpty() ? 10 : Math.max(1, r.i("limit"));
            return ok("获取成功", m("countData", pages(all.size(), limit), "resData", slice(all, r.page(), limit)));
        });
        api.put("v1/get_knowledge_video", r -> {
            List<Object> all = knowledgeVideos(r.i("grade_id"), r.i("subject_id"));
            return ok("获取成功", m("count", pages(all.size(), 10), "knowledgeVideo", slice(all, r.page(), 10)));
        });
        api.put("v1/ai_new_index", r -> {
            User u = r.user;
            int half = r.i("grade_id"), subject = r.i("subject_id");
            int big = st().bigGrade(r.s("grade_id_da").isEmpty() ? half : r.i("grade_id_da"));
            JsonObject bigGrade = st().grades.get(big);
            if (bigGrade == null) throw no("年级不存在");
            List<Object> subjects = new ArrayList<>(), knowledge = new ArrayList<>(), papers = new ArrayList<>(), reports = new ArrayList<>();
            for (JsonElement sid : bigGrade.getAsJsonArray("subjects")) {
                subjects.add(m("subjectId", sid.getAsInt(), "gradeId", big, "name", st().subjectName(sid.getAsInt()),
                        "icon", Store.subjectIcon(sid.getAsInt())));
            }
            for (JsonElement c : bigGrade.getAsJsonArray("child")) {
                knowledge.add(m("gradeId", String.valueOf(i(c, "gradeId")), "subjectId", String.valueOf(subject), "editionId", 1,
                        "gradeName", s(c, "gradeName"), "subjectName", st().subjectName(subject)));
            }
            for (JsonElement e : st().data.getAsJsonArray("papers")) {
                if (i(e, "gradeId") == big && i(e, "subjectId") == subject) {
                    papers.add(m("id", i(e, "id"), "paperName", s(e, "paperName"), "paperType", s(e, "paperType")));
                }
            }
            for (String id : u.reports) {
                Report rep = st().reports.get(id);
                if (rep.subjectId == subject && st().bigGrade(rep.gradeId) == big) {
                    reports.add(0, m("report_id", rep.id, "url", st().page("report_url") + "?report_id$" + rep.id,
                            "title", st().subjectName(subject) + "练习报告", "create_date", rep.date));
                }
            }
            return ok("获取成功", m("resSubjectInfo", subjects, "knowledge", knowledge, "paper", papers,
                    "knowledgeVideo", knowledgeVideos(half, subject), "report", reports));
        });
        api.put("v1/init_test", r -> {
            List<Integer> qids = st().questionsOf(r.i("grade_id"), r.i("subject_id"));
            if (qids.isEmpty()) throw no("数据为空");
            Practice p = practice(r.user, "1", qids.subList(0, Math.min(10, qids.size())));
            List<Object> all = new ArrayList<>();
            for (int q : p.questions) all.add(questionItem(r.user, q));
            return m("code", 1, "msg", "获取成功", "data", m("qGroupId", p.id, "questionAll", all));
        });
        api.put("v1/kquestion", r -> {
            int kid = r.i("knowledge_id");
            if (!st().knowledge.containsKey(kid)) throw no("知识点不存在");
            List<Integer> qids = st().questionsUnder(kid);
            if (qids.isEmpty()) throw no("数据为空");
            Practice p = practice(r.user, "3", qids);
            p.knowledgeId = kid;
            List<Object> all = new ArrayList<>();
            for (int q : p.questions) all.add(m("question_id", q, "questions", questionItem(r.user, q)));
            return ok("获取成功", m("qGroupId", p.id, "questionAll", all));
        });
        api.put("v1/init_ques_judge", this::judge);
        api.put("v1/kquse_judge", this::judge);
        api.put("v1/question_collect", r -> {
            int qid = i(question(r, "question_id"), "id");
            switch (r.s("type")) {
                case "1":
                    r.user.collects.add(qid);
                    return ok("收藏成功", null);
                case "2":
                    r.user.collects.remove(qid);
                    return ok("取消收藏", null);
                default:
                    throw no("参数错误: type");
            }
        });
        api.put("v1/subjectcollect", r -> {
            List<Object> out = new ArrayList<>();
            for (int qid : r.user.collects) {
                JsonObject q = st().questions.get(qid);
                JsonObject k = st().knowledge.get(i(q, "knowledgeId"));
                if (i(k, "subjectId") == r.i("subject_id")) {
                    out.add(0, m("id", qid, "question_id", qid, "qtype", s(q, "qtype"), "title", s(q, "title"),
                            "knowledgeName", s(k, "name")));
                }
            }
            return ok("获取成功", out);
        });
        api.put("v1/question_notes", r -> {
            int qid = i(question(r, "question_id"), "id");
            if (r.s("notes").isEmpty()) throw no("请输入笔记内容");
            Note n = r.user.notes.get(qid);
            if (n == null) {
                n = new Note();
                n.nid = ++st().seq;
                n.questionId = qid;
                r.user.notes.put(qid, n);
            }
            n.content = r.s("notes");
            n.date = Store.now("yyyy-MM-dd HH:mm:ss");
            return ok("保存成功", null);
        });
        api.put("v1/noteslist", r -> {
            List<Object> out = new ArrayList<>();
            for (Note n : r.user.notes.values()) {
                JsonObject q = st().questions.get(n.questionId);
                out.add(0, m("n_id", n.nid, "question_id", n.questionId, "content", n.content, "qtype", s(q, "qtype"),
                        "title", s(q, "title"), "create_date", n.date));
            }
            return ok("获取成功", out);
        });
        api.put("v1/notesdetail", r -> {
            int nid = r.i("n_id");
            Note n = r.user.notes.values().stream().filter(x -> x.nid == nid).findFirst().orElseThrow(() -> no("笔记不存在"));
            JsonObject q = st().questions.get(n.questionId);
            Map<String, Object> question = questionItem(r.user, n.questionId);
            question.put("question_knowledge_basic_id", Collections.singletonList(m("knowledge_basic_id", i(q, "knowledgeId"))));
            return ok("获取成功", m("n_id", n.nid, "content", n.content, "create_date", n.date, "questions", question));
        });
        api.put("v1/questiondetail", r -> {
            JsonObject q = question(r, "question_id");
            JsonObject k = st().knowledge.get(i(q, "knowledgeId"));
            return ok("获取成功", m("id", i(q, "id"), "qtype", s(q, "qtype"), "title", s(q, "title"), "source", s(q, "source"),
                    "parse", s(q, "parse"), "answer1", s(q, "answer1"),
                    "knowledge_info", Collections.singletonList(m("knowledge_basic_id", i(k, "id"),
                            "knowledge_basic", Collections.singletonList(m("knowledgeName", s(k, "name")))))));
        });
        api.put("v1/get_video_id", r -> {
            int kid = r.i("knowledge_basic_id");
            List<Object> out = new ArrayList<>();
            for (JsonElement v : st().data.getAsJsonArray("videos")) {
                if (under(i(v, "knowledgeId"), kid)) {
                    out.add(m("video_id", s(v, "video_id"), "title", s(v, "title")));
                }
            }
            if (out.isEmpty()) throw no("该知识点暂无视频");
            return ok("获取成功", out);
        });
        api.put("v1/u_task_init", r -> ok("获取成功", null));
        api.put("v1/u_task_list", r -> ok("获取成功", tasks(r.user, r.s("type"))));
        api.put("v1/u_task_receive", r -> {
            JsonObject task = null;
            for (JsonElement t : st().data.getAsJsonArray("tasks")) if (i(t, "t_id") == r.i("t_id")) task = t.getAsJsonObject();
            if (task == null) throw no("任务不存在");
            int g = taskState(r.user, task);
            if (g == 3) throw no("已经领取");
            if (g == 1) throw no("任务未完成");
            r.user.taskClaims.put(i(task, "t_id"), i(task, "type") == 1 ? Store.now("yyyy-MM-dd") : "");
            r.user.briefing += i(task, "briefing");
            r.user.addExperience(i(task, "reward"));
            return ok("领取成功", null);
        });
        api.put("v1/us_medal_reveive", r -> {
            for (JsonElement e : st().data.getAsJsonArray("medals")) {
                if (i(e, "m_id") != r.i("mr_id")) continue;
                int state = medalState(r.user, e.getAsJsonObject());
                if (state == 2) throw no("已经领取");
                if (state == 0) throw no("暂未达成领取条件");
                r.user.medals.add(i(e, "m_id"));
                return ok("领取成功", null);
            }
            throw no("勋章不存在");
        });
        api.put("v1/u_task_vippackage", r -> {
            String type = r.s("type");
            if (!type.equals("1") && !type.equals("2")) throw no("礼包不存在");
            if (r.user.gifts.contains(type)) throw no("已经领取");
            if (type.equals("1") && !r.user.vip()) throw no("开通VIP后才能领取礼包");
            r.user.gifts.add(type);
            if (type.equals("2")) r.user.pet = 1;
            return ok("领取成功", null);
        });
    }

    private boolean under(int knowledgeId, int ancestor) {
        for (Integer k = knowledgeId; k != null; k = st().parentOf.get(k)) if (k == ancestor) return true;
        return false;
    }

    private List<Object> knowledgeVideos(int gradeId, int subjectId) {
        List<Object> out = new ArrayList<>();
        for (JsonElement v : st().data.getAsJsonArray("videos")) {
            JsonObject k = st().knowledge.get(i(v, "knowledgeId"));
            if (k == null || i(k, "subjectId") != subjectId) continue;
            if (i(k, "gradeId") != gradeId && st().bigGrade(i(k, "gradeId")) != gradeId) continue;
            out.add(m("knowledgeName", s(k, "name"), "knowledge_video", m("video_id", s(v, "video_id"), "title", s(v, "title"),
                    "cover", s(v, "cover"))));
        }
        return out;
    }

    /** 1 not done, 2 done and not claimed, 3 claimed (daily tasks start again each day). */
    private int taskState(User u, JsonObject task) {
        boolean daily = i(task, "type") == 1;
        String claimed = u.taskClaims.get(i(task, "t_id"));
        if (claimed != null && (!daily || claimed.equals(Store.now("yyyy-MM-dd")))) return 3;
        int done = daily ? u.today(s(task, "action")) : u.totals.getOrDefault(s(task, "action"), 0);
        return done >= i(task, "count") ? 2 : 1;
    }

    private List<Object> tasks(User u, String type) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : st().data.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (!type.isEmpty() && !type.equals(String.valueOf(i(t, "type")))) continue;
            out.add(m("t_id", i(t, "t_id"), "type", i(t, "type"), "name", s(t, "name"), "briefing", i(t, "briefing"),
                    "reward", i(t, "reward"), "count", i(t, "count"), "g", taskState(u, t)));
        }
        return out;
    }

    /** 0 not reached, 1 can be claimed, 2 claimed. */
    private static int medalState(User u, JsonObject medal) {
        if (u.medals.contains(i(medal, "m_id"))) return 2;
        int done = s(medal, "action").equals("pkwin") ? u.win : u.totals.getOrDefault(s(medal, "action"), 0);
        return done >= i(medal, "count") ? 1 : 0;
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pages(int count, int size) {
        return Math.max(1, (count + size - 1) / size);
    }

    // ================================================================= PK

    private List<User> ranking(int bigGrade) {
        List<User> out = new ArrayList<>();
        for (User u : st().users.values()) if (u.pkGrades.contains(bigGrade)) out.add(u);
        out.sort(Comparator.comparingInt((User u) -> -u.dan).thenComparingInt(u -> -u.win).thenComparingInt(u -> u.id));
        return out;
    }

    private static int surge(User u) {
        long since = System.currentTimeMillis() - 7 * Store.DAY;
        int gained = 0;
        for (Map<String, Object> rec : u.pkRecords) if ((Long) rec.get("millis") > since) gained += (Integer) rec.get("dan_gain");
        return gained;
    }

    private static Map<String, Object> rankEntry(User u, int number) {
        return m("user_id", u.id, "number", number, "dan", String.valueOf(u.dan), "win_number", u.win, "surge", surge(u),
                "user", m("user_name", u.name, "profile_picture", u.picture));
    }

    private static List<Object> records(User u, int max) {
        List<Object> out = new ArrayList<>();
        for (int k = u.pkRecords.size() - 1; k >= 0 && out.size() < max; k--) {
            Map<String, Object> rec = new LinkedHashMap<>(u.pkRecords.get(k));
            rec.remove("millis");
            out.add(rec);
        }
        return out;
    }

    private void pk() {
        api.put("v1/pk_open", r -> {
            int big = st().bigGrade(r.i("grade_id"));
            if (big == 0) throw no("年级不存在");
            r.user.pkGrades.add(big);
            return ok("开启成功", null);
        });
        api.put("v1/pk_user_info", r -> {
            User u = r.user;
            List<User> rank = ranking(st().bigGrade(r.i("grade_id")));
            List<Object> dds = new ArrayList<>();
            for (int k = 0; k < Math.min(10, rank.size()); k++) dds.add(rankEntry(rank.get(k), k));
            String gender = u.sex.equals("1") ? "男" : u.sex.equals("2") ? "女" : "保密";
            return ok("获取成功", m("userInfo", m("user", m("user_id", u.id, "user_name", u.name, "profile_picture", u.picture,
                            "gender", m("value", u.sex, "text", gender)),
                    "dan", String.valueOf(u.dan), "user_data", m("level", u.level),
                    "odds", u.pkPlayed == 0 ? 0 : u.win * 100 / u.pkPlayed, "win_number", u.win),
                    "ddsInfo", dds, "bang", rank.indexOf(u) + 1, "pkInfo", records(u, 3)));
        });
        api.put("v1/pk_get_bang", r -> {
            String type = r.s("type");
            if (type.equals("2")) return ok("获取成功", records(r.user, Integer.MAX_VALUE));
            List<User> rank = ranking(st().bigGrade(r.i("grade_id")));
            if (type.equals("3")) rank.sort(Comparator.comparingInt((User u) -> -surge(u)).thenComparingInt(u -> u.id));
            else if (!type.equals("1")) throw no("参数错误: type");
            List<Object> out = new ArrayList<>();
            for (int k = 0; k < rank.size(); k++) out.add(rankEntry(rank.get(k), k));
            return ok("获取成功", out);
        });
        api.put("v1/pk_start", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            JsonObject levels = st().data.getAsJsonObject("pkLevels");
            for (String k : new String[]{"pk", "bang", "cat", "shop"}) {
                out.put(k, m("open", r.user.level >= i(levels, k) ? 1 : 0, "laver", i(levels, k)));
            }
            return ok("获取成功", out);
        });
        api.put("v1/pk_get_gropu_name", r -> {
            String name = "yq" + (++st().seq);
            st().invites.put(name, r.user.id);
            return ok("获取成功", name);
        });
        api.put("v1/pk_rem_group", r -> {
            server.matchSocket.leave(r.user);
            return ok("清除成功", null);
        });
        api.put("v1/pk_conclusion", r -> {
            PkGroup g = st().pkGroups.get(r.s("qGroupId"));
            if (g == null || !g.players.contains(r.user)) throw no("对局不存在");
            List<Object> players = new ArrayList<>();
            List<Map<String, Object>> results = settle(g);
            for (int k = 0; k < g.players.size(); k++) {
                Map<String, Object> res = new LinkedHashMap<>(results.get(k));
                res.put("self", g.players.get(k) == r.user ? 1 : 0);
                players.add(res);
            }
            return ok("获取成功", m("groupname", g.name, "dan", String.valueOf(r.user.dan), "level", r.user.level,
                    "userInfo", players));
        });
    }

    /** The result of a duel, from the answers the players sent; the first call records it for both players. */
    private List<Map<String, Object>> settle(PkGroup g) {
        int[] right = new int[2], time = new int[2];
        for (int k = 0; k < 2; k++) {
            User u = g.players.get(k);
            right[k] = g.answers.getOrDefault(u.id, new int[2])[0];
            Long last = g.lastAnswer.get(u.id);
            time[k] = last == null ? 0 : (int) ((last - g.formed) / 1000);
        }
        int winner = right[0] != right[1] ? (right[0] > right[1] ? 0 : 1)
                : time[0] != time[1] && right[0] > 0 ? (time[0] < time[1] ? 0 : 1) : -1;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = 0; k < 2; k++) {
            User u = g.players.get(k);
            boolean won = k == winner;
            int integral = won ? 20 : 5, briefing = won ? 10 : 2;
            out.add(m("is_success", won ? 1 : 0, "briefing", briefing, "integral", integral, "time", time[k],
                    "right_question", right[k], "question_num", 5,
                    "initiator", m("user_id", u.id, "user_name", g.nicknames.get(k), "profile_picture", g.pictures.get(k))));
            if (!g.settled) {
                if (g.grade.matches("\\d{1,9}") && st().bigGrade(Integer.parseInt(g.grade)) != 0) {
                    u.pkGrades.add(st().bigGrade(Integer.parseInt(g.grade)));
                }
                u.pkPlayed++;
                u.briefing += briefing;
                u.addExperience(integral);
                if (won) {
                    u.win++;
                    u.dan += 25;
                }
                u.count("pk");
                u.pkRecords.add(m("groupname", g.name, "create_date", Store.now("yyyy-MM-dd HH:mm"), "right_question", right[k],
                        "question_num", 5, "time", time[k], "is_success", won ? 1 : 0, "is_group_leader", k == 0 ? 1 : 0,
                        "initiator", m("user_name", g.nicknames.get(0)), "challenged", m("user_name", g.nicknames.get(1)),
                        "dan_gain", won ? 25 : 0, "millis", System.currentTimeMillis()));
            }
        }
        g.settled = true;
        return out;
    }

    // ================================================================= VIP, orders and payments (all unpaid)

    /** A grade (an id, or a stage label 小学/初中/高中) and subject ids ("3" or "1,3,5") -> a new unpaid order. */
    private Order newVipOrder(Req r) {
        Order o = new Order();
        String grade = r.s("grade_id");
        JsonObject prices = st().data.getAsJsonObject("prices");
        if (grade.matches("\\d+") && st().grades.containsKey(Integer.parseInt(grade))) {
            o.bigGrade = st().bigGrade(Integer.parseInt(grade));
            o.gradeLabel = s(st().grades.get(o.bigGrade), "stage");
        } else if (prices.has(grade)) {
            o.gradeLabel = grade;
        } else {
            throw no("请选择年级");
        }
        for (String sid : r.s("subject_id").split(",")) {
            if (!sid.trim().matches("[1-9]")) throw no("请至少选择一个课程");
            if (!o.subjects.contains(Integer.parseInt(sid.trim()))) o.subjects.add(Integer.parseInt(sid.trim()));
        }
        o.kind = "vip";
        o.amount = new BigDecimal(s(prices, o.gradeLabel)).multiply(new BigDecimal(o.subjects.size())).toPlainString();
        o.name = (o.bigGrade == 0 ? o.gradeLabel : s(st().grades.get(o.bigGrade), "gradeName")) + "VIP";
        return addOrder(r.user, o, "VIP");
    }

    private Order addOrder(User u, Order o, String prefix) {
        o.id = ++st().seq;
        o.sn = st().nextSn(prefix);
        o.userId = u.id;
        o.created = System.currentTimeMillis();
        st().orders.put(o.sn, o);
        return o;
    }

    private Order order(Req r, String key) {
        Order o = st().orders.get(r.s(key));
        if (o == null || o.userId != r.user.id) throw no("订单不存在");
        return o;
    }

    /** Marks an order paid and grants what it bought (VIP for its subjects for a year, or the course). */
    void pay(Order o, long millis) {
        User u = st().users.get(o.userId);
        o.paid = true;
        if (o.kind.equals("course")) {
            u.enrolled.add(o.courseId);
            return;
        }
        for (JsonObject g : st().grades.values()) {
            if (g.has("child") && (o.bigGrade == 0 ? s(g, "stage").equals(o.gradeLabel) : i(g, "gradeId") == o.bigGrade)) {
                u.grant(i(g, "gradeId"), o.subjects, millis);
            }
        }
    }

    private Map<String, Object> wechatPrepay(Order o) {
        if (o.paid) throw no("订单已支付");
        String nonce = Store.randomHex(16), stamp = String.valueOf(System.currentTimeMillis() / 1000), prepay = "wx" + Store.randomHex(14);
        Map<String, Object> out = m("code", 1, "msg", "下单成功", "appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109",
                "prepayid", prepay, "noncestr", nonce, "timestamp", stamp, "package", "Sign=WXPay");
        out.put("sign", Store.sha256((prepay + nonce + stamp + o.sn).getBytes(StandardCharsets.UTF_8)).substring(0, 32).toUpperCase());
        return out;
    }

    private Map<String, Object> alipayOrder(Order o) {
        if (o.paid) throw no("订单已支付");
        String biz = GSON.toJson(m("out_trade_no", o.sn, "total_amount", o.amount, "subject", o.name,
                "product_code", "QUICK_MSECURITY_PAY"));
        try {
            return ok("下单成功", "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(Store.now("yyyy-MM-dd HH:mm:ss"), "UTF-8") + "&version=1.0&sign=" + Store.randomHex(32));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void vip() {
        api.put("v1/get_vip_status", r -> ok("获取成功", m("vip_expiry_time",
                r.user.vipUntil() == 0 ? "未开通" : Store.date(r.user.vipUntil()), "is_vip", r.user.vip() ? 1 : 0)));
        api.put("v1/get_grade_pic", r -> {
            if (st().subjectName(r.i("subject_id")).isEmpty()) throw no("科目不存在");
            return ok("获取成功", m("name", st().subjectName(r.i("subject_id")), "icon", Store.subjectIcon(r.i("subject_id"))));
        });
        api.put("v1/order", r -> {
            Order o = newVipOrder(r);
            return ok("下单成功", m("ordersn", o.sn, "price", o.amount));
        });
        api.put("v1/pay_vip_wx", r -> wechatPrepay(order(r, "ordersn")));
        api.put("v1/pay_vip_zfb", r -> alipayOrder(order(r, "ordersn")));
        api.put("app_payment/pay_course", r -> {
            Order o = order(r, "order_no");
            return r.s("type").equals("alipay") ? alipayOrder(o) : wechatPrepay(o);
        });
        api.put("v1/code_buy", r -> {
            String number = r.s("number");
            if (number.isEmpty() || !r.s("password").equals(st().activationCodes.get(number))) throw no("激活码或密码错误");
            Order o = newVipOrder(r);
            st().activationCodes.remove(number);
            o.amount = "0.00";
            pay(o, 365 * Store.DAY);
            return ok("激活成功", o.sn);
        });
        api.put("v1/free_buy", r -> {
            if (!r.user.trialAllowed || r.user.trialUsed) throw no("暂无免费试用资格");
            Order o = newVipOrder(r);
            o.amount = "0.00";
            r.user.trialUsed = true;
            pay(o, 7 * Store.DAY);
            return ok("免费开通成功", o.sn);
        });
        api.put("v1/u_buy", r -> {
            Order o = order(r, "ordersn");
            if (!o.paid) throw no("订单未支付");
            int grade = o.bigGrade;
            if (grade == 0) {
                for (JsonObject g : st().grades.values()) {
                    if (g.has("child") && s(g, "stage").equals(o.gradeLabel)) {
                        grade = i(g, "gradeId");
                        break;
                    }
                }
            }
            return ok("获取成功", m("grade_id", grade, "subject", o.subjects));
        });
        api.put("v1/tx_list", r -> ok("获取成功", new ArrayList<>()));
        api.put("v1/v_pay_pre_add", r -> {
            JsonObject c = course(r, "course_id");
            if (i(c, "type") == 0) throw no("免费课程无需购买");
            if (courseBought(r.user, i(c, "course_id"))) throw no("已购买该课程");
            Order o = new Order();
            o.kind = "course";
            o.courseId = i(c, "course_id");
            o.amount = s(c, "price");
            o.name = s(c, "course_name");
            addOrder(r.user, o, "KC");
            return ok("提交成功", m("ordersn", o.sn));
        });
        api.put("v1/v_pay_pre_show", r -> {
            Order o = pendingCourseOrder(r.user);
            JsonObject c = st().courses.get(o.courseId);
            return ok("获取成功", m("ordersn", o.sn, "course_id", String.valueOf(o.courseId), "course_name", o.name,
                    "cover", s(c, "cover"), "teacher_name", s(st().teachers.get(i(c, "teacher_id")), "teacher_name"),
                    "price", o.amount, "amount", o.amount));
        });
        api.put("v1/v_order_confirm", r -> {
            Order o = pendingCourseOrder(r.user);
            o.confirmed = true;
            return ok("确认成功", m("order_no", o.sn, "ordersn", o.sn, "amount", o.amount));
        });
    }

    private Order pendingCourseOrder(User u) {
        Order found = null;
        for (Order o : st().orders.values()) if (o.userId == u.id && o.kind.equals("course") && !o.paid) found = o;
        if (found == null) throw no("暂无待支付订单");
        return found;
    }

    private boolean courseBought(User u, int courseId) {
        for (Order o : st().orders.values()) {
            if (o.userId == u.id && o.paid && o.kind.equals("course") && o.courseId == courseId) return true;
        }
        return false;
    }

    // ================================================================= courses, teachers, comments

    private JsonObject course(Req r, String key) {
        JsonObject c = st().courses.get(r.i(key));
        if (c == null) throw no("课程不存在");
        return c;
    }

    private Map<String, Object> courseItem(JsonObject c) {
        JsonObject t = st().teachers.get(i(c, "teacher_id"));
        int lessons = 0;
        for (JsonElement ch : c.getAsJsonArray("chapters")) lessons += ch.getAsJsonObject().getAsJsonArray("lessons").size();
        return m("course_id", String.valueOf(i(c, "course_id")), "course_name", s(c, "course_name"), "describe", s(c, "describe"),
                "cover", s(c, "cover"), "image_url", s(c, "cover"), "teacher_id", i(c, "teacher_id"),
                "teacher_name", s(t, "teacher_name"), "teacher_cover", s(t, "portrait"), "lesson_num", lessons,
                "pv", i(c, "pv"), "price", s(c, "price"), "vip_free", s(c, "vip_free"), "type", i(c, "type"),
                "create_date", s(c, "create_date"), "action_type", 1, "action_target", String.valueOf(i(c, "course_id")));
    }

    private List<Object> courseItems(java.util.function.Predicate<JsonObject> keep, Comparator<JsonObject> order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : st().courses.values()) if (keep.test(c)) found.add(c);
        if (order != null) found.sort(order);
        List<Object> out = new ArrayList<>();
        for (JsonObject c : found) out.add(courseItem(c));
        return out;
    }

    private int look(User u, JsonObject c, JsonObject lesson) {
        if (i(c, "type") == 0 || i(lesson, "free") == 1 || courseBought(u, i(c, "course_id"))) return 1;
        return i(c, "type") == 1 && u.vip() ? 1 : 0;
    }

    private void courses() {
        api.put("v1/ai_jhqy", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : st().courses.values()) out.add(m("cover", s(c, "cover"), "course_id", i(c, "course_id")));
            return ok("获取成功", out);
        });
        api.put("v1/ai_xnjy", r -> {
            vipNotExpired(r);
            List<Object> hot = courseItems(c -> true, Comparator.comparingInt(c -> -i(c, "pv")));
            List<Object> teachers = new ArrayList<>();
            for (JsonObject t : st().teachers.values()) {
                String first = "";
                for (JsonObject c : st().courses.values()) if (i(c, "teacher_id") == i(t, "teacher_id") && first.isEmpty()) first = String.valueOf(i(c, "course_id"));
                teachers.add(m("teacher_id", i(t, "teacher_id"), "teacher_name", s(t, "teacher_name"), "image_url", s(t, "portrait"),
                        "portrait", s(t, "portrait"), "introduction", s(t, "introduction"), "action_type", 1, "action_target", first));
            }
            return ok("获取成功", m("banner", st().data.get("banners"),
                    "hot", hot.subList(0, Math.min(3, hot.size())), "day", Collections.singletonList(st().data.getAsJsonArray("banners").get(0)),
                    "teacher", teachers, "like", courseItems(c -> true, null)));
        });
        api.put("v1/ef_index", r -> {
            List<Object> categories = new ArrayList<>();
            for (JsonElement e : st().data.getAsJsonArray("categories")) categories.add(e);
            return ok("获取成功", m("banner", st().data.get("banners"), "category", categories,
                    "free", courseItems(c -> i(c, "type") == 0, null),
                    "week", courseItems(c -> true, Comparator.comparing((JsonObject c) -> s(c, "create_date")).reversed()),
                    "ad1", Collections.singletonList(st().data.getAsJsonArray("banners").get(0))));
        });
        api.put("v1/ef_course", r -> ok("获取成功", courseItems(c -> true, Comparator.comparingInt(c -> -i(c, "pv")))));
        api.put("v1/ef_clist", r -> ok("获取成功", courseItems(c -> true, null)));
        api.put("v1/course_list", r -> {
            String cid = r.s("cid"), kw = r.s("kw"), type = r.s("type");
            Comparator<JsonObject> order = type.equals("2") ? Comparator.comparingInt(c -> -i(c, "pv"))
                    : type.equals("3") ? Comparator.comparing((JsonObject c) -> s(c, "vip_free")).reversed()
                    : Comparator.comparing((JsonObject c) -> s(c, "create_date")).reversed();
            List<Object> all = courseItems(c -> (cid.isEmpty() || cid.equals("0") || cid.equals(String.valueOf(i(c, "category_id"))))
                    && s(c, "course_name").contains(kw), order);
            return ok("获取成功", m("pageCount", pages(all.size(), 10), "returnVideo", slice(all, r.page(), 10)));
        });
        api.put("v1/course_free", r -> {
            List<Object> all = courseItems(c -> i(c, "type") == 0, null);
            return ok("获取成功", m("pageCount", pages(all.size(), 10), "returnVideo", slice(all, r.page(), 10)));
        });
        api.put("v1/add_table", r -> {
            JsonObject c = course(r, "cid");
            int id = i(c, "course_id");
            if (r.user.enrolled.contains(id)) return ok("已报名", null);
            if (i(c, "type") == 1 && !r.user.vip() && !courseBought(r.user, id)) throw no("请先开通VIP或购买课程");
            if (i(c, "type") == 2 && !courseBought(r.user, id)) throw no("请先购买课程");
            r.user.enrolled.add(id);
            return ok("报名成功", null);
        });
        api.put("v1/add_collect", r -> {
            int id = i(course(r, "cid"), "course_id");
            if (r.user.courseCollects.remove(id)) return ok("取消收藏", null);
            r.user.courseCollects.add(id);
            return ok("收藏成功", null);
        });
        api.put("v1/course_detail_info", r -> {
            JsonObject c = course(r, "course_id");
            User u = r.user;
            int id = i(c, "course_id");
            JsonObject t = st().teachers.get(i(c, "teacher_id"));
            JsonObject first = c.getAsJsonArray("chapters").get(0).getAsJsonObject().getAsJsonArray("lessons").get(0).getAsJsonObject();
            String[] progress = u.progress.getOrDefault(i(first, "lesson_id"), new String[]{"0", s(first, "duration_all")});
            Map<String, Object> out = courseItem(c);
            out.putAll(m("introduction", s(c, "introduction"), "is_collect", u.courseCollects.contains(id) ? 1 : 0,
                    "user_buy", u.enrolled.contains(id) || courseBought(u, id) ? 1 : 2, "user_vip", u.vip() ? 1 : 0,
                    "video_id", s(first, "video_id"), "lesson_id", String.valueOf(i(first, "lesson_id")),
                    "lesson_name", s(first, "lesson_name"), "chapter_id", String.valueOf(i(first, "chapter_id")),
                    "duration_all", s(first, "duration_all"), "duration_now", progress[0], "look", look(u, c, first),
                    "teacher", m("teacher_id", i(t, "teacher_id"), "teacher_name", s(t, "teacher_name"),
                            "portrait", s(t, "portrait"), "introduction", s(t, "introduction"),
                            "care_num", followers(i(t, "teacher_id")), "is_care", u.follows.contains(i(t, "teacher_id")) ? 1 : 0)));
            return ok("获取成功", out);
        });
        api.put("v1/course_detail_list", r -> {
            JsonObject c = course(r, "course_id");
            List<Object> out = new ArrayList<>();
            for (JsonElement ch : c.getAsJsonArray("chapters")) {
                List<Object> lessons = new ArrayList<>();
                for (JsonElement l : ch.getAsJsonObject().getAsJsonArray("lessons")) {
                    JsonObject lesson = l.getAsJsonObject();
                    String[] progress = r.user.progress.get(i(lesson, "lesson_id"));
                    lessons.add(m("lesson_id", String.valueOf(i(lesson, "lesson_id")), "lesson_name", s(lesson, "lesson_name"),
                            "video_id", s(lesson, "video_id"), "duration", s(lesson, "duration"),
                            "duration_all", s(lesson, "duration_all"), "duration_now", progress == null ? "0" : progress[0],
                            "create_date", s(lesson, "create_date"), "pv", String.valueOf(i(c, "pv")), "look", look(r.user, c, lesson)));
                }
                out.add(m("chapter_id", String.valueOf(i(ch, "chapter_id")), "chapter_name", s(ch, "chapter_name"), "lesson_all", lessons));
            }
            return ok("获取成功", out);
        });
        api.put("v1/t_index", r -> {
            JsonObject t = st().teachers.get(r.i("teacher_id"));
            if (t == null) throw no("讲师不存在");
            return ok("获取成功", m("teacher_name", s(t, "teacher_name"), "portrait", s(t, "portrait"), "introduction", s(t, "introduction")));
        });
        api.put("v1/t_course_list", r -> {
            if (!st().teachers.containsKey(r.i("teacher_id"))) throw no("讲师不存在");
            return ok("获取成功", m("returnVideo", courseItems(c -> i(c, "teacher_id") == r.i("teacher_id"), null)));
        });
        api.put("v1/user_care", r -> {
            int id = r.i("uid");
            if (!st().teachers.containsKey(id)) throw no("讲师不存在");
            if (r.s("type").equals("2")) {
                r.user.follows.remove(id);
                return ok("取消关注", null);
            }
            r.user.follows.add(id);
            return ok("关注成功", null);
        });
        api.put("v1/list_comment", r -> {
            int course = r.i("cid"), parent = r.s("pid").isEmpty() ? 0 : r.i("pid");
            List<Object> all = new ArrayList<>();
            for (Comment c : st().comments) {
                if (c.courseId != course || c.parentId != parent) continue;
                User by = st().users.get(c.userId);
                int replies = (int) st().comments.stream().filter(x -> x.parentId == c.id).count();
                all.add(0, m("comment_id", c.id, "content", c.content, "user_name", by.name, "profile_picture", by.picture,
                        "create_date", c.date, "support_total", c.supporters.size(),
                        "is_support", c.supporters.contains(r.user.id) ? 1 : 0, "pageCount", replies));
            }
            return ok("获取成功", m("list", slice(all, r.page(), 10), "last_page", pages(all.size(), 10), "pageCount", all.size()));
        });
        api.put("v1/do_comment", r -> {
            int course = i(course(r, "course_id"), "course_id");
            String content = r.s("content");
            if (content.isEmpty()) throw no("请输入评论内容");
            if (content.length() > 500) throw no("评论内容过长");
            int parent = r.s("parent_id").isEmpty() ? 0 : r.i("parent_id");
            if (parent != 0 && st().comments.stream().noneMatch(x -> x.id == parent && x.courseId == course)) throw no("评论不存在");
            Comment c = new Comment();
            c.id = ++st().seq;
            c.courseId = course;
            c.parentId = parent;
            c.target = r.s("target").isEmpty() ? 0 : r.i("target");
            c.userId = r.user.id;
            c.content = content;
            c.date = Store.now("yyyy-MM-dd HH:mm");
            st().comments.add(c);
            return ok("评论成功", null);
        });
        api.put("v1/like_comment", r -> {
            Comment c = st().comments.stream().filter(x -> x.id == r.i("cid")).findFirst().orElseThrow(() -> no("评论不存在"));
            if (!c.supporters.add(r.user.id)) throw no("已经点过赞");
            return ok("点赞成功", null);
        });
        api.put("v1/v_history_add", r -> {
            try {
                for (JsonElement e : JsonParser.parseString(r.s("his")).getAsJsonObject().getAsJsonArray("data")) {
                    int course = Integer.parseInt(s(e, "course_id")), lesson = Integer.parseInt(s(e, "lesson_id"));
                    if (!st().courses.containsKey(course) || !st().lessons.containsKey(lesson)) throw no("课程不存在");
                    r.user.history.add(new int[]{course, lesson});
                }
            } catch (Refusal e) {
                throw e;
            } catch (RuntimeException e) {
                throw no("参数错误: his");
            }
            return ok("记录成功", null);
        });
        api.put("share", r -> {
            JsonObject c = r.s("course_id").matches("\\d+") ? st().courses.get(r.i("course_id")) : null;
            if (c == null && r.s("type").equals("c_detail")) throw no("课程不存在");
            String title = !r.s("title").isEmpty() ? r.s("title") : c != null ? s(c, "course_name") : "好学好知";
            String cover = !r.s("cover").isEmpty() ? r.s("cover") : c != null ? s(c, "cover") : st().page("default_picture");
            return ok("获取成功", m("title", title, "cover", cover, "introduction", c == null ? "好学好知" : s(c, "describe"),
                    "url", st().page("share_course_url") + "?type=" + r.s("type") + "&course_id=" + r.s("course_id")
                            + "&recommender=" + r.user.id));
        });
        api.put("poster", r -> {
            int course = i(course(r, "course_id"), "course_id");
            String name = "poster_" + course + "_" + r.user.id + "_" + (++st().seq) + ".png";
            st().files.put(name, PNG);
            return ok("获取成功", m("file", name, "url", "http://api.app.example/static/file/" + name));
        });
        api.put("d_poster", r -> {
            String name = r.s("file");
            if (!name.startsWith("poster_") || st().files.remove(name) == null) throw no("文件不存在");
            return ok("删除成功", null);
        });
    }

    private int followers(int teacherId) {
        int n = 0;
        for (User u : st().users.values()) if (u.follows.contains(teacherId)) n++;
        return n;
    }
}
