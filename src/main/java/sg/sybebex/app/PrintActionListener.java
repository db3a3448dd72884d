/*
 * Holds the browser and page loader passed to create and, on every p call, hands them with its
 * argument to GalleryFileSelectListener.openGalleryChooser; each create returns a new instance.
 */
package sg.sybebex.app;

final class PrintActionListener implements c.b.s.e1.b_2 {

    private final c.b.s.d_2 browser;
    private final c.b.f.d_2 pageLoader;

    private PrintActionListener(c.b.s.d_2 browser, c.b.f.d_2 pageLoader) {
        this.browser = browser;
        this.pageLoader = pageLoader;
    }

    public static c.b.s.e1.b_2 create(c.b.s.d_2 browser,
            c.b.f.d_2 pageLoader) {
        return new PrintActionListener(browser, pageLoader);
    }

    @Override
    public void p(c.b.s.e1.a_2 ev) {
        GalleryFileSelectListener.openGalleryChooser(browser, pageLoader, ev);
    }
}
