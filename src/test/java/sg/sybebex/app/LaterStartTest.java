/*
 * Restarts the app with its files kept, to check the saved login, a refused login, the system
 * notice, a shared job link and a pause-resume cycle.
 */
package sg.sybebex.app;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import portal.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LaterStartTest extends AppTestBase {
    /**
     * Same steps as a killed process: statics reset, files kept, then a launch with the given
     * intent.
     */
    private void restart(Intent intent) throws Exception {
        quiesce();
        app.pause().stop().destroy();
        newProcess();
        launch(intent);
    }

    static String unread() throws Exception {
        c.b.g.a_2 cur = c.b.g.b_2.e("osp.db").c("select count(*) from notifications");
        cur.next();
        return cur.b().a(0);
    }

    @Test
    public void savedLoginOpensHome_refusedLoginIsCleared() throws Exception {
        String id = toHome();
        server.devices.clear();
        // Stores a notification, so the final count proves that logout emptied the table.
        edt(() -> c.b.i.a_2.callback.a("{\"type\":\"message\",\"description\":\"Hi\",\"sender\":\"Ops\"}"));
        restart(new Intent(Intent.ACTION_MAIN));
        awaitScreen("Acme Jobs");
        // Clearing devices first shows that the restart registers the device id again.
        assertEquals(id, server.devices.get(pref("deviceId")));

        // The server now refuses the saved password, so the start ends on the browsing page with
        // the login cleared.
        server.accounts.put(id, "Changed99");
        restart(new Intent(Intent.ACTION_MAIN));
        awaitScreen("Guardline");
        assertNull(pref("loginId"));
        assertNull(pref("deviceKey"));
        assertNull(pref("password"));
        assertEquals("0", unread());
    }

    @Test
    public void systemNoticeShowsAfterStart() throws Exception {
        toHome();
        java.nio.file.Files.writeString(PortalServer.NOTICE, "Maintenance tonight");
        restart(new Intent(Intent.ACTION_MAIN));
        await("notice", () -> screen() instanceof c.b.s.s && screen().screen().contains("Maintenance tonight"));
        command("OK");
        awaitScreen("Acme Jobs");
    }

    @Test
    public void sharedJobLinkOpensThatJob() throws Exception {
        toHome();
        // The shared /public/jobs/42 link opens /app/jobs/42 with the device key.
        restart(new Intent(Intent.ACTION_VIEW, Uri.parse("guardline://portal.example/public/jobs/42")));
        awaitScreen("Job");
        assertTrue(screen().screen().contains("Web: https://portal.example/app/jobs/42?deviceKey=" + pref("deviceKey")));
        toolbar(null);
        awaitScreen("Acme Jobs");
    }

    @Test
    public void pauseStopResumeBringsBackTheScreen() throws Exception {
        toLogin();
        c.b.s.y login = screen();
        app.pause().stop();
        app.restart().resume();
        Thread.sleep(1500);
        assertEquals(login.screen(), screen().screen());
        // The very same form object returns, not a rebuilt one.
        assertEquals(login, screen());
    }
}
