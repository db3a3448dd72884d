/*
 * Keeps a HomeForm and database from create; each p call forwards the database and its argument to
 * that HomeForm's submit method.
 */
package sg.sybebex.app;

final class SubmitListener implements c.b.s.e1.b_2 {

    private final HomeForm owner;
    private final c.b.g.b_2 database;

    private SubmitListener(HomeForm owner, c.b.g.b_2 database) {
        this.owner = owner;
        this.database = database;
    }

    public static c.b.s.e1.b_2 create(HomeForm owner, c.b.g.b_2 database) {
        return new SubmitListener(owner, database);
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        owner.submit(database, ev);
    }
}
