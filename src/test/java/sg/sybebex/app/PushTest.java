/*
 * Checks two push paths. On launch, the FCM token is saved with a "cn1-fcm-" prefix as both
 * push_key and deviceId. Messages handed to the push callback are stored, counted as unread and
 * toasted, while a chat-tab message opens a chat tab whose URL carries the login id.
 */
package sg.sybebex.app;

import com.google.firebase.iid.FirebaseInstanceId;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PushTest extends AppTestBase {
    @Test
    public void pushTokenIsStoredAsTheDeviceId() throws Exception {
        launch();
        String key = "cn1-fcm-" + FirebaseInstanceId.b().c();
        await("push key", () -> key.equals(pref("push_key")) && key.equals(pref("deviceId")));
    }

    @Test
    public void messagesAreStoredAndChatTabPushOpensTheChat() throws Exception {
        String id = toHome();
        for (String type : new String[] {"message", "url", "url-apply"}) {
            // Each of the three message types is stored and shows one generic toast, giving an
            // unread count of 3.
            edt(() -> c.b.i.a_2.callback.a("{\"type\":\"" + type + "\",\"description\":\"d\",\"value\":\"v\"}"));
        }
        assertEquals("3", LaterStartTest.unread());
        assertEquals(3, c.b.f.h.shown.stream().filter("You have a new notification"::equals).count());
        assertEquals("Acme Jobs", title());
        toolbar("icon e7fd");
        assertEquals(3, tabs().h8());

        edt(() -> c.b.i.a_2.callback.a("{\"type\":\"chat-tab\"}"));
        toolbar("icon e0b7");
        awaitScreen("Ad-hoc/Part-Time");
        assertEquals("https://chat.example:8443/?loginId=" + id, tab(2).url);

        awaitToast("New chat message, click to view");
        // Switching back to tab 0 and then firing the action saved from the chat toast must return
        // to the chat tab and set the "chat" preference.
        edt(() -> tabs().y8(0));
        edt(() -> c.b.f.h.action.p(new c.b.s.e1.a_2(null)));
        await("chat tab", () -> tabs().h8() == 2 && "Ad-hoc/Part-Time".equals(title()));
        assertTrue(c.b.j.v.f("chat", false));
    }
}
