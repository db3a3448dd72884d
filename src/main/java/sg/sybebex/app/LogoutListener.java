/*
 * Holds the database given to create; each p call passes it with its argument to the static
 * HomeForm.logout.
 */
package sg.sybebex.app;

final class LogoutListener implements c.b.s.e1.b_2 {

    private final c.b.g.b_2 database;

    private LogoutListener(c.b.g.b_2 database) {
        this.database = database;
    }

    public static c.b.s.e1.b_2 create(c.b.g.b_2 database) {
        return new LogoutListener(database);
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        HomeForm.logout(database, ev);
    }
}
