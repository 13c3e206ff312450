/*
 * Robolectric tests that check the config fetched from BackendServer lands in the "custom_config"
 * cache and drives FeatureGate. One test starts HomeActivity and then logs in, to see a rule that
 * depends on the session. The other calls LoginRequest.config directly, first with the server down
 * and then with it up. Both use the Backend rule, and they read results from callbacks on other
 * threads only after Wait.until has polled for them.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lvdoui6.android.tv.Wait;
import com.lvdoui6.android.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiCallback;
import api.LoginRequest;
import backend.BackendServer;
import cache.CacheUtil;

@RunWith(RobolectricTestRunner.class)
public class CoreConfigTest {

    private final FeatureGate gate = FeatureGate.Holder.instance;
    /**
     * A one-slot array lets the anonymous callback store what it was given; null means no reply
     * has arrived yet.
     */
    private final String[] reply = new String[1];
    private final ApiCallback callback = new ApiCallback() {
        @Override
        public void onSuccess() {
            reply[0] = "onSuccess";
        }

        @Override
        public void onError(String message) {
            reply[0] = message;
        }
    };

    @org.junit.Rule
    public final com.lvdoui6.android.tv.Backend backend = new com.lvdoui6.android.tv.Backend();

    // The start requests the config, caches it, and FeatureGate reads its rules.
    @Test
    public void startCachesConfigForFeatureGate() {
        // Before any config is cached, "a" is off.
        assertFalse(gate.isFeatureEnabled("a"));
        BackendServer.config = "{a:'开启',b:'关闭',c:'',custom_depot:'自动'}";
        Robolectric.buildActivity(HomeActivity.class).setup();
        Wait.until(() -> CacheUtil.get("custom_config", "").contains("开启"));
        assertTrue(gate.isFeatureEnabled("a"));
        // Only the value given to "a" turns a feature on: "b" has another value, "c" is empty, "d"
        // is absent, and custom_depot stays off before login.
        assertFalse(gate.isFeatureEnabled("b") || gate.isFeatureEnabled("c") || gate.isFeatureEnabled("d") || gate.isFeatureEnabled("custom_depot"));
        // With vipEndTime set on the backend, the login below makes custom_depot pass.
        BackendServer.vipEndTime = 88888888;
        new LoginRequest().send("tester|secret", new ApiCallback());
        Wait.until(UserSession::isLoggedIn);
        assertTrue(gate.isFeatureEnabled("custom_depot"));
    }

    // A failed request keeps the cache and passes the message to onError; success calls onSuccess.
    @Test
    public void failureKeepsCacheAndSuccessCallsM1() {
        CacheUtil.put("custom_config", "{\"a\":\"开启\"}");
        BackendServer.down = true;
        new LoginRequest().config(callback);
        Wait.until(() -> reply[0] != null);
        // The failed request passes "HTTP 500" to onError and leaves the cached config alone, so
        // "a" stays on.
        assertEquals("HTTP 500", reply[0]);
        assertTrue(gate.isFeatureEnabled("a"));
        BackendServer.down = false;
        // Cleared so that the second wait sees only the new reply.
        reply[0] = null;
        new LoginRequest().config(callback);
        Wait.until(() -> reply[0] != null);
        assertEquals("onSuccess", reply[0]);
        // A success replaces the cache with what the backend now sends, here "{}", which turns "a"
        // off.
        assertEquals("{}", CacheUtil.get("custom_config", ""));
        assertFalse(gate.isFeatureEnabled("a"));
    }
}
