/*
 * Drives the notifications screen end to end. Messages go in through the stored push callback, and
 * one row is written straight into the app's notifications table. The test then checks the unread
 * and read lists, the dialog shown for a row, opening a link with the device key appended,
 * deleting one row, marking all read and deleting all. The helpers read state held by AppTestBase
 * (edt, tabs, components), so they only make sense on the current screen.
 */
package sg.sybebex.app;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NotificationsTest extends AppTestBase {
    static void push(String type, String sender, String value, String description) throws Exception {
        // The JSON is built by plain concatenation with no escaping, so arguments must not contain
        // quotes or backslashes.
        edt(() -> c.b.i.a_2.callback.a("{\"type\":\"" + type + "\",\"sender\":\"" + sender + "\",\"value\":\"" + value
                + "\",\"description\":\"" + description + "\"}"));
    }

    static c.b.s.q list(int tab) {
        // Takes the component at index tab of the tab container; anything that is not a c.b.s.q
        // throws ClassCastException here.
        return (c.b.s.q) tabs().l6(tab);
    }

    static String rows(int tab) {
        StringBuilder out = new StringBuilder();
        // Writes each child's non-null text on its own line, so a header button plus three rows
        // gives four lines, each ending in a newline. The regex below depends on that.
        for (c.b.s.n c : components(list(tab))) {
            if (c.text() != null) {
                out.append(c.text()).append('\n');
            }
        }
        return out.toString();
    }

    private void open() throws Exception {
        HomeScreenTest.more("[Notifications");
        awaitScreen("Notifications");
    }

    @Test
    public void listsDialogsMarkReadAndDeleteAll() throws Exception {
        toHome();
        push("message", "Ops", "", "first");
        push("url", "", "https://portal.example/app/news/1", "second");
        push("url-apply", "HR", "https://portal.example/app/apply?id=9&deviceKey=", "third");
        edt(() -> {
            try {
                // This survey row is written past the push callback, and the exact three-row regex
                // that follows shows it must not be listed.
                c.b.g.b_2.e("osp.db").b("insert into notifications (message) values"
                        + " ('{\"type\":\"survey\",\"sender\":\"HR\",\"description\":\"hidden\"}')");
            } catch (java.io.IOException ex) {
                throw new AssertionError(ex);
            }
        });
        open();
        String unread = rows(0);
        // Rows are newest first: third, second, first. The empty sender of "second" is shown as
        // Nimbus.
        assertTrue(unread, unread.matches("(?s)\\[Mark All As Read]\\n\\[HR / .* / third]\\n\\[Nimbus / .* / second]\\n\\[Ops / .* / first]\\n"));

        press("/ second]");
        await("dialog", () -> screen() instanceof c.b.s.s);
        assertTrue(screen().screen().endsWith("[View]\n  [Delete]\n  [Cancel]\n"));
        command("View");
        awaitScreen("Nimbus");
        assertTrue(screen().screen().contains("Web: https://portal.example/app/news/1\n"));
        toolbar(null);
        awaitScreen("Notifications");
        // Viewing a message moves it out of the unread list on tab 0.
        assertTrue(rows(0).contains("/ third]") && !rows(0).contains("/ second]"));

        press("/ third]");
        await("dialog", () -> screen() instanceof c.b.s.s);
        command("View Job");
        awaitScreen("Nimbus");
        // The trailing "deviceKey=" of a url-apply value gets the stored device key appended.
        assertTrue(screen().screen().contains("Web: https://portal.example/app/apply?id=9&deviceKey=" + pref("deviceKey")));
        toolbar(null);
        awaitScreen("Notifications");

        press("/ first]");
        assertTrue(screen().screen().endsWith("  [Delete]\n  [Cancel]\n"));
        command("Delete");
        assertEquals("3", LaterStartTest.unread());

        toolbar(null);
        awaitScreen("Acme Jobs");
        push("message", "Ops", "", "fourth");
        open();
        press("[Mark All As Read]");
        // After Mark All As Read, tab 0 keeps only its header and the empty text, and both
        // messages move to tab 1.
        assertEquals("[Mark All As Read]\nNo New Notifications\n", rows(0));
        assertTrue(rows(1).contains("/ fourth]") && rows(1).contains("/ second]"));

        // The "icon e872" toolbar command asks first. Cancel keeps the messages and Yes empties
        // tab 1.
        toolbar("icon e872");
        assertTrue(screen().screen().contains("Delete all messages?"));
        command("Cancel");
        awaitScreen("Notifications");
        toolbar("icon e872");
        command("Yes");
        awaitScreen("Notifications");
        assertEquals("No Notifications\n", rows(1));

        toolbar(null);
        awaitScreen("Acme Jobs");
        // Going back home leaves tab 0 on the dashboard URL carrying the device key.
        assertEquals("https://portal.example/app/dashboard?deviceKey=" + pref("deviceKey"), tab(0).url);
    }
}
