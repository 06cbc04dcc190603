/*
 * Stand-in for the app's backend (the user, admin and pay services behind URLs.ServerUrl_*), which
 * can't be had. A small HTTP server on 127.0.0.1 that keeps its data in memory, loaded from
 * stubs/seed.json, and computes each answer from the request and that data. Bodies travel as the
 * app's converters send them (Base64 of the JSON), and answers use the envelope that HttpResult
 * reads: code "200" with result, or another code with errorMsg.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.company.project.common.api.URLs;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** A refused request: the code and message go back in the envelope. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What a handler sees of a request. */
    static class Req {
        String path;
        Map<String, String> query = new HashMap<>();
        JSONObject body = new JSONObject();
        /** The body as sent, and its type: a multipart upload is not JSON. */
        byte[] raw;
        String contentType = "";
        JSONObject user;
        /** The session token the request carries, when it names a session. */
        String token;
        /** Whether the session the request carries was ended by a login on another device. */
        boolean endedElsewhere;
        String setCookie;
        /** The User-Agent the app sends, which ends with " version:" and its version. */
        String userAgent;
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A page of a list: the items go in the result, the counts beside it in the envelope. */
    static class Page {
        final List<?> items;
        final int curPage;
        final int maxPage;
        final int totalRec;

        Page(List<?> all, int page, int size) {
            int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
            this.items = all.subList(from, Math.min(all.size(), from + size));
            this.curPage = page;
            this.maxPage = (all.size() + size - 1) / size;
            this.totalRec = all.size();
        }
    }

    private static StandInServer shared;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** The calls to /admin/api/pos.m, by their "action". */
    private final Map<String, Handler> actions = new HashMap<>();
    /** Accounts by mobile number. */
    final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** Logged-in accounts by session token. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The device of each session, and the sessions a login on another device ended. */
    final Map<String, String> sessionDevices = new ConcurrentHashMap<>();
    final Set<String> endedSessions = ConcurrentHashMap.newKeySet();
    /** The last SMS code sent, by purpose and mobile ("userRegist:138..."). */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The agreement pages by name. */
    final Map<String, String> pages = new HashMap<>();
    /** The uploaded pictures by path ("/files/<name>"). */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Random random = new Random();
    /** The seed data, whose lists the area routes keep and change. */
    public final JSONObject seed;
    private String captchaCode;

    public StandInServer() throws IOException {
        seed = readSeed();
        putUsers(seed);
        JSONObject agreements = seed.getJSONObject("agreements");
        for (String name : agreements.keySet()) {
            pages.put("/pages/" + name + ".html", agreements.getString(name));
        }
        routes.put("/user/logon.m", this::login);
        routes.put("/user/user/getUserInfo.m", req -> publicUser(loggedIn(req)));
        routes.put("/user/app/agreement/getAgreementList", req -> {
            JSONObject urls = new JSONObject();
            urls.put("registUrl", url() + "pages/regist.html");
            urls.put("privateUrl", url() + "pages/private.html");
            urls.put("bindCardUrl", url() + "pages/bindCard.html");
            urls.put("merchantNameUrl", url() + "pages/merchantName.html");
            return urls;
        });
        routes.put("/user/api/sms/getCaptchaCode.m", req -> {
            captchaCode = String.format("%04d", random.nextInt(10000));
            return Captcha.png(captchaCode);
        });
        routes.put("/admin/api/smsSendCode.m", this::sendSms);
        routes.put("/user/user/register.m", this::register);
        routes.put("/user/user/findPassword.m", this::findPassword);
        routes.put("/admin/api/pos.m", req -> {
            Handler action = actions.get(req.query.get("action"));
            if (action == null) {
                throw new Fail("404", "no such action: " + req.query.get("action"));
            }
            return action.handle(req);
        });
        new CampaignRoutes(this);
        new AddressRoutes(this);
        new TeamRoutes(this);
        new AccountRoutes(this);
        new MessageRoutes(this);
        new MallRoutes(this);
        new MerchantRoutes(this);
        new TerminalRoutes(this);
        new ProfitRoutes(this);
        new ServiceRoutes(this);
        // The server listens on the loopback address at a port the system picks. Clients must take
        // the address from url() or pointApp rather than a fixed host.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    private static JSONObject readSeed() throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), StandardCharsets.UTF_8));
    }

    private void putUsers(JSONObject from) {
        users.clear();
        for (Object u : from.getJSONArray("users")) {
            JSONObject user = (JSONObject) u;
            users.put(user.getString("mobile"), user);
        }
    }

    /** Puts every account and its lists (addresses, cards, messages, ...) and the app version back as the seed has them. */
    public void resetUserData() throws IOException {
        JSONObject fresh = readSeed();
        putUsers(fresh);
        seed.put("userData", fresh.getJSONObject("userData"));
        seed.put("appVersion", fresh.getJSONObject("appVersion"));
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    Handler handler(String path) {
        return routes.get(path);
    }

    void action(String name, Handler handler) {
        actions.put(name, handler);
    }

    /** The one server of this process, started on first use, with the app pointed at it. */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = new StandInServer();
            shared.pointApp();
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Points all three of the app's base URLs at this server. */
    public void pointApp() {
        URLs.ServerUrl_user = url();
        URLs.ServerUrl_admin = url();
        URLs.ServerUrl_pay = url();
    }

    public void stop() {
        http.stop(0);
    }

    /** The stored account of a mobile number, as the server holds it. */
    public JSONObject user(String mobile) {
        return users.get(mobile);
    }

    /** The last SMS code sent to a mobile for a purpose, as the phone would show it. */
    public String smsCode(String mobile, String type) {
        return smsCodes.get(type + ":" + mobile);
    }

    /** The code drawn in the last captcha image. */
    public String captchaCode() {
        return captchaCode;
    }

    static String hash(String password) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        return String.format("%064x", new BigInteger(1, d));
    }

    /**
     * A password login. From a device the account has not used, it needs the "telVerify" SMS
     * code: without one the answer is "402"; an account with no devices yet takes the first.
     * It ends the account's sessions on other devices. While the seed's version is a forced
     * update ("01") newer than the app's, it answers the download address and starts no session.
     */
    private Object login(Req req) throws Exception {
        JSONObject user = users.get(String.valueOf(req.body.getString("mobile")));
        String password = req.body.getString("password");
        if (user == null || password == null || !hash(password).equals(user.getString("passwordHash"))) {
            throw new Fail("300", "账号或密码错误");
        }
        String device = String.valueOf(req.body.getString("equipmentId"));
        JSONArray devices = user.getJSONArray("devices");
        if (!devices.isEmpty() && !devices.contains(device)) {
            String code = req.body.getString("verificationCode");
            if (code == null || code.isEmpty()) {
                throw new Fail("402", "新设备登录，请进行短信验证");
            }
            checkSms(user.getString("mobile"), "telVerify", code);
        }
        if (!devices.contains(device)) {
            devices.add(device);
        }
        JSONObject version = seed.getJSONObject("appVersion");
        int at = req.userAgent.lastIndexOf("version:");
        String appVersion = at < 0 ? "" : req.userAgent.substring(at + "version:".length());
        if ("01".equals(version.getString("forceUpdate"))
                && versionNumber(appVersion) < versionNumber(version.getString("newVersion"))) {
            JSONObject update = new JSONObject();
            update.put("androidUrl", url() + version.getString("downUrl"));
            return update;
        }
        for (String other : sessions.keySet()) {
            if (user.getString("mobile").equals(sessions.get(other)) && !device.equals(sessionDevices.get(other))) {
                sessions.remove(other);
                endedSessions.add(other);
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.getString("mobile"));
        sessionDevices.put(token, device);
        req.setCookie = "token=" + token;
        return publicUser(user);
    }

    /** A version's digits as one number: "V1.0.1" is 101, as the app compares them. */
    private static int versionNumber(String version) {
        String digits = version.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** Sends a six-digit code for a purpose: registering and a phone change need a new number, the others a known one. */
    private Object sendSms(Req req) {
        String mobile = req.body.getString("mobile");
        String type = req.body.getString("type");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Fail("300", "请输入正确手机号");
        }
        if (("userRegist".equals(type) || "updateMobile".equals(type)) == users.containsKey(mobile)) {
            throw new Fail("300", users.containsKey(mobile) ? "该手机号已注册" : "该手机号未注册");
        }
        // The code is only stored here for smsCode to read back; no text message is sent. A new
        // code for the same purpose and mobile replaces the last one.
        smsCodes.put(type + ":" + mobile, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    /** Refuses a code that is not the last one sent to the mobile for the purpose; a code works once. */
    void checkSms(String mobile, String type, String code) {
        if (code == null || !smsCodes.remove(type + ":" + mobile, code)) {
            throw new Fail("300", "验证码错误");
        }
    }

    private Object register(Req req) throws Exception {
        String mobile = req.body.getString("mobile");
        String password = req.body.getString("password");
        String inviter = req.body.getString("fromUser");
        if (users.containsKey(mobile)) {
            throw new Fail("300", "该手机号已注册");
        }
        if (!users.containsKey(inviter)) {
            throw new Fail("300", "邀请人不存在");
        }
        if (password == null || password.length() < 6) {
            throw new Fail("300", "请最少设置六位数密码");
        }
        checkSms(mobile, "userRegist", req.body.getString("smsCode"));
        JSONObject user = new JSONObject();
        user.put("id", String.valueOf(1001 + users.size()));
        user.put("mobile", mobile);
        user.put("passwordHash", hash(password));
        user.put("recommenderMobile", inviter);
        user.put("recommenderName", users.get(inviter).getString("fullName"));
        user.put("status", 0);
        user.put("createTime", seed.getString("today") + " " + new SimpleDateFormat("HH:mm:ss").format(new Date()));
        user.put("devices", new JSONArray());
        users.put(mobile, user);
        return null;
    }

    private Object findPassword(Req req) throws Exception {
        String mobile = req.body.getString("mobile");
        JSONObject user = users.get(mobile);
        String password = req.body.getString("password");
        if (user == null) {
            throw new Fail("300", "该手机号未注册");
        }
        if (password == null || password.isEmpty()) {
            throw new Fail("300", "请输入密码");
        }
        checkSms(mobile, "forgetPsw", req.body.getString("smsCode"));
        user.put("passwordHash", hash(password));
        return null;
    }

    /** The logged-in account of the request, or a "401" refusal ("201" when a login elsewhere ended its session). */
    JSONObject loggedIn(Req req) {
        if (req.user == null) {
            throw req.endedElsewhere ? new Fail("201", "您的账号已在其他设备登录") : new Fail("401", "请先登录");
        }
        return req.user;
    }

    /** A user's list under the key (their addresses, devices, ...), from the seed's "userData". */
    public JSONArray userData(String mobile, String key) {
        JSONObject all = seed.getJSONObject("userData");
        JSONObject data = all.getJSONObject(mobile);
        if (data == null) {
            all.put(mobile, data = new JSONObject());
        }
        if (data.getJSONArray(key) == null) {
            data.put(key, new JSONArray());
        }
        return data.getJSONArray(key);
    }

    JSONArray userList(Req req, String key) {
        return userData(loggedIn(req).getString("mobile"), key);
    }

    static JSONObject publicUser(JSONObject user) {
        JSONObject shown = (JSONObject) user.clone();
        shown.remove("passwordHash");
        shown.remove("devices");
        shown.remove("payPasswdHash");
        shown.remove("payPasswdUnlocked");
        return shown;
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                req.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        req.userAgent = String.valueOf(ex.getRequestHeaders().getFirst("User-Agent"));
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String c : header.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv[0].equals("token") && kv.length > 1 && sessions.containsKey(kv[1])) {
                        req.token = kv[1];
                        req.user = users.get(sessions.get(kv[1]));
                    }
                    req.endedElsewhere |= kv[0].equals("token") && kv.length > 1 && endedSessions.contains(kv[1]);
                }
            }
        }
        JSONObject envelope = new JSONObject();
        byte[] answer;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            req.raw = raw;
            req.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (raw.length > 0 && !req.contentType.startsWith("multipart/")) {
                req.body = JSON.parseObject(new String(Base64.getDecoder().decode(raw), StandardCharsets.UTF_8));
            }
            if (pages.containsKey(req.path)) {
                send(ex, req, "text/html; charset=UTF-8", pages.get(req.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (files.containsKey(req.path)) {
                send(ex, req, "image/jpeg", files.get(req.path));
                return;
            }
            Handler handler = routes.get(req.path);
            if (handler == null) {
                throw new Fail("404", "no such endpoint: " + req.path);
            }
            Object result = handler.handle(req);
            if (result instanceof byte[]) {
                send(ex, req, "image/png", (byte[]) result);
                return;
            }
            envelope.put("code", "200");
            if (result instanceof Page) {
                Page page = (Page) result;
                envelope.put("curPage", page.curPage);
                envelope.put("maxPage", page.maxPage);
                envelope.put("totalRec", page.totalRec);
                result = page.items;
            }
            envelope.put("result", result);
        } catch (Fail f) {
            envelope.put("code", f.code);
            envelope.put("errorMsg", f.getMessage());
        } catch (Exception e) {
            envelope.put("code", "500");
            envelope.put("errorMsg", String.valueOf(e));
        }
        answer = Base64.getEncoder().encode(JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        send(ex, req, "text/plain; charset=UTF-8", answer);
    }

    private static void send(HttpExchange ex, Req req, String type, byte[] answer) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (req.setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", req.setCookie);
        }
        ex.sendResponseHeaders(200, answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }
}
