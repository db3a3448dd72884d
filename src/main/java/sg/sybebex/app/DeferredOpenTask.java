/*
 * Captures the arguments of LinkInterceptor.openInternal so the call can be made later: create
 * stores the listener, parts array, URL, database and page, and run calls openInternal with them
 * unchanged.
 */
package sg.sybebex.app;

final class DeferredOpenTask implements Runnable {

    private final LinkInterceptor listener;
    /**
     * The array is kept by reference, so changes made to it before run are what openInternal
     * receives.
     */
    private final String[] parts;
    private final String url;
    private final c.b.g.b_2 database;
    private final String page;

    private DeferredOpenTask(LinkInterceptor listener,
            String[] parts, String url, c.b.g.b_2 database, String page) {
        this.listener = listener;
        this.parts = parts;
        this.url = url;
        this.database = database;
        this.page = page;
    }

    public static Runnable create(LinkInterceptor listener,
            String[] parts, String url, c.b.g.b_2 database, String page) {
        return new DeferredOpenTask(listener, parts, url, database, page);
    }

    @Override
    public void run() {
        listener.openInternal(parts, url, database, page);
    }
}
