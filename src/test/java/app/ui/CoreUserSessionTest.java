/*
 * Robolectric tests of UserSession. They cover logging in and out through LoginRequest and
 * saveUser, the default token, and how the backend's operation mode decides which numbered modes
 * are allowed. Each mode is loaded through SiteConfigProvider before UserSession is asked about
 * it.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lvdoui6.android.tv.Wait;
import com.lvdoui6.android.tv.lvdou.bean.AdmUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiCallback;
import api.LoginRequest;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CoreUserSessionTest {

    @org.junit.Rule
    public final com.lvdoui6.android.tv.Backend backend = new com.lvdoui6.android.tv.Backend();

    // UserSession save and clear, current user, logged-in keys, default token.
    @Test
    public void sessionRules() {
        assertFalse(UserSession.isLoggedIn());
        // Without a user, the token reads as "0000".
        assertEquals("0000", UserSession.getUserToken());
        new LoginRequest().send("tester|secret", new ApiCallback());
        Wait.until(UserSession::isLoggedIn);
        assertEquals("tester", UserSession.getCurrentUserInfo().getNickname());
        assertNotEquals("0000", UserSession.getUserToken());
        // A user holding only a token counts as logged in, even though getCurrentUserInfo is then
        // null.
        UserSession.saveUser(AdmUser.objectFromData("{code:0,data:{userinfo:{token:'t'}}}"));
        assertTrue(UserSession.isLoggedIn());
        assertNull(UserSession.getCurrentUserInfo());
        // Saving null logs out and brings back the default token.
        UserSession.saveUser(null);
        assertFalse(UserSession.isLoggedIn());
        assertEquals("0000", UserSession.getUserToken());
    }

    // The backend's operation mode: 0 allows all, 3 none, N all but N.
    @Test
    public void operationModes() {
        StringBuilder allowed = new StringBuilder();
        for (String mode : new String[]{"0", "3", "2"}) {
            BackendServer.operationMode = mode;
            // A new flag on each pass, so the wait is for this mode's load and not an earlier one.
            boolean[] loaded = new boolean[1];
            SiteConfigProvider.load(new ApiCallback() {
                @Override
                public void onSuccess() {
                    loaded[0] = true;
                }
            });
            Wait.until(() -> loaded[0]);
            allowed.append(UserSession.isOperationModeAllowed(1)).append(UserSession.isOperationModeAllowed(2)).append(' ');
        }
        // Mode "2" allows 1 but not 2, which gives "truefalse".
        assertEquals("truetrue falsefalse truefalse ", allowed.toString());
    }
}
