/*
 * Runnable that captures a handler, a parts array, a URL, a database handle and a title, and on
 * run passes them to StoreLinkActionHandler.openInternal. The array reference is stored as given,
 * so changes made to it before run are seen.
 */
package sg.sybebex.app;

final class ProgressTask implements Runnable {
    private final StoreLinkActionHandler handler;
    private final String[] parts;
    private final String url;
    private final c.b.g.b_2 database;
    private final String title;
    
    private ProgressTask(StoreLinkActionHandler handler, String[] parts, String url, c.b.g.b_2 database, String title) {
        this.handler = handler;
        this.parts = parts;
        this.url = url;
        this.database = database;
        this.title = title;
    }
    
    public static Runnable create(StoreLinkActionHandler handler, String[] parts, String url, c.b.g.b_2 database, String title) {
        return new ProgressTask(handler, parts, url, database, title);
    }
    
    @Override
    public void run() {
        StoreLinkActionHandler.openInternal(handler, parts, url, database, title);
    }
}
