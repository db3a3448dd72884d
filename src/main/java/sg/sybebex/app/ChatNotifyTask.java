/*
 * Timer task scheduled from AppController.a on a "chat-tab" push. run hands c.b.f.h.s a fixed
 * message and an EventForwarder for this task, and openChat sets "chat" and opens HomeForm with
 * the host's database.
 */
package sg.sybebex.app;

class ChatNotifyTask extends java.util.TimerTask {
    final AppController _host;

    ChatNotifyTask(final AppController host) {
        _host = host;
    }

    static void openChat(final ChatNotifyTask task, final c.b.s.e1.a_2 evt) {
        c.b.j.v.k("chat", true);
        new HomeForm("https://chat.example:8443/?loginId=" + c.b.j.v.d("loginId", "0"), task._host.database, 2);
    }

    public void run() {
        c.b.f.h.s("New chat message, click to view",'\ue0e1',EventForwarder.create(this));
    }
}
