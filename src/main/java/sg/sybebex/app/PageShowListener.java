package sg.sybebex.app;

/**
 * Listener that forwards each event to the owning HomeForm.
 */
final class PageShowListener implements c.b.s.e1.b_2 {
    private final HomeForm owner;
    
    private PageShowListener(HomeForm owner) {
        this.owner = owner;
    }
    
    public static c.b.s.e1.b_2 create(HomeForm owner) {
        return new PageShowListener(owner);
    }
    
    @Override
    public void p(c.b.s.e1.a_2 _event) {
        HomeForm.showHome(owner, _event);
    }
}
