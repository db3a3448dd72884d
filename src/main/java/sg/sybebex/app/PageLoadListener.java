package sg.sybebex.app;

/**
 * Listener that forwards each event, together with the page captured at creation, to
 * VideoUploadListener.
 */
final class PageLoadListener implements c.b.s.e1.b_2 {
    private final c.b.s.d_2 page;
    
    private PageLoadListener(c.b.s.d_2 page) {
        this.page = page;
    }
    
    public static c.b.s.e1.b_2 create(c.b.s.d_2 page) {
        return new PageLoadListener(page);
    }
    
    @Override
    public void p(c.b.s.e1.a_2 _event) {
        VideoUploadListener.bindUploadLink(page, _event);
    }
}
