package sg.sybebex.app;

/**
 * Listener that passes each event, together with the captured controller, to
 * AppController.openChat.
 */
final class SessionLogoutListener implements c.b.s.e1.b_2 {
    private final AppController session;
    
    private SessionLogoutListener(AppController session) {
        this.session = session;
    }
    
    public static c.b.s.e1.b_2 create(AppController session) {
        return new SessionLogoutListener(session);
    }
    
    @Override
    public void p(c.b.s.e1.a_2 evt) {
        AppController.openChat(session, evt);
    }
}
