package sg.sybebex.app;

final class OpenInternalTask implements Runnable {

    private final UrlSchemeHandler listener;
    private final String[] parts;
    private final String url;
    private final c.b.g.b_2 database;
    private final String page;

    private OpenInternalTask(UrlSchemeHandler listener,
            String[] parts, String url, c.b.g.b_2 database, String page) {
        this.listener = listener;
        this.parts = parts;
        this.url = url;
        this.database = database;
        this.page = page;
    }

    public static Runnable create(UrlSchemeHandler listener,
            String[] parts, String url, c.b.g.b_2 database, String page) {
        return new OpenInternalTask(listener, parts, url, database, page);
    }

    @Override
    public void run() {
        // parts[0] becomes the HomePage title, and url is the iframe URL already built.
        // listener.homeForm.homeForm is what that page's back action calls P9 on for other pages.
        new HomePage(parts[0], url, database, page, listener.homeForm.homeForm);
    }
}
