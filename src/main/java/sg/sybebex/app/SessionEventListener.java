/*
 * Each event goes, with the stored HomeForm, to HomeForm.showJobsTab; the owner is fixed at
 * creation, so one instance serves one form.
 */
package sg.sybebex.app;

/**
 * Listener that hands each event to the owning HomeForm.
 */
final class SessionEventListener implements c.b.s.e1.b_2 {
    private final HomeForm owner;
    
    private SessionEventListener(HomeForm owner) {
        this.owner = owner;
    }
    
    public static c.b.s.e1.b_2 create(HomeForm owner) {
        return new SessionEventListener(owner);
    }
    
    @Override
    public void p(c.b.s.e1.a_2 _event) {
        HomeForm.showJobsTab(owner, _event);
    }
}
