/*
 * Drives the logged-in home screen: each tab's title and page, the unread count on the More tab,
 * the toolbar icons, and every More entry through to Logout.
 */
package sg.sybebex.app;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeScreenTest extends AppTestBase {
    static void select(int tab) throws Exception {
        edt(() -> tabs().y8(tab));
    }

    /**
     * Selects the More tab first, then presses the first component whose text contains entry.
     */
    static void more(String entry) throws Exception {
        select(4);
        press(entry);
    }

    @Test
    public void tabsLoadTheirPagesAndMoreCountsUnread() throws Exception {
        String id = toHome();
        String key = pref("deviceKey");
        // Rows are tab index, title and URL; Ad-hoc loads the chat server with the login id
        // instead of a device key, and the dashboard row comes last so the test ends on tab 0.
        String[][] pages = {
            {"1", "Jobs", "https://portal.example/app/jobs?deviceKey=" + key},
            {"2", "Ad-hoc/Part-Time", "https://livechat.example:8443/?loginId=" + id},
            {"3", "Profile", "https://portal.example/app/myprofile?deviceKey=" + key},
            {"0", "Acme Jobs", "https://portal.example/app/dashboard?deviceKey=" + key},
        };
        for (String[] page : pages) {
            select(Integer.parseInt(page[0]));
            assertEquals(page[1], title());
            assertEquals(page[2], tab(Integer.parseInt(page[0])).url);
        }
        for (int i = 0; i < 2; i++) {
            // Two message payloads through c.b.i.a_2.callback must show as "(2 new)", and the
            // count stays after leaving and reopening More.
            edt(() -> c.b.i.a_2.callback.a("{\"type\":\"message\",\"description\":\"d\"}"));
        }
        select(4);
        assertEquals("More", title());
        find("[Notifications (2 new)]");
        select(0);
        select(4);
        find("[Notifications (2 new)]");
    }

    @Test
    public void moreEntriesAndToolbarIcons() throws Exception {
        toHome();
        String key = pref("deviceKey");
        // e7fd selects Profile (3), e0ca selects Ad-hoc (2), and back returns to Dashboard (0).
        toolbar("icon e7fd");
        assertEquals(3, tabs().h8());
        toolbar("icon e0ca");
        assertEquals(2, tabs().h8());
        toolbar(null);
        assertEquals(0, tabs().h8());

        more("[Browse Jobs]");
        assertEquals(1, tabs().h8());
        more("[My Profile]");
        assertEquals(3, tabs().h8());
        more("[Home]");
        assertEquals(0, tabs().h8());
        more("[Rate This App]");
        more("[Share This App]");
        // Rate and Share leave OPEN and SHARE entries in V().device.
        assertTrue(c.b.s.t.V().device.contains("OPEN https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
        assertTrue(c.b.s.t.V().device.contains("SHARE https://play.google.com/store/apps/details?id=YOUR_APP_ID"));

        // Matches on a prefix only, since the entry text carries the unread count.
        more("[Notifications");
        awaitScreen("Notifications");
        toolbar(null);
        awaitScreen("Acme Jobs");
        more("[Change Password]");
        awaitScreen("Change Password");
        toolbar(null);
        awaitScreen("Acme Jobs");
        more("[Terms and Conditions]");
        awaitScreen("Terms And Conditions");
        assertTrue(screen().screen().contains("Web: https://portal.example/public/list/tnc"));
        // Pages opened from More lead back to More, while Notifications and Change Password lead
        // back to the Acme Jobs tab.
        toolbar(null);
        awaitScreen("More");
        more("[Job Listings]");
        awaitScreen("Jobs");
        assertTrue(screen().screen().contains("Web: https://portal.example/app/security-officer-jobs?deviceKey=" + key));
        toolbar(null);
        awaitScreen("More");
        more("[Settings]");
        awaitScreen("Settings");
        toolbar(null);
        awaitScreen("More");

        toolbar("icon e5d5");
        // Reload builds a new home screen, so the test waits for both the title and tab 0.
        await("reloaded home", () -> "Acme Jobs".equals(title()) && tabs().h8() == 0);
        assertEquals("https://portal.example/app/home?deviceKey=" + key, tab(0).url);

        more("[Logout]");
        awaitScreen("Guardline");
        assertNull(pref("deviceKey"));
        assertNull(pref("loginId"));
    }
}
