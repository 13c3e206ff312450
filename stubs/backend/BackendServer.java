// Stands for the app's backend (config, site config, login, user info, VIP groups, packages, purchase,
// update check, notices, logout): a NanoHTTPD server on 127.0.0.1 at a port chosen at start.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.ui.ApiUrl;
import fi.iki.elonen.NanoHTTPD;

/**
 * Sign-in is plain (a user of 5+ characters and a password of 6+); billing answers unpaid: no VIP,
 * zero balance, purchases refused, unless a test sets balance or VIP through the static setters.
 */
public final class BackendServer {

    private static Http server;

    /** Billing state of the one stand-in account; tests may change it. */
    public static volatile String balance = "0.00";
    public static volatile int vip = 0;
    public static volatile long vipEndTime = 0;
    /** The custom config object answered to api/index/config ("{}": every feature off). */
    public static volatile String config = "{}";
    /** The newest app version; null answers the caller's own version (no update). */
    public static volatile String newVersion = null;
    public static volatile int enforce = 0;
    /** When true every call answers HTTP 500. */
    public static volatile boolean down = false;

    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();

    private BackendServer() {
    }

    private static final class Http extends NanoHTTPD {

        Http() {
            super("127.0.0.1", 0);
        }

        @Override
        public Response serve(IHTTPSession session) {
            return BackendServer.serve(session);
        }
    }

    /** Starts the server once, points the "api_url" setting at it and returns its port. */
    public static synchronized int start() {
        try {
            if (server == null) {
                Http created = new Http();
                created.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
                server = created;
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
        ApiUrl.setBase(url());
        return server.getListeningPort();
    }

    public static synchronized String url() {
        return server == null ? "" : "http://127.0.0.1:" + server.getListeningPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) server.stop();
        server = null;
    }

    /** Back to the unpaid defaults; signs everybody out. */
    public static void reset() {
        balance = "0.00";
        vip = 0;
        vipEndTime = 0;
        config = "{}";
        newVersion = null;
        enforce = 0;
        down = false;
        tokens.clear();
    }

    static NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        Map<String, String> params = new HashMap<>();
        try {
            if (NanoHTTPD.Method.POST.equals(session.getMethod())) session.parseBody(new HashMap<>());
        } catch (Exception ignored) {
        }
        for (Map.Entry<String, java.util.List<String>> entry : session.getParameters().entrySet()) {
            if (!entry.getValue().isEmpty()) params.put(entry.getKey(), entry.getValue().get(0));
        }
        String path = session.getUri().replaceAll("^/+", "");
        if (down) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, "down");
        if (path.startsWith("uploads/") && path.endsWith(".apk")) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/vnd.android.package-archive", "APK-STAND-IN");
        }
        if (path.startsWith("uploads/")) {
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html; charset=utf-8", "<html><body><h1>" + path + "</h1></body></html>");
        }
        JsonObject reply = answer(path, params);
        if (reply == null) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=utf-8", gson.toJson(reply));
    }

    private static JsonObject answer(String path, Map<String, String> params) {
        String user = tokens.get(String.valueOf(params.get("token")));
        switch (path) {
            case ApiUrl.CONFIG:
                return ok("", JsonParser.parseString(config));
            case ApiUrl.APP:
                return ok("", app());
            case ApiUrl.NOTICE: {
                JsonObject data = new JsonObject();
                data.add("notice", notices());
                return ok("", data);
            }
            case ApiUrl.UPDATE:
                return ok("", update(params.containsKey("version") ? params.get("version") : "1.0.0"));
            case ApiUrl.LOGIN: {
                String name = params.getOrDefault("username", "");
                String pass = params.getOrDefault("password", "");
                if (name.length() < 5 || pass.length() < 6) return fail("账号或密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, name);
                return ok("登录成功", user(name, token));
            }
            case ApiUrl.INFO:
                return user == null ? fail("请先登录") : ok("", user(user, params.get("token")));
            case ApiUrl.LOGOUT:
                tokens.remove(String.valueOf(params.get("token")));
                return ok("退出成功", new JsonObject());
            case ApiUrl.GROUP:
                return ok("", list(new Object[][]{{1, "卡密兑换", "0.00", 0}, {2, "月度会员", "30.00", 30}, {3, "年度会员", "198.00", 365}}));
            case ApiUrl.PACKAGE:
                return ok("", list(new Object[][]{{11, "月卡", "30.00", 30}, {12, "季卡", "80.00", 90}, {13, "年卡", "198.00", 365}}));
            case ApiUrl.BUY_GROUP:
            case ApiUrl.BUY_PACKAGE:
                return buy(user, path.equals(ApiUrl.BUY_GROUP), params.get("id"));
            default:
                return null;
        }
    }

    private static JsonObject buy(String user, boolean group, String id) {
        if (user == null) return fail("请先登录");
        Object[][] items = group ? new Object[][]{{2, "30.00", 30}, {3, "198.00", 365}} : new Object[][]{{11, "30.00", 30}, {12, "80.00", 90}, {13, "198.00", 365}};
        for (Object[] item : items) {
            if (!String.valueOf(item[0]).equals(id)) continue;
            BigDecimal price = new BigDecimal((String) item[1]);
            BigDecimal money = new BigDecimal(balance);
            if (money.compareTo(price) < 0) return fail("余额不足");
            balance = money.subtract(price).setScale(2).toPlainString();
            vip = 1;
            long now = System.currentTimeMillis() / 1000;
            vipEndTime = Math.max(vipEndTime, now) + (Integer) item[2] * 86400L;
            return ok("购买成功", new JsonObject());
        }
        return fail("套餐不存在");
    }

    private static JsonObject user(String name, String token) {
        JsonObject info = new JsonObject();
        info.addProperty("id", Math.abs(name.hashCode() % 100000));
        info.addProperty("username", name);
        info.addProperty("nickname", name);
        info.addProperty("token", token);
        info.addProperty("money", balance);
        info.addProperty("score", 0);
        info.addProperty("vip", vip);
        info.addProperty("vipendtime", vipEndTime);
        info.addProperty("group_id", vip > 0 ? 2 : 0);
        info.addProperty("group_name", vip > 0 ? "会员" : "普通用户");
        JsonObject data = new JsonObject();
        data.add("userinfo", info);
        return data;
    }

    private static JsonObject app() {
        JsonObject appConfig = new JsonObject();
        appConfig.addProperty("operationmode", "0");
        appConfig.addProperty("version", "1.0.0");
        JsonObject site = new JsonObject();
        site.addProperty("site_name", "影视TV");
        site.addProperty("service_qq", "10000");
        site.addProperty("marquee", "欢迎使用影视TV");
        site.add("app_config", appConfig);
        JsonArray home = new JsonArray();
        String[][] cards = {{"1", "搜索", "search", ""}, {"2", "直播", "live", ""}, {"3", "历史", "history", ""}, {"4", "收藏", "keep", ""}, {"5", "设置", "setting", ""}};
        for (String[] card : cards) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Integer.parseInt(card[0]));
            item.addProperty("name", card[1]);
            item.addProperty("type", card[2]);
            item.addProperty("value", card[3]);
            home.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("site_config", site);
        data.add("home_config", home);
        data.add("notice", notices());
        return data;
    }

    private static JsonArray notices() {
        JsonArray list = new JsonArray();
        JsonObject notice = new JsonObject();
        notice.addProperty("title", "公告");
        notice.addProperty("content", "欢迎使用影视TV");
        notice.addProperty("createtime", "2024-01-01");
        list.add(notice);
        return list;
    }

    private static JsonObject update(String version) {
        JsonObject data = new JsonObject();
        data.addProperty("version", version);
        data.addProperty("newversion", newVersion == null ? version : newVersion);
        data.addProperty("enforce", enforce);
        data.addProperty("packagesize", "12");
        data.addProperty("downloadurl", url() + "uploads/app/update.apk");
        data.addProperty("upgradetext", "修复已知问题");
        return data;
    }

    private static JsonArray list(Object[][] items) {
        JsonArray list = new JsonArray();
        for (Object[] row : items) {
            JsonObject item = new JsonObject();
            item.addProperty("id", (Integer) row[0]);
            item.addProperty("name", (String) row[1]);
            item.addProperty("price", (String) row[2]);
            item.addProperty("days", (Integer) row[3]);
            item.addProperty("intro", row[1] + " " + row[3] + "天");
            list.add(item);
        }
        return list;
    }

    private static JsonObject ok(String msg, com.google.gson.JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", msg);
        return reply;
    }
}
