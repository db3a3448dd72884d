/*
 * Event listener holding a HomeForm and a database handle; on each event it passes both, with the
 * event, to HomeForm.openNotifications.
 */
package sg.sybebex.app;

final class SessionLoadListener implements c.b.s.e1.b_2 {
    private final HomeForm owner;
    private final c.b.g.b_2 db;
    
    private SessionLoadListener(HomeForm owner, c.b.g.b_2 db) {
        this.owner = owner;
        this.db = db;
    }
    
    public static c.b.s.e1.b_2 create(HomeForm owner, c.b.g.b_2 db) {
        return new SessionLoadListener(owner, db);
    }
    
    @Override
    public void p(c.b.s.e1.a_2 _event) {
        HomeForm.openNotifications(owner, db, _event);
    }
}
