/*
 * Listener that passes its event, together with the HomeForm and database captured by create, to
 * HomeForm.openChatTab.
 */
package sg.sybebex.app;

final class OpenUrlListener2 implements c.b.s.e1.b_2 {
    private final HomeForm _host;

    private final c.b.g.b_2 database;

    private OpenUrlListener2(final HomeForm host, final c.b.g.b_2 database) {
        _host = host;
        this.database = database;
    }

    public static c.b.s.e1.b_2 create(final HomeForm host, final c.b.g.b_2 database) {
        return new OpenUrlListener2(host, database);
    }

    public void p(final c.b.s.e1.a_2 evt) {
        HomeForm.openChatTab(_host, database, evt);
    }
}
