package sg.sybebex.app;

/**
 * Listener that forwards each event and its captured page to DocumentUploadListener.
 */
final class PageReloadListener implements c.b.s.e1.b_2 {
    private final c.b.s.d_2 page;
    
    private PageReloadListener(c.b.s.d_2 page) {
        this.page = page;
    }
    
    public static c.b.s.e1.b_2 create(c.b.s.d_2 page) {
        return new PageReloadListener(page);
    }
    
    @Override
    public void p(c.b.s.e1.a_2 _event) {
        DocumentUploadListener.bindUploadLink(page, _event);
    }
}
