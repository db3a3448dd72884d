/*
 * Covers the login form's checks and stored results, and the links on the login and browsing
 * pages.
 */
package sg.sybebex.app;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {
    @Test
    public void loginStoresTheDeviceAndOpensHome() throws Exception {
        String loginId = "S1234567D";
        server.accounts.put(loginId, "Secret&123");
        toLogin();
        // An empty password gives the form message, while a wrong one gives the server's refusal
        // and stays on Login.
        type(loginId, "");
        press("[LOGIN]");
        awaitToast("Please complete the form");
        type(loginId, "wrong");
        press("[LOGIN]");
        awaitToast("Invalid ID number or password");
        assertEquals("Login", title());

        type(loginId, "Secret&123");
        press("[LOGIN]");
        awaitScreen("Acme Jobs");
        assertEquals(loginId, pref("loginId"));
        assertEquals("Secret&123", pref("password"));
        // The password is kept on the device but not in the server's request log, and the device
        // key equals the device id.
        assertFalse(server.requests.toString().contains("Secret"));
        assertEquals(pref("deviceId"), pref("deviceKey"));
        assertEquals(loginId, server.devices.get(pref("deviceKey")));
        assertEquals("https://portal.example/app/home?deviceKey=" + pref("deviceKey"), tab(0).url);
    }

    @Test
    public void loginScreenLinks() throws Exception {
        toLogin();
        press("[Forgot Password?]");
        // Forgot Password leaves an OPEN entry for the reset page.
        assertTrue(c.b.s.t.V().device.contains("OPEN https://portal.example/public/resetPwd"));
        press("[Register New Account]");
        awaitScreen("Acme Registration");
    }

    @Test
    public void browsingPageLinksOpenLoginAndRegistration() throws Exception {
        toLogin();
        // Back from Login shows the browsing page, whose page ids lead to registration and login.
        toolbar(null);
        awaitScreen("Guardline");
        c.b.s.d_2 page = (c.b.s.d_2) find("Web: ");
        edt(() -> page.tap("openRegisterPage"));
        awaitScreen("Acme Registration");
        edt(() -> page.tap("openLoginPage"));
        awaitScreen("Login");
    }
}
