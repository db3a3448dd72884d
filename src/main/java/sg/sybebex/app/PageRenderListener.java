/*
 * Event listener holding a HomeForm and a form; on each event it passes both, with the event, to
 * HomeForm.bindDashboardLinks.
 */
package sg.sybebex.app;

final class PageRenderListener implements c.b.s.e1.b_2 {
    private final HomeForm owner;
    private final c.b.s.d_2 form;
    
    private PageRenderListener(HomeForm owner, c.b.s.d_2 form) {
        this.owner = owner;
        this.form = form;
    }
    
    public static c.b.s.e1.b_2 create(HomeForm owner, c.b.s.d_2 form) {
        return new PageRenderListener(owner, form);
    }
    
    @Override
    public void p(c.b.s.e1.a_2 _event) {
        HomeForm.bindDashboardLinks(owner, form, _event);
    }
}
