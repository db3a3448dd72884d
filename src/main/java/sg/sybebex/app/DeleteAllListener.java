/*
 * Event listener that keeps a panel and a database handle and, on each event, passes both with the
 * event to NotificationsPanel.confirmDeleteAll.
 */
package sg.sybebex.app;

final class DeleteAllListener implements c.b.s.e1.b_2 {
    private final NotificationsPanel user;
    private final c.b.g.b_2 db;
    
    private DeleteAllListener(NotificationsPanel user, c.b.g.b_2 db) {
        this.user = user;
        this.db = db;
    }
    
    public static c.b.s.e1.b_2 create(NotificationsPanel user, c.b.g.b_2 db) {
        return new DeleteAllListener(user, db);
    }
    
    @Override
    public void p(c.b.s.e1.a_2 _event) {
        NotificationsPanel.confirmDeleteAll(user, db, _event);
    }
}
