/*
 * Follows links in each home tab's web view and checks which load in place, which go to the device
 * and which open an in-app page, and that the device key is added only for the app's own host.
 */
package sg.sybebex.app;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LinksTest extends AppTestBase {
    static boolean follow(int tab, String link) throws Exception {
        boolean[] load = new boolean[1];
        // follow runs on the event-dispatch thread, and the second, empty task waits for anything
        // it queued; the result is true when the view loads the link itself.
        edt(() -> load[0] = tab(tab).follow(link));
        edt(() -> { });
        return load[0];
    }

    static String lastDevice() {
        return c.b.s.t.V().device.get(c.b.s.t.V().device.size() - 1);
    }

    @Test
    public void deviceSchemesInternalAndExternalPages() throws Exception {
        toHome();
        String key = pref("deviceKey");
        for (int tab = 0; tab < 4; tab++) {
            assertFalse(follow(tab, "sharetext://Hello%20there"));
            // Arguments are URL-decoded: %20, %2B and %40 come out as a space, + and @.
            assertEquals("SHARE Hello there", lastDevice());
            assertFalse(follow(tab, "callphone://%2B6591234567"));
            assertEquals("DIAL +6591234567", lastDevice());
            assertFalse(follow(tab, "email://ops%40portal.example"));
            assertEquals("OPEN mailto:ops@portal.example", lastDevice());
            assertFalse(follow(tab, "openext://https://news.example/a?b=1"));
            assertEquals("OPEN https://news.example/a?b=1", lastDevice());
            assertTrue(follow(tab, "https://portal.example/app/jobs"));

            // openint takes "title,url", and the page opens with the device key appended.
            assertFalse(follow(tab, "openint://Job 7,https://portal.example/app/job/7"));
            awaitScreen("Job 7");
            assertTrue(screen().screen().contains("Web: https://portal.example/app/job/7?deviceKey=" + key + "\n"));
            toolbar(null);
            await("home", () -> tabs().l6(0) instanceof c.b.s.d_2);
        }
        // The Play Store link loads inside the dashboard but goes to the device from the Jobs tab.
        assertTrue(follow(0, "https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
        assertFalse(follow(1, "https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
        assertEquals("OPEN https://play.google.com/store/apps/details?id=YOUR_APP_ID", lastDevice());
        assertFalse(follow(1, "https://itunes.apple.com/us/app/YOUR_APP_NAME/idYOUR_APP_ID"));
        assertEquals("OPEN https://itunes.apple.com/us/app/YOUR_APP_NAME/idYOUR_APP_ID", lastDevice());
    }

    @Test
    public void deviceKeyGoesOnlyToTheAppsOwnHost() throws Exception {
        toHome();
        String key = pref("deviceKey");
        // Each row is the followed URL and the one the page must show: the host match ignores
        // case, the key is appended with "?" even after a query, and hosts that only start with or
        // mention portal.example get no key.
        String[][] cases = {
            {"https://PORTAL.example/app/x", "https://PORTAL.example/app/x?deviceKey=" + key},
            {"https://portal.example?q=1", "https://portal.example?q=1?deviceKey=" + key},
            {"https://portal.example.evil.example/x", "https://portal.example.evil.example/x"},
            {"https://evil.example/portal.example", "https://evil.example/portal.example"},
        };
        for (int tab = 0; tab < 4; tab++) {
            for (String[] c : cases) {
                follow(tab, "openint://Page," + c[0]);
                awaitScreen("Page");
                assertTrue(c[0], screen().screen().contains("Web: " + c[1] + "\n"));
                toolbar(null);
                await("home", () -> tabs().l6(0) instanceof c.b.s.d_2);
            }
        }
        // With domain empty, no host matches and the key is left off.
        c.b.j.v.j("domain", "");
        follow(0, "openint://Page,https://portal.example/app/x");
        awaitScreen("Page");
        assertTrue(screen().screen().contains("Web: https://portal.example/app/x\n"));
    }
}
