/*
 * Stateless listener shared as one instance; it casts each event to c.b.j.r and passes it to
 * AppController.consumeError.
 */
package sg.sybebex.app;

final class SessionCloseTask implements c.b.s.e1.b_2 {
    private SessionCloseTask() { }
    private static final SessionCloseTask instance = new SessionCloseTask();
    
    public static c.b.s.e1.b_2 create() {
        return instance;
    }
    
    @Override
    public void p(c.b.s.e1.a_2 evt) {
        AppController.consumeError((c.b.j.r)evt);
    }
}
