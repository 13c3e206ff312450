package api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import event.ConfigEvent;
import app.ui.ApiUrl;
import app.ui.ConfigEventHandler;
import app.ui.UserSession;
import net.HttpClient;

/**
 * The app's backend calls. Replies reach the callback on the main thread: onSuccess(body) or onError(message).
 * post() hands over any 2xx body; call() wants code 1 and passes the reply's msg otherwise.
 */
public class LoginRequest {

    /** Posts form params to a backend path; tag is unused. */
    public void post(String path, Map<String, String> params, Object tag, ApiCallback callback) {
        HttpClient.post(ApiUrl.get(path), params).enqueue(callback);
    }

    public void call(String path, Map<String, String> params, ApiCallback callback) {
        // Any code other than 1 becomes onError with the reply's msg. An unparsable body reads as
        // -1 and a missing code as 0.
        post(path, params, null, new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                if (code(body) == 1) callback.onSuccess(body);
                else callback.onError(msg(body));
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** Signs in with "user|pass"; a code-1 reply is saved as the session before onSuccess. */
    public void send(String account, ApiCallback callback) {
        // The account is split at the first "|" only, so a password may itself contain "|". An
        // account without "|" sends an empty password.
        String[] parts = account.split("\\|", 2);
        Map<String, String> params = new HashMap<>();
        params.put("username", parts[0]);
        params.put("password", parts.length > 1 ? parts[1] : "");
        call(ApiUrl.LOGIN, params, new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                // The session is saved before the caller's onSuccess, so the caller already sees
                // the user signed in.
                UserSession.saveUser(AdmUser.objectFromData(body));
                callback.onSuccess(body);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /** The signed-in user's info (AdmUser JSON); the callback checks the code. */
    public void userInfo(ApiCallback callback) {
        // Uses post rather than call, so a reply whose code is not 1 still reaches onSuccess.
        post(ApiUrl.INFO, UserSession.getAuthParams(), null, callback);
    }

    public void load(ApiCallback callback) {
        call(ApiUrl.PACKAGE, UserSession.getAuthParams(), callback);
    }

    public void buyPackage(int id, ApiCallback callback) {
        call(ApiUrl.BUY_PACKAGE, withId(id), callback);
    }

    public void groups(ApiCallback callback) {
        call(ApiUrl.GROUP, UserSession.getAuthParams(), callback);
    }

    public void buyGroup(int id, ApiCallback callback) {
        call(ApiUrl.BUY_GROUP, withId(id), callback);
    }

    /** Fetches the custom config; its ConfigEvent goes through a ConfigEventHandler to callback. */
    public void config(ApiCallback callback) {
        // The handler is registered before the request is sent, so the event posted from the reply
        // has a subscriber. Each call registers a new handler.
        EventBus.getDefault().register(new ConfigEventHandler(callback));
        call(ApiUrl.CONFIG, null, new ApiCallback() {
            @Override
            public void onSuccess(String body) {
                JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
                // A reply whose data is missing or not an object becomes a failed event carrying
                // the reply's msg.
                boolean ok = data != null && data.isJsonObject();
                EventBus.getDefault().post(new ConfigEvent<>(ok, ok ? data.toString() : msg(body)));
            }

            @Override
            public void onError(String message) {
                EventBus.getDefault().post(new ConfigEvent<>(false, message));
            }
        });
    }

    private static Map<String, String> withId(int id) {
        // The id is added to the map getAuthParams returns, so that map must be mutable.
        Map<String, String> params = UserSession.getAuthParams();
        params.put("id", String.valueOf(id));
        return params;
    }

    /**
     * Neither -1 (unparsable body) nor 0 (no code field) equals 1, so both count as failure in
     * call().
     */
    private static int code(String body) {
        try {
            return new JSONObject(body).optInt("code");
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The fixed fallback text is used when the body is unparsable or its msg is missing or empty.
     */
    public static String msg(String body) {
        try {
            String msg = new JSONObject(body).optString("msg");
            return msg.isEmpty() ? "请求失败" : msg;
        } catch (Exception e) {
            return "请求失败";
        }
    }
}
