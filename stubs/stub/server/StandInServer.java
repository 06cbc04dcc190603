/*
 * Stand-in for the app's backend (the user, admin and pay services behind URLs.ServerUrl_*), which
 * can't be had. A small HTTP server on 127.0.0.1 that keeps its data in memory, loaded from
 * stubs/seed.json, and computes each answer from the request and that data. Bodies travel as the
 * app's converters send them (Base64 of the JSON), and answers use the envelope that HttpResult
 * reads: code "200" with result, or another code with errorMsg.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
        JSONObject user;
        String setCookie;
    }

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static StandInServer shared;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Accounts by mobile number. */
    final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** Logged-in accounts by session token. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();

    public StandInServer() throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), StandardCharsets.UTF_8));
        for (Object u : seed.getJSONArray("users")) {
            JSONObject user = (JSONObject) u;
            users.put(user.getString("mobile"), user);
        }
        routes.put("/user/logon.m", this::login);
        routes.put("/user/user/getUserInfo.m", req -> publicUser(loggedIn(req)));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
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

    static String hash(String password) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        return String.format("%064x", new BigInteger(1, d));
    }

    private Object login(Req req) throws Exception {
        JSONObject user = users.get(String.valueOf(req.body.getString("mobile")));
        String password = req.body.getString("password");
        if (user == null || password == null || !hash(password).equals(user.getString("passwordHash"))) {
            throw new Fail("300", "账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.getString("mobile"));
        req.setCookie = "token=" + token;
        return publicUser(user);
    }

    /** The logged-in account of the request, or a "401" refusal. */
    JSONObject loggedIn(Req req) {
        if (req.user == null) {
            throw new Fail("401", "请先登录");
        }
        return req.user;
    }

    static JSONObject publicUser(JSONObject user) {
        JSONObject shown = (JSONObject) user.clone();
        shown.remove("passwordHash");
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
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String c : header.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv[0].equals("token") && kv.length > 1 && sessions.containsKey(kv[1])) {
                        req.user = users.get(sessions.get(kv[1]));
                    }
                }
            }
        }
        JSONObject envelope = new JSONObject();
        byte[] answer;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (raw.length > 0) {
                req.body = JSON.parseObject(new String(Base64.getDecoder().decode(raw), StandardCharsets.UTF_8));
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
            envelope.put("result", result);
        } catch (Fail f) {
            envelope.put("code", f.code);
            envelope.put("errorMsg", f.getMessage());
        } catch (Exception e) {
            envelope.put("code", "500");
            envelope.put("errorMsg", String.valueOf(e));
        }
        answer = Base64.getEncoder().encode(envelope.toJSONString().getBytes(StandardCharsets.UTF_8));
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
