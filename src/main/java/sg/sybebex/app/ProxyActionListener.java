/*
 * Forwards every event it receives to LoginPage.bindLoginLinks, together with the screen, frame
 * and database captured when the instance was made, so a static method can act as the listener.
 */
package sg.sybebex.app;

final class ProxyActionListener implements c.b.s.e1.b_2 {
    private final LoginPage _screen;
    private final c.b.s.d_2 _frame;
    private final c.b.g.b_2 _database;

    private ProxyActionListener(LoginPage screen, c.b.s.d_2 frame, c.b.g.b_2 database) {
        _screen = screen;
        _frame = frame;
        _database = database;
    }

    /**
     * The constructor is private, so this is the only way to build one, and callers get it typed
     * as the listener interface.
     */
    public static c.b.s.e1.b_2 create(LoginPage screen, c.b.s.d_2 frame, c.b.g.b_2 database)
    {
        return new ProxyActionListener(screen, frame, database);
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        LoginPage.bindLoginLinks(_screen, _frame, _database, ev);
    }
}
