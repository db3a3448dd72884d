/*
 * Keeps a MainMenuSelectionListener and database from create; each p call forwards the database
 * and its argument to that listener's selectMenuItem, so one instance can be reused for every
 * call.
 */
package sg.sybebex.app;

final class ItemSelectListener implements c.b.s.e1.b_2 {

    private final MainMenuSelectionListener menuListener;
    private final c.b.g.b_2 database;

    private ItemSelectListener(MainMenuSelectionListener menuListener,
            c.b.g.b_2 database) {
        this.menuListener = menuListener;
        this.database = database;
    }

    public static c.b.s.e1.b_2 create(MainMenuSelectionListener menuListener,
            c.b.g.b_2 database) {
        return new ItemSelectListener(menuListener, database);
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        menuListener.selectMenuItem(database, ev);
    }
}
