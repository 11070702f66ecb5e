// Stand-in for the game's server (/fd/) and the channel's account server (/yyh/): one in-process HTTP server on
// localhost:18080 that keeps accounts, tickets, orders and messages in memory.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {
    public static final String URL = "http://localhost:18080/";
    private static HttpServer server;
    private static final Map<String, JSONObject> byName = new HashMap<>(), byTicket = new HashMap<>(), byDevice = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, JSONArray> letters = new HashMap<>();
    private static final JSONArray notices = new JSONArray();
    private static int nextUserId = 10001, nextOrder = 1;

    public static synchronized void start() throws Exception {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", 18080), 0);
        } catch (BindException e) {
            return;
        }
        notices.put(new JSONObject().put("title", "开服活动").put("content", "新服开启，登录即送元宝"));
        server.createContext("/", StandInServer::handle);
        server.start();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject reply = null;
        try {
            if (path.startsWith("/fd/")) reply = game(path.substring(4), new JSONObject(body));
            else if (path.startsWith("/yyh/")) reply = account(path.substring(5), fields(body));
        } catch (JSONException e) {
            reply = null;
        }
        byte[] out = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JSONObject game(String path, JSONObject req) throws JSONException {
        JSONObject r = new JSONObject().put("RetCode", 1);
        if (path.equals("user/verify")) {
            Map<String, String> login = fields(req.optString("result"));
            JSONObject account = byTicket.get(login.get("Token"));
            if (account == null || !account.getString("userId").equals(login.get("UserID"))) return r;
            return r.put("RetCode", 0).put("SdkUserID", login.get("UserID")).put("Token", UUID.randomUUID().toString());
        }
        if (path.equals("pay/order") && !req.optString("productId").isEmpty() && req.optInt("price") > 0)
            return r.put("RetCode", 0).put("OrderID", "FD" + nextOrder++);
        return path.equals("pay/order") ? r : null;
    }

    private static JSONObject account(String path, Map<String, String> f) throws JSONException {
        if (f.get("loginId") == null) return answer(1, "缺少loginId", null);
        String name = f.get("name"), password = f.get("password");
        JSONObject account = name == null ? byTicket.get(f.get("ticket")) : byName.get(name);
        switch (path) {
            case "login/ticket":
                return account == null ? answer(1, "登录已失效，请重新登录", null) : answer(0, "登录成功", account);
            case "login/account":
                return account != null && passwords.get(name).equals(password) ? answer(0, "登录成功", account) : answer(1, "账号或密码错误", null);
            case "register":
                if (name == null || name.isEmpty() || password == null || password.isEmpty()) return answer(1, "账号和密码不能为空", null);
                return account != null ? answer(1, "账号已存在", null) : answer(0, "注册成功", create(name, password));
            case "retrieve":
                return account == null ? answer(1, "账号不存在", null) : answer(0, "密码已发送至" + name + "绑定的邮箱", null);
            case "login/device":
                String device = f.get("deviceId");
                if (device == null || device.isEmpty()) return answer(1, "无法识别设备", null);
                if (!byDevice.containsKey(device)) byDevice.put(device, create("游客" + nextUserId, UUID.randomUUID().toString()));
                return answer(0, "登录成功", byDevice.get(device));
            case "message/activity":
            case "message/letter":
                if (account == null) return answer(1, "登录已失效，请重新登录", null);
                return answer(0, "", path.equals("message/letter") ? letters.get(account.getString("userId")) : notices);
            default:
                return null;
        }
    }

    private static JSONObject create(String name, String password) throws JSONException {
        String userId = String.valueOf(nextUserId++), ticket = UUID.randomUUID().toString();
        JSONObject account = new JSONObject().put("userId", userId).put("openName", name).put("nickName", name).put("ticket", ticket);
        byName.put(name, account);
        byTicket.put(ticket, account);
        passwords.put(name, password);
        letters.put(userId, new JSONArray().put(new JSONObject().put("title", "欢迎").put("content", "欢迎加入，" + name)));
        return account;
    }

    private static JSONObject answer(int status, String message, Object data) throws JSONException {
        return new JSONObject().put("status", status).put("message", message).put("data", data == null ? JSONObject.NULL : data);
    }

    private static Map<String, String> fields(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Registers the account (or logs in when it exists) through the account paths and returns its ticket. */
    public static String issueTicket(String name, String password) throws Exception {
        JSONObject r = post("register", name, password);
        if (r.getInt("status") != 0) r = post("login/account", name, password);
        return r.getJSONObject("data").getString("ticket");
    }

    private static JSONObject post(String path, String name, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(URL + "yyh/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("loginId=1&name=" + URLEncoder.encode(name, StandardCharsets.UTF_8) + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
