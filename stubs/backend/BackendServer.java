// Stands for the app's backend (config, site config, login, user info, VIP groups, packages, purchase,
// update check, logout, search suggestions, live list) and its video sites: a NanoHTTPD server on 127.0.0.1.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
 * zero balance, purchases refused, unless a test sets the static fields. Site replies are made from
 * the request: a search lists titles holding the keyword, a detail has the id as name, an actor made from it and two episodes.
 */
public final class BackendServer {

    private static NanoHTTPD server;

    public static volatile String balance = "0.00";
    public static volatile int vip = 0;
    public static volatile long vipEndTime = 0;
    /** The custom config object answered to api/index/config ("{}": every feature off). */
    public static volatile String config = "{}";
    public static volatile String operationMode = "0";
    /** The newest app version; null answers the caller's own version (no update). */
    public static volatile String newVersion = null;
    public static volatile int enforce = 0;
    public static volatile boolean down = false;
    /** Milliseconds a site takes to answer a category other than 剧集. */
    public static volatile long slowMovies = 0;

    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final String GROUPS = "[{id:1,name:'卡密兑换',price:'0.00',days:0,intro:'卡密兑换会员'},{id:2,name:'月度会员',price:'30.00',days:30,intro:'30天会员'},{id:3,name:'年度会员',price:'198.00',days:365,intro:'365天会员'}]";
    private static final String PACKAGES = "[{id:11,name:'月卡',price:'30.00',days:30,intro:'30天'},{id:12,name:'季卡',price:'80.00',days:90,intro:'90天'},{id:13,name:'年卡',price:'198.00',days:365,intro:'365天'}]";
    private static final String TYPES = "[{type_id:'1',type_name:'电影'},{type_id:'2',type_name:'剧集'}]";
    private static final String YEARS = "[{key:'year',name:'年份',value:[{n:'全部',v:''},{n:'2024',v:'2024'},{n:'2023',v:'2023'}]}]";

    private BackendServer() {
    }

    public static synchronized void start() {
        if (server == null) {
            NanoHTTPD created = new NanoHTTPD("127.0.0.1", 0) {
                @Override
                public Response serve(IHTTPSession session) {
                    return BackendServer.serve(session);
                }
            };
            try {
                created.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in failed to start", e);
            }
            server = created;
        }
        ApiUrl.setBase(url());
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getListeningPort() + "/";
    }

    public static void reset() {
        balance = "0.00";
        vip = 0;
        vipEndTime = 0;
        config = "{}";
        operationMode = "0";
        newVersion = null;
        enforce = 0;
        down = false;
        slowMovies = 0;
        tokens.clear();
    }

    static NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        Map<String, String> params = new HashMap<>();
        try {
            if (NanoHTTPD.Method.POST.equals(session.getMethod())) session.parseBody(new HashMap<>());
        } catch (Exception ignored) {
        }
        session.getParameters().forEach((key, values) -> params.put(key, values.isEmpty() || values.get(0) == null ? "" : values.get(0)));
        String path = session.getUri().replaceAll("^/+", "");
        if (down) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, "down");
        if (path.equals("live.txt")) return NanoHTTPD.newFixedLengthResponse("News,#genre#\nA,http://a\nSport,#genre#\nC,http://c\nD,http://d");
        // A script site: call(query) builds the list reply from the query's wd, or the detail of its ids with one episode.
        if (path.equals("site.js")) return NanoHTTPD.newFixedLengthResponse("function p(q, k) { var m = new RegExp('(^|&)' + k + '=([^&]*)').exec(q); return m ? decodeURIComponent(m[2].replace(/\\+/g, ' ')) : ''; }"
                + " function call(q) { var wd = p(q, 'wd'), id = p(q, 'ids'); return JSON.stringify({list: id ? [{vod_id: id, vod_name: id + ' 脚本', vod_play_from: '脚本',"
                + " vod_play_url: '第1集$" + url() + "uploads/video/js.mp4'}] : wd ? [{vod_id: wd, vod_name: wd + ' 脚本'}] : []}); }");
        if (path.startsWith("uploads/")) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "text/html; charset=utf-8", path);
        JsonElement reply = path.startsWith("api/vod/") ? site(params) : answer(path, params);
        if (reply == null) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found");
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json; charset=utf-8", reply.toString());
    }

    private static JsonElement answer(String path, Map<String, String> params) {
        String user = tokens.get(String.valueOf(params.get("token")));
        switch (path) {
            case ApiUrl.CONFIG:
                return ok("", json(config));
            case ApiUrl.APP:
                return ok("", json("{site_config:{site_name:'影视TV',service_qq:'10000',live_url:'" + url() + "live.txt',app_config:{operationmode:" + json(operationMode)
                        + "}},home_config:[{id:1,name:'搜索',type:'search'},{id:2,name:'直播',type:'live'},{id:3,name:'历史',type:'history'},"
                        + "{id:4,name:'收藏',type:'keep'},{id:5,name:'设置',type:'setting'}],notice:[{title:'公告',content:'欢迎使用影视TV',createtime:'2024-01-01'}]}"));
            case ApiUrl.UPDATE: {
                JsonObject data = new JsonObject();
                String version = params.getOrDefault("version", "1.0.0");
                data.addProperty("version", version);
                data.addProperty("newversion", newVersion == null ? version : newVersion);
                data.addProperty("enforce", enforce);
                data.addProperty("packagesize", "12");
                data.addProperty("downloadurl", url() + "uploads/app/update.apk");
                data.addProperty("upgradetext", "修复已知问题");
                return ok("", data);
            }
            case ApiUrl.LOGIN: {
                String name = params.getOrDefault("username", "");
                if (name.length() < 5 || params.getOrDefault("password", "").length() < 6) return fail("账号或密码错误");
                String token = UUID.randomUUID().toString();
                tokens.put(token, name);
                return ok("登录成功", user(name, token));
            }
            case ApiUrl.INFO:
                return user == null ? fail("请先登录") : ok("", user(user, params.get("token")));
            case ApiUrl.LOGOUT:
                tokens.remove(String.valueOf(params.get("token")));
                return ok("退出成功", new JsonObject());
            case ApiUrl.GROUP:
                return ok("", json(GROUPS));
            case ApiUrl.PACKAGE:
                return ok("", json(PACKAGES));
            case ApiUrl.BUY_GROUP:
            case ApiUrl.BUY_PACKAGE:
                return buy(user, json(path.equals(ApiUrl.BUY_GROUP) ? GROUPS : PACKAGES), params.get("id"));
            case "api/index/site":
                return json("{sites:[{key:'site1',name:'站点一',api:'" + url() + "api/vod/1'},{key:'site2',name:'站点二',api:'" + url() + "api/vod/2'}]}");
            case "api/index/sites": // a failing site, a site API and a script site
                return json("{sites:[{key:'bad',name:'bad',api:'" + url() + "nope'},{key:'s1',name:'s1',api:'" + url() + "api/vod/1'},{key:'js',name:'js',api:'" + url() + "site.js'}]}");
            case "api/index/suggest": {
                JsonArray words = new JsonArray();
                for (JsonElement vod : search(params.getOrDefault("wd", ""))) words.add(vod.getAsJsonObject().get("vod_name"));
                return ok("", words);
            }
            default:
                return null;
        }
    }

    /** A site's list: ids= details, wd= titles holding the keyword, else type t (default 1) and filter f. */
    private static JsonElement site(Map<String, String> params) {
        JsonObject reply = new JsonObject();
        JsonArray list = new JsonArray();
        if (params.containsKey("ids")) {
            for (String id : params.get("ids").split(",")) list.add(vod(id));
        } else if (params.containsKey("wd")) {
            list = search(params.get("wd"));
        } else {
            String type = params.getOrDefault("t", "1");
            try {
                if (!"2".equals(type)) Thread.sleep(slowMovies);
            } catch (InterruptedException ignored) {
            }
            JsonElement year = json(params.getOrDefault("f", "{}")).getAsJsonObject().get("year");
            String label = ("2".equals(type) ? "剧集" : "电影") + (year == null || year.getAsString().isEmpty() ? "" : " " + year.getAsString());
            for (int i = 1; i <= 3; i++) list.add(vod(label + " " + i));
            reply.add("class", json(TYPES));
            reply.add("filters", json("{'1':" + YEARS + ",'2':" + YEARS + "}"));
        }
        reply.add("list", list);
        reply.addProperty("page", 1);
        reply.addProperty("pagecount", 1);
        reply.addProperty("total", list.size());
        return reply;
    }

    private static JsonArray search(String keyword) {
        JsonArray list = new JsonArray();
        if (keyword.trim().isEmpty()) return list;
        list.add(vod(keyword.trim()));
        list.add(vod(keyword.trim() + " 第二季"));
        return list;
    }

    private static JsonObject vod(String name) {
        JsonObject vod = new JsonObject();
        String play = url() + "uploads/video/" + Math.abs(name.hashCode());
        vod.addProperty("vod_id", name);
        vod.addProperty("vod_name", name);
        vod.addProperty("vod_pic", "");
        vod.addProperty("vod_remarks", "2集");
        vod.addProperty("vod_content", name + " 简介");
        vod.addProperty("vod_actor", name.replace(" ", "") + "主演");
        vod.addProperty("vod_play_from", "线路一");
        vod.addProperty("vod_play_url", "第1集$" + play + "/1.mp4#第2集$" + play + "/2.mp4");
        return vod;
    }

    private static JsonElement buy(String user, JsonElement items, String id) {
        if (user == null) return fail("请先登录");
        for (JsonElement element : items.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("id").getAsInt() == 1 || !item.get("id").getAsString().equals(id)) continue;
            BigDecimal price = item.get("price").getAsBigDecimal();
            BigDecimal money = new BigDecimal(balance);
            if (money.compareTo(price) < 0) return fail("余额不足");
            balance = money.subtract(price).setScale(2).toPlainString();
            vip = 1;
            vipEndTime = Math.max(vipEndTime, System.currentTimeMillis() / 1000) + item.get("days").getAsInt() * 86400L;
            return ok("购买成功", new JsonObject());
        }
        return fail("套餐不存在");
    }

    private static JsonObject user(String name, String token) {
        JsonObject info = new JsonObject();
        info.addProperty("username", name);
        info.addProperty("nickname", name);
        info.addProperty("token", token);
        info.addProperty("money", balance);
        info.addProperty("vip", vip);
        info.addProperty("vipendtime", vipEndTime);
        JsonObject data = new JsonObject();
        data.add("userinfo", info);
        return data;
    }

    /** Lenient JSON text (single quotes, bare keys) to a tree. */
    private static JsonElement json(String text) {
        return JsonParser.parseString(text);
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject reply = fail(msg);
        reply.addProperty("code", 1);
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
