/*
 * Event listener holding a HomeForm; each event is passed with it to HomeForm.showDashboardTab.
 */
package sg.sybebex.app;

final class SessionCloseListener implements c.b.s.e1.b_2 {
    private final HomeForm owner;
    
    private SessionCloseListener(HomeForm owner) {
        this.owner = owner;
    }
    
    public static c.b.s.e1.b_2 create(HomeForm owner) {
        return new SessionCloseListener(owner);
    }
    
    @Override
    public void p(c.b.s.e1.a_2 _event) {
        HomeForm.showDashboardTab(owner, _event);
    }
}
