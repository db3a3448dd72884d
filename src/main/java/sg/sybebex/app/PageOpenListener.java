/*
 * Event listener that stores a HomeForm, a page, a database handle and a file name, and on each
 * event passes all four with the event to HomeForm.openPage. The values are fixed at creation.
 */
package sg.sybebex.app;

final class PageOpenListener implements c.b.s.e1.b_2 {
    private final HomeForm owner;
    private final c.b.s.d_2 page;
    private final c.b.g.b_2 db;
    private final String file;
    
    private PageOpenListener(HomeForm owner, c.b.s.d_2 page, c.b.g.b_2 db, String file) {
        this.owner = owner;
        this.page = page;
        this.db = db;
        this.file = file;
    }
    
    public static c.b.s.e1.b_2 create(HomeForm owner, c.b.s.d_2 page, c.b.g.b_2 db, String file) {
        return new PageOpenListener(owner, page, db, file);
    }
    
    @Override
    public void p(c.b.s.e1.a_2 _event) {
        HomeForm.openPage(owner, page, db, file, _event);
    }
}
