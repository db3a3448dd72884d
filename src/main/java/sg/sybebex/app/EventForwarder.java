/*
 * Adapts ChatNotifyTask.openChat to the c.b.s.e1.b_2 listener type, passing the bound task and
 * each event received by p.
 */
package sg.sybebex.app;

final class EventForwarder implements c.b.s.e1.b_2 {
    private final ChatNotifyTask task;

    public final void p(c.b.s.e1.a_2 event) {
        ChatNotifyTask.openChat(this.task, event);
    }

    private EventForwarder(ChatNotifyTask chatNotifyTask) {
        this.task = chatNotifyTask;
    }

    public static c.b.s.e1.b_2 create(ChatNotifyTask chatNotifyTask) {
        return new EventForwarder(chatNotifyTask);
    }
}
