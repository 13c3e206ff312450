package api;

import com.bumptech.glide.e_2;
import com.lvdoui6.android.tv.App;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import aa.ConfigEvent;
import app.ui.ApiUrl;
import app.ui.ConfigEventHandler;
import app.ui.UserSession;
import net.HttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's backend calls. Replies reach the callback on the main thread: n1(body) or s(message).
 * post() hands over any 2xx body; the other calls want code 1 and pass the reply's msg otherwise.
 */
public class LoginRequest {

    /** Posts form params to a backend path; tag is unused, callback may be null. */
    public void post(String path, Map<String, String> params, Object tag, e_2 callback) {
        HttpClient.post(ApiUrl.get(path), params).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                boolean ok = response.isSuccessful();
                int code = response.code();
                response.close();
                if (callback != null) App.post(() -> {
                    if (ok) callback.n1(body);
                    else callback.s("HTTP " + code);
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) App.post(() -> callback.s(e.getMessage() == null ? e.toString() : e.getMessage()));
            }
        });
    }

    /** Posts and wants code 1: n1(body) then, else s(msg). */
    public void call(String path, Map<String, String> params, e_2 callback) {
        post(path, params, null, new e_2() {
            @Override
            public void n1(String body) {
                if (code(body) == 1) callback.n1(body);
                else callback.s(msg(body));
            }

            @Override
            public void s(String message) {
                callback.s(message);
            }
        });
    }

    /** Signs in with "user|pass"; a code-1 reply is saved as the session before n1. */
    public void send(String account, e_2 callback) {
        int split = account.indexOf('|');
        Map<String, String> params = new HashMap<>();
        params.put("username", split < 0 ? account : account.substring(0, split));
        params.put("password", split < 0 ? "" : account.substring(split + 1));
        call(ApiUrl.LOGIN, params, new e_2() {
            @Override
            public void n1(String body) {
                UserSession.saveUser(AdmUser.objectFromData(body));
                callback.n1(body);
            }

            @Override
            public void s(String message) {
                callback.s(message);
            }
        });
    }

    public void login(String account, e_2 callback) {
        send(account, callback);
    }

    /** The signed-in user's info (AdmUser JSON); the callback checks the code. */
    public void userInfo(e_2 callback) {
        post(ApiUrl.INFO, UserSession.getAuthParams(), null, callback);
    }

    /** The package list (AdmGroup JSON). */
    public void load(e_2 callback) {
        call(ApiUrl.PACKAGE, UserSession.getAuthParams(), callback);
    }

    public void buyPackage(int id, e_2 callback) {
        call(ApiUrl.BUY_PACKAGE, withId(id), callback);
    }

    /** The VIP group list (AdmGroup JSON). */
    public void groups(e_2 callback) {
        call(ApiUrl.GROUP, UserSession.getAuthParams(), callback);
    }

    public void buyGroup(int id, e_2 callback) {
        call(ApiUrl.BUY_GROUP, withId(id), callback);
    }

    /** The notices (Adm JSON whose data holds "notice"). */
    public void notices(e_2 callback) {
        call(ApiUrl.NOTICE, null, callback);
    }

    public void logout(e_2 callback) {
        post(ApiUrl.LOGOUT, UserSession.getAuthParams(), null, callback);
    }

    /** Fetches the custom config; its ConfigEvent goes through a ConfigEventHandler to callback. */
    public void config(e_2 callback) {
        EventBus.getDefault().register(new ConfigEventHandler(callback));
        post(ApiUrl.CONFIG, null, null, new e_2() {
            @Override
            public void n1(String body) {
                try {
                    JSONObject json = new JSONObject(body);
                    JSONObject data = json.optJSONObject("data");
                    if (json.optInt("code") == 1 && data != null) {
                        EventBus.getDefault().post(new ConfigEvent<>(true, data.toString()));
                        return;
                    }
                } catch (Exception ignored) {
                }
                EventBus.getDefault().post(new ConfigEvent<>(false, msg(body)));
            }

            @Override
            public void s(String message) {
                EventBus.getDefault().post(new ConfigEvent<>(false, message));
            }
        });
    }

    private static Map<String, String> withId(int id) {
        Map<String, String> params = UserSession.getAuthParams();
        params.put("id", String.valueOf(id));
        return params;
    }

    public static int code(String body) {
        try {
            return new JSONObject(body).optInt("code");
        } catch (Exception e) {
            return -1;
        }
    }

    public static String msg(String body) {
        try {
            String msg = new JSONObject(body).optString("msg");
            return msg.isEmpty() ? "请求失败" : msg;
        } catch (Exception e) {
            return "请求失败";
        }
    }
}
