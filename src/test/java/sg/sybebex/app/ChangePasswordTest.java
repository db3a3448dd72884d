/*
 * Walks the Change Password form through an empty form, a mismatch and a wrong current password,
 * then a valid change that the server records.
 */
package sg.sybebex.app;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ChangePasswordTest extends AppTestBase {
    @Test
    public void checksTheEntriesThenChangesThePassword() throws Exception {
        String id = toHome();
        HomeScreenTest.more("[Change Password]");
        awaitScreen("Change Password");
        press("[OK]");
        awaitToast("Please complete the form");
        // The fields in order are current, new and confirm.
        type("Secret&123", "NewPass12", "NewPass13");
        press("[OK]");
        awaitToast("Passwords do not match");
        type("Wrong1234", "NewPass12", "NewPass12");
        press("[OK]");
        awaitToast("Current password is wrong");
        assertEquals("Secret&123", server.accounts.get(id));

        type("Secret&123", "NewPass12", "NewPass12");
        press("[OK]");
        awaitToast("Password changed");
        awaitScreen("Acme Jobs");
        assertEquals("NewPass12", server.accounts.get(id));
        // The new password must not appear in the server's request log.
        assertFalse(server.requests.toString().contains("NewPass12"));
        // After the change the dashboard tab holds /app/dashboard.
        assertEquals("https://portal.example/app/dashboard?deviceKey=" + pref("deviceKey"), tab(0).url);
    }
}
